/*
 * Connects the fragment_unity3d_dress layout to a DressFtV2Handler so that taps on the back text
 * and the image call the handler's doBack and doTryOn. The constructor finds the views once and
 * marks everything dirty. setHandler records the new handler as a bit in mDirtyFlags and asks for
 * a rebind. The next executeBindings pass reads and clears those bits under the object lock, then
 * installs or clears the two click listeners. Listener objects are created once and then
 * re-pointed at whichever handler is current.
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
import com.calririx.vicloth2.ui.handler.DressFtV2Handler;

public class FragmentUnity3dDressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // unity_layout has no binding expression, so it is found by its id and given slot 3, which
        // the constructor reads as bindings[3].
        sViewsWithIds.put(R.id.unity_layout, 3);
    }
    // views
    @NonNull
    public final TextView back;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final FrameLayout unityLayout;
    // variables
    @Nullable
    private DressFtV2Handler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerDoTryOnAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerDoBackAndroidViewViewOnClickListener;

    public FragmentUnity3dDressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are registered, so onFieldChange never has a change to route and
        // always returns false.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, back at 1, the image at 2 and unityLayout at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.back = (TextView) bindings[1];
        // Clears the marker tag the layout put on each bound view; unityLayout is skipped because
        // it was found by id rather than by tag.
        this.back.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unityLayout = (FrameLayout) bindings[3];
        setRootTag(root);
        // Sets the 0x2 bit so the first binding pass applies listeners even if no handler is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; 0x2 lies inside the 0x3 mask that executeBindings
                // tests, so this alone makes the whole binding refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll ran after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and it is routed to setHandler; any other id returns
        // false so the caller knows this layout has no such variable.
        if (6 == variableId) {
            setHandler((DressFtV2Handler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable DressFtV2Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; the lock keeps it from racing with the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules executeBindings rather than running it now, so several setters in a row lead
        // to a single pass.
        super.requestRebind();
    }
    @Nullable
    public DressFtV2Handler getHandler() {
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
            // Snapshot and clear are done together under the lock, so a setter that runs during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerDoTryOnAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.handler.DressFtV2Handler handler = mHandler;

        // Example: after setHandler(h) the flags are 0x1, and 0x1 & 0x3 = 0x1, so both listeners
        // are rebuilt around h.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler both locals stay null, and the step below removes the
                // listeners from the views.
                if (handler != null) {
                    // read handler::doTryOn
                    handlerDoTryOnAndroidViewViewOnClickListener = (((mHandlerDoTryOnAndroidViewViewOnClickListener == null) ? (mHandlerDoTryOnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoTryOnAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::doBack
                    handlerDoBackAndroidViewViewOnClickListener = (((mHandlerDoBackAndroidViewViewOnClickListener == null) ? (mHandlerDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerDoBackAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
            // Passing null to setOnClickListener removes a listener installed by an earlier pass.
            this.mboundView2.setOnClickListener(handlerDoTryOnAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DressFtV2Handler value;
        public OnClickListenerImpl setValue(DressFtV2Handler value) {
            this.value = value;
            // Returns null for a null handler, so the view gets no listener rather than one that
            // would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null, which setValue ensures for any instance that was
            // actually installed.
            this.value.doTryOn(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DressFtV2Handler value;
        public OnClickListenerImpl1 setValue(DressFtV2Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doBack(arg0); 
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static FragmentUnity3dDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnity3dDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds this binding from
        // the result.
        return DataBindingUtil.<FragmentUnity3dDressBinding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_unity3d_dress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUnity3dDressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnity3dDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag before
        // constructing.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_unity3d_dress, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUnity3dDressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnity3dDressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag from the layout; any other view, including one with
        // no tag, is rejected with a RuntimeException.
        if (!"layout/fragment_unity3d_dress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnity3dDressBinding(bindingComponent, view);
    }
}
