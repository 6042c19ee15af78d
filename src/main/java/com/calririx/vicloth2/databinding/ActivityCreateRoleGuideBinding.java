/*
 * Binds a guide layout to a CreateRoleAtHandler and a Show model. Three views forward taps to the
 * handler's female, male and next methods, and two images swap visibility according to the Boolean
 * in model.show. The handler and model setters set dirty bits and request a rebind, while changes
 * inside the observed show field arrive through onFieldChange and set their own bit.
 * executeBindings copies and clears the bits, then rebuilds listeners when the handler or
 * full-refresh bit is set. It re-reads the field and recomputes visibility when the model, the
 * field or full refresh is marked, then applies only those parts to the views. The static inflate
 * and bind methods create instances from the layout resource and check the root tag.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.CreateRoleAtHandler;
import com.calririx.vicloth2.ui.model.Show;

public class ActivityCreateRoleGuideBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Cached listener objects, created on the first bind with a non-null handler and afterwards
     * only retargeted through setValue.
     */
    private OnClickListenerImpl mHandlerFemaleAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerMaleAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerNextAndroidViewViewOnClickListener;

    /**
     * Exposed image views at indexes 1 and 3, which receive the female and male click listeners.
     */
    @NonNull
    public final ImageView female;
    @NonNull
    public final ImageView male;
    /**
     * Private views from the mapped array: index 0 is the root, 2 and 4 are the images whose
     * visibility follows model.show, and 5 is the button wired to next.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final Button mboundView5;
    @Nullable
    private CreateRoleAtHandler mHandler;
    @Nullable
    private Show mModel;

    public ActivityCreateRoleGuideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed up reserves one slot for an observed field, used as local field id 0 for
        // model.show in updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Maps the six views of the layout into an array indexed 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.female = (ImageView) bindings[1];
        this.female.setTag(null);
        this.male = (ImageView) bindings[3];
        this.male.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Queues a first bind so that listeners and visibility are set before any variable is
        // supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit 0x8. That bit is in both masks used by
            // executeBindings (0xa and 0xd), so one pass redoes both the listeners and the
            // visibility.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 routes to setHandler and id 7 to setModel; other ids return false. A value of the
        // wrong type for either id fails the cast.
        if (6 == variableId) {
            setHandler((CreateRoleAtHandler) variable);
        }
        else if (7 == variableId) {
            setModel((Show) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable CreateRoleAtHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Handler-change bit 0x2, tested through mask 0xa when listeners are rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public CreateRoleAtHandler getHandler() {
        return mHandler;
    }
    public void setModel(@Nullable Show Model) {
        this.mModel = Model;
        synchronized(this) {
            // Model-change bit 0x4, tested through mask 0xd, so a new model leads to a fresh read
            // of its show field and a new registration.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public Show getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0, the registered model.show field, is handled; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShow((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShow(ObservableField<Boolean> ModelShow, int fieldId) {
        // Field id 0 counts as a change to the field's value: it sets bit 0x1 and returns true so
        // that a rebind follows. Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together under the lock means bits set during this pass
        // trigger another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelShowBooleanTRUEViewVISIBLEViewINVISIBLE = 0;
        int modelShowBooleanTRUEViewINVISIBLEViewVISIBLE = 0;
        com.calririx.vicloth2.ui.handler.CreateRoleAtHandler handler = mHandler;
        OnClickListenerImpl handlerFemaleAndroidViewViewOnClickListener = null;
        boolean modelShowBooleanTRUE = false;
        OnClickListenerImpl1 handlerMaleAndroidViewViewOnClickListener = null;
        Boolean modelShowGet = null;
        OnClickListenerImpl2 handlerNextAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.model.Show model = mModel;
        ObservableField<Boolean> modelShow = null;

        if ((dirtyFlags & 0xaL) != 0) {
            // A null handler leaves all three local listeners null, so the views lose their click
            // listeners when the listeners are applied below.
            if (handler != null) {
                // read _handler::female
                if (mHandlerFemaleAndroidViewViewOnClickListener == null) {
                    // The inner assignment stores the new listener in the cache field before
                    // setValue binds it to the handler.
                    handlerFemaleAndroidViewViewOnClickListener = (mHandlerFemaleAndroidViewViewOnClickListener = new OnClickListenerImpl()).setValue(handler);
                }
                else {
                    handlerFemaleAndroidViewViewOnClickListener = mHandlerFemaleAndroidViewViewOnClickListener.setValue(handler);
                }
                // read _handler::male
                if (mHandlerMaleAndroidViewViewOnClickListener == null) {
                    handlerMaleAndroidViewViewOnClickListener = (mHandlerMaleAndroidViewViewOnClickListener = new OnClickListenerImpl1()).setValue(handler);
                }
                else {
                    handlerMaleAndroidViewViewOnClickListener = mHandlerMaleAndroidViewViewOnClickListener.setValue(handler);
                }
                // read _handler::next
                if (mHandlerNextAndroidViewViewOnClickListener == null) {
                    handlerNextAndroidViewViewOnClickListener = (mHandlerNextAndroidViewViewOnClickListener = new OnClickListenerImpl2()).setValue(handler);
                }
                else {
                    handlerNextAndroidViewViewOnClickListener = mHandlerNextAndroidViewViewOnClickListener.setValue(handler);
                }
            }
        }
        // Mask 0xd joins the field-change, model-change and full-refresh bits. A handler-only
        // change skips this block and leaves visibility as it was.
        if ((dirtyFlags & 0xdL) != 0) {



            // A null model leaves modelShow null, which then counts as not showing.
            if (model != null) {
                // read _model::show
                modelShow = model.show;
            }
            // Points watched slot 0 at the current field. Passing null (no model, or no field)
            // drops any earlier watch, so changes in a replaced model's field stop arriving.
            updateRegistration(0, modelShow);


            // A null field leaves modelShowGet null, so the check below yields false.
            if (modelShow != null) {
                // read _model::show.get()
                modelShowGet = modelShow.get();
            }


            // read _model::show.get() == true
            modelShowBooleanTRUE = modelShowGet == Boolean.TRUE;
            // Bits 0x10 to 0x80 are set only in the local copy, recording which visibility branch
            // was taken; mDirtyFlags is not touched.
            if((dirtyFlags & 0xdL) != 0) {
                if(modelShowBooleanTRUE) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
                // val _model::show.get() == true ? View.VISIBLE : View.INVISIBLE
                modelShowBooleanTRUEViewVISIBLEViewINVISIBLE = ((modelShowBooleanTRUE) ? (View.VISIBLE) : (View.INVISIBLE));
                // val _model::show.get() == true ? View.INVISIBLE : View.VISIBLE
                modelShowBooleanTRUEViewINVISIBLEViewVISIBLE = ((modelShowBooleanTRUE) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // Applied only when the handler bit or the full-refresh bit was set, so a model-only
        // change keeps the current click listeners.
        if ((dirtyFlags & 0xaL) != 0) {
            this.female.setOnClickListener(handlerFemaleAndroidViewViewOnClickListener);
            this.male.setOnClickListener(handlerMaleAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(handlerNextAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: show holding TRUE makes mboundView2 VISIBLE and mboundView4 INVISIBLE.
            // FALSE, a null value or no model gives the reverse, so exactly one of the two images
            // is visible. INVISIBLE keeps the hidden image's space in the layout.
            this.mboundView2.setVisibility(modelShowBooleanTRUEViewVISIBLEViewINVISIBLE);
            this.mboundView4.setVisibility(modelShowBooleanTRUEViewINVISIBLEViewVISIBLE);
        }
    }

    @NonNull
    public static ActivityCreateRoleGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateRoleGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag; the
        // three-argument overload supplies the default component.
        return DataBindingUtil.<ActivityCreateRoleGuideBinding>inflate(inflater, R.layout.activity_create_role_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateRoleGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateRoleGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_create_role_guide, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCreateRoleGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCreateRoleGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException with the tag found when the view does not carry this layout's
        // tag, including when the tag is null.
        if (!"layout/activity_create_role_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateRoleGuideBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.CreateRoleAtHandler value;
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.CreateRoleAtHandler value) {
            this.value = value;
            // A null handler gives a null return, so no listener is set for that view, while the
            // cached object keeps the null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view to the handler's female method; setValue is reached only with
            // a non-null handler from executeBindings.
            this.value.female(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.CreateRoleAtHandler value;
        public OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.CreateRoleAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's male method, under the same non-null
            // handler rule as the female listener.
            this.value.male(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.CreateRoleAtHandler value;
        public OnClickListenerImpl2 setValue(com.calririx.vicloth2.ui.handler.CreateRoleAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's next method; this listener belongs to the
            // button at index 5.
            this.value.next(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.show
        flag 1 (0x2L): handler
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.show.get() == true ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): model.show.get() == true ? View.VISIBLE : View.INVISIBLE
        flag 6 (0x40L): model.show.get() == true ? View.INVISIBLE : View.VISIBLE
        flag 7 (0x80L): model.show.get() == true ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
