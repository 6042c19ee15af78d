/*
 * Binds the drag-image screen's layout to a DragImage model and keeps the footer TextView in step
 * with the model's observable footer string. Setting the model, or a change to the footer, sets a
 * bit in a dirty mask and requests a rebind. executeBindings later takes and clears that mask,
 * re-registers the footer observable and writes its current value into the TextView. Instances are
 * created only through the static inflate and bind methods, and bind rejects any view whose tag
 * does not name this layout.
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

import com.calririx.vicloth2.ui.model.DragImage;

public class ActivityDragImageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Gives view_pager slot 2 of the bindings array, so it is captured even though no expression
     * binds it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calririx.vicloth2.R.id.view_pager, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    @NonNull
    public final android.widget.TextView footer;

    @NonNull
    public final com.calririx.vicloth2.view.scale.MultiTouchViewPager viewPager;

    @Nullable
    private DragImage mModel;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityDragImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot, which executeBindings fills with
        // model.footer as local field 0.
        super(bindingComponent, root, 1);

        // Collects the layout's three views into slots 0 to 2: the root, the footer, and the view
        // pager named in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.footer = (android.widget.TextView) bindings[1];
        this.footer.setTag(null);

        this.viewPager = (com.calririx.vicloth2.view.scale.MultiTouchViewPager) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 7 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (7 == variableId) {
            setModel((DragImage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 0x2, notifies property 7 and requests a rebind, but the TextView
     * changes only in the next executeBindings pass; a null model clears the text there.
     */
    public void setModel(@Nullable DragImage Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public DragImage getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFooter((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only notifications with field id 0 set the footer bit and return true; other ids report no
     * change.
     */
    private boolean onChangeModelFooter(android.databinding.ObservableField<java.lang.String> ModelFooter, int fieldId) {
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
            // The mask is copied and zeroed under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> modelFooter = null;
        com.calririx.vicloth2.ui.model.DragImage model = mModel;
        java.lang.String modelFooterGet = null;

        // Any of the three bits triggers the read. For example, after setModel alone the mask is
        // 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.footer
                    modelFooter = model.footer;
                }
                // Re-registering on every pass moves the change listener from the old footer to
                // the current one; with a null model, null is passed and slot 0 is left
                // unobserved.
                updateRegistration(0, modelFooter);


                if (modelFooter != null) {
                    // read model.footer.get()
                    modelFooterGet = modelFooter.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.footer, modelFooterGet);
        }
    }
    @NonNull
    public static ActivityDragImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDragImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDragImageBinding>inflate(inflater, com.calririx.vicloth2.R.layout.activity_drag_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDragImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDragImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and handed to bind, which checks the
        // root tag.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.activity_drag_image, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDragImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDragImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout places this tag on its root; a view from another layout, or one with no tag,
        // fails with a RuntimeException that quotes the tag it found.
        if (!"layout/activity_drag_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDragImageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model.footer
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
