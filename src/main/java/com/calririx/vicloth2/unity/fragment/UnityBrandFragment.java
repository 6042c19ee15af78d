/*
 * Shows a brand page as one RecyclerView stacked from five delegate adapters: a banner carousel, a
 * new-brand header with a ViewPager of brand logos, a horizontal strip of the selected brand's
 * clothes, a hot-brand header and a three-column hot-brand grid. When the view is created, the
 * fragment reads the gender from preferences and requests the page. A code-200 reply refills the
 * shared lists in place and notifies the adapters. Page selection and gender changes both reach
 * one Handler as messages: what 1 rebuilds the cloth strip from the brand at that page, and what 2
 * stores the new gender and reloads. Clicks store the chosen brand or scene in UnityGlobal and
 * switch FragmentCacheManager to another fragment index.
 */
package com.calririx.vicloth2.unity.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewHolder;
import com.calririx.vicloth2.component.BaseVAdapter;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.databinding.FragmentUnityBrandBinding;
import com.calririx.vicloth2.databinding.ItemUnityBannerBinding;
import com.calririx.vicloth2.databinding.ItemUnityBrandPageHeadBinding;
import com.calririx.vicloth2.databinding.ItemUnityHorizontalBinding;
import com.calririx.vicloth2.databinding.ItemUnityNewBrandBinding;
import com.calririx.vicloth2.databinding.ItemUnityNewBrandClothBinding;
import com.calririx.vicloth2.domain.v2.BrandItemV2;
import com.calririx.vicloth2.domain.v2.BrandV2API;
import com.calririx.vicloth2.domain.v2.ClothV2API;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.unity.component.DataWatcher;
import com.calririx.vicloth2.unity.component.GenderChangeObserver;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

public class UnityBrandFragment extends RxFragment {

    /**
     * View types used only by NewBrandAdapter: position 0 is the header row and every other
     * position is the pager row.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * Kept across onCreateView calls, so a recreated view reuses the same root and the adapters
     * built for it.
     */
    FragmentUnityBrandBinding mBinding;
    private Context mContext;
    /**
     * Typed as Object so the lists can be handed to Banner.setImages and BaseVAdapter. Banner
     * items are read as BrandV2API and new-brand items as BrandItemV2.
     */
    private List<Object> mBanners;
    private List<Object> mNewBrands;
    private VirtualLayoutManager manager;
    private BannerAdapter mBannerAdapter;
    private NewBrandAdapter mNewBrandAdapter;
    private NewClothAdapter mNewClothAdapter;
    private BaseVAdapter mHotBrandAdapter;
    private MyPagerAdapter mPagerAdapter;
    private String mGender;
    /**
     * Filled only by handler message 1, from the cloth list of the brand on the selected page.
     */
    private List<Object> mNewCloth;
    private List<Object> mHotBrands;

