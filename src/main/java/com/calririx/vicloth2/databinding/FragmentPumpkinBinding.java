/*
 * Connects the fragment_pumpkin layout to a Pumpkin model and a PumpkinFtHandler. The constructor
 * looks up the views once. After that, setters, observable-field callbacks and invalidateAll only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, then updates only the views whose inputs changed: the portrait URL, the nickname text, the
 * nickname/login-button visibility pair driven by login, and three click listeners that forward to
 * the handler. Each field read re-registers its ObservableField, so later set calls come back
 * through onFieldChange, and every access to mDirtyFlags holds this object's lock.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.ui.handler.PumpkinFtHandler;
import com.calririx.vicloth2.ui.model.Pumpkin;

public class FragmentPumpkinBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no views found only by id, so both lookup tables stay null
     * and mapBindings works from the layout's binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView portraitView;

    @NonNull
    private final android.widget.TextView nickNameView;

    @NonNull
    private final android.widget.Button loginButton;

    @NonNull
    private final com.andexert.library.RippleView myBodyView;

    @NonNull
    private final com.andexert.library.RippleView settingView;

    @NonNull
    public final android.support.design.widget.CoordinatorLayout root;

    @Nullable
    private PumpkinFtHandler mHandler;

    private FragmentPumpkinBinding.OnClickListenerImpl1 mDoSettingListener;

    private FragmentPumpkinBinding.OnClickListenerImpl2 mLoginListener;

    private FragmentPumpkinBinding.OnClickListenerImpl mMyBodyListener;

    @Nullable
    private Pumpkin mModel;

    /**
     * Bit set of pending work: 0x1, 0x2 and 0x4 mark changes to the login, nickeName and portrait
     * fields, 0x8 a new handler, 0x10 a new model and 0x20 everything. It starts at -1, so every
     * bit is set until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentPumpkinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots this binding can watch, matching the local field ids
        // 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3);

        // Collects the 6 tagged views of the layout into an array indexed by binding slot; slot 0
        // is the root CoordinatorLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.portraitView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        // Clears the lookup tag now that the view is held in a field.
        this.portraitView.setTag(null);

        this.nickNameView = (android.widget.TextView) bindings[2];
        this.nickNameView.setTag(null);

        this.loginButton = (android.widget.Button) bindings[3];
        this.loginButton.setTag(null);

        this.myBodyView = (com.andexert.library.RippleView) bindings[4];
        this.myBodyView.setTag(null);

        this.settingView = (com.andexert.library.RippleView) bindings[5];
        this.settingView.setTag(null);

        this.root = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);

        // setRootTag ties this binding to the root view; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is covered by every mask in executeBindings (0x28,
            // 0x31, 0x32, 0x34), so one rebind refreshes all views and listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 6 and 7 select the handler and the model. Any other id returns false, so the caller
        // can tell that the variable does not belong to this layout.
        if (6 == variableId) {
            setHandler((PumpkinFtHandler) variable);
        } else if (7 == variableId) {
            setModel((Pumpkin) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable PumpkinFtHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x8 is tested only by the 0x28 mask, so a new handler rebinds the three click
            // listeners and nothing else.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the handler property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public PumpkinFtHandler getHandler() {
        return mHandler;
    }

    public void setModel(@Nullable Pumpkin Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 appears in the 0x31, 0x32 and 0x34 masks but not in 0x28. A new model therefore
            // refreshes and re-registers login, nickname and portrait, and leaves the listeners
            // alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public Pumpkin getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is login, 1
        // is nickeName and 2 is portrait. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLogin((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelNickeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelPortrait((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLogin(android.databinding.ObservableField<java.lang.Boolean> ModelLogin, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set. Any other id
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNickeName(android.databinding.ObservableField<java.lang.String> ModelNickeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPortrait(android.databinding.ObservableField<java.lang.String> ModelPortrait, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change made while the views are
        // being updated lands in a fresh set and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> modelLogin = null;
        int modelLoginFalseViewGONEViewVISIBLE = 0;
        int modelLoginTrueViewGONEViewVISIBLE = 0;
        boolean modelLoginIsFalse = false;
        java.lang.String modelNickeNameValue = null;
        java.lang.String modelPortraitGetValue = null;
        android.databinding.ObservableField<java.lang.String> modelNickeName = null;
        boolean modelLoginIsTrue = false;
        java.lang.Boolean modelLoginValue = null;
        android.databinding.ObservableField<java.lang.String> modelPortrait = null;
        com.calririx.vicloth2.ui.handler.PumpkinFtHandler handler = mHandler;
        com.calririx.vicloth2.ui.model.Pumpkin model = mModel;

        android.view.View.OnClickListener handlerMyBodyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoSettingAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerLoginAndroidViewViewOnClickListener = null;

        // Example: setHandler sets 0x8, and 0x8 & 0x28 is non-zero, so the listeners are rebuilt;
        // a model change alone (0x10) skips this block.
        if ((dirtyFlags & 0x28L) != 0) {

                // Each listener object is created once and reused, and setValue swaps in the
                // current handler. With a null handler the locals stay null, so the views below
                // lose their click listeners.
                if (handler != null) {
                    // read handler::myBody
                    handlerMyBodyAndroidViewViewOnClickListener = (((mMyBodyListener == null) ? (mMyBodyListener = new FragmentPumpkinBinding.OnClickListenerImpl()) : mMyBodyListener).setValue(handler));
                    // read handler::doSetting
                    handlerDoSettingAndroidViewViewOnClickListener = (((mDoSettingListener == null) ? (mDoSettingListener = new FragmentPumpkinBinding.OnClickListenerImpl1()) : mDoSettingListener).setValue(handler));
                    // read handler::login
                    handlerLoginAndroidViewViewOnClickListener = (((mLoginListener == null) ? (mLoginListener = new FragmentPumpkinBinding.OnClickListenerImpl2()) : mLoginListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {


                if (model != null) {
                    // read model.login
                    modelLogin = model.login;
                }
                // Moves slot 0's observer onto the current login field, or drops it when the model
                // or field is null, so only the live field can set 0x1.
                updateRegistration(0, modelLogin);


                // A null model or field leaves modelLoginValue null. Then neither comparison below
                // is true, and both the nickname and the login button end up VISIBLE.
                if (modelLogin != null) {
                    // read model.login.get()
                    modelLoginValue = modelLogin.get();
                }


                // read (model.login.get()) == (false)
                modelLoginIsFalse = (modelLoginValue) == (java.lang.Boolean.FALSE);
            if((dirtyFlags & 0x31L) != 0) {
                if(modelLoginIsFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read (model.login.get()) == (false) ? View.GONE : View.VISIBLE
                modelLoginFalseViewGONEViewVISIBLE = ((modelLoginIsFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read (model.login.get()) == (true)
                modelLoginIsTrue = (modelLoginValue) == (java.lang.Boolean.TRUE);
            if((dirtyFlags & 0x31L) != 0) {
                if(modelLoginIsTrue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read (model.login.get()) == (true) ? View.GONE : View.VISIBLE
                modelLoginTrueViewGONEViewVISIBLE = ((modelLoginIsTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x32L) != 0) {


                if (model != null) {
                    // read model.nickeName
                    modelNickeName = model.nickeName;
                }
                // Slot 1 follows the same pattern. The nickname text is set from the field's
                // current value, which is null when the model or field is missing.
                updateRegistration(1, modelNickeName);


                if (modelNickeName != null) {
                    // read model.nickeName.get()
                    modelNickeNameValue = modelNickeName.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {


                if (model != null) {
                    // read model.portrait
                    modelPortrait = model.portrait;
                }
                // Slot 2 tracks portrait, and its value, possibly null, goes to
                // ViclothBindingAdapter.setUrl below.
                updateRegistration(2, modelPortrait);


                if (modelPortrait != null) {
                    // read model.portrait.get()
                    modelPortraitGetValue = modelPortrait.get();
                }
        }

        // Listeners are applied only when the handler or full-invalidation bit is set, so a field
        // change never detaches them.
        if ((dirtyFlags & 0x28L) != 0) {

                this.loginButton.setOnClickListener(handlerLoginAndroidViewViewOnClickListener);
                this.myBodyView.setOnClickListener(handlerMyBodyAndroidViewViewOnClickListener);
                this.settingView.setOnClickListener(handlerDoSettingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                com.calririx.vicloth2.component.ViclothBindingAdapter.setUrl(this.portraitView, modelPortraitGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, modelNickeNameValue);
        }
        // Example: login true leaves the nickname VISIBLE and hides the login button (GONE); login
        // false does the reverse.
        if ((dirtyFlags & 0x31L) != 0) {

                this.nickNameView.setVisibility(modelLoginFalseViewGONEViewVISIBLE);
                this.loginButton.setVisibility(modelLoginTrueViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.PumpkinFtHandler value;
        /**
         * Returns this when a handler is given and null otherwise, so the result can go straight
         * into setOnClickListener.
         */
        public FragmentPumpkinBinding.OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.PumpkinFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this binding a listener is attached only after setValue received a non-null
            // handler, so value is set whenever this runs.
            this.value.myBody(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards clicks to the handler's doSetting.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.PumpkinFtHandler value;
        public FragmentPumpkinBinding.OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.PumpkinFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doSetting(arg0); 
        }
    }
    /**
     * Same pattern again, forwarding clicks to the handler's login.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.PumpkinFtHandler value;
        public FragmentPumpkinBinding.OnClickListenerImpl2 setValue(com.calririx.vicloth2.ui.handler.PumpkinFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.login(arg0); 
        }
    }
    @NonNull
    public static FragmentPumpkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPumpkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching it to root when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentPumpkinBinding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_pumpkin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentPumpkinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPumpkinBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_pumpkin, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentPumpkinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPumpkinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must name the fragment_pumpkin layout. A view from any other layout is
        // rejected with a RuntimeException before any view is cast.
        if (!"layout/fragment_pumpkin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPumpkinBinding(bindingComponent, view);
    }
}
