/*
 * Lets the user choose gender, height, weight and hair, shows a composed body preview, then stores
 * the measurements and sends them to the server. onCreate loads the selectable ranges from a
 * bundled JSON asset into bodyData, and getHistory then restores saved values or the saved gender
 * through changeGender. Every later change of gender, height, weight or hair ends in
 * changeBodyView, which downloads missing hair or body files in the background and hands the
 * present files to deMerge, which composes the preview off the current thread. The fields mHeight,
 * mWeight, mWaist, mGender and hairId hold the live selection that saveBodyData sends. initView
 * has to run before initData, because changeGender writes to the views and spinners it creates.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.FileDownloadRetrofit;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothAppManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.domain.Body;
import com.calririx.vicloth2.domain.BodyAPI;
import com.calririx.vicloth2.domain.BodyData;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.DressUtil;
import com.calririx.vicloth2.support.utils.RxUtils;
import com.calririx.vicloth2.support.utils.ZipUtils;
import com.calririx.vicloth2.ui.activity.shop.ShopHomeActivity;
import com.calririx.vicloth2.ui.dialog.HairChooseDialog;
import com.calririx.vicloth2.ui.dialog.callback.IHairChooseCallback;
import com.calririx.vicloth2.ui.login.CameraGuideActivity;
import com.calririx.vicloth2.view.MySpinnerPopWindow;
import com.calririx.vicloth2.view.scale.SlidingImageView;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HumanDataActivity extends ViclothBaseActivity {
    /**
     * Gender defaults for the hair id; changeGender writes one of these on every gender switch,
     * replacing any hair picked earlier.
     */
    private static final String MALE_HAIR_DEFAULT = "50009";
    private static final String FEMALE_HAIR_DEFAULT = "60007";
    private final String MALE = "male";
    private final String FEMALE = "female";
    ImageView mIbFemale;
    ImageView mIbMale;
    private SlidingImageView mSlidingImg;
    private Button mConfirm;
    private Button mCancel;
    private Button mHair;
    private Context mContext;
    private AnimationSet mSacleAnimationSet;
    private AnimationSet mRotateAnimationSet;
    private LinearLayout heightLayout;
    private LinearLayout weightLayout;
    private TextView height;
    private TextView weight;
    MySpinnerPopWindow heightSpinner;
    MySpinnerPopWindow weightSpinner;
    private String mHeight;
    /**
     * Never picked directly: it is read from bodyData on a gender switch and recomputed from
     * height and weight when the weight changes.
     */
    private String mWaist;
    private String mWeight;
    private String mGender;
    ImageView waitingShow;
    BodyData bodyData;
    private String bodyRoot;
    private String mUserName;
    private String hairId;
    private String mHistoryGender;

    private AssetManager assetManager;
    /**
     * Resource format string filled by buildBodyUrl with a gender word, height, waist and a
     * constant 1; the result serves as both the local file name and the remote path.
     */
    private String mBodyUrlFormat;

    private String mJumpCmd;

    Handler handler = new Handler();

    /**
     * Built from the application-wide context, so callers need no Context of their own.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), HumanDataActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_human_data);
        mJumpCmd = getIntent().getStringExtra("cmd");
        mUserName = UserInfoPreferrence.getInstance(this).getUsername();
        mContext = this;
        // Local directory where downloaded body files are kept and looked up.
        bodyRoot = DressUtil.getInstance().getBodyRoot();
        initAnim(this);
        initView();
        // initData ends in getHistory, which calls changeGender, so it must come after initView
        // and initAnim.
        initData();
    }

    OnClickListener clickListener = v -> {
        switch (v.getId()) {
            case R.id.vicloth_body_data_confirm:
                doConfirm();
                break;
            case R.id.vicloth_body_data_cancel:
                doCancel();
                break;
            case R.id.vicloth_body_data_female:
                changeGender(true);
                break;
            case R.id.vicloth_body_data_male:
                changeGender(false);
                break;
            case R.id.vicloth_hair_btn:
                doHairSelect();
            default:
                break;
        }
    };

    /**
     * The single & evaluates both preference reads; saved values are restored only when both flags
     * are true. They are written into the bodyData lists (index 0 height, 1 weight, 2 bust, 3
     * waist) as whole numbers, e.g. 165.7 becomes "165", so that changeGender reads them back from
     * there. If the stored gender matches neither constant, no gender is applied.
     */
    private void getHistory() {
        if ((UserInfoPreferrence.getInstance(this).getLoginInfo())&BasicInfoPreference.getInstance(this).getUserDataSaveFlag()) {
            BasicInfoPreference pref = BasicInfoPreference.getInstance(this);
            mHistoryGender = pref.getGender();
            if (mHistoryGender.equals(FEMALE)) {
                List<Body> female = bodyData.getFemale();
                female.get(0).setCurrent(String.valueOf((int)pref.getUserHeight()));
                female.get(1).setCurrent(String.valueOf((int)pref.getUserWeight()));
                female.get(2).setCurrent(String.valueOf((int)pref.getUserBust()));
                female.get(3).setCurrent(String.valueOf((int)pref.getUserWaist()));
                changeGender(true);
            } else if (mHistoryGender.equals(MALE)) {
                List<Body> male = bodyData.getMale();
                male.get(0).setCurrent(String.valueOf((int)pref.getUserHeight()));
                male.get(1).setCurrent(String.valueOf((int)pref.getUserWeight()));
                male.get(2).setCurrent(String.valueOf((int)pref.getUserBust()));
                male.get(3).setCurrent(String.valueOf((int)pref.getUserWaist()));
                changeGender(false);
            }
        }else{
            // Without saved data the stored gender still picks the side; any value other than
            // "female" selects male.
            changeGender(BasicInfoPreference.getInstance(mContext).getGender().equals(FEMALE));
        }
    }

    private void doHairSelect() {
        // Passes the current gender and hair so the dialog can show the matching choices; the pick
        // returns through hairChooseCallback.
        HairChooseDialog dialog = new HairChooseDialog(this, mGender, hairChooseCallback, hairId);
        dialog.setCancelable(true);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    private void doCancel() {
        // Goes back to the camera guide and removes this screen from the app manager's stack.
        startActivity(CameraGuideActivity.newIntent());
        ViclothAppManager.getInstance().killTopActivity();
    }

    private void doConfirm() {
        // Navigation happens only after the server accepts the data, inside saveBodyData.
        saveBodyData();
    }

    // Estimates the waist from the BMI, clamped to a gender-specific range.
    private String getWaistFromHeightAndWeight(String height, String weight, String gender) {

        // Any gender other than "male" gets the female clamp range.
        boolean man;
        if (gender.equals(MALE)) {
            man = true;
        } else {
            man = false;
        }

        float fheight = Float.parseFloat(height);
        float fweight = Float.parseFloat(weight);
        // Height arrives in centimetres and is turned into metres for the BMI. A zero height makes
        // the BMI infinite; the int cast then saturates and the clamp yields the upper bound.
        fheight = fheight/100.0f;
        float BMI = (fweight/(fheight*fheight));
        // Linear map centred on BMI 19 → waist 70. Example: 170 cm, 65 kg gives BMI 65/2.89 ≈
        // 22.49, so 70 + 3.49 × 3.0769 ≈ 80.74, truncated to 80, inside the male range 60 to 120.
        int fwaist = (int)(70.0f+(BMI-19.0f)*3.0769231f);
        if (man) {
            fwaist = Math.max(60, Math.min(120, fwaist));
        }else {
            fwaist = Math.max(50, Math.min(110, fwaist));
        }
        // fwaist is already whole, so this only appends one decimal: 80 becomes "80.0".
        BigDecimal bigDecimal = new BigDecimal(fwaist).setScale(1, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.toString();
    }

    private void saveBodyData() {
        BasicInfoPreference pref = BasicInfoPreference.getInstance(this);
        // Float.valueOf throws on a non-numeric string, so all three fields must hold numbers
        // before confirming.
        pref.setUserHeight(Float.valueOf(mHeight));
        pref.setUserWeight(Float.valueOf(mWeight));
        pref.setUserWaist(Float.valueOf(mWaist));
        // Preferences are written before the request, so they stay even when the upload fails.
        pref.setUserDataHasSave();
        pref.setGender(mGender);
        pref.setHairId(hairId);

        // The fourth field is sent as null; only height, weight, waist, gender and hair id carry
        // values.
        BodyAPI huamanDataAPI = new BodyAPI(mHeight, mWeight, mWaist, null, mGender, hairId);
        Gson gson = new Gson();
        String json = gson.toJson(huamanDataAPI);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The user's uuid goes with the JSON; success leads on to the shop, and failure only
        // prints the stack and shows a toast, leaving the user on this screen.
        RetrofitSingleton.getJsonInstance()
                .humanData(UserInfoPreferrence.getInstance(mContext).getUuid(), body)
                .subscribe(vResponse -> {
                            jump2Activity();
                        }
                        , throwable -> {
                            throwable.printStackTrace();
                            Toast.makeText(mContext, "service error", Toast.LENGTH_LONG).show();
                        });

    }

    private void jump2Activity() {
        // Marks body data as done, clears every tracked activity including this one, then opens
        // the shop home.
        UserInfoPreferrence.getInstance(mContext).setBodyFlag();
        ViclothAppManager.getInstance().killAllActivity();
        startActivity(ShopHomeActivity.newIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code; 2 reopens face detection, while 1
        // and any other code go to the shop.
        switch (resultCode) {
            case 1:
                jump2Activity();
                break;
            case 2:
                startActivity(FaceDetectorActivity.newIntent());
                ViclothAppManager.getInstance().killTopActivity();
                break;
            default:
                jump2Activity();
        }
    }

    /**
     * Reads height, weight and waist from list indices 0, 1 and 3; bust at index 2 is not used
     * here. Both branches set the same icons, so only the selected state and the animation mark
     * the chosen gender.
     */
    private void changeGender(boolean isFamle) {
        if (isFamle) {
            mGender = FEMALE;
            hairId = FEMALE_HAIR_DEFAULT;
            mIbFemale.setSelected(true);
            mIbMale.setSelected(false);
            mIbFemale.setImageResource(R.mipmap.ic_female_yellow);
            mIbMale.setImageResource(R.mipmap.ic_male_green);
            mHeight = bodyData.getFemale().get(0).getCurrent();
            mWeight = bodyData.getFemale().get(1).getCurrent();
            mWaist = bodyData.getFemale().get(3).getCurrent();
            heightSpinner.changeDate(bodyData.getFemale().get(0), mHeight);
            weightSpinner.changeDate(bodyData.getFemale().get(1), mWeight);
            //  计算动画
            mIbFemale.startAnimation(mSacleAnimationSet);
            mIbMale.clearAnimation();
        } else {
            mGender = MALE;
            hairId = MALE_HAIR_DEFAULT;
            mIbFemale.setSelected(false);
            mIbMale.setSelected(true);
            mIbFemale.setImageResource(R.mipmap.ic_female_yellow);
            mIbMale.setImageResource(R.mipmap.ic_male_green);
            mHeight = bodyData.getMale().get(0).getCurrent();
            mWeight = bodyData.getMale().get(1).getCurrent();
            mWaist = bodyData.getMale().get(3).getCurrent();
            heightSpinner.changeDate(bodyData.getMale().get(0), mHeight);
            weightSpinner.changeDate(bodyData.getMale().get(1), mWeight);
            //  计算动画
            mIbMale.startAnimation(mSacleAnimationSet);
            mIbFemale.clearAnimation();
        }
        height.setText(mHeight);
        weight.setText(mWeight);
        // Passes the default hair just set, so the preview shows the gender's default hair.
        changeBodyView(mHeight, mWaist,hairId);
    }

    private void initView() {
        mSlidingImg = (SlidingImageView) findViewById(R.id.vicloth_body_data_frame_layout);
        mIbFemale = (ImageView) findViewById(R.id.vicloth_body_data_female);
        mIbMale = (ImageView) findViewById(R.id.vicloth_body_data_male);
        mConfirm = (Button) findViewById(R.id.vicloth_body_data_confirm);
        mCancel = (Button) findViewById(R.id.vicloth_body_data_cancel);
        mHair = (Button)findViewById(R.id.vicloth_hair_btn);
        // Initial look before data loads; getHistory overrides it right after.
        mIbFemale.setSelected(true);
        mIbMale.setSelected(false);
        mIbFemale.setOnClickListener(clickListener);
        mIbMale.setOnClickListener(clickListener);
        mConfirm.setOnClickListener(clickListener);
        mCancel.setOnClickListener(clickListener);
        mHair.setOnClickListener(clickListener);
        heightLayout = (LinearLayout) findViewById(R.id.height_layout);
        weightLayout = (LinearLayout) findViewById(R.id.weight_layout);
        height = (TextView) findViewById(R.id.height);
        weight = (TextView) findViewById(R.id.weight);
        heightSpinner = new MySpinnerPopWindow(HumanDataActivity.this, height, (v) -> {
            // Each spinner item carries its value string as the view tag. A height change keeps
            // the previous waist; only the weight listener recomputes it.
            mHeight = (String) v.getTag();
            height.setText(mHeight);
            changeBodyView(mHeight, mWaist,hairId);
        });
        heightLayout.setOnClickListener(v -> heightSpinner.show());

        weightSpinner = new MySpinnerPopWindow(HumanDataActivity.this, weight, (v) -> {
            mWeight = (String) v.getTag();
            weight.setText(mWeight);
            // Waist follows height and weight, e.g. 170 and 65 for a male give "80.0".
            mWaist = getWaistFromHeightAndWeight(mHeight, mWeight, mGender);
            changeBodyView(mHeight, mWaist, hairId);
        });
        weightLayout.setOnClickListener(v -> weightSpinner.show());
        waitingShow = (ImageView) findViewById(R.id.wait_show);
    }

    /**
     * The rotate set also keeps its end state, so closeWait clears the animation before hiding the
     * view.
     */
    private void showWait() {
        waitingShow.setVisibility(View.VISIBLE);
        waitingShow.startAnimation(mRotateAnimationSet);
    }

    private void closeWait() {
        waitingShow.clearAnimation();
        waitingShow.setVisibility(View.GONE);
    }

    /**
     * Height and waist arrive as float strings, e.g. "170.0" and "80.0", so names differ from the
     * raw picker values.
     */
    private String buildBodyUrl(String gender, String _height, String _waist) {
        String url;
        if (gender.equals(FEMALE)) {
            url = String.format(mBodyUrlFormat, "Woman", _height, _waist, String.valueOf(1));
        } else {
            url = String.format(mBodyUrlFormat, "Man", _height, _waist, String.valueOf(1));
        }
        return url;
    }

    private boolean checkHairExists(String hairId){
        // Existence is read at call time. While a download is still pending this returns false,
        // and the download callback calls changeBodyView again with the current fields, so the
        // preview is rebuilt from the newest selection.
        File bodyWithHair = DressUtil.getInstance().loadBodyHair(hairId, mGender);
        if (!bodyWithHair.exists()) {
            Call<ResponseBody> call = FileDownloadRetrofit.getInstance().downloadFile("/Hair/"+bodyWithHair.getName());
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() != null)
                        ZipUtils.writeResponseBodyToDisk(response.body().byteStream(), bodyWithHair.getParent(), bodyWithHair.getName());
                    // If the file is still missing after writing, nothing is retried.
                    if (bodyWithHair.exists())
                        changeBodyView(mHeight, mWaist, hairId);
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    NetWorkErrorManager.managerEror(t, mContext);
                }
            });
        }
        return bodyWithHair.exists();
    }

    private void changeBodyView(String heigt,String waist, String hairId) {
        float _height = Float.parseFloat(heigt);
        float _waist = Float.parseFloat(waist);
        // Gender comes from mGender, not a parameter, so the name always matches the current
        // selection.
        String bodyName = buildBodyUrl(mGender, String.valueOf(_height), String.valueOf(_waist));
        File file = new File(bodyRoot, bodyName);
        // The hair check comes first, so a missing hair file stops composition even when the body
        // file is present.
        if (!checkHairExists(hairId)) return; // 发型下载好后再合成
        if (file.exists()) {
            // The raw height string is passed on, not the float form used in the file name.
            deMerge(bodyName, heigt,hairId);
                } else {
            Call<ResponseBody> call = FileDownloadRetrofit.getInstance().downloadFile("/Body/"+bodyName);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A response without a body writes nothing and composes nothing, and no
                    // message is shown.
                    if (response.body() != null) {
                        ZipUtils.writeResponseBodyToDisk( response.body().byteStream(), bodyRoot, bodyName);
                       deMerge(bodyName, heigt, hairId);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    NetWorkErrorManager.managerEror(t, mContext);
                }
            });
        }
    }

    private void deMerge(String bodyName ,String height, String hairId) {
        // Emits one composed image path from mergeBody on the scheduler set by rx2SchedulerHelper;
        // the stream never completes.
        Flowable.create((FlowableOnSubscribe<String>) e -> {
            e.onNext(DressUtil.getInstance().mergeBody(mContext, bodyName, mGender, height,hairId));
        }, BackpressureStrategy.BUFFER)
                .compose(RxUtils.rx2SchedulerHelper())
                .subscribe(s -> {
                    // An empty path leaves the preview as it was.
                    if (!TextUtils.isEmpty(s))
                        mSlidingImg.setImageURI(Uri.fromFile(new File(s)));

                });
    }

    /**
     * Called from both onCreate and initData, so each set is built twice; the later sets replace
     * the earlier ones.
     */
    private void initAnim(Context context) {
        mSacleAnimationSet = new AnimationSet(true);
        Animation scale = AnimationUtils.loadAnimation(context, R.anim.nor_to_large);
        mSacleAnimationSet.addAnimation(scale);
        mSacleAnimationSet.setFillAfter(true);


        mRotateAnimationSet = new AnimationSet(true);
        Animation rotate = AnimationUtils.loadAnimation(context, R.anim.rotate_progress);
        mRotateAnimationSet.addAnimation(rotate);
        mRotateAnimationSet.setFillAfter(true);
    }

    private void initData() {
        initAnim(mContext);
        // Starts empty and is replaced by readJsonStream; a failure to open the asset is only
        // printed.
        bodyData = new BodyData();
        assetManager = mContext.getAssets();
        // The format string must be loaded before getHistory, which reaches buildBodyUrl.
        mBodyUrlFormat = mContext.getString(R.string.body_url_format);
        try {
            readJsonStream(getAssets().open("body.json"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        getHistory();
    }

    private void readJsonStream(InputStream in) {
        Gson gson = new Gson();
        try {
            // Gson maps the UTF-8 JSON straight onto BodyData; closing the reader also closes the
            // asset stream.
            JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
            bodyData = gson.fromJson(reader, BodyData.class);
            reader.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new hair replaces hairId and rebuilds the preview; the next gender switch resets it to
     * that gender's default.
     */
    IHairChooseCallback hairChooseCallback = new IHairChooseCallback() {
        @Override
        public void OnHairSelect(String infos) {
            hairId = infos;
            changeBodyView(mHeight, mWaist,hairId);
        }
    };
}
