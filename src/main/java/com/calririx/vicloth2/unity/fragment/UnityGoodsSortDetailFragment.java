/*
 * Category detail page. It reads the selected category id from UnityGlobal, finds which gender's
 * category list contains it to get the title and gender, and loads that category's clothes into a
 * two-column grid. A side drawer reuses one RecyclerView for either the gender list or the
 * category list, swapped by doMenu, doGender and genderHandler. Picking a category closes the
 * drawer, stores the id in UnityGlobal and runs showSort again, as does showing the hidden page
 * again. Only the latest cloth request is kept, and clicking a cloth with an asset opens page 5.
 */
package com.calririx.vicloth2.unity.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.databinding.FragmentUnitySortPageBinding;
import com.calririx.vicloth2.domain.v2.ClothV2API;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.handler.SortV2Ft;
import com.calririx.vicloth2.unity.component.SecondSort;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类详情(8): UnityGlobal中品类的服装; 侧栏可换品类或性别
 */
public class UnityGoodsSortDetailFragment extends RxFragment implements SortV2Ft {
    FragmentUnitySortPageBinding mBinding;
    private List<Object> mCloths = new ArrayList<>();
    private List<Object> mSorts = new ArrayList<>();
    private BaseRecyclerViewAdapter mClothAdapter;
    private BaseRecyclerViewAdapter mSortAdapter;
    private BaseRecyclerViewAdapter mGenderAdapter;
    /**
     * Set by showSort and sent with the cloth request. mGender keeps its last value when no
     * category matches, and is null before any match.
     */
    private String mSortId;
    private String mGender;
    /**
     * The latest cloth request, disposed before each new one is made.
     */
    private Disposable mClothRequest;

    ItemOnClickHandler clothHandler = view -> {
        ClothV2API cloth = (ClothV2API) view.getTag();
        if (!TextUtils.isEmpty(cloth.getAsset())) {
            UnityGlobal.getInstance().setSenceName(getString(R.string.cloth_asset_url) + cloth.getAsset());
            FragmentCacheManager.getInstance(null).setCurrentFragment(5);
        }
    };

    //侧栏选性别: 列出该性别的品类
    ItemOnClickHandler genderHandler = view -> {
        // The tag is a gender string. Only the drawer's category list changes; mGender and the
        // clothes stay as they are, and the drawer stays open.
        showSorts((String) view.getTag());
        mBinding.sortRecycler.setAdapter(mSortAdapter);
    };

    //侧栏选品类
    ItemOnClickHandler sortHandler = view -> {
        // The drawer closes before reloading. The id goes through UnityGlobal because showSort
        // always reads it from there.
        mBinding.drawerLayout.closeDrawers();
        UnityGlobal.getInstance().setSortId((String) view.getTag());
        showSort();
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity_sort_page, container, false);
            mBinding.setHandler(this);
            mClothAdapter = UnityGoodsSortPageFragment.adapter(getActivity(), mCloths, R.layout.item_unity_mix_cloth, clothHandler);
            mBinding.clothRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mBinding.clothRecycler.setAdapter(mClothAdapter);
            mSortAdapter = UnityGoodsSortPageFragment.adapter(getActivity(), mSorts, R.layout.item_unity_second_level_sort, sortHandler);
            // The gender list is built once here and never refreshed.
            mGenderAdapter = UnityGoodsSortPageFragment.adapter(getActivity(),
                    UnityGoodsSortPageFragment.genders(getActivity()), R.layout.item_gender_sort, genderHandler);
            // No adapter is set here; sortRecycler gets one only from doMenu, doGender or
            // genderHandler.
            mBinding.sortRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load for a newly created view.
        showSort();
    }

    //页面缓存只显示/隐藏, 再次显示时换成新选的品类
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showSort();
        }
    }

    //品类的名称和性别由它的id在两性的品类中找到
    private void showSort() {
        mSortId = UnityGlobal.getInstance().getSortId();
        // Female is searched before male and the loop does not stop on a match, so an id found in
        // both lists takes male and the male title.
        for (String gender : new String[]{"female", "male"}) {
            for (Object sort : UnityGoodsSortPageFragment.sorts(getActivity(), gender)) {
                if (((SecondSort) sort).getTag().equals(mSortId)) {
                    mGender = gender;
                    mBinding.title.setText(((SecondSort) sort).getText());
                }
            }
        }
        // Resets the drawer's category list to the gender just found, replacing any gender browsed
        // in the drawer.
        showSorts(mGender);
        getCloth();
    }

    private void showSorts(String gender) {
        // Filled in place because the adapter holds this same list object.
        mSorts.clear();
        mSorts.addAll(UnityGoodsSortPageFragment.sorts(getActivity(), gender));
        mSortAdapter.notifyDataSetChanged();
    }

    private void getCloth() {
        //换了品类: 前一个品类的回应不再用
        if (mClothRequest != null)
            mClothRequest.dispose();
        mClothRequest = RetrofitSingleton.getJsonInstance().loadSortClothV2(mSortId, mGender)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(resultv2 -> {
                    // A code other than 200 leaves the previous clothes shown.
                    if (resultv2.getCode() == 200) {
                        mCloths.clear();
                        mCloths.addAll(resultv2.getData());
                        mClothAdapter.notifyDataSetChanged();
                    }
                }, throwable -> NetWorkErrorManager.managerEror(throwable, getActivity()));
    }

    @Override
    public void doMenu(View view) {
        // Shows whatever mSorts holds; after a gender pick that is the picked gender's list, not
        // mGender's.
        mBinding.sortRecycler.setAdapter(mSortAdapter);
        mBinding.drawerLayout.openDrawer(GravityCompat.START);
    }

    @Override
    public void doGender(View v) {
        mBinding.sortRecycler.setAdapter(mGenderAdapter);
        mBinding.drawerLayout.openDrawer(GravityCompat.START);
    }
}
