/*
 * Binds the fragment_searach layout to a Search model and a SearchFtHandler, and hosts
 * search_history_layout as a nested binding. The EditText is two-way: executeBindings writes
 * search.key into it, and the text watcher installed on a full bind writes each edit back into
 * search.key through etSearchTextAttrChanged. The handler drives the cancel click and, together
 * with the model, is passed down to the nested history binding, whose pending work is flushed at
 * the end of every executeBindings. Setters and field callbacks only OR bits into mDirtyFlags
 * under the object's lock and request a rebind.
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

import com.calririx.vicloth2.ui.handler.SearchFtHandler;
import com.calririx.vicloth2.ui.model.Search;

public class FragmentSearachBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Layout slot 3, the history container, includes search_history_layout, and its binding
        // goes into slot 4 of the 6-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3, new String[] {"search_history_layout"},
            new int[] {4}, new int[] {com.calririx.vicloth2.R.layout.search_history_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView has an id but no binding expression, so it is found through this
        // id-to-slot map and placed in slot 5.
        sViewsWithIds.put(com.calririx.vicloth2.R.id.recycler, 5);
    }

    @NonNull
    public final android.widget.EditText etSearch;

    @NonNull
    private final android.widget.LinearLayout searchLayout;

    @NonNull
    private final android.widget.TextView cancelView;

    @NonNull
    private final android.widget.LinearLayout historyContainer;

    @NonNull
    public final android.support.v7.widget.RecyclerView recycler;

    @Nullable
    public final com.calririx.vicloth2.databinding.SearchHistoryLayoutBinding searchHistory;

    @Nullable
    private SearchFtHandler mSearchHandler;

    private FragmentSearachBinding.OnClickListenerImpl mCancelListener;

    @Nullable
    private Search mSearch;

    /**
     * Reverse half of the two-way text binding. It reads the EditText's text as a String and
     * stores it into search.key, and drops the edit when search or its key field is null.
     */
    private InverseBindingListener etSearchTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of search.key
            //         is search.key.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etSearch);
            // search != null
            boolean searchJavaLangObjectNull = false;
            // search.key
            android.databinding.ObservableField<java.lang.String> searchKey = null;
            // search.key != null
            boolean searchKeyJavaLangObjectNull = false;
            // search
            com.calririx.vicloth2.ui.model.Search search = mSearch;



            searchJavaLangObjectNull = (search) != (null);
            if (searchJavaLangObjectNull) {


                searchKey = search.key;

                searchKeyJavaLangObjectNull = (searchKey) != (null);
                if (searchKeyJavaLangObjectNull) {




                    // Once slot 1 is registered on this field, setting it fires onChangeSearchKey,
                    // which marks 0x2 and schedules a rebind that writes the text back into the
                    // EditText.
                    searchKey.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bits: 0x1 marks a change in the nested history binding, 0x2 a change to search.key, 0x4 a
     * new handler, 0x8 a new search and 0x10 everything. It holds -1 until the constructor's
     * invalidateAll sets 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearachBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 observable slots: 0 is the nested history binding and 1 is search.key.
        super(bindingComponent, root, 2);

        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.etSearch = (android.widget.EditText) bindings[1];
        this.etSearch.setTag(null);

        this.searchLayout = (android.widget.LinearLayout) bindings[0];
        this.searchLayout.setTag(null);

        this.cancelView = (android.widget.TextView) bindings[2];
        this.cancelView.setTag(null);

        this.historyContainer = (android.widget.LinearLayout) bindings[3];
        this.historyContainer.setTag(null);

        this.recycler = (android.support.v7.widget.RecyclerView) bindings[5];

        this.searchHistory = (com.calririx.vicloth2.databinding.SearchHistoryLayoutBinding) bindings[4];
        // Makes searchHistory a child of this binding.
        setContainedBinding(this.searchHistory);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Full invalidation also covers the nested binding, whose bindings run at the end of
        // executeBindings.
        searchHistory.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too.
        if (searchHistory.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 sets the handler and 11 the search; any other id returns false.
        if (12 == variableId) {
            setSearchHandler((SearchFtHandler) variable);
        } else if (11 == variableId) {
            setSearch((Search) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchHandler(@Nullable SearchFtHandler SearchHandler) {
        this.mSearchHandler = SearchHandler;
        synchronized(this) {
            // 0x4 appears only in the 0x14 masks, which rebuild the cancel listener and pass the
            // handler to the nested binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public SearchFtHandler getSearchHandler() {
        return mSearchHandler;
    }

    public void setSearch(@Nullable Search Search) {
        this.mSearch = Search;
        synchronized(this) {
            // 0x8 appears in the 0x1a and 0x18 masks. These re-read and re-register search.key,
            // update the EditText and pass the search down to the nested binding.
            mDirtyFlags |= 0x8L;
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
        // Slot 0 reports changes from the nested binding and slot 1 from the search.key field;
        // other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchHistory((com.calririx.vicloth2.databinding.SearchHistoryLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSearchKey((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchHistory(com.calririx.vicloth2.databinding.SearchHistoryLayoutBinding SearchHistory, int fieldId) {
        // Only fieldId 0 marks 0x1; a change reported under any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchKey(android.databinding.ObservableField<java.lang.String> SearchKey, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> searchKey = null;
        com.calririx.vicloth2.ui.handler.SearchFtHandler searchHandler = mSearchHandler;
        com.calririx.vicloth2.ui.model.Search search = mSearch;
        java.lang.String searchKeyGet = null;
        android.view.View.OnClickListener searchHandlerCancelAndroidViewViewOnClickListener = null;

        // Example: after setSearchHandler, 0x4 & 0x14 is non-zero, so the cancel listener is
        // rebuilt around the new handler, reusing one OnClickListenerImpl.
        if ((dirtyFlags & 0x14L) != 0) {

                if (searchHandler != null) {
                    // read searchHandler::cancel
                    searchHandlerCancelAndroidViewViewOnClickListener = (((mCancelListener == null) ? (mCancelListener = new FragmentSearachBinding.OnClickListenerImpl()) : mCancelListener).setValue(searchHandler));
                }
        }
        // 0x1a covers key changes, a new search and full invalidation. A null search or key
        // unregisters slot 1 and leaves the text null.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (search != null) {
                    // read search.key
                    searchKey = search.key;
                }
                updateRegistration(1, searchKey);


                if (searchKey != null) {
                    // read search.key.get()
                    searchKeyGet = searchKey.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.etSearch, searchKeyGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The text watcher is installed only on a full bind (0x10); key or search changes keep
            // the existing one.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSearch, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSearchTextAttrChanged);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                this.cancelView.setOnClickListener(searchHandlerCancelAndroidViewViewOnClickListener);
                // The handler is forwarded to the nested history layout together with the cancel
                // listener.
                this.searchHistory.setHandler(searchHandler);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // A new search object is handed to the nested binding; a key change alone (0x2)
                // does not send it again.
                this.searchHistory.setSearch(search);
        }
        // Runs the nested binding's pending updates after its variables were set above.
        executeBindingsOn(searchHistory);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.calririx.vicloth2.ui.handler.SearchFtHandler value;
        public FragmentSearachBinding.OnClickListenerImpl setValue(com.calririx.vicloth2.ui.handler.SearchFtHandler value) {
            this.value = value;
            // Returns null for a null handler, so cancelView loses its listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the handler's cancel method.
            this.value.cancel(arg0); 
        }
    }
    @NonNull
    public static FragmentSearachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_searach and builds this binding, attaching it to root
        // when attachToRoot is true.
        return DataBindingUtil.<FragmentSearachBinding>inflate(inflater, com.calririx.vicloth2.R.layout.fragment_searach, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearachBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearachBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag through bind.
        return bind(inflater.inflate(com.calririx.vicloth2.R.layout.fragment_searach, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSearachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearachBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as the fragment_searach layout is accepted; anything else throws
        // before any view is cast.
        if (!"layout/fragment_searach_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearachBinding(bindingComponent, view);
    }
}
