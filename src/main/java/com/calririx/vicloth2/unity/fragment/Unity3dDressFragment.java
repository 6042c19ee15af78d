/*
 * Hosts the shared Unity player view and overlays three price tags (jacket, pants, bag) that
 * follow points reported by the Unity scene. Unity data reaches the fragment through
 * UnityDataChangeobserver, then the watcher, which posts it to the handler; the handler hides,
 * toggles or moves the tags by a leading command code. The watcher is registered only between
 * onResume and onPause, alongside pausing and resuming the player. onCreate must run first because
 * it fills the screen size and status-bar offset that every tag position uses. Commands go back to
 * Unity through UnityPlayer.UnitySendMessage for loading the scene, changing the background and
 * deforming the body for try-on.
 */
package com.calririx.vicloth2.unity.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.databinding.FragmentUnity3dDressBinding;
import com.calririx.vicloth2.databinding.ItemPriceBinding;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.ui.handler.DressFtV2Handler;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;
import com.calririx.vicloth2.unity.component.Constants;
import com.calririx.vicloth2.unity.component.DataWatcher;
import com.calririx.vicloth2.unity.component.UnityDataChangeobserver;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.calririx.vicloth2.unity.component.WaitingDialogManager;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.unity3d.player.UnityPlayer;

import java.util.Observable;

/*
* 包含unity3d
* 具备换装功能
* */
public class Unity3dDressFragment extends RxFragment implements DressFtV2Handler {
    /**
     * Inflated once and kept across view recreation, so onCreateView and onHiddenChanged test it
     * for null to know whether the layout exists.
     */
    private FragmentUnity3dDressBinding mBinding;

    /**
     * The three tag bindings are inflated together in initPriceItem, so a null check on one stands
     * for all three.
     */
    private ItemPriceBinding mJacketBinding;
    private ItemPriceBinding mPantsBinding;
    private ItemPriceBinding mBagBinding;

    private Context mContext;

    /**
     * Status bar height in pixels, subtracted from every tag's Y so positions measured on the full
     * real screen line up with this layout.
     */
    private int offsetY;
    /**
     * True while the body deformation from doTryOn is applied; doTryOn uses it to alternate
     * between applying and reverting.
     */
    private boolean tryOn = false;
    /**
     * Full real display size in pixels, used to scale the fractional coordinates sent by Unity.
     */
    private Point mScreen;

    /**
     * Built without a Looper, so it binds to the looper of the thread that constructs the
     * fragment, and tag updates run there rather than on the thread that notified the watcher.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    // The payload is a string array whose first element selects the action and
                    // whose length must match it: "0" needs 1, "1" needs 4 and "2" needs 7
                    // elements. Unknown codes are ignored.
                    String[] data = (String[]) msg.obj;
                    switch (data[0]) {
                        case "0":
                            hiddenButton();
                            break;
                        case "1":
                            activateButton(data[1], data[2], data[3]);
                            break;
                        case "2":
                            followView(data[1], data[2], data[3], data[4], data[5], data[6]);
                            break;
                    }
                    break;
            }
        }
    };

    private DataWatcher watcher = new DataWatcher() {
        @Override
        public void update(Observable o, Object arg) {
            super.update(o, arg);
            // Forwards every observer notification unchanged as message 1, so arg must be the
            // String array the handler expects.
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = arg;
            handler.sendMessage(msg);
        }
    };

    /**
     * Takes three fractional X/Y pairs in the order bag, jacket, pants and moves only tags that
     * are currently visible. X scales the width directly while Y is flipped, so 0 means the bottom
     * edge: on a 1080x1920 screen with a 72 px status bar, x=0.5 and y=0.25 give 540 and
     * 1920*0.75-72=1368.
     */
    public void followView(String jx, String jy, String nx, String ny, String kx, String ky) {
        if (mBagBinding.getRoot().getVisibility() == View.VISIBLE) {
            mBagBinding.getRoot().setTranslationX(mScreen.x * Float.parseFloat(jx));
            mBagBinding.getRoot().setTranslationY(mScreen.y * (1 - Float.parseFloat(jy)) - offsetY);

        }
        if (mJacketBinding.getRoot().getVisibility() == View.VISIBLE) {
            mJacketBinding.getRoot().setTranslationX(mScreen.x * Float.parseFloat(nx));
            mJacketBinding.getRoot().setTranslationY(mScreen.y * (1 - Float.parseFloat(ny)) - offsetY);
        }
        if (mPantsBinding.getRoot().getVisibility() == View.VISIBLE) {
            mPantsBinding.getRoot().setTranslationX(mScreen.x * Float.parseFloat(kx));
            mPantsBinding.getRoot().setTranslationY(mScreen.y * (1 - Float.parseFloat(ky)) - offsetY);
        }
    }

