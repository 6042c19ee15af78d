/*
 * Connects the activity_dress2 layout to a DressAtHandler. Three TextViews forward clicks to the
 * handler's doCollect, doShare and doShopping, and a RecyclerView found by id is exposed as the
 * public recycler field. Only setHandler and invalidateAll change state. They set bits in
 * mDirtyFlags and request a rebind, and executeBindings then takes and clears the bits under a
 * lock and reattaches the three listeners. No observable fields are watched, so the views change
 * only after a call to setHandler or invalidateAll.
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

public class ActivityDress2Binding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The recycler has no binding expression. It is located by its id R.id.recycler and stored
        // at index 4 of the bindings array, after the four bound views 0..3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Public so callers can reach the list directly; this binding never writes to it.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @Nullable
    private com.calririx.vicloth2.ui.handler.DressAtHandler mHandler;
    /**
     * Together with the next two fields, holds one listener object per handler method, created on
     * first use and reused across rebinds.
     */
    private OnClickListenerImpl mHandlerDoCollectAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerDoShareAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerDoShoppingAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityDress2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 0 because no observable objects are registered, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Unlike views 0..3, the recycler keeps its tag; it is not cleared here.
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and falls inside the 0x3 mask tested by executeBindings.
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
        // Variable id 6 is the handler; any other id returns false and leaves state unchanged.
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
            // 0x1 marks the handler changed. notifyPropertyChanged(6) tells listeners registered
            // on this binding that property 6 changed.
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
        // With no registrations, every field change is ignored and no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed together under the lock, so a setHandler call that races
            // this pass leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.DressAtHandler handler = mHandler;
        android.view.View.OnClickListener handlerDoCollectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoShareAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoShoppingAndroidViewViewOnClickListener = null;

        // 0x3 covers handler (0x1) and full rebind (0x2). A null handler leaves all three listener
        // locals null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read handler::doCollect
                handlerDoCollectAndroidViewViewOnClickListener = (((mHandlerDoCollectAndroidViewViewOnClickListener == null) ? (mHandlerDoCollectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoCollectAndroidViewViewOnClickListener).setValue(handler));
                // read handler::doShare
                handlerDoShareAndroidViewViewOnClickListener = (((mHandlerDoShareAndroidViewViewOnClickListener == null) ? (mHandlerDoShareAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerDoShareAndroidViewViewOnClickListener).setValue(handler));
                // read handler::doShopping
                handlerDoShoppingAndroidViewViewOnClickListener = (((mHandlerDoShoppingAndroidViewViewOnClickListener == null) ? (mHandlerDoShoppingAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerDoShoppingAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setHandler(null) the three TextViews get null listeners and stop
            // responding to clicks. With a handler, mboundView1 calls doCollect, mboundView2
            // doShare and mboundView3 doShopping.
            this.mboundView1.setOnClickListener(handlerDoCollectAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerDoShareAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerDoShoppingAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityDress2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDress2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a parent delegates to DataBindingUtil for this layout; the overloads
        // without a component pass the default one.
        return DataBindingUtil.<ActivityDress2Binding>inflate(inflater, R.layout.activity_dress2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDress2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDress2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then binds the new root, so the tag check
        // in bind runs.
        return bind(inflater.inflate(R.layout.activity_dress2, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDress2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDress2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from activity_dress2 lacks this tag and fails with a
        // RuntimeException naming the tag it has.
        if (!"layout/activity_dress2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDress2Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.DressAtHandler value;

        /**
         * Returns null for a null handler so no listener is installed; otherwise returns this same
         * object with the new handler inside.
         */
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to doCollect on the handler held in value.
            this.value.doCollect(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.DressAtHandler value;

        public OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to doShare on the stored handler.
            this.value.doShare(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.DressAtHandler value;

        public OnClickListenerImpl2 setValue(com.calririx.vicloth2.ui.handler.DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to doShopping on the stored handler.
            this.value.doShopping(arg0);
        }
    }
}
