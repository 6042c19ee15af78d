/*
 * Binds the fragment_setting layout to a SettingFtHandler, wiring six clickable views (one button
 * and five text views) to six handler methods. setHandler or invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock. If either bit
 * is set, it fills each view's listener from a per-method listener object that is created once and
 * reused. With no handler, every view gets a null listener. The static bind methods check the root
 * tag before calling the constructor.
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

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.SettingFtHandler;

public class FragmentSettingBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view the code touches carries a binding tag, so no lookup by id is needed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private SettingFtHandler mHandler;
    // OnClickListener
    private OnClickListenerImpl mHandlerClearCacheAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first use in executeBindings and then kept, so later
     * passes with a handler only swap the handler inside it instead of allocating.
     */
    private OnClickListenerImpl1 mHandlerCurrentVersionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerDetctGuideAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerDoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerLogoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlerUpdateVersionAndroidViewViewOnClickListener;

    public FragmentSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the count of observed local fields, 0 here because nothing
        // observable is bound.
        super(bindingComponent, root, 0);
        // Seven slots, all from binding tags: 0 is the root layout, 1 the button and 2 to 6 the
        // text views; each tag is cleared once read.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.Button) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((android.widget.TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((android.widget.TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((android.widget.TextView) bindings[6]);
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The dirty-flag field is declared at the end of the class, but its initializer still runs
        // right after super returns and before this call, so the 0x2 set here is not overwritten.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops the initial all-ones value; 0x2 & 0x3 is nonzero, so the
                // next pass binds all six listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setHandler or invalidateAll has not yet been followed by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 matches the id setHandler notifies with; other ids return false, and a value that
        // is not a SettingFtHandler fails the cast.
        if (6 == variableId) {
            setHandler((SettingFtHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable SettingFtHandler Handler) {
        // The handler is stored before the bit is set and the rebind requested, so the pass that
        // follows reads the new value.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings instead of running it here, so several
        // setHandler calls before the pass collapse into one, their bits ORed together.
        super.requestRebind();
    }
    @Nullable
    public SettingFtHandler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor reports 0 local fields, so no observed field can call this.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setHandler that lands after this snapshot leaves
            // its own bit for the next pass.
            mDirtyFlags = 0;
        }
        // The handler is read outside the lock; every listener built below wraps this one
        // reference.
        com.calririx.vicloth2.ui.handler.SettingFtHandler handler = mHandler;
        android.view.View.OnClickListener handlerClearCacheAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerCurrentVersionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDetctGuideAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerLogoutAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerUpdateVersionAndroidViewViewOnClickListener = null;

        // Either the handler bit (0x1) or the rebind-all bit (0x2) is enough; e.g. flags 0x1 after
        // setHandler give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // All six listeners depend only on the handler, so they are resolved together; if
                // the handler is null each local stays null.
                if (handler != null) {
                    // read handler::clearCache
                    handlerClearCacheAndroidViewViewOnClickListener = (((mHandlerClearCacheAndroidViewViewOnClickListener == null) ? (mHandlerClearCacheAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerClearCacheAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::currentVersion
                    handlerCurrentVersionAndroidViewViewOnClickListener = (((mHandlerCurrentVersionAndroidViewViewOnClickListener == null) ? (mHandlerCurrentVersionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerCurrentVersionAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::detctGuide
                    handlerDetctGuideAndroidViewViewOnClickListener = (((mHandlerDetctGuideAndroidViewViewOnClickListener == null) ? (mHandlerDetctGuideAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerDetctGuideAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::doBack
                    handlerDoBackAndroidViewViewOnClickListener = (((mHandlerDoBackAndroidViewViewOnClickListener == null) ? (mHandlerDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerDoBackAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::logout
                    handlerLogoutAndroidViewViewOnClickListener = (((mHandlerLogoutAndroidViewViewOnClickListener == null) ? (mHandlerLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerLogoutAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::updateVersion
                    handlerUpdateVersionAndroidViewViewOnClickListener = (((mHandlerUpdateVersionAndroidViewViewOnClickListener == null) ? (mHandlerUpdateVersionAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlerUpdateVersionAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing follows the layout, not the declaration order: the button goes to
            // doBack, and text views 2 to 6 go to clearCache, updateVersion, currentVersion,
            // detctGuide and logout. Passing null removes a view's listener.
            this.mboundView1.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerClearCacheAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerUpdateVersionAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerCurrentVersionAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerDetctGuideAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlerLogoutAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the binding for this layout id; with attachToRoot true
        // the root is added to the given parent.
        return DataBindingUtil.<FragmentSettingBinding>inflate(inflater, R.layout.fragment_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root tag is checked before
        // construction.
        return bind(inflater.inflate(R.layout.fragment_setting, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag names another layout is rejected with a RuntimeException before the
        // constructor casts seven children.
        if (!"layout/fragment_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SettingFtHandler value;
        public OnClickListenerImpl setValue(SettingFtHandler value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener;
            // each stub below follows the same rule.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearCache(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SettingFtHandler value;
        public OnClickListenerImpl1 setValue(SettingFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.currentVersion(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SettingFtHandler value;
        public OnClickListenerImpl2 setValue(SettingFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.detctGuide(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SettingFtHandler value;
        public OnClickListenerImpl3 setValue(SettingFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doBack(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SettingFtHandler value;
        public OnClickListenerImpl4 setValue(SettingFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.logout(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private SettingFtHandler value;
        public OnClickListenerImpl5 setValue(SettingFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.updateVersion(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
