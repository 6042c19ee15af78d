/*
 * Holds the item_hot_body layout's views along with two bindable values: an ItemOnClickHandler and
 * a list of ClothAPI. The setters store a value, set its dirty bit and request a rebind.
 * executeBindings takes and clears the bits and reads both values into locals, but assigns nothing
 * to any view. The horizontally scrolling root and the scroller row are exposed after
 * construction. Instances come from the static inflate and bind methods, and bind checks the
 * root's layout tag.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;

public class ItemHotBodyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // scroller is found by resource id and placed in slot 1, after the root in slot 0, which
        // is why mapBindings is given a size of 2.
        sViewsWithIds.put(R.id.scroller, 1);
    }

    @NonNull
    private final android.widget.HorizontalScrollView mboundView0;
    @NonNull
    public final android.widget.LinearLayout scroller;
    @Nullable
    private com.calririx.vicloth2.ui.handler.ItemOnClickHandler mHandler;
    @Nullable
    private java.util.List<com.calririx.vicloth2.domain.ClothAPI> mData;
    /**
     * Bits: 0x1 for the handler, 0x2 for data and 0x4 for a full invalidation. The field starts
     * all-set at -1L and is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemHotBodyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.HorizontalScrollView) bindings[0];
        // Only the root's tag is cleared. scroller was looked up by id, so its tag is left as is.
        this.mboundView0.setTag(null);
        this.scroller = (android.widget.LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so any earlier handler or data bits are replaced by 0x4 alone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The value stays true from any setter call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 routes to setHandler and id 3 to setData, matching their notifyPropertyChanged
        // calls. Any other id returns false.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.ItemOnClickHandler) variable);
        } else if (3 == variableId) {
            // This is an unchecked cast, so a non-List value throws ClassCastException here, while
            // a List of another element type passes.
            setData((java.util.List<com.calririx.vicloth2.domain.ClothAPI>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.calririx.vicloth2.ui.handler.ItemOnClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.ui.handler.ItemOnClickHandler getHandler() {
        return mHandler;
    }

    public void setData(@Nullable java.util.List<com.calririx.vicloth2.domain.ClothAPI> Data) {
        this.mData = Data;
        synchronized (this) {
            // Sets only the data bit. For example, setHandler followed by setData leaves the flags
            // at 0x3 until the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public java.util.List<com.calririx.vicloth2.domain.ClothAPI> getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are snapshotted and cleared under the lock. This is the pass's only effect
            // on state, and it is what makes hasPendingBindings return false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        java.util.List<com.calririx.vicloth2.domain.ClothAPI> data = mData;

    }

    @NonNull
    public static ItemHotBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent through DataBindingUtil using this layout's id.
        return DataBindingUtil.<ItemHotBodyBinding>inflate(inflater, R.layout.item_hot_body, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHotBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This path inflates with no parent and then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_hot_body, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHotBodyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotBodyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, throwing instead of casting mismatched
        // slots.
        if (!"layout/item_hot_body_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotBodyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
