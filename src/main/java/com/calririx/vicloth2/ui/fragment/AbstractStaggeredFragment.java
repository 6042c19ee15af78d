/*
 * Base fragment that inflates a layout holding a RecyclerView and shows it as a two-column grid.
 * onCreateView inflates the binding and then builds an anonymous BaseRecyclerViewAdapter whose
 * data-variable, handler and handler-BR hooks forward to abstract methods that subclasses
 * implement. The data list and holder layout come from overridable methods that default to null
 * and 0. A refresh listener forwards to doRefresh, and closeRefresh re-notifies the adapter.
 */
package com.calririx.vicloth2.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.databinding.FragmentAbstractStaggeredBinding;
import com.calririx.vicloth2.view.SpacesItemDecoration;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.List;

public abstract class AbstractStaggeredFragment extends RxFragment {

    private static final int COLUMN = 2;

    private FragmentAbstractStaggeredBinding mBind;

    private BaseRecyclerViewAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_abstract_staggered, container, false);
        // buildLayout reads mBind.recycler, so it must run after the inflate above.
        buildLayout();

        return mBind.getRoot();
    }

    private void buildLayout() {

        // getDataList and getHolderLayout are read only here, once per view creation, so a
        // subclass must have them ready by onCreateView.
        mAdapter = new BaseRecyclerViewAdapter(getContext(), getDataList(), getHolderLayout()) {

            @Override
            public int getDataVariable(Object o, int index) {
                return getHolderDataVariable(o, index);
            }

            @Override
            public int getHandlerBR() {
                return getHolderHandlerBR();
            }

            @Override
            public Object getHandler() {
                return getHolderHandler();
            }
        };

        SpacesItemDecoration decoration=new SpacesItemDecoration(10);
        mBind.recycler.addItemDecoration(decoration);
        // COLUMN fixes the grid at two items per row.
        mBind.recycler.setLayoutManager(new GridLayoutManager(getContext(), COLUMN));
        mBind.recycler.setAdapter(mAdapter);
    }

    public List<Object> getDataList() {
        return null;
    }

    public int getHolderLayout() {
        return 0;
    }

    abstract Object getHolderHandler();

    abstract int getHolderHandlerBR();

    abstract int getHolderDataVariable(Object data, int postion);

    /**
     * mAdapter is assigned only in buildLayout, so this may only be called after onCreateView has
     * run.
     */
    public void closeRefresh() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Package-visible so subclasses in this package can reach it; every swipe refresh goes
     * straight to doRefresh.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            doRefresh();
        }
    };

    abstract void doRefresh();


}
