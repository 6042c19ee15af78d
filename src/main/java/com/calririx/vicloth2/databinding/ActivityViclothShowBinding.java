/*
 * Connects the activity_vicloth_show layout to a ViclothShow model and a ViclothShowAtHandler. The
 * views are located once in the constructor; later changes are recorded as bits in mDirtyFlags and
 * applied in one batch by executeBindings. Four ObservableFields on the model (collected, wait,
 * title, footer) are watched through registration slots 0 to 3, and onFieldChange routes each
 * change to a method that only sets that field's bit. Setting the handler rebuilds four click
 * listeners shared by five views, and setting the model rereads all four fields. mDirtyFlags is
 * read and written only under the binding's own lock, and the model- and handler-driven view
 * properties are set only in executeBindings.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.ViclothShowAtHandler;
import com.calririx.vicloth2.ui.model.ViclothShow;

public class ActivityViclothShowBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slots 0 to 8 hold the views whose properties are driven by executeBindings; they stay
     * private because the binding owns their state.
     */
    @NonNull
    private final LinearLayout waitLayout;
    @NonNull
    private final Button firstBackButton;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final Button secondBackButton;
    @NonNull
    private final TextView footerText;
    @NonNull
    private final LinearLayout collectLayout;
    @NonNull
    private final ImageView collectIcon;
    @NonNull
    private final LinearLayout shareLayout;
    @NonNull
    private final Button tryOnButton;
    /**
     * The public views below are located by id only; nothing in this class sets their properties.
     */
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final ImageView share;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final LinearLayout tryOnRoot;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout viewPagerRoot;
    /**
     * Listener holders are created lazily on the first pass with a handler and then reused, each
     * pointed at whatever handler is current.
     */
    private OnClickListenerImpl mDoBackListener;
    private OnClickListenerImpl3 mDoCollectListener;
    private OnClickListenerImpl2 mDoShareListener;
    private OnClickListenerImpl1 mDoTryOnClickListener;
    /**
     * When null, executeBindings installs null listeners, so the back, collect, share and try-on
     * views stop reacting to clicks.
     */
    @Nullable
    private ViclothShowAtHandler mHandler;
    @Nullable
    private ViclothShow mModel;
    // Dirty bits: 0x1 collected, 0x2 wait, 0x4 title, 0x8 footer, 0x10 handler, 0x20 model.
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.title_bar, 9);
        ActivityViclothShowBinding.sViewsWithIds.put(R.id.view_pager_root, 10);
        ActivityViclothShowBinding.sViewsWithIds.put(R.id.view_pager, 11);
        ActivityViclothShowBinding.sViewsWithIds.put(R.id.recycler, 12);
        ActivityViclothShowBinding.sViewsWithIds.put(R.id.try_on_root, 13);
        ActivityViclothShowBinding.sViewsWithIds.put(R.id.share, 14);
    }

    public ActivityViclothShowBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 4 is the number of observable slots, matching the registration ids 0 to 3 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, view, 4);
        // Marks everything dirty while the views are mapped; the invalidateAll call at the end
        // replaces this with the full-invalidation bit 0x40.
        this.mDirtyFlags = -1L;
        // Builds 15 slots: 0 to 8 come from the views tagged for binding, and 9 to 14 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, view, 15, ActivityViclothShowBinding.sIncludes, ActivityViclothShowBinding.sViewsWithIds);
        this.waitLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the view, so the tag is free for
        // other uses.
        this.waitLayout.setTag(null);
        this.firstBackButton = (Button) bindings[1];
        this.firstBackButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.secondBackButton = (Button) bindings[3];
        this.secondBackButton.setTag(null);
        this.footerText = (TextView) bindings[4];
        this.footerText.setTag(null);
        this.collectLayout = (LinearLayout) bindings[5];
        this.collectLayout.setTag(null);
        this.collectIcon = (ImageView) bindings[6];
        this.collectIcon.setTag(null);
        this.shareLayout = (LinearLayout) bindings[7];
        this.shareLayout.setTag(null);
        this.tryOnButton = (Button) bindings[8];
        this.tryOnButton.setTag(null);
        this.recycler = (RecyclerView) bindings[12];
        this.share = (ImageView) bindings[14];
        this.titleBar = (RelativeLayout) bindings[9];
        this.tryOnRoot = (LinearLayout) bindings[13];
        this.viewPager = (ViewPager) bindings[11];
        this.viewPagerRoot = (LinearLayout) bindings[10];
        // Stores this binding on the root view so it can later be retrieved from that view.
        this.setRootTag(view);
        // Forces a first pass even with no model or handler set: safeUnbox turns the null
        // collected and wait values into false, so the icon becomes ic_collection_no, the wait
        // layout is VISIBLE, both texts are null and no click listeners are installed.
        this.invalidateAll();
    }

    @NonNull
    public static ActivityViclothShowBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViclothShowBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Accepts only a root inflated from this exact layout; a view from any other layout, or
        // one with no tag, makes the method throw.
        if ("layout/activity_vicloth_show_0".equals(view.getTag())) {
            return new ActivityViclothShowBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityViclothShowBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViclothShowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then validates and binds the new root
        // through bind.
        return bind(layoutInflater.inflate(R.layout.activity_vicloth_show, null, false), dataBindingComponent);
    }

    @NonNull
    public static ActivityViclothShowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityViclothShowBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil resolves the binding class from the layout id, so the result is an
        // instance of this class.
        return DataBindingUtil.inflate(layoutInflater, R.layout.activity_vicloth_show, viewGroup, attachToRoot, dataBindingComponent);
    }

    /**
     * ObservableField reports value changes with field id 0. Any other id is ignored, and
     * returning false tells the caller no rebind is needed.
     */
    private boolean onChangeModelCollected(final ObservableField<Boolean> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelFooter(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelTitle(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelWait(final ObservableField<Boolean> observableField, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ViclothShowAtHandler handler = this.mHandler;
        final ViclothShow model = this.mModel;
        View.OnClickListener backListener = null;
        View.OnClickListener tryOnListener = null;
        View.OnClickListener shareListener = null;
        View.OnClickListener collectListener = null;
        ObservableField<Boolean> collectedField = null;
        ObservableField<Boolean> waitField = null;
        ObservableField<String> titleField = null;
        ObservableField<String> footerField = null;
        Boolean collected = null;
        Boolean wait = null;
        int waitVisibility = 0;
        String title = null;
        String footer = null;
        Drawable collectDrawable = null;
        // 0x50 covers a new handler (0x10) or full invalidation (0x40). With a null handler the
        // block is skipped and all four listeners stay null.
        if ((dirtyFlags & 0x50L) != 0x0L && handler != null) {
            if (this.mDoBackListener == null) {
                this.mDoBackListener = new OnClickListenerImpl();
            }
            // setValue returns the same holder for a non-null handler, so repeated passes do not
            // allocate new listener objects.
            backListener = this.mDoBackListener.setValue(handler);
            if (this.mDoTryOnClickListener == null) {
                this.mDoTryOnClickListener = new OnClickListenerImpl1();
            }
            tryOnListener = this.mDoTryOnClickListener.setValue(handler);
            if (this.mDoShareListener == null) {
                this.mDoShareListener = new OnClickListenerImpl2();
            }
            shareListener = this.mDoShareListener.setValue(handler);
            if (this.mDoCollectListener == null) {
                this.mDoCollectListener = new OnClickListenerImpl3();
            }
            collectListener = this.mDoCollectListener.setValue(handler);
        }
        // 0x6F matches any of the four field bits, a new model (0x20) or full invalidation, so the
        // model fields are read only when one of those applies.
        if ((dirtyFlags & 0x6FL) != 0x0L) {
            // 0x61: the collected field changed, the model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x61L) != 0x0L) {
                if (model != null) {
                    collectedField = model.collected;
                }
                // Moves the change listener for slot 0 to the current field; a null field, as with
                // a null model, leaves slot 0 unwatched.
                this.updateRegistration(0, collectedField);
                if (collectedField != null) {
                    collected = collectedField.get();
                }
                // safeUnbox maps a null Boolean to false, so a missing model or empty field counts
                // as not collected.
                final boolean isCollected = safeUnbox(collected);
                if ((dirtyFlags & 0x61L) != 0x0L) {
                    if (isCollected) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }
                // For example, when collected is set to true, bit 0x1 is set, the next pass
                // reaches this branch, and ic_collection_yes is loaded for collectIcon.
                if (isCollected) {
                    collectDrawable = this.getDrawableFromResource(this.collectIcon, R.drawable.ic_collection_yes);
                } else {
                    collectDrawable = this.getDrawableFromResource(this.collectIcon, R.drawable.ic_collection_no);
                }
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                if (model != null) {
                    waitField = model.wait;
                }
                this.updateRegistration(1, waitField);
                if (waitField != null) {
                    wait = waitField.get();
                }
                final boolean isWaiting = safeUnbox(wait);
                if ((dirtyFlags & 0x62L) != 0x0L) {
                    if (isWaiting) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }
                // The wait layout is shown while wait is false and removed (GONE) while it is
                // true; a null or unset value shows it.
                if (isWaiting) {
                    waitVisibility = View.GONE;
                } else {
                    waitVisibility = View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                if (model != null) {
                    titleField = model.title;
                }
                // Slot 2 watches the title field, so a later title.set(...) sets bit 0x4 through
                // onFieldChange and onChangeModelTitle.
                this.updateRegistration(2, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                if (model != null) {
                    footerField = model.footer;
                }
                this.updateRegistration(3, footerField);
                if (footerField != null) {
                    footer = footerField.get();
                }
            }
        }
        // Each view is updated only when its own mask matched. For example, a title change alone
        // (0x4) updates titleText and leaves the other views untouched.
        if ((dirtyFlags & 0x62L) != 0x0L) {
            this.waitLayout.setVisibility(waitVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0x0L) {
            // Both back buttons share one listener; when the handler is null, all five views get a
            // null listener.
            this.firstBackButton.setOnClickListener(backListener);
            this.secondBackButton.setOnClickListener(backListener);
            this.collectLayout.setOnClickListener(collectListener);
            this.shareLayout.setOnClickListener(shareListener);
            this.tryOnButton.setOnClickListener(tryOnListener);
        }
        if ((dirtyFlags & 0x64L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            TextViewBindingAdapter.setText(this.footerText, footer);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            // Runs after the drawable was resolved in the collected block above, whose mask is the
            // same 0x61.
            ImageViewBindingAdapter.setImageDrawable(this.collectIcon, collectDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass has cleared the bits, and again after any setter
            // or field change.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; this loses nothing because 0x40 is part of every
            // mask tested in executeBindings.
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 collected, 1 wait, 2 title, 3
        // footer; any other slot reports no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeModelCollected((ObservableField<Boolean>)object, fieldId);
            }
            case 1: {
                return this.onChangeModelWait((ObservableField<Boolean>)object, fieldId);
            }
            case 2: {
                return this.onChangeModelTitle((ObservableField<String>)object, fieldId);
            }
            case 3: {
                return this.onChangeModelFooter((ObservableField<String>)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Variable id 6 is the handler and 7 the model; any other id returns false so the caller
        // knows this layout does not use it.
        if (6 == variableId) {
            this.setHandler((ViclothShowAtHandler)variable);
            return true;
        }
        if (7 == variableId) {
            this.setModel((ViclothShow)variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the handler before setting bit 0x10, then notifies observers of this binding and
     * schedules a pass that rebuilds the click listeners.
     */
    public void setHandler(@Nullable final ViclothShowAtHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public ViclothShowAtHandler getHandler() {
        return this.mHandler;
    }

    /**
     * Replacing the model sets bit 0x20, which makes the next pass reread all four fields and move
     * their registrations to the new model's fields.
     */
    public void setModel(@Nullable final ViclothShow Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public ViclothShow getModel() {
        return this.mModel;
    }

    /**
     * Forwards clicks to the handler's doBack. The remaining holders below do the same for
     * doCollect, doShare and doTryOnClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener
    {
        private ViclothShowAtHandler value;

        @Override
        public void onClick(final View view) {
            this.value.doBack(view);
        }

        /**
         * Returns null for a null handler, so the caller installs no listener rather than a holder
         * with no target.
         */
        public OnClickListenerImpl setValue(final ViclothShowAtHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener
    {
        private ViclothShowAtHandler value;

        @Override
        public void onClick(final View view) {
            this.value.doCollect(view);
        }

        public OnClickListenerImpl3 setValue(final ViclothShowAtHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener
    {
        private ViclothShowAtHandler value;

        @Override
        public void onClick(final View view) {
            this.value.doShare(view);
        }

        public OnClickListenerImpl2 setValue(final ViclothShowAtHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener
    {
        private ViclothShowAtHandler value;

        @Override
        public void onClick(final View view) {
            this.value.doTryOnClick(view);
        }

        public OnClickListenerImpl1 setValue(final ViclothShowAtHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
}
