/*
 * Binds a product detail card: a linear layout with an image, a detail text, a discount text, a
 * price text and a button. A TaoBaoClothDetailAPI supplies the icon, detail, discount and price,
 * which go to the views through ViclothBindingAdapter and TextViewBindingAdapter. An
 * ItemOnClickHandler receives clicks on the button. setHandler and setData set bits in mDirtyFlags
 * and request a rebind, and executeBindings later applies only the groups whose bits are set. The
 * button's tag holds the whole data object, so the view handed to the handler carries the item it
 * belongs to.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class ItemTaokeDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @Nullable
    private com.calririx.vicloth2.ui.handler.ItemOnClickHandler mHandler;
    @Nullable
    private com.calririx.vicloth2.domain.TaoBaoClothDetailAPI mData;
    private OnClickListenerImpl mHandlerOnClickListener;
    /**
     * Bit 0x1 marks a handler change, 0x2 a data change and 0x4 a full refresh. The initial -1
     * leaves every bit set until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemTaokeDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is included in both masks tested in executeBindings (0x5 and 0x6), so this
            // single bit reruns the listener binding and all the data bindings.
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
        // Id 6 selects the handler and id 3 the data, matching the ids given to
        // notifyPropertyChanged. Unknown ids return false, and a value of the wrong type fails the
        // cast.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.ItemOnClickHandler) variable);
        } else if (3 == variableId) {
            setData((com.calririx.vicloth2.domain.TaoBaoClothDetailAPI) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.calririx.vicloth2.ui.handler.ItemOnClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.ui.handler.ItemOnClickHandler getHandler() {
        return mHandler;
    }

    public void setData(@Nullable com.calririx.vicloth2.domain.TaoBaoClothDetailAPI Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.domain.TaoBaoClothDetailAPI getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter that runs while views are
        // being updated leaves its bit set for the next pass instead of being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String dataDetail = null;
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        java.lang.String dataIcon = null;
        com.calririx.vicloth2.domain.TaoBaoClothDetailAPI data = mData;
        // These defaults are what reach the views when data is null: no icon URL, no detail text,
        // and a price and discount of 0f.
        float dataPrice = 0f;
        android.view.View.OnClickListener handlerOnClickListener = null;
        float dataDiscount = 0f;

        // Mask 0x5 triggers on a handler change or a full refresh only. A pure data change (0x2)
        // keeps the current listener.
        if ((dirtyFlags & 0x5L) != 0) {
            if (handler != null) {
                // A single listener instance is reused and retargeted at the new handler. When the
                // handler is null, the local value stays null and the button's listener is removed
                // below.
                handlerOnClickListener = (((mHandlerOnClickListener == null) ? (mHandlerOnClickListener = new OnClickListenerImpl()) : mHandlerOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Each getter is read only when data is non-null, so a null data object falls back to
            // the defaults above instead of throwing.
            if (data != null) {
                // read getData().getDetail()
                dataDetail = data.getDetail();
                // read getData().getIcon()
                dataIcon = data.getIcon();
                // read getData().getPrice()
                dataPrice = data.getPrice();
                // read getData().getDiscount()
                dataDiscount = data.getDiscount();
            }
        }
        // Mask 0x6 triggers on a data change or a full refresh. For example, after only setHandler
        // the flags are 0x1, 0x1 & 0x6 is 0, and the image and texts are not redrawn.
        if ((dirtyFlags & 0x6L) != 0) {
            com.calririx.vicloth2.component.ViclothBindingAdapter.setUrl(this.mboundView1, dataIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataDetail);
            com.calririx.vicloth2.component.ViclothBindingAdapter.setDiscount(this.mboundView3, dataDiscount);
            com.calririx.vicloth2.component.ViclothBindingAdapter.setPrice(this.mboundView4, dataPrice);
            // The button's tag is the full data object, or null when no data is set, and the
            // button is the view later passed to doItemClick.
            this.mboundView5.setTag(data);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView5.setOnClickListener(handlerOnClickListener);
        }
    }

    @NonNull
    public static ItemTaokeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaokeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with an optional parent; attachToRoot decides whether
        // the new view is added to that parent.
        return DataBindingUtil.<ItemTaokeDetailBinding>inflate(inflater, com.calririx.vicloth2.R.layout.item_taoke_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTaokeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaokeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and never attaches, then binds the result, so the returned root
        // is detached.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.item_taoke_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTaokeDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTaokeDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged with this layout's marker string; any other view throws
        // a RuntimeException with its actual tag.
        if (!"layout/item_taoke_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTaokeDetailBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.ItemOnClickHandler value;

        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.ItemOnClickHandler value) {
            this.value = value;
            // Returns null when given a null handler, so the result can be passed directly to
            // setOnClickListener to remove clicks.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked button to the handler. executeBindings installs this listener only
            // after setValue has received a non-null handler.
            this.value.doItemClick(arg0);
        }
    }
}
