/*
 * Binds the height_and_weight_layout to an ItemOnClickHandler, routing clicks on the two option
 * images to its doItemClick method. A single listener instance is attached to both images, and the
 * clicked view is passed through as the argument, so the handler can tell the two apart by the
 * view it receives. setOption marks dirty bit 0x1 and requests a rebind, and executeBindings
 * snapshots the flags under the lock and reattaches or clears the shared listener. The seek bars
 * and value labels are only exposed as fields; nothing here binds their progress or text.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

public class HeightAndWeightLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These views have ids and use slots 3 to 6. Slots 0 to 2 (the root and both option
        // images) are not listed, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.height_bar, 3);
        sViewsWithIds.put(R.id.height_value, 4);
        sViewsWithIds.put(R.id.weight_bar, 5);
        sViewsWithIds.put(R.id.weight_value, 6);
    }
    // views
    @NonNull
    public final SeekBar heightBar;
    @NonNull
    public final ImageView heightOption;
    @NonNull
    public final TextView heightValue;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SeekBar weightBar;
    @NonNull
    public final ImageView weightOption;
    @NonNull
    public final TextView weightValue;
    // variables
    @Nullable
    private ItemOnClickHandler mOption;
    /**
     * One cached listener serves both images, so re-pointing it updates both at once.
     */
    private OnClickListenerImpl mOptionDoItemClickAndroidViewViewOnClickListener;
    /**
     * Every bit is set at first, so hasPendingBindings reports true until the first pass clears
     * the flags.
     */
    private long mDirtyFlags = -1L;

    public HeightAndWeightLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots (0 to 6) are allocated, one for each view read by index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HeightAndWeightLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.heightBar = (SeekBar) bindings[3];
        this.heightOption = (ImageView) bindings[1];
        this.heightOption.setTag(null);
        this.heightValue = (TextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weightBar = (SeekBar) bindings[5];
        this.weightOption = (ImageView) bindings[2];
        this.weightOption.setTag(null);
        this.weightValue = (TextView) bindings[6];
        setRootTag(root);
        // Triggers the first pass so both images get their listener, or null if no option has been
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags outright. The value 0x2 is enough for executeBindings to redo
                // every binding.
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
        // Only variable id 9 maps to setOption, and any other id returns false. A wrongly typed
        // value under id 9 fails at the cast.
        if (9 == variableId) {
            setOption((ItemOnClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOption(@Nullable ItemOnClickHandler Option) {
        // The reference is stored unsynchronized, and only the dirty bit is set under the lock.
        this.mOption = Option;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires a change for id 9 on this binding before scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ItemOnClickHandler getOption() {
        return mOption;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together means bits set by a concurrent setOption survive into
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener optionDoItemClickAndroidViewViewOnClickListener = null;
        ItemOnClickHandler option = mOption;

        // Either a new option (0x1) or a full invalidation (0x2) recomputes the listener. Example:
        // 0x1 & 0x3 = 1 and 0x2 & 0x3 = 2, and both are nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null option the local stays null, and both images lose their click
                // listener below.
                if (option != null) {
                    // read option::doItemClick
                    optionDoItemClickAndroidViewViewOnClickListener = (((mOptionDoItemClickAndroidViewViewOnClickListener == null) ? (mOptionDoItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOptionDoItemClickAndroidViewViewOnClickListener).setValue(option));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images get the same object. doItemClick receives the tapped view, which is
            // either heightOption or weightOption.
            this.heightOption.setOnClickListener(optionDoItemClickAndroidViewViewOnClickListener);
            this.weightOption.setOnClickListener(optionDoItemClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ItemOnClickHandler value;
        public OnClickListenerImpl setValue(ItemOnClickHandler value) {
            this.value = value;
            // Returning null for a null value keeps executeBindings from attaching a listener that
            // has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is needed at runtime, because the listener is attached only after a
            // non-null option was stored.
            this.value.doItemClick(arg0); 
        }
    }
    @NonNull
    public static HeightAndWeightLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeightAndWeightLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HeightAndWeightLayoutBinding>inflate(inflater, R.layout.height_and_weight_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeightAndWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeightAndWeightLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, and bind then validates the root tag before the views are
        // mapped.
        return bind(inflater.inflate(R.layout.height_and_weight_layout, null, false), bindingComponent);
    }
    @NonNull
    public static HeightAndWeightLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeightAndWeightLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag makes the test fail, and the exception message includes the tag
        // actually found.
        if (!"layout/height_and_weight_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeightAndWeightLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): option
        flag 1 (0x2L): null
    flag mapping end*/
}
