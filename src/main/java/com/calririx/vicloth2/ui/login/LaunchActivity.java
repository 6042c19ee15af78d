/*
 * Launch screen that reads the stored token, copies five face cascade XML assets into a private
 * app directory, then clears other activities and opens the Unity home screen. A token login path
 * posts the token, records the outcome in preferences, signs into the IM service on success and
 * then makes the same jump.
 */
package com.calririx.vicloth2.ui.login;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.TaobaoIM;
import com.calririx.vicloth2.component.ViclothAppManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityLaunchBinding;
import com.calririx.vicloth2.domain.LoginAPI;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 启动页
 */
public class LaunchActivity extends ViclothBaseActivity {
    ActivityLaunchBinding binding;
    UserInfoPreferrence mPrf;
    private String mToken;
    private Context mContext;
    private File cascadeDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_launch);
        mPrf = UserInfoPreferrence.getInstance(this);
        mToken = mPrf.getToken();
        mContext = this;
        // The copy runs synchronously before the jump, so it finishes before the home screen is
        // started.
        initializeOpenCVDependencies();
        jump2Activity();
    }

    private void initializeOpenCVDependencies() {
        // getDir creates the private directory when it does not exist yet.
        cascadeDir = this.getDir("cascade", Context.MODE_PRIVATE);
        try {
            // One try covers all five opens, so if any asset fails to open, the files listed after
            // it are skipped.
            loardCascadeFile("haarcascade_frontalface_alt.xml", getAssets().open("haarcascade_frontalface_alt.xml"));
            loardCascadeFile("haarcascade_frontalface_alt2.xml", getAssets().open("haarcascade_frontalface_alt2.xml"));
            loardCascadeFile("haarcascade_frontalface_alt_tree.xml", getAssets().open("haarcascade_frontalface_alt_tree.xml"));
            loardCascadeFile("haarcascade_frontalface_default.xml", getAssets().open("haarcascade_frontalface_default.xml"));
            loardCascadeFile("haarcascade_profileface.xml", getAssets().open("haarcascade_profileface.xml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only when the target is absent, so later launches reuse earlier copies;
     * try-with-resources closes the asset stream in every case.
     */
    private void loardCascadeFile(String filename, InputStream is) {
        try (InputStream in = is) {
            File file = new File(cascadeDir, filename);
            if (!file.exists()) {
                // 拷到临时文件, 拷完才改名: 中途失败不留下不完整的文件
                File part = new File(cascadeDir, filename + ".part");
                FileOutputStream os = new FileOutputStream(part);
                byte[] buffer = new byte[1024];
                int pos;
                // read returns -1 at end of stream, and only the bytes actually read are written;
                // a 2500-byte asset is written as 1024, 1024 and 452 bytes.
                while (-1 != (pos = in.read(buffer))) {
                    os.write(buffer, 0, pos);
                }
                os.close();
                part.renameTo(file);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //验证token
    private void doLogin(String token) {
        // On success the result is stored and the app jumps; on failure the error goes to
        // NetWorkErrorManager and no jump happens.
        RetrofitSingleton.getJsonInstance().loginByToken(token)
                .subscribe(loginAPI -> {
                    initAppdata(loginAPI);
                    jump2Activity();
                }, throwable -> {
                    NetWorkErrorManager.managerEror(throwable, mContext);
                });
    }


    private boolean initAppdata(LoginAPI loginAPI) {
        boolean isLogin = false;
        // The status is compared as the string "200", and the uuid below is stored on both
        // branches.
        if (loginAPI.getStatusCode().equals("200")) {
            isLogin = true;
            mPrf.setLogion(isLogin);
            mPrf.setUsername(loginAPI.getAccount());
            TaobaoIM.getInstance().login(loginAPI.getToken());
        } else {
            isLogin = false;
            mPrf.setLogion(isLogin);
        }
        mPrf.setUuid(String.valueOf(loginAPI.getId()));
        return isLogin;
    }

    private void jump2Activity() {

        jum2HomePageActivity();
    }

    private void jum2HomePageActivity() {
        // Asks ViclothAppManager to kill all activities before the home screen starts.
        ViclothAppManager.getInstance().killAllActivity();
        startActivity(UnityHomeActivity.newIntent());
    }

}
