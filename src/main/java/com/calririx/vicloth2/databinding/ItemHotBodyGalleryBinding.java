/*
 * Binds one gallery item layout to a ClothAPI record and an ItemOnClickHandler. The constructor
 * maps the layout's four views and marks everything dirty. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings then clears the flags under the lock and
 * updates only the groups whose bits were set: the image's click listener when the handler
 * changed, and the image URL, tag, enable value and discount when the data changed. The static
 * inflate and bind methods create instances, and bind rejects a root view whose tag does not match
 * this layout.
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
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.ViclothBindingAdapter;
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

public class ItemHotBodyGalleryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    private OnClickListenerImpl mHandlerDoItemClickAndroidViewViewOnClickListener;
    @Nullable
    private ItemOnClickHandler mHandler;
    @Nullable
    private ClothAPI mData;
    /**
     * Bit 0 marks a new handler, bit 1 new data and bit 2 a full refresh, as the flag mapping
     * below lists. The masks 0x5 and 0x6 in executeBindings both include bit 2, so a full refresh
     * rebinds both groups.
     */
    private long mDirtyFlags = -1L;

    public ItemHotBodyGalleryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the 4 views into bindings[0..3]. The casts below depend on that
        // index order matching the layout. Each view's tag is cleared; the image view later gets
        // the data object as its tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes only bit 2, which drops any pending handler or data bits. That is harmless,
            // because bit 2 alone makes executeBindings redo both groups.
            mDirtyFlags = 4;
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
        // Ids 6 and 3 must match the ids that setHandler and setData pass to
        // notifyPropertyChanged. Any other id returns false, so the caller learns that this layout
        // has no such variable.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.ItemOnClickHandler) variable);
        } else if (3 == variableId) {
            setData((com.calririx.vicloth2.domain.ClothAPI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is stored before the dirty bit is set, so the bind pass that follows reads the new
     * handler. A null handler removes the click listener on that pass.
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
     * With null data, the next pass sends null URL and enable values and a discount of 0.0f to the
     * binding adapters.
     */
    public void setData(@Nullable ClothAPI Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public ClothAPI getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so every id reaches default and
        // returns false. Changes made inside an existing ClothAPI appear only after setData is
        // called again.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags under the same lock the setters use means a setter
            // running during this pass sets a fresh bit for a later pass, and that bit is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataEnable = null;
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        java.lang.String dataUrl = null;
        android.view.View.OnClickListener handlerDoItemClickAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.domain.ClothAPI data = mData;
        float dataDiscount = 0.0f;

        // Example: after only setHandler, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the listener
        // is rebuilt. 0x1 & 0x6 is zero, so the data views are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            if (handler != null) {
                // read Handler::doItemClick
                if (mHandlerDoItemClickAndroidViewViewOnClickListener == null) {
                    mHandlerDoItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The same listener instance is reused on every pass; only the handler stored in
                // it changes.
                handlerDoItemClickAndroidViewViewOnClickListener = mHandlerDoItemClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if (data != null) {
                // read data.enable
                dataEnable = data.getEnable();
                // read data.url
                dataUrl = data.getUrl();
                // read data.discount
                dataDiscount = data.getDiscount();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(handlerDoItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The record is stored as the image view's tag. The handler receives this view in
            // doItemClick and can read the record back with getTag.
            this.mboundView1.setTag(data);
            ViclothBindingAdapter.setUrl(this.mboundView1, dataUrl);
            ViclothBindingAdapter.setDisplay(this.mboundView2, dataEnable);
            ViclothBindingAdapter.setDiscount(this.mboundView3, dataDiscount);
        }
    }

    @NonNull
    public static ItemHotBodyGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotBodyGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHotBodyGalleryBinding>inflate(inflater, R.layout.item_hot_body_gallery, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHotBodyGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotBodyGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.item_hot_body_gallery, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHotBodyGalleryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHotBodyGalleryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view, including one whose tag is
        // null, throws a RuntimeException that names the tag it found.
        if (!"layout/item_hot_body_gallery_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotBodyGalleryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The handler that clicks are forwarded to. setValue replaces it each time the handler
         * changes.
         */
        private com.calririx.vicloth2.ui.handler.ItemOnClickHandler value;

        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.ItemOnClickHandler value) {
            this.value = value;
            // Returning null for a null handler makes setOnClickListener receive null, so the view
            // gets no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, the image view, straight to the handler's doItemClick.
            this.value.doItemClick(arg0);
        }
    }
}
