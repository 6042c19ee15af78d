/*
 * Binds a size row: a clickable linear layout holding one text view that shows an Integer size
 * through ViclothBindingAdapter.setSize. Callers provide a click handler and a value through
 * setHandler and setData, or through setVariable. Each setter sets a bit in mDirtyFlags and
 * requests a rebind, and executeBindings later reads and clears those bits so it updates only the
 * affected views. The row's tag holds the bound value, and its click listener forwards the clicked
 * row to the handler. Instances come from the static inflate and bind factories, which all end in
 * the constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemSizeViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final LinearLayout sizeItem;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private com.calririx.vicloth2.ui.handler.ItemOnClickHandler mHandler;
    @Nullable
    private Integer mData;
    private OnClickListenerImpl mHandlerOnClickListener;
    /**
     * Dirty bits: 0x1 means the handler changed, 0x2 means the data changed, and 0x4 means a full
     * refresh. Starting at -1 marks everything dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ItemSizeViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.sizeItem = (LinearLayout) bindings[0];
        this.sizeItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x4 lies in both masks that
            // executeBindings tests (0x5 and 0x6), so every binding reruns.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 goes to the handler and id 3 to the data, the same ids passed to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.ItemOnClickHandler) variable);
        } else if (3 == variableId) {
            setData((Integer) variable);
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

    public void setData(@Nullable Integer Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public Integer getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No bound value here is observed, so every local field id falls to the default and
        // reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        java.lang.Integer data = mData;
        android.view.View.OnClickListener handlerOnClickListener = null;

        // Mask 0x5 selects a handler change or a full refresh. For example, after only setData the
        // flags are 0x2, 0x2 & 0x5 is 0, and the existing listener stays in place.
        if ((dirtyFlags & 0x5L) != 0) {
            if (handler != null) {
                // One listener object is created lazily and reused, and only its target handler is
                // swapped. A null handler leaves handlerOnClickListener null, which clears the
                // row's listener below.
                handlerOnClickListener = (((mHandlerOnClickListener == null) ? (mHandlerOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.calririx.vicloth2.component.ViclothBindingAdapter.setSize(this.mboundView1, data);
            // The row's tag holds the current value (null if unset), and this same row is the view
            // passed to doItemClick on a click.
            this.sizeItem.setTag(data);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.sizeItem.setOnClickListener(handlerOnClickListener);
        }
    }

    @NonNull
    public static ItemSizeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSizeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSizeViewBinding>inflate(inflater, com.calririx.vicloth2.R.layout.item_size_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSizeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSizeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.item_size_view, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSizeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSizeViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag string is accepted; any other view throws a
        // RuntimeException instead of being bound.
        if (!"layout/item_size_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSizeViewBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.ItemOnClickHandler value;

        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.ItemOnClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so the result can go straight to setOnClickListener
            // to remove click handling.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler. executeBindings installs this listener only
            // after setValue has received a non-null handler.
            this.value.doItemClick(arg0);
        }
    }
}
