/*
 * Binds the fragment_unity_brand_page layout to a single Backable handler so that clicking the
 * layout's button calls the handler's doBack. Construction looks up the views, then marks
 * everything dirty so that the first rebind attaches the click listener. setHandler records which
 * part changed in mDirtyFlags and asks for a rebind. executeBindings then reads those flags and
 * applies only what changed. The static inflate and bind methods are the entry points, and bind
 * requires the root view to carry this layout's tag.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calririx.vicloth2.R;

public class FragmentUnityBrandPageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Dirty bits, guarded by synchronized(this): 0x1 means the handler changed and 0x2 means a
     * full invalidation. The field starts as -1L (all bits set), so hasPendingBindings is true
     * before the first bind, and the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.calririx.vicloth2.ui.handler.Backable mHandler;
    /**
     * Cached forwarding listener, created on the first bind that has a handler and reused after
     * that, so a new handler only replaces its target.
     */
    private OnClickListenerImpl mHandlerDoBackAndroidViewViewOnClickListener;
    /**
     * banner and logo are found by resource id only, and no binding expression sets anything on
     * them.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView banner;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView logo;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the view ids to slots 2 and 3 of the array that mapBindings fills. Slots 0 and 1
        // are taken by the root and the button, so the array size passed below is 4.
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.logo, 3);
    }

    public FragmentUnityBrandPageBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);

        // bindings[i] holds the view found for slot i, and the casts below depend on that layout
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.banner = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.logo = (com.facebook.drawee.view.SimpleDraweeView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag frees it for app use once mapBindings has read it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which is the only place the button's listener is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, and 0x2 falls inside the 0x3 mask tested in
            // executeBindings, so the whole bind runs whatever else was pending.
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
        // 6 is the id this class pairs with the handler, the same one setHandler passes to
        // notifyPropertyChanged. For any other id the method returns false and stores nothing.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.Backable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable final com.calririx.vicloth2.ui.handler.Backable Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Only the handler bit is set, so the rebind refreshes just the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.ui.handler.Backable getHandler() {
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
            // The flags are copied and cleared under the lock. A setHandler arriving during the
            // bind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.Backable handler = mHandler;
        android.view.View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;

        // For example, after setHandler the flags are 0x1, and 0x1 & 0x3 is 1, which is nonzero.
        // After invalidateAll, 0x2 & 0x3 is 2. Either case rebuilds the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read handler::doBack
                if (mHandlerDoBackAndroidViewViewOnClickListener == null) {
                    mHandlerDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the cached instance now pointed at this handler. handler is
                // known to be non-null here, so the result is never null.
                handlerDoBackAndroidViewViewOnClickListener = mHandlerDoBackAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the handler is null the local is still null, so the button's click listener is
            // removed rather than left pointing at an old handler.
            this.mboundView1.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentUnityBrandPageBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnityBrandPageBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // This overload lets DataBindingUtil inflate under the given parent and create the
        // binding.
        return android.databinding.DataBindingUtil.<FragmentUnityBrandPageBinding>inflate(inflater, R.layout.fragment_unity_brand_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentUnityBrandPageBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnityBrandPageBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below applies.
        return bind(inflater.inflate(R.layout.fragment_unity_brand_page, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentUnityBrandPageBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentUnityBrandPageBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise the view came from another layout and
        // the slot casts would not match, so a RuntimeException is thrown instead.
        if (!"layout/fragment_unity_brand_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnityBrandPageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.Backable value;

        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.Backable value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to doBack on whichever handler setValue stored last.
            this.value.doBack(arg0);
        }
    }
}
