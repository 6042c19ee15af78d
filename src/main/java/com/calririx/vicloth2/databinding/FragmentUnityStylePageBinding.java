/*
 * Binds the fragment_unity_style_page layout to a Backable handler so that its single button calls
 * doBack. A handler set through setHandler or setVariable marks dirty bit 0x1 and requests a
 * rebind. executeBindings then wires the button to a reused listener that targets that handler, or
 * clears the listener when the handler is null. The recycler and title views are exposed as public
 * fields but no values are bound to them. Instances come from inflate or bind, which require the
 * layout's root tag.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.Backable;

public class FragmentUnityStylePageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 belong to views with ids. Slots 0 and 1 (the root FrameLayout and the
        // button) are found by tag and cleared in the constructor.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    /**
     * Kept across passes so that each rebind only changes the handler it points to.
     */
    private OnClickListenerImpl mHandlerDoBackAndroidViewViewOnClickListener;
    @Nullable
    private Backable mHandler;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final TextView title;
    /**
     * -1 marks every bit dirty until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentUnityStylePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 4 gives slots 0 to 3, which match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentUnityStylePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.recycler = (RecyclerView) bindings[3];
        this.title = (TextView) bindings[2];
        setRootTag(root);
        // Runs the first pass so the button's listener state follows the handler, even when the
        // handler is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, rather than ORs, any earlier bits. Either way the next pass rebinds
                // everything under the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this layout takes. Other ids leave state unchanged and report
        // false.
        if (6 == variableId) {
            setHandler((Backable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable Backable Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear about id 6 before the rebind runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public Backable getHandler() {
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
            // The snapshot and the reset share one lock, so bits set later by setHandler are not
            // wiped by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;
        Backable handler = mHandler;

        // Example: flags 0x2 after invalidateAll give 0x2 & 0x3 = 2, which is nonzero, so the
        // listener is recomputed even though the handler was not changed.
        if ((dirtyFlags & 0x3L) != 0) {


                // Stays null when no handler is set, and the button's listener is then cleared
                // below.
                if (handler != null) {
                    // read handler::doBack
                    handlerDoBackAndroidViewViewOnClickListener = (((mHandlerDoBackAndroidViewViewOnClickListener == null) ? (mHandlerDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoBackAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Backable value;
        public OnClickListenerImpl setValue(Backable value) {
            this.value = value;
            // A null argument yields null, so a listener with no handler is never attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Safe to dereference only because executeBindings attaches this listener after a
            // non-null setValue.
            this.value.doBack(arg0); 
        }
    }
    @NonNull
    public static FragmentUnityStylePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnityStylePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUnityStylePageBinding>inflate(inflater, R.layout.fragment_unity_style_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUnityStylePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnityStylePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the root is returned unattached before the tag check.
        return bind(inflater.inflate(R.layout.fragment_unity_style_page, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUnityStylePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnityStylePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The comparison is done on the literal, so a missing tag fails the same way as a wrong
        // one and throws.
        if (!"layout/fragment_unity_style_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnityStylePageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
