/*
 * Hosts the Unity-backed home screen, switching among nine cached fragments at positions 0 to 8
 * from a navigation bar. onCreate registers the fragment container, initialises the Constants and
 * WaitingDialogManager singletons and stores the real screen size before building the cache,
 * because the cache needs the container it was set up with. Lifecycle, focus and multi-key events
 * are forwarded to Constants. The capitalised public methods turn their String arguments into
 * coded arrays for UnityDataChangeobserver or close the waiting dialog, so listeners elsewhere
 * react without referencing this activity.
 */
package com.calririx.vicloth2.unity.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityUnityBinding;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.ui.fragment.PumpkinFragment;
import com.calririx.vicloth2.ui.handler.Clickable;
import com.calririx.vicloth2.unity.component.Constants;
import com.calririx.vicloth2.unity.component.UnityDataChangeobserver;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.calririx.vicloth2.unity.component.WaitingDialogManager;
import com.calririx.vicloth2.unity.fragment.PumpkinFriendsFragment;
import com.calririx.vicloth2.unity.fragment.Unity3dDressFragment;
import com.calririx.vicloth2.unity.fragment.UnityBodyFragment;
import com.calririx.vicloth2.unity.fragment.UnityBrandPageFragment;
import com.calririx.vicloth2.unity.fragment.UnityGoodsPageFragment;
import com.calririx.vicloth2.unity.fragment.UnityGoodsSortDetailFragment;
import com.calririx.vicloth2.unity.fragment.UnityHomeFragment;
import com.calririx.vicloth2.unity.fragment.UnityStylePageFragment;
import com.unity3d.player.UnityPlayer;

public class UnityHomeActivity extends ViclothBaseActivity implements Clickable{
    ActivityUnityBinding mBinding;
    private Context mContext;
    //当前选中的页面位置
    private int mPos;
    FragmentCacheManager manager;
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), UnityHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_unity);
        mBinding.setHandler(this);

        mContext = this;
        mPos = 0;

        //设置fragment缓存
        manager = FragmentCacheManager.getInstance(null);
        // The cache must be bound to the root container here, before initFragment adds entries and
        // selects position 0.
        manager.setUp(this, mBinding.root.getId());
        Constants.getInstance().init(this);

        WaitingDialogManager.getInstance().init(this);

        //获取屏幕分辨率的
        DisplayMetrics metric = new DisplayMetrics();
        // getRealMetrics reports the full display size including system bars, so a 1080x2340 panel
        // is stored as Point(1080, 2340) even when the usable window is shorter.
        getWindowManager().getDefaultDisplay().getRealMetrics(metric);
        Point outSize = new Point();
        outSize.x = metric.widthPixels;
        outSize.y = metric.heightPixels;
        UnityGlobal.getInstance().setScreenResolution(outSize);

        initFragment();
    }

    //初始化Fragment缓存
    private void initFragment() {
        // Each position passed here must match the Integer tag of a navigation view, because
        // onClick uses that tag directly as the cache index.
        manager.addFragmentToCache(0, UnityHomeFragment.class, "main");
        manager.addFragmentToCache(1, UnityGoodsPageFragment.class, "sort");
        manager.addFragmentToCache(2, UnityBodyFragment.class, "body");
        manager.addFragmentToCache(3, PumpkinFriendsFragment.class, "pumpkinFriends");
        manager.addFragmentToCache(4, PumpkinFragment.class, "my");
        manager.addFragmentToCache(5, Unity3dDressFragment.class, "dress");
        manager.addFragmentToCache(6, UnityStylePageFragment.class, "style");
        manager.addFragmentToCache(7, UnityBrandPageFragment.class, "brandPage");
        manager.addFragmentToCache(8, UnityGoodsSortDetailFragment.class, "sortPpage");
        manager.setCurrentFragment(0);
    }
    @Override
    public void onClick(View view) {
        // The tag must be an Integer; any other tag makes this cast throw.
        int position = (int) view.getTag();
        // The waiting dialog appears only when moving into the body page at position 2 from
        // another page, so tapping it again while it is showing does not reopen the dialog.
        if (position == 2 && manager.mCurrentFragmentIndex != 2) {
            WaitingDialogManager.getInstance().show();
        }
        manager.setCurrentFragment(position);
        mPos = position;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.getInstance().quit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constants.getInstance().resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constants.getInstance().pause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Constants.getInstance().windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only ACTION_MULTIPLE events go to Constants, and its return value decides whether the
        // event counts as handled; all other key events take the normal dispatch path.
        return event.getAction() == KeyEvent.ACTION_MULTIPLE ? Constants.getInstance().onKeyMultiple(event)
                : super.dispatchKeyEvent(event);
    }


    /**
     * Publishes {"1", width, height, sizeName}; the leading code sets this payload apart from the
     * "0", "2" and "3" arrays sent by the methods below.
     */
    public void ActivateButton(String width, String height, String sizeName){
        UnityDataChangeobserver.getInstance().notifyDataChange(new String[]{"1" , width, height, sizeName});
    }

    /**
     * The argument is ignored, and the payload is just {"0"}.
     */
    public void HideButton(String NUll){
        UnityDataChangeobserver.getInstance().notifyDataChange(new String[]{"0"});
    }

    /**
     * Publishes {"2", x, y, width, height, camera_width, camera_height}, passing all six values on
     * as unparsed strings.
     */
    public void FollowView(String x, String y, String width, String height, String camera_width, String camera_height) {
        UnityDataChangeobserver.getInstance().notifyDataChange(new String[]{"2", x, y, width, height, camera_width, camera_height});
    }

    public void GetBodyDataOffset(String quad) {
        UnityDataChangeobserver.getInstance().notifyDataChange(new String[]{"3", quad});
    }

    /**
     * The argument is ignored. The background image is reset only when the current page is not the
     * body page at position 2.
     */
    public void HideProgressView(String NULL){
        WaitingDialogManager.getInstance().dismiss();
        if(manager.mCurrentFragmentIndex!=2)
            //统一模特背景
            Constants.getInstance().getPlayer().UnitySendMessage("vicloth_scene", "ChangeBackGroundImage", "beijing_01");
    }

    @Override
    public void onBackPressed() {
        // Position 0 is the home page, so back leaves the activity there; on any other page the
        // fragment manager handles the back press instead.
        if (manager.mCurrentFragmentIndex == 0) {
            super.onBackPressed();
        } else {
            manager.onBackPress();
        }
    }
    //切换导航栏显示状态
    public void changeNavigationBarStatus() {
        // Hiding the overlay sets the bottom margin to 0 so content fills the screen. Showing it
        // reserves 65dp, about 195px at density 3.0, so the bar does not cover the content.
        if (mBinding.navigationOverlay.getVisibility() == View.VISIBLE) {
            mBinding.navigationOverlay.setVisibility(View.GONE);
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) mBinding.root.getLayoutParams();
            linearParams.setMargins(0, 0, 0, 0);
            mBinding.root.setLayoutParams(linearParams);

        } else {
            mBinding.navigationOverlay.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams linearParams = (FrameLayout.LayoutParams) mBinding.root.getLayoutParams();
            linearParams.setMargins(0, 0, 0, PxUtils.Dp2Px(mContext,65));
            mBinding.root.setLayoutParams(linearParams);

        }
    }
}
