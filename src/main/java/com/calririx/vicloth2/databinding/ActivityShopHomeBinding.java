/*
 * Binds the activity_shop_home layout, a LinearLayout with three RadioButtons and a FrameLayout,
 * to a HomePageAtHandler. All three buttons share one cached listener that forwards to the
 * handler's onInicatorClick. Each button also gets a fixed Integer tag, 0, 1 or 2, which the
 * clicked view carries into that call. setHandler sets dirty bit 0x1 and invalidateAll sets bit
 * 0x2; executeBindings reads and clears them under the object lock and redoes the listener step,
 * the tag step or both.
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

public class ActivityShopHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The FrameLayout is found by id only, at index 4; the buttons sit at 1 to 3 and the
        // LinearLayout at 0.
        sViewsWithIds.put(R.id.root, 4);
    }

    @NonNull
    public final android.widget.RadioButton index;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton my;
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final android.widget.RadioButton sort;
    @Nullable
    private com.calririx.vicloth2.ui.handler.HomePageAtHandler mHandler;
    private OnClickListenerImpl mHandlerOnInicatorClickAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 the handler, 0x2 a full refresh; -1 marks all of them pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityShopHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields: the handler is a plain variable, not watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.index = (android.widget.RadioButton) bindings[1];
        // The buttons' layout tags are cleared here; executeBindings later replaces them with
        // integer tags.
        this.index.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.my = (android.widget.RadioButton) bindings[3];
        this.my.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[4];
        this.sort = (android.widget.RadioButton) bindings[2];
        this.sort.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone matches both the listener mask 0x3 and the tag mask 0x2, so the next pass
            // redoes everything.
            mDirtyFlags = 0x2L;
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
        // Id 6 is the only variable this layout takes; any other id returns false.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.HomePageAtHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.calririx.vicloth2.ui.handler.HomePageAtHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Bit 0x1 redoes the listeners only; the tags are rewritten just on a full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.ui.handler.HomePageAtHandler getHandler() {
        return mHandler;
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
        // Reading and clearing under one lock keeps a change made during this pass pending for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.HomePageAtHandler handler = mHandler;
        android.view.View.OnClickListener handlerOnInicatorClickAndroidViewViewOnClickListener = null;

        // Mask 0x3: a new handler or a full refresh. A null handler leaves the listener null,
        // which removes click handling from all three buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read handler::onInicatorClick
                handlerOnInicatorClickAndroidViewViewOnClickListener = (((mHandlerOnInicatorClickAndroidViewViewOnClickListener == null) ? (mHandlerOnInicatorClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnInicatorClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener instance serves all three buttons; they differ only by their tags.
            this.index.setOnClickListener(handlerOnInicatorClickAndroidViewViewOnClickListener);
            this.sort.setOnClickListener(handlerOnInicatorClickAndroidViewViewOnClickListener);
            this.my.setOnClickListener(handlerOnInicatorClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Boxed Integer tags 0, 1 and 2, written only when bit 0x2 is set, that is on the
            // first pass or after invalidateAll.
            this.index.setTag(0);
            this.sort.setTag(1);
            this.my.setTag(2);
        }
    }

    @NonNull
    public static ActivityShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShopHomeBinding>inflate(inflater, R.layout.activity_shop_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_shop_home, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShopHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShopHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than this layout's root fails with a RuntimeException naming the tag
        // found.
        if (!"layout/activity_shop_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Handler to forward to; replaced on each pass that matches mask 0x3.
         */
        private com.calririx.vicloth2.ui.handler.HomePageAtHandler value;

        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.HomePageAtHandler value) {
            this.value = value;
            // Null in gives null out, so no listener is installed when there is no handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInicatorClick(arg0);
        }
    }
}
