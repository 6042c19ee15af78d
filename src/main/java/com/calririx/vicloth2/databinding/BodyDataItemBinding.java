/*
 * Binds body_data_item, a row layout whose only binding is a click listener on the option image
 * that forwards to an ItemOnClickHandler. The handler arrives through setOption or setVariable
 * with id 9, which sets dirty bit 0x1; invalidateAll sets bit 0x2, and executeBindings reinstalls
 * or clears the listener when either bit is set. bar and data are exposed as located views with no
 * bound values, and no observable fields are watched, so onFieldChange returns false.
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
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

public class BodyDataItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Located by id only; this class never sets their values.
     */
    @NonNull
    public final SeekBar bar;
    @NonNull
    public final TextView data;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Created on the first pass with a non-null handler and reused afterwards.
     */
    private OnClickListenerImpl mDoItemClickListener;
    @Nullable
    private ItemOnClickHandler mOption;
    /**
     * Bit 0x1 marks a new option handler and bit 0x2 marks full invalidation.
     */
    private long mDirtyFlags;
    @NonNull
    public final ImageView option;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.bar, 2);
        BodyDataItemBinding.sViewsWithIds.put(R.id.data, 3);
    }

    public BodyDataItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 0 observable slots: this layout watches no observable fields.
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // 4 slots: 0 is the root, 1 the bound option image, and 2 and 3 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 4, BodyDataItemBinding.sIncludes, BodyDataItemBinding.sViewsWithIds);
        this.bar = (SeekBar) bindings[2];
        this.data = (TextView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.option = (ImageView) bindings[1];
        // Clears the marker tag mapBindings used to locate the view.
        this.option.setTag(null);
        this.setRootTag(view);
        // Sets bit 0x2 so the first pass runs and installs a null listener while no handler is
        // set.
        this.invalidateAll();
    }

    @NonNull
    public static BodyDataItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BodyDataItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root inflated from body_data_item is accepted; any other tag throws.
        if ("layout/body_data_item_0".equals(view.getTag())) {
            return new BodyDataItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static BodyDataItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BodyDataItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.body_data_item, null, false), dataBindingComponent);
    }

    @NonNull
    public static BodyDataItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BodyDataItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.body_data_item, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ItemOnClickHandler handler = this.mOption;
        View.OnClickListener itemClickListener = null;
        // Mask 0x3 covers both bits. For example, setOption(null) sets bit 0x1 and the next pass
        // installs a null listener, so clicks on the option image do nothing.
        if ((dirtyFlags & 0x3L) != 0x0L && handler != null) {
            if (this.mDoItemClickListener == null) {
                this.mDoItemClickListener = new OnClickListenerImpl();
            }
            itemClickListener = this.mDoItemClickListener.setValue(handler);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.option.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits with 0x2, which lies inside the 0x3 mask, so a pending 0x1 is
            // still covered.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is ever registered here, so no field change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            this.setOption((ItemOnClickHandler) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the handler before setting bit 0x1, then notifies observers of variable 9 and
     * schedules a pass.
     */
    public void setOption(@Nullable final ItemOnClickHandler Option) {
        this.mOption = Option;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ItemOnClickHandler getOption() {
        return this.mOption;
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemOnClickHandler value;

        @Override
        public void onClick(final View view) {
            this.value.doItemClick(view);
        }

        /**
         * A null handler yields null, which executeBindings installs as no listener.
         */
        public OnClickListenerImpl setValue(final ItemOnClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
}
