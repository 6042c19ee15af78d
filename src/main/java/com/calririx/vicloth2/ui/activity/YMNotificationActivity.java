/*
 * Handles an opened notification that carries a cloth id. On create it checks stored preferences
 * for a login and for gender, face and body data, and only then loads that cloth through the JSON
 * Retrofit instance. A found cloth is handed to the dress screen. A null result or an error shows
 * the off-shelf toast, and failed checks show a toast and finish.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothAppManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.activity.shop.Dress2Activity;

import io.reactivex.functions.Consumer;

public class YMNotificationActivity extends ViclothBaseActivity {

    private String mclothId;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ymnotification);
        // Must be set before checkLogin, which reads preferences and shows toasts through this
        // context.
        mContext = this;
        mclothId = getIntent().getStringExtra("clothId");
        if(checkLogin()){
            RetrofitSingleton.getJsonInstance().loadSingleCloth(mclothId).subscribe(new Consumer<ClothAPI>() {
                @Override
                public void accept(ClothAPI clothAPI) throws Exception {
                    if(clothAPI!=null){
                        Intent intent  = Dress2Activity.newIntent();
                        intent.putExtra("cloth",clothAPI);
                        startActivity(intent);
                        // Runs after startActivity, so the dress screen is already launched when
                        // the manager's top activity is removed.
                        ViclothAppManager.getInstance().killTopActivity();
                    }else {
                        showToast(R.string.coloth_off_shelf);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                    showToast(R.string.coloth_off_shelf);
                }
            });
        }else {
            // checkLogin has already shown the reason, so the activity closes without any network
            // call.
            finish();
        }
    }

    /**
     * Checks run in order: login, gender, face flag, body flag. The first failure picks the toast:
     * no login gives requset_login, and any later failure gives request_body_data.
     */
    private boolean checkLogin(){
        UserInfoPreferrence prf = UserInfoPreferrence.getInstance(mContext);
        if(prf.getLoginInfo()){
            if(!TextUtils.isEmpty(BasicInfoPreference.getInstance(mContext).getGender())){
                if(prf.getFaceFlag()){
                    if(prf.getBodyFlag()){
                        return true;
                    }else {
                        showToast(R.string.request_body_data);
                    }
                }else {
                    showToast(R.string.request_body_data);
                }
            }else {
                showToast(R.string.request_body_data);
            }
        }else {
            showToast(R.string.requset_login);
        }
        return false;
    }
    private void showToast(int res){
        Toast.makeText(mContext,res,Toast.LENGTH_SHORT).show();
    }
}
