/*
 * Connects the activity_unity layout to a Clickable handler. The constructor maps the layout's
 * views into fields once. After that, changes set bits in a shared dirty mask that executeBindings
 * reads and clears. Setting the handler, directly or through setVariable with id 6, sets bit 0x1,
 * and invalidateAll sets bit 0x2. Either bit makes executeBindings give one shared listener to the
 * five radio buttons, and only bit 0x2 also writes their integer position tags 0 to 4. Every
 * static inflate and bind method ends in the constructor, which requests a full first bind.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.Clickable;

public class ActivityUnityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that are placed by id rather than by a binding tag: root, navigation_overlay and
     * radio_group go to slots 6, 7 and 8 of the array that mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending work, where 0x1 means the handler changed and 0x2 means a full rebind.
     * It starts at -1, but the constructor's invalidateAll replaces that with 0x2 before any bind
     * runs. It is read and written only inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Clickable mHandler;
    /**
     * Created once, on the first bind with a non-null handler, then reused; later binds only
     * change which handler it forwards to.
     */
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final android.widget.RadioButton body;
    @NonNull
    public final android.widget.RadioButton index;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.RadioButton my;
    @NonNull
    public final android.widget.FrameLayout navigationOverlay;
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final android.widget.RadioButton shoppingcArt;
    @NonNull
    public final android.widget.RadioButton sort;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.navigation_overlay, 7);
        sViewsWithIds.put(R.id.radio_group, 8);
    }

    /**
     * @param bindingComponent The binding component responsible for this binding
     * @param root             The root view of the layout
     */
    public ActivityUnityBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);

        // Fills a 9-slot array. Slots missing from sViewsWithIds (0 to 5) come from views that
        // carry binding tags, and slots 6 to 8 come from the id table. The casts below depend on
        // these slot numbers matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.body = (android.widget.RadioButton) bindings[3];
        // Removes the layout's binding marker. executeBindings later puts the button's position
        // number in the tag instead.
        this.body.setTag(null);
        this.index = (android.widget.RadioButton) bindings[1];
        this.index.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.my = (android.widget.RadioButton) bindings[5];
        this.my.setTag(null);
        // Views found by id carry no binding marker, so their tags are left alone.
        this.navigationOverlay = (android.widget.FrameLayout) bindings[7];
        this.radioGroup = (android.widget.RadioGroup) bindings[8];
        this.root = (android.widget.FrameLayout) bindings[6];
        this.shoppingcArt = (android.widget.RadioButton) bindings[4];
        this.shoppingcArt.setTag(null);
        this.sort = (android.widget.RadioButton) bindings[2];
        this.sort.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 0x2 causes every step that 0x1 does, plus the
            // tag writes.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a rebind requested by setHandler or invalidateAll has not yet been
            // carried out by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 6 is the handler variable, the same id that setHandler passes to
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (6 == variableId) {
            setHandler((Clickable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable final Clickable Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Sets only bit 0x1, so the next bind refreshes the click listeners but leaves the
            // position tags as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Clickable getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The super constructor was given 0 observable fields, so no field change can ask for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a copy and clearing it under the lock means a change that arrives during this
            // bind sets fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Clickable handler = mHandler;
        android.view.View.OnClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // If the handler is null the local stays null, so the calls below remove the buttons'
        // click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read handler::onClick
                if (mHandlerOnClickAndroidViewViewOnClickListener == null) {
                    mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // For a non-null handler this returns the cached object. For example, changing
                // from handler A to handler B keeps one listener whose clicks now go to B.
                handlerOnClickAndroidViewViewOnClickListener = mHandlerOnClickAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.body.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.index.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.my.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.shoppingcArt.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.sort.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        // Only a full rebind writes these tags: index 0, sort 1, body 2, shoppingcArt 3, my 4. A
        // setHandler call alone keeps whatever tags are already there.
        if ((dirtyFlags & 0x2L) != 0) {
            this.body.setTag(2);
            this.index.setTag(0);
            this.my.setTag(4);
            this.shoppingcArt.setTag(3);
            this.sort.setTag(1);
        }
    }

    @NonNull
    public static ActivityUnityBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnityBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root if asked, and returns its
        // binding.
        return android.databinding.DataBindingUtil.<ActivityUnityBinding>inflate(inflater, R.layout.activity_unity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUnityBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnityBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent view, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_unity, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUnityBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnityBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout, or one with no tag, before any fields are mapped.
        if (!"layout/activity_unity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnityBinding(bindingComponent, view);
    }

    /**
     * Passes a button click on to the current Clickable. One instance per binding is shared by all
     * five buttons.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private Clickable value;

        public OnClickListenerImpl setValue(Clickable value) {
            this.value = value;
            // Returns null for a null handler, so the result can go straight to setOnClickListener
            // and clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Hands over the clicked view, so its position tag from executeBindings can be read
            // from it.
            this.value.onClick(arg0);
        }
    }
}
