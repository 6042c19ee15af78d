/*
 * Scans QR codes with the back camera and, when the decoded text is a hierarchical URI carrying a
 * clothesId query parameter, loads that garment and opens the dress-up screen for it. onCreate
 * wires the reader listener, starts the camera and runs a looping scan-line animation, and the
 * listener stops both on the first read, so one code is handled per screen. Before any request,
 * checkLogin tests the stored login, gender, face and body flags, and checkGender compares the
 * garment's gender with the stored one before navigating. Text without a clothesId is shown as
 * plain text in place of the reader.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothAppManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityQrcodeBinding;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.activity.shop.Dress2Activity;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import io.reactivex.functions.Consumer;

/*
 Use qrcode to start activity
 */
public class QRCodeActivity extends ViclothBaseActivity {
    ActivityQrcodeBinding mBinding;
    Context mContext;
    /**
     * Query parameter name read from the scanned URI.
     */
    private static final String sClothId = "clothesId";

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), QRCodeActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qrcode);
        mContext = this;
        mBinding.readerView.setAutofocusInterval(2000L);
        mBinding.readerView.setOnQRCodeReadListener(new QRCodeReaderView.OnQRCodeReadListener() {
            @Override
            public void onQRCodeRead(String text, PointF[] points) {
                // Camera and scan line are stopped before any lookup, and nothing here starts them
                // again, so each screen handles a single scan whatever the outcome.
                mBinding.readerView.stopCamera();
                mBinding.scanLine.clearAnimation();
                Uri uri = Uri.parse(text);
                String clothId = uri.isHierarchical() ? uri.getQueryParameter(sClothId) : null;
                if (!TextUtils.isEmpty(clothId)) {
                    // checkLogin shows its own toast when it fails, so no else branch is needed
                    // here.
                    if (checkLogin()) {  //发请求找衣服
                        RetrofitSingleton.getJsonInstance().loadSingleCloth(clothId).subscribe(new Consumer<ClothAPI>() {
                            @Override
                            public void accept(ClothAPI clothAPI) {
                                // A null body is treated as the garment being off the shelf.
                                if (null != clothAPI) {
                                    if (checkGender(clothAPI.getGender())) {
                                        Intent intent = Dress2Activity.newIntent();
                                        intent.putExtra("cloth", clothAPI);
                                        startActivity(intent);
                                        ViclothAppManager.getInstance().killTopActivity();
                                    } else {
                                        showToast(R.string.choose_correct_gender);
                                    }
                                } else {
                                    showToast(R.string.coloth_off_shelf);

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Any request error shows the same off-shelf message as a null
                                // result.
                                throwable.printStackTrace();
                                showToast(R.string.coloth_off_shelf);
                            }
                        });
                    }


                } else {
                    // Codes without a garment id hide the reader and display the raw decoded text.
                    mBinding.readerRoot.setVisibility(View.GONE);
                    mBinding.codeInfo.setVisibility(View.VISIBLE);
                    mBinding.codeInfo.setText(text);
                }

            }
        });
        mBinding.readerView.setBackCamera();
        mBinding.readerView.startCamera();
        // Moves the scan line from the top of its parent down to 90% of the parent's height; with
        // RESTART and INFINITE it jumps back to the top every 4.5 s.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.90f);
        animation.setDuration(4500);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);
        mBinding.scanLine.startAnimation(animation);
    }

    /**
     * Runs only after checkLogin has passed, which guarantees the stored gender is non-empty
     * before equals is called on it.
     */
    private boolean checkGender(String gender) {
        BasicInfoPreference pre = BasicInfoPreference.getInstance(mContext);
        return pre.getGender().equals(gender);
    }

    /**
     * Requires, in order, a stored login, a non-empty gender, the face flag and the body flag; the
     * first missing one shows a toast and returns false. Only a missing login gets the login
     * message, while the other three share the body-data message.
     */
    private boolean checkLogin() {
        UserInfoPreferrence prf = UserInfoPreferrence.getInstance(mContext);
        if (prf.getLoginInfo()) {
            if (!TextUtils.isEmpty(BasicInfoPreference.getInstance(mContext).getGender())) {
                //先判断脸 再判断身体
                if (prf.getFaceFlag()) {
                    if (prf.getBodyFlag()) {
                        return true;
                    } else {
                        showToast(R.string.request_body_data);
                        return false;
                    }
                } else {
                    showToast(R.string.request_body_data);
                    return false;
                }
            } else {
                showToast(R.string.request_body_data);
                return false;
            }
        } else {
            showToast(R.string.requset_login);
            return false;
        }
    }

    private void showToast(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }
}
