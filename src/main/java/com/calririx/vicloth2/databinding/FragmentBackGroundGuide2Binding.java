/*
 * Binds a layout whose root FrameLayout holds two buttons, sending clicks on the first button to a
 * Backable handler and clicks on the second to a Nextable handler. Callers get the binding from
 * inflate or bind, then supply handlers through setBack and setNext, or through setVariable. Each
 * setter stores its handler, raises a bit in mDirtyFlags and schedules a rebind. executeBindings
 * later copies and clears those bits under the object lock and rewires only the buttons whose bits
 * were raised, reusing one cached listener object per button.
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

public class FragmentBackGroundGuide2Binding extends ViewDataBinding {
    /**
     * Both lookup tables are null: there are no included layouts and no views found by id, so
     * mapBindings collects only the root and the two tagged buttons.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Read only in executeBindings, so a new handler reaches the button after the next rebind, not
     * at the moment it is set.
     */
    private com.calririx.vicloth2.ui.handler.Backable mBack;
    /**
     * Created on the first rebind that has a non-null Backable and reused afterwards; later
     * rebinds only swap the handler it calls.
     */
    private OnClickListenerImpl mBackDoBackAndroidViewViewOnClickListener;
    private com.calririx.vicloth2.ui.handler.Nextable mNext;
    private OnClickListenerImpl1 mNextDoNextAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentBackGroundGuide2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
         {
        super(bindingComponent, root, 0);
        // Fills three slots by binding tag: the root frame at 0 and the buttons at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.Button) bindings[1];
        // Binding tags are needed only for this lookup, so each one is cleared once its view is
        // held in a field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // This also clears the root's layout tag that bind has already checked; setRootTag then
        // records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4, so the first pass wires both buttons from
        // whatever handlers are set by then.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks used in executeBindings (0x5 and 0x6), so the
                // next pass rewires both buttons.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 goes to setBack and id 8 goes to setNext, each through an unchecked cast, so a value of
     * the wrong type throws ClassCastException. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setBack((com.calririx.vicloth2.ui.handler.Backable) variable);
            }
            else if (8 == variableId) {
                setNext((com.calririx.vicloth2.ui.handler.Nextable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the handler, raises bit 0x1 under the lock, notifies observers of property 1, then
     * schedules a rebind.
     */
    public void setBack(@Nullable com.calririx.vicloth2.ui.handler.Backable Back) {
        this.mBack = Back;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.calririx.vicloth2.ui.handler.Backable getBack() {
        return mBack;
    }
    /**
     * Follows the same steps as setBack, using bit 0x2 and property id 8.
     */
    public void setNext(@Nullable com.calririx.vicloth2.ui.handler.Nextable Next) {
        this.mNext = Next;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public com.calririx.vicloth2.ui.handler.Nextable getNext() {
        return mNext;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter that runs during this
        // pass raises its bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calririx.vicloth2.ui.handler.Backable back = mBack;
        com.calririx.vicloth2.ui.handler.Nextable next = mNext;
        android.view.View.OnClickListener backDoBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener nextDoNextAndroidViewViewOnClickListener = null;

        // Worked case: after only setBack the flags are 0x1. 0x1 & 0x5 is nonzero, so this block
        // runs, while 0x1 & 0x6 is zero, so the second button is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null handler leaves the local listener null, and the matching
                // setOnClickListener call below then removes that button's listener.
                if (back != null) {
                    // read back::doBack
                    if (mBackDoBackAndroidViewViewOnClickListener == null) {
                        mBackDoBackAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    backDoBackAndroidViewViewOnClickListener = mBackDoBackAndroidViewViewOnClickListener.setValue(back);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (next != null) {
                    // read next::doNext
                    if (mNextDoNextAndroidViewViewOnClickListener == null) {
                        mNextDoNextAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    nextDoNextAndroidViewViewOnClickListener = mNextDoNextAndroidViewViewOnClickListener.setValue(next);
            }
        }
        // Listeners are attached only after both have been computed, and with the same masks, so
        // each button is touched only when its own handler changed or the whole binding was
        // invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(backDoBackAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(nextDoNextAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click on the first button to doBack on the stored handler, passing the clicked
     * view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.Backable value;
        public OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.Backable value) {
            this.value = value;
            // Returning null for a null handler lets the caller attach no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doBack(arg0); 
        }
    }
    /**
     * Works the same way as OnClickListenerImpl, but for the second button, calling doNext.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.Nextable value;
        public OnClickListenerImpl1 setValue(com.calririx.vicloth2.ui.handler.Nextable value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doNext(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): back
        flag 1 (0x2L): next
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static FragmentBackGroundGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBackGroundGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and builds this binding for it.
        return DataBindingUtil.<FragmentBackGroundGuide2Binding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_back_ground_guide2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentBackGroundGuide2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBackGroundGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_back_ground_guide2, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentBackGroundGuide2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentBackGroundGuide2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. A view from any other layout, or a root
        // whose tag an earlier binding already cleared, throws.
        if (!"layout/fragment_back_ground_guide2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBackGroundGuide2Binding(bindingComponent, view);
    }
}
