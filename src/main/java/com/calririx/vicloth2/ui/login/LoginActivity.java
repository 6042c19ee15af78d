/*
 * Signs a user in by phone and password or through a Wechat or QQ account, then decides which
 * screen comes next. Both paths call RetrofitSingleton's JSON service, and on a "200" status they
 * store the returned id, token and account in UserInfoPreferrence and pass the token to TaobaoIM.
 * checkHaveUserData then either goes straight to the Unity home screen or, when the face or body
 * flag is missing, fetches the saved profile, stores it and downloads the face zip before choosing
 * home or the role guide. The "back" extra read in onCreate changes what the role-guide path does.
 */
package com.calririx.vicloth2.ui.login;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.OldFileDownloadRetrofit;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.TaobaoIM;
import com.calririx.vicloth2.component.ViclothAppManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityLoginBinding;
import com.calririx.vicloth2.domain.UserAPI;
import com.calririx.vicloth2.domain.UserInfoAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.ZipUtils;
import com.calririx.vicloth2.ui.handler.LoginAtHandler;
import com.calririx.vicloth2.ui.model.User;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 登录界面
 */
public class LoginActivity extends ViclothBaseActivity implements LoginAtHandler {
    ActivityLoginBinding mBinding;
    private UserInfoPreferrence mUPre;
    /**
     * Static, so every instance shares it; each onCreate replaces it with a fresh User bound to
     * the layout, whose user and pwd fields doConfirm reads.
     */
    private static User mUser;
    private Context mContext;


    /**
     * Set from the starting Intent; when true, jump2RoleGuideActivity only closes the top activity
     * and does not open the role guide.
     */
    private boolean back = false;
    /**
     * Built on the application context from GlobalContext, so callers need no Activity; put a
     * boolean "back" extra on it to change the role-guide behaviour.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), LoginActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        mUPre = UserInfoPreferrence.getInstance(this);
        mUser = new User();
        mBinding.setUser(mUser);
        mBinding.setHander(this);
        mContext = this;

        // Defaults to false when the extra is absent.
        back = getIntent().getBooleanExtra("back",false);
    }

    @Override
    public void doConfirm(View v) {
        String usr = mUser.user.get();
        String pwd = mUser.pwd.get();
        // Both fields must be non-empty; otherwise the tap does nothing and shows no message.
        if (!TextUtils.isEmpty(usr) && !TextUtils.isEmpty(pwd)) {
            doLogin(usr, pwd);
        }
    }

    /**
     * 登录
     * @param usr
     * @param pwd
     */
    private void doLogin(String usr,String pwd) {

        RetrofitSingleton.getJsonInstance().login(usr,pwd)
                .subscribe(loginAPI -> {
                    // Success is judged by the status code string in the response body; any other
                    // code clears the logged-in flag and shows login_error.
                    if(loginAPI.getStatusCode().equals("200")) {
                        mUPre.setLogion(true);
                        mUPre.setUuid(String.valueOf(loginAPI.getId()));
                        mUPre.setToken(loginAPI.getToken());
                        mUPre.setUsername(loginAPI.getAccount());
                        BasicInfoPreference.getInstance(mContext).updateField("phone", usr);
                        TaobaoIM.getInstance().login(loginAPI.getToken());
                        MobclickAgent.onProfileSignIn("phone",mUPre.getUuid());
                        // A false result means checkHaveUserData has already started loadUserInfo,
                        // which navigates on its own, so no jump is made here.
                        if (checkHaveUserData()) {
                            jump2HomeActivity();
                        }

                    } else {
                        mUPre.setLogion(false);
                        Toast.makeText(this,mContext.getString(R.string.login_error), Toast.LENGTH_SHORT).show();
                    }
                },t-> NetWorkErrorManager.managerEror(t,this.mContext));

    }

    /**
     * 检查
     * @return
     */
    private boolean checkHaveUserData() {
        boolean goFlag = true;
        UserInfoPreferrence userInfo = UserInfoPreferrence.getInstance(mContext);
        // If either flag is unset, for example the face is saved but the body is not, the profile
        // is reloaded and false is returned; the method has this side effect, so each call starts
        // a new request.
        if (!userInfo.getFaceFlag() || !userInfo.getBodyFlag()) {
            loadUserInfo();
            goFlag = false;
        }
        return goFlag;
    }

