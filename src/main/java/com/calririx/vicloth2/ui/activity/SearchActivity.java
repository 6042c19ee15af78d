/*
 * Searches garments by keyword and shows results in a two-column staggered grid, with stored
 * search history as tappable tags when there are no results. The keyboard's send or Enter action
 * reads the bound key field, skips empty or repeated queries, hides the keyboard, appends the
 * query to history and sends the request. A response replaces mSearchList and notifyDataChange
 * toggles the Search model's showHistory flag, which the layout is bound to; tapping a history tag
 * fills the key and searches directly. History is one semicolon-separated string in
 * BasicInfoPreference.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivitySearchBinding;
import com.calririx.vicloth2.domain.SearchAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.LogUtils;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.handler.SearchFtHandler;
import com.calririx.vicloth2.ui.model.Search;
import com.calririx.vicloth2.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

public class SearchActivity extends ViclothBaseActivity implements SearchFtHandler,ItemOnClickHandler  {
    private static final String VICLOTH = "vicloth";
    private static final String RENDER = "render";
    private Context mContext;
    private ActivitySearchBinding mBinding;
    /**
     * Last query sent from the keyboard; a repeat of it is ignored. Tag taps do not update it.
     */
    private String mLastSearchWords = "";
    private BasicInfoPreference mBasicInfoPrf;
    private InputMethodManager imm;
    private Search mSearchModel;

    private UserInfoPreferrence mUserInfoPrf;
    /**
     * Every request asks for this page, and nothing here changes it.
     */
    private String mPage = "1";  //初始页
    private static final int COLUMN = 2;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place, so the adapter keeps
     * the same reference.
     */
    private List<Object> mSearchList = new ArrayList<>();
    private MyRecyclerAdapter mAdapter;

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), SearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        mContext = this;
        mUserInfoPrf = UserInfoPreferrence.getInstance(mContext);
        mBasicInfoPrf = BasicInfoPreference.getInstance(mContext);
        imm = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
        init();
        initHistoryLayout();
    }

    private void init() {
        mSearchModel = new Search();
        // History starts visible with an empty key, before any results arrive.
        mSearchModel.showHistory.set(true);
        mSearchModel.key.set("");
        mBinding.setSearchHandler(this);
        mBinding.setSearch(mSearchModel);
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for IME actions, so it is checked before reading the key code; a
                // hardware Enter can fire for both key down and key up, and the repeat check below
                // drops the second.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String query = mSearchModel.key.get();
                    LogUtils.d(query);
                    // Returning false leaves the action to default handling; e.g. sending "coat"
                    // twice in a row requests it only once.
                    if (TextUtils.isEmpty(query) || mLastSearchWords.equals(query)) {
                        return false;
                    } else {
                        mLastSearchWords = query;
                    }
                    hideSoftKeybroad();
                    // History is saved before the request, so it is kept even if the search fails.
                    setSearchHistory(query);
                    getSearchData(query);
                    return true;
                }
                return false;
            }
        });
        mAdapter = new MyRecyclerAdapter(mContext, mSearchList, R.layout.item_vicloth_fresco);
        mBinding.recycler.setAdapter(mAdapter);
        // Two columns scrolling vertically, with a SpacesItemDecoration of 16 between items.
        mBinding.recycler.setLayoutManager(new StaggeredGridLayoutManager(COLUMN, StaggeredGridLayoutManager.VERTICAL));
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        mBinding.recycler.addItemDecoration(decoration);
    }

    private void getSearchData(final String tag) {
        RetrofitSingleton.getJsonInstance().search(tag, mPage).subscribe(new Consumer<List<SearchAPI>>() {
            @Override
            public void accept(List<SearchAPI> searchAPIs) {
                // Results replace the previous list rather than append to it.
                mSearchList.clear();
                mSearchList.addAll(searchAPIs);
                notifyDataChange();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable thr) {
                NetWorkErrorManager.managerEror(thr,mContext);
            }
        });
    }


    private void notifyDataChange() {
        // An empty result shows the history again, so a search that finds nothing falls back to
        // the tags.
        if (mSearchList.size() > 0) {
            mSearchModel.showHistory.set(false);
        } else {
            mSearchModel.showHistory.set(true);
        }

        mAdapter.notifyDataSetChanged();
    }


    private void hideSoftKeybroad() {
        imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), 0);
    }

    private void initHistoryLayout() {
        // Existing tags are cleared first so a rebuild does not duplicate them.
        mBinding.searchHistory.flowLayout.clearChilds();
        String[] tags = getSearchHistory();
        if (tags != null) {
            TextView textView;
            // One params object with 5 px margins on every side is shared by all tags.
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 5;
            lp.rightMargin = 5;
            lp.topMargin = 5;
            lp.bottomMargin = 5;
            for (int i = 0; i < tags.length; i++) {
                textView = new TextView(mBinding.searchHistory.flowLayout.getContext());
                textView.setText(tags[i]);
                textView.setTextColor(Color.GRAY);
                // The tag text is stored as the view tag, which searchHistoryTagListener reads
                // back.
                textView.setTag(tags[i]);
                textView.setOnClickListener(searchHistoryTagListener);
                mBinding.searchHistory.flowLayout.removeView(textView);
                textView.setBackgroundResource(R.drawable.search_tag_text_bg);
                mBinding.searchHistory.flowLayout.addView(textView,lp);
            }
        }
    }


    private String[] getSearchHistory() {
        String historys = mBasicInfoPrf.getSearchHistory();
        if (!TextUtils.isEmpty(historys)) {
            // Each entry is written with a trailing ";" and split drops trailing empty strings, so
            // e.g. "coat;hat;" gives ["coat","hat"].
            return historys.split(";");
        }
        return null;
    }

    private void setSearchHistory(String valStr) {
        // Appends to the stored string without checking for duplicates, so searching "coat",
        // "hat", "coat" stores "coat;hat;coat;".
        StringBuffer stringBuffer = new StringBuffer(mBasicInfoPrf.getSearchHistory());
        stringBuffer.append(valStr).append(";");
        mBasicInfoPrf.setSearchHistory(stringBuffer.toString());
    }


    private void clearSearchHistory() {
        // Stores null and rebuilds, and since getSearchHistory then returns null, no tags are
        // added.
        mBasicInfoPrf.setSearchHistory(null);
        initHistoryLayout();
    }

    @Override
    public void cancel(View v) {

    }

    @Override
    public void doItemClick(View v) {

    }
/*
   History search label
 */

    View.OnClickListener searchHistoryTagListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Sets the key so the field shows the tag, then searches without the keyboard path, so
            // empty and repeat filtering and history saving are skipped.
            mSearchModel.key.set((String) v.getTag());
            getSearchData((String) v.getTag());
        }
    };

    @Override
    public void doRubbish(View v) {
        clearSearchHistory();
    }

    class MyRecyclerAdapter extends BaseRecyclerViewAdapter{

        public MyRecyclerAdapter(Context context, List<Object> dataList, int layoutId) {
            super(context, dataList, layoutId);
        }

        // generated binding variable id for the item data
        @Override
        public int getDataVariable(Object data, int index) {
            return 3;
        }

        // generated binding variable id for the click handler
        @Override
        public int getHandlerBR() {
            return 6;
        }

        @Override
        public Object getHandler() {
            // Item layouts are bound to this activity as their handler.
            return SearchActivity.this;
        }
    }

}
