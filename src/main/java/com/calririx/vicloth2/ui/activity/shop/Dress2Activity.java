/*
 * Shows a try-on screen for one shop garment: it fetches the garment's dress data, its detail
 * entries and other garments of the same brand, downloads any missing hair and body assets, then
 * composes try-on images off the main thread and shows them in a pager at the top of a sectioned
 * list. Control runs initDate, then the dress response, loadHair, doDress (download and unzip the
 * body zip when its first file is absent), merge, and one buildMergeFlowabls call per page; each
 * result is stored in mDressViewUrls, and a delayed handler message refreshes the pager.
 * mDressAPI, mCurrentSize, mPageCount, mPagePos and mDressViewUrls are shared between the network
 * callbacks, the adapters and the click handlers. Tapping a size or a suggested garment restarts
 * the same chain with new input.
 */
package com.calririx.vicloth2.ui.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewHolder;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.FileDownloadRetrofit;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.component.WaitingDialogManager;
import com.calririx.vicloth2.databinding.ActivityDress2Binding;
import com.calririx.vicloth2.databinding.ItemDressBinding;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.domain.DressAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.BitmapUtils;
import com.calririx.vicloth2.support.utils.DressUtil;
import com.calririx.vicloth2.support.utils.Global;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.support.utils.ZipUtils;
import com.calririx.vicloth2.ui.activity.PrinterActivity;
import com.calririx.vicloth2.ui.dialog.HairChooseDialog;
import com.calririx.vicloth2.ui.dialog.TaobaoDetailDialog;
import com.calririx.vicloth2.ui.dialog.callback.IHairChooseCallback;
import com.calririx.vicloth2.ui.dialog.callback.ITaoBaoDetailCallback;
import com.calririx.vicloth2.ui.handler.DressAtHandler;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.model.bo.Dress;
import com.calririx.vicloth2.view.scale.PhotoDraweeView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The layout binding gets this activity as its handler, so view clicks in the layout reach doBack,
 * loginBrand, doCollect, doShare, doShopping and hair.
 */
public class Dress2Activity extends ViclothBaseActivity implements DressAtHandler {

    /**
     * Key of the ClothAPI parcelable that onCreate reads. newIntent does not add it, so the caller
     * must put it on the intent.
     */
    private static final String CLOTH_KEY = "cloth";
    /**
     * Positional format whose first character is the currency sign; updatePrice shrinks exactly
     * that character with a span over the range 0 to 1.
     */
    private static String sPriceFormat = "￥%1$s";
    private Context mContext;
    private ActivityDress2Binding mBinding;
    private ClothAPI mCloth;
    private MyPagerAdapter mPagerAdapter;
    private String mGender;
    private String mHairId;
    /**
     * Shared by reference with detailAdapter, so responses clear and refill it in place instead of
     * replacing it.
     */
    private List<Object> detailList;
    /**
     * Shared by reference with suggetAdapter; filled only by the brand request in initDate.
     */
    private List<Object> suggetList;
    /**
     * Holds the sizes from min to max inclusive; updateSzie rebuilds it each time before it
     * creates the size buttons.
     */
    private List<Integer> sizeList;
    /**
     * Number of pager pages. onCreate sets it to the initial slot count and merge resets it; it
     * never exceeds mDressViewUrls.length.
     */
    private int mPageCount = 0;
    private DressAPI mDressAPI;
    /**
     * Size index currently dressed. It picks the body directory in doDress and is matched against
     * the zip URL in sizeHandler.
     */
    private int mCurrentSize = 0;
    private String mHairRoot;
    /**
     * Written by doDress and read later inside its asynchronous download callback, so a second
     * doDress that starts before the first download ends overwrites it.
     */
    private String bodyPath;
    /**
     * Last page selected in the pager. onBindViewHolder restores it, doShare reads it, and a
     * suggestion click resets it to 0.
     */
    private int mPagePos = 0;
    private String mBestSizeFormat;
    /**
     * Shown before each dress cycle and dismissed on each terminal path: the end of a composition,
     * a non-200 status, an unzip failure or a network error.
     */
    WaitingDialogManager waitingDialogManager;

