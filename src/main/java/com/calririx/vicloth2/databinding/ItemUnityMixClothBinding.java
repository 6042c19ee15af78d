/*
 * Binds one cloth item layout, a container holding an image and two text views, to a ClothV2API
 * record and an ItemOnClickHandler. Each setter stores its value, sets a dirty bit under the
 * instance lock (0x1 for the handler, 0x2 for the data) and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views tied to them; bit 0x4, set by
 * invalidateAll, forces both groups. The image gets a URL made of a string resource prefix plus
 * the record's url, the texts get content and brand name, and a click on the image reaches the
 * handler through one reused OnClickListenerImpl. Instances come from the static inflate and bind
 * methods, which require the root view to carry this layout's tag.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.domain.v2.ClothV2API;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

public class ItemUnityMixClothBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final SimpleDraweeView image;
    @NonNull
    private final TextView content;
    @NonNull
    private final TextView brandName;
    @Nullable
    private ItemOnClickHandler mHandler;
    @Nullable
    private ClothV2API mData;
    // values for: handler
    private static final int BR_handler = 6;
    // values for: data
    private static final int BR_data = 3;
    /**
     * Created on the first pass that sees a non-null handler and then kept; later passes only
     * change which handler it forwards to.
     */
    private OnClickListenerImpl mDoItemClickListener;

    /**
     * Pending work bits: 0x1 handler, 0x2 data, 0x4 everything. Starting at -1L sets every bit
     * until the constructor's invalidateAll narrows it to 0x4, which still matches both the 0x5
     * and 0x6 tests.
     */
    private long mDirtyFlags = -1L;

    public ItemUnityMixClothBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects 4 views from the layout by index: 0 container, 1 image, 2 content, 3 brand
        // name.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.content = (TextView) bindings[2];
        this.content.setTag(null);
        this.brandName = (TextView) bindings[3];
        this.brandName.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules a first full pass so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x4 alone passes both the 0x5 and the
            // 0x6 test in executeBindings.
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
        // Routes by numeric id: 6 goes to setHandler, 3 to setData, and any other id returns false
        // so the caller knows this binding did not take it.
        boolean variableSet = true;
        if (BR_handler == variableId) {
            setHandler((ItemOnClickHandler) variable);
        }
        else if (BR_data == variableId) {
            setData((ClothV2API) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 makes the next pass rebuild only the image's click listener, leaving the texts and
     * URL alone.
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
     * Bit 0x2 makes the next pass refresh the image URL, the image tag and both texts, but not the
     * click listener.
     */
    public void setData(@Nullable ClothV2API Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR_data);
        super.requestRebind();
    }
    @Nullable
    public ClothV2API getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits together under the lock means a setter running during this
        // pass sets fresh bits for a later pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContent = null;
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        java.lang.String dataUrl = null;
        com.calririx.vicloth2.domain.v2.ClothV2API data = mData;
        android.view.View.OnClickListener doItemClickListener = null;
        java.lang.String fullUrl = null;
        java.lang.String dataBrandName = null;

        // 0x5 is the handler bit or the full-refresh bit; with a null handler the listener stays
        // null and the image loses its click listener.
        if ((dirtyFlags & 0x5L) != 0) {

                if (handler != null) {
                    // read handler::doItemClick
                    if (mDoItemClickListener == null) {
                        mDoItemClickListener = new OnClickListenerImpl();
                    }
                    doItemClickListener = mDoItemClickListener.setValue(handler);
                }
        }
        // 0x6 is the data bit or the full-refresh bit. For a url of "a.jpg" the image is given the
        // img_host string followed by "a.jpg".
        if ((dirtyFlags & 0x6L) != 0) {

                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.url
                    dataUrl = data.getUrl();
                    // read data.brandName
                    dataBrandName = data.getBrandName();
                }
                // image host prefix + data.url
                fullUrl = image.getResources().getString(com.calririx.vicloth2.R.string.img_host) + dataUrl;
        }
        // The record itself is put in the image tag, so the handler's doItemClick, which receives
        // the image view, can read the bound record from it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.image.setTag(data);
            com.calririx.vicloth2.component.ViclothBindingAdapter.setUrl(this.image, fullUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.content, dataContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, dataBrandName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.image.setOnClickListener(doItemClickListener);
        }
    }
    @NonNull
    public static ItemUnityMixClothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the whole app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnityMixClothBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemUnityMixClothBinding>inflate(inflater, com.calririx.vicloth2.R.layout.item_unity_mix_cloth, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemUnityMixClothBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnityMixClothBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then passes the view through bind, which checks
        // its tag.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.item_unity_mix_cloth, null, false), bindingComponent);
    }
    @NonNull
    public static ItemUnityMixClothBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUnityMixClothBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this exact string; a view from any other layout fails here with
        // a RuntimeException.
        if (!"layout/item_unity_mix_cloth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemUnityMixClothBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to the stored handler's doItemClick, passing the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.ItemOnClickHandler value;
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.ItemOnClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the view's listener instead
            // of installing one that has nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only installs this listener after storing a non-null handler, so
            // value is set whenever this runs from there.
            this.value.doItemClick(arg0); 
        }
    }
}
