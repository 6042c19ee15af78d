/*
 * Binds a list item layout, a LinearLayout root with an image and a role label, to a ViclothAPI
 * value and an ItemOnClickHandler. Each setter records its variable, ORs its bit into mDirtyFlags
 * (which starts with every bit set) and requests a rebind. executeBindings copies and clears the
 * flags under the lock, then updates only the views whose inputs changed. The image loads the
 * data's url through ViclothBindingAdapter.setUrl, carries the ViclothAPI object itself as its tag
 * and forwards clicks to the handler. The role and image views are public for direct access, and
 * static inflate and bind create instances after checking the layout tag.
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
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.domain.ViclothAPI;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

public class ItemViclothFrescoBinding extends ViewDataBinding {
    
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
    public final TextView role;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private ItemOnClickHandler mHandler;
    @Nullable
    private ViclothAPI mData;
    // listeners
    private OnClickListenerImpl mHandlerDoItemClickAndroidViewViewOnClickListener;

    public ItemViclothFrescoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three bound views by index: 0 is the root, 1 the image and 2 the role text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.role = (TextView) bindings[2];
        this.role.setTag(null);
        this.image = (SimpleDraweeView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts a full pass, so the url, role, tag and listener are set once even before any
        // variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 0x4 bit alone satisfies both masks, 0x5 and 0x6, tested in executeBindings, so
            // every view is refreshed.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 maps to the handler and id 3 to the data, the same ids passed to
        // notifyPropertyChanged. Other ids return false.
        if (6 == variableId) {
            setHandler((ItemOnClickHandler) variable);
        }
        else if (3 == variableId) {
            setData((ViclothAPI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void setData(@Nullable ViclothAPI data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public ViclothAPI getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so this reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A setter that races with this pass leaves its bit
            // set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataRole = null;
        java.lang.String dataUrl = null;
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        com.calririx.vicloth2.domain.ViclothAPI data = mData;
        android.view.View.OnClickListener handlerDoItemClickAndroidViewViewOnClickListener = null;

        // Handler or full rebind. The single OnClickListenerImpl is created lazily and then
        // retargeted. A null handler yields a null listener, which removes clicks from the image.
        if ((dirtyFlags & 0x5L) != 0) {



                if (handler != null) {
                    // read handler::doItemClick
                    if (mHandlerDoItemClickAndroidViewViewOnClickListener == null) {
                        mHandlerDoItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    handlerDoItemClickAndroidViewViewOnClickListener = mHandlerDoItemClickAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // Role and url stay null when data is null, so the label is cleared and setUrl
                // receives null.
                if (data != null) {
                    // read data.role
                    dataRole = data.getRole();
                    // read data.url
                    dataUrl = data.getUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.role, dataRole);
            com.calririx.vicloth2.component.ViclothBindingAdapter.setUrl(this.image, dataUrl);
            // The tag is the ViclothAPI object, so code given the clicked image view can get the
            // item back with getTag. The tag becomes null when data is null.
            this.image.setTag(data);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // This binding sets a listener on the image only. The role label and the root get none
            // here.
            this.image.setOnClickListener(handlerDoItemClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemViclothFrescoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemViclothFrescoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemViclothFrescoBinding>inflate(inflater, R.layout.item_vicloth_fresco, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemViclothFrescoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemViclothFrescoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root's layout params are not generated against a
        // parent. bind then checks the tag.
        return bind(inflater.inflate(R.layout.item_vicloth_fresco, null, false), bindingComponent);
    }
    @NonNull
    public static ItemViclothFrescoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemViclothFrescoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException for any view whose tag is not layout/item_vicloth_fresco_0,
        // including a null tag.
        if (!"layout/item_vicloth_fresco_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViclothFrescoBinding(bindingComponent, view);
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
         * Stores the handler and returns this, or returns null for a null handler so the caller
         * installs no listener.
         */
        public OnClickListenerImpl setValue(ItemOnClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked image view on to the handler.
            this.value.doItemClick(arg0);
        }
    }
}
