/*
 * Binds a header item layout to a HotAPI.Head record and an ItemOnClickHandler; only the image
 * view is updated. Setters store the value, set a dirty bit and request a rebind. executeBindings
 * then clears the bits and sets the image URL and tag when the data changed, and the click
 * listener when the handler changed. Static inflate and bind methods create instances after
 * checking that the root view carries this layout's tag.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.ViclothBindingAdapter;
import com.calririx.vicloth2.domain.HotAPI;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

public class ItemHotHeadBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    private OnClickListenerImpl mHandlerDoItemClickAndroidViewViewOnClickListener;
    @Nullable
    private ItemOnClickHandler mHandler;
    @Nullable
    private HotAPI.Head mData;
    /**
     * Bit 0 is the handler, bit 1 the data and bit 2 a full refresh, as the flag mapping below
     * lists. Masks 0x5 and 0x6 each include bit 2.
     */
    private long mDirtyFlags = -1L;

    public ItemHotHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps 2 views: index 0 is the root LinearLayout and index 1 is the image. Both tags are
        // cleared before binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is needed to force both the listener and the image to rebind on the next
            // pass.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 selects the handler and 3 the data, the same ids the setters report through
        // notifyPropertyChanged. Unknown ids return false.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.ItemOnClickHandler) variable);
        } else if (3 == variableId) {
            setData((com.calririx.vicloth2.domain.HotAPI.Head) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the handler never touches the image URL, because executeBindings checks it against
     * mask 0x5 only.
     */
    public void setHandler(@Nullable ItemOnClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ItemOnClickHandler getHandler() {
        return mHandler;
    }

    /**
     * Null data makes the next pass send a null URL to setUrl and set a null tag on the image.
     */
    public void setData(@Nullable HotAPI.Head Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public HotAPI.Head getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (super received 0), so this always returns false. Edits
        // inside an existing Head need another setData call to show.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are captured and zeroed together under the lock, so a setter that runs
            // mid-pass leaves its bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        java.lang.String dataUrl = null;
        com.calririx.vicloth2.domain.HotAPI.Head data = mData;
        android.view.View.OnClickListener handlerDoItemClickAndroidViewViewOnClickListener = null;

        // Example: after only setData, dirtyFlags is 0x2. 0x2 & 0x5 is zero, so the listener is
        // kept. 0x2 & 0x6 is nonzero, so the URL is read and applied.
        if ((dirtyFlags & 0x5L) != 0) {

            if (handler != null) {
                // read Handler::doItemClick
                if (mHandlerDoItemClickAndroidViewViewOnClickListener == null) {
                    mHandlerDoItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Reuses one listener instance across passes and only swaps the handler inside it.
                handlerDoItemClickAndroidViewViewOnClickListener = mHandlerDoItemClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (data != null) {
                // read data.url
                dataUrl = data.getUrl();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViclothBindingAdapter.setUrl(this.mboundView1, dataUrl);
            // The record stays on the image view as its tag, so doItemClick, which receives this
            // view, can get at the clicked Head.
            this.mboundView1.setTag(data);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // When the handler is null, the local is still null here, so the image's listener is
            // removed.
            this.mboundView1.setOnClickListener(handlerDoItemClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemHotHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHotHeadBinding>inflate(inflater, R.layout.item_hot_head, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHotHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_hot_head, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHotHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. A mismatch or null tag throws a
        // RuntimeException showing the tag found.
        if (!"layout/item_hot_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotHeadBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The handler that clicks are forwarded to; it is replaced whenever setValue is called.
         */
        private com.calririx.vicloth2.ui.handler.ItemOnClickHandler value;

        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.ItemOnClickHandler value) {
            this.value = value;
            // Returns null for a null handler so that no listener gets attached.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked image view unchanged to doItemClick.
            this.value.doItemClick(arg0);
        }
    }
}
