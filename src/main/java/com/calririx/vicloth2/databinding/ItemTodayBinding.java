/*
 * Binds the item_today layout to one ClothAPI and an ItemOnClickHandler. The data's url and
 * discount go through ViclothBindingAdapter to an image view and a text view. The data object is
 * also set as the image view's tag, and clicks on that image view go to the handler's doItemClick.
 * The setters each set their own dirty bit. executeBindings uses separate masks so that a data
 * change refreshes only the displayed values and a handler change refreshes only the listener. A
 * full invalidation refreshes both. The static inflate and bind methods are the entry points.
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

public class ItemTodayBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id, so all three views come from slots 0 to 2, and mapBindings
        // gets the size 3.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private com.calririx.vicloth2.ui.handler.ItemOnClickHandler mHandler;
    @Nullable
    private com.calririx.vicloth2.domain.ClothAPI mData;
    /**
     * Cached listener that is reused across rebinds, with setValue repointing it at the current
     * handler.
     */
    private OnClickListenerImpl mHandlerDoItemClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is the handler, 0x2 the data and 0x4 a full invalidation. The initial -1L keeps
     * bindings pending until the first pass, and all access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemTodayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Puts 0x4 in the flags, which matches both masks in executeBindings, so the first pass
        // sets the url, the discount, the tag and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4, which covers both the 0x5 and 0x6 masks.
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
        // Id 6 is the handler and id 3 is the data, the same ids the setters notify. Other ids
        // return false.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.ItemOnClickHandler) variable);
        } else if (3 == variableId) {
            setData((com.calririx.vicloth2.domain.ClothAPI) variable);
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

    public void setData(@Nullable com.calririx.vicloth2.domain.ClothAPI Data) {
        this.mData = Data;
        synchronized (this) {
            // Only the data bit is set, so the next pass leaves the click listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.domain.ClothAPI getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed atomically. A setter racing with this pass raises a
            // fresh bit and causes another rebind.
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        com.calririx.vicloth2.domain.ClothAPI data = mData;
        android.view.View.OnClickListener handlerDoItemClickAndroidViewViewOnClickListener = null;
        java.lang.String dataUrl = null;
        // These defaults are what get passed on when data is null: a null url and a 0f discount.
        float dataDiscount = 0f;

        // The mask 0x5 is the handler bit plus the invalidation bit. For example, setData alone
        // gives flags 0x2, and 0x2 & 0x5 = 0, so the listener is neither rebuilt nor reapplied.
        if ((dirtyFlags & 0x5L) != 0) {
            if (handler != null) {
                // read handler::doItemClick
                handlerDoItemClickAndroidViewViewOnClickListener = (((mHandlerDoItemClickAndroidViewViewOnClickListener == null) ? (mHandlerDoItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoItemClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // The mask 0x6 is the data bit plus the invalidation bit. For example, setHandler alone
        // gives 0x1, and 0x1 & 0x6 = 0, so the url and discount are not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                // read data.url
                dataUrl = data.getUrl();
                // read data.discount
                dataDiscount = data.getDiscount();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The current ClothAPI, or null, becomes the tag of the same image view whose clicks
            // are forwarded to doItemClick.
            this.mboundView1.setTag(data);
            // The url and the discount are handed to static methods of ViclothBindingAdapter,
            // which receive the defaults when data is null.
            com.calririx.vicloth2.component.ViclothBindingAdapter.setUrl(this.mboundView1, dataUrl);
            com.calririx.vicloth2.component.ViclothBindingAdapter.setDiscount(this.mboundView2, dataDiscount);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null handler leaves the local null, so the image view's click listener is removed.
            this.mboundView1.setOnClickListener(handlerDoItemClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent by letting DataBindingUtil create this binding for the
        // item_today layout.
        return DataBindingUtil.<ItemTodayBinding>inflate(inflater, R.layout.item_today, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTodayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent routes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_today, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTodayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTodayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag means the slots would not match, so a RuntimeException
        // is thrown.
        if (!"layout/item_today_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTodayBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.ItemOnClickHandler value;

        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.ItemOnClickHandler value) {
            this.value = value;
            // Returns null for a null handler, and executeBindings applies that result directly as
            // the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked image view to doItemClick on the stored handler.
            this.value.doItemClick(arg0);
        }
    }
}