    /**
     * The order of insertion is the top-to-bottom order of the sections on screen.
     */
    List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // The lists are created here, before any adapter exists, and are only ever cleared and
        // refilled. BaseVAdapter holds the mHotBrands reference, so replacing a list would
        // disconnect it from the grid.
        mBanners = new ArrayList<>();
        mNewBrands = new ArrayList<>();
        mNewCloth = new ArrayList<>();
        mHotBrands = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The watcher is registered only while resumed, so a gender change triggers a reload only
        // for a visible fragment.
        GenderChangeObserver.getInstance().addObserver(watcher);

    }

    @Override
    public void onPause() {
        super.onPause();
        GenderChangeObserver.getInstance().deleteObserver(watcher);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // buildLayout runs only for the first binding. Later calls return the old root, keeping
        // the adapters and their data.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity_brand,
                    container, false);
            buildLayout();
        }
        return mBinding.getRoot();
    }


    /**
     * Builds the adapter chain once per binding. mPagerAdapter must exist before NewBrandAdapter
     * creates its pager row, because that row attaches it.
     */
    private void buildLayout() {
        mPagerAdapter = new MyPagerAdapter();
        manager = new VirtualLayoutManager(mContext);
        mBinding.recycler.setLayoutManager(manager);
        // With false, view types are not shared between sub-adapters, so NewBrandAdapter's types 0
        // and 1 cannot collide with the other adapters' types.
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, false);
        mBinding.recycler.setAdapter(delegateAdapter);

        //banner
        mBannerAdapter = new BannerAdapter(mContext, new SingleLayoutHelper(), R.layout.item_unity_banner);
        adapters.add(mBannerAdapter);
        //new brand
        mNewBrandAdapter = new NewBrandAdapter(mContext, new LinearLayoutHelper());
        adapters.add(mNewBrandAdapter);
        //new cloth
        SingleLayoutHelper newClothLayoutHeleper = new SingleLayoutHelper();
        newClothLayoutHeleper.setBgColor(Color.parseColor("#F1F1F1"));
        mNewClothAdapter = new NewClothAdapter(mContext, newClothLayoutHeleper);
        adapters.add(mNewClothAdapter);
        //new hot brand title
        HotHeadAdapter hotHeadAdapter = new HotHeadAdapter(mContext, new SingleLayoutHelper());
        adapters.add(hotHeadAdapter);
        //hot brand
        GridLayoutHelper hotLayoutHelper = new GridLayoutHelper(3);
        // Without auto-expand, a last row with fewer than three brands keeps one-third-width cells
        // instead of stretching them.
        hotLayoutHelper.setAutoExpand(false);
        mHotBrandAdapter = new BaseVAdapter(mContext, hotLayoutHelper, mHotBrands, R.layout.item_unity_hot_brand, brandHandler);
        adapters.add(mHotBrandAdapter);

        delegateAdapter.setAdapters(adapters);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The gender is re-read from preferences every time the view is created. Later changes
        // arrive through the watcher.
        mGender = BasicInfoPreference.getInstance(mContext).getGender();
        getBrandPage();
    }

    /**
     * Loads the page for mGender. The subscription is cut at DESTROY_VIEW, so a late reply does
     * not touch views that are gone. A non-200 code leaves the lists unchanged, and errors go to
     * NetWorkErrorManager.
     */
    private void getBrandPage() {
        RetrofitSingleton.getJsonInstance().loadBrandPageV2(mGender)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(resultApi -> {
                    if (resultApi.getCode() == 200) {
                        mBanners.clear();
                        mBanners.addAll(resultApi.getData().getBanner());
                        mNewBrands.clear();
                        mNewBrands.addAll(resultApi.getData().getNewest());
                        mHotBrands.clear();
                        mHotBrands.addAll(resultApi.getData().getHot());

                        // The cloth adapter is not notified here. Its strip is rebuilt through
                        // setCurrentPageItem, which posts message 1.
                        mBannerAdapter.notifyDataSetChanged();
                        mNewBrandAdapter.notifyDataSetChanged();
                        // Because getItemPosition returns POSITION_NONE, this makes the pager
                        // recreate every page with the new brands.
                        mPagerAdapter.notifyDataSetChanged();
                        mHotBrandAdapter.notifyDataSetChanged();
                        // Centres the pager, for example on page 2 of 5 brands. With no brands the
                        // position is 0, and the posted message still clears the cloth strip.
                        mNewBrandAdapter.setCurrentPageItem(mNewBrands.size() / 2);
                    }
                }, throwable -> NetWorkErrorManager.managerEror(throwable, mContext));
    }

    /**
     * Called from BannerAdapter only when the banner list's content has changed. An empty list
     * releases the banner rather than starting it with no images.
     */
    private void initBanner(Banner banner) {
        if (mBanners.size() == 0) {
            banner.releaseBanner();
        } else {
            //设置banner样式
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(mBanners);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2500);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        }
    }

    /**
     * One page per new brand, with the count read live from mNewBrands.
     */
    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mNewBrands.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A 15dp margin surrounds the logo. An aspect ratio of 1 makes its height equal its
            // width, so the logo is square inside a shadowed vertical container.
            int margin = PxUtils.Dp2Px(mContext, 15f);
            SimpleDraweeView view = new SimpleDraweeView(getActivity());
            LinearLayout.LayoutParams brandParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            brandParams.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(brandParams);
            view.setAspectRatio(1f);
            LinearLayout linearLayout = new LinearLayout(getActivity());
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(view);
            if (mNewBrands.size() > 0) {
                view.setImageURI(((BrandItemV2) mNewBrands.get(position)).getBrand().getLogo());
            }
            // The tag carries the brand to bannerClick, which casts it back to BrandV2API.
            view.setTag(((BrandItemV2) mNewBrands.get(position)).getBrand());
            view.setOnClickListener(bannerClick);
            linearLayout.setBackgroundResource(R.mipmap.shadow_bg);
            // The container is returned as the page key, which the identity check in
            // isViewFromObject relies on.
            container.addView(linearLayout, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return linearLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reports every page as gone, so notifyDataSetChanged destroys and rebuilds all pages
            // instead of keeping views with outdated brands.
            return POSITION_NONE;
        }
    }

    /**
     * Shared by the banner images and the pager logos. The view tag must be a BrandV2API. The
     * brand is stored globally and fragment index 7 is selected.
     */
    View.OnClickListener bannerClick = view -> {
        BrandV2API brandAPI = (BrandV2API) view.getTag();
        UnityGlobal.getInstance().setBrand(brandAPI);
        FragmentCacheManager.getInstance(null).setCurrentFragment(7);
    };

    ItemOnClickHandler brandHandler = view -> {
        BrandV2API brand = (BrandV2API) view.getTag();
        UnityGlobal.getInstance().setBrand(brand);
        FragmentCacheManager.getInstance(null).setCurrentFragment(7);
    };

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Selection is forwarded to the handler as message 1 with the position, rather than
         * touching the cloth list here. Nothing is posted when there are no brands.
         */
        @Override
        public void onPageSelected(int position) {
            if (mNewBrands.size() > 0) {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = new Integer(position);
                handler.sendMessage(msg);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * Central queue for the two kinds of events. What 1 carries an Integer page position, and what
     * 2 carries the new gender String. Case 2 is the last case, so its missing break causes no
     * fall-through.
     */
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                //page onselected
                case 1: {
                    Integer pos = (Integer) msg.obj;
                    mNewCloth.clear();
                    // The bounds check covers a position left over from before the list shrank.
                    // The strip is cleared and redrawn either way, so it can end up empty.
                    if (pos < mNewBrands.size())
                        mNewCloth.addAll(((BrandItemV2) mNewBrands.get(pos)).getCloth());
                    mNewClothAdapter.updateCloth();
                    break;
                }
                //gender changed
                case 2: {
                    mGender = (String) msg.obj;
                    getBrandPage();
                }
            }
        }
    };

    /**
     * Only clothes with a non-empty asset do anything. The scene name is the cloth_asset_url
     * string followed by the asset, and fragment index 5 is selected.
     */
    ItemOnClickHandler clothHandler = view -> {
        ClothV2API clothAPI = (ClothV2API) view.getTag();
        if (!TextUtils.isEmpty(clothAPI.getAsset())) {
            UnityGlobal.getInstance().setSenceName(getString(R.string.cloth_asset_url) + clothAPI.getAsset());
            FragmentCacheManager.getInstance(null).setCurrentFragment(5);
        }
    };

    /**
     * Each banner path is a BrandV2API. Its banner URL is set on the SimpleDraweeView from
     * createImageView, and the same object is attached as the tag for bannerClick.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            BrandV2API banner = (BrandV2API) path;
            Uri uri = Uri.parse(banner.getBannerUrl());
            imageView.setImageURI(uri);
            imageView.setTag(banner);
            imageView.setOnClickListener(bannerClick);
        }

        @Override
        public ImageView createImageView(Context context) {
            return new SimpleDraweeView(context);
        }
    }


    /**
     * Forwards the observed argument to the handler as message 2. Case 2 casts that argument to
     * String and uses it as the new gender.
     */
    private DataWatcher watcher = new DataWatcher() {
        @Override
        public void update(Observable o, Object arg) {
            super.update(o, arg);
            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = arg;
            handler.sendMessage(msg);
        }
    };


    /**
     * Two rows: a header (position 0) and the brand pager (position 1). The pager is stored when
     * its row is created, so setCurrentPageItem can move it later.
     */
    class NewBrandAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;
        private ViewPager viewPager;

        public NewBrandAdapter(Context context, LayoutHelper layoutHelper) {
            mContext = context;
            mLayoutHelper = layoutHelper;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseRecyclerViewHolder holder;
            switch (viewType) {
                case TYPE_NORMAL:
                    holder = new BaseRecyclerViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.item_unity_new_brand, parent, false));
                    ItemUnityNewBrandBinding binding = (ItemUnityNewBrandBinding) holder.getBinding();
                    viewPager = binding.viewPager;
                    binding.viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
                    // Keeps up to three pages on each side alive, so neighbouring logos stay
                    // visible and scaled.
                    binding.viewPager.setOffscreenPageLimit(3);
                    binding.viewPager.setAdapter(mPagerAdapter);
                    binding.viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
                    // Centring here covers a row created after data arrived. With two or fewer
                    // brands the pager stays on page 0.
                    if (mNewBrands.size() > 2)
                        binding.viewPager.setCurrentItem(mNewBrands.size() / 2);
                    break;
                case TYPE_HEADER:
                default:

                    holder = new BaseRecyclerViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.item_unity_brand_page_head, parent, false));
                    break;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_NORMAL:
                    // The pager row needs no binding, since its content comes from mPagerAdapter.
                    break;
                case TYPE_HEADER:
                    ItemUnityBrandPageHeadBinding binding = (ItemUnityBrandPageHeadBinding) holder.getBinding();
                    binding.content.setText(R.string.new_brand);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            switch (position) {
                case 0:
                    return TYPE_HEADER;
                default:
                    return TYPE_NORMAL;
            }
        }

        /**
         * Does nothing at all before the pager row exists: neither the page nor the cloth strip
         * changes until a page is later selected.
         */
        public void setCurrentPageItem(int pos) {
            if (viewPager == null)
                return;
            viewPager.setCurrentItem(pos);
            //页码没变或没有新品牌时不会回调onPageSelected, 衣服在这里刷新
            handler.obtainMessage(1, pos).sendToTarget();
        }
    }

    /**
     * A single row whose horizontal container is filled by hand from mNewCloth instead of through
     * adapter binding.
     */
    class NewClothAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;

        private LinearLayout scrollView;

        public NewClothAdapter(Context context, LayoutHelper layoutHelper) {
            mContext = context;
            mLayoutHelper = layoutHelper;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseRecyclerViewHolder holder = new BaseRecyclerViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_unity_horizontal, parent, false));

            ItemUnityHorizontalBinding binding = (ItemUnityHorizontalBinding) holder.getBinding();

            scrollView = binding.scroller;
            // Fills the strip at once, because message 1 may already have filled mNewCloth before
            // this row was created, when updateCloth had no container and returned early.
            updateCloth();
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            return 1;
        }

        /**
         * Rebuilds the strip from scratch: all children are removed and one item view is inflated
         * per cloth, with clothHandler attached. The call is skipped until the row's view exists.
         */
        public void updateCloth() {
            if (scrollView == null)
                return;
            scrollView.removeAllViews();
            for (Object clothAPI : mNewCloth) {
                ItemUnityNewBrandClothBinding galleryBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                        R.layout.item_unity_new_brand_cloth, scrollView, false);
                galleryBinding.setData((ClothV2API) clothAPI);
                scrollView.addView(galleryBinding.getRoot());
                galleryBinding.setHandler(clothHandler);
            }
        }
    }


    /**
     * One row holding the carousel. The layout id is passed in, but binding always casts to
     * ItemUnityBannerBinding.
     */
    class BannerAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;
        private int mLayoutId;

        public BannerAdapter(Context context, LayoutHelper layoutHelper, int layoutId) {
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
            return new BaseRecyclerViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    mLayoutId, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            ItemUnityBannerBinding binding = (ItemUnityBannerBinding) holder.getBinding();
            String tag = (String) binding.banner.getTag(R.id.view_tag_first);
            // The list's toString acts as a fingerprint stored in the view tag. Rebinds with the
            // same banners, such as scrolling back, skip initBanner so the carousel is not
            // restarted, while the first bind (null tag) or new data restarts it.
            if (tag == null || !tag.equals(mBanners.toString())) {
                binding.banner.setTag(R.id.view_tag_first, mBanners.toString());
                initBanner(binding.banner);
            }
        }

        @Override
        public int getItemCount() {
            return 1;
        }


    }


    /**
     * A single header row reusing the new-brand header layout with the hot_brands text.
     */
    class HotHeadAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {
        private Context mContext;
        private LayoutHelper mLayoutHelper;

        public HotHeadAdapter(Context context, LayoutHelper layoutHelper) {
            mContext = context;
            mLayoutHelper = layoutHelper;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            return mLayoutHelper;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext),
                    R.layout.item_unity_brand_page_head, parent, false));
        }


        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            ItemUnityBrandPageHeadBinding binding = (ItemUnityBrandPageHeadBinding) holder.getBinding();
            binding.content.setText(R.string.hot_brands);
        }

        @Override
        public int getItemCount() {
            return 1;
        }


    }

    /**
     * Pages within one position of the centre scale linearly from 1.0 at the edges to 1.2 at the
     * centre. For example, position 0.5 gives 1.0 + 0.5 × 0.2 = 1.1. Pages further out are reset
     * to scale 1.0.
     */
    class ZoomOutPageTransformer implements ViewPager.PageTransformer {

        private static final float MIN_SCALE = 1.0f;
        private static final float MAX_SCALE = 1.2f;

        @Override
        public void transformPage(View view, float position) {

            if (position < -1) {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            } else if (position <= 1) {
                float scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                view.setScaleX(scaleFactor);
                if (position > 0) {
                    // Nudges side pages toward the centre by twice the scale in pixels: at
                    // position 0.5 the page moves 2.2px left. Translation is not reset outside the
                    // range, and the centred page keeps its previous translation.
                    view.setTranslationX(-scaleFactor * 2);
                } else if (position < 0) {
                    view.setTranslationX(scaleFactor * 2);
                }
                view.setScaleY(scaleFactor);
            } else {
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }
}
