/*
 * Shows the shop home screen: once the view exists it requests the homepage, refills the banner,
 * today and hot collections in place, and refreshes two RecyclerViews and an image carousel. Click
 * handlers on today and hot items open the dress screen only after a chain of login and profile
 * checks and a match against the cached gender; head rows and banners open the brand screen. On a
 * first launch, a Timer posts to a Handler 500 ms after data arrives, and that shows a highlight
 * guide over the today list. Lifecycle callbacks refresh the cached gender, pair page analytics,
 * and start or stop carousel autoplay.
 */
package com.calririx.vicloth2.ui.fragment.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewHolder;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.TaobaoIM;
import com.calririx.vicloth2.databinding.FragmentShopHomeBinding;
import com.calririx.vicloth2.databinding.ItemHotBodyBinding;
import com.calririx.vicloth2.databinding.ItemHotBodyGalleryBinding;
import com.calririx.vicloth2.databinding.ItemTodayBinding;
import com.calririx.vicloth2.domain.BannerAPI;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.domain.HotAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.Global;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.ui.activity.HumanDataActivity;
import com.calririx.vicloth2.ui.activity.QRCodeActivity;
import com.calririx.vicloth2.ui.activity.shop.BrandActivity;
import com.calririx.vicloth2.ui.activity.shop.Dress2Activity;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.handler.ShopHomeFtHandler;
import com.calririx.vicloth2.ui.login.CameraGuideActivity;
import com.calririx.vicloth2.ui.login.CreateRoleGuideActivity;
import com.calririx.vicloth2.ui.login.LoginActivity;
import com.calririx.vicloth2.view.HighLight;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ShopHomeFragment extends ShopBaseFragment implements ShopHomeFtHandler {
    private FragmentShopHomeBinding mBinding;
    private Context mContext;
    /**
     * Typed as Object because the banner library takes this list through setImages;
     * GlideImageLoader casts each entry back to BannerAPI.
     */
    List<Object> bannerAPIs;
    List<Object> todayAPIs;

    /**
     * Keyed by adapter position: even keys hold a HotAPI.Head and the following odd key holds that
     * entry's cloth list, a layout getItemViewType depends on.
     */
    Map<Integer, Object> hotAPIs;
    private HotRecyclerAdapter hotRecyclerAdapter;
    private TodayRecyclerAdapter todayRecyclerAdapter;
    HighLight highLight;
    /**
     * Read in onCreate and again in onResume, so a gender changed on another screen is seen on
     * return.
     */
    private String mGender;

    /**
     * Returns true only when the user is logged in, has a gender, and has both the face and body
     * flags set; otherwise it starts the activity for the first unmet step (login, role, camera,
     * body data, in that order) and returns false.
     */
    private boolean checkLogin() {
        UserInfoPreferrence prf = UserInfoPreferrence.getInstance(mContext);
        if (prf.getLoginInfo()) {
            if (TextUtils.isEmpty(BasicInfoPreference.getInstance(mContext).getGender())) {
                mContext.startActivity(CreateRoleGuideActivity.newIntent());
                return false;
            }
        } else {
            mContext.startActivity(LoginActivity.newIntent());
            return false;
        }
        if (!prf.getFaceFlag()) {
            mContext.startActivity(CameraGuideActivity.newIntent());
        } else if (!prf.getBodyFlag()) {
            mContext.startActivity(HumanDataActivity.newIntent());
        } else {
            return true;
        }
        return false;
    }

    /**
     * Expects the clicked view's tag to be a ClothAPI; try-on needs enable equal to "1" and a
     * gender equal to mGender, and each failure shows a different toast.
     */
    ItemOnClickHandler todayHandler = v -> {
        if (checkLogin()) {
            ClothAPI api = (ClothAPI) v.getTag();
            if (api.getEnable().equals("1")) {
                if (mGender.equals(api.getGender())) {
                    Intent intent = Dress2Activity.newIntent();
                    intent.putExtra("cloth", api);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, R.string.choose_correct_gender, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext, R.string.can_not_dress, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Shared by hot head rows, body rows and gallery items, and dispatches on the tag's type; head
     * clicks skip checkLogin and pass the head's logo as the brand id.
     */
    ItemOnClickHandler hotHandler = v -> {
        Object tag = v.getTag();
        if (tag instanceof ClothAPI) {
            if (checkLogin()) {
                if (((ClothAPI) tag).getEnable().equals("1")) {
                    if (mGender.equals(((ClothAPI) tag).getGender())) {
                        Intent intent = Dress2Activity.newIntent();
                        intent.putExtra("cloth", (ClothAPI) tag);
                        startActivity(intent);
                    } else {
                        Toast.makeText(mContext, R.string.choose_correct_gender, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.can_not_dress, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (tag instanceof HotAPI.Head) {
            Intent intent = BrandActivity.newIntent();
            intent.putExtra(Global.BRAND_ID_KEY, ((HotAPI.Head) tag).getLogo());
            startActivity(intent);
        }
    };

    /**
     * The BannerAPI tag is attached to each page view in GlideImageLoader.displayImage.
     */
    View.OnClickListener bannerListener = v -> {
        BannerAPI api = (BannerAPI) v.getTag();
        Intent intent = BrandActivity.newIntent();
        intent.putExtra(Global.BRAND_ID_KEY, api.getBrandId());
        startActivity(intent);
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity, used for preferences, toasts and both adapters' inflaters.
        mContext = getActivity();
        bannerAPIs = new ArrayList<>();
        todayAPIs = new ArrayList<>();
        hotAPIs = new HashMap<>();
        mGender = BasicInfoPreference.getInstance(mContext).getGender();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home, container, false);
        mBinding.setHandler(this);
        buildLayout();
        return mBinding.getRoot();
    }

    private void buildLayout() {
        // The today adapter keeps a reference to todayAPIs and the hot adapter reads hotAPIs
        // directly, so getHomepage refills these same instances rather than replacing them before
        // notifying.
        todayRecyclerAdapter = new TodayRecyclerAdapter(getContext(), todayAPIs, R.layout.item_today);
        mBinding.todyRecycler.setAdapter(todayRecyclerAdapter);
        mBinding.hotRecycler.setNestedScrollingEnabled(false);
        hotRecyclerAdapter = new HotRecyclerAdapter();
        mBinding.todyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.hotRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.hotRecycler.setAdapter(hotRecyclerAdapter);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The request starts only after the binding and adapters exist, because its callback
        // notifies them; highLight is built before addHightView can run, since that waits for a
        // response plus 500 ms.
        getHomepage();
        highLight = new HighLight(getActivity());
    }

    /**
     * Anchors on the root view, shades the screen and outlines the today list with a 20 dp radius,
     * attaching the try-on guide layout to it.
     */
    private void addHightView() {
        highLight.anchor(mBinding.root)
                .setShadow(true)
                .setIsNeedBorder(false)
                .setRadius(PxUtils.Dp2Px(mContext, 20))
                .addHighLight(mBinding.todyRecycler, R.layout.try_on_guide_layout, (rightMargin, bottomMargin, rectF, marginInfo) -> {
                    // Places the guide view by setting its top margin to the bottomMargin the
                    // library supplies.
                    marginInfo.topMargin = bottomMargin;
                })
                .setOnClickCallback(() -> {
                });
        highLight.show();
        BasicInfoPreference.getInstance(mContext).setHasLogin();
    }

    private void getHomepage() {
        RetrofitSingleton.getJsonInstance()
                .shopHomePage()
                .subscribe(homePageAPI -> {
                    // Any status other than "200" leaves the existing lists and views untouched.
                    if (homePageAPI.getStatusCode().equals("200")) {
                        bannerAPIs.clear();
                        for (BannerAPI api : homePageAPI.getBanner()) {
                            bannerAPIs.add(api);
                        }
                        todayAPIs.clear();
                        todayAPIs.addAll(homePageAPI.getToday());
                        hotAPIs.clear();
                        // Flattens entries two keys at a time: hot entries A and B give 0 to head
                        // A, 1 to cloth A, 2 to head B, 3 to cloth B, for a count of 4.
                        int i = 0;
                        for (HotAPI hotAPI : homePageAPI.getHot()) {
                            hotAPIs.put(i, hotAPI.getHead());
                            i++;
                            hotAPIs.put(i, hotAPI.getCloth());
                            i++;
                        }
                        notifyDataChange();
                    }
                }, throwable -> {
                    // The lists keep their previous contents on a failed request.
                    NetWorkErrorManager.managerEror(throwable, mContext);
                });
    }

    private void notifyDataChange() {
        todayRecyclerAdapter.notifyDataSetChanged();
        hotRecyclerAdapter.notifyDataSetChanged();
        // Re-applied on every successful load, so the carousel always shows the current
        // bannerAPIs.
        initBanner();
        if (BasicInfoPreference.getInstance(mContext).isFirst()) {
            // The task runs on the Timer's own thread, so it only posts message 1 to the handler
            // instead of touching views, and cancels the Timer after its single run.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(1);
                    timer.cancel();
                }
            }, 500);
        }
    }

    private void initBanner() {
        // Style and indicator gravity are passed as the library's int constants; pages advance
        // every 2500 ms with a depth-page transition.
        mBinding.banner.setBannerStyle(1);
        mBinding.banner.setImageLoader(new GlideImageLoader());
        mBinding.banner.setImages(bannerAPIs);
        mBinding.banner.setBannerAnimation(Transformer.DepthPage);
        mBinding.banner.isAutoPlay(true);
        mBinding.banner.setDelayTime(2500);
        mBinding.banner.setIndicatorGravity(6);
        mBinding.banner.start();
    }

    @Override
    public void doCustomerService(View v) {
        // Opens customer chat only for a logged-in user; otherwise sends them to login.
        if (UserInfoPreferrence.getInstance(mContext).getLoginInfo()) {
            TaobaoIM.getInstance().openIM(getActivity());
        } else {
            startActivity(LoginActivity.newIntent());
        }
    }

    @Override
    public void doScen(View v) {
        startActivity(QRCodeActivity.newIntent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up a gender set while this fragment was in the background, which the click
        // handlers compare against.
        mGender = BasicInfoPreference.getInstance(mContext).getGender();
        MobclickAgent.onPageStart("homePage");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("homePage");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is started here and stopped in onStop, so the carousel only runs while the
        // fragment is started.
        mBinding.banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBinding.banner.stopAutoPlay();
    }

    /**
     * Created with the Looper of the thread that constructs the fragment, so addHightView runs
     * there rather than on the Timer thread; super.dispatchMessage runs first, then what equal to
     * 1 triggers the guide.
     */
    Handler handler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    addHightView();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Creates a SimpleDraweeView per page, loads the banner's url with setImageURI, and attaches
     * the BannerAPI as tag along with bannerListener so clicks can recover it.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            BannerAPI api = (BannerAPI) path;
            Uri uri = Uri.parse(api.getUrl());
            imageView.setImageURI(uri);
            imageView.setTag(api);
            imageView.setOnClickListener(bannerListener);
        }

        @Override
        public ImageView createImageView(Context context) {
            return new SimpleDraweeView(context);
        }
    }

    /**
     * Inflates the given layout for every row and binds each list entry, cast to ClothAPI,
     * together with todayHandler.
     */
    class TodayRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

        private Context mContext;
        private List<Object> mDataList;
        private int mLayout;

        public TodayRecyclerAdapter(Context context, List<Object> dataList, int layout) {
            mContext = context;
            mDataList = dataList;
            mLayout = layout;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseRecyclerViewHolder(DataBindingUtil.inflate(
                    LayoutInflater.from(mContext), mLayout, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            Object o = mDataList.get(position);
            ItemTodayBinding binding = (ItemTodayBinding) holder.getBinding();
            binding.setData((ClothAPI) o);
            binding.setHandler(todayHandler);
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }

    /**
     * Ordinals 0 and 1 serve as the hot list's view types.
     */
    enum Type {
        HOT_HEAD, HOT_BOTY
    }

    class HotRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {


        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Head rows use a plain holder; everything else gets a BodyViewHolder, which
            // onBindViewHolder tells apart with instanceof.
            if (viewType == Type.HOT_HEAD.ordinal()) {
                return new BaseRecyclerViewHolder<ViewDataBinding>(DataBindingUtil.inflate(
                        LayoutInflater.from(mContext), R.layout.item_hot_head, parent, false));
            } else {
                return new BodyViewHolder(DataBindingUtil.inflate(
                        LayoutInflater.from(mContext), R.layout.item_hot_body, parent, false));
            }

        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            if (holder instanceof BodyViewHolder) {
                Object object = hotAPIs.get(position);
                ItemHotBodyBinding binding = (ItemHotBodyBinding) holder.getBinding();
                binding.setVariable(3, object);
                binding.setVariable(6, hotHandler);
                // At odd positions the map holds the list from HotAPI.getCloth, cast here without
                // a check.
                List<ClothAPI> clothAPIs = (List<ClothAPI>) hotAPIs.get(position);
                // clear gallery items left over from a recycled holder
                if (binding.scroller.getChildCount() > 0) {
                    binding.scroller.removeAllViews();
                }
                // Inflates one gallery view per cloth on every bind, each wired to hotHandler so
                // gallery clicks reach the ClothAPI branch.
                for (ClothAPI item : clothAPIs) {
                    ItemHotBodyGalleryBinding galleryBinding =
                            DataBindingUtil.inflate(LayoutInflater.from(mContext),
                                    R.layout.item_hot_body_gallery,
                                    binding.scroller,
                                    false);
                    galleryBinding.setData(item);
                    binding.scroller.addView(galleryBinding.getRoot());
                    galleryBinding.setHandler(hotHandler);
                }
            } else {
                HotAPI.Head object = (HotAPI.Head) hotAPIs.get(position);
                ViewDataBinding binding = holder.getBinding();
                // Only the first head row gets its padding cleared; other heads keep the layout's
                // padding.
                if (position == 0) {
                    View view = binding.getRoot();
                    view.setPadding(0, 0, 0, 0);
                }
                binding.setVariable(3, object);
                binding.setVariable(6, hotHandler);
            }

        }

        @Override
        public int getItemCount() {
            // Twice the number of hot entries, one head and one body each.
            return hotAPIs.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Follows the fill order in getHomepage: position 2 is even and gives a head, position
            // 3 is odd and gives a body.
            if (position % 2 == 0) {
                return Type.HOT_HEAD.ordinal();
            } else {
                return Type.HOT_BOTY.ordinal();
            }
        }

        /**
         * Adds nothing to its base class; it exists so body rows have a distinct holder type.
         */
        class BodyViewHolder extends BaseRecyclerViewHolder {

            public BodyViewHolder(ViewDataBinding binding) {
                super(binding);
            }

        }

    }
}