    private void loadUserInfo() {
        // Looks up the profile by the uuid that doLogin has just stored; a failed request sends
        // the user to the role guide.
        RetrofitSingleton.getJsonInstance().updateUserInfo(UserInfoPreferrence.getInstance(mContext).getUuid())
                .subscribe(basicInfoAPI -> {
                    updataBasicInfo(basicInfoAPI);
                },t -> {
                    t.printStackTrace();
                    jump2RoleGuideActivity();
                });
    }
    /**
     * 下载用户资料
     *
     * @param bean
     */
    private void updataBasicInfo(UserInfoAPI bean) {
        BasicInfoPreference prf = BasicInfoPreference.getInstance(mContext);
        String gender = bean.getGender();
        String face = bean.getFace();
        // This local shadows the field of the same name and only records whether the profile had
        // both gender and face; the field is not read here.
        boolean back = false;
        // With gender and face present, the face flag is set and loadFace takes over navigation;
        // with either one empty, the user goes to the role guide below.
        if (!TextUtils.isEmpty(gender) && !TextUtils.isEmpty(face)){
            back = true;
            UserInfoPreferrence.getInstance(mContext).setFaceFlag();
            prf.setGender(gender);
            loadFace(face);

            String weight = bean.getWeight();
            String height = bean.getHeight();
            String waist = bean.getWaist();
            String hairId  = bean.getHairId();

            // Body data is stored and the body flag set only when height, waist and hair id are
            // all present; weight is optional and, if empty, the stored weight is left as it was.
            if(!TextUtils.isEmpty(height) && !TextUtils.isEmpty(waist) && !TextUtils.isEmpty(hairId)) {
                prf.setHairId(hairId);
                prf.setUserHeight(Float.valueOf(height));
                prf.setUserWaist(Float.valueOf(waist));
                if (!TextUtils.isEmpty(weight)) prf.setUserWeight(Float.valueOf(weight));

                UserInfoPreferrence.getInstance(mContext).setBodyFlag();
            }
        }

        // When the profile was usable, navigation is left to the loadFace callbacks.
        if (!back) {
            jump2RoleGuideActivity();
        }
    }

