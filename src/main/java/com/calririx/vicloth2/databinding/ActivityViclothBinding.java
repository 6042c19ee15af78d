/*
 * Connects the activity_vicloth layout to a VicolthAtHandler, so that its two tagged buttons call
 * the handler's home and search methods. The constructor maps nine views into fields once.
 * setHandler, or setVariable with id 6, sets dirty bit 0x1, and invalidateAll sets 0x2. On either
 * bit, executeBindings fills one cached listener per button with the current handler and attaches
 * it. Every static inflate and bind method reaches the constructor, which requests the first bind.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.VicolthAtHandler;

public class ActivityViclothBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the views that have no binding tag at fixed slots by view id: cloth_sort 3, subject
     * 4, gender 5, female 6, male 7 and recycler 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Dirty mask with 0x1 for a handler change and 0x2 for a full rebind. It starts at -1 until
     * the constructor's invalidateAll sets it to 0x2. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private VicolthAtHandler mHandler;
    /**
     * Calls handler.home and is attached to mboundView1. It is created on the first bind with a
     * non-null handler.
     */
    private OnClickListenerImpl mHandlerHomeAndroidViewViewOnClickListener;
    /**
     * Calls handler.search and is attached to mboundView2. It is a separate class because each
     * listener calls a different handler method.
     */
    private OnClickListenerImpl1 mHandlerSearchAndroidViewViewOnClickListener;
    @NonNull
    public final android.widget.LinearLayout activityVicloth;
    @NonNull
    public final android.widget.RadioGroup clothSort;
    @NonNull
    public final android.widget.RadioButton female;
    @NonNull
    public final android.widget.RadioGroup gender;
    @NonNull
    public final android.widget.RadioButton male;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.RadioGroup subject;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cloth_sort, 3);
        sViewsWithIds.put(R.id.subject, 4);
        sViewsWithIds.put(R.id.gender, 5);
        sViewsWithIds.put(R.id.female, 6);
        sViewsWithIds.put(R.id.male, 7);
        sViewsWithIds.put(R.id.recycler, 8);
    }

    /**
     * @param bindingComponent The binding component responsible for this binding
     * @param root             The root view of the layout
     */
    public ActivityViclothBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);

        // Fills 9 slots: 0 to 2 from views that carry binding tags (the root layout and the two
        // buttons), and 3 to 8 from the id table. The casts below depend on those numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.activityVicloth = (android.widget.LinearLayout) bindings[0];
        // Removes the binding marker from each tagged view once it has been mapped.
        this.activityVicloth.setTag(null);
        // Views found by id carry no marker, so their tags are left as the layout set them.
        this.clothSort = (android.widget.RadioGroup) bindings[3];
        this.female = (android.widget.RadioButton) bindings[6];
        this.gender = (android.widget.RadioGroup) bindings[5];
        this.male = (android.widget.RadioButton) bindings[7];
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[8];
        this.subject = (android.widget.RadioGroup) bindings[4];
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The layout has no constant values, so a full rebind and a handler change do the same
            // work here: both listeners are attached again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has used up the bits set by setHandler or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 6 is the handler variable, the same id that setHandler announces. Any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setHandler((VicolthAtHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable final VicolthAtHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Makes the next bind give both buttons listeners for the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public VicolthAtHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // 0 observable fields were registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a change made while binding leaves bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerHomeAndroidViewViewOnClickListener = null;
        VicolthAtHandler handler = mHandler;
        android.view.View.OnClickListener handlerSearchAndroidViewViewOnClickListener = null;

        // Both listeners are rebuilt together. If the handler is null, both locals stay null and
        // both buttons lose their click listeners below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read handler::home
                if (mHandlerHomeAndroidViewViewOnClickListener == null) {
                    mHandlerHomeAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Reuses the cached object. For example, a second setHandler call only changes
                // which handler home clicks go to.
                handlerHomeAndroidViewViewOnClickListener = mHandlerHomeAndroidViewViewOnClickListener.setValue(handler);
                // read handler::search
                if (mHandlerSearchAndroidViewViewOnClickListener == null) {
                    mHandlerSearchAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                // Same reuse for search. The two listeners hold the handler separately but are
                // always filled from the same snapshot.
                handlerSearchAndroidViewViewOnClickListener = mHandlerSearchAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The first tagged button goes to home and the second to search. Swapping the slot
            // order in the layout would swap their actions.
            this.mboundView1.setOnClickListener(handlerHomeAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerSearchAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityViclothBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViclothBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root if asked, and returns its
        // binding.
        return android.databinding.DataBindingUtil.<ActivityViclothBinding>inflate(inflater, R.layout.activity_vicloth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityViclothBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViclothBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_vicloth, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityViclothBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViclothBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, or an untagged one,
        // fails before mapping.
        if (!"layout/activity_vicloth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityViclothBinding(bindingComponent, view);
    }

    /**
     * Passes a click on to the handler's home method.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private VicolthAtHandler value;

        public OnClickListenerImpl setValue(VicolthAtHandler value) {
            this.value = value;
            // Returns null for a null handler so that setOnClickListener clears the listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on unchanged.
            this.value.home(arg0);
        }
    }

    /**
     * Passes a click on to the handler's search method. Apart from that call it is the same as
     * OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private VicolthAtHandler value;

        public OnClickListenerImpl1 setValue(VicolthAtHandler value) {
            this.value = value;
            // Returns null for a null handler so that the button's listener is cleared.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to search unchanged.
            this.value.search(arg0);
        }
    }
}
