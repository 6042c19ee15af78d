/*
 * Binds the activity_body_camera layout. It maps the root FrameLayout, the camera ImageView and
 * the hint TextView, and exposes one Clickable variable, handler, whose onClick becomes the camera
 * view's click listener. Setters and invalidateAll mark dirty bits and request a rebind, and
 * executeBindings later reads and clears those bits under the object lock and applies the
 * listener. bind and inflate reject views whose tag does not name this layout.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.Clickable;

public class ActivityBodyCameraBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // camera_hint fills slot 2 of the three-slot array; slots 0 and 1 hold the root and the
        // camera, which are read below.
        sViewsWithIds.put(R.id.camera_hint, 2);
    }
    // views
    @NonNull
    public final ImageView camera;
    @NonNull
    public final TextView cameraHint;
    @NonNull
    public final FrameLayout frameRoot;
    // variables
    @Nullable
    private Clickable mHandler;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public ActivityBodyCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.camera = (ImageView) bindings[1];
        this.camera.setTag(null);
        this.cameraHint = (TextView) bindings[2];
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        setRootTag(root);
        // Marks the initial state dirty, so the first executeBindings sets the listener even if no
        // handler is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x2 has no variable; it exists so that a full invalidation passes the 0x3
                // check in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the only id accepted; any other id returns false and changes nothing.
        if (6 == variableId) {
            setHandler((Clickable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable Clickable Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler dirty. For example, setting a handler leaves mDirtyFlags
            // at 0x1, and the next executeBindings sees 0x1 & 0x3 as nonzero and rebuilds the
            // listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for id 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public Clickable getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing the flags under the lock means a setter that runs in the
        // meantime is not lost, because it sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.handler.Clickable handler = mHandler;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler the listener stays null, so the camera's listener is removed
                // below.
                if (handler != null) {
                    // read handler::onClick
                    handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.camera.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Clickable value;
        public OnClickListenerImpl setValue(Clickable value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the listener, while one
            // instance is reused across rebinds.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    //end
    @NonNull
    public static ActivityBodyCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBodyCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBodyCameraBinding>inflate(inflater, com.calririx.vicloth2.R.layout.activity_body_camera, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBodyCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBodyCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and then bound by its tag.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.activity_body_camera, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBodyCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBodyCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check ensures the view came from this layout; any other view throws a
        // RuntimeException naming its tag.
        if (!"layout/activity_body_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBodyCameraBinding(bindingComponent, view);
    }
}
