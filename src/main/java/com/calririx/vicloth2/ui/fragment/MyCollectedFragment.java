/*
 * Shows the logged-in user's collected items in a two-column grid filled from a network request.
 * onCreate builds the view model, with its show flag on, and an adapter over the shared mDatas
 * list. onCreateView binds the model and this fragment as handler and attaches that adapter.
 * onViewCreated then starts the fetch, whose result refills mDatas in place and clears the show
 * flag only when items arrived. The subscription is bound until the view is destroyed.
 */
package com.calririx.vicloth2.ui.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ScrollAbleFragment;
import com.calririx.vicloth2.databinding.FragmentMyCollectedBinding;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.ui.handler.Backable;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.model.MyCollected;
import com.calririx.vicloth2.view.SpacesItemDecoration;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class MyCollectedFragment extends ScrollAbleFragment implements ItemOnClickHandler, Backable {

    private static final int COLUMN = 2;

    FragmentMyCollectedBinding mBinding;

    private MyCollected model;

    private MyRecyclerAadpter mRecyclerAadpter;

    /**
     * The same list object is handed to the adapter in onCreate and later refilled in place by
     * getDatas, so it must not be reassigned.
     */
    private List<Object> mDatas = new ArrayList<Object>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new MyCollected();
        // The show flag starts true and is cleared only by getDatas after a non-empty result.
        model.show.set(true);

        // Built once per fragment instance, so a recreated view reattaches this same adapter and
        // list.
        mRecyclerAadpter = new MyRecyclerAadpter(getContext(), mDatas, R.layout.item_vicloth_fresco);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_collected, container, false);
        mBinding.setModel(model);
        mBinding.setHandler(this);

        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        mBinding.recycler.addItemDecoration(decoration);
        mBinding.recycler.setLayoutManager(new GridLayoutManager(getContext(), COLUMN));
        mBinding.recycler.setAdapter(mRecyclerAadpter);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation; a reply arriving after DESTROY_VIEW is dropped by the
        // lifecycle binding.
        getDatas();
    }

    private void getDatas() {

        // When not logged in, no request is made, so the list stays empty and show stays true.
        if (UserInfoPreferrence.getInstance(getContext()).getLoginInfo()) {
            RetrofitSingleton.getJsonInstance().myCollected(UserInfoPreferrence.getInstance(getContext()).getUuid(), "query")
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(viclothAPIs -> {

                        // Replaces rather than appends, so a repeated fetch does not duplicate
                        // items; an empty reply clears the list without notifying the adapter or
                        // changing show.
                        mDatas.clear();
                        mDatas.addAll(viclothAPIs);
                        if (mDatas.size() > 0) {
                            mRecyclerAadpter.notifyDataSetChanged();
                            model.show.set(false);
                        }

                    }, throwable -> NetWorkErrorManager.managerEror(throwable, getActivity()));
        }
    }

    class MyRecyclerAadpter extends BaseRecyclerViewAdapter {

        public MyRecyclerAadpter(Context context, List<Object> dataList, int layout) {
            super(context, dataList, layout);
        }

        // generated binding variable id for the item data
        @Override
        public int getDataVariable(Object o, int index) {
            return 3;
        }

        // generated binding variable id for the item handler
        @Override
        public int getHandlerBR() {
            return 6;
        }

        @Override
        public Object getHandler() {
            // Item layouts get the fragment itself as handler, so their clicks reach doItemClick.
            return MyCollectedFragment.this;
        }
    }

    @Override
    public View getScrollableView() {
        // Offers the grid as the scroll target only once items are loaded, and null before that.
        return mDatas.size() > 0 ? mBinding.recycler : null;
    }

    @Override
    public void doBack(View v) {
        // Pops the back stack of the manager holding this fragment, undoing the transaction that
        // showed it.
        getFragmentManager().popBackStack();
    }

    @Override
    public void doItemClick(View v) {
    }
}
