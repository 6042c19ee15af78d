/*
 * Binds the fragment_shop_home layout to a ShopHomeFtHandler. Two image views forward clicks to
 * the handler's doScen and doCustomerService methods, while the banner and two recyclers are only
 * looked up and exposed to callers. setHandler or invalidateAll sets a dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits under the lock. If either bit is set, it
 * attaches two reused listeners, or null when there is no handler. The static bind methods check
 * the root tag before calling the constructor.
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

public class FragmentShopHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tody_recycler, 4);
        // These three views have no binding expressions and are found by id into slots 3 to 5;
        // slots 0 to 2 come from binding tags.
        sViewsWithIds.put(R.id.hot_recycler, 5);
    }

    @NonNull
    public final com.youth.banner.Banner banner;
    @NonNull
    public final android.support.v7.widget.RecyclerView hotRecycler;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Public field for the root frame; inside the constructor its name is shadowed by the
     * parameter of the same name.
     */
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final android.support.v7.widget.RecyclerView todyRecycler;
    @Nullable
    private com.calririx.vicloth2.ui.handler.ShopHomeFtHandler mHandler;
    private OnClickListenerImpl mHandlerDoScenAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerDoCustomerServiceAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a handler change and 0x2 a full rebind; -1 keeps hasPendingBindings true until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public FragmentShopHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 the root frame, 1 and 2 the image views, 3 the banner, 4 todyRecycler, 5
        // hotRecycler. Only the tagged views have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.banner = (com.youth.banner.Banner) bindings[3];
        this.hotRecycler = (android.support.v7.widget.RecyclerView) bindings[5];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.todyRecycler = (android.support.v7.widget.RecyclerView) bindings[4];
        // Here root is the constructor parameter, which shadows the field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits; 0x2 & 0x3 = 2, so the first pass sets both
            // listeners even with no handler.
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
        // Id 6 is the id setHandler notifies with; other ids return false, and a value of the
        // wrong type fails the cast.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.ShopHomeFtHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.calririx.vicloth2.ui.handler.ShopHomeFtHandler Handler) {
        // Stored before the bit is set so the rebind that follows reads the new handler.
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.ui.handler.ShopHomeFtHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the constructor reports 0 observed fields, so the result is
        // always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setHandler after this snapshot leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.ShopHomeFtHandler handler = mHandler;
        android.view.View.OnClickListener handlerDoScenAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoCustomerServiceAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Both listeners wrap the same handler; with none, both locals stay null and the calls
            // below remove any earlier listeners.
            if (handler != null) {
                // read handler::doScen
                handlerDoScenAndroidViewViewOnClickListener = (((mHandlerDoScenAndroidViewViewOnClickListener == null) ? (mHandlerDoScenAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoScenAndroidViewViewOnClickListener).setValue(handler));
                // read handler::doCustomerService
                handlerDoCustomerServiceAndroidViewViewOnClickListener = (((mHandlerDoCustomerServiceAndroidViewViewOnClickListener == null) ? (mHandlerDoCustomerServiceAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerDoCustomerServiceAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlerDoScenAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerDoCustomerServiceAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentShopHomeBinding>inflate(inflater, R.layout.fragment_shop_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the result goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_shop_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentShopHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentShopHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout is rejected before the constructor casts its six children.
        if (!"layout/fragment_shop_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentShopHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.ShopHomeFtHandler value;

        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.ShopHomeFtHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener; OnClickListenerImpl1 follows the same rule.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.doScen(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.ShopHomeFtHandler value;

        public OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.ShopHomeFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.doCustomerService(arg0);
        }
    }
}
