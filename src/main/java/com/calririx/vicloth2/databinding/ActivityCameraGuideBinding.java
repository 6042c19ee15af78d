/*
 * Binds a layout with three tappable LinearLayouts to a CameraGuideAtHandler, so that each tap
 * calls one handler method. setHandler stores the handler, marks a dirty bit and asks for a
 * rebind. executeBindings later copies and clears the dirty bits under the object lock. If the
 * handler bit or the full-refresh bit is set, it wires cached listener objects onto the views. The
 * three listener classes each hold the current handler and forward onClick to album, camera or
 * startFace. The static inflate and bind methods build an instance from the layout resource, and
 * bind rejects views whose tag does not match this layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.CameraGuideAtHandler;

public class ActivityCameraGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each listener object is created on the first bind with a non-null handler and is reused
     * afterwards, only retargeted through setValue.
     */
    private OnClickListenerImpl mHandlerAlbumAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerCameraAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerStartFaceAndroidViewViewOnClickListener;

    /**
     * Clickable containers taken by index from the mapped view array: index 1 gets startFace, 2
     * gets camera and 3 gets album.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Outermost layout of the inflated view, taken from index 0.
     */
    @NonNull
    public final RelativeLayout root;
    @Nullable
    private CameraGuideAtHandler mHandler;

    /**
     * The 0 in the super call means no observable fields are tracked, which is why onFieldChange
     * always returns false.
     */
    public ActivityCameraGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the four views of the layout into an array indexed 0 to 3; both the include
        // table and the id table are null here.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Each captured view has its tag cleared; only the root gets a tag again, through
        // setRootTag.
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views get their click state even before any handler is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces every pending bit with the full-refresh bit 0x2, dropping the all-ones
            // start value of the dirty field. executeBindings treats 0x2 like a handler change
            // because its mask 0x3 covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether handler or full refresh, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and it goes to setHandler; any other id returns false so
        // the caller can tell the variable is not part of this layout. Passing another type for id
        // 6 fails the cast.
        if (6 == variableId) {
            setHandler((CameraGuideAtHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable CameraGuideAtHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; it is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that id 6 changed before the rebind is scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public CameraGuideAtHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change made during this bind
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handlerAlbumAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerCameraAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlerStartFaceAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.handler.CameraGuideAtHandler handler = mHandler;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler all three local listeners stay null, so the views below receive
            // null listeners and lose their click handling.
            if (handler != null) {
                // read _handler::album
                if (mHandlerAlbumAndroidViewViewOnClickListener == null) {
                    // The assignment inside the parentheses caches the new listener in the field;
                    // setValue then binds it to the handler and returns it.
                    handlerAlbumAndroidViewViewOnClickListener = (mHandlerAlbumAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(handler);
                }
                else {
                    handlerAlbumAndroidViewViewOnClickListener = mHandlerAlbumAndroidViewViewOnClickListener.setValue(handler);
                }
                // read _handler::camera
                if (mHandlerCameraAndroidViewViewOnClickListener == null) {
                    handlerCameraAndroidViewViewOnClickListener = (mHandlerCameraAndroidViewViewOnClickListener = new OnClickListenerImpl1()).setValue(handler);
                }
                else {
                    handlerCameraAndroidViewViewOnClickListener = mHandlerCameraAndroidViewViewOnClickListener.setValue(handler);
                }
                // read _handler::startFace
                if (mHandlerStartFaceAndroidViewViewOnClickListener == null) {
                    handlerStartFaceAndroidViewViewOnClickListener = (mHandlerStartFaceAndroidViewViewOnClickListener = new OnClickListenerImpl2()).setValue(handler);
                }
                else {
                    handlerStartFaceAndroidViewViewOnClickListener = mHandlerStartFaceAndroidViewViewOnClickListener.setValue(handler);
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // View 1 is wired to startFace, view 2 to camera and view 3 to album.
            this.mboundView1.setOnClickListener(handlerStartFaceAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerCameraAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerAlbumAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityCameraGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to the default DataBindingComponent from
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCameraGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCameraGuideBinding>inflate(inflater, R.layout.activity_camera_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCameraGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCameraGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_camera_guide, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCameraGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCameraGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is null or names another layout fails here with a RuntimeException that
        // carries the tag found.
        if (!"layout/activity_camera_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCameraGuideBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.CameraGuideAtHandler value;
        /**
         * Returns null for a null handler so the caller sets no listener; the instance still keeps
         * the null value.
         */
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.CameraGuideAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the handler's album method. value is set only through
            // setValue, which executeBindings calls only with a non-null handler.
            this.value.album(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.CameraGuideAtHandler value;
        public OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.CameraGuideAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.camera(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.CameraGuideAtHandler value;
        public OnClickListenerImpl2 setValue(com.calririx.vicloth2.ui.handler.CameraGuideAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startFace(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
