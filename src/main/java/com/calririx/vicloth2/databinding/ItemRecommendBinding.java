/*
 * Binds one recommended-item layout to a MixV2API record and an ItemOnClickHandler. The
 * constructor picks four views out of the inflated tree and calls invalidateAll to schedule a
 * first pass. setData and setHandler each raise their own dirty bit and ask for a rebind.
 * executeBindings later reads and clears those bits, writes content and brand name into two text
 * views, and puts the tag and click listener on the video view. The static inflate and bind
 * methods create instances, and bind first checks the root view's layout tag.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.cloud.videoplayer.widget.BDCloudVideoView;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.domain.v2.MixV2API;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

public class ItemRecommendBinding extends ViewDataBinding {
    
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
    public final CardView cardview;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    public final BDCloudVideoView surfaceView;
    // variables
    @Nullable
    private ItemOnClickHandler mHandler;
    @Nullable
    private MixV2API mData;
    // listeners
    private OnClickListenerImpl mHandlerDoItemClickAndroidViewViewOnClickListener;

    public ItemRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns views by bound index, 4 entries here: 0 is the card, 1 the video
        // view, and 2 and 3 the two text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cardview = (CardView) bindings[0];
        // Each mapped view's tag is cleared, which also leaves the video view's tag free for the
        // data object set in executeBindings.
        this.cardview.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.surfaceView = (BDCloudVideoView) bindings[1];
        this.surfaceView.setTag(null);
        setRootTag(root);
        // The field starts with every bit set, but this call replaces it with 0x4 before any pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 instead of OR-ing it is enough: both masks in executeBindings (0x5 and
            // 0x6) include 0x4, so every binding runs on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the lock so bits set by setters on another thread are seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 6 and 3 are the only ones this binding accepts; any other id returns false, and a
        // variable of the wrong type fails its cast.
        if (6 == variableId) {
            setHandler((ItemOnClickHandler) variable);
        }
        else if (3 == variableId) {
            setData((MixV2API) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable ItemOnClickHandler handler) {
        this.mHandler = handler;
        synchronized(this) {
            // OR keeps any bits already pending from other setters or invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public ItemOnClickHandler getHandler() {
        return mHandler;
    }
    public void setData(@Nullable MixV2API data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public MixV2API getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter that runs during the pass
        // sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContent = null;
        java.lang.String dataBrandName = null;
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler handler = mHandler;
        android.view.View.OnClickListener handlerDoItemClickAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.domain.v2.MixV2API data = mData;

        // 0x5 is handler or invalidate. Example: after only setData, the flags are 0x2, so 0x2 &
        // 0x5 is 0 and the listener is left as it was, while 0x2 & 0x6 is 0x2 and the texts
        // refresh.
        if ((dirtyFlags & 0x5L) != 0) {



                if (handler != null) {
                    // read handler::doItemClick
                    if (mHandlerDoItemClickAndroidViewViewOnClickListener == null) {
                        // One listener instance is kept and retargeted through setValue, so the
                        // installed listener follows whatever handler is current.
                        mHandlerDoItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    handlerDoItemClickAndroidViewViewOnClickListener = mHandlerDoItemClickAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With null data, both strings stay null and null is what the text adapter
                // receives.
                if (data != null) {
                    // read data.content
                    dataContent = data.getContent();
                    // read data.brandName
                    dataBrandName = data.getBrandName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataBrandName);
            // The data object rides on the video view's tag, so code given that view, such as the
            // click handler, can read it back with getTag.
            this.surfaceView.setTag(data);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null handler the variable is still null here, so any earlier listener is
            // removed.
            this.surfaceView.setOnClickListener(handlerDoItemClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the item_recommend
        // layout and attaches it to root when asked.
        return DataBindingUtil.<ItemRecommendBinding>inflate(inflater, R.layout.item_recommend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_recommend, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binding is allowed only on a view whose tag matches this layout's root tag; any other
        // view throws a RuntimeException.
        if (!"layout/item_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecommendBinding(bindingComponent, view);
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
         * Returning null for a null handler lets the caller install no listener rather than one
         * with nothing to call.
         */
        public OnClickListenerImpl setValue(ItemOnClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through, so the handler can read its tag.
            this.value.doItemClick(arg0);
        }
    }
}
