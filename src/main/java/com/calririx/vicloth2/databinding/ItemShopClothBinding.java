/*
 * Binds one shop clothing item layout to a ClothAPI record and an ItemOnClickHandler. The
 * constructor takes seven views from the inflated tree and calls invalidateAll to schedule a first
 * pass. setData and setHandler each mark a dirty bit and request a rebind. executeBindings reads
 * and clears the bits, copies name, url, enable flag, brand, discount and price from the record
 * into views through text and project binding adapters, and attaches the click listener and the
 * data tag to the image view. The static inflate and bind methods create instances, and bind first
 * checks that the root carries this layout's tag.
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
import com.calririx.vicloth2.domain.ClothAPI;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

public class ItemShopClothBinding extends ViewDataBinding {
    
    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    public final TextView categoryImageExplain;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final SimpleDraweeView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private ClothAPI mData;
    @Nullable
    private ItemOnClickHandler mHandler;
    // listeners
    private OnClickListenerImpl mHandlerDoItemClickAndroidViewViewOnClickListener;

    public ItemShopClothBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven bound slots: 0 is the root LinearLayout, 1 the SimpleDraweeView, 2 an ImageView,
        // and 3 to 6 text views, with slot 3 public as categoryImageExplain.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.categoryImageExplain = (TextView) bindings[3];
        // The tags are cleared as each view is stored; slot 1's tag is later reused to carry the
        // data object.
        this.categoryImageExplain.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but this call replaces it with 0x4 before the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is inside both masks used by executeBindings (0x5 and 0x6), so this one bit
            // forces every view to be rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag read is locked to match the writers, so bits set on another thread are visible.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 maps to data and 6 to handler; anything else reports false. A value of the wrong
        // type fails its cast.
        if (3 == variableId) {
            setData((ClothAPI) variable);
        }
        else if (6 == variableId) {
            setHandler((ItemOnClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ClothAPI data) {
        this.mData = data;
        synchronized(this) {
            // OR-ing keeps bits that other setters already queued for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public ClothAPI getData() {
        return mData;
    }
    public void setHandler(@Nullable ItemOnClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ItemOnClickHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock, so setters called during this pass raise
        // new bits and cause another rebind instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.domain.ClothAPI data = mData;
        java.lang.String dataEnable = null;
        java.lang.String dataBrandName = null;
        // The numeric defaults matter: with null data, the price and discount adapters receive 0f
        // and the string adapters receive null.
        float dataPrice = 0f;
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        float dataDiscount = 0f;
        java.lang.String dataName = null;
        java.lang.String dataUrl = null;
        android.view.View.OnClickListener handlerDoItemClickAndroidViewViewOnClickListener = null;

        // 0x6 is data or invalidate. Example: setHandler alone leaves flags 0x1, so 0x1 & 0x6 is 0
        // and no getter is called; the listener branch runs because 0x1 & 0x5 is 0x1.
        if ((dirtyFlags & 0x6L) != 0) {



                if (data != null) {
                    // read data.enable
                    dataEnable = data.getEnable();
                    // read data.brandName
                    dataBrandName = data.getBrandName();
                    // read data.price
                    dataPrice = data.getPrice();
                    // read data.discount
                    dataDiscount = data.getDiscount();
                    // read data.name
                    dataName = data.getName();
                    // read data.url
                    dataUrl = data.getUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                if (handler != null) {
                    // read handler::doItemClick
                    if (mHandlerDoItemClickAndroidViewViewOnClickListener == null) {
                        // A single listener object is created lazily and then retargeted by
                        // setValue on later passes, so the view's existing listener follows the
                        // new handler.
                        mHandlerDoItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    handlerDoItemClickAndroidViewViewOnClickListener = mHandlerDoItemClickAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.categoryImageExplain, dataName);
            // The tag is set before the url adapter runs, and it gives the click handler, which
            // receives this view, access to the ClothAPI record.
            this.mboundView1.setTag(data);
            com.calririx.vicloth2.component.ViclothBindingAdapter.setUrl(this.mboundView1, dataUrl);
            // The enable string goes straight to the project's setDisplay adapter on the
            // ImageView; what each value shows is decided there.
            com.calririx.vicloth2.component.ViclothBindingAdapter.setDisplay(this.mboundView2, dataEnable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataBrandName);
            // Discount and price go to project adapters as raw floats, which do their own
            // formatting.
            com.calririx.vicloth2.component.ViclothBindingAdapter.setDiscount(this.mboundView5, dataDiscount);
            com.calririx.vicloth2.component.ViclothBindingAdapter.setPrice(this.mboundView6, dataPrice);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // When the handler is null, the listener variable stays null and any previous listener
            // is removed from the image view.
            this.mboundView1.setOnClickListener(handlerDoItemClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemShopClothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopClothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation for item_shop_cloth and returns this binding type,
        // attaching to root only when attachToRoot is true.
        return DataBindingUtil.<ItemShopClothBinding>inflate(inflater, R.layout.item_shop_cloth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopClothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopClothBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the result directly, skipping DataBindingUtil.
        return bind(inflater.inflate(R.layout.item_shop_cloth, null, false), bindingComponent);
    }
    @NonNull
    public static ItemShopClothBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemShopClothBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout's root tag may be bound; a mismatch throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/item_shop_cloth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemShopClothBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ItemOnClickHandler value;
        /**
         * The same handler is kept for every click until the next setValue.
         */
        public OnClickListenerImpl setValue(ItemOnClickHandler value) {
            this.value = value;
            // A null handler yields null, so no listener is installed for it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked image view is forwarded, and its tag holds the bound record.
            this.value.doItemClick(arg0);
        }
    }
}
