/*
 * Shows a two-column grid of shop clothes for the gender passed in the "gender" argument, and
 * decides what a tap on a cloth does. onCreate builds the adapter over the cloths list and fills
 * that list once from the network, and onCreateView attaches the grid to that adapter. A tap first
 * has to pass checkLogin, which sends the user to the first unfinished setup screen. After that,
 * an enabled cloth opens Dress2Activity only when its gender matches the stored user gender, and
 * any other cloth logs a buy event and opens its detail page through the trade SDK.
 */
package com.calririx.vicloth2.ui.fragment.shop;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.databinding.FragmentSortPageBinding;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.activity.HumanDataActivity;
import com.calririx.vicloth2.ui.activity.shop.Dress2Activity;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.login.CameraGuideActivity;
import com.calririx.vicloth2.ui.login.CreateRoleGuideActivity;
import com.calririx.vicloth2.ui.login.LoginActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SortPageFragment extends RxFragment {

    private FragmentSortPageBinding mbinding;
    private Context mContext;
    /**
     * Read from the arguments in onCreate and left null when there are none, in which case the
     * request gets null and the page name becomes "nullPage".
     */
    private String mGender;
    private BaseRecyclerViewAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so loads change its contents in place instead of
     * assigning a new list.
     */
    private List<Object> cloths;
    /**
     * The user's stored gender, read in onCreate and again on every onResume.
     */
    private String userGender;

    /**
     * Each item view must carry its ClothAPI as its tag, or the cast below fails.
     */
    ItemOnClickHandler clickHandler = (View v) -> {

        if (checkLogin()) {

            ClothAPI clothAPI = (ClothAPI)v.getTag();
                // Only the exact string "1" counts as enabled, and every other value takes the buy
                // path.
                if (clothAPI.getEnable().equals("1")){
                    // This is an exact, case-sensitive string match between the user's gender and
                    // the cloth's gender.
                    if(userGender.equals(clothAPI.getGender())) {
                        Intent intent = Dress2Activity.newIntent();
                        intent.putExtra("cloth", clothAPI);
                        startActivity(intent);
                    }
                    else{
                        Toast.makeText(mContext,R.string.choose_correct_gender,Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    //友盟统计事件，购买该商品
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("cloth", clothAPI.getClothId());
                    map.put("brand", clothAPI.getBrandName());
                    // Logs a "buy" event keyed by cloth id and brand name before the detail lookup
                    // starts.
                    MobclickAgent.onEvent(mContext, "buy", map);
                    // Looks up trade details by cloth id and uses only the first result's taoke
                    // id, so an empty response opens nothing.
                    RetrofitSingleton.getJsonInstance()
                            .loadTaoBaoClothDetail(clothAPI.getClothId())
                            .subscribe((response) -> {
                                if (response.size() > 0) {
                                    //1.初始化淘客参数
                                    AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("YOUR_TAOKE_PID", null, null);
                                    //2.构造页面以及设置页面展现参数
                                    AlibcBasePage detailPage = new AlibcDetailPage(response.get(0).getTaokeId());
                                    AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.H5, false);
                                    //3.展现页面
                                    AlibcTrade.show(getActivity(), detailPage, alibcShowParams, alibcTaokeParams, null, new AlibcTradeCallback() {
                                        // Both trade callbacks are empty, so the outcome of the
                                        // detail page is not acted on here.
                                        @Override
                                        public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

                                        }

                                        @Override
                                        public void onFailure(int i, String s) {

                                        }
                                    });

                                }
                            }, throwable -> NetWorkErrorManager.managerEror(throwable,mContext));
                }

        }
    };

    /**
     * Checks four steps in a fixed order: login, gender, face photo and body data. At the first
     * missing step it starts that step's screen and returns false. For example, a logged-in user
     * who has a gender but no face photo is sent to CameraGuideActivity, and the tap does nothing
     * else.
     */
    private boolean checkLogin(){
        //检查用户当前信息的完整性

        UserInfoPreferrence prf = UserInfoPreferrence.getInstance(mContext);
        boolean isLogin = prf.getLoginInfo();
        //判断是否登录
        if(isLogin){
            //是否设置性别
            String gender = BasicInfoPreference.getInstance(mContext).getGender();
            // A null or empty gender both count as not set.
            if(!TextUtils.isEmpty(gender)){
                //是否人脸拍照
                boolean faceIsSet = prf.getFaceFlag();
                if(faceIsSet){
                    //是否人体设置
                    boolean bodyIsSet = prf.getBodyFlag();
                    if(bodyIsSet){
                        return true;
                    }
                    else{
                        mContext.startActivity(HumanDataActivity.newIntent());
                    }
                }
                else{
                    mContext.startActivity(CameraGuideActivity.newIntent());
                }
            }
            else{
                mContext.startActivity(CreateRoleGuideActivity.newIntent());
            }
        }
        else{
            mContext.startActivity(LoginActivity.newIntent());
        }
        // Every branch that launched a setup screen ends here, so the caller skips the tap.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again here because the setup screens started by checkLogin can set the gender while
        // this fragment is paused.
        userGender = BasicInfoPreference.getInstance(mContext).getGender();
        //统计页面
        MobclickAgent.onPageStart(mGender+"Page");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mGender+"Page");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity serves as the context for preferences, toasts and starting activities.
        mContext = getActivity();
        userGender = BasicInfoPreference.getInstance(mContext).getGender();
        if(getArguments()!=null){
            mGender = getArguments().getString("gender");
        }
        // The list is created before the adapter, because the adapter is built over this exact
        // instance.
        cloths = new ArrayList<>();
        mAdapter=  new BaseRecyclerViewAdapter(getActivity(), cloths,R.layout.item_shop_cloth) {
            // data binding variable id of the item
            @Override
            public int getDataVariable(Object data, int index) {
                return 3;
            }

            // data binding variable id of the click handler
            @Override
            public int getHandlerBR() {
                return 6;
            }

            @Override
            public Object getHandler() {
                return clickHandler;
            }
        };
        // bindToLifecycle drops the subscription when the fragment's lifecycle ends, so a late
        // response does not touch a destroyed fragment.
        RetrofitSingleton.getJsonInstance()
                .loadShopClothByGender(mGender)
                .compose(bindToLifecycle())
                .subscribe((response) -> {
                    // Clearing before adding replaces any earlier load rather than appending
                    // duplicates.
                    cloths.clear();
                    cloths.addAll(response);
                    mAdapter.notifyDataSetChanged();
                }, throwable -> NetWorkErrorManager.managerEror(throwable,mContext));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        mbinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sort_page, container, false);
        // The adapter already exists from onCreate, so a view that is recreated shows the data
        // already loaded.
        buildLayout();
        return mbinding.getRoot();
    }

    private void buildLayout(){
        mbinding.recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        mbinding.recycler.setAdapter(mAdapter);
    }


}
