/*
 * Binds the collected-items screen: a back Button wired to a handler, a RecyclerView exposed for
 * outside use, and an included empty-tips layout that receives the model. Setters for the handler
 * and the model each raise their own dirty bit and schedule a rebind. executeBindings reads and
 * clears the bits under a lock, passes the model to the child binding, sets the back listener, and
 * then runs the child's own pass. Invalidation and pending checks are passed on to the child
 * binding, so the parent and the child are refreshed together.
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

public class FragmentMyCollectedBinding extends ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots. Slot 2, inside the root at index 0, is an included
        // vicloth_empty_tips layout whose binding is created along with this one.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"vicloth_empty_tips"},
            new int[] {2},
            new int[] {com.calririx.vicloth2.R.layout.vicloth_empty_tips});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has no binding tag, so it is located by its resource id and stored at
        // index 3.
        sViewsWithIds.put(com.calririx.vicloth2.R.id.recycler, 3);
    }
    private com.calririx.vicloth2.ui.handler.Backable mHandler;
    private OnClickListenerImpl mHandlerDoBackAndroidViewViewOnClickListener;
    /**
     * Forwarded to the included empty-tips binding rather than to any view here.
     */
    private com.calririx.vicloth2.ui.model.MyCollected mModel;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.calririx.vicloth2.databinding.ViclothEmptyTipsBinding mboundView01;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;

    public FragmentMyCollectedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
         {
        super(bindingComponent, root, 0);
        // Index 0 is the root, 1 the back Button, 2 the included child binding and 3 the
        // RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.calririx.vicloth2.databinding.ViclothEmptyTipsBinding) bindings[2];
        // Registers the child so it shares this binding's lifecycle and pass scheduling.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // No tag is cleared here, because this view was found by id rather than by tag.
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is rebind-all. It falls inside both masks, 0x5 for the handler and 0x6
                // for the model.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so the first pass also refreshes the included layout.
        mboundView01.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // When this binding's flags are clear, pending work can still come from the child.
        return mboundView01.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 6 is the handler and id 7 the model; any other id returns false.
            if (6 == variableId) {
                setHandler((com.calririx.vicloth2.ui.handler.Backable) variable);
            }
            else if (7 == variableId) {
                setModel((com.calririx.vicloth2.ui.model.MyCollected) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setHandler(@Nullable com.calririx.vicloth2.ui.handler.Backable Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // With flags 0x1, the model step (0x1 & 0x6 = 0) is skipped and only the back listener
            // is refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.calririx.vicloth2.ui.handler.Backable getHandler() {
        return mHandler;
    }
    public void setModel(@Nullable com.calririx.vicloth2.ui.model.MyCollected Model) {
        this.mModel = Model;
        synchronized(this) {
            // With flags 0x2, only the child's model is reset, and the back button keeps its
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.calririx.vicloth2.ui.model.MyCollected getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter racing with this pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.handler.Backable handler = mHandler;
        com.calririx.vicloth2.ui.model.MyCollected model = mModel;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null handler leaves the listener null, which clears the back button's click
                // listener.
                if (handler != null) {
                    // read handler::doBack
                    if (mHandlerDoBackAndroidViewViewOnClickListener == null) {
                        mHandlerDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    handlerDoBackAndroidViewViewOnClickListener = mHandlerDoBackAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Gives the model, even a null one, to the included layout. The child then applies
                // it during its own pass below.
                this.mboundView01.setModel(model);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
        }
        // Runs the child's bindings after the model has been set, so it binds the new value in
        // this same pass.
        executeBindingsOn(mboundView01);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.Backable value;
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.Backable value) {
            this.value = value;
            // Returns null for a null handler, so the caller's setOnClickListener removes the
            // listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls doBack on the handler bound at the last pass.
            this.value.doBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static FragmentMyCollectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCollectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil creates this binding class for the layout.
        return DataBindingUtil.<FragmentMyCollectedBinding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_my_collected, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyCollectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCollectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and without a parent, then validates through bind.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_my_collected, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyCollectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyCollectedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged for this layout is accepted. Any other tag, or a null tag, throws a
        // RuntimeException.
        if (!"layout/fragment_my_collected_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyCollectedBinding(bindingComponent, view);
    }
}
