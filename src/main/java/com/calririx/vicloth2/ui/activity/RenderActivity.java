/*
 * Shows rendered images of the user's model as swipeable pages and lets the user re-render with
 * another hairstyle. onCreate reads roleId, motionId, hairId and gender from the launching intent,
 * sets up the pager, then requests the render with the stored user uuid, the role id and the hair
 * id. A successful response replaces mViewUrls, the list the adapter pages over, and the hair
 * dialog's callback stores the new id and requests again. The motion dialog's callback only stores
 * the chosen id. Button clicks arrive through data binding once setHander registers this activity.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityRenderBinding;
import com.calririx.vicloth2.domain.RenderAPI;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.ui.dialog.HairChooseDialog;
import com.calririx.vicloth2.ui.dialog.MontionChooseDialog;
import com.calririx.vicloth2.ui.dialog.callback.IHairChooseCallback;
import com.calririx.vicloth2.ui.dialog.callback.IMontionChooseCallback;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.handler.RenderAtHander;
import com.calririx.vicloth2.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/*
渲染形象展示图
*/

public class RenderActivity extends ViclothBaseActivity implements RenderAtHander, ItemOnClickHandler, ViewPager.OnPageChangeListener {

    ActivityRenderBinding mBinding;

    private MyPagerAdapter myPagerAdapter;

    private String mRoleId;  //模型id
    private String mGender;
    private String mMontionId;   //运动id
    private String mHairId;  //装扮头发

    private Context mContext;

    /**
     * Image URLs backing the pager; held as Object and cast to String in instantiateItem, so only
     * strings may be added.
     */
    List<Object> mViewUrls = new ArrayList<>();

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), RenderActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_render);
        // Any extra missing from the intent leaves its field null; these values feed the render
        // request and both dialogs.
        mRoleId = getIntent().getStringExtra("roleId");
        mMontionId = getIntent().getStringExtra("motionId");
        mHairId = getIntent().getStringExtra("hairId");
        mGender = getIntent().getStringExtra("gender");
        mContext = this;
        initView();
        getNetworkData();
    }


    private void initView() {
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myPagerAdapter = new MyPagerAdapter();
        // The adapter is attached before getNetworkData so the response has something to notify;
        // until then it reports zero pages.
        mBinding.viewPager.setAdapter(myPagerAdapter);
        // Registers this activity as the layout's handler for the doHairClick, do3DPrinter, doBack
        // and other click methods.
        mBinding.setHander(this);
    }


    private void getNetworkData() {
        // Sends uuid, role id and hair id; the motion id is not part of this request.
        RetrofitSingleton.getJsonInstance().renderByPose(UserInfoPreferrence.getInstance(mContext).getUuid(), mRoleId, mHairId).subscribe(new Consumer<RenderAPI>() {
            @Override
            public void accept(RenderAPI renderAPI) {
                // Only a "200" status code replaces the URLs; any other status keeps the previous
                // pages, though the adapter is still notified.
                if (renderAPI.getStatusCode().equals("200")) {
                    mViewUrls.clear();
                    mViewUrls.addAll(renderAPI.getUrl());
                }
                myPagerAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                // Errors go to the shared network error handler and the pages shown stay as they
                // were.
                NetWorkErrorManager.managerEror(t,mContext);
            }
        });
    }

    IHairChooseCallback hairChooseCallback = new IHairChooseCallback() {
        @Override
        public void OnHairSelect(String hairId) {
            // An empty or null id from the dialog is ignored, so no request is sent.
            if (!TextUtils.isEmpty(hairId)) {
                mHairId = hairId;
                getNetworkData();
            }
        }
    };


    /**
     * The dialog gets the current gender and hair id; its window is anchored bottom-centre and
     * lifted 80 dp by setting y, which under BOTTOM gravity is an offset up from the bottom edge.
     */
    private void showHairDialog() {
        final HairChooseDialog dialog = new HairChooseDialog(this, mGender,
                hairChooseCallback, mHairId);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = PxUtils.Dp2Px(mContext, 80);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    IMontionChooseCallback mMontionCallback = new IMontionChooseCallback() {
        @Override
        public void onMontionSelected(String montionId) {
            mMontionId = montionId;
        }
    };

    /**
     * Same window placement as the hair dialog; this one receives the hair and role ids and
     * reports back through mMontionCallback.
     */
    private void showMontionDialog() {
        final MontionChooseDialog dialog = new MontionChooseDialog(this,
                mHairId, mRoleId, mMontionCallback);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = PxUtils.Dp2Px(mContext, 80);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void doHairClick(View v) {
        showHairDialog();
    }

    @Override
    public void do3DPrinter(View v) {
        // The 3D printer button opens the motion chooser.
        showMontionDialog();
    }

    @Override
    public void doShopping(View v) {

    }

    @Override
    public void doShare(View v) {

    }

    @Override
    public void doBack(View v) {
        onBackPressed();
    }

    @Override
    public void doItemClick(View v) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /*
        ViewPager adapter
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mViewUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the inflated view that instantiateItem returns, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and then added by hand, so the pager holds one view
            // per position until destroyItem removes it.
            View view = LayoutInflater.from(mContext).inflate(R.layout.vicloth_show_item, container, false);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.show);
            simpleDraweeView.setImageURI((String) mViewUrls.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
