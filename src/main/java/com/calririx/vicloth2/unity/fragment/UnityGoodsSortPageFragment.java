/*
 * Shows a vertical gender list beside a three-column category grid for the chosen gender. Tapping
 * a gender row passes the row's tag to showSort, which refills mSorts in place and notifies
 * mSortAdapter. Tapping a category stores its tag as the sort id in UnityGlobal and asks
 * FragmentCacheManager to switch to fragment 8. The first grid follows the gender saved in
 * BasicInfoPreference. mSortAdapter must exist before showSort runs, and onCreateView creates it
 * first.
 */
package com.calririx.vicloth2.unity.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.databinding.FragmentUnityGoodsSortPageBinding;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.unity.component.GenderSort;
import com.calririx.vicloth2.unity.component.SecondSort;
import com.calririx.vicloth2.unity.component.UnityGlobal;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品页的分类: 左边性别, 右边该性别的品类; 选中品类进入品类详情(8)
 */
public class UnityGoodsSortPageFragment extends RxFragment {
    FragmentUnityGoodsSortPageBinding mBinding;
    /**
     * The grid adapter is built with this list, and showSort clears and refills this same list
     * rather than assigning a new one.
     */
    private List<Object> mSorts = new ArrayList<>();
    private BaseRecyclerViewAdapter mSortAdapter;

    /**
     * Casts the clicked view's tag to String and uses it as the gender key; a non-String tag
     * throws ClassCastException.
     */
    ItemOnClickHandler genderHandler = view -> showSort((String) view.getTag());

    ItemOnClickHandler sortHandler = view -> {
        UnityGlobal.getInstance().setSortId((String) view.getTag());
        FragmentCacheManager.getInstance(null).setCurrentFragment(8);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity_goods_sort_page, container, false);
            mBinding.genderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.genderRecycler.setAdapter(adapter(getActivity(), genders(getActivity()), R.layout.item_gender_sort, genderHandler));
            mSortAdapter = adapter(getActivity(), mSorts, R.layout.item_unity_sort, sortHandler);
            mBinding.sortRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            mBinding.sortRecycler.setAdapter(mSortAdapter);
            // Must follow the creation of mSortAdapter, because showSort calls
            // notifyDataSetChanged on it.
            showSort(BasicInfoPreference.getInstance(getActivity()).getGender());
        }
        return mBinding.getRoot();
    }

    //数据绑定到BR.data, 点击处理绑定到BR.handler的列表适配器
    static BaseRecyclerViewAdapter adapter(Context context, List<Object> datas, int layoutId, ItemOnClickHandler handler) {
        // Every row gets the same data variable id and the same handler; the item and position
        // arguments are ignored.
        return new BaseRecyclerViewAdapter(context, datas, layoutId) {
            @Override
            public int getDataVariable(Object t, int position) {
                return 3;
            }

            @Override
            public int getHandlerBR() {
                return 6;
            }

            @Override
            public Object getHandler() {
                return handler;
            }
        };
    }

    /**
     * Female comes first and male second; the "female" and "male" keys are the values that sorts()
     * and showSort compare against.
     */
    static List<Object> genders(Context context) {
        List<Object> genders = new ArrayList<>();
        genders.add(new GenderSort("female", context.getString(R.string.gender_female)));
        genders.add(new GenderSort("male", context.getString(R.string.gender_male)));
        return genders;
    }

    //该性别的品类
    static List<Object> sorts(Context context, String gender) {
        // Any gender other than "male", including null or an empty string, falls back to the
        // female arrays.
        if ("male".equals(gender)) {
            return SecondSort.list(context, R.array.sort_male_names, R.array.sort_male_ids);
        }
        return SecondSort.list(context, R.array.sort_female_names, R.array.sort_female_ids);
    }

    private void showSort(String gender) {
        // Clears before adding, so a repeated tap on the same gender leaves one copy of its
        // categories, not two.
        mSorts.clear();
        mSorts.addAll(sorts(getActivity(), gender));
        mSortAdapter.notifyDataSetChanged();
    }
}
