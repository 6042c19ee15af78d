/*
 * Registers a new account by phone number. doChecked asks SMSSDK to send a code to an 11-digit
 * number under country code "86" and locks its button for a 60-second countdown, and doRegister
 * submits the typed code. SMSSDK's answers reach eventHandler, which forwards them as a Message to
 * handler; only a successful code submission calls register. register posts the phone, the
 * password and a creation time as JSON; on status "200" it stores the session as LoginActivity
 * does, passes the token to TaobaoIM and opens the Unity home screen.
 */
package com.calririx.vicloth2.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.OnSendMessageHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.TaobaoIM;
import com.calririx.vicloth2.component.ViclothAppManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityRegisterBinding;
import com.calririx.vicloth2.domain.UserAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.handler.RegisterHandler;
import com.calririx.vicloth2.ui.model.Register;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 注册界面
 */
public class RegisterActivity extends ViclothBaseActivity implements RegisterHandler{

    ActivityRegisterBinding mBinding;
    Register mRegister;
    private Context mContext;
    private UserInfoPreferrence mUPre;
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), RegisterActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_register);
        mContext = this;

        // Must be matched by the unregister in onDestroy; the code check and the account request
        // both depend on callbacks through this handler.
        SMSSDK.registerEventHandler(eventHandler);
        mUPre = UserInfoPreferrence.getInstance(this);
        mRegister = new Register();
        mBinding.setHandler(this);
        mBinding.setRegister(mRegister);
    }

    @Override
    public void doBack(View v) {
        onBackPressed();
    }

    @Override
    public void doRegister(View view) {
        // Sends no request to this app's server; register runs only once handler sees a successful
        // verification event.
        SMSSDK.submitVerificationCode("86", mRegister.user.get().trim(), mRegister.code.get().trim());
    }

    private void register() {
        UserAPI userAPI = new UserAPI();
        userAPI.setPhone(mRegister.user.get().trim());
        userAPI.setPassword(mRegister.pwd.get().trim());
        // Creation time is local time in 24-hour year-month-day hour:minute:second form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        userAPI.setCreatetime(sdf.format(new Date()));

        Gson gson = new Gson();
        String json = gson.toJson(userAPI);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitSingleton.getJsonInstance().register(requestBody)
                .subscribe(loginAPI -> {
                    if(loginAPI.getStatusCode().equals("200")) {
                        mUPre.setLogion(true);
                        mUPre.setUuid(String.valueOf(loginAPI.getId()));
                        mUPre.setToken(loginAPI.getToken());
                        mUPre.setUsername(loginAPI.getAccount());
                        BasicInfoPreference.getInstance(mContext).updateField("phone", mRegister.user.get().trim());
                        TaobaoIM.getInstance().login(loginAPI.getToken());
                        // The home screen is started before the success toast; both use the
                        // server's message only as display text.
                        jump2Activity();
                        Toast.makeText(this, loginAPI.getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, loginAPI.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                },t-> NetWorkErrorManager.managerEror(t,this));
    }


    /**
     * Opens the home screen and then closes the top activity tracked by ViclothAppManager.
     */
    private void jump2Activity(){
        startActivity(UnityHomeActivity.newIntent());
        ViclothAppManager.getInstance().killTopActivity();
    }
    /**
     * Copies event, result and data into a Message so the work runs on the thread that created
     * handler rather than on the thread SMSSDK calls back on.
     */
    EventHandler eventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            handler.sendMessage(msg);
        }
    };



    /**
     * Any result other than RESULT_COMPLETE is treated as an error whose data is a Throwable, and
     * its message is shown; completed events other than code submission, such as a sent code, are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                int event = msg.arg1;
                int result = msg.arg2;
                Object data = msg.obj;
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                        register();
                    }
                } else {
                    Toast.makeText(mContext, ((Throwable) data).getMessage(), Toast.LENGTH_LONG).show();
                }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        SMSSDK.unregisterEventHandler(eventHandler);
    }

    @Override
    public void doChecked(View v) {

        final Button button = (Button)v;
        String phone = mRegister.user.get();


        // Counts 60 seconds in 1-second ticks, and integer division gives the label; for example,
        // 42500 ms left shows "42s". The timer is built on every tap but started only for a valid
        // number.
        CountDownTimer countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText(R.string.get_identify_code);
            }
        };


        // Rejects empty input and anything checkPhone refuses after trimming; the button stays
        // enabled in that case.
        if (TextUtils.isEmpty(phone)  || !checkPhone(phone.trim()) ) {
           Toast.makeText(mContext,"电话号码错误",Toast.LENGTH_SHORT).show();
        } else {
            SMSSDK.getVerificationCode("86", phone.trim(),osmHandler);
            button.setEnabled(false);
            countDownTimer.start();
        }

    }

    /**
     * Returns false for every number without inspecting it.
     */
    private OnSendMessageHandler osmHandler = new OnSendMessageHandler() {

        @Override
        public boolean onSendMessage(String country, String phone) {
            return false;
        }
    };


    /**
     * Accepts exactly 11 characters, all digits by Character.isDigit; for example, "12345678901"
     * passes, while "1234567890" (10 characters) and "1234567890a" fail.
     */
    private boolean checkPhone(String str) {
        if (str.length() != 11) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

}
