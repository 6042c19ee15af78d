/*
 * Binds the fragment_unity_home layout to a HomePageV2FtHandler, wiring three buttons to its
 * doGender, doScan and doCustomerService methods. The constructor collects the views by slot and
 * calls invalidateAll, so the first rebind attaches all three listeners. setHandler sets a dirty
 * bit and requests a rebind. executeBindings snapshots and clears the bits, then rebuilds or
 * clears the listeners together. One cached listener object per target method is kept across
 * rebinds. The static inflate and bind methods create instances, and bind refuses a root that
 * lacks this layout's tag.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calririx.vicloth2.R;

public class FragmentUnityHomeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a handler change and 0x2 a full invalidation. All access goes through
     * synchronized(this). The initial -1L keeps hasPendingBindings true until the constructor's
     * invalidateAll sets the value to exactly 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.calririx.vicloth2.ui.handler.HomePageV2FtHandler mHandler;
    /**
     * These three fields cache one listener per handler method. They are created lazily on the
     * first bind with a non-null handler and repointed on later binds.
     */
    private OnClickListenerImpl mHandlerDoGenderAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerDoScanAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerDoCustomerServiceAndroidViewViewOnClickListener;
    /**
     * gender is public and also receives the doGender listener, while the other two buttons stay
     * private.
     */
    @NonNull
    public final android.widget.Button gender;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * tabLayout and viewPager are resolved by resource id only and no binding writes to them.
     */
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 4 and 5. Slots 0 to 3 hold the root and the three buttons, giving
        // the array size 6 used below.
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public FragmentUnityHomeBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        // The cast for each slot must match the view type the layout has at that position.
        this.gender = (android.widget.Button) bindings[1];
        this.gender.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        // The initial invalidation is what makes the first rebind attach the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits, and 0x2 & 0x3 is nonzero, so all three
            // listeners are rebuilt.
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
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the handler, matching notifyPropertyChanged(6) in setHandler. Unknown
        // ids return false.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.HomePageV2FtHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable final com.calririx.vicloth2.ui.handler.HomePageV2FtHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Marks only the handler bit, and requestRebind then schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.ui.handler.HomePageV2FtHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and reset atomically, so a setHandler made during this bind
            // raises a new bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.HomePageV2FtHandler handler = mHandler;
        android.view.View.OnClickListener handlerDoGenderAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoScanAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoCustomerServiceAndroidViewViewOnClickListener = null;

        // For example, flags 0x1 after setHandler give 0x1 & 0x3 = 1, so all three listeners are
        // recomputed from the current handler in one go.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the three locals stay null, and the block below then removes
            // every listener.
            if (handler != null) {
                // read handler::doGender
                if (mHandlerDoGenderAndroidViewViewOnClickListener == null) {
                    mHandlerDoGenderAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Each setValue call repoints a cached listener and returns it, and it is non-null
                // here because handler is non-null.
                handlerDoGenderAndroidViewViewOnClickListener = mHandlerDoGenderAndroidViewViewOnClickListener.setValue(handler);
                // read handler::doScan
                if (mHandlerDoScanAndroidViewViewOnClickListener == null) {
                    mHandlerDoScanAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                handlerDoScanAndroidViewViewOnClickListener = mHandlerDoScanAndroidViewViewOnClickListener.setValue(handler);
                // read handler::doCustomerService
                if (mHandlerDoCustomerServiceAndroidViewViewOnClickListener == null) {
                    mHandlerDoCustomerServiceAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                handlerDoCustomerServiceAndroidViewViewOnClickListener = mHandlerDoCustomerServiceAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        // This uses the same mask as above, so whenever the listeners were recomputed they are
        // also applied, including the null case.
        if ((dirtyFlags & 0x3L) != 0) {
            this.gender.setOnClickListener(handlerDoGenderAndroidViewViewOnClickListener);
            // mboundView2 gets the doScan listener and mboundView3 the doCustomerService listener,
            // in that fixed pairing.
            this.mboundView2.setOnClickListener(handlerDoScanAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerDoCustomerServiceAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentUnityHomeBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnityHomeBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflation under a parent is delegated to DataBindingUtil with this layout's resource id.
        return android.databinding.DataBindingUtil.<FragmentUnityHomeBinding>inflate(inflater, R.layout.fragment_unity_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUnityHomeBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnityHomeBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent leads through bind and its tag check.
        return bind(inflater.inflate(R.layout.fragment_unity_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUnityHomeBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnityHomeBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag triggers a RuntimeException that reports the tag it
        // actually had.
        if (!"layout/fragment_unity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnityHomeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.HomePageV2FtHandler value;

        /**
         * Storing null and returning null lets executeBindings hand the result straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.HomePageV2FtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls doGender with the clicked view on the stored handler.
            this.value.doGender(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.HomePageV2FtHandler value;

        /**
         * This does the same as OnClickListenerImpl.setValue but feeds doScan.
         */
        public OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.HomePageV2FtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls doScan on the stored handler with the clicked view.
            this.value.doScan(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.HomePageV2FtHandler value;

        /**
         * This does the same repoint-and-return step, for the doCustomerService listener.
         */
        public OnClickListenerImpl2 setValue(com.calririx.vicloth2.ui.handler.HomePageV2FtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Calls doCustomerService on the stored handler with the clicked view.
            this.value.doCustomerService(arg0);
        }
    }
}
