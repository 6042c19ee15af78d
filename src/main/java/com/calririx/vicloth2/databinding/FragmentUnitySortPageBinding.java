/*
 * Binds the fragment_unity_sort_page layout to a SortV2Ft handler so that its two buttons call the
 * handler's doMenu and doGender methods. The constructor maps the inflated views into an indexed
 * array, stores them in fields and calls invalidateAll, which schedules the first binding pass.
 * setHandler stores the handler, sets dirty bit 0x1 and requests a rebind. executeBindings takes
 * and clears mDirtyFlags under the lock, then points cached listener objects at the current
 * handler and attaches them. Instances come from inflate or bind, and bind rejects any view whose
 * tag does not match this layout.
 */
package com.calririx.vicloth2.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.handler.SortV2Ft;

public class FragmentUnitySortPageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only the views that have ids, mapped to binding slots 3 to 6. Slots 0 to 2 (the root
     * and both buttons) are not listed here, and the constructor clears their tags after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.cloth_recycler, 5);
        sViewsWithIds.put(R.id.sort_recycler, 6);
    }
    @NonNull
    public final RecyclerView clothRecycler;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    private final Button mboundView1;
    /**
     * Created on the first bind that has a handler, then re-pointed at each later handler instead
     * of being allocated again.
     */
    private OnClickListenerImpl mHandlerDoGenderAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerDoMenuAndroidViewViewOnClickListener;
    @NonNull
    private final Button mboundView2;
    @Nullable
    private SortV2Ft mHandler;
    @NonNull
    public final RecyclerView sortRecycler;
    @NonNull
    public final TextView title;
    /**
     * Starts as -1 (every bit set), so hasPendingBindings is already true before the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentUnitySortPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slots 0 to 6, which the private constructor reads back by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentUnitySortPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.clothRecycler = (RecyclerView) bindings[5];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.mainLayout = (LinearLayout) bindings[3];
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.sortRecycler = (RecyclerView) bindings[6];
        this.title = (TextView) bindings[4];
        setRootTag(root);
        // Without this pass the buttons would get no listener assignment until a handler is set;
        // with no handler it assigns null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so it overwrites the initial -1 and any pending 0x1.
                // 0x2 alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted, and every other id returns false. An object of the wrong
        // type passed under id 6 throws ClassCastException at the cast.
        if (6 == variableId) {
            setHandler((SortV2Ft) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable SortV2Ft Handler) {
        // Only the flag update below is synchronized. The field itself is written outside the
        // lock.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public SortV2Ft getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setHandler that runs during this
            // pass sets fresh bits and leads to another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener handlerDoGenderAndroidViewViewOnClickListener = null;
        SortV2Ft handler = mHandler;
        View.OnClickListener handlerDoMenuAndroidViewViewOnClickListener = null;

        // The mask 0x3 matches a handler change (0x1) or a full invalidation (0x2). Example:
        // setHandler on a new binding leaves 0x2|0x1 = 0x3. After the pass the flags are 0, and a
        // later setHandler gives 0x1, which still matches.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler both locals stay null, so the block below removes any
                // earlier click listeners.
                if (handler != null) {
                    // read handler::doGender
                    handlerDoGenderAndroidViewViewOnClickListener = (((mHandlerDoGenderAndroidViewViewOnClickListener == null) ? (mHandlerDoGenderAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoGenderAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::doMenu
                    handlerDoMenuAndroidViewViewOnClickListener = (((mHandlerDoMenuAndroidViewViewOnClickListener == null) ? (mHandlerDoMenuAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerDoMenuAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The first button is wired to doMenu and the second to doGender.
            this.mboundView1.setOnClickListener(handlerDoMenuAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(handlerDoGenderAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SortV2Ft value;
        /**
         * Returns null for a null value, so the caller's listener local ends up null instead of a
         * listener with no target.
         */
        public OnClickListenerImpl setValue(SortV2Ft value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is made. A view holds this listener only after setValue was given a
            // non-null handler.
            this.value.doGender(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SortV2Ft value;
        public OnClickListenerImpl1 setValue(SortV2Ft value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doMenu(arg0); 
        }
    }
    @NonNull
    public static FragmentUnitySortPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnitySortPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentUnitySortPageBinding>inflate(inflater, R.layout.fragment_unity_sort_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentUnitySortPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnitySortPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, so nothing is attached, and bind then checks
        // the root's tag.
        return bind(inflater.inflate(R.layout.fragment_unity_sort_page, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentUnitySortPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUnitySortPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is on the left, so a null tag also fails the test. A mismatch throws and
        // names the actual tag.
        if (!"layout/fragment_unity_sort_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUnitySortPageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
