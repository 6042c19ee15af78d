/*
 * Connects the render screen's layout to a RenderAtHander, so that each of five buttons passes its
 * click to one handler method. The constructor pulls seven views out of the inflated tree and
 * calls invalidateAll, which sets bit 0x2 and schedules a rebind. setHander stores the handler,
 * sets bit 0x1 and schedules a rebind as well. executeBindings takes and clears the dirty bits
 * under the object's lock; when either bit is set, it attaches cached listener objects that hold
 * the current handler. The static inflate and bind methods check the root view's tag before they
 * build the binding.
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

import com.calririx.vicloth2.ui.handler.RenderAtHander;

public class ActivityRenderBinding extends ViewDataBinding {

    /**
     * Always null, since the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // view_pager has an id but no binding expression, so it is reached by id and lands in slot
        // 6 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calririx.vicloth2.R.id.view_pager, 6);
    }

    /**
     * The root LinearLayout is kept only so that its tag can be cleared; it is never exposed.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @NonNull
    public final android.widget.Button back;

    @NonNull
    public final android.widget.Button hair;

    @NonNull
    public final android.widget.Button printer;

    @NonNull
    public final android.widget.Button share;

    @NonNull
    public final android.widget.Button shopping;

    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * May be null; a rebind with a null handler removes the click listeners from all five buttons.
     */
    @Nullable
    private RenderAtHander mHander;
    /**
     * Each listener object is created on the first rebind that has a handler and is reused
     * afterwards; later rebinds only swap the handler it holds.
     */
    private ActivityRenderBinding.OnClickListenerImpl mHanderDoBackAndroidViewViewOnClickListener;
    private ActivityRenderBinding.OnClickListenerImpl1 mHanderDoHairClickAndroidViewViewOnClickListener;
    private ActivityRenderBinding.OnClickListenerImpl2 mHanderDo3DPrinterAndroidViewViewOnClickListener;
    private ActivityRenderBinding.OnClickListenerImpl3 mHanderDoShareAndroidViewViewOnClickListener;
    private ActivityRenderBinding.OnClickListenerImpl4 mHanderDoShoppingAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x2; bit 0x1
     * means the handler changed and bit 0x2 means a full refresh.
     */
    private long mDirtyFlags = -1L;

    public ActivityRenderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Seven slots: 0 to 5 come from views that carry binding tags, and 6 comes from the id
        // table in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find this view, which leaves the view's
        // tag free for other use.
        this.mboundView0.setTag(null);

        this.back = (android.widget.Button) bindings[1];
        this.back.setTag(null);

        this.hair = (android.widget.Button) bindings[2];
        this.hair.setTag(null);

        this.printer = (android.widget.Button) bindings[3];
        this.printer.setTag(null);

        this.share = (android.widget.Button) bindings[4];
        this.share.setTag(null);

        this.shopping = (android.widget.Button) bindings[5];
        this.shopping.setTag(null);

        // The pager was found by id rather than by tag, so there is no tag to clear.
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];

        // Stores this binding on the root view so that the root can later be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the value rather than OR-ing it, which drops any pending 0x1; nothing is
            // lost, because executeBindings handles both bits the same way through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one the setters take, so a pending change flagged from another
        // thread is seen here.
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
        // 5 is the variable id for the handler, the same id that setHander passes to
        // notifyPropertyChanged; any other id returns false so that the caller can tell the
        // variable was not taken.
        if (5 == variableId) {
            setHander((RenderAtHander) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHander(@Nullable RenderAtHander Hander) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // handler.
        this.mHander = Hander;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public RenderAtHander getHander() {
        return mHander;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered no observable fields (0 passed to super), so no change ever
        // marks this binding dirty by this route.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them inside one lock; a setter that runs during this pass
        // sets its bit again and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.RenderAtHander hander = mHander;
        android.view.View.OnClickListener handerDoBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handerDoHairClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handerDo3DPrinterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handerDoShareAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener handerDoShoppingAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either a handler change (0x1) or a full refresh (0x2); for example,
        // after the constructor the flags are 0x2, so the listeners are built.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no handler, all five listener locals stay null.
                if (hander != null) {
                    // read hander::doBack
                    handerDoBackAndroidViewViewOnClickListener = (((mHanderDoBackAndroidViewViewOnClickListener == null) ? (mHanderDoBackAndroidViewViewOnClickListener = new ActivityRenderBinding.OnClickListenerImpl()) : mHanderDoBackAndroidViewViewOnClickListener).setValue(hander));
                    // read hander::doHairClick
                    handerDoHairClickAndroidViewViewOnClickListener = (((mHanderDoHairClickAndroidViewViewOnClickListener == null) ? (mHanderDoHairClickAndroidViewViewOnClickListener = new ActivityRenderBinding.OnClickListenerImpl1()) : mHanderDoHairClickAndroidViewViewOnClickListener).setValue(hander));
                    // read hander::do3DPrinter
                    handerDo3DPrinterAndroidViewViewOnClickListener = (((mHanderDo3DPrinterAndroidViewViewOnClickListener == null) ? (mHanderDo3DPrinterAndroidViewViewOnClickListener = new ActivityRenderBinding.OnClickListenerImpl2()) : mHanderDo3DPrinterAndroidViewViewOnClickListener).setValue(hander));
                    // read hander::doShare
                    handerDoShareAndroidViewViewOnClickListener = (((mHanderDoShareAndroidViewViewOnClickListener == null) ? (mHanderDoShareAndroidViewViewOnClickListener = new ActivityRenderBinding.OnClickListenerImpl3()) : mHanderDoShareAndroidViewViewOnClickListener).setValue(hander));
                    // read hander::doShopping
                    handerDoShoppingAndroidViewViewOnClickListener = (((mHanderDoShoppingAndroidViewViewOnClickListener == null) ? (mHanderDoShoppingAndroidViewViewOnClickListener = new ActivityRenderBinding.OnClickListenerImpl4()) : mHanderDoShoppingAndroidViewViewOnClickListener).setValue(hander));
                }
        }
        // Uses the same mask as the block above, so the buttons receive exactly the listeners
        // computed there, and null detaches them.
        if ((dirtyFlags & 0x3L) != 0) {

                this.back.setOnClickListener(handerDoBackAndroidViewViewOnClickListener);
                this.hair.setOnClickListener(handerDoHairClickAndroidViewViewOnClickListener);
                this.printer.setOnClickListener(handerDo3DPrinterAndroidViewViewOnClickListener);
                this.share.setOnClickListener(handerDoShareAndroidViewViewOnClickListener);
                this.shopping.setOnClickListener(handerDoShoppingAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that this listener calls; it is replaced on every rebind that has a handler.
         */
        private com.calririx.vicloth2.ui.handler.RenderAtHander value;
        /**
         * Returns null for a null handler, so the caller installs no listener, while the cached
         * instance remains for later reuse.
         */
        public ActivityRenderBinding.OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.RenderAtHander value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the instance is handed to a button only when
            // setValue received a non-null handler.
            this.value.doBack(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, with clicks going to doHairClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.RenderAtHander value;
        public ActivityRenderBinding.OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.RenderAtHander value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doHairClick(arg0);
        }
    }
    /**
     * Same pattern, with clicks going to do3DPrinter.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.RenderAtHander value;
        public ActivityRenderBinding.OnClickListenerImpl2 setValue(com.calririx.vicloth2.ui.handler.RenderAtHander value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.do3DPrinter(arg0);
        }
    }
    /**
     * Same pattern, with clicks going to doShare.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.RenderAtHander value;
        public ActivityRenderBinding.OnClickListenerImpl3 setValue(com.calririx.vicloth2.ui.handler.RenderAtHander value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doShare(arg0);
        }
    }
    /**
     * Same pattern, with clicks going to doShopping.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.RenderAtHander value;
        public ActivityRenderBinding.OnClickListenerImpl4 setValue(com.calririx.vicloth2.ui.handler.RenderAtHander value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doShopping(arg0);
        }
    }
    @NonNull
    public static ActivityRenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_render under the optional parent and returns the
        // binding it creates for that layout.
        return DataBindingUtil.<ActivityRenderBinding>inflate(inflater, com.calririx.vicloth2.R.layout.activity_render, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.activity_render, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRenderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRenderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_render_0"; a view from any other layout, or
        // one without the tag, fails with a RuntimeException that shows the tag it found.
        if (!"layout/activity_render_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRenderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): hander
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
