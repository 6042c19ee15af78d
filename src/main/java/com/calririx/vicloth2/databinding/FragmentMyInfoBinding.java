/*
 * Connects the fragment_my_info layout to a MyInfoFtHandler and a MyInfo model. The constructor
 * looks up the views once through mapBindings. The setters record what changed as bits in
 * mDirtyFlags and request a rebind; executeBindings later reads and clears those bits and pushes
 * only the affected text, image and click listeners into the views. The model's phone, avatar and
 * nickName ObservableFields are registered under local ids 0, 1 and 2, so a later change to any of
 * them comes back through onFieldChange and marks only its own bit. Instances come from the
 * inflate and bind factories, which check the root view's tag before constructing.
 */
package com.calririx.vicloth2.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;

public class FragmentMyInfoBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression get slots 8 to 10 in the bindings array, so
     * they can still be exposed as the public fields below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.portrait_right, 8);
        sViewsWithIds.put(R.id.nicke_name_right, 9);
        sViewsWithIds.put(R.id.phone_right, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView2;
    @NonNull
    private final com.andexert.library.RippleView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.andexert.library.RippleView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.andexert.library.RippleView mboundView7;
    /**
     * These three id-only views keep their tags, unlike the mboundView fields, whose tags the
     * constructor clears.
     */
    @NonNull
    public final android.widget.TextView nickeNameRight;
    @NonNull
    public final android.widget.TextView phoneRight;
    @NonNull
    public final android.widget.TextView portraitRight;
    // variables
    @Nullable
    private com.calririx.vicloth2.ui.handler.MyInfoFtHandler mHandler;
    /**
     * Listener instances are created lazily in executeBindings and then reused; each rebind only
     * points them at the current handler.
     */
    private OnClickListenerImpl mHandlerAddressAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerAvatarAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerDoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerNickNameAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerPhoneAndroidViewViewOnClickListener;
    @Nullable
    private com.calririx.vicloth2.ui.model.MyInfo mModel;

    /**
     * The 3 passed to super is the number of observable fields this binding can watch, matching
     * local ids 0 to 2 in onFieldChange.
     */
    public FragmentMyInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // The 11 is the size of the bindings array: slot 0 is the root LinearLayout, 1 to 7 are
        // the bound views, and 8 to 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.facebook.drawee.view.SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.andexert.library.RippleView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.andexert.library.RippleView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.andexert.library.RippleView) bindings[7];
        this.mboundView7.setTag(null);
        this.nickeNameRight = (android.widget.TextView) bindings[9];
        this.phoneRight = (android.widget.TextView) bindings[10];
        this.portraitRight = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 (0x20) is set, but every mask in executeBindings includes it (0x28,
                // 0x37, 0x31, 0x32, 0x34), so the next pass refreshes everything. Overwriting the
                // other bits therefore loses nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set dirty bit means a pass is still owed; this layout has no included bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id. An unknown id returns false and changes nothing, while a
        // known id with an object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.MyInfoFtHandler) variable);
        }
        else if (7 == variableId) {
            setModel((com.calririx.vicloth2.ui.model.MyInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which only the 0x28 mask reads, so a new handler re-attaches the five click
     * listeners without re-reading the model.
     */
    public void setHandler(@Nullable com.calririx.vicloth2.ui.handler.MyInfoFtHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public com.calririx.vicloth2.ui.handler.MyInfoFtHandler getHandler() {
        return mHandler;
    }
    /**
     * Bit 0x10 is part of masks 0x31, 0x32 and 0x34, so a new model re-reads phone, avatar and
     * nickName and moves all three registrations onto the new model's fields.
     */
    public void setModel(@Nullable com.calririx.vicloth2.ui.model.MyInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.calririx.vicloth2.ui.model.MyInfo getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids here must match the updateRegistration calls in executeBindings: 0 phone,
        // 1 avatar, 2 nickName. A true result tells the base class that the binding is now dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNickName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhone(android.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        // Only fieldId 0 sets the phone bit (0x1); any other id is ignored and returns false, so
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAvatar(android.databinding.ObservableField<java.lang.String> ModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNickName(android.databinding.ObservableField<java.lang.String> ModelNickName, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setter or field change that
        // arrives during this pass sets fresh bits and schedules another pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> modelPhone = null;
        java.lang.String modelPhoneGet = null;
        android.databinding.ObservableField<java.lang.String> modelAvatar = null;
        java.lang.String modelAvatarGet = null;
        // Local copies of mHandler and mModel keep the whole pass on one pair of values, even if a
        // setter runs meanwhile.
        com.calririx.vicloth2.ui.handler.MyInfoFtHandler handler = mHandler;
        android.databinding.ObservableField<java.lang.String> modelNickName = null;
        com.calririx.vicloth2.ui.model.MyInfo model = mModel;
        android.view.View.OnClickListener handlerPhoneAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerNickNameAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerAddressAndroidViewViewOnClickListener = null;
        java.lang.String modelNickNameGet = null;
        android.view.View.OnClickListener handlerAvatarAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;

        // Mask 0x28 is handler (0x8) plus full refresh (0x20). With a null handler all five
        // listeners stay null, and the block further down then clears the views' click listeners.
        if (((dirtyFlags & 0x28L) != 0) && (handler != null)) {
                // Each listener is created on first use and then re-pointed by setValue, which
                // returns the listener itself for a non-null handler.
                handlerAddressAndroidViewViewOnClickListener = (((mHandlerAddressAndroidViewViewOnClickListener == null) ? (mHandlerAddressAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerAddressAndroidViewViewOnClickListener).setValue(handler));
                handlerAvatarAndroidViewViewOnClickListener = (((mHandlerAvatarAndroidViewViewOnClickListener == null) ? (mHandlerAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerAvatarAndroidViewViewOnClickListener).setValue(handler));
                handlerDoBackAndroidViewViewOnClickListener = (((mHandlerDoBackAndroidViewViewOnClickListener == null) ? (mHandlerDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerDoBackAndroidViewViewOnClickListener).setValue(handler));
                handlerPhoneAndroidViewViewOnClickListener = (((mHandlerPhoneAndroidViewViewOnClickListener == null) ? (mHandlerPhoneAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerPhoneAndroidViewViewOnClickListener).setValue(handler));
                handlerNickNameAndroidViewViewOnClickListener = (((mHandlerNickNameAndroidViewViewOnClickListener == null) ? (mHandlerNickNameAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerNickNameAndroidViewViewOnClickListener).setValue(handler));
        }
        // Mask 0x37 gathers every model-related bit; a pass triggered only by setHandler (0x8)
        // skips all model reads.
        if (((dirtyFlags & 0x37L) != 0)) {


            // Mask 0x31 is phone (0x1), model (0x10) and refresh (0x20). For example, a phone
            // change alone gives dirtyFlags 0x1, so only this block and the phone text setter run.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (model != null) {
                        // read model.phone
                        modelPhone = model.phone;
                    }
                    // Registration is renewed even when modelPhone is null, so local id 0 always
                    // follows the field of the current model.
                    updateRegistration(0, modelPhone);


                    // A null model or a null phone field leaves modelPhoneGet null, and that null
                    // is what the phone TextView receives.
                    if (modelPhone != null) {
                        // read model.phone.get()
                        modelPhoneGet = modelPhone.get();
                    }
            }
            // Same pattern for avatar under mask 0x32, using local id 1.
            if (((dirtyFlags & 0x32L) != 0)) {

                    if (model != null) {
                        // read model.avatar
                        modelAvatar = model.avatar;
                    }
                    updateRegistration(1, modelAvatar);


                    if (modelAvatar != null) {
                        // read model.avatar.get()
                        modelAvatarGet = modelAvatar.get();
                    }
            }
            // Same pattern for nickName under mask 0x34, using local id 2.
            if (((dirtyFlags & 0x34L) != 0)) {

                    if (model != null) {
                        // read model.nickName
                        modelNickName = model.nickName;
                    }
                    updateRegistration(2, modelNickName);


                    if (modelNickName != null) {
                        // read model.nickName.get()
                        modelNickNameGet = modelNickName.get();
                    }
            }
        }
        // The listeners are set even when null, which removes any listener left from an earlier
        // handler. Button 1 goes to doBack, image 2 to avatar, and ripples 3, 5 and 7 to nickName,
        // phone and address.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView1.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerAvatarAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerNickNameAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerPhoneAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(handlerAddressAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The avatar string, possibly null, goes to the project's setUrl adapter for the
            // SimpleDraweeView.
            com.calririx.vicloth2.component.ViclothBindingAdapter.setUrl(this.mboundView2, modelAvatarGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The nickname text goes into the TextView inside the nickName ripple; the phone text
            // on the next lines follows the same pattern.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelNickNameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelPhoneGet);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phone
        flag 1 (0x2L): model.avatar
        flag 2 (0x4L): model.nickName
        flag 3 (0x8L): handler
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/

    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which the other inflate overload passes on to
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMyInfoBinding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_my_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then runs through bind, so the tag check below applies to
        // this path too.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_my_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMyInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMyInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a view from any other layout, or an
        // untagged one, throws a RuntimeException that shows the tag it found.
        if (!"layout/fragment_my_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyInfoBinding(bindingComponent, view);
    }

    /**
     * setValue returns null for a null handler, so the view receives no listener rather than one
     * that would call through a null value. onClick forwards to the handler's nickName method; the
     * four classes below do the same for phone, doBack, avatar and address.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MyInfoFtHandler value;
        public OnClickListenerImpl4 setValue(com.calririx.vicloth2.ui.handler.MyInfoFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nickName(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MyInfoFtHandler value;
        public OnClickListenerImpl3 setValue(com.calririx.vicloth2.ui.handler.MyInfoFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.phone(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MyInfoFtHandler value;
        public OnClickListenerImpl2 setValue(com.calririx.vicloth2.ui.handler.MyInfoFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doBack(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MyInfoFtHandler value;
        public OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.MyInfoFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.avatar(arg0);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MyInfoFtHandler value;
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.MyInfoFtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.address(arg0);
        }
    }
}
