/*
 * Binds the main screen's layout to a MainAtHandler and a Main model. Nine buttons forward their
 * clicks to the handler, the search EditText is two-way bound to the model's searchKey, and an
 * included search layout receives the same model. Setters and observable callbacks only set bits
 * in mDirtyFlags and request a rebind; executeBindings later copies those bits and updates just
 * the views whose masks they hit. Text typed into the EditText flows back through an inverse
 * listener into searchKey, whose change then re-enters the dirty-flag path. The included binding
 * is invalidated, checked for pending work and executed together with this one.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.ui.handler.MainAtHandler;
import com.calririx.vicloth2.ui.model.Main;

public class ActivityMainBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots in total; the root in slot 0 hosts one include of vicloth_srearch_layout,
        // whose binding is placed in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"vicloth_srearch_layout"},
            new int[] {11}, new int[] {com.calririx.vicloth2.R.layout.vicloth_srearch_layout});
        // view_pager and indicator get slots 12 and 13 by id, because no expression touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calririx.vicloth2.R.id.view_pager, 12);
        sViewsWithIds.put(com.calririx.vicloth2.R.id.indicator, 13);
    }

    @NonNull
    public final android.widget.FrameLayout root;

    @NonNull
    public final android.widget.EditText search;

    @NonNull
    public final android.widget.Button hair;

    @NonNull
    public final android.widget.Button cloth;

    @NonNull
    public final android.widget.Button link;

    @NonNull
    public final android.widget.Button printer;

    @NonNull
    public final android.widget.Button pumkin;

    @NonNull
    public final android.widget.Button collect;

    @NonNull
    public final android.widget.Button share;

    @NonNull
    public final android.widget.Button scan;

    @NonNull
    public final android.widget.Button magic;

    /**
     * Binding of the included search layout. It is invalidated and executed alongside this one,
     * and it gets the model whenever the model is replaced.
     */
    @Nullable
    public final com.calririx.vicloth2.databinding.ViclothSrearchLayoutBinding searchLayout;

    @NonNull
    public final com.calririx.vicloth2.view.scale.MultiTouchViewPager viewPager;

    @NonNull
    public final com.calririx.vicloth2.view.indicator.CircleIndicator indicator;

    @Nullable
    private MainAtHandler mHandler;

    /**
     * Also read by the inverse text listener, which writes edits into this model's searchKey.
     */
    @Nullable
    private Main mModel;
    /**
     * Each listener object is created on first use and then reused; later passes only swap the
     * handler it holds.
     */
    private ActivityMainBinding.OnClickListenerImpl mHandlerHairAndroidViewViewOnClickListener;
    private ActivityMainBinding.OnClickListenerImpl1 mHandlerClothAndroidViewViewOnClickListener;
    private ActivityMainBinding.OnClickListenerImpl2 mHandlerLinkAndroidViewViewOnClickListener;
    private ActivityMainBinding.OnClickListenerImpl3 mHandlerPrinterAndroidViewViewOnClickListener;
    private ActivityMainBinding.OnClickListenerImpl4 mHandlerPumkinAndroidViewViewOnClickListener;
    private ActivityMainBinding.OnClickListenerImpl5 mHandlerCollectAndroidViewViewOnClickListener;
    private ActivityMainBinding.OnClickListenerImpl6 mHandlerShareAndroidViewViewOnClickListener;
    private ActivityMainBinding.OnClickListenerImpl7 mHandlerScanAndroidViewViewOnClickListener;
    private ActivityMainBinding.OnClickListenerImpl8 mHandlerMagicAndroidViewViewOnClickListener;

    /**
     * Writes EditText edits back to the model: the current text is read and set into
     * model.searchKey, but only when both the model and searchKey are non-null; otherwise the edit
     * is dropped.
     */
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.searchKey.get()
            //         is model.searchKey.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            // localize variables for thread safety
            // model.searchKey != null
            boolean modelSearchKeyJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.searchKey
            android.databinding.ObservableField<java.lang.String> modelSearchKey = null;
            // model
            com.calririx.vicloth2.ui.model.Main model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelSearchKey = model.searchKey;

                modelSearchKeyJavaLangObjectNull = (modelSearchKey) != (null);
                if (modelSearchKeyJavaLangObjectNull) {




                    // Setting the observable fires onChangeModelSearchKey, which sets bit 0x2, so
                    // the next pass writes the same text back into the EditText.
                    modelSearchKey.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: local field 0 for the included search layout and 1 for
        // model.searchKey, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);

        // Fills the fourteen slots described by sIncludes and sViewsWithIds, with the included
        // binding in slot 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);

        this.root = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag on each captured view removes the layout's binding marker from it.
        this.root.setTag(null);

        this.search = (android.widget.EditText) bindings[1];
        this.search.setTag(null);

        this.hair = (android.widget.Button) bindings[2];
        this.hair.setTag(null);

        this.cloth = (android.widget.Button) bindings[3];
        this.cloth.setTag(null);

        this.link = (android.widget.Button) bindings[4];
        this.link.setTag(null);

        this.printer = (android.widget.Button) bindings[5];
        this.printer.setTag(null);

        this.pumkin = (android.widget.Button) bindings[6];
        this.pumkin.setTag(null);

        this.collect = (android.widget.Button) bindings[7];
        this.collect.setTag(null);

        this.share = (android.widget.Button) bindings[8];
        this.share.setTag(null);

        this.scan = (android.widget.Button) bindings[9];
        this.scan.setTag(null);

        this.magic = (android.widget.Button) bindings[10];
        this.magic.setTag(null);

        this.searchLayout = (com.calririx.vicloth2.databinding.ViclothSrearchLayoutBinding) bindings[11];
        // Attaches the included binding to this one as its containing binding.
        setContainedBinding(this.searchLayout);

        this.viewPager = (com.calririx.vicloth2.view.scale.MultiTouchViewPager) bindings[12];

        this.indicator = (com.calririx.vicloth2.view.indicator.CircleIndicator) bindings[13];

        setRootTag(root);
        // Queues the first full pass, which installs the text watcher and applies any model or
        // handler set before that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x10 is set, and every mask in executeBindings includes it, so one full
            // pass updates the listeners, the text, the watcher and the included model.
            mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated too, so its own views are refreshed when
        // executeBindingsOn runs it.
        searchLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 goes to the handler and id 7 to the model; any other id is rejected with false.
        if (6 == variableId) {
            setHandler((MainAtHandler) variable);
        } else if (7 == variableId) {
            setModel((Main) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only sets bit 0x4 and requests a rebind; the button listeners change in the next
     * executeBindings pass, and a null handler clears all nine of them there.
     */
    public void setHandler(@Nullable MainAtHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public MainAtHandler getHandler() {
        return mHandler;
    }

    /**
     * Sets bit 0x8, so the next pass re-reads searchKey, moves the observable registration and
     * hands the model to the included layout.
     */
    public void setModel(@Nullable Main Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public Main getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding and 1 is the model's searchKey, as reserved in the
        // constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchLayout((com.calririx.vicloth2.databinding.ViclothSrearchLayoutBinding) object, fieldId);
            case 1 :
                return onChangeModelSearchKey((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is accepted; it sets bit 0x1 and returns true.
     */
    private boolean onChangeSearchLayout(com.calririx.vicloth2.databinding.ViclothSrearchLayoutBinding SearchLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 is accepted; it sets bit 0x2, so the next pass copies the new key into the
     * EditText.
     */
    private boolean onChangeModelSearchKey(android.databinding.ObservableField<java.lang.String> ModelSearchKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed under the lock, so changes made during this pass set
            // new bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> modelSearchKey = null;
        // Handler and model are read once into locals, so the whole pass works from one pair even
        // if a setter runs meanwhile.
        com.calririx.vicloth2.ui.handler.MainAtHandler handler = mHandler;
        com.calririx.vicloth2.ui.model.Main model = mModel;
        java.lang.String modelSearchKeyGet = null;
        android.view.View.OnClickListener handlerHairAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerClothAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerLinkAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerPrinterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerPumkinAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerCollectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerShareAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerScanAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerMagicAndroidViewViewOnClickListener = null;

        // Listeners are rebuilt on a handler change or a full pass. For example, after setHandler
        // alone the mask is 0x4; 0x4 & 0x14 is nonzero, while 0x4 & 0x1a and 0x4 & 0x18 are both
        // zero, so the text and the included model are left alone.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null handler every listener local stays null, so the buttons below lose
                // their click listeners.
                if (handler != null) {
                    // read handler::hair
                    handlerHairAndroidViewViewOnClickListener = (((mHandlerHairAndroidViewViewOnClickListener == null) ? (mHandlerHairAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl()) : mHandlerHairAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::cloth
                    handlerClothAndroidViewViewOnClickListener = (((mHandlerClothAndroidViewViewOnClickListener == null) ? (mHandlerClothAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl1()) : mHandlerClothAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::link
                    handlerLinkAndroidViewViewOnClickListener = (((mHandlerLinkAndroidViewViewOnClickListener == null) ? (mHandlerLinkAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl2()) : mHandlerLinkAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::printer
                    handlerPrinterAndroidViewViewOnClickListener = (((mHandlerPrinterAndroidViewViewOnClickListener == null) ? (mHandlerPrinterAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl3()) : mHandlerPrinterAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::pumkin
                    handlerPumkinAndroidViewViewOnClickListener = (((mHandlerPumkinAndroidViewViewOnClickListener == null) ? (mHandlerPumkinAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl4()) : mHandlerPumkinAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::collect
                    handlerCollectAndroidViewViewOnClickListener = (((mHandlerCollectAndroidViewViewOnClickListener == null) ? (mHandlerCollectAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl5()) : mHandlerCollectAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::share
                    handlerShareAndroidViewViewOnClickListener = (((mHandlerShareAndroidViewViewOnClickListener == null) ? (mHandlerShareAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl6()) : mHandlerShareAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::scan
                    handlerScanAndroidViewViewOnClickListener = (((mHandlerScanAndroidViewViewOnClickListener == null) ? (mHandlerScanAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl7()) : mHandlerScanAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::magic
                    handlerMagicAndroidViewViewOnClickListener = (((mHandlerMagicAndroidViewViewOnClickListener == null) ? (mHandlerMagicAndroidViewViewOnClickListener = new ActivityMainBinding.OnClickListenerImpl8()) : mHandlerMagicAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // Search text is refreshed when searchKey fires, when the model is replaced, or on a full
        // pass: 0x2, 0x8 and 0x10 together make 0x1a.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.searchKey
                    modelSearchKey = model.searchKey;
                }
                // Moves the change listener from any previous searchKey to the current one; with
                // no model, null is passed and slot 1 is left unobserved.
                updateRegistration(1, modelSearchKey);


                // A null searchKey leaves modelSearchKeyGet null, which clears the EditText below.
                if (modelSearchKey != null) {
                    // read model.searchKey.get()
                    modelSearchKeyGet = modelSearchKey.get();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {

                // Reassigned on every handler change, so each button holds either a listener for
                // the current handler or null.
                this.hair.setOnClickListener(handlerHairAndroidViewViewOnClickListener);
                this.cloth.setOnClickListener(handlerClothAndroidViewViewOnClickListener);
                this.link.setOnClickListener(handlerLinkAndroidViewViewOnClickListener);
                this.printer.setOnClickListener(handlerPrinterAndroidViewViewOnClickListener);
                this.pumkin.setOnClickListener(handlerPumkinAndroidViewViewOnClickListener);
                this.collect.setOnClickListener(handlerCollectAndroidViewViewOnClickListener);
                this.share.setOnClickListener(handlerShareAndroidViewViewOnClickListener);
                this.scan.setOnClickListener(handlerScanAndroidViewViewOnClickListener);
                this.magic.setOnClickListener(handlerMagicAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // Null text is passed through when the model or searchKey is null.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.search, modelSearchKeyGet);
        }
        // The watcher carrying searchandroidTextAttrChanged is installed only on a full pass, not
        // when the model, handler or key changes.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
        }
        // The included layout receives the model, null included, when the model is replaced or on
        // a full pass; 0x8 and 0x10 make 0x18.
        if ((dirtyFlags & 0x18L) != 0) {

                this.searchLayout.setModel(model);
        }
        // Runs the included binding's pending work in the same pass, after this binding's views
        // are updated.
        executeBindingsOn(searchLayout);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that clicks are forwarded to; it is replaced each time the listeners are
         * rebuilt.
         */
        private com.calririx.vicloth2.ui.handler.MainAtHandler value;
        /**
         * Called on every listener rebuild to point the cached object at the current handler.
         */
        public ActivityMainBinding.OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.MainAtHandler value) {
            this.value = value;
            // Returns itself only for a non-null handler, so a listener that would dereference
            // null in onClick is never handed out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the handler's hair method.
            this.value.hair(arg0);
        }
    }
    /**
     * Like OnClickListenerImpl, but forwards to the handler's cloth method; the classes after it,
     * up to OnClickListenerImpl8, do the same for link, printer, pumkin, collect, share, scan and
     * magic in turn.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MainAtHandler value;
        public ActivityMainBinding.OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.MainAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cloth(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MainAtHandler value;
        public ActivityMainBinding.OnClickListenerImpl2 setValue(com.calririx.vicloth2.ui.handler.MainAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.link(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MainAtHandler value;
        public ActivityMainBinding.OnClickListenerImpl3 setValue(com.calririx.vicloth2.ui.handler.MainAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.printer(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MainAtHandler value;
        public ActivityMainBinding.OnClickListenerImpl4 setValue(com.calririx.vicloth2.ui.handler.MainAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.pumkin(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MainAtHandler value;
        public ActivityMainBinding.OnClickListenerImpl5 setValue(com.calririx.vicloth2.ui.handler.MainAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.collect(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MainAtHandler value;
        public ActivityMainBinding.OnClickListenerImpl6 setValue(com.calririx.vicloth2.ui.handler.MainAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0);
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MainAtHandler value;
        public ActivityMainBinding.OnClickListenerImpl7 setValue(com.calririx.vicloth2.ui.handler.MainAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.scan(arg0);
        }
    }
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.MainAtHandler value;
        public ActivityMainBinding.OnClickListenerImpl8 setValue(com.calririx.vicloth2.ui.handler.MainAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.magic(arg0);
        }
    }
    /**
     * Delegates using the default component from DataBindingUtil.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates activity_main and builds this binding from the
        // layout id.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.calririx.vicloth2.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and passed to bind for the tag check.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.activity_main, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted; any other tag, or null, raises
        // a RuntimeException that quotes the tag found.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): searchLayout
        flag 1 (0x2L): model.searchKey
        flag 2 (0x4L): handler
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