    /**
     * 下载face zip包后解压
     * @param face
     */
    private void loadFace(String face) {
        // strip the server address prefix to get the file path
        String faceName = face.substring(mContext.getString(R.string.old_server_url).length());
        // The file is downloaded asynchronously; each callback below ends by moving to either the
        // home screen or the role guide.
        OldFileDownloadRetrofit.getInstance().downloadFile(faceName).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null body skips saving and unzipping but still leads to the home screen.
                if (response.body() != null) {
                    // The archive is written as <files dir>/face/<username>.zip and unpacked into
                    // the same folder.
                    String rootPath = mContext.getFilesDir().getPath() + "/face";
                    String userName = UserInfoPreferrence.getInstance(mContext).getUsername();
                    String zipName = userName + ".zip";
                    ZipUtils.writeResponseBodyToDisk(response.body().byteStream(), rootPath, zipName);
                    try {
                        // If unzipping fails, the user goes to the role guide, and the return
                        // stops the home jump below.
                        ZipUtils.unZipFolder(rootPath + "/" + zipName, rootPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        jump2RoleGuideActivity();
                        return;
                    }
                }
                jump2HomeActivity();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed download sends the user to the role guide.
                t.printStackTrace();
                jump2RoleGuideActivity();
            }
        });
    }


    /**
     * Clears the activities tracked by ViclothAppManager before starting the home screen.
     */
    private void jump2HomeActivity() {
        ViclothAppManager.getInstance().killAllActivity();
        startActivity(UnityHomeActivity.newIntent());
    }

    /**
     * With back set, only the top activity is closed; otherwise the role guide is started first
     * and then the top activity is closed.
     */
    private void jump2RoleGuideActivity(){
        if (back)
            ViclothAppManager.getInstance().killTopActivity();
        else {
            startActivity(CreateRoleGuideActivity.newIntent());
            ViclothAppManager.getInstance().killTopActivity();
        }
    }

    @Override
    public void doRegister(View view) {
        jump2RegisterAcivity();
    }

    private void jump2RegisterAcivity(){
        startActivity(RegisterActivity.newIntent());
    }

    /**
     * Log tag used by the third-party login code below.
     */
    String TAG = "wmx";


    /**
     * 验证，成功则调用服务器登录
     * @param plat
     */

    private void authorize(Platform plat) {
        if (plat == null) {
            return;
        }
        // An authorization that is still valid and has a user id skips the platform prompt and
        // goes straight to the server login; otherwise showUser(null) asks the platform for the
        // user's info, which arrives in platformActionListener.onComplete.
        if (plat.isAuthValid()) {
            String userId = plat.getDb().getUserId();
            if (userId != null) {
                Log.d(TAG,"isAuthValid:" + userId);
                doLogin(plat.getDb());
                return;
            }
        }
        plat.showUser(null);
    }
    /**
     * Shared by the Wechat and QQ platforms; it continues the flow that authorize started.
     */
    PlatformActionListener platformActionListener = new PlatformActionListener() {

        @Override
        public void onComplete(Platform platform, int flag, HashMap<String, Object> hashMap) {
            Log.d(TAG,"flag:" + flag);
            // Logs each entry the platform returned, for debugging only.
            Iterator<Map.Entry<String, Object>> ite = hashMap.entrySet().iterator();
            while (ite.hasNext()) {
                Map.Entry<String, Object> entry = ite.next();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Log.d(TAG,key + "： " +value);
            }
            // Only a user-info result starts the server login; other action flags are only logged.
            if (flag == Platform.ACTION_USER_INFOR) {
                PlatformDb platDB = platform.getDb();
                Log.d(TAG,"gender:" + platDB.getUserGender());
                Log.d(TAG,"icon:" + platDB.getUserIcon());
                Log.d(TAG,"userId:" + platDB.getUserId());
                Log.d(TAG,"userName:" + platDB.getUserName());

                doLogin(platDB);
            }

        }

        // Errors and cancellations are ignored, so the user gets no feedback and stays on this
        // screen.
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };



    @Override
    public void loginByWechat(View v) {
        Log.d(TAG,"loginByWechat");

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // The listener must be set before authorize, because showUser reports back through it.
        wechat.setPlatformActionListener(platformActionListener);
        this.authorize(wechat);
    }



    /**
     * Sends the platform's user id as the token, together with the name and icon, as a JSON body;
     * the user id is taken as non-null only when authorize found it so.
     */
    private void doLogin(PlatformDb platDB) {
        UserAPI userAPI = new UserAPI();
        userAPI.setToken(platDB.getUserId());
        userAPI.setName(platDB.getUserName());
        userAPI.setIcon(platDB.getUserIcon());

        Gson gson = new Gson();
        String json = gson.toJson(userAPI);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitSingleton.getJsonInstance().loginByOther(requestBody)
                .subscribe(loginAPI -> {
                    if(loginAPI.getStatusCode().equals("200")) {
                        mUPre.setLogion(true);
                        mUPre.setUuid(String.valueOf(loginAPI.getId()));
                        mUPre.setToken(loginAPI.getToken());
                        mUPre.setUsername(loginAPI.getAccount());
                        mUPre.setNickname(loginAPI.getName());
                        mUPre.setAvatar(loginAPI.getIcon());
                        TaobaoIM.getInstance().login(loginAPI.getToken());
                        if (checkHaveUserData()) {
                            jump2HomeActivity();
                        }
                        // The analytics sign-in is recorded after navigation has started, under
                        // the "other" provider.
                        MobclickAgent.onProfileSignIn("other",mUPre.getUuid());
                    } else {
                        // Shows the server's message; unlike the phone path, the logged-in flag is
                        // not cleared here.
                        Toast.makeText(this,loginAPI.getMessage(),Toast.LENGTH_SHORT)
                                .show();
                    }
                },t-> NetWorkErrorManager.managerEror(t,this));

    }

    @Override
    public void loginByQQ(View v) {
        // Same flow as loginByWechat, but with the QQ platform.
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(platformActionListener);

        this.authorize(qq);
    }

}
