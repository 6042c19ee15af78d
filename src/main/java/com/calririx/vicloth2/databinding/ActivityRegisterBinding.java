/*
 * Binds the register screen's views to a RegisterHandler and a Register model in both directions.
 * The model's user, code and pwd observable fields are pushed into three EditTexts, and typed text
 * flows back into those fields through inverse listeners. Three buttons forward clicks to the
 * handler's doBack, doChecked and doRegister. Each change sets a bit in mDirtyFlags under a lock
 * on the binding and asks the base class to rebind, which runs executeBindings; that method takes
 * and clears the bits and updates only the views tied to the set bits.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.RegisterHandler;
import com.calririx.vicloth2.ui.model.Register;

public class ActivityRegisterBinding extends ViewDataBinding  {

    /**
     * Both tables stay null, so mapBindings gets no include or id tables and only the seven tagged
     * views are collected.
     */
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * Public because it is the only bound view exposed to callers; it shows and edits
     * mRegister.pwd and sits at index 5 of the mapped views.
     */
    @NonNull
    public final android.widget.EditText rigisterEditSetPassword;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView6;
      // variables
    @Nullable
    private RegisterHandler mHandler;
    /**
     * Observed in registration slot 2 (see setRegister); its user, pwd and code fields are
     * observed in slots 0, 1 and 3.
     */
    @Nullable
    private Register mRegister;
    // OnClickListener
    private OnClickListenerImpl mHandlerDoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerDoCheckedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerDoRegisterAndroidViewViewOnClickListener;
    // InverseBindingListener
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mRegister.user.get()
            //         is mRegister.user.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // mRegister.user != null
            boolean registerUserJavaLangObjectNull = false;
            // mRegister
            Register register = mRegister;
            // mRegister.user
            android.databinding.ObservableField<String> registerUser = null;
            // mRegister != null
            boolean registerJavaLangObjectNull = false;



            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                registerUser = register.user;

                registerUserJavaLangObjectNull = (registerUser) != (null);
                if (registerUserJavaLangObjectNull) {




                    registerUser.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the code EditText: its text goes into mRegister.code, or nowhere when
     * the Register or its code field is null.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mRegister.code.get()
            //         is mRegister.code.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // mRegister.code != null
            boolean registerCodeJavaLangObjectNull = false;
            // mRegister
            Register register = mRegister;
            // mRegister != null
            boolean registerJavaLangObjectNull = false;
            // mRegister.code
            android.databinding.ObservableField<String> registerCode = null;



            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                registerCode = register.code;

                registerCodeJavaLangObjectNull = (registerCode) != (null);
                if (registerCodeJavaLangObjectNull) {




                    registerCode.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip for the password EditText into mRegister.pwd, skipped when the Register or
     * its pwd field is null.
     */
    private android.databinding.InverseBindingListener rigisterEditSetPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mRegister.pwd.get()
            //         is mRegister.pwd.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(rigisterEditSetPassword);
            // localize variables for thread safety
            // mRegister.pwd != null
            boolean registerPwdJavaLangObjectNull = false;
            // mRegister
            Register register = mRegister;
            // mRegister != null
            boolean registerJavaLangObjectNull = false;
            // mRegister.pwd
            android.databinding.ObservableField<String> registerPwd = null;



            registerJavaLangObjectNull = (register) != (null);
            if (registerJavaLangObjectNull) {


                registerPwd = register.pwd;

                registerPwdJavaLangObjectNull = (registerPwd) != (null);
                if (registerPwdJavaLangObjectNull) {




                    registerPwd.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Maps the views and schedules the first full bind; bind() calls this only after checking the
     * root view's layout tag.
     */
    public ActivityRegisterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 matches the registration slots 0 to 3 that updateRegistration uses for user, pwd,
        // register and code.
        super(bindingComponent, root, 4);
        // Collects views at indices 0 to 6; the password field is index 5, placed between the code
        // EditText (3) and the two buttons (4 and 6).
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        // Clears the lookup tag on each view once it has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.ImageButton) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.EditText) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.EditText) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((android.widget.Button) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView6 = ((android.widget.Button) bindings[6]);
        this.mboundView6.setTag(null);
        this.rigisterEditSetPassword = ((android.widget.EditText) bindings[5]);
        this.rigisterEditSetPassword.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single full-refresh bit, so
        // the first pass runs every branch, including the text watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x20 lies inside every mask executeBindings
                // tests (0x30, 0x2f, 0x25, 0x26, 0x2c, 0x20), so this one bit refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or observed field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by the ids that setHandler (6) and setRegister (10) pass to
     * notifyPropertyChanged; any other id returns false and changes nothing, and a value of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setHandler((RegisterHandler) variable);
        }
        else if (10 == variableId) {
            setRegister((Register) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks only bit 0x10, so the next pass rewires the three click listeners and leaves the text
     * fields alone.
     */
    public void setHandler(@Nullable RegisterHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public RegisterHandler getHandler() {
        return mHandler;
    }
    public void setRegister(@Nullable Register Register) {
        // Moves slot 2 from the old Register to the new one (or to nothing for null), so later
        // whole-object changes on it reach onChangeRegister.
        updateRegistration(2, Register);
        this.mRegister = Register;
        synchronized(this) {
            // Bit 0x4 lies inside masks 0x25, 0x26 and 0x2c, so replacing the model re-reads and
            // re-registers all three text fields; for example 0x4 & 0x26 = 0x4, which is nonzero.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Nullable
    public Register getRegister() {
        return mRegister;
    }

    /**
     * Dispatches an observable change by the slot it was registered under; slots with no handler
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterUser((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeRegisterPwd((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeRegister((Register) object, fieldId);
            case 3 :
                return onChangeRegisterCode((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterUser(android.databinding.ObservableField<String> RegisterUser, int fieldId) {
        // Only fieldId 0 counts as a change to the field's value; any other id is ignored and
        // returns false without marking a bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterPwd(android.databinding.ObservableField<String> RegisterPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks the same bit as setRegister, so a whole-object change on the Register refreshes the
     * three text fields exactly as replacing it does.
     */
    private boolean onChangeRegister(Register Register, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterCode(android.databinding.ObservableField<String> RegisterCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads mHandler and mRegister once into locals, so every branch of a pass works on the same
     * pair of objects.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them in one locked step, so a change arriving during the pass
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String registerUserGet = null;
        android.view.View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.handler.RegisterHandler handler = mHandler;
        android.databinding.ObservableField<java.lang.String> registerUser = null;
        android.databinding.ObservableField<java.lang.String> registerPwd = null;
        java.lang.String registerPwdGet = null;
        java.lang.String registerCodeGet = null;
        android.view.View.OnClickListener handlerDoCheckedAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.model.Register register = mRegister;
        android.view.View.OnClickListener handlerDoRegisterAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> registerCode = null;

        // 0x30 means the handler changed (0x10) or a full refresh (0x20) is pending.
        if ((dirtyFlags & 0x30L) != 0) {



                // With no handler the three listener locals stay null, and the buttons get null
                // listeners below.
                if (handler != null) {
                    // read handler::doBack
                    handlerDoBackAndroidViewViewOnClickListener = (((mHandlerDoBackAndroidViewViewOnClickListener == null) ? (mHandlerDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoBackAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::doChecked
                    handlerDoCheckedAndroidViewViewOnClickListener = (((mHandlerDoCheckedAndroidViewViewOnClickListener == null) ? (mHandlerDoCheckedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerDoCheckedAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::doRegister
                    handlerDoRegisterAndroidViewViewOnClickListener = (((mHandlerDoRegisterAndroidViewViewOnClickListener == null) ? (mHandlerDoRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerDoRegisterAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // 0x2f covers every bit except the handler's, so a change to handler alone skips all model
        // reads.
        if ((dirtyFlags & 0x2fL) != 0) {


                // Runs when the user field changed (0x1), the Register changed (0x4), or a full
                // refresh is pending (0x20).
                if ((dirtyFlags & 0x25L) != 0) {

                        if (register != null) {
                            // read mRegister.user
                            registerUser = register.user;
                        }
                        // Re-points slot 0 at the current user field, or at null when the Register
                        // or its field is missing, so only the live field's set() calls reach
                        // onChangeRegisterUser.
                        updateRegistration(0, registerUser);


                        // A missing field leaves registerUserGet null, and setText then receives
                        // null.
                        if (registerUser != null) {
                            // read mRegister.user.get()
                            registerUserGet = registerUser.get();
                        }
                }
                // Same pattern for pwd under bits 0x2, 0x4 or 0x20, re-pointing slot 1.
                if ((dirtyFlags & 0x26L) != 0) {

                        if (register != null) {
                            // read mRegister.pwd
                            registerPwd = register.pwd;
                        }
                        updateRegistration(1, registerPwd);


                        if (registerPwd != null) {
                            // read mRegister.pwd.get()
                            registerPwdGet = registerPwd.get();
                        }
                }
                // Same pattern for code under bits 0x8, 0x4 or 0x20, re-pointing slot 3.
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (register != null) {
                            // read mRegister.code
                            registerCode = register.code;
                        }
                        updateRegistration(3, registerCode);


                        if (registerCode != null) {
                            // read mRegister.code.get()
                            registerCodeGet = registerCode.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            // The listeners may be null here, which removes any earlier click listener from the
            // buttons.
            this.mboundView1.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerDoCheckedAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handlerDoRegisterAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, registerUserGet);
        }
        // Watchers are installed only on a full refresh, not on each text change, so the inverse
        // listeners are attached once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            // Only the final argument is set, so text changes go to the inverse listener and
            // nothing else.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rigisterEditSetPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rigisterEditSetPasswordandroidTextAttrChanged);
        }
        // Code text is pushed under bits 0x8, 0x4 or 0x20.
        if ((dirtyFlags & 0x2cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, registerCodeGet);
        }
        // Password text is pushed under bits 0x2, 0x4 or 0x20.
        if ((dirtyFlags & 0x26L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rigisterEditSetPassword, registerPwdGet);
        }
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_register and returns the binding created for
        // the inflated root.
        return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through the same tag check as
        // bind.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other view, including one with no tag,
        // throws with the tag in the message.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private RegisterHandler value;
        /**
         * Returns null for a null handler so the caller's listener local stays null;
         * executeBindings calls this only with a non-null handler, so an attached instance always
         * holds a non-null value.
         */
        public OnClickListenerImpl setValue(RegisterHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's doBack.
            this.value.doBack(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private RegisterHandler value;
        public OnClickListenerImpl1 setValue(RegisterHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's doChecked.
            this.value.doChecked(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private RegisterHandler value;
        public OnClickListenerImpl2 setValue(RegisterHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's doRegister.
            this.value.doRegister(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): register.user
        flag 1 (0x2L): register.pwd
        flag 2 (0x4L): register
        flag 3 (0x8L): register.code
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
    flag mapping end*/
}
