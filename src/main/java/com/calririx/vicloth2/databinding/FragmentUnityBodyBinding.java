/*
 * Connects the fragment_unity_body layout to three variables: a BodyFtV2Handler, a Clickable and
 * an ItemOnClickHandler. It also drives three included layouts held as child bindings. Each setter
 * sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then tests combined
 * masks, so only the outputs that depend on a changed variable are recomputed. The handler's six
 * actions become click listeners on the header text and radio buttons. The item handler is wrapped
 * and passed to two of the children, the Clickable goes straight to the third, and the children's
 * own bindings are executed last within the same pass. invalidateAll and hasPendingBindings both
 * cover this binding and its three children.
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
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.BodyFtV2Handler;
import com.calririx.vicloth2.ui.handler.Clickable;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

public class FragmentUnityBodyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: root views 0 to 6, the three included layouts at 7 to 9 and unityLayout at
        // 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index 0 is the root; the include names, slot numbers and layout ids line up by position,
        // so body_data_item goes to slot 7, height_and_weight_layout to 8 and body_data_layout to
        // 9.
        sIncludes.setIncludes(0, 
            new String[] {"body_data_item", "height_and_weight_layout", "body_data_layout"},
            new int[] {7, 8, 9},
            new int[] {com.calririx.vicloth2.R.layout.body_data_item,
                com.calririx.vicloth2.R.layout.height_and_weight_layout,
                com.calririx.vicloth2.R.layout.body_data_layout});
        sViewsWithIds = new SparseIntArray();
        // unity_layout has no binding expression and is found by its id, landing in slot 10.
        sViewsWithIds.put(R.id.unity_layout, 10);
    }
    // views
    @Nullable
    public final BodyDataLayoutBinding bodyData;
    @Nullable
    public final BodyDataItemBinding dataItem;
    @NonNull
    public final RadioButton gender;
    @Nullable
    public final HeightAndWeightLayoutBinding heightAndWeight;
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Taps on this view go to doback, mboundView2 goes to doKeepParams, and mboundView3 to
     * mboundView5 go to doHeightAndWeight, doBody and doFaceCamera in that order.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RadioButton mboundView3;
    @NonNull
    private final RadioButton mboundView4;
    @NonNull
    private final RadioButton mboundView5;
    @NonNull
    public final FrameLayout unityLayout;
    // variables
    @Nullable
    private BodyFtV2Handler mHandler;
    @Nullable
    private Clickable mClick;
    @Nullable
    private ItemOnClickHandler mOption;
    // listeners
    private ItemOnClickHandlerImpl mOptionDoItemClickComCalririxVicloth2UiHandlerItemOnClickHandler;
    /**
     * Each listener field is created on the first pass with a non-null handler, then reused.
     */
    private OnClickListenerImpl5 mHandlerDoHeightAndWeightAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlerDoGenderAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerDoKeepParamsAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerDobackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerDoBodyAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlerDoFaceCameraAndroidViewViewOnClickListener;

    public FragmentUnityBodyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable local fields, numbered 0 to 2 in onFieldChange, which track the three
        // included bindings.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bodyData = (BodyDataLayoutBinding) bindings[9];
        // Registers the included binding as contained in this one, so its change notifications
        // arrive here through onFieldChange.
        setContainedBinding(this.bodyData);
        this.dataItem = (BodyDataItemBinding) bindings[7];
        setContainedBinding(this.dataItem);
        this.gender = (RadioButton) bindings[6];
        // Clears the layout's marker tag on each bound view; unityLayout was found by id and is
        // left alone.
        this.gender.setTag(null);
        this.heightAndWeight = (HeightAndWeightLayoutBinding) bindings[8];
        setContainedBinding(this.heightAndWeight);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.unityLayout = (FrameLayout) bindings[10];
        setRootTag(root);
        // Starts with the 0x40 bit so the first pass applies every variable, including null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x40 is part of every mask executeBindings tests (0x48, 0x60 and 0x50), so this
                // single bit makes every output recompute.
                mDirtyFlags = 0x40L;
        }
        // Children keep their own dirty flags, so each must be invalidated separately.
        dataItem.invalidateAll();
        heightAndWeight.invalidateAll();
        bodyData.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in this binding is checked first, then each child in turn; true as soon
            // as any of them has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dataItem.hasPendingBindings()) {
            return true;
        }
        if (heightAndWeight.hasPendingBindings()) {
            return true;
        }
        if (bodyData.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 6, 2 and 9 go to the handler, click and option setters; any other id
        // returns false so the caller knows the variable does not belong here.
        if (6 == variableId) {
            setHandler((BodyFtV2Handler) variable);
        }
        else if (2 == variableId) {
            setClick((Clickable) variable);
        }
        else if (9 == variableId) {
            setOption((ItemOnClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable BodyFtV2Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x8 marks the handler as changed and is tested by the 0x48 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public BodyFtV2Handler getHandler() {
        return mHandler;
    }
    public void setClick(@Nullable Clickable Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 marks click as changed and is tested by the 0x50 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Nullable
    public Clickable getClick() {
        return mClick;
    }
    public void setOption(@Nullable ItemOnClickHandler Option) {
        this.mOption = Option;
        synchronized(this) {
            // Bit 0x20 marks option as changed and is tested by the 0x60 mask.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ItemOnClickHandler getOption() {
        return mOption;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the order the base class registered them: 0 for bodyData, 1 for
        // heightAndWeight and 2 for dataItem. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBodyData((BodyDataLayoutBinding) object, fieldId);
            case 1 :
                return onChangeHeightAndWeight((HeightAndWeightLayoutBinding) object, fieldId);
            case 2 :
                return onChangeDataItem((BodyDataItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBodyData(BodyDataLayoutBinding BodyData, int fieldId) {
        // Only field id 0 of the child is handled; setting bit 0x1 makes hasPendingBindings report
        // work, and returning true tells the base class the change was taken.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeightAndWeight(HeightAndWeightLayoutBinding HeightAndWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same as onChangeBodyData, with bit 0x2 for heightAndWeight.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataItem(BodyDataItemBinding DataItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same as onChangeBodyData, with bit 0x4 for dataItem.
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
            // Reading and clearing happen together under the lock, so a setter that runs during
            // this pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerDoHeightAndWeightAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoGenderAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler optionDoItemClickComCalririxVicloth2UiHandlerItemOnClickHandler = null;
        android.view.View.OnClickListener handlerDoKeepParamsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDobackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoBodyAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerDoFaceCameraAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.handler.BodyFtV2Handler handler = mHandler;
        com.calririx.vicloth2.ui.handler.Clickable click = mClick;
        // Variables are copied to locals once, so the whole pass uses one consistent set even if a
        // setter runs meanwhile.
        com.calririx.vicloth2.ui.handler.ItemOnClickHandler option = mOption;

        // 0x48 covers the handler bit and the invalidate bit; with a null handler all six
        // listeners stay null and are removed from their views below.
        if ((dirtyFlags & 0x48L) != 0) {
                if (handler != null) {
                    // read handler::doHeightAndWeight
                    handlerDoHeightAndWeightAndroidViewViewOnClickListener = (((mHandlerDoHeightAndWeightAndroidViewViewOnClickListener == null) ? (mHandlerDoHeightAndWeightAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlerDoHeightAndWeightAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::doGender
                    handlerDoGenderAndroidViewViewOnClickListener = (((mHandlerDoGenderAndroidViewViewOnClickListener == null) ? (mHandlerDoGenderAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoGenderAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::doKeepParams
                    handlerDoKeepParamsAndroidViewViewOnClickListener = (((mHandlerDoKeepParamsAndroidViewViewOnClickListener == null) ? (mHandlerDoKeepParamsAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerDoKeepParamsAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::doback
                    handlerDobackAndroidViewViewOnClickListener = (((mHandlerDobackAndroidViewViewOnClickListener == null) ? (mHandlerDobackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerDobackAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::doBody
                    handlerDoBodyAndroidViewViewOnClickListener = (((mHandlerDoBodyAndroidViewViewOnClickListener == null) ? (mHandlerDoBodyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerDoBodyAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::doFaceCamera
                    handlerDoFaceCameraAndroidViewViewOnClickListener = (((mHandlerDoFaceCameraAndroidViewViewOnClickListener == null) ? (mHandlerDoFaceCameraAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlerDoFaceCameraAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // 0x60 covers the option bit and the invalidate bit; a null option leaves the wrapper
        // local null, so both children receive null.
        if ((dirtyFlags & 0x60L) != 0) {
                if (option != null) {
                    // read option::doItemClick(com.calririx.vicloth2.ui.handler.ItemOnClickHandler)
                    optionDoItemClickComCalririxVicloth2UiHandlerItemOnClickHandler = (((mOptionDoItemClickComCalririxVicloth2UiHandlerItemOnClickHandler == null) ? (mOptionDoItemClickComCalririxVicloth2UiHandlerItemOnClickHandler = new ItemOnClickHandlerImpl()) : mOptionDoItemClickComCalririxVicloth2UiHandlerItemOnClickHandler).setValue(option));
                }
        }
        // Example: after only setClick(c) the flags are 0x10. 0x10 & 0x48 = 0 and 0x10 & 0x60 = 0,
        // but 0x10 & 0x50 = 0x10, so only bodyData.setClick(c) runs here.
        if ((dirtyFlags & 0x50L) != 0) {
            this.bodyData.setClick(click);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.dataItem.setOption(optionDoItemClickComCalririxVicloth2UiHandlerItemOnClickHandler);
            // Both children receive the same wrapper instance, so re-pointing it changes the
            // target for both.
            this.heightAndWeight.setOption(optionDoItemClickComCalririxVicloth2UiHandlerItemOnClickHandler);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.gender.setOnClickListener(handlerDoGenderAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(handlerDobackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerDoKeepParamsAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerDoHeightAndWeightAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerDoBodyAndroidViewViewOnClickListener);
            // Passing null removes a listener that an earlier pass installed.
            this.mboundView5.setOnClickListener(handlerDoFaceCameraAndroidViewViewOnClickListener);
        }
        // Runs after this binding has set the children's variables, so each child applies the new
        // values in the same pass rather than on a later one.
        executeBindingsOn(dataItem);
        executeBindingsOn(heightAndWeight);
        executeBindingsOn(bodyData);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private BodyFtV2Handler value;
        public OnClickListenerImpl5 setValue(BodyFtV2Handler value) {
            this.value = value;
            // Returns null for a null handler, so the view gets no listener instead of one that
            // would call through null; the other listener classes follow the same rule.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null, which setValue ensures for any installed instance.
            this.value.doHeightAndWeight(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BodyFtV2Handler value;
        public OnClickListenerImpl setValue(BodyFtV2Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doGender(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private BodyFtV2Handler value;
        public OnClickListenerImpl3 setValue(BodyFtV2Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doKeepParams(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BodyFtV2Handler value;
        public OnClickListenerImpl1 setValue(BodyFtV2Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doback(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BodyFtV2Handler value;
        public OnClickListenerImpl2 setValue(BodyFtV2Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doBody(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private BodyFtV2Handler value;
        public OnClickListenerImpl4 setValue(BodyFtV2Handler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doFaceCamera(arg0); 
        }
    }
    /**
     * Forwards doItemClick to the current option. Because this instance is reused, a new option
     * takes effect through setValue without giving the children a new object.
     */
    public static class ItemOnClickHandlerImpl implements ItemOnClickHandler{
        private ItemOnClickHandler value;
        public ItemOnClickHandlerImpl setValue(ItemOnClickHandler value) {
            this.value = value;
            // Returns null for a null option, so the children get null rather than a forwarder to
            // nothing.
            return value == null ? null : this;
        }
        @Override
        public void doItemClick(android.view.View arg0) {
            this.value.doItemClick(arg0); 
        }
    }
// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bodyData
        flag 1 (0x2L): heightAndWeight
        flag 2 (0x4L): dataItem
        flag 3 (0x8L): handler
        flag 4 (0x10L): click
        flag 5 (0x20L): option
        flag 6 (0x40L): null
    flag mapping end*/
    @NonNull
    public static FragmentUnityBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnityBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent and builds this binding from
        // the result.
        return DataBindingUtil.<FragmentUnityBodyBinding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_unity_body, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUnityBodyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnityBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag before
        // constructing.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_unity_body, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUnityBodyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnityBodyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact tag from the layout; any other view, including an
        // untagged one, is rejected with a RuntimeException.
        if (!"layout/fragment_unity_body_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnityBodyBinding(bindingComponent, view);
    }
}
