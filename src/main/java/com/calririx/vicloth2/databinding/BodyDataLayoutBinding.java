/*
 * Binds the body_data_layout layout, a LinearLayout holding six TextViews, to a single Clickable.
 * One cached listener forwards a click on any of the six text views to Clickable.onClick with the
 * clicked view. On a full refresh the views receive String tags "2" to "7" in order, and each view
 * carries its tag into that call. setClick sets dirty bit 0x1 and invalidateAll sets 0x2;
 * executeBindings reads and clears both under the object lock before it touches the views.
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
import android.widget.TextView;

import com.calririx.vicloth2.ui.handler.Clickable;

public class BodyDataLayoutBinding extends ViewDataBinding {
    /**
     * No included layouts and no views looked up by id only, so every slot of the array comes from
     * a bound view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private Clickable mClick;
    // listeners
    private OnClickListenerImpl mClickOnClickAndroidViewViewOnClickListener;

    public BodyDataLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields: the Clickable is a plain variable, not watched.
        super(bindingComponent, root, 0);
        // Seven slots: the LinearLayout at index 0 and the six text views at 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigned, not ORed; 0x2 matches both the listener mask 0x3 and the tag mask 0x2,
                // so the next pass redoes all of it. The flags field starts with all bits set, and
                // that initializer runs before the constructor body that calls this.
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
        // Id 2 is the only variable this layout takes; any other id returns false and leaves the
        // state alone.
        if (2 == variableId) {
            setClick((Clickable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable Clickable Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 redoes only the listeners; the tags are rewritten just on a full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Clickable getClick() {
        return mClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps a change made during this pass pending for
        // the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickOnClickAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.handler.Clickable click = mClick;

        // Mask 0x3: a new Clickable or a full refresh. A null Clickable leaves the listener null,
        // which removes click handling from all six views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (click != null) {
                    // read click::onClick
                    clickOnClickAndroidViewViewOnClickListener = (((mClickOnClickAndroidViewViewOnClickListener == null) ? (mClickOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnClickAndroidViewViewOnClickListener).setValue(click));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener instance serves all six views; only their tags tell them apart.
            this.mboundView1.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(clickOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Tags run one ahead of the view index: mboundView1 gets "2" and mboundView6 gets "7".
            // They are written only on a full refresh, that is the first pass or after
            // invalidateAll.
            this.mboundView1.setTag("2");
            this.mboundView2.setTag("3");
            this.mboundView3.setTag("4");
            this.mboundView4.setTag("5");
            this.mboundView5.setTag("6");
            this.mboundView6.setTag("7");
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Clickable to forward to; replaced on each pass that matches mask 0x3.
         */
        private Clickable value;
        public OnClickListenerImpl setValue(Clickable value) {
            this.value = value;
            // Null in gives null out, so no listener is installed when there is no Clickable.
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
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
    //end
    @NonNull
    public static BodyDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BodyDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<BodyDataLayoutBinding>inflate(inflater, com.calririx.vicloth2.R.layout.body_data_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BodyDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BodyDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind for the tag check.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.body_data_layout, null, false), bindingComponent);
    }
    @NonNull
    public static BodyDataLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BodyDataLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view other than this layout's root fails with a RuntimeException naming the tag
        // found.
        if (!"layout/body_data_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BodyDataLayoutBinding(bindingComponent, view);
    }
}
