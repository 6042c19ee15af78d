/*
 * Wires the click handling of a dress layout to a DressAtHandler. setHandler stores the handler,
 * sets dirty bit 1 and requests a rebind. executeBindings then wraps the handler in three reusable
 * listener objects and attaches them to the back button, the brand text and the hair image. No
 * fields are observed, so the handler is the only input. The view pager, indicator, size panel and
 * four text views are exposed as public fields for callers to fill directly.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.DressAtHandler;
import com.calririx.vicloth2.view.indicator.CircleIndicator;
import com.calririx.vicloth2.view.scale.MultiTouchViewPager;

public class ItemDressBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists the views that are located by resource id rather than by binding tag, giving each one
     * its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mLayout;
    @NonNull
    private final Button backButton;

    @NonNull
    private final ImageView hairImage;

    @NonNull
    private final TextView loginBrand;

    @NonNull
    public final MultiTouchViewPager viewPager;

    @Nullable
    private DressAtHandler mHandler;
    private OnClickListenerImpl mHandlerDoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerHairAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerLoginBrandAndroidViewViewOnClickListener;

    static {
        // Slots 4 to 10 follow the root (slot 0) and the three clickable views (slots 1 to 3). The
        // count of 11 passed to mapBindings has to cover the highest slot.
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.indicator, 5);
        sViewsWithIds.put(R.id.size, 6);
        sViewsWithIds.put(R.id.best_szie, 7);
        sViewsWithIds.put(R.id.discount, 8);
        sViewsWithIds.put(R.id.price, 9);
        sViewsWithIds.put(R.id.dress_score, 10);
    }

    public ItemDressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots means nothing here is watched for changes, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Only slots 0 to 3 have their tags set to null. The views located by id keep whatever tag
        // the layout gave them.
        this.bestSzie = (TextView) bindings[7];
        this.discount = (TextView) bindings[8];
        this.dressScore = (TextView) bindings[10];
        this.indicator = (CircleIndicator) bindings[5];
        this.mLayout = (LinearLayout) bindings[0];
        this.mLayout.setTag(null);
        this.backButton = (Button) bindings[1];
        this.backButton.setTag(null);
        this.loginBrand = (TextView) bindings[2];
        this.loginBrand.setTag(null);
        this.hairImage = (ImageView) bindings[3];
        this.hairImage.setTag(null);
        this.price = (TextView) bindings[9];
        this.size = (LinearLayout) bindings[6];
        this.viewPager = (MultiTouchViewPager) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit and falls within mask 3 in executeBindings, so the
            // first pass attaches listeners for whatever handler is set by then.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 6 is the only one accepted, and other ids return false. A value of another
        // type fails the DressAtHandler cast.
        if (6 == variableId) {
            this.setHandler((DressAtHandler) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setHandler(@Nullable DressAtHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            // Bit 1 marks a new handler; together with bit 2 it makes up the mask 3 that
            // executeBindings tests.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public DressAtHandler getHandler() {
        return this.mHandler;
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

        DressAtHandler handler = this.mHandler;
        View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerHairAndroidViewViewOnClickListener = null;
        View.OnClickListener handlerLoginBrandAndroidViewViewOnClickListener = null;
        // Mask 3 means either the handler changed or everything was invalidated. With a null
        // handler, all three listener locals stay null.
        if ((3L & dirtyFlags) != 0L) {
            if (handler != null) {
                // listener wrappers are created once and reused on later rebinds
                OnClickListenerImpl doBackListener;
                if (this.mHandlerDoBackAndroidViewViewOnClickListener == null) {
                    doBackListener = new OnClickListenerImpl();
                    this.mHandlerDoBackAndroidViewViewOnClickListener = doBackListener;
                } else {
                    doBackListener = this.mHandlerDoBackAndroidViewViewOnClickListener;
                }
                // For a non-null handler, setValue returns the wrapper itself, so the same object
                // comes back on each pass with only its target updated.
                handlerDoBackAndroidViewViewOnClickListener = doBackListener.setValue(handler);

                OnClickListenerImpl1 hairListener;
                if (this.mHandlerHairAndroidViewViewOnClickListener == null) {
                    hairListener = new OnClickListenerImpl1();
                    this.mHandlerHairAndroidViewViewOnClickListener = hairListener;
                } else {
                    hairListener = this.mHandlerHairAndroidViewViewOnClickListener;
                }
                handlerHairAndroidViewViewOnClickListener = hairListener.setValue(handler);

                OnClickListenerImpl2 loginBrandListener;
                if (this.mHandlerLoginBrandAndroidViewViewOnClickListener == null) {
                    loginBrandListener = new OnClickListenerImpl2();
                    this.mHandlerLoginBrandAndroidViewViewOnClickListener = loginBrandListener;
                } else {
                    loginBrandListener = this.mHandlerLoginBrandAndroidViewViewOnClickListener;
                }
                handlerLoginBrandAndroidViewViewOnClickListener = loginBrandListener.setValue(handler);
            }
        }

        if ((3L & dirtyFlags) != 0L) {
            // Null listeners here replace any earlier ones, so clearing the handler also stops
            // these three views from calling handler code.
            this.backButton.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
            this.loginBrand.setOnClickListener(handlerLoginBrandAndroidViewViewOnClickListener);
            this.hairImage.setOnClickListener(handlerHairAndroidViewViewOnClickListener);
        }

    }

    @NonNull
    public static ItemDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_dress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the detached root directly.
        return bind(inflater.inflate(R.layout.item_dress, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A RuntimeException naming the tag is thrown when the view was not inflated from
        // item_dress.
        if (!"layout/item_dress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemDressBinding(bindingComponent, view);
        }
    }

    /**
     * No binding step writes to these views, so callers set their content themselves.
     */
    @NonNull
    public final TextView bestSzie;
    @NonNull
    public final TextView discount;
    @NonNull
    public final TextView dressScore;
    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final TextView price;
    @NonNull
    public final LinearLayout size;

    /**
     * Each listener class forwards a click to one handler method: this class to loginBrand,
     * OnClickListenerImpl1 to hair and OnClickListenerImpl to doBack.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private DressAtHandler value;

        /**
         * Returning null for a null handler lets executeBindings pass the result straight to
         * setOnClickListener, which then clears the listener.
         */
        public OnClickListenerImpl2 setValue(DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * Depends on setValue having received a non-null handler; executeBindings only attaches
         * this listener in that case.
         */
        public void onClick(View arg0) {
            this.value.loginBrand(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private DressAtHandler value;

        public OnClickListenerImpl1 setValue(DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.hair(arg0);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private DressAtHandler value;

        public OnClickListenerImpl setValue(DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.doBack(arg0);
        }
    }
}
