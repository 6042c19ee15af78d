/*
 * Binds one second-level sort item, a container holding a single text view, to a SecondSort record
 * and an ItemOnClickHandler. Setting the handler or the data stores it, marks a dirty bit under
 * the instance lock (0x1 handler, 0x2 data) and asks for a rebind, while invalidateAll marks 0x4
 * to redo everything. executeBindings clears the bits and then writes the record's text and tag
 * onto the text view, and hooks clicks on that same text view to the handler. The static inflate
 * and bind methods create instances and require the root view to carry this layout's tag.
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

import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.unity.component.SecondSort;

public class ItemUnitySecondLevelSortBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    /**
     * Public, unlike the container, so callers can reach the text view directly.
     */
    @NonNull
    public final TextView content;
    @Nullable
    private ItemOnClickHandler mHandler;
    @Nullable
    private SecondSort mData;
    // values for: handler
    private static final int BR_handler = 6;
    // values for: data
    private static final int BR_data = 3;
    /**
     * Allocated once when a non-null handler is first bound; afterwards only the handler it points
     * at changes.
     */
    private OnClickListenerImpl mDoItemClickListener;

    /**
     * Bits: 0x1 handler, 0x2 data, 0x4 full refresh; -1L marks all dirty until the constructor's
     * invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemUnitySecondLevelSortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps 2 views: index 0 is the container and index 1 the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[1];
        // Clears the lookup tag so the text view's tag can hold the record's tag string later.
        this.content.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so text, tag and listener are applied even with no
        // variables set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting just 0x4 is enough, since both tests in executeBindings, 0x5 and 0x6,
            // include that bit.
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
        // Id 6 selects the handler and 3 the data; any other id is ignored and reported with
        // false.
        boolean variableSet = true;
        if (BR_handler == variableId) {
            setHandler((ItemOnClickHandler) variable);
        }
        else if (BR_data == variableId) {
            setData((SecondSort) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x1 so only the click listener is rebuilt on the next pass.
     */
    public void setHandler(@Nullable ItemOnClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR_handler);
        super.requestRebind();
    }
    @Nullable
    public ItemOnClickHandler getHandler() {
        return mHandler;
    }
    /**
     * Marks 0x2 so the next pass rewrites the text and the tag.
     */
    public void setData(@Nullable SecondSort Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR_data);
        super.requestRebind();
    }
    @Nullable
    public SecondSort getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 passed to super), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked block makes a setter that runs during this
        // pass leave its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTag = null;
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        java.lang.String dataText = null;
        com.calririx.vicloth2.unity.component.SecondSort data = mData;
        android.view.View.OnClickListener doItemClickListener = null;

        // Handler change or full refresh; with a null handler the listener stays null and the text
        // view's click listener is removed.
        if ((dirtyFlags & 0x5L) != 0) {

                if (handler != null) {
                    // read handler::doItemClick
                    if (mDoItemClickListener == null) {
                        mDoItemClickListener = new OnClickListenerImpl();
                    }
                    doItemClickListener = mDoItemClickListener.setValue(handler);
                }
        }
        // Data change or full refresh; with null data both text and tag stay null and the view is
        // cleared.
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.tag
                    dataTag = data.getTag();
                    // read data.text
                    dataText = data.getText();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, dataText);
            // The tag holds the record's tag string, not the record, so doItemClick, which
            // receives this text view, sees only that string.
            this.content.setTag(dataTag);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.content.setOnClickListener(doItemClickListener);
        }
    }
    @NonNull
    public static ItemUnitySecondLevelSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnitySecondLevelSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemUnitySecondLevelSortBinding>inflate(inflater, com.calririx.vicloth2.R.layout.item_unity_second_level_sort, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUnitySecondLevelSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnitySecondLevelSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes the view through bind for its tag check.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.item_unity_second_level_sort, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUnitySecondLevelSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnitySecondLevelSortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view whose root tag is not this layout's string by throwing a
        // RuntimeException.
        if (!"layout/item_unity_second_level_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnitySecondLevelSortBinding(bindingComponent, view);
    }
    /**
     * Turns the handler into a View.OnClickListener that calls doItemClick with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.ItemOnClickHandler value;
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.ItemOnClickHandler value) {
            this.value = value;
            // Null in, null out, so the text view gets no listener at all when there is no
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener only after a non-null handler has been
            // stored.
            this.value.doItemClick(arg0); 
        }
    }
}