    /**
     * Part code "1000" is the bag, "1001" the jacket and "1002" the pants. Each call toggles that
     * tag, and the position is set only when it becomes visible. Other codes change nothing.
     */
    private void activateButton(String x, String y, String part) {
        switch (part) {
            case "1000":
                if (mBagBinding.getRoot().getVisibility() == View.GONE) {
                    mBagBinding.getRoot().setVisibility(View.VISIBLE);
                    mBagBinding.getRoot().setTranslationX(mScreen.x * Float.parseFloat(x));
                    mBagBinding.getRoot().setTranslationY(mScreen.y * (1 - Float.parseFloat(y)) - offsetY);

                } else {
                    mBagBinding.getRoot().setVisibility(View.GONE);
                }
                break;
            case "1001":
                if (mJacketBinding.getRoot().getVisibility() == View.GONE) {
                    mJacketBinding.getRoot().setVisibility(View.VISIBLE);
                    mJacketBinding.getRoot().setTranslationX(mScreen.x * Float.parseFloat(x));
                    mJacketBinding.getRoot().setTranslationY(mScreen.y * (1 - Float.parseFloat(y)) - offsetY);
                } else {
                    mJacketBinding.getRoot().setVisibility(View.GONE);
                }
                break;
            case "1002":
                if (mPantsBinding.getRoot().getVisibility() == View.GONE) {
                    mPantsBinding.getRoot().setVisibility(View.VISIBLE);
                    mPantsBinding.getRoot().setTranslationX(mScreen.x * Float.parseFloat(x));
                    mPantsBinding.getRoot().setTranslationY(mScreen.y * (1 - Float.parseFloat(y)) - offsetY);

                } else {
                    mPantsBinding.getRoot().setVisibility(View.GONE);
                }
                break;
        }


    }

