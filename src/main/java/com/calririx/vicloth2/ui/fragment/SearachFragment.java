/*
 * Searches items by keyword and shows the results in a two-column staggered grid, falling back to
 * a tag list of past searches when there are no results. A search starts from the keyboard's send
 * or Enter action, or from tapping a history tag. getSearchData refills mSearchList, and
 * notifyDataChange then flips the Search model's showHistory flag. Tapping a result runs
 * doItemClick, which shows a WaitingDialog whose Runnable calls render; a successful render opens
 * MainActivity with the image URLs, gender and role id. History is kept in BasicInfoPreference as
 * one ';'-separated string.
 */
package com.calririx.vicloth2.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.databinding.FragmentSearachBinding;
import com.calririx.vicloth2.domain.ViclothAPI;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.LogUtils;
import com.calririx.vicloth2.ui.activity.MainActivity;
import com.calririx.vicloth2.ui.dialog.WaitingDialog;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.handler.SearchFtHandler;
import com.calririx.vicloth2.ui.model.Search;
import com.calririx.vicloth2.view.SpacesItemDecoration;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class SearachFragment extends RxFragment implements SearchFtHandler, ItemOnClickHandler {
    private FragmentSearachBinding mBinding;
    private Context mContext;
    private Search mSearchModel;
    WaitingDialog dialog;
    private InputMethodManager imm;

    private BasicInfoPreference mBasicInfoPrf;
    private MyRecyclerAdapter mAdapter;
    private static final String VICLOTH = "vicloth";
    private static final String RENDER = "render";

    private static final int COLUMN = 2;
    private UserInfoPreferrence mUserInfoPrf;
    /**
     * Page number sent with each search; nothing in this class reassigns it, so every request asks
     * for page "1".
     */
    private String mPage = "1";
    /**
     * Used to ignore a resubmit of the same query; cleared again when a search fails.
     */
    private String mLastSearchWords = "";//上次搜索的关键字
    private List<Object> mSearchList = new ArrayList<>();
    private String[] mViewUrls;
    private String selectGender;
    private String selectRoleId;

    /**
     * A message with what == 1 shows the current dialog on a later pass of the looper; doItemClick
     * assigns dialog before sending that message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dialog.show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserInfoPrf = UserInfoPreferrence.getInstance(getContext());
        mBasicInfoPrf = BasicInfoPreference.getInstance(getContext());
        imm = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtils.d("onCreateView");
        mSearchModel = new Search();
        mSearchModel.showHistory.set(true);
        mSearchModel.key.set("");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_searach, container, false);
        mBinding.setSearchHandler(this);
        mBinding.setSearch(mSearchModel);
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the IME send action or to an Enter key event; returning false for
                // anything else leaves the key to the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String query = mSearchModel.key.get();
                    LogUtils.d(query);
                    // Empty input and a repeat of the last query are ignored: sending "coat" twice
                    // in a row issues one request, while "coat", "dress", "coat" issues three and
                    // adds "coat" to history twice.
                    if (!TextUtils.isEmpty(query)
                            && !mLastSearchWords.equals(query)) {
                        /**
                         * 点击键盘上的搜索键，开始执行搜索
                         * */
                        mLastSearchWords = query;
                        hideSoftKeybroad();
                        setSearchHistory(query);
                        getSearchData(query);
                        return true;
                    }
                }
                return false;
            }
        });
        // mSearchList is handed over once here; later searches refill that same list object in
        // place rather than replacing it.
        mAdapter = new MyRecyclerAdapter(getContext(), mSearchList, R.layout.item_vicloth_fresco);
        mBinding.recycler.setAdapter(mAdapter);
        mBinding.recycler.setLayoutManager(new StaggeredGridLayoutManager(COLUMN, StaggeredGridLayoutManager.VERTICAL));
        SpacesItemDecoration decoration = new SpacesItemDecoration(16);
        mBinding.recycler.addItemDecoration(decoration);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tags are built only once the binding's view exists; a term added by a search appears as
        // a tag the next time this layout is rebuilt.
        initHistoryLayout();
    }

    /**
     * The subscription is bound to DESTROY_VIEW, so callbacks stop once the bound view is gone. On
     * error, mLastSearchWords is cleared so that submitting the same query again is not ignored.
     */
    private void getSearchData(String tag) {
        RetrofitSingleton.getJsonInstance()
                .search(tag, mPage)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(searchAPIs -> {
                            mSearchList.clear();
                            mSearchList.addAll(searchAPIs);
                            notifyDataChange();
                        },
                        t -> {
                            mLastSearchWords = "";
                            NetWorkErrorManager.managerEror(t, mContext);
                        }
                );
    }

    private void notifyDataChange() {
        // Any result hides the history panel; an empty result shows it again.
        if (mSearchList.size() > 0) {
            mSearchModel.showHistory.set(false);
        } else {
            mSearchModel.showHistory.set(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void initHistoryLayout() {
        // Removes the previous tags first, so a rebuild after clearing does not keep stale or
        // duplicated entries.
        mBinding.searchHistory.flowLayout.clearChilds();
        // 初始化搜索记录
        String[] tags = getSearchHistory();
        if (tags != null) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 5;
            lp.rightMargin = 5;
            lp.topMargin = 5;
            lp.bottomMargin = 5;
            for (int i = 0; i < tags.length; i++) {
                TextView textView = new TextView(mBinding.searchHistory.flowLayout.getContext());
                textView.setText(tags[i]);
                textView.setTextColor(Color.GRAY);
                // The tag carries the term so that the shared searchHistoryTagListener can read it
                // back on click.
                textView.setTag(tags[i]);
                textView.setOnClickListener(searchHistoryTagListener);
                mBinding.searchHistory.flowLayout.removeView(textView);
                textView.setBackgroundResource(R.drawable.search_tag_text_bg);
                mBinding.searchHistory.flowLayout.addView(textView, lp);
            }
        }
    }

    private String[] getSearchHistory() {
        String historys = mBasicInfoPrf.getSearchHistory();
        // Null means there is no history; split drops the trailing empty piece, so "coat;dress;"
        // gives ["coat", "dress"].
        return !TextUtils.isEmpty(historys) ? historys.split(";") : null;
    }

    private void setSearchHistory(String words) {
        // Appends the term plus a ';' terminator, turning "coat;" into "coat;dress;"; duplicates
        // are not filtered.
        StringBuffer historys = new StringBuffer(mBasicInfoPrf.getSearchHistory());
        historys.append(words).append(";");
        mBasicInfoPrf.setSearchHistory(historys.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeybroad();
    }

    private void hideSoftKeybroad() {
        // Uses the search field's window token; called after each keyboard search and on pause, so
        // the keyboard does not stay over the results or another screen.
        imm.hideSoftInputFromWindow(mBinding.etSearch.getWindowToken(), 0);
    }


    @Override
    public void doRubbish(View v) {
        LogUtils.d("doRubbish");
        clearSearchHistory();
    }

    @Override
    public void cancel(View v) {
        LogUtils.d("cancel");
        getActivity().onBackPressed();
    }

    private void clearSearchHistory() {
        // Stores null as the history; the rebuild right after reads the stored value again and
        // drops the old tags.
        mBasicInfoPrf.setSearchHistory(null);
        initHistoryLayout();
    }

    View.OnClickListener searchHistoryTagListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Puts the tag's term into the search box and searches it directly, without updating
            // mLastSearchWords or adding it to history again.
            mSearchModel.key.set((String) v.getTag());
            getSearchData((String) v.getTag());
        }
    };

    class MyRecyclerAdapter extends BaseRecyclerViewAdapter {


        public MyRecyclerAdapter(Context context, List<Object> dataList, @LayoutRes int layout) {
            super(context, dataList, layout);
        }

        // data binding variable id of the item
        @Override
        public int getDataVariable(Object o, int position) {
            return 3;
        }

        // data binding variable id of the handler
        @Override
        public int getHandlerBR() {
            return 6;
        }

        @Override
        public Object getHandler() {
            // Items bind this fragment as their handler object; it implements ItemOnClickHandler.
            return SearachFragment.this;
        }
    }

    @Override
    public void doItemClick(View v) {
        // The clicked view's tag holds the ViclothAPI item; items whose enable flag trims to "0"
        // are ignored.
        ViclothAPI tag = (ViclothAPI) v.getTag();
        if (!tag.getEnable().trim().equals("0")) {
            String roleId = tag.getRoleId();
            // Role id and gender are kept in fields so that render can put them into the
            // MainActivity intent.
            selectRoleId = tag.getRoleId();
            selectGender = tag.getGender();
            // The Runnable captures this item's role id and calls render with an empty hair id.
            dialog = new WaitingDialog(getContext(),
                    new Runnable() {
                        @Override
                        public void run() {
                            render(roleId, "");
                        }
                    },
                    R.string.render_wait_hint);
            //通过handler延后显示dialog
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    private void render(String roledId, String hairId) {

        // Requests a render for the stored user uuid and the chosen role. The dialog is dismissed
        // on every path. Only status "200" goes on: it copies the URL list into an array and
        // starts MainActivity with the url, gender and roleId extras; any other status shows a
        // request-error toast.
        RetrofitSingleton.getJsonInstance()
                .renderByPose(UserInfoPreferrence.getInstance(getContext()).getUuid(),
                        roledId, hairId)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(renderAPI -> {
                            dialog.dismiss();
                            if (renderAPI.getStatusCode().equals("200")) {
                                String[] urls = new String[renderAPI.getUrl().size()];
                                for (int i = 0; i < renderAPI.getUrl().size(); i++) {
                                    urls[i] = renderAPI.getUrl().get(i);
                                }
                                mViewUrls = urls;
                                Intent intent = MainActivity.newIntent();
                                intent.putExtra("url", mViewUrls);
                                intent.putExtra("gender", selectGender);
                                intent.putExtra("roleId", selectRoleId);
                                getContext().startActivity(intent);
                            } else {
                                Toast.makeText(mContext, R.string.request_error, Toast.LENGTH_SHORT).show();
                            }
                        },
                        t -> {
                            dialog.dismiss();
                            NetWorkErrorManager.managerEror(t, mContext);
                        }
                );
    }
}
