/*
 * Binds the search history layout to two variables, a SearchFtHandler and a Search. Setting either
 * variable sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock, then updates only the views they affect. The handler drives
 * the rubbish button's click listener through one reusable OnClickListenerImpl. The Search's
 * showHistory observable boolean decides whether the root layout is VISIBLE or GONE. That field is
 * watched in local slot 0, so a change to its value marks bit 0x1 and rebinds without the Search
 * being set again.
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

import com.calririx.vicloth2.ui.handler.SearchFtHandler;
import com.calririx.vicloth2.ui.model.Search;

public class SearchHistoryLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only flow_layout needs an id lookup, and it lands at index 2 of the bindings array; the
        // root layout and the button, at indices 0 and 1, are found by mapBindings without an
        // entry here.
        sViewsWithIds.put(com.calririx.vicloth2.R.id.flow_layout, 2);
    }

    @NonNull
    private final android.widget.LinearLayout historyLayout;

    @NonNull
    public final android.widget.Button rubbish;

    @NonNull
    public final com.calririx.vicloth2.view.FlowLayout flowLayout;

    @Nullable
    private SearchFtHandler mHandler;

    private SearchHistoryLayoutBinding.OnClickListenerImpl mHandlerDoRubbishAndroidViewViewOnClickListener;

    @Nullable
    private Search mSearch;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8, the
     * bit meaning everything must be bound.
     */
    private long mDirtyFlags = -1L;

    public SearchHistoryLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observable slots; only slot 0, used for
        // search.showHistory, exists.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.historyLayout = (android.widget.LinearLayout) bindings[0];
        this.historyLayout.setTag(null);

        this.rubbish = (android.widget.Button) bindings[1];
        this.rubbish.setTag(null);

        this.flowLayout = (com.calririx.vicloth2.view.FlowLayout) bindings[2];

        setRootTag(root);
        // Forces a first full binding: bit 0x8 falls inside both masks tested in executeBindings,
        // 0xa and 0xd, so both the listener and the visibility are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // 6 and 11 are the same ids that setHandler and setSearch pass to notifyPropertyChanged.
        // An unknown id changes nothing and returns false, so the caller can tell this layout has
        // no such variable.
        if (6 == variableId) {
            setHandler((SearchFtHandler) variable);
        } else if (11 == variableId) {
            setSearch((Search) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable SearchFtHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 re-runs only the click-listener part of executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Nullable
    public SearchFtHandler getHandler() {
        return mHandler;
    }

    public void setSearch(@Nullable Search Search) {
        this.mSearch = Search;
        synchronized(this) {
            // Bit 0x4 re-reads search.showHistory, re-registers it in slot 0 and recomputes the
            // visibility, but leaves the click listener alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public Search getSearch() {
        return mSearch;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchShowHistory((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchShowHistory(android.databinding.ObservableField<java.lang.Boolean> SearchShowHistory, int fieldId) {
        // ObservableField reports its value change with field id 0; any other id returns false and
        // triggers no rebind. Bit 0x1 shares mask 0xd with the search bit, so a value change alone
        // recomputes the visibility.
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
        // The flags are copied and cleared under the same lock the setters use. A change arriving
        // during this pass therefore sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> searchShowHistory = null;
        com.calririx.vicloth2.ui.handler.SearchFtHandler handler = mHandler;
        com.calririx.vicloth2.ui.model.Search search = mSearch;
        java.lang.Boolean searchShowHistoryGet = null;
        boolean androidDatabindingDynamicUtilSafeUnboxSearchShowHistoryGet = false;
        int searchShowHistoryViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener handlerDoRubbishAndroidViewViewOnClickListener = null;

        // 0xa means the handler changed (0x2) or everything was invalidated (0x8). When handler is
        // null the block below is skipped and the local listener stays null, which clears the
        // button's listener further down.
        if ((dirtyFlags & 0xaL) != 0) {

                if (handler != null) {
                    // read handler::doRubbish
                    handlerDoRubbishAndroidViewViewOnClickListener = (((mHandlerDoRubbishAndroidViewViewOnClickListener == null) ? (mHandlerDoRubbishAndroidViewViewOnClickListener = new SearchHistoryLayoutBinding.OnClickListenerImpl()) : mHandlerDoRubbishAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        // 0xd means showHistory changed (0x1), search changed (0x4) or everything was invalidated
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                if (search != null) {
                    // read search.showHistory
                    searchShowHistory = search.showHistory;
                }
                // Runs even when searchShowHistory is null. It moves slot 0 to the current field,
                // so a Search replaced through setSearch stops triggering rebinds through its old
                // field, and null leaves the slot watching nothing.
                updateRegistration(0, searchShowHistory);


                // A null search, null field or null value all end as false through safeUnbox,
                // giving GONE; only a stored TRUE gives VISIBLE.
                if (searchShowHistory != null) {
                    // read search.showHistory.get()
                    searchShowHistoryGet = searchShowHistory.get();
                }


                // read safeUnbox(search.showHistory.get())
                androidDatabindingDynamicUtilSafeUnboxSearchShowHistoryGet = safeUnbox(searchShowHistoryGet);
            if((dirtyFlags & 0xdL) != 0) {
                if(androidDatabindingDynamicUtilSafeUnboxSearchShowHistoryGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(search.showHistory.get()) ? View.VISIBLE : View.GONE
                searchShowHistoryViewVISIBLEViewGONE = ((androidDatabindingDynamicUtilSafeUnboxSearchShowHistoryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // Visibility is set on the root LinearLayout, so GONE also hides the rubbish
                // button and the flow layout.
                this.historyLayout.setVisibility(searchShowHistoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                this.rubbish.setOnClickListener(handlerDoRubbishAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.SearchFtHandler value;
        public SearchHistoryLayoutBinding.OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.SearchFtHandler value) {
            this.value = value;
            // Returning null for a null handler lets the result go straight to setOnClickListener
            // and clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doRubbish(arg0);
        }
    }
    @NonNull
    public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SearchHistoryLayoutBinding>inflate(inflater, com.calririx.vicloth2.R.layout.search_history_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.search_history_layout, null, false), bindingComponent);
    }
    @NonNull
    public static SearchHistoryLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHistoryLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged as search_history_layout is accepted. Any other view, including
        // an untagged one, fails with a RuntimeException that shows the tag it found.
        if (!"layout/search_history_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchHistoryLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): search.showHistory
        flag 1 (0x2L): handler
        flag 2 (0x4L): search
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(search.showHistory.get()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(search.showHistory.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