    private void hiddenButton() {
        hiddenAllPriceItem();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((UnityHomeActivity) getActivity()).changeNavigationBarStatus();
        mContext = this.getContext();
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics include system decorations, so mScreen covers the whole physical display.
        getActivity().getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        offsetY = getResources().getDimensionPixelSize(resourceId);
        mScreen = new Point();
        mScreen.x = dm.widthPixels;
        mScreen.y = dm.heightPixels;

        WaitingDialogManager.getInstance().show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached layout is returned as is, so the player setup and tag creation
        // below happen once per fragment instance.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity3d_dress, container, false);

            View playerView;
            ViewGroup.LayoutParams lp;

            this.getActivity().getWindow().takeSurface(null);
            this.getActivity().setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
            getActivity().getWindow().setFormat(PixelFormat.RGB_565);

            // Whether to go fullscreen comes from the player's settings, defaulting to hiding the
            // status bar when the key is absent.
            if (Constants.getInstance().getPlayer().getSettings().getBoolean("hide_status_bar", true)) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            playerView = Constants.getInstance().getPlayer().getView();

            // The player view is shared, so it is detached from any previous container first. This
            // clears every child of that container, not only the player.
            if (playerView.getParent() != null) {
                ((ViewGroup) playerView.getParent()).removeAllViews();
            }

            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            playerView.setLayoutParams(lp);
            mBinding.unityLayout.addView(playerView);
            // Binds this fragment as the layout's click handler, which routes clicks to
            // changeBackgroud, doTryOn and doBack.
            mBinding.setHandler(this);

            initPriceItem();
        }
        return mBinding.getRoot();
    }

    private void initPriceItem() {
        //添加上衣组件
        mJacketBinding = (ItemPriceBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.item_price, mBinding.rootLayout, true);
        mPantsBinding = (ItemPriceBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.item_price, mBinding.rootLayout, true);
        mBagBinding = (ItemPriceBinding) DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.item_price, mBinding.rootLayout, true);

        Spannable jackeSpan = new SpannableString("￥198");  //设置上衣的价格
        // Shrinks only the first character, the currency sign, to 70% of the price text size.
        jackeSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置货币符号占比
        mJacketBinding.price.setText(jackeSpan);

        Spannable pantsSpan = new SpannableString("￥168");//设置裤装的价格
        pantsSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mPantsBinding.price.setText(pantsSpan);

        Spannable bagSpan = new SpannableString("￥98");//设置饰物的价格
        bagSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBagBinding.price.setText(bagSpan);
        // Tags start hidden and appear only when Unity sends a code "1" message.
        hiddenAllPriceItem();
    }

    private void hiddenAllPriceItem() {
        mJacketBinding.getRoot().setVisibility(View.GONE);
        mPantsBinding.getRoot().setVisibility(View.GONE);
        mBagBinding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks the Unity object vicloth_scene to load the scene named by UnityGlobal.
        UnityPlayer.UnitySendMessage("vicloth_scene", "loadCostomScense", UnityGlobal.getInstance().getSenceName());
    }

    @Override
    public void onPause() {
        super.onPause();
        Constants.getInstance().pause();
        // Unregistering here stops tag updates while the fragment is not in the foreground.
        // onResume registers the watcher again.
        UnityDataChangeobserver.getInstance().deleteObserver(watcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        Constants.getInstance().resume();
        UnityDataChangeobserver.getInstance().addObserver(watcher);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ((UnityHomeActivity) getActivity()).changeNavigationBarStatus();
        if (mBinding != null && !hidden) {
            tryOn = false;
            WaitingDialogManager.getInstance().show();
            UnityPlayer.UnitySendMessage("vicloth_scene", "loadCostomScense", UnityGlobal.getInstance().getSenceName());
            View playerView;
            ViewGroup.LayoutParams lp;
            playerView = Constants.getInstance().getPlayer().getView();
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            playerView.setLayoutParams(lp);
            if (playerView.getParent() != null) {
                ((ViewGroup) playerView.getParent()).removeAllViews();
            }
            mBinding.unityLayout.removeAllViews();
            mBinding.unityLayout.addView(playerView);
        }
        // Hiding clears all tags so stale ones do not reappear when the fragment is shown again.
        if (mBagBinding != null && hidden) {
            hiddenAllPriceItem();
        }
    }


    @Override
    public void changeBackgroud(View v) {
        // Always sends the same background name, so repeated clicks set the same image.
        UnityPlayer.UnitySendMessage("vicloth_scene", "ChangeBackGroundImage", "beijing_0");
    }

    @Override
    public void doTryOn(View v) {
        // The body offset string is read from preferences by gender. Any gender other than
        // "female" uses the male offset.
        String data = "";
        if (BasicInfoPreference.getInstance(mContext).getGender().equals("female")) {
            data = BasicInfoPreference.getInstance(mContext).getFemaleBodyOffset();
        } else {
            data = BasicInfoPreference.getInstance(mContext).getMaleBodyOffset();
        }
        // With no stored offset, this branch is skipped, so the click only sends the revert
        // command and leaves tryOn false.
        if (!tryOn && !TextUtils.isEmpty(data)) {
            tryOn = true;
            UnityPlayer.UnitySendMessage("model", "FFDBody", data);
        } else {
            tryOn = false;
            UnityPlayer.UnitySendMessage("model", "FFDGoBack", "1");
        }
    }

    @Override
    public void doBack(View v) {
        // Back handling is delegated to the fragment cache manager, which decides what is shown
        // next.
        FragmentCacheManager.getInstance(null).onBackPress();
    }
}
