/*
 * Shows the clothes that belong to one style in a two-column grid. onCreate reads the style id and
 * name from the launching intent. initView then builds the adapter over the shared mCloths list,
 * and getCloth requests the clothes. The request's result is copied into that same list, and the
 * adapter is told to redraw. The subscription is kept so that onDestroy can cancel it.
 */
package com.calririx.vicloth2.unity.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityUnityStyleBinding;
import com.calririx.vicloth2.ui.handler.Backable;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 风格搭配的服装列表
 */
public class UnityStyleActivity extends ViclothBaseActivity implements Backable {
    ActivityUnityStyleBinding mBinding;
    private List<Object> mCloths;

    private BaseRecyclerViewAdapter mClothAdapter;
    private String mStyleId;
    private String mStyleName;
    private Disposable mClothRequest;

    private Context mContext;
    /**
     * The intent carries no extras, so callers must add styleId and styleName before starting it;
     * otherwise getStringExtra returns null for both.
     */
    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), UnityStyleActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.
                setContentView(this, R.layout.activity_unity_style);
        mBinding.setHandler(this);
        // The list is created before initView because the adapter is given this exact instance.
        // getCloth later refills it in place instead of replacing it, so the adapter sees the new
        // items.
        mCloths = new ArrayList<>();
        mContext = this;
        //传过来的风格id
        mStyleId = getIntent().getStringExtra("styleId");
        mStyleName = getIntent().getStringExtra("styleName");
        initView();
        getCloth();
    }
    /**
     * Passed to every grid cell through the adapter's getHandler override below.
     */
    ItemOnClickHandler clothClickHander = v -> {
    };
    //风格服装列表
    private void initView() {
        mBinding.title.setText(mStyleName);
        mClothAdapter = new BaseRecyclerViewAdapter(mContext, mCloths, R.layout.item_unity_sort_cloth) {
            @Override
            public int getDataVariable(Object t, int position) {
                return 3;
            }

            @Override
            public int getHandlerBR() {
                return 6;
            }

            @Override
            public Object getHandler() {
                return clothClickHander;
            }
        };


        mBinding.recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        mBinding.recycler.setAdapter(mClothAdapter);
    }

    private void getCloth() {
        // Only a result whose code is 200 replaces the list contents. Any other code leaves the
        // previously shown items unchanged. Errors thrown by the request are passed to
        // NetWorkErrorManager together with the activity context.
        mClothRequest = RetrofitSingleton.getJsonInstance().loadStyleClothV2(mStyleId, "-1")
                .subscribe(resultv2 -> {
                    if (resultv2.getCode() == 200) {
                        mCloths.clear();
                        mCloths.addAll(resultv2.getData());
                        mClothAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    NetWorkErrorManager.managerEror(throwable, mContext);
                });
    }


    @Override
    protected void onDestroy() {
        // Disposing stops a late response from touching the adapter or context of an activity that
        // is being destroyed.
        mClothRequest.dispose();
        super.onDestroy();
    }

    @Override
    public void doBack(View view) {
        onBackPressed();
    }
}
