/*
 * Connects the sort screen's layout to a Show model and shows or hides the inner LinearLayout
 * according to the observable boolean show.show. setShow sets bit 0x2, a change to show.show
 * arrives through onFieldChange as 0x1, and invalidateAll sets 0x4. Any of these makes
 * executeBindings read the field again, move its observer onto the current field and set the view
 * to VISIBLE or GONE. The search button and fragmentRoot are found by id and exposed without any
 * binding.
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

import com.calririx.vicloth2.ui.model.Show;

public class ActivitySortBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions are placed in slots 2 and 3 of the bindings array.
        sViewsWithIds.put(com.calririx.vicloth2.R.id.search, 2);
        sViewsWithIds.put(com.calririx.vicloth2.R.id.fragment_root, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The only view whose state this binding sets: its visibility follows show.show.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    @NonNull
    public final android.widget.Button search;

    @NonNull
    public final android.widget.FrameLayout fragmentRoot;

    @Nullable
    private Show mShow;

    /**
     * Starts with every bit set until invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivitySortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local observable, id 0, which is registered on show.show.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        this.search = (android.widget.Button) bindings[2];

        this.fragmentRoot = (android.widget.FrameLayout) bindings[3];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit.
            mDirtyFlags = 0x4L;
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
        // 13 is the id that setShow passes to notifyPropertyChanged; any other id returns false.
        if (13 == variableId) {
            setShow((Show) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShow(@Nullable Show Show) {
        this.mShow = Show;
        synchronized(this) {
            // Bit 0x2 marks a model change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public Show getShow() {
        return mShow;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because only show.show is registered at local id 0.
                return onChangeShowShow((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowShow(android.databinding.ObservableField<java.lang.Boolean> ShowShow, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> showShow = null;
        com.calririx.vicloth2.ui.model.Show show = mShow;
        java.lang.Boolean showShowGet = null;
        boolean androidDatabindingDynamicUtilSafeUnboxShowShowGet = false;
        int showShowViewVISIBLEViewGONE = 0;

        // Mask 0x7 covers all three input bits, so any change recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {

                if (show != null) {
                    // read show.show
                    showShow = show.show;
                }
                // Moves the observer onto the current show.show, so that its set() calls flag 0x1
                // later.
                updateRegistration(0, showShow);


                if (showShow != null) {
                    // read show.show.get()
                    showShowGet = showShow.get();
                }


                // read safeUnbox(show.show.get())
                androidDatabindingDynamicUtilSafeUnboxShowShowGet = safeUnbox(showShowGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxShowShowGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(show.show.get()) ? View.VISIBLE : View.GONE
                showShowViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxShowShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // For example, show.show holding TRUE gives VISIBLE, while FALSE, a null value or
                // a null Show gives GONE, because safeUnbox treats null as false.
                this.mboundView1.setVisibility(showShowViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_sort and returns its binding.
        return DataBindingUtil.<ActivitySortBinding>inflate(inflater, com.calririx.vicloth2.R.layout.activity_sort, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.activity_sort, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the tag "layout/activity_sort_0" and otherwise throws, naming the tag it found.
        if (!"layout/activity_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySortBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): show.show
        flag 1 (0x2L): show
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(show.show.get()) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): safeUnbox(show.show.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
