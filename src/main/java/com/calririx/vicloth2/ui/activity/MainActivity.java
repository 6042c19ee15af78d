/*
 * Runs the main screen: a pager of rendered images for one role, a search box that fills a
 * two-column staggered grid overlay, and buttons that open other activities. On start the role id
 * and gender come from the preference cache, or from defaults picked by the basic-info gender when
 * either is empty. A role can also come from a tapped search result, a hair choice or a new
 * intent. Each of these paths either calls render, which fetches image URLs from the server, or
 * takes the URLs straight from the intent. The URLs land in mViewUrls and the preference caches,
 * and then notifyPageDataChagne rebuilds the pager from that array.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothAppManager;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.component.WaitingDialogManager;
import com.calririx.vicloth2.databinding.ActivityMainBinding;
import com.calririx.vicloth2.domain.RenderAPI;
import com.calririx.vicloth2.domain.ViclothAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.BlurUtils;
import com.calririx.vicloth2.support.utils.Global;
import com.calririx.vicloth2.support.utils.LogUtils;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.ui.dialog.HairChooseDialog;
import com.calririx.vicloth2.ui.dialog.callback.IHairChooseCallback;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.handler.MainAtHandler;
import com.calririx.vicloth2.ui.model.Main;
import com.calririx.vicloth2.view.SpacesItemDecoration;
import com.calririx.vicloth2.view.scale.PhotoDraweeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MainActivity extends ViclothBaseActivity implements MainAtHandler, ItemOnClickHandler {
    private ActivityMainBinding mBinding;
    private Context mContext;
    private Main model;
    /**
     * Holds the query currently being sent, so a repeated send action with the same words is
     * ignored; both search callbacks reset it to empty so the same words can be searched again
     * later.
     */
    private String mLastSearchWords = "";
    private String tmpFormat;
    private MyRecyclerAdapter mAdapter;
    private List<Object> mSearchList = new ArrayList<>();
    /**
     * Never reassigned in this class, so every search asks for page "1" only.
     */
    private String mPage = "1";
    private MyPagerAdapter myPagerAdapter;
    List<ViclothAPI> mVicloth = new ArrayList<>();
    /**
     * Backing array for MyPagerAdapter, replaced as a whole and never edited in place; it starts
     * empty, so the pager shows nothing and printer returns early until a render or intent
     * supplies URLs.
     */
    String[] mViewUrls = new String[0];
    /**
     * Gender and role of the images on screen; printer, link and the hair dialog forward these
     * values, and render saves them to the cache.
     */
    private String picGender;
    private String picRoleId;
    /**
     * Last hairstyle chosen in the dialog; it is handed back to the dialog when it reopens and
     * sent with the next hair render.
     */
    private String mHairId;
    WaitingDialogManager waitingDialogManager;

    View.OnClickListener picOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Builds the intent from the application context held by GlobalContext, so callers need no
     * Activity of their own.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        mContext = this;
        // init must run before any render is scheduled, because the render callback writes to
        // model and myPagerAdapter, which init creates.
        init();
        // Every render below runs inside this manager's show(Runnable), and both render callbacks
        // dismiss it, so the dialog stays up until the request ends.
        waitingDialogManager = new WaitingDialogManager(this);
        picRoleId = UserInfoPreferrence.getInstance(mContext).getRoleIdCache();
        picGender = UserInfoPreferrence.getInstance(mContext).getGenderCache();

        // The cached role is reused only when both role id and gender are non-empty; otherwise
        // firstLogin picks defaults.
        if (!TextUtils.isEmpty(picRoleId) & !TextUtils.isEmpty(picGender)) {
            waitingDialogManager.show(()->{
                render(picRoleId, "");
            });
        } else {
            firstLogin();
        }
    }

    /**
     * Picks a default role id from the basic-info gender: "male" gets one id and any other value
     * gets the other. It then renders that role with no hair id, and it also runs when an intent
     * carries "body_reset".
     */
    private void firstLogin() {
        picGender = BasicInfoPreference.getInstance(mContext).getGender();
        if(picGender.equals("male")){
            picRoleId = "10055";

        }else{
            picRoleId = "20046";
        }
        waitingDialogManager.show(()->{
            render(picRoleId, "");
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so the getIntent calls below read this intent's extras and
        // not those that first launched the activity.
        setIntent(intent);
        if (getIntent().getBooleanExtra("body_reset", false)) {
            firstLogin();
        } else {
            // In this branch the pager shows the URLs from the "url" extra directly, with no
            // render request, and the gender and role id come from the same intent.
            mViewUrls = getIntent().getStringArrayExtra("url");
            picGender = getIntent().getStringExtra("gender");
            picRoleId = getIntent().getStringExtra("roleId");
            // The saved cache is a set, so duplicate URLs and their order are dropped there, while
            // mViewUrls keeps both for display.
            HashSet<String> cache = new HashSet<>();
            for (int i = 0; i < mViewUrls.length; i++) {
                cache.add(mViewUrls[i]);
            }
            UserInfoPreferrence.getInstance(mContext).setUrlCache(cache);
            UserInfoPreferrence.getInstance(mContext).setGenderCache(picGender);
            UserInfoPreferrence.getInstance(mContext).setRoleIdCache(picRoleId);
            notifyPageDataChagne();
        }
    }



    private void init() {
        tmpFormat = getString(R.string.tmp_format);
        model = new Main();
        model.searchKey.set("");
        model.show.set(false);
        mBinding.setHandler(this);
        mBinding.setModel(model);
        // Fires on the IME send action or a hardware Enter key; event is null for plain IME
        // actions, which is why it is checked before reading its key code.
        mBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String query = model.searchKey.get();
                    LogUtils.d(query);
                    // Empty text or the words already in flight return false and leave the
                    // editor's default handling in place. Example: sending "coat" twice quickly
                    // issues one request, and once that request ends a third "coat" searches
                    // again.
                    if (!TextUtils.isEmpty(query) && !mLastSearchWords.equals(query)) {
                        mLastSearchWords = query;
                        getSearchData(query);
                        return true;
                    }
                }
                return false;
            }
        });
        // The adapter shares the mSearchList instance, so getSearchData has to clear and refill
        // that same list rather than assign a new one.
        mAdapter = new MyRecyclerAdapter(this, mSearchList, R.layout.item_vicloth_fresco);
        mBinding.searchLayout.searchRecycler.setAdapter(mAdapter);
        // Two columns, stacked vertically, for items of uneven height.
        mBinding.searchLayout.searchRecycler.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        mBinding.searchLayout.searchRecycler.addItemDecoration(decoration);
        myPagerAdapter = new MyPagerAdapter();
        mBinding.viewPager.setAdapter(myPagerAdapter);
        // The indicator is bound only after the pager has its adapter; notifyPageDataChagne
        // repeats this binding on every refresh.
        mBinding.indicator.setViewPager(mBinding.viewPager);
    }

    private void getSearchData(String tag) {
        RetrofitSingleton.getJsonInstance().search(tag, mPage)
                .subscribe(searchAPIs -> {
                    // Each result replaces the whole list, so the grid only ever shows the latest
                    // page.
                    mSearchList.clear();
                    mSearchList.addAll(searchAPIs);
                    // Showing the overlay through model.show also arms onBackPressed to hide it.
                    model.show.set(true);
                    mAdapter.notifyDataSetChanged();
                    mLastSearchWords = "";
                    //此处添加模糊背景
                    BlurUtils.blur(mBinding.root, mBinding.searchLayout.searchRoot, 8f, 0.2f);
                    mBinding.root.setDrawingCacheEnabled(false);
                }, (Throwable throwable) -> {
                    mLastSearchWords = "";
                    // On failure nothing in the list or overlay changes; only the reset key and
                    // the error handler run.
                    NetWorkErrorManager.managerEror(throwable,mContext);
                });
    }

    @Override
    public void onBackPressed() {
        // Back first hides the search overlay; only when it is already hidden does it close every
        // activity through ViclothAppManager instead of the default finish.
        if (model.show.get()) {
            model.show.set(false);
        } else {
            ViclothAppManager.getInstance().killAllActivity();
        }
    }

    @Override
    public void cloth(View v) {
        // A blurred snapshot of the current screen is sent to SortActivity as a Bitmap extra, and
        // the drawing cache is turned off right after the snapshot.
        Bitmap bitmap = BlurUtils.blur(mBinding.root, 8f, 0.2f);
        mBinding.root.setDrawingCacheEnabled(false);
        Intent intent = SortActivity.newIntent();
        intent.putExtra("bitmap", bitmap);
        startActivity(intent);
    }

    @Override
    public void pumkin(View v) {
        startActivity(PumkinActivity.newIntent());
    }

    @Override
    public void collect(View v) {
    }

    @Override
    public void printer(View v) {
        if (mViewUrls.length == 0) {   // 还没有渲染图
            return;
        }
        // The pager's count equals mViewUrls.length, so the current item is always a valid index
        // here.
        int pos = mBinding.viewPager.getCurrentItem();
        // the motion id is the sixth "_"-separated field of the image file name
        String[] splite = mViewUrls[pos].split("//");
        String motion = splite[splite.length - 1].split("_")[5];
        Intent intent = PrinterActivity.newIntent();
        intent.putExtra("roleId", picRoleId);
        intent.putExtra("gender", picGender);
        intent.putExtra("motion", motion);
        startActivity(intent);
    }

    @Override
    public void share(View v) {
    }

    @Override
    public void link(View v) {
        // Opens ViclothShowActivity for the role and gender on screen.
        Intent intent = ViclothShowActivity.newIntent();
        intent.putExtra("gender", picGender);
        intent.putExtra("roleId", picRoleId);
        startActivity(intent);
    }

    @Override
    public void magic(View v) {
        doRandom();
    }

    private void doMagic() {
    }

    /**
     * Receives the dialog's choice: an empty hair id is ignored, and any other id is stored and
     * rendered for the current role.
     */
    IHairChooseCallback hairChooseCallback = new IHairChooseCallback() {
        @Override
        public void OnHairSelect(String hairId) {
            if (!TextUtils.isEmpty(hairId)) {
                mHairId = hairId;
                waitingDialogManager.show(()->{
                    render(picRoleId, mHairId);
                });
            }
        }
    };

    private void showHairDialog() {
        // The dialog receives the current gender and the last chosen hair id.
        HairChooseDialog dialog = new HairChooseDialog(MainActivity.this, picGender, hairChooseCallback, mHairId);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        // With RIGHT gravity, lp.x counts inward from the right edge, so the dialog sits 20dp from
        // that edge and is centered vertically.
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = PxUtils.Dp2Px(mContext, 20);
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    @Override
    public void scan(View v) {
        startActivity(QRCodeActivity.newIntent());
    }

    @Override
    public void hair(View v) {
        showHairDialog();
    }

    private void doRandom() {
        waitingDialogManager.show(new Runnable() {
            @Override
            public void run() {
                doMagic();
            }
        });
    }

    /**
     * Sends the stored uuid with the role and hair ids. Only a status code of "200" changes the
     * screen; any other status, or an error, just dismisses the dialog and leaves the current
     * images in place.
     */
    private void render(String roledId, String hairId) {
        RetrofitSingleton.getJsonInstance()
                .renderByPose(UserInfoPreferrence.getInstance(mContext).getUuid(), roledId, hairId)
                .subscribe((RenderAPI renderAPI) -> {
                    waitingDialogManager.dismiss();
                    if (renderAPI.getStatusCode().equals("200")) {
                        // Hides the search overlay, since a tap on a search result leads here.
                        model.show.set(false);
                        // The display array keeps the server's order, and the set is only for the
                        // cache.
                        String[] urls = new String[renderAPI.getUrl().size()];
                        HashSet<String> cache = new HashSet<>();
                        for (int i = 0; i < renderAPI.getUrl().size(); i++) {
                            cache.add(renderAPI.getUrl().get(i));
                            urls[i] = renderAPI.getUrl().get(i);
                        }
                        mViewUrls = urls;
                        UserInfoPreferrence.getInstance(mContext).setUrlCache(cache);
                        UserInfoPreferrence.getInstance(mContext).setGenderCache(picGender);
                        // Caches the role id that was rendered (the argument) together with
                        // picGender as it stands when the response arrives.
                        UserInfoPreferrence.getInstance(mContext).setRoleIdCache(roledId);
                        notifyPageDataChagne();
                    }
                }, (Throwable t) -> {
                    waitingDialogManager.dismiss();
                    NetWorkErrorManager.managerEror(t, mContext);
                });
    }

    @Override
    public void doItemClick(View v) {
        // The clicked view carries its ViclothAPI item as its tag; an item whose enable value is
        // "0" after trimming does nothing.
        ViclothAPI tag = (ViclothAPI) v.getTag();
        if (!tag.getEnable().trim().equals("0")) {
            String roleId = tag.getRoleId();
            // Moves back to the first page, and updates role and gender before the render starts,
            // so printer and link use the new role at once.
            mBinding.viewPager.setCurrentItem(0);
            picGender = tag.getGender();
            picRoleId = tag.getRoleId();
            waitingDialogManager.show(() -> {
                render(roleId, "");
            });
        }

    }

    /**
     * Binds each search result into item_vicloth_fresco with this activity as the handler, so item
     * clicks reach doItemClick.
     */
    class MyRecyclerAdapter extends BaseRecyclerViewAdapter {
        public MyRecyclerAdapter(Context context, List<Object> dataList, int layoutResId) {
            super(context, dataList, layoutResId);
        }

        @Override
        public int getDataVariable(Object dataModel, int position) {

            // Returns the same variable id for every item, whatever the model or position.
            return 3;
        }

        @Override
        public int getHandlerBR() {
            return 6;
        }

        @Override
        public Object getHandler() {
            return MainActivity.this;
        }
    }

    /**
     * Resets to page 0 so a new image set opens at its first image. Page listeners are cleared
     * before the indicator binds again, so only the listeners from this binding remain. The
     * adapter then rebuilds its pages from mViewUrls.
     */
    private void notifyPageDataChagne() {
        if (mBinding.viewPager.getCurrentItem() != 0) {
            mBinding.viewPager.setCurrentItem(0);
        }
        mBinding.viewPager.clearOnPageChangeListeners();
        mBinding.indicator.setViewPager(mBinding.viewPager);
        myPagerAdapter.notifyDataSetChanged();
    }

    class MyPagerAdapter extends PagerAdapter {


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page on
            // notifyDataSetChanged, which is needed because mViewUrls is swapped out as a whole.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mViewUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new zoomable drawee that loads the URL at its position through
            // Fresco.
            final PhotoDraweeView photoDraweeView = new PhotoDraweeView(container.getContext());
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
            controller.setUri(Uri.parse(mViewUrls[position]));
            controller.setOldController(photoDraweeView.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                    super.onFinalImageSet(id, imageInfo, animatable);
                    // A null ImageInfo leaves the view at its current size.
                    if (imageInfo == null) {
                        return;
                    }
                    // Gives the zoomable view the decoded width and height so its scaling matches
                    // the image.
                    photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                }
            });
            photoDraweeView.setController(controller.build());
            // If addView throws, the error is only logged and the view is still returned as the
            // page key.
            try {
                container.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return photoDraweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are keyed by their own view (see isViewFromObject), so the key object is the
            // view to remove.
            container.removeView((View) object);
        }
    }

    private void getWeather(String city) {
        RetrofitSingleton.getJsonInstance().weather(city, "YOUR_WEATHER_API_KEY")
                .subscribe(weatherAPI -> {
                    if (weatherAPI.getHeWeather5().get(0).status.equals("ok")) {
                        model.tmp.set(String.format(tmpFormat, weatherAPI.getHeWeather5().get(0).now.cond.txt
                                , weatherAPI.getHeWeather5().get(0).now.tmp));
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (Global.sRefresh) {
            Global.sRefresh = false;
        }
    }
}
