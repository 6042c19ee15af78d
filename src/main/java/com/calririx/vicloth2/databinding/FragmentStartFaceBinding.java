/*
 * Binds the fragment_start_face layout to a Backable so that taps on its image button call doBack,
 * and exposes the recycler for callers to configure. setBack or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock. When either bit
 * is set, it attaches one reused listener, or null when no Backable is set. The static bind
 * methods check the root tag before calling the constructor.
 */
package com.calririx.vicloth2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;

public class FragmentStartFaceBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The recycler has no binding expression, so it is found by id into slot 2; slots 0 and 1
        // come from binding tags.
        sViewsWithIds.put(R.id.recycler, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    // variables
    @Nullable
    private com.calririx.vicloth2.ui.handler.Backable mBack;
    /**
     * Created on first use in executeBindings and then kept; later passes only replace the
     * Backable inside it.
     */
    private OnClickListenerImpl mBackDoBackAndroidViewViewOnClickListener;

    public FragmentStartFaceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // The dirty-flag field sits further down, yet its all-ones initializer runs right after
        // super returns and before this call, so the 0x2 written here stands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit and passes the 0x3 mask, so the first pass sets the
                // button's listener whether or not setBack was called.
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
        // Id 1 is the id setBack notifies with; other ids return false, and a value of another
        // type fails the cast.
        if (1 == variableId) {
            setBack((com.calririx.vicloth2.ui.handler.Backable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBack(@Nullable com.calririx.vicloth2.ui.handler.Backable Back) {
        // Stored before the bit is set so the rebind that follows reads the new Backable.
        this.mBack = Back;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.calririx.vicloth2.ui.handler.Backable getBack() {
        return mBack;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reports 0 observed fields, so nothing can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock leaves any setBack that lands after this snapshot for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.Backable back = mBack;
        android.view.View.OnClickListener backDoBackAndroidViewViewOnClickListener = null;

        // Both tests sit in one condition: e.g. flags 0x1 after setBack with a non-null Backable
        // give 0x1 & 0x3 = 1, so the listener wraps it; with a null Backable the local stays null
        // and the call below clears the click.
        if (((dirtyFlags & 0x3L) != 0) && (back != null)) {
                backDoBackAndroidViewViewOnClickListener = (((mBackDoBackAndroidViewViewOnClickListener == null) ? (mBackDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBackDoBackAndroidViewViewOnClickListener).setValue(back));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(backDoBackAndroidViewViewOnClickListener);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static FragmentStartFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStartFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentStartFaceBinding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_start_face, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStartFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStartFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_start_face, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentStartFaceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStartFaceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root from another layout is rejected with a RuntimeException before the constructor
        // casts its children.
        if (!"layout/fragment_start_face_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStartFaceBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.Backable value;
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.Backable value) {
            this.value = value;
            // Returning null for a null Backable lets the result go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doBack(arg0);
        }
    }
}
