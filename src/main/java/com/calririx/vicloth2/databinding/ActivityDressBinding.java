/*
 * Binds the activity_dress layout to a DressAtHandler so that taps on five of its views call that
 * handler's back, brand-login, collect, share and shopping methods. The same handler is passed
 * down to the included dress_size binding. The static tables and the constructor map the inflated
 * view tree into fields once. setHandler, invalidateAll and changes reported by the included
 * binding set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears
 * those bits, and rewires the listeners only when the handler bit or the full-invalidate bit is
 * set.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.DressAtHandler;
import com.calririx.vicloth2.view.indicator.CircleIndicator;
import com.calririx.vicloth2.view.scale.MultiTouchViewPager;

public class ActivityDressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CoordinatorLayout aa;
    @NonNull
    public final AppBarLayout bb;
    @NonNull
    public final TextView bestSzie;
    @NonNull
    public final RecyclerView content;
    @NonNull
    public final TextView discount;
    @NonNull
    public final TextView dressScore;
    @Nullable
    public final DressSizeBinding dressSize;
    @NonNull
    public final CircleIndicator indicator;
    /**
     * Handler whose methods the click listeners call; when it is null, every listener is removed
     * on the next rebind.
     */
    @Nullable
    private DressAtHandler mHandler;
    /**
     * Listener wrappers are created on the first rebind that has a non-null handler and are reused
     * afterwards, with only their handler reference replaced.
     */
    private OnClickListenerImpl1 mBackListener;
    private OnClickListenerImpl4 mCollectListener;
    private OnClickListenerImpl3 mShareListener;
    private OnClickListenerImpl mShoppingListener;
    private OnClickListenerImpl2 mLoginBrandListener;
    /**
     * Bit set of pending work: 0x1 means the included binding changed, 0x2 the handler changed,
     * 0x4 everything is invalid. It starts with every bit set (-1) until the constructor's
     * invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final Button boundView1;
    @NonNull
    private final LinearLayout boundView2;
    @NonNull
    private final FrameLayout boundView3;
    @NonNull
    private final RelativeLayout boundView4;
    @NonNull
    private final RelativeLayout boundView5;
    @NonNull
    private final RelativeLayout boundView6;
    @NonNull
    public final TextView price;

    @NonNull
    public final MultiTouchViewPager viewPager;

    static {
        // The view in slot 3 holds the dress_size layout, whose binding lands in slot 7 of the
        // 16-slot array filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(3, new String[]{"dress_size"}, new int[]{7}, new int[]{R.layout.dress_size});
        // Views that have ids but no expressions are mapped to slots 8 through 15, and these slot
        // numbers must match the indexes cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bb, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.indicator, 10);
        sViewsWithIds.put(R.id.best_szie, 11);
        sViewsWithIds.put(R.id.discount, 12);
        sViewsWithIds.put(R.id.price, 13);
        sViewsWithIds.put(R.id.dress_score, 14);
        sViewsWithIds.put(R.id.content, 15);
    }

    public ActivityDressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the included dressSize binding is local
        // field 0, as onFieldChange shows.
        super(bindingComponent, root, 1);
        // Walks the root's view tree once and fills a 16-slot array indexed by the slot numbers
        // from the two static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        aa = (CoordinatorLayout) bindings[0];
        aa.setTag(null);
        bb = (AppBarLayout) bindings[8];
        bestSzie = (TextView) bindings[11];
        content = (RecyclerView) bindings[15];
        discount = (TextView) bindings[12];
        dressScore = (TextView) bindings[14];
        dressSize = (DressSizeBinding) bindings[7];
        // Registers the included binding so that its changes reach onFieldChange as local field 0.
        setContainedBinding(dressSize);
        indicator = (CircleIndicator) bindings[10];
        boundView1 = (Button) bindings[1];
        boundView1.setTag(null);
        boundView2 = (LinearLayout) bindings[2];
        boundView2.setTag(null);
        boundView3 = (FrameLayout) bindings[3];
        boundView3.setTag(null);
        boundView4 = (RelativeLayout) bindings[4];
        boundView4.setTag(null);
        boundView5 = (RelativeLayout) bindings[5];
        boundView5.setTag(null);
        boundView6 = (RelativeLayout) bindings[6];
        boundView6.setTag(null);
        price = (TextView) bindings[13];
        viewPager = (MultiTouchViewPager) bindings[9];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings wires the views even before a
        // handler is set, in which case all listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment rather than an OR, because 0x4 alone already passes the 0x6 mask
            // in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        dressSize.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // always runs it through executeBindingsOn.
        if (dressSize.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts; any other id returns false and changes
        // nothing.
        if (6 == variableId) {
            setHandler((DressAtHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable DressAtHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // OR keeps the other pending bits, and since 0x2 & 0x6 is non-zero, the next pass
            // rewires every listener.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers with the same id that setVariable accepts.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public DressAtHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is observed; any other id reports no change.
                return onChangeDressSize((DressSizeBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDressSize(DressSizeBinding DressSize, int fieldId) {
        // Field id 0 sets bit 0x1, which the 0x6 mask in executeBindings ignores, so the listeners
        // stay as they are and only executeBindingsOn(dressSize) has work to do.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener shoppingClickListener = null;
        View.OnClickListener backClickListener = null;
        DressAtHandler handler = mHandler;
        View.OnClickListener loginBrandClickListener = null;
        View.OnClickListener shareClickListener = null;
        View.OnClickListener collectClickListener = null;

        // Example: after setHandler alone, dirtyFlags is 0x2 and 0x2 & 0x6 = 0x2, so this runs;
        // after a dressSize change alone, it is 0x1 and 0x1 & 0x6 = 0, so it is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null handler every listener variable stays null, so the views below have
            // their listeners removed.
            if (handler != null) {
                // Each wrapper is created once and then reused, and setValue returns the wrapper
                // itself because handler is non-null here.
                shoppingClickListener = (((mShoppingListener == null) ? (mShoppingListener = new OnClickListenerImpl()) : mShoppingListener).setValue(handler));
                backClickListener = (((mBackListener == null) ? (mBackListener = new OnClickListenerImpl1()) : mBackListener).setValue(handler));
                loginBrandClickListener = (((mLoginBrandListener == null) ? (mLoginBrandListener = new OnClickListenerImpl2()) : mLoginBrandListener).setValue(handler));
                shareClickListener = (((mShareListener == null) ? (mShareListener = new OnClickListenerImpl3()) : mShareListener).setValue(handler));
                collectClickListener = (((mCollectListener == null) ? (mCollectListener = new OnClickListenerImpl4()) : mCollectListener).setValue(handler));
            }
        }
        // Uses the same mask as above, so the views are updated exactly when new listeners were
        // computed.
        if ((dirtyFlags & 0x6L) != 0) {

            // The included binding receives the same handler, including null.
            this.dressSize.setHandler(handler);
            this.boundView1.setOnClickListener(backClickListener);
            this.boundView2.setOnClickListener(loginBrandClickListener);
            this.boundView4.setOnClickListener(collectClickListener);
            this.boundView5.setOnClickListener(shareClickListener);
            this.boundView6.setOnClickListener(shoppingClickListener);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(dressSize);
    }

    @NonNull
    public static ActivityDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_dress, attaches it to root when asked, and returns the
        // binding for it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_dress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the resulting view.
        return bind(inflater.inflate(R.layout.activity_dress, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without exactly this tag, including one with no tag, is rejected before the
        // constructor casts its children.
        if (!"layout/activity_dress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDressBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private DressAtHandler value;

        /**
         * Returns null for a null handler so the caller installs no listener, which means onClick
         * only runs with a non-null value.
         */
        public OnClickListenerImpl1 setValue(DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's doBack.
            this.value.doBack(arg0);
        }
    }

    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private DressAtHandler value;

        /**
         * Same null rule as the other wrappers: a null handler yields no listener.
         */
        public OnClickListenerImpl4 setValue(DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's doCollect.
            this.value.doCollect(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private DressAtHandler value;

        public OnClickListenerImpl2 setValue(DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's loginBrand.
            this.value.loginBrand(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private DressAtHandler value;

        public OnClickListenerImpl3 setValue(DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's doShare.
            this.value.doShare(arg0);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private DressAtHandler value;

        public OnClickListenerImpl setValue(DressAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the handler's doShopping.
            this.value.doShopping(arg0);
        }
    }
}
