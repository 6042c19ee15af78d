/*
 * Binds each item of one list to a single layout through data binding. onCreateViewHolder inflates
 * that layout into a BaseRecyclerViewHolder, and onBindViewHolder pushes the item and a shared
 * handler into the binding under variable ids that a subclass supplies.
 */
package com.calririx.vicloth2.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的数据绑定列表适配器
 */
public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
    protected Context mContext;
    /**
     * Held by reference, so later changes to the caller's list show up only after a notify call.
     */
    protected List<Object> mDataList;
    private final int mLayoutResId;

    public BaseRecyclerViewAdapter(Context context, List<Object> dataList, @LayoutRes int layoutResId) {
        mContext = context;
        mDataList = dataList;
        mLayoutResId = layoutResId;
    }

    //数据对应的BR id
    public abstract int getDataVariable(Object dataModel, int position);

    //事件处理对应的BR id
    public abstract int getHandlerBR();

    /**
     * Called again on every bind, and its result goes into the getHandlerBR() variable of each
     * row.
     */
    public abstract Object getHandler();

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mLayoutResId, parent, false);
        return new BaseRecyclerViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        Object data = mDataList.get(position);
        ViewDataBinding binding = holder.getBinding();
        // The boolean from setVariable is ignored, so an id the layout does not declare leaves
        // that row unbound without any error.
        binding.setVariable(getDataVariable(data, position), data);
        binding.setVariable(getHandlerBR(), getHandler());
        // Applies the bindings now instead of on the next frame, so a recycled row never shows its
        // previous item.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
