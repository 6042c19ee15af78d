/*
 * Adapter for one vlayout section: it returns the LayoutHelper given at construction, inflates one
 * layout per row and binds each list item plus a shared ItemOnClickHandler into the row. Unlike
 * BaseRecyclerViewAdapter, the variable ids are fixed, so a layout that lacks them is simply left
 * unbound.
 */
package com.calririx.vicloth2.component;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.calririx.vicloth2.adapter.BaseRecyclerViewHolder;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

import java.util.List;

/**
 * vlayout的单一布局数据绑定适配器: 数据绑定到BR.data(3), 点击处理绑定到BR.handler(6)
 */
public class BaseVAdapter extends DelegateAdapter.Adapter<BaseRecyclerViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<Object> mDatas;
    private int mLayoutId;
    private ItemOnClickHandler mHandler;

    public BaseVAdapter(Context context, LayoutHelper layoutHelper, List<Object> datas, int layoutId, ItemOnClickHandler handler) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        mDatas = datas;
        mLayoutId = layoutId;
        mHandler = handler;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // DelegateAdapter asks each section for its helper, and the same instance is handed back
        // every time.
        return mLayoutHelper;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // Id 3 takes the item and 6 the handler, as the class comment says;
        // ActivityBodyCameraBinding also accepts its handler under 6.
        binding.setVariable(3, mDatas.get(position));
        binding.setVariable(6, mHandler);
        // Binds immediately so a recycled row does not briefly show its old item.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
