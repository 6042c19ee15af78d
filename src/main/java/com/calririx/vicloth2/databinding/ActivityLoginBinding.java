/*
 * Binds the activity_login layout to a LoginAtHandler and a User. Two EditTexts show and edit the
 * user's user and pwd values in both directions, and four Buttons forward clicks to the handler.
 * Changes arrive through setHander, setUser, or notifications from the User and its two fields;
 * each sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits
 * under a lock, re-registers the observed fields and rewrites only the views those bits touch. Two
 * InverseBindingListeners copy typed text back, attached on the first full rebind.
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
import com.calririx.vicloth2.ui.handler.LoginAtHandler;
import com.calririx.vicloth2.ui.model.User;

public class ActivityLoginBinding extends ViewDataBinding  {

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
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // variables
    @Nullable
    private LoginAtHandler mHander;
    /**
     * The User itself is observed through slot 2, and its user and pwd fields through slots 0 and
     * 1.
     */
    @Nullable
    private User mUser;
    // OnClickListener
    private OnClickListenerImpl mHanderDoConfirmAndroidViewViewOnClickListener;
    /**
     * Together with the fields around it, holds one listener object per handler method, created on
     * first use and reused across rebinds.
     */
    private OnClickListenerImpl1 mHanderDoRegisterAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHanderLoginByQQAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHanderLoginByWechatAndroidViewViewOnClickListener;
    // InverseBindingListener
    private android.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the first EditText's text changes and copies that text into mUser.user. With a
        // null mUser or a null field, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of mUser.user.get()
            //         is mUser.user.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // mUser.user != null
            boolean userUserJavaLangObjectNull = false;
            // mUser
            User user = mUser;
            // mUser.user
            android.databinding.ObservableField<String> userUser = null;
            // mUser != null
            boolean userJavaLangObjectNull = false;



            // The two null checks turn a missing User or field into a no-op instead of a
            // NullPointerException.
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {


                userUser = user.user;

                userUserJavaLangObjectNull = (userUser) != (null);
                if (userUserJavaLangObjectNull) {




                    // Setting the field notifies slot 0, which marks 0x1. The resulting rebind
                    // passes the value back to TextViewBindingAdapter.setText for the same
                    // EditText.
                    userUser.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Does the same as the listener above, for the second EditText and mUser.pwd.
        @Override
        public void onChange() {
            // Inverse of mUser.pwd.get()
            //         is mUser.pwd.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // mUser.pwd != null
            boolean userPwdJavaLangObjectNull = false;
            // mUser
            User user = mUser;
            // mUser.pwd
            android.databinding.ObservableField<String> userPwd = null;
            // mUser != null
            boolean userJavaLangObjectNull = false;



            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {


                userPwd = user.pwd;

                userPwdJavaLangObjectNull = (userPwd) != (null);
                if (userPwdJavaLangObjectNull) {




                    // Setting pwd notifies slot 1 and marks 0x2.
                    userPwd.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 for user.user, 1 for user.pwd and 2 for the User.
        super(bindingComponent, root, 3);
        // mapBindings collects the 7 tagged views by index 0..6. Their binding tags are then
        // cleared, and setRootTag links root to this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.EditText) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.EditText) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.Button) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((android.widget.Button) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((android.widget.Button) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((android.widget.Button) bindings[6]);
        this.mboundView6.setTag(null);
        setRootTag(root);
        // invalidateAll sets only 0x10, the full-rebind bit. That is also the only bit that
        // installs the text watchers, so they are in place after the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 sets the handler and id 16 the user; any other id returns false. A non-null object
        // of the wrong type fails the cast.
        if (5 == variableId) {
            setHander((LoginAtHandler) variable);
        }
        else if (16 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHander(@Nullable LoginAtHandler Hander) {
        this.mHander = Hander;
        synchronized(this) {
            // 0x8 marks the handler changed; the handler is not registered as an observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LoginAtHandler getHander() {
        return mHander;
    }
    public void setUser(@Nullable User User) {
        // Registers the new User in slot 2 before storing it, replacing any earlier registration,
        // so later notifications from it mark 0x4. A null User just drops the registration.
        updateRegistration(2, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Nullable
    public User getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 is user.user, 1 is user.pwd and 2 is the User.
        switch (localFieldId) {
            case 0 :
                return onChangeUserUser((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeUserPwd((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserUser(android.databinding.ObservableField<String> UserUser, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserPwd(android.databinding.ObservableField<String> UserPwd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(User User, int fieldId) {
        // Only fieldId 0 from the User marks 0x4; any other id returns false without a rebind.
        // Example: a notification with id 0 sets 0x4, which matches both the 0x15 and 0x16 masks,
        // so both texts are reread.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock leaves changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userUserGet = null;
        android.view.View.OnClickListener handerDoConfirmAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.handler.LoginAtHandler hander = mHander;
        android.databinding.ObservableField<java.lang.String> userUser = null;
        android.databinding.ObservableField<java.lang.String> userPwd = null;
        java.lang.String userPwdGet = null;
        android.view.View.OnClickListener handerDoRegisterAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.model.User user = mUser;
        android.view.View.OnClickListener handerLoginByQQAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handerLoginByWechatAndroidViewViewOnClickListener = null;

        // 0x18 is handler (0x8) or full rebind (0x10); listeners are rebuilt only in those cases.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null handler all four listener locals stay null, so the Buttons lose
                // their listeners.
                if (hander != null) {
                    // read hander::doConfirm
                    handerDoConfirmAndroidViewViewOnClickListener = (((mHanderDoConfirmAndroidViewViewOnClickListener == null) ? (mHanderDoConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHanderDoConfirmAndroidViewViewOnClickListener).setValue(hander));
                    // read hander::doRegister
                    handerDoRegisterAndroidViewViewOnClickListener = (((mHanderDoRegisterAndroidViewViewOnClickListener == null) ? (mHanderDoRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHanderDoRegisterAndroidViewViewOnClickListener).setValue(hander));
                    // read hander::loginByQQ
                    handerLoginByQQAndroidViewViewOnClickListener = (((mHanderLoginByQQAndroidViewViewOnClickListener == null) ? (mHanderLoginByQQAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHanderLoginByQQAndroidViewViewOnClickListener).setValue(hander));
                    // read hander::loginByWechat
                    handerLoginByWechatAndroidViewViewOnClickListener = (((mHanderLoginByWechatAndroidViewViewOnClickListener == null) ? (mHanderLoginByWechatAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHanderLoginByWechatAndroidViewViewOnClickListener).setValue(hander));
                }
        }
        // 0x17 covers user.user, user.pwd, the User and full rebind. A handler change alone (0x8)
        // skips reading the User.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 is user.user (0x1), User (0x4) and full rebind (0x10). Example: if only pwd
                // changed (0x2), then 0x2 & 0x15 is 0 and the first EditText is left alone.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (user != null) {
                            // read mUser.user
                            userUser = user.user;
                        }
                        // Registers the current user.user in slot 0, replacing the previous field
                        // object, so a replaced field is still followed; null unregisters.
                        updateRegistration(0, userUser);


                        // A null User or field leaves userUserGet null, and that null is what
                        // setText receives below.
                        if (userUser != null) {
                            // read mUser.user.get()
                            userUserGet = userUser.get();
                        }
                }
                // 0x16 is user.pwd (0x2), User (0x4) and full rebind (0x10).
                if ((dirtyFlags & 0x16L) != 0) {

                        if (user != null) {
                            // read mUser.pwd
                            userPwd = user.pwd;
                        }
                        // Re-registers slot 1 with the current pwd field; null drops the
                        // registration.
                        updateRegistration(1, userPwd);


                        // A null User or pwd field leaves userPwdGet null for setText below.
                        if (userPwd != null) {
                            // read mUser.pwd.get()
                            userPwdGet = userPwd.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // Writes the user value into the first EditText whenever user.user, the User or
            // everything changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userUserGet);
        }
        // Installed only when 0x10 is set. The two listener objects are created once with this
        // binding, so later passes leave the watchers as they are.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userPwdGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // mboundView3 calls doConfirm and mboundView4 doRegister. mboundView5 uses
            // OnClickListenerImpl3 (loginByWechat) and mboundView6 uses OnClickListenerImpl2
            // (loginByQQ), so the class numbers do not follow button order.
            this.mboundView3.setOnClickListener(handerDoConfirmAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handerDoRegisterAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handerLoginByWechatAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(handerLoginByQQAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a parent delegates to DataBindingUtil for this layout; the overloads
        // without a component pass the default one.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then binds the root, so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_login_0" is accepted; any other tag raises a
        // RuntimeException that shows it.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginAtHandler value;
        /**
         * Returns null for a null handler so no listener is installed; otherwise returns this same
         * reused object.
         */
        public OnClickListenerImpl setValue(LoginAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to doConfirm on the stored handler.
            this.value.doConfirm(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginAtHandler value;
        public OnClickListenerImpl1 setValue(LoginAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to doRegister on the stored handler.
            this.value.doRegister(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginAtHandler value;
        public OnClickListenerImpl2 setValue(LoginAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to loginByQQ on the stored handler.
            this.value.loginByQQ(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private LoginAtHandler value;
        public OnClickListenerImpl3 setValue(LoginAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to loginByWechat on the stored handler.
            this.value.loginByWechat(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user.user
        flag 1 (0x2L): user.pwd
        flag 2 (0x4L): user
        flag 3 (0x8L): hander
        flag 4 (0x10L): null
    flag mapping end*/
}
