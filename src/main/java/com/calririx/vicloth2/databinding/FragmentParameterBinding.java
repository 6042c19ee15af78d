/*
 * Connects the fragment_parameter layout to a Backable and a Nextable and gives each of them a
 * click listener on one of the layout's two buttons. setBack and setNext store their object, set a
 * bit in mDirtyFlags and request a rebind; executeBindings reads and clears those bits and
 * attaches only the listeners whose bits are set. The height and weight labels, value texts and
 * seek bars are only exposed as fields through the id map. This binding sets no values on them and
 * observes no fields, so onFieldChange always returns false. Instances come from the inflate and
 * bind factories, which check the root tag.
 */
package com.calririx.vicloth2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;

public class FragmentParameterBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the six id-only views to slots 3 to 8 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.height, 3);
        sViewsWithIds.put(R.id.height_value, 4);
        sViewsWithIds.put(R.id.seek_bar_height, 5);
        sViewsWithIds.put(R.id.weight, 6);
        sViewsWithIds.put(R.id.weight_value, 7);
        sViewsWithIds.put(R.id.seek_bar_weight, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView height;
    @NonNull
    public final android.widget.TextView heightValue;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.SeekBar seekBarHeight;
    @NonNull
    public final android.widget.SeekBar seekBarWeight;
    @NonNull
    public final android.widget.TextView weight;
    @NonNull
    public final android.widget.TextView weightValue;
    // variables
    @Nullable
    private com.calririx.vicloth2.ui.handler.Backable mBack;
    private OnClickListenerImpl mBackDoBackAndroidViewViewOnClickListener;
    @Nullable
    private com.calririx.vicloth2.ui.handler.Nextable mNext;
    private OnClickListenerImpl1 mNextDoNextAndroidViewViewOnClickListener;

    public FragmentParameterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields are declared, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        // The 9 slots are the root FrameLayout at 0, the two bound buttons at 1 and 2, and the
        // id-only views at 3 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.height = (android.widget.TextView) bindings[3];
        this.heightValue = (android.widget.TextView) bindings[4];
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        // Only the root and the two bound buttons have their tags cleared; the id-only views keep
        // theirs.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBarHeight = (android.widget.SeekBar) bindings[5];
        this.seekBarWeight = (android.widget.SeekBar) bindings[8];
        this.weight = (android.widget.TextView) bindings[6];
        this.weightValue = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks 0x5 and 0x6, so the next pass re-attaches both button
                // listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist here, so pending work is exactly a non-zero dirty mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unrecognised id leaves the binding unchanged and returns false; a wrong object type
        // for a known id fails at the cast.
        boolean variableSet = true;
        if (1 == variableId) {
            setBack((com.calririx.vicloth2.ui.handler.Backable) variable);
        }
        else if (8 == variableId) {
            setNext((com.calririx.vicloth2.ui.handler.Nextable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is read only by mask 0x5, so changing Back re-attaches the first button's listener
     * and leaves the second button alone.
     */
    public void setBack(@Nullable com.calririx.vicloth2.ui.handler.Backable Back) {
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
    /**
     * Bit 0x2 is read only by mask 0x6 and affects only the second button.
     */
    public void setNext(@Nullable com.calririx.vicloth2.ui.handler.Nextable Next) {
        this.mNext = Next;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public com.calririx.vicloth2.ui.handler.Nextable getNext() {
        return mNext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so no field change can make this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that calls arriving during the pass set new bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.Backable back = mBack;
        com.calririx.vicloth2.ui.handler.Nextable next = mNext;
        android.view.View.OnClickListener backDoBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener nextDoNextAndroidViewViewOnClickListener = null;

        // For example, setBack(null) gives dirtyFlags 0x1: the handler check fails, the listener
        // stays null, and the first button's click listener is then removed.
        if (((dirtyFlags & 0x5L) != 0) && (back != null)) {
                backDoBackAndroidViewViewOnClickListener = (((mBackDoBackAndroidViewViewOnClickListener == null) ? (mBackDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBackDoBackAndroidViewViewOnClickListener).setValue(back));
        }
        if (((dirtyFlags & 0x6L) != 0) && (next != null)) {
                nextDoNextAndroidViewViewOnClickListener = (((mNextDoNextAndroidViewViewOnClickListener == null) ? (mNextDoNextAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mNextDoNextAndroidViewViewOnClickListener).setValue(next));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Setting a null listener here removes one left from an earlier Backable.
            this.mboundView1.setOnClickListener(backDoBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(nextDoNextAndroidViewViewOnClickListener);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Back
        flag 1 (0x2L): Next
        flag 2 (0x4L): null
    flag mapping end*/

    @NonNull
    public static FragmentParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentParameterBinding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_parameter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentParameterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParameterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then validates the root tag through bind.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_parameter, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentParameterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentParameterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag string throws a RuntimeException that shows
        // the tag it found.
        if (!"layout/fragment_parameter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentParameterBinding(bindingComponent, view);
    }

    /**
     * setValue returns null for a null Nextable, so the button gets no listener; otherwise onClick
     * forwards the clicked view to doNext. The class below does the same for Backable and doBack.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.Nextable value;
        public OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.Nextable value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doNext(arg0);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.Backable value;
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.Backable value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doBack(arg0);
        }
    }
}
