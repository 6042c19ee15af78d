/*
 * Binds one list item layout, a LinearLayout root holding a TextView, to a SecondSort value and an
 * ItemOnClickHandler. Each setter stores its variable, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those flags under the object lock and touches
 * only the views whose inputs changed. The text view receives the data's text and tag, plus a
 * click listener that forwards to the handler. Instances come from the static inflate and bind
 * methods, which check the root view's layout tag before building the binding.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calririx.vicloth2.R;

public class ItemUnitySortBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks the handler, 0x2 the data and 0x4 a full rebind. Starting at -1 sets every
     * bit, so the first executeBindings refreshes everything.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private com.calririx.vicloth2.ui.handler.ItemOnClickHandler mHandler;
    @Nullable
    private com.calririx.vicloth2.unity.component.SecondSort mData;
    /**
     * This listener is kept across rebinds, so a new handler only swaps the target inside the same
     * listener object.
     */
    private OnClickListenerImpl mHandlerDoItemClickAndroidViewViewOnClickListener;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemUnitySortBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);

        // Collects the layout's two bound views by index: 0 is the root LinearLayout and 1 is the
        // TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The tags used to locate bound views are cleared here. The text view's tag is later
        // reused for the data's tag.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first pass sets the text, tag and listener even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x4 bit alone matches both masks used in
            // executeBindings (0x5 and 0x6), so all views refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit 0x4, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Ids 6 and 3 select the handler and data setters. Any other id returns false, telling the
        // caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.ItemOnClickHandler) variable);
        } else if (3 == variableId) {
            setData((com.calririx.vicloth2.unity.component.SecondSort) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable final com.calririx.vicloth2.ui.handler.ItemOnClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 6, the same id that setVariable maps to the handler.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.ui.handler.ItemOnClickHandler getHandler() {
        return mHandler;
    }

    public void setData(@Nullable final com.calririx.vicloth2.unity.component.SecondSort Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.unity.component.SecondSort getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, since the super constructor receives 0 local field
        // ids. Field changes therefore never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        com.calririx.vicloth2.unity.component.SecondSort data = mData;
        android.view.View.OnClickListener handlerDoItemClickAndroidViewViewOnClickListener = null;
        java.lang.String dataText = null;
        java.lang.String dataTag = null;

        // Mask 0x5 means the handler or a full rebind changed. With a null handler the listener
        // stays null, so setOnClickListener below removes any earlier listener.
        if ((dirtyFlags & 0x5L) != 0) {
            if (handler != null) {
                // read handler::doItemClick
                if (mHandlerDoItemClickAndroidViewViewOnClickListener == null) {
                    mHandlerDoItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns this same instance for a non-null handler, so the view keeps
                // one listener object.
                handlerDoItemClickAndroidViewViewOnClickListener = mHandlerDoItemClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        // Mask 0x6 means the data or a full rebind changed. A null data leaves both the text and
        // the tag null, which clears the view.
        if ((dirtyFlags & 0x6L) != 0) {
            if (data != null) {
                // read data.text
                dataText = data.getText();
                // read data.tag
                dataTag = data.getTag();
            }
        }
        // Example: setData sets only 0x2. Since 0x2 & 0x6 is nonzero, the text and tag update.
        // Since 0x2 & 0x5 is zero, the listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataText);
            this.mboundView1.setTag(dataTag);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(handlerDoItemClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemUnitySortBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        // Passes the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUnitySortBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemUnitySortBinding>inflate(inflater, R.layout.item_unity_sort, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUnitySortBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUnitySortBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag check still applies.
        return bind(inflater.inflate(R.layout.item_unity_sort, null, false), bindingComponent);
    }

    @NonNull
    public static ItemUnitySortBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUnitySortBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_unity_sort, whose root tag must equal
        // layout/item_unity_sort_0. A null tag also fails, and the message names the tag that was
        // found.
        if (!"layout/item_unity_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnitySortBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.ItemOnClickHandler value;

        /**
         * Returns null for a null handler, so the caller clears the listener instead of installing
         * one with no target.
         */
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.ItemOnClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, which is the text view, to the handler.
            this.value.doItemClick(arg0);
        }
    }
}
