/*
 * Wraps the fragment_vicloth_category layout, exposing its CircleIndicator and its ViewPager. The
 * root LinearLayout is kept privately. The static id table tells mapBindings where each view goes
 * in the returned array, and the constructor casts the entries into final fields, stores the
 * binding on the root and schedules a first pass. No variables are declared, so executeBindings
 * only resets the dirty flag that invalidateAll set. This drives what hasPendingBindings reports.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentViclothCategoryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null means the layout pulls in no bound included layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to array slots 1 and 2. Slot 0 is always the root, which is why the
        // constructor asks mapBindings for 3 entries.
        sViewsWithIds.put(com.calririx.vicloth2.R.id.indicator, 1);
        sViewsWithIds.put(com.calririx.vicloth2.R.id.view_pager, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    public final com.calririx.vicloth2.view.indicator.CircleIndicator indicator;

    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Declared after the views but initialized right after the super call, so it already holds all
     * bits before the constructor body runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentViclothCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Each slot is cast to a fixed widget type. If the layout's views change type, these casts
        // throw ClassCastException when the binding is constructed.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's layout marker so that a second bind on this root fails the tag check.
        this.mboundView0.setTag(null);

        this.indicator = (com.calririx.vicloth2.view.indicator.CircleIndicator) bindings[1];

        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];

        // Attaches this binding to the root view so DataBindingUtil.getBinding can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding has, marking a full rebind.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings on a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because only that method
            // zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for every id because the layout declares no variables.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there are no cases, so the switch falls through and the method
        // reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags together under the lock. A concurrent invalidateAll
            // therefore either lands before and is consumed, or lands after and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static FragmentViclothCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentViclothCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentViclothCategoryBinding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_vicloth_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentViclothCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentViclothCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then applies the same tag check as
        // bind.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_vicloth_category, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentViclothCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentViclothCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // "layout/fragment_vicloth_category_0" is the marker expected on this layout's root. A
        // null or different tag throws a RuntimeException.
        if (!"layout/fragment_vicloth_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentViclothCategoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
