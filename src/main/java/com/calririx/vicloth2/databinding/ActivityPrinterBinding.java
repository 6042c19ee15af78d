/*
 * Binds the activity_printer layout to a PrinterAtHandler and a Slide. The constructor finds the
 * root FrameLayout, four buttons, a text view and the SlidingImageView in one pass. Each binding
 * pass then wires the four buttons to handler methods and shows the slide's observable string in
 * the text view. Setters and the observable callback only OR bits into mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views they select. Instances come from the static inflate and bind helpers, which
 * require the root view to carry the layout's tag.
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

public class ActivityPrinterBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The sliding view is looked up by id alone and lands at index 6 of the seven-slot array
        // the constructor builds; executeBindings never touches it, and its tag is left as it is.
        sViewsWithIds.put(R.id.sliding, 6);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final com.calririx.vicloth2.view.scale.SlidingImageView sliding;
    @Nullable
    private com.calririx.vicloth2.ui.handler.PrinterAtHandler mHandler;
    @Nullable
    private com.calririx.vicloth2.ui.model.Slide mSlide;
    /**
     * Listener objects are created on first need and reused on later passes; each one wraps the
     * current handler and forwards a click to one handler method.
     */
    private OnClickListenerImpl mHandlerDoBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerHairAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerMotionAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerPrinterAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 0x1 the slide's string field, 0x2 the handler, 0x4 the slide, 0x8 a
     * full refresh. Starting at -1 means every bit counts as pending until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public ActivityPrinterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable fields this binding may watch; slot 0, the slide's
        // string field, is the only one used.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the seven views by index, so no later lookup is
        // needed.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.sliding = (com.calririx.vicloth2.view.scale.SlidingImageView) bindings[6];
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x8 alone is enough because both masks tested in
            // executeBindings include it, 0xa = 0x8|0x2 and 0xd = 0x8|0x4|0x1.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 6 and 14 are accepted; any other id changes nothing and returns false so the
        // caller knows it was ignored.
        if (6 == variableId) {
            setHandler((com.calririx.vicloth2.ui.handler.PrinterAtHandler) variable);
        } else if (14 == variableId) {
            setSlide((com.calririx.vicloth2.ui.model.Slide) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.calririx.vicloth2.ui.handler.PrinterAtHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the change now, while the views update only in the
        // pass that requestRebind schedules.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.ui.handler.PrinterAtHandler getHandler() {
        return mHandler;
    }

    public void setSlide(@Nullable com.calririx.vicloth2.ui.model.Slide Slide) {
        this.mSlide = Slide;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read the slide's field and re-register the watch on
            // it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Nullable
    public com.calririx.vicloth2.ui.model.Slide getSlide() {
        return mSlide;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the slide's string field, registered in executeBindings; no other slot is
        // registered, so any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSlideSlide((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSlideSlide(android.databinding.ObservableField<java.lang.String> SlideSlide, int fieldId) {
        // Field id 0 sets bit 0x1, which reaches the text refresh through mask 0xd but not the
        // listener step; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.PrinterAtHandler handler = mHandler;
        com.calririx.vicloth2.ui.model.Slide slide = mSlide;
        android.databinding.ObservableField<java.lang.String> slideSlide = null;
        java.lang.String slideSlideGet = null;
        android.view.View.OnClickListener handlerDoBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerHairAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerMotionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handlerPrinterAndroidViewViewOnClickListener = null;

        // Mask 0xa covers the handler bit and the full refresh. A null handler leaves all four
        // listeners null, which strips click handling from the buttons.
        if ((dirtyFlags & 0xaL) != 0) {
            if (handler != null) {
                // read handler::doBack
                handlerDoBackAndroidViewViewOnClickListener = (((mHandlerDoBackAndroidViewViewOnClickListener == null) ? (mHandlerDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoBackAndroidViewViewOnClickListener).setValue(handler));
                // read handler::hair
                handlerHairAndroidViewViewOnClickListener = (((mHandlerHairAndroidViewViewOnClickListener == null) ? (mHandlerHairAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerHairAndroidViewViewOnClickListener).setValue(handler));
                // read handler::motion
                handlerMotionAndroidViewViewOnClickListener = (((mHandlerMotionAndroidViewViewOnClickListener == null) ? (mHandlerMotionAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerMotionAndroidViewViewOnClickListener).setValue(handler));
                // read handler::printer
                handlerPrinterAndroidViewViewOnClickListener = (((mHandlerPrinterAndroidViewViewOnClickListener == null) ? (mHandlerPrinterAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerPrinterAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        // Mask 0xd: a new slide, a change inside its string field or a full refresh all re-read
        // the text.
        if ((dirtyFlags & 0xdL) != 0) {
            if (slide != null) {
                // read slide.slide
                slideSlide = slide.slide;
            }
            // Runs even when the field is null, so a watch on a previous slide's field is dropped;
            // a non-null field reports later changes through onFieldChange slot 0.
            updateRegistration(0, slideSlide);
            if (slideSlide != null) {
                // read slide.slide.get()
                slideSlideGet = slideSlide.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null slide or field leaves slideSlideGet null, and that null is what the text view
            // receives.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, slideSlideGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setOnClickListener(handlerDoBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerHairAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerMotionAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(handlerPrinterAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPrinterBinding>inflate(inflater, R.layout.activity_printer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrinterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_printer, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPrinterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPrinterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_printer carries this tag; any other view fails with a
        // RuntimeException that names the tag it has.
        if (!"layout/activity_printer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPrinterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): slide.slide
        flag 1 (0x2L): handler
        flag 2 (0x4L): slide
        flag 3 (0x8L): null
    flag mapping end*/

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Handler to call on click; replaced on each pass that matches mask 0xa, so the cached
         * listener follows the latest handler.
         */
        private com.calririx.vicloth2.ui.handler.PrinterAtHandler value;

        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.PrinterAtHandler value) {
            this.value = value;
            // Returns null for a null handler so the caller installs no listener rather than one
            // that would call into null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.doBack(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.PrinterAtHandler value;

        public OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.PrinterAtHandler value) {
            this.value = value;
            // Same null rule as the other listeners: no handler, no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.hair(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.PrinterAtHandler value;

        public OnClickListenerImpl2 setValue(com.calririx.vicloth2.ui.handler.PrinterAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.motion(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.calririx.vicloth2.ui.handler.PrinterAtHandler value;

        public OnClickListenerImpl3 setValue(com.calririx.vicloth2.ui.handler.PrinterAtHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.printer(arg0);
        }
    }
}
