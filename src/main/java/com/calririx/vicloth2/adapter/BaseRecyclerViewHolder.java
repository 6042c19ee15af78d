/*
 * Wraps a ViewDataBinding in a RecyclerView holder whose item view is the binding's root, and
 * keeps the binding so adapters can set variables on each rebind.
 */
package com.calririx.vicloth2.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

public class BaseRecyclerViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private final T mBinding;

    public BaseRecyclerViewHolder(T binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public T getBinding() {
        return mBinding;
    }
}
