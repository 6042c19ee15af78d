/*
 * Connects the activity_detect_guide layout to a DetectGuideAtHndler handler. The layout is a root
 * LinearLayout with an ImageView and two Buttons. The ImageView and the first Button swap
 * visibility with the play ObservableBoolean read from the handler class, and both Buttons forward
 * clicks to the handler. setHandler and the observed play field each set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under a lock and updates only
 * the views they touch. The static bind and inflate methods build instances, and the constructor
 * schedules a first full rebind.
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
import com.calririx.vicloth2.ui.handler.DetectGuideAtHndler;

public class ActivityDetectGuideBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views that are looked
        // up by id instead of by binding index.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // variables
    @Nullable
    private DetectGuideAtHndler mHandler;
    // OnClickListener
    private OnClickListenerImpl mHandlerDoNextAndroidViewViewOnClickListener;
    /**
     * Together with the field above, holds one listener object per handler method. Each is created
     * on the first bind and reused afterwards, so a rebind only swaps the handler stored inside
     * it.
     */
    private OnClickListenerImpl1 mHandlerDoPlayAndroidViewViewOnClickListener;

    /**
     * The slot count 1 passed to super reserves one observable registration, which executeBindings
     * uses for play.
     */
    public ActivityDetectGuideBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings collects the 4 tagged views by index 0..3. The setTag(null) calls clear the
        // binding tags the layout put on them, and setRootTag links root to this binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = ((android.widget.LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((android.widget.ImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((android.widget.Button) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((android.widget.Button) bindings[3]);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with 0x4 and requests
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It lies inside both the 0x7 and 0x6 masks tested in
                // executeBindings, so every view and listener is refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change that executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is handled. The cast throws ClassCastException for a non-null object
        // of another type, and any other id returns false to report that nothing was set.
        if (6 == variableId) {
            setHandler((DetectGuideAtHndler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable DetectGuideAtHndler Handler) {
        this.mHandler = Handler;
        // 0x2 marks the handler as changed. The handler itself is not observed; only its play
        // field is registered, during executeBindings.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public DetectGuideAtHndler getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration here, holding the play ObservableBoolean.
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerPlay((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerPlay(android.databinding.ObservableBoolean HandlerPlay, int fieldId) {
        // Only fieldId 0 marks play dirty (0x1) and returns true to ask for a rebind; any other id
        // is ignored.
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
        // Reading and zeroing the flags under one lock means a change made while this pass runs
        // sets its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener handlerDoNextAndroidViewViewOnClickListener = null;
        com.calririx.vicloth2.ui.handler.DetectGuideAtHndler handler = mHandler;
        android.databinding.ObservableBoolean handlerPlay = null;
        boolean handlerPlayGet = false;
        int handlerPlayViewVISIBLEViewGONE = 0;
        int handlerPlayViewGONEViewVISIBLE = 0;
        android.view.View.OnClickListener handlerDoPlayAndroidViewViewOnClickListener = null;

        // 0x7 covers play (0x1), handler (0x2) and full rebind (0x4). With none of them set,
        // nothing is read or written.
        if ((dirtyFlags & 0x7L) != 0) {


                // Listeners are rebuilt only when the handler changed or on a full rebind; a play
                // change alone (0x1) leaves them untouched.
                if ((dirtyFlags & 0x6L) != 0) {

                        // With a null handler both listener locals stay null, so the Buttons lose
                        // their click listeners below.
                        if (handler != null) {
                            // read handler::doNext
                            handlerDoNextAndroidViewViewOnClickListener = (((mHandlerDoNextAndroidViewViewOnClickListener == null) ? (mHandlerDoNextAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoNextAndroidViewViewOnClickListener).setValue(handler));
                            // read handler::doPlay
                            handlerDoPlayAndroidViewViewOnClickListener = (((mHandlerDoPlayAndroidViewViewOnClickListener == null) ? (mHandlerDoPlayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerDoPlayAndroidViewViewOnClickListener).setValue(handler));
                        }
                }

                // play is read through the class, so it is the same object whichever handler is
                // set. When the handler is null, handlerPlay stays null.
                if (handler != null) {
                    // read handler.play
                    handlerPlay = com.calririx.vicloth2.ui.handler.DetectGuideAtHndler.play;
                }
                // Registering slot 0 with null drops any earlier registration. With a non-null
                // value, later changes to play reach onChangeHandlerPlay.
                updateRegistration(0, handlerPlay);


                // A null play leaves handlerPlayGet false, which hides the ImageView and shows the
                // first Button.
                if (handlerPlay != null) {
                    // read handler.play.get()
                    handlerPlayGet = handlerPlay.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(handlerPlayGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read handler.play.get() ? View.VISIBLE : View.GONE
                handlerPlayViewVISIBLEViewGONE = ((handlerPlayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read handler.play.get() ? View.GONE : View.VISIBLE
                handlerPlayViewGONEViewVISIBLE = ((handlerPlayGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: play true gives the ImageView VISIBLE and mboundView2 GONE; play false
            // gives the reverse. Exactly one of the two is shown.
            this.mboundView1.setVisibility(handlerPlayViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(handlerPlayViewGONEViewVISIBLE);
        }
        // mboundView2 calls doPlay and mboundView3 calls doNext; a null listener clears the click
        // handling.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView2.setOnClickListener(handlerDoPlayAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(handlerDoNextAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static ActivityDetectGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component. The forms
        // with a parent delegate to DataBindingUtil.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetectGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityDetectGuideBinding>inflate(inflater, R.layout.activity_detect_guide, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDetectGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetectGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_detect_guide, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDetectGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDetectGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_detect_guide_0". A view from another layout
        // fails here with a RuntimeException that names its tag.
        if (!"layout/activity_detect_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetectGuideBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DetectGuideAtHndler value;
        /**
         * Returns null rather than this for a null handler, so executeBindings installs no
         * listener. The one object is reused and only its handler reference changes.
         */
        public OnClickListenerImpl setValue(DetectGuideAtHndler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to doNext on the handler last given to setValue.
            this.value.doNext(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private DetectGuideAtHndler value;
        public OnClickListenerImpl1 setValue(DetectGuideAtHndler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to doPlay on the stored handler.
            this.value.doPlay(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.play
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
        flag 3 (0x8L): handler.play.get() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): handler.play.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): handler.play.get() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): handler.play.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
