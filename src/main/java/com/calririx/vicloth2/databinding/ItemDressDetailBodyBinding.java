/*
 * Shows one image in a dress detail item and reports clicks on it to an ItemOnClickHandler. There
 * are two inputs, each with its own dirty bit and a rebind request. setData supplies a ClothAPI
 * whose url feeds the image, and setHandler supplies the click target. executeBindings reads and
 * clears the bits, then updates only the image source and tag, the click listener, or both.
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
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

public class ItemDressDetailBodyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mLayout;
    @NonNull
    private final SimpleDraweeView image;
    @Nullable
    private ItemOnClickHandler mHandler;
    @Nullable
    private ClothAPI mData;
    private OnClickListenerImpl mDoItemClickListener;

    public ItemDressDetailBodyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed-field slots are reserved. Only the root (index 0) and the image (index 1)
        // are mapped from binding tags.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit and lies in both masks, 5 and 6, so the first pass sets
            // the url, the tag and the listener.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 6 maps to the handler and id 3 to the data. Any other id returns false, and a value of
     * the wrong type fails its cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            this.setHandler((ItemOnClickHandler) variable);
        } else if (3 == variableId) {
            this.setData((ClothAPI) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHandler(@Nullable ItemOnClickHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 1 means the handler changed; it is tested through mask 5 (bits 1 and 4).
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ItemOnClickHandler getHandler() {
        return this.mHandler;
    }

    public void setData(@Nullable ClothAPI data) {
        this.mData = data;
        synchronized (this) {
            // Bit 2 means the data changed; it is tested through mask 6 (bits 2 and 4). For
            // example, flags of 2 reach only the url-and-tag branch, because 2 & 5 is 0.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ClothAPI getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ItemOnClickHandler handler = this.mHandler;
        String dataUrl = null;
        ClothAPI data = this.mData;
        View.OnClickListener handlerDoItemClickAndroidViewViewOnClickListener = null;
        // With a null handler the listener stays null and the image's click listener is cleared
        // below. A non-null handler reuses the single cached wrapper.
        if ((5L & dirtyFlags) != 0L && handler != null) {
            OnClickListenerImpl listener;
            if (this.mDoItemClickListener == null) {
                listener = new OnClickListenerImpl();
                this.mDoItemClickListener = listener;
            } else {
                listener = this.mDoItemClickListener;
            }
            handlerDoItemClickAndroidViewViewOnClickListener = listener.setValue(handler);
        }

        if ((6L & dirtyFlags) != 0L) {
            // A null data object leaves dataUrl null, and the image tag below then becomes null as
            // well.
            if (data != null) {
                dataUrl = data.getUrl();
            }
        }

        if ((6L & dirtyFlags) != 0L) {
            ViclothBindingAdapter.setUrl(this.image, dataUrl);
            // the clicked item's data travels with the view as its tag
            this.image.setTag(data);
        }

        if ((5L & dirtyFlags) != 0L) {
            // This runs separately from the url branch, so a data-only change leaves the existing
            // listener in place.
            this.image.setOnClickListener(handlerDoItemClickAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static ItemDressDetailBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDressDetailBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_dress_detail_body, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDressDetailBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDressDetailBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_dress_detail_body, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDressDetailBodyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDressDetailBodyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root not inflated from item_dress_detail_body with a RuntimeException that
        // names its tag.
        if (!"layout/item_dress_detail_body_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemDressDetailBodyBinding(bindingComponent, view);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemOnClickHandler value;

        /**
         * Returns null for a null handler, so the caller's setOnClickListener removes the listener
         * instead of attaching a wrapper with no target.
         */
        public OnClickListenerImpl setValue(ItemOnClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * The view passed on is the image itself, whose tag executeBindings set to the bound
         * ClothAPI.
         */
        public void onClick(View arg0) {
            this.value.doItemClick(arg0);
        }
    }
}