    /**
     * The pager adapter returns POSITION_NONE, so this notify recreates every page. The indicator
     * is then reset to the stored page.
     */
    private void notifyPageDataChange() {
        mPagerAdapter.notifyDataSetChanged();
        dressAdapter.updateIndicator();
    }

    /**
     * Built on the application context with no extras. onCreate takes mCloth from CLOTH_KEY, and
     * initDate uses it right away.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), Dress2Activity.class);
    }

    /**
     * The button tag holds the integer that buildSizeView stored. String.replace swaps every
     * occurrence of the current size's translated token in the zip URL for the new size's token.
     * For example, moving from size 1 to size 3 turns each token of size 1 into the token of size
     * 3. If the token is not in the URL, the URL stays the same.
     */
    private View.OnClickListener sizeHandler = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer size = (Integer) v.getTag();
            String zipUrl = mDressAPI.getZipUrl();
            String newUrl = zipUrl.replace(DressUtil.getInstance().translateSize(mCurrentSize), DressUtil.getInstance().translateSize(size));
            mDressAPI.setZipUrl(newUrl);
            // This must be set before updateSzie, because buildSizeView marks the button equal to
            // mCurrentSize as selected.
            mCurrentSize = size;
            dressAdapter.updateSzie(mDressAPI.getMin(), mDressAPI.getMax(), mDressAPI.getFit());
            waitingDialogManager.show();
            // doDress looks up the body directory for the new size and downloads the rewritten zip
            // only when that directory lacks the first body file.
            doDress();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before initView, which attaches the layout manager and adapters
        // to its recycler.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dress2);
        mBinding.setHandler(this);
        mContext = this;
        mCloth = getIntent().getParcelableExtra(CLOTH_KEY);
        mHairId = BasicInfoPreference.getInstance(mContext).getHairId();
        mGender = BasicInfoPreference.getInstance(mContext).getGender();
        mHairRoot = DressUtil.getInstance().getHairRoot();
        // Four empty slots give the pager four blank pages until merge runs. merge grows the array
        // when a garment needs more pages.
        mDressViewUrls = new String[4];
        mPageCount = mDressViewUrls.length;
        waitingDialogManager = new WaitingDialogManager(this);
        mBestSizeFormat = getString(R.string.best_size);
        // initView must run before initDate, because the response callbacks touch dressAdapter,
        // detailAdapter and the two lists it creates.
        initView();
        initDate();
    }

    /**
     * Sends three independent requests: dress data, detail entries and same-brand suggestions.
     * Only the dress request drives the waiting dialog.
     */
    private void initDate() {
        waitingDialogManager.show();
        RetrofitSingleton.getJsonInstance().dress(mCloth.getClothId(), UserInfoPreferrence.getInstance(mContext).getUuid())
                .subscribe(dressAPI -> {
                    // The status code is compared as the string "200". Any other status dismisses
                    // the dialog and shows a toast, and no dress data is stored.
                    if (dressAPI.getStatusCode().equals("200")) {
                        mDressAPI = dressAPI;
                        // Dressing always starts at the smallest available size.
                        mCurrentSize = mDressAPI.getMin();
                        dressAdapter.updateSzie(dressAPI.getMin(), dressAPI.getMax(), dressAPI.getFit());
                        // The chain continues in loadHair. The dialog stays open until a
                        // composition finishes or an error path dismisses it.
                        loadHair();
                    } else {
                        waitingDialogManager.dismiss();
                        Toast.makeText(mContext, "没有可以试穿的尺码", Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    waitingDialogManager.dismiss();
                    NetWorkErrorManager.managerEror(throwable, mContext);
                });

        RetrofitSingleton.getJsonInstance().shopClothDetail(mCloth.getClothId())
                .subscribe(clothAPIs -> {
                    // A null list leaves the earlier detail entries on screen.
                    if (clothAPIs != null) {
                        detailList.clear();
                        detailList.addAll(clothAPIs);
                        detailAdapter.notifyDataSetChanged();
                    }
                }, throwable -> NetWorkErrorManager.managerEror(throwable, mContext));
        // Suggestions are looked up by brand id. On failure the stack trace is printed and the
        // user gets no message.
        RetrofitSingleton.getJsonInstance().loadShopClothByBrand(mCloth.getBrandId())
                .subscribe(clothAPIs -> {
                    if (clothAPIs != null) {
                        suggetList.clear();
                        suggetList.addAll(clothAPIs);
                        suggetAdapter.notifyDataSetChanged();
                    }
                }, throwable -> throwable.printStackTrace());

    }

    /**
     * Walks the body files and skips each one whose name ends in "quan_5.png". For the rest, the
     * fourth underscore-separated part of the name is the hair key: "a_b_c_d_e.png" gives "d", and
     * names with fewer than four parts throw. When checkHairExit returns true, the name it wrote
     * into the buffer is downloaded first. Either way doDress runs once for every non-skipped
     * file.
     */
    private void loadHair() {
        for (String file : mDressAPI.getBody()) {
            if (file.endsWith("quan_5.png")) {
                continue;
            }
            // A new buffer for each file keeps one file's hair name from being appended to the
            // next.
            StringBuffer buffer = new StringBuffer();
            if (DressUtil.getInstance().checkHairExit(buffer, file.split("_")[3], mGender, mHairId, 1)) {
                loadHair(buffer.toString());
            } else {
                doDress();
            }
        }
    }

    /**
     * Downloads the path "/Hair/" plus the name and writes it under mHairRoot with that same name.
     * Success and failure both go on to doDress, so a missing hair never stops the dressing.
     */
    private void loadHair(final String hairname) {
        FileDownloadRetrofit.getInstance().downloadFile("/Hair/" + hairname)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.body() != null) {
                            ZipUtils.writeResponseBodyToDisk(response.body().byteStream(), mHairRoot, hairname);
                        }
                        doDress();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        doDress();
                    }
                });
    }

    /**
     * The first body file inside the size directory marks whether that size's zip has already been
     * unpacked. If it is missing, the zip is downloaded, saved into the directory under its zip
     * name, unzipped in place, and only then merged. An empty body list throws at get(0).
     */
    private void doDress() {
        bodyPath = DressUtil.getInstance().getBodyPath(mCurrentSize);
        File file = new File(bodyPath, mDressAPI.getBody().get(0));
        if (!file.exists()) {
            FileDownloadRetrofit.getInstance().downloadFile(mDressAPI.getZipUrl())
                    .enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.body() != null) {
                                // This returns the path of the written zip, and unZipFolder
                                // expands it into the same body directory.
                                String path = ZipUtils.writeResponseBodyToDisk(response.body().byteStream(), bodyPath, mDressAPI.getZipName());
                                try {
                                    ZipUtils.unZipFolder(path, bodyPath);
                                    // merge runs only after unzipping succeeds. Any exception
                                    // shows the dress-failed toast and closes the dialog.
                                    merge();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    waitingDialogManager.dismiss();
                                    Toast.makeText(mContext, R.string.dress_failed, Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                // A response with no body closes the dialog without a message, and
                                // nothing is merged.
                                waitingDialogManager.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            waitingDialogManager.dismiss();
                            NetWorkErrorManager.managerEror(t, mContext);
                        }
                    });
        } else {
            merge();
        }

    }

    /**
     * Counts the body files that do not end in "quan_5.png" and uses that count as the page count,
     * with a minimum of one page. For example, [a.png, b_quan_5.png, c.png] gives 2 pages.
     */
    private void merge() {
        // Logs one analytics event for each merge.
        MobclickAgent.onEvent(mContext, "dress");
        int pictureCount = 0;
        for (int i = 0; i < mDressAPI.getBody().size(); i++) {
            if (!mDressAPI.getBody().get(i).endsWith("quan_5.png")) {
                pictureCount++;
            }
        }
        if (pictureCount <= 0) {
            mPageCount = 1;
        } else {
            mPageCount = pictureCount;
        }
        // The array only grows, so its length stays at or above mPageCount and instantiateItem
        // never indexes past its end.
        if (mPageCount > mDressViewUrls.length) {
            mDressViewUrls = Arrays.copyOf(mDressViewUrls, mPageCount);
        }
        // The pager is refreshed before composing starts, so it shows the new page count at once,
        // with empty or earlier images until the results arrive.
        notifyPageDataChange();
        // 跳过圈图, 其余的图依次放在各页
        int page = 0;
        // Pages are numbered in the order of the non-skipped files: in the example above a.png
        // goes to page 0 and c.png to page 1. Each image is paired with a data file named after it
        // plus ".txt".
        for (int i = 0; i < mDressAPI.getBody().size(); i++) {
            if (!mDressAPI.getBody().get(i).endsWith("quan_5.png")) {
                String data = mDressAPI.getBody().get(i) + ".txt";
                buildMergeFlowabls(mDressAPI.getBody().get(i), data, mCurrentSize, mHairId, mGender, page++);
            }
        }
    }

    /**
     * doDresse runs on the computation scheduler and its Dress result is handled on the main
     * thread. The flow emits one item and never completes.
     */
    private void buildMergeFlowabls(String file, String data, int size, String hairId, String gender, int pos) {
        Flowable.create((FlowableOnSubscribe<Dress>) e -> {
            e.onNext(DressUtil.getInstance().doDresse(file, data, size, hairId, gender, pos));
        }, BackpressureStrategy.BUFFER)
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(dress -> {
                    // A pos of -1 means no image was produced, so no slot is written and no
                    // refresh is scheduled.
                    if (dress.getPos() != -1) {
                        mDressViewUrls[dress.getPos()] = dress.getFile();
                        // Each result schedules its own pager refresh 500 ms later, so several
                        // pages finishing together cause several refreshes.
                        handler.sendEmptyMessageDelayed(1, 500);
                    }
                    // Any single result closes the dialog, even while other pages are still being
                    // composed.
                    waitingDialogManager.dismiss();
                }, throwable -> {
                    throwable.printStackTrace();
                    waitingDialogManager.dismiss();
                });
    }

    /**
     * Builds the vertical sections in the order they appear on screen: the dress item with the
     * pager, the detail header, the detail list, the suggestion header and a two-column suggestion
     * grid. The order of the adapters list sets the order on screen.
     */
    private void initView() {
        detailList = new ArrayList<>();
        suggetList = new ArrayList<>();
        sizeList = new ArrayList<>();
        mPagerAdapter = new MyPagerAdapter();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        mBinding.recycler.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        mBinding.recycler.setAdapter(delegateAdapter);
        dressAdapter = new MyDressAdapter(this, new LinearLayoutHelper(), R.layout.item_dress);
        adapters.add(dressAdapter);
        detailHeaderAdapter = new MyHeaderAdapter(this, new SingleLayoutHelper(), R.layout.item_dress_detail_head);
        adapters.add(detailHeaderAdapter);
        detailAdapter = new MySubAdapter(this, new LinearLayoutHelper(), detailList, R.layout.item_dress_detail_body, null);
        adapters.add(detailAdapter);
        suggetHeaderAdapter = new MyHeaderAdapter(this, new SingleLayoutHelper(), R.layout.item_dress_recommend_head);
        adapters.add(suggetHeaderAdapter);
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        // Keeps a lone item in the last grid row at its column width.
        gridLayoutHelper.setAutoExpand(false);
        // Only the suggestion grid gets a click handler. The detail list passes null, so its rows
        // have no handler variable bound.
        suggetAdapter = new MySubAdapter(this, gridLayoutHelper, suggetList, R.layout.item_shop_cloth, clothHandler);
        adapters.add(suggetAdapter);
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Shows one fixed header row whose layout takes no data, so binding does nothing.
     */
    class MyHeaderAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {

        private Context mContext;
        private LayoutHelper mLayoutHelper;
        private int mLayoutId;

        public MyHeaderAdapter(Context context, LayoutHelper layoutHelper, int layoutId) {
            mContext = context;
            mLayoutHelper = layoutHelper;
            mLayoutId = layoutId;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerViewHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    /**
     * Shows the single top item with the pager, page indicator, size buttons, fit badge and
     * prices. The update methods write into the binding of the last item created or bound.
     */
    class MyDressAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;
        private int mLayoutId;
        /**
         * This field hides the activity's mBinding, so inside this class mBinding always means the
         * item binding.
         */
        ItemDressBinding mBinding;

        public MyDressAdapter(Context context, LayoutHelper layoutHelper, int layoutId) {
            mContext = context;
            mLayoutHelper = layoutHelper;
            mLayoutId = layoutId;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Attaches the wiring once for each created holder: the page listener that tracks
            // mPagePos, the activity's shared pager adapter and the indicator.
            BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder<ItemDressBinding>(DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false));
            mBinding = (ItemDressBinding) holder.getBinding();
            mBinding.viewPager.addOnPageChangeListener(pageChangeListener);
            mBinding.viewPager.setAdapter(mPagerAdapter);
            mBinding.indicator.setViewPager(mBinding.viewPager);
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            // Restores the saved page and its indicator, then clears the size buttons. It rebuilds
            // them only when dress data has already arrived.
            mBinding = (ItemDressBinding) holder.getBinding();
            mBinding.setHandler(Dress2Activity.this);
            mBinding.viewPager.setCurrentItem(mPagePos);
            mBinding.indicator.trigger(mPagePos, 0);
            mBinding.size.removeAllViews();
            if (mDressAPI != null) {
                updateSzie(mDressAPI.getMin(), mDressAPI.getMax(), mDressAPI.getFit());
            }
            if (mCloth != null) {
                updatePrice(mCloth.getPrice(), mCloth.getDiscount());
            }
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        /**
         * A fit value of exactly 1 shows the OK badge, a high score and the best size as the
         * translated min size. Any other value shows the mismatch badge and a low score. One
         * button is made for each size from min to max inclusive: min 1 and max 3 give S, M and L.
         * If max is below min, no buttons are made.
         */
        private void updateSzie(int min, int max, int fit) {
            if (fit != 1) {
                mBinding.bestSzie.setBackgroundResource(R.mipmap.ic_cloth_size_wrong);
                mBinding.bestSzie.setText(R.string.size_not_match);
                mBinding.dressScore.setText(R.string.dress_score_low);
            } else {
                mBinding.dressScore.setText(R.string.dress_score_high);
                mBinding.bestSzie.setBackgroundResource(R.mipmap.ic_cloth_size_ok);
                mBinding.bestSzie.setText(String.format(mBestSizeFormat, DressUtil.getInstance().translateSize(min)));
            }
            sizeList.clear();
            for (int i = min; i <= max; i++) {
                sizeList.add(i);
            }
            // The old buttons are removed before new ones are added, so repeated calls never leave
            // duplicates.
            mBinding.size.removeAllViews();
            for (int size : sizeList) {
                mBinding.size.addView(buildSizeView(size));
            }
        }

        /**
         * Shows the discount value and the price using sPriceFormat, with the currency sign at 70%
         * size. A price of 199 gives "￥199.0", because String.valueOf on a float keeps one decimal
         * place.
         */
        public void updatePrice(float price, float discount) {
            Spannable discountSpan = new SpannableString(String.format(sPriceFormat, String.valueOf(discount)));
            discountSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.discount.setText(discountSpan);
            Spannable priceSpan = new SpannableString(String.format(sPriceFormat, String.valueOf(price)));
            priceSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.price.setText(priceSpan);
            // setFlags replaces every paint flag with these two, so any other flag the view had is
            // lost.
            mBinding.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 设置中划线并加清晰

        }

        /**
         * Makes a 30dp square button with a 10dp bottom margin, labelled by analysisSize. Its tag
         * holds the size that sizeHandler reads.
         */
        private TextView buildSizeView(int size) {
            TextView textView = new TextView(mContext);
            textView.setBackgroundResource(R.drawable.size_view_bg);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(PxUtils.Dp2Px(mContext, 30), PxUtils.Dp2Px(mContext, 30));
            params.setMargins(0, 0, 0, PxUtils.Dp2Px(mContext, 10));
            textView.setLayoutParams(params);
            textView.setOnClickListener(sizeHandler);
            textView.setText(analysisSize(size));
            textView.setGravity(Gravity.CENTER);
            textView.setTag(size);
            textView.setTextColor(Color.WHITE);
            if (size == mCurrentSize) {
                textView.setSelected(true);
            }
            return textView;
        }

        public void updateIndicator() {
            // Does nothing until the item view has been created.
            if (mBinding != null)
                mBinding.indicator.reset(mPagePos);
        }

    }


    /**
     * Binds any list of items to a given layout, reading the live list on each call, so callers
     * change the list in place and then notify.
     */
    class MySubAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;
        private List<Object> mDatas;
        private int mLayoutId;
        private ItemOnClickHandler mHander;

        public MySubAdapter(Context context, LayoutHelper layoutHelper, List<Object> datas, int layoutId, ItemOnClickHandler handler) {
            mContext = context;
            mLayoutHelper = layoutHelper;
            mDatas = datas;
            mLayoutId = layoutId;
            mHander = handler;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerViewHolder<ViewDataBinding>(DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            ViewDataBinding binding = holder.getBinding();
            // data binding variable ids: 3 = item data, 6 = click handler
            binding.setVariable(3, mDatas.get(position));
            // Rows without a handler leave the click variable unset.
            if (mHander != null)
                binding.setVariable(6, mHander);
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }

    /**
     * Shows one zoomable page per mDressViewUrls slot, up to mPageCount pages.
     */
    class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notify recreate all pages, which is how new image paths
            // reach pages that already exist.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view is always returned, but it is added to the container only when its slot has a
            // path. Empty slots leave a blank page.
            final PhotoDraweeView photoDraweeView = new PhotoDraweeView(container.getContext());
            if (!TextUtils.isEmpty(mDressViewUrls[position])) {
                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder();
                controller.setUri(Uri.fromFile(new File(mDressViewUrls[position])));
                // The view is new here, so passing its controller as the old one does not change
                // the result.
                controller.setOldController(photoDraweeView.getController());
                controller.setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);
                        if (imageInfo != null) {
                            // Passes the final image size to the zoom view so it can scale the
                            // image to the page.
                            photoDraweeView.update(imageInfo.getWidth(), imageInfo.getHeight());
                        }
                    }
                });
                photoDraweeView.setController(controller.build());
                try {
                    container.addView(photoDraweeView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return photoDraweeView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Holds one slot per pager page with the local path of its composed image, or null. The slots
     * are cleared when a new garment is picked, and the array's length always stays at or above
     * mPageCount.
     */
    String[] mDressViewUrls;


    /**
     * Every message, whatever its what value, ends in a pager refresh, because dispatchMessage is
     * overridden instead of handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            notifyPageDataChange();
        }
    };
    /**
     * Only records the selected page, for restoring on bind and for sharing.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mPagePos = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    MyDressAdapter dressAdapter;
    MyHeaderAdapter detailHeaderAdapter;
    MySubAdapter detailAdapter;
    MyHeaderAdapter suggetHeaderAdapter;
    MySubAdapter suggetAdapter;
    /**
     * The position in this list sets each section's place on screen. It is filled once in
     * initView.
     */
    List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Handles taps on suggested garments through the ClothAPI in the view tag. The price and page
     * position update before any check, so a rejected garment still changes the shown price. A
     * garment must have enable set to "1" and the user's gender, or a toast is shown and the
     * current garment stays. An accepted garment goes through the same dress request as initDate,
     * and only the detail list is reloaded.
     */
    private ItemOnClickHandler clothHandler = new ItemOnClickHandler() {
        @Override
        public void doItemClick(View v) {
            ClothAPI tag = (ClothAPI) v.getTag();
            mPagePos = 0;
            dressAdapter.updatePrice(tag.getPrice(), tag.getDiscount());
            if (tag.getEnable().equals("1")) {
                if (!mGender.equals(tag.getGender())) {
                    Toast.makeText(mContext, R.string.choose_correct_gender, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Clearing the slots keeps the previous garment's images from showing on pages
                // that the new composition leaves empty.
                for (int i = 0; i < mDressViewUrls.length; i++) {
                    mDressViewUrls[i] = null;
                }
                mCloth = tag;
                waitingDialogManager.show();
                RetrofitSingleton.getJsonInstance().dress(tag.getClothId(), UserInfoPreferrence.getInstance(mContext).getUuid())
                        .subscribe(dressAPI -> {
                            if (dressAPI.getStatusCode().equals("200")) {
                                mDressAPI = dressAPI;
                                mCurrentSize = mDressAPI.getMin();
                                // Scrolls back to the dress item so the user sees the new try-on.
                                mBinding.recycler.scrollToPosition(0);
                                dressAdapter.updateSzie(dressAPI.getMin(), dressAPI.getMax(), dressAPI.getFit());
                                loadHair();
                            } else {
                                waitingDialogManager.dismiss();
                                Toast.makeText(mContext, "没有可以试穿的尺码", Toast.LENGTH_SHORT).show();
                            }
                        }, throwable -> {
                            waitingDialogManager.dismiss();
                            NetWorkErrorManager.managerEror(throwable, mContext);
                        });
                RetrofitSingleton.getJsonInstance().shopClothDetail(mCloth.getClothId())
                        .subscribe(clothAPIs -> {
                            if (clothAPIs != null) {
                                detailList.clear();
                                detailList.addAll(clothAPIs);
                                detailAdapter.notifyDataSetChanged();
                            }
                        }, throwable -> throwable.printStackTrace());
            } else {
                Toast.makeText(mContext, R.string.can_not_dress, Toast.LENGTH_SHORT).show();
                return;
            }

        }
    };
    /**
     * Opens the item detail page for the given id in H5 mode with the set affiliate parameters.
     * Both result callbacks ignore the outcome.
     */
    ITaoBaoDetailCallback taoBaoCallback = taokeId -> {
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
        AlibcBasePage alibcBasePage = new AlibcDetailPage(taokeId);
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        AlibcTrade.show(this,
                alibcBasePage,
                alibcShowParams,
                alibcTaokeParams,
                null,
                new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {


                    }

                    @Override
                    public void onFailure(int i, String s) {
                    }
                });

    };

    /**
     * Maps a size index to its button label: 2 gives "M". -1 and 0 both give "XS", and 5 and 6
     * both give "XXL". Any other value gives a single space, so the button still has text.
     */
    private String analysisSize(int size) {
        String s;
        switch (size) {
            case -1:
                s = "XS";
                break;
            case 0:
                s = "XS";
                break;
            case 1:
                s = "S";
                break;
            case 2:
                s = "M";
                break;
            case 3:
                s = "L";
                break;
            case 4:
                s = "XL";
                break;
            case 5:
                s = "XXL";
                break;
            case 6:
                s = "XXL";
                break;
            default:
                s = " ";
        }
        return s;
    }

    @Override
    public void doBack(View v) {
        onBackPressed();
    }

    /**
     * Opens the brand screen for the current garment's brand.
     */
    @Override
    public void loginBrand(View v) {
        Intent intent = BrandActivity.newIntent();
        intent.putExtra(Global.BRAND_ID_KEY, mCloth.getBrandId());
        startActivity(intent);
    }

    /**
     * Goes on only when the full-angle string is longer than three characters. It passes the
     * garment's gender, the garment id as roleId, the motion, the current zip URL and the minimum
     * size, not mCurrentSize.
     */
    @Override
    public void doCollect(View v) {
        String motion = mDressAPI.getFullAnge();
        if (!TextUtils.isEmpty(motion) && motion.length() > 3) {
            Intent intent = PrinterActivity.newIntent();
            intent.putExtra("gender", mCloth.getGender());
            intent.putExtra("roleId", mCloth.getClothId());
            intent.putExtra("motion", motion);
            intent.putExtra("zip", mDressAPI.getZipUrl());
            intent.putExtra("size", mDressAPI.getMin());
            startActivity(intent);
        } else {
            Toast.makeText(mContext, "暂无全息试穿", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void doShare(View v) {
        // Shares the image on the selected page. If that page has no path or no file yet, the user
        // gets the cannot-share toast.
        String url = mDressViewUrls[mPagePos];
        File file = url == null ? null : new File(url);
        if (file != null && file.exists()) {
            MobclickAgent.onEvent(mContext, "share");
            // try-with-resources closes both asset streams even when decoding or saving fails. An
            // IOException is only printed.
            try (InputStream bgStream = mContext.getAssets().open("share_bg.png");
                 InputStream qrStream = mContext.getAssets().open("qr_code.png")) {
                // The background is copied as a mutable ARGB_8888 bitmap so the garment image can
                // be drawn onto it.
                Bitmap bg = BitmapFactory.decodeStream(bgStream).copy(Bitmap.Config.ARGB_8888, true);
                Bitmap QR = BitmapFactory.decodeStream(qrStream);
                Bitmap cloth = BitmapFactory.decodeFile(file.getAbsolutePath());
                Bitmap overlay = BitmapUtils.overlay(bg, cloth);
                // The QR code is placed at the bottom right. Both offsets are 10 run through
                // Px2Dp.
                Bitmap dst = BitmapUtils.createWaterMaskRightBottom(overlay, QR, PxUtils.Px2Dp(mContext, 10), PxUtils.Px2Dp(mContext, 10));
                // The share image keeps the source file's name in the share directory, so sharing
                // the same page again overwrites it.
                File shareImg = new File(DressUtil.getInstance().getSharePath(), file.getName());
                BitmapUtils.saveBitmap(dst, shareImg.getAbsolutePath());
                // The same path is written twice. The compressed version at quality 100 written
                // last is the one that gets shared.
                BitmapUtils.compressAndGenImage(dst, shareImg.getAbsolutePath(), 100);
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                oks.setImagePath(shareImg.getAbsolutePath());
                // 启动分享GUI
                oks.show(mContext);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mContext, R.string.can_not_share, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs a purchase event with the garment id and brand name, then opens the detail dialog at
     * the bottom of the screen. The dialog spans the full real screen width and sits 50dp above
     * the bottom edge.
     */
    @Override
    public void doShopping(View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cloth", mCloth.getClothId());
        map.put("brand", mCloth.getBrandName());
        MobclickAgent.onEvent(mContext, "buy", map);
        TaobaoDetailDialog dialog = new TaobaoDetailDialog(this, mCloth.getClothId(), taoBaoCallback);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        lp.width = metrics.widthPixels;
        lp.y = PxUtils.Dp2Px(mContext, 50);
        window.setAttributes(lp);
        dialog.show();
    }

    /**
     * Shows the hair picker centred vertically near the right edge, inset 20dp, and starts it on
     * the current hair.
     */
    @Override
    public void hair(View v) {
        HairChooseDialog dialog = new HairChooseDialog(this, mGender, hairChooseCallback, mHairId);
        dialog.setCancelable(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = PxUtils.Dp2Px(mContext, 20);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * A non-empty choice is saved to preferences and re-dresses the current body files with the
     * new hair through loadHair. An empty choice does nothing.
     */
    IHairChooseCallback hairChooseCallback = new IHairChooseCallback() {
        @Override
        public void OnHairSelect(String hair) {
            if (!TextUtils.isEmpty(hair)) {
                BasicInfoPreference.getInstance(mContext).setHairId(hair);
                mHairId = hair;
                loadHair();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the trade SDK after the base class has finished destroying the activity.
        AlibcTradeSDK.destory();
    }
}
