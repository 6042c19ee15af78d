/*
 * Shows one role's detail screen. The server detail call, keyed by the "roleId" extra and the
 * login state, fills mVicloth, which feeds the image ViewPager, the "page / total" footer and the
 * full-screen viewer. It also sets the collected flag and mSubject. Only after that call succeeds
 * does getSubjectData load same-subject items into mOthers for a two-column staggered grid.
 * Tapping a grid item shows a WaitingDialog whose task renders that role and opens MainActivity
 * with the resulting image URLs. onCreate must run initData, then initView, then getNetWorkData,
 * because each step uses fields the previous one sets.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityViclothShowBinding;
import com.calririx.vicloth2.domain.RenderAPI;
import com.calririx.vicloth2.domain.ResponseAPI;
import com.calririx.vicloth2.domain.ViclothAPI;
import com.calririx.vicloth2.domain.ViclothDatailAPI;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.FrescoUtils;
import com.calririx.vicloth2.ui.dialog.WaitingDialog;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.handler.ViclothShowAtHandler;
import com.calririx.vicloth2.ui.login.LoginActivity;
import com.calririx.vicloth2.ui.model.ViclothShow;
import com.calririx.vicloth2.view.SpacesItemDecoration;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ViclothShowActivity extends ViclothBaseActivity implements ViclothShowAtHandler,ViewPager.OnPageChangeListener,ItemOnClickHandler{
    private  String mFooterFormat;
    ActivityViclothShowBinding mBinding;
    private String mRoleId;
    private String mGender;
    private String mSubject;
    private ViclothShow mModel;
    private Context mContext;
    private MyPagerAdapter myPagerAdapter;
    List<ViclothAPI> mVicloth = new ArrayList<>();
    List<Object> mOthers = new ArrayList<>();

    private MyRecyclerAdapter mRecyclerAdapter;
    private String selectGender;
    private String selectRoleId;
    private String mColor;
    private String mHairId;
    private String mMontionId;

    private UserInfoPreferrence mUsrInfoPre;

    /**
     * The returned intent carries no extras; callers must add "roleId" and "gender" before
     * starting it, since initData reads both.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(),ViclothShowActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_vicloth_show);
        initData();
        initView();
        getNetWorkData();
    }

    private void initData() {
        mFooterFormat = getString(R.string.page_footers);
        mRoleId = getIntent().getStringExtra("roleId");
        mGender = getIntent().getStringExtra("gender");
        mModel = new ViclothShow();
        // The caller must supply a gender extra; any value other than "male" is treated as female.
        if(mGender.equals("male")){
            mModel.female.set(false);
        }else {
            mModel.female.set(true);
        }
        mModel.collected.set(false);
        mModel.wait.set(true);
        mContext = this;
        mBinding.setHandler(this);
        mBinding.setModel(mModel);
        mUsrInfoPre = UserInfoPreferrence.getInstance(GlobalContext.getInstance());
    }

    /**
     * Both adapters are bound to the lists created at field initialisation, so later loads must
     * mutate mVicloth and mOthers in place rather than replace them.
     */
    private void initView() {
        myPagerAdapter = new MyPagerAdapter();
        mBinding.viewPager.setAdapter(myPagerAdapter);
        mBinding.viewPager.setOnPageChangeListener(this);
        mRecyclerAdapter = new MyRecyclerAdapter(mContext,mOthers, R.layout.item_vicloth_fresco);
        mBinding.recycler.setAdapter(mRecyclerAdapter);
        // Two columns laid out vertically, with the 16 spacing value applied between cells by
        // SpacesItemDecoration.
        mBinding.recycler.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        mBinding.recycler.addItemDecoration(decoration);
    }

    private void getSubjectData() {
        RetrofitSingleton.getJsonInstance().viclothSubject(mSubject).subscribe((List<ViclothAPI>  viclothAPIs) -> {
            // The grid's contents are replaced, not appended, each time subject data arrives.
            mOthers.clear();
            mOthers.addAll(viclothAPIs);
            mRecyclerAdapter.notifyDataSetChanged();
        }, throwable -> NetWorkErrorManager.managerEror(throwable, mContext));
    }

    /**
     * Logged-out users are sent with isLogin "no" and the literal string "null" as uuid.
     */
    private void getNetWorkData(){
        String isLogin;
        String uuid;
        if(mUsrInfoPre.getLoginInfo()){
            isLogin = "yes";
            uuid = mUsrInfoPre.getUuid();
        }else {
            isLogin = "no";
            uuid = "null";
        }
        RetrofitSingleton.getJsonInstance().viclothDatail(mRoleId,uuid,isLogin).map(new Function<ViclothDatailAPI, Boolean>() {

            @Override
            public Boolean apply(@NonNull ViclothDatailAPI viclothDatailAPI) throws Exception {
                // The map step refills mVicloth and records the subject, then reduces the response
                // to the collected flag for the subscriber.
                mVicloth.clear();
                mVicloth.addAll(viclothDatailAPI.getVicloth());
                // Requires at least one entry in the response; the subject and the title both come
                // from the first item.
                mSubject = viclothDatailAPI.getVicloth().get(0).getSubject();
                // Only the exact string "yes" counts as collected.
                return viclothDatailAPI.getCollected().equals("yes");
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // The pager is refreshed here because the list was already replaced in the map
                // step.
                myPagerAdapter.notifyDataSetChanged();
                mModel.collected.set(aBoolean);
                mModel.wait.set(false);
                mModel.title.set(mVicloth.get(0).getRole());
                // Starts the counter on the first page, e.g. with 5 images the format receives "1"
                // and "5".
                mModel.footer.set(String.format(mFooterFormat,"1",String.valueOf(mVicloth.size())));
                // Chained here because mSubject is only known once the detail response has been
                // read.
                getSubjectData();
            }
        }, throwable -> {
            // Clears the waiting state on failure too, so the loading indicator does not stay up.
            mModel.wait.set(false);
            NetWorkErrorManager.managerEror(throwable, mContext);
        });
    }

    @Override
    public void doBack(View view) {
        onBackPressed();
    }

    @Override
    public void doTryOnClick(View view) {
        Toast.makeText(mContext,R.string.not_avaliable,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void doShare(View view) {

    }

    @Override
    public void doCollect(View view) {
        // Logged-out users are sent to login and no request is made.
        if(mUsrInfoPre.getLoginInfo()){
            String cmd;
            if(mModel.collected.get()){
                cmd = "delete";
            }else {
                cmd = "add";
            }
            // The flag is flipped before the request so the UI responds at once; both failure
            // paths below undo it.
            mModel.collected.set(!mModel.collected.get());
            RetrofitSingleton.getJsonInstance().collect(cmd,mRoleId,mUsrInfoPre.getUuid()).subscribe(new Consumer<ResponseAPI>() {
                @Override
                public void accept(ResponseAPI succesAPI) throws Exception {
                    if (!"200".equals(succesAPI.getStatusCode())) {   // 服务器没有改: 恢复原来的状态
                        // A "delete" command means the item was collected before, so the flag goes
                        // back to true; for "add" it goes back to false.
                        mModel.collected.set(cmd.equals("delete"));
                        Toast.makeText(mContext, R.string.collect_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            }, throwable -> {
                // Same rollback as a non-200 reply, applied when the request itself fails.
                mModel.collected.set(cmd.equals("delete"));
                NetWorkErrorManager.managerEror(throwable, mContext);
            });
        }else {
            jump2LoginActivity();
        }


    }

    private void jump2LoginActivity() {
        startActivity(LoginActivity.newIntent());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so selecting index 2 of 5 images shows "3" of "5".
        mModel.footer.set(String.format(mFooterFormat,String.valueOf(position+1),String.valueOf(mVicloth.size())));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class MyPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // The page count follows mVicloth, so it is 0 until the detail request succeeds.
            return mVicloth.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.vicloth_show_item,container,false);
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.show);
            // Each page loads its image through FrescoUtils.showThumb with the sizes 300 and 400.
            FrescoUtils.showThumb(simpleDraweeView,mVicloth.get(position).getUrl(),300,400);
            simpleDraweeView.setOnClickListener(onItemClick);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem; the key object is that same view.
            container.removeView((View) object);
        }
    }

    /**
     * Shared by every pager image; it sends the whole URL list to DragImageActivity, not just the
     * tapped page's URL.
     */
    View.OnClickListener onItemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = DragImageActivity.newIntent();
            String[] urls = new String[mVicloth.size()];
            for(int i=0;i< mVicloth.size();i++){
                urls[i] = mVicloth.get(i).getUrl();
            }
            intent.putExtra("url",urls);
            startActivity(intent);
        }
    };

    /**
     * Rows are bound from mOthers with the item_vicloth_fresco layout; this activity is the
     * handler, so grid taps reach doItemClick.
     */
    class MyRecyclerAdapter extends BaseRecyclerViewAdapter{

        public MyRecyclerAdapter(Context context, List<Object> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public int getDataVariable(Object o, int position) {
            return 3;
        }

        @Override
        public int getHandlerBR() {
            return 6;
        }

        @Override
        public Object getHandler() {
            // Returning the activity lets item layouts call back into ItemOnClickHandler.
            return ViclothShowActivity.this;
        }
    }

    @Override
    public void doItemClick(View v) {
        // The cast assumes the tapped view's tag holds a ViclothAPI.
        ViclothAPI tag = (ViclothAPI) v.getTag();
        final String roleId = tag.getRoleId();
        // Role and gender are kept in fields because render receives only the role id, yet
        // MainActivity needs both.
        selectRoleId = tag.getRoleId();
        selectGender = tag.getGender();
        // The dialog's Runnable renders the tapped role with an empty hair id.
        dialog = new WaitingDialog(mContext, new Runnable() {
            @Override
            public void run() {
                render(roleId,"");
            }
        },R.string.render_wait_hint);

        // Showing is posted through the handler's message queue with what = 1 rather than calling
        // dialog.show() directly.
        Message msg = Message.obtain();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Created per tap in doItemClick and dismissed by render's callbacks, so render relies on it
     * being set first.
     */
    WaitingDialog dialog;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 1 is the only message code handled; other codes are ignored.
                case 1:
                    dialog.show();
                    break;
            }
        }
    };
    private void render(String roledId,String hairId) {
        RetrofitSingleton.getJsonInstance()
                .renderByPose(
                        UserInfoPreferrence.getInstance(mContext).getUuid(),
                        roledId,
                        hairId
                ).subscribe(new Consumer<RenderAPI>() {
            @Override
            public void accept(RenderAPI renderAPI) throws Exception {
                // The dialog is dismissed before the status check, so a non-200 reply closes it
                // with no further feedback.
                dialog.dismiss();
                // MainActivity opens only on status "200", receiving the rendered URLs plus the
                // role and gender chosen at tap time.
                if (renderAPI.getStatusCode().equals("200")) {
                    String[] urls = new String[renderAPI.getUrl().size()];
                    for (int i = 0; i < renderAPI.getUrl().size(); i++) {
                        urls[i] = renderAPI.getUrl().get(i);
                    }
                    Intent intent = MainActivity.newIntent();
                    intent.putExtra("url", urls);
                    intent.putExtra("gender", selectGender);
                    intent.putExtra("roleId", selectRoleId);
                    startActivity(intent);
                }
            }
        }, throwable -> {
            // Dismisses the dialog on error too, before reporting the failure.
            dialog.dismiss();
            NetWorkErrorManager.managerEror(throwable, mContext);
        });
    }
}
