/*
 * Binds the dress_size layout to a DressAtHandler so that clicks on its image view reach the
 * handler's hair method. setHandler or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock. If either bit is set, it
 * attaches one reused listener, or null when there is no handler. The recycler is only looked up
 * by id and exposed for callers to configure. The static bind methods check the root tag before
 * calling the constructor.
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

public class DressSizeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler has no binding expression, so it is found by id and put in slot 2; slots 0
        // and 1 come from the layout's binding tags.
        sViewsWithIds.put(R.id.size_recycler, 2);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView sizeRecycler;
    @Nullable
    private com.calririx.vicloth2.ui.handler.DressAtHandler mHandler;
    private OnClickListenerImpl mHandlerHairAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means the handler changed and 0x2 means rebind everything; starting at -1 keeps
     * hasPendingBindings true until the constructor's invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public DressSizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.sizeRecycler = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced; 0x2 alone still passes
            // the 0x3 mask in executeBindings, so the listener is rebound even when no handler is
            // set.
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
        // Id 6 is the same id setHandler notifies with; any other id returns false so the caller
        // knows the variable is not this layout's, and a value of the wrong type fails the cast.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.DressAtHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.calririx.vicloth2.ui.handler.DressAtHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.ui.handler.DressAtHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, as the constructor passes 0 as the local field count,
        // so nothing here ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setHandler that runs after this snapshot sets its
            // bit afresh for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.DressAtHandler handler = mHandler;
        android.view.View.OnClickListener handlerHairAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no handler the listener stays null and the call below removes any earlier click
            // listener; e.g. right after construction flags are 0x2, 0x2 & 0x3 = 2, so the image
            // view gets null.
            if (handler != null) {
                // read handler::hair
                handlerHairAndroidViewViewOnClickListener = (((mHandlerHairAndroidViewViewOnClickListener == null) ? (mHandlerHairAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerHairAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlerHairAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static DressSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DressSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DressSizeBinding>inflate(inflater, R.layout.dress_size, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DressSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DressSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dress_size, null, false), bindingComponent);
    }

    @NonNull
    public static DressSizeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DressSizeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout lacks this tag and is rejected with a
        // RuntimeException before the constructor casts its children.
        if (!"layout/dress_size_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DressSizeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.DressAtHandler value;

        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.DressAtHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and clear the click.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.hair(arg0);
        }
    }
}
