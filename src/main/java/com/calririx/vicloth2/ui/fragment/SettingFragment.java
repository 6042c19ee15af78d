/*
 * Settings panel whose layout calls back into this fragment through the bound SettingFtHandler
 * methods. It clears Fresco's image caches, asks the server for the newest version and offers an
 * update dialog, and logs the user out by clearing stored preferences and relaunching the app's
 * launch activity. It also opens the detection guide and pops itself off the back stack. onResume
 * and onPause report the page to the analytics agent under one page name.
 */
package com.calririx.vicloth2.ui.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.databinding.FragmentSettingBinding;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.ui.activity.DetectGuideActivity;
import com.calririx.vicloth2.ui.dialog.VersionDialog;
import com.calririx.vicloth2.ui.handler.SettingFtHandler;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * 设置管理面板
 */

public class SettingFragment extends RxFragment implements SettingFtHandler {

    private FragmentSettingBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        mBinding.setHandler(this);
        return mBinding.getRoot();
    }

    @Override
    public void clearCache(View v) {
        // Clears both the memory and the disk caches held by Fresco's image pipeline.
        Fresco.getImagePipeline().clearCaches();
        Toast.makeText(v.getContext(), "清理完成", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateVersion(View v) {
        checkVersion();
    }

    private void checkVersion() {
        // The lambda may throw because RxJava 2 consumers allow checked exceptions, which covers
        // the NameNotFoundException that getPackageInfo can raise.
        RetrofitSingleton.getJsonInstance().checkVersion()
                .subscribe(versionAPI -> {
                            String versionCode = versionAPI.getVersionCode();
                            String versionName = versionAPI.getVersionName();
                            // Empty server fields end the check quietly, with no toast.
                            if (TextUtils.isEmpty(versionCode) || TextUtils.isEmpty(versionName))
                                return;
                            PackageManager manager = getContext().getPackageManager();
                            PackageInfo info = manager.getPackageInfo(
                                    getContext().getPackageName(), 0);
                            String version = info.versionName;
                            int code = info.versionCode;
                            // An update is offered only when the server code is higher and the
                            // names differ. Installed 5/"1.4" against server "6"/"1.5" shows the
                            // dialog; server "6"/"1.4" or "5"/"1.5" shows the up-to-date toast.
                            if ((code < Integer.parseInt(versionCode))
                                    && !version.equals(versionName)) {
                                // do update.
                                showUpdateDialog(versionName);
                            } else {
                                Toast.makeText(getContext(), "已经是最新版本", Toast.LENGTH_SHORT).show();
                            }
                        },
                        throwable -> NetWorkErrorManager.managerEror(throwable, getContext()));

    }

    private void showUpdateDialog(String versionName) {
        final VersionDialog dialog = new VersionDialog(getContext(), versionName);
        // The title feature has to be requested before the dialog is shown, which is why it comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        // Zero decor padding makes the width set below the dialog's actual width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        // Width is the full real screen width minus 30dp: a 1080px-wide display at density 3 gives
        // 1080 - 90 = 990px.
        lp.width = dm.widthPixels - PxUtils.Dp2Px(getContext(), 30);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        dialog.show();
    }

    @Override
    public void currentVersion(View v) {
    }

    @Override
    public void logout(View v) {
        UserInfoPreferrence userInfoPrf = UserInfoPreferrence.getInstance(GlobalContext.getInstance());
        userInfoPrf.logoOut();
        // The package's launch intent restarts at the app's entry activity;
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above it if it is already in the task.
        Intent i = getContext().getPackageManager()
                .getLaunchIntentForPackage(getContext().getPackageName());
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        userInfoPrf.clearInstanc();// 清空user信息
        BasicInfoPreference.getInstance(getContext()).clearInstanc();
        startActivity(i);
    }

    @Override
    public void detctGuide(View v) {
        startActivity(DetectGuideActivity.newIntent());
    }

    @Override
    public void doBack(View v) {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must pair with onPageEnd in onPause under the same page name, so the analytics agent can
        // measure time spent on this page.
        MobclickAgent.onPageStart("settingPage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("settingPage");
    }
}
