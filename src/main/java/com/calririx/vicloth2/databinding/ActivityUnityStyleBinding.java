/*
 * Connects the activity_unity_style layout to a Backable handler, so that the layout's one tagged
 * button calls doBack when clicked. The constructor maps the views into fields once. setHandler,
 * or setVariable with id 6, sets dirty bit 0x1, and invalidateAll sets 0x2. On either bit,
 * executeBindings points the button at a cached listener that wraps the current handler. Every
 * static inflate and bind method reaches the constructor, which requests the first bind.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.Backable;

public class ActivityUnityStyleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places title and recycler, which have no binding tag, at slots 2 and 3 by their view ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Dirty mask with 0x1 for a handler change and 0x2 for a full rebind. It starts at -1, then
     * the constructor's invalidateAll replaces it with 0x2. It is touched only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Backable mHandler;
    /**
     * Built on the first bind with a non-null handler and reused after that; rebinding only
     * changes its target.
     */
    private OnClickListenerImpl mHandlerDoBackAndroidViewViewOnClickListener;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;
    @NonNull
    public final android.widget.TextView title;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recycler, 3);
    }

    /**
     * @param bindingComponent The binding component responsible for this binding
     * @param root             The root view of the layout
     */
    public ActivityUnityStyleBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);

        // Fills 4 slots: 0 and 1 from views that carry binding tags, 2 and 3 from the id table.
        // The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        // Removes the binding marker from the button once it has been mapped.
        this.mboundView1.setTag(null);
        // Views found by id had no marker, so their tags are not touched.
        this.recycler = (android.support.v7.widget.RecyclerView) bindings[3];
        this.title = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This layout has no constant values to write, so bit 0x2 does the same work as 0x1
            // and only forces the listener pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has used up every bit set by setHandler or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Id 6 is the handler variable, the same id that setHandler announces. Other ids return
        // false, and a value that is not a Backable throws ClassCastException.
        if (6 == variableId) {
            setHandler((Backable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable final Backable Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // The bit makes the next bind rebuild the button's listener for the new handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public Backable getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The constructor registered 0 observable fields, so no field change ever causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask under the lock, so a change made during this bind leaves
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;
        Backable handler = mHandler;

        // A null handler leaves the local null, and the button below then loses its click
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // read handler::doBack
                if (mHandlerDoBackAndroidViewViewOnClickListener == null) {
                    mHandlerDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // Gives back the same cached object for any non-null handler; only the handler it
                // calls changes.
                handlerDoBackAndroidViewViewOnClickListener = mHandlerDoBackAndroidViewViewOnClickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityUnityStyleBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnityStyleBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.view.ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root if asked, and returns its
        // binding.
        return android.databinding.DataBindingUtil.<ActivityUnityStyleBinding>inflate(inflater, R.layout.activity_unity_style, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUnityStyleBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnityStyleBinding inflate(@NonNull final android.view.LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_unity_style, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUnityStyleBinding bind(@NonNull final View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnityStyleBinding bind(@NonNull final View view, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view fails before mapping.
        if (!"layout/activity_unity_style_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnityStyleBinding(bindingComponent, view);
    }

    /**
     * Passes the button's click on to the Backable's doBack.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private Backable value;

        public OnClickListenerImpl setValue(Backable value) {
            this.value = value;
            // Null in, null out, so a missing handler clears the button's listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view straight to the handler.
            this.value.doBack(arg0);
        }
    }
}
