/*
 * Connects the my-body layout's four clickable views to a single handler object. One plain Button
 * goes to doBack, and three RippleViews go to body, faceDetect and face3D. setHandler stores the
 * handler, raises dirty bit 0x1 and schedules a rebind. executeBindings then clears the bits under
 * a lock and, if the handler or everything changed, points four cached listener wrappers at the
 * handler and installs them together. The static inflate and bind methods create the binding from
 * the layout resource, or from an inflated view carrying the matching tag.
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

public class FragmentMyBodyBinding extends ViewDataBinding {
    /**
     * Nothing is included and no view is found by id alone; all five views are located by binding
     * tag.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The one variable of this layout; the four listeners read only this field.
     */
    private com.calririx.vicloth2.ui.handler.MyBodyFtHandler mHandler;
    /**
     * Each of the four cached wrappers is made once on first use and reused on later passes. They
     * differ only in which handler method onClick calls.
     */
    private OnClickListenerImpl mHandlerDoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerBodyAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerFaceDetectAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerFace3DAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final com.andexert.library.RippleView mboundView2;
    @NonNull
    private final com.andexert.library.RippleView mboundView3;
    @NonNull
    private final com.andexert.library.RippleView mboundView4;

    public FragmentMyBodyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
         {
        super(bindingComponent, root, 0);
        // Gathers five tagged views: index 0 is the root LinearLayout, 1 the back Button, and 2 to
        // 4 the RippleViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared after capture, here and for each view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.andexert.library.RippleView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.andexert.library.RippleView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.andexert.library.RippleView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Starts with the rebind-all bit set, so the first pass installs all four listeners, or
        // clears them if no handler was set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Here 0x2 is the rebind-all bit, because this binding has only one variable bit
                // (0x1) below it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 6 is the handler slot and the only id accepted; all others return false. A
            // non-handler object fails the cast.
            if (6 == variableId) {
                setHandler((com.calririx.vicloth2.ui.handler.MyBodyFtHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHandler(@Nullable com.calririx.vicloth2.ui.handler.MyBodyFtHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // With only one variable, 0x1 alone already selects every listener, since 0x1 & 0x3 is
            // nonzero.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Defers the work to a scheduled pass, so repeated calls before it runs are merged.
        super.requestRebind();
    }
    @Nullable
    public com.calririx.vicloth2.ui.handler.MyBodyFtHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock, so a setHandler racing with this pass re-marks the
            // flags for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;
        // Read once into a local so all four listeners wrap the same handler within a pass.
        com.calririx.vicloth2.ui.handler.MyBodyFtHandler handler = mHandler;
        android.view.View.OnClickListener handlerBodyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerFaceDetectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerFace3DAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers the handler bit and the rebind-all bit. A pass with neither set
        // touches no view.
        if ((dirtyFlags & 0x3L) != 0) {



                // If the handler is null, all four locals stay null, so every clickable view has
                // its listener removed below.
                if (handler != null) {
                    // read handler::doBack
                    if (mHandlerDoBackAndroidViewViewOnClickListener == null) {
                        mHandlerDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself here, because the handler is non-null.
                    handlerDoBackAndroidViewViewOnClickListener = mHandlerDoBackAndroidViewViewOnClickListener.setValue(handler);
                    // read handler::body
                    if (mHandlerBodyAndroidViewViewOnClickListener == null) {
                        mHandlerBodyAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    handlerBodyAndroidViewViewOnClickListener = mHandlerBodyAndroidViewViewOnClickListener.setValue(handler);
                    // read handler::faceDetect
                    if (mHandlerFaceDetectAndroidViewViewOnClickListener == null) {
                        mHandlerFaceDetectAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    handlerFaceDetectAndroidViewViewOnClickListener = mHandlerFaceDetectAndroidViewViewOnClickListener.setValue(handler);
                    // read handler::face3D
                    if (mHandlerFace3DAndroidViewViewOnClickListener == null) {
                        mHandlerFace3DAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    handlerFace3DAndroidViewViewOnClickListener = mHandlerFace3DAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        // All four views are assigned together because they depend on the same single handler bit.
        if ((dirtyFlags & 0x3L) != 0) {

            // The plain Button is the back control.
            this.mboundView1.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
            // The RippleViews get their listeners through the standard setOnClickListener.
            this.mboundView2.setOnClickListener(handlerBodyAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerFaceDetectAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerFace3DAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MyBodyFtHandler value;
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.MyBodyFtHandler value) {
            this.value = value;
            // Null in, null out, so a missing handler clears the listener instead of leaving a
            // wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the handler bound at the last pass, with the view that was clicked.
            this.value.doBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MyBodyFtHandler value;
        public OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.MyBodyFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding pattern, but calls body.
            this.value.body(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MyBodyFtHandler value;
        public OnClickListenerImpl2 setValue(com.calririx.vicloth2.ui.handler.MyBodyFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls faceDetect on the bound handler.
            this.value.faceDetect(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MyBodyFtHandler value;
        public OnClickListenerImpl3 setValue(com.calririx.vicloth2.ui.handler.MyBodyFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls face3D on the bound handler.
            this.value.face3D(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentMyBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets it create this binding for the given layout.
        return DataBindingUtil.<FragmentMyBodyBinding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_my_body, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, with no parent, and then checked by bind.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_my_body, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyBodyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyBodyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, including a view with a null tag,
        // by throwing a RuntimeException.
        if (!"layout/fragment_my_body_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBodyBinding(bindingComponent, view);
    }
}
