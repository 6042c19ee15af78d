/*
 * Shows a four-column grid of hair styles fetched from the server for the given gender and its
 * first colour entry. It also reports the chosen style id back through IHairChooseCallback.
 * onCreate fills the colour arrays first, then builds the view and adapter, then requests data,
 * because the request needs both. The shared field mHairId is both the initial selection and the
 * result. Tapping a style or the cancel button dismisses the dialog and passes mHairId to the
 * callback.
 */
package com.calririx.vicloth2.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.domain.HairAPI;
import com.calririx.vicloth2.support.utils.LogUtils;
import com.calririx.vicloth2.ui.dialog.callback.IHairChooseCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HairChooseDialog extends Dialog {

    private ImageView mCancel;

    private RecyclerView mPageRecyclerView;
    private MyHairAdapter mAdapter;

    private int mColor;
    private List<HairAPI> mPageDataList;
    private List<Integer> mColorDataList;
    private String[] mColorTexts;
    private String[] mColorTextsEN;

    private Context mContext;
    /**
     * Holds only the part of a style id before the first "-", for example "h12" for "h12-3", and
     * is compared in that form.
     */
    private String mHairId;
    private IHairChooseCallback mCallback;
    /**
     * Points at the check overlay currently shown, so that a new selection can hide it.
     */
    private ImageView lastHair;
    private String mGender;

    public HairChooseDialog(Context context, String gender, IHairChooseCallback callback, String hairId) {
        super(context, R.style.vicltoh_common_dialog);
        mContext = context;
        mGender = gender;
        mCallback = callback;
        mHairId = hairId;
    }


    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.vicloth_pie_hair_dailog_cancel:
                    closeDialog();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Cancel also goes through here, so the callback always receives an id, which is still the
     * initial one when nothing was tapped.
     */
    private void closeDialog() {
        if (mCallback != null) {
            mCallback.OnHairSelect(mHairId);
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        initData();
        setCustomDialog();
        getNetWorkData();

    }

    private void getNetWorkData() {

        // The colour is the English name at mColor, which initData sets to 0. The response
        // replaces the whole list before the grid is redrawn; request errors go to
        // NetWorkErrorManager.
        RetrofitSingleton.getJsonInstance()
                .hairAPI(mGender, mColorTextsEN[mColor])
                .subscribe(new Consumer<List<HairAPI>>() {
                    @Override
                    public void accept(List<HairAPI> hairAPIs) throws Exception {
                        mPageDataList.clear();
                        mPageDataList.addAll(hairAPIs);
                        mAdapter.notifyDataSetChanged();
                    }
                }, throwable -> NetWorkErrorManager.managerEror(throwable, mContext));

    }

    private void initData() {

        //区分男女
        if (mGender.equals("male")) {
            mColorTexts = mContext.getResources().getStringArray(R.array.vicloth_hair_male_colors);
            mColorTextsEN = mContext.getResources().getStringArray(R.array.vicloth_hair_male_colors_en);
        } else {
            mColorTexts = mContext.getResources().getStringArray(R.array.vicloth_hair_female_colors);
            mColorTextsEN = mContext.getResources().getStringArray(R.array.vicloth_hair_female_colors_en);
        }

        mColor = 0;

        mPageDataList = new ArrayList<>();

        mColorDataList = new ArrayList<>();


        //初始化 色系图片
        mColorDataList.add(R.mipmap.ic_hair_black);
        mColorDataList.add(R.mipmap.ic_hair_yellow);
        mColorDataList.add(R.mipmap.ic_hair_pink);
        mColorDataList.add(R.mipmap.ic_hair_silver_gray);
    }


    private void setCustomDialog() {

        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dailog_pie_hair, null);
        super.setContentView(mView);

        mCancel = (ImageView) mView.findViewById(R.id.vicloth_pie_hair_dailog_cancel);

        mPageRecyclerView = (RecyclerView) mView.findViewById(R.id.vicloth_pie_hair_dailog_page_recycler_view);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mPageRecyclerView.setLayoutManager(gridLayoutManager);

        mAdapter = new MyHairAdapter();
        mPageRecyclerView.setAdapter(mAdapter);

        //监听走起
        mCancel.setOnClickListener(clickListener);

    }

    class MyHairAdapter extends RecyclerView.Adapter<MyHairHolder> {

        @Override
        public MyHairHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dailog_pie_hair_page_item, parent, false);
            return new MyHairHolder(view);
        }

        @Override
        public void onBindViewHolder(MyHairHolder holder, int position) {

            // Stores the position and the overlay view as tags, because the click listener is
            // created once per holder while the row it shows changes on each bind.
            holder.iv.setImageURI(mPageDataList.get(position).getUrl());
            holder.iv.setTag(position);
            holder.iv.setTag(R.id.view_tag_first, holder.front);

            LogUtils.d(mPageDataList.get(position).getHairId().split("-")[0]);

            // Marks the row whose id prefix matches mHairId; a matching row that binds later takes
            // over lastHair.
            if (mHairId != null && mHairId.equals(mPageDataList.get(position).getHairId().split("-")[0])) {
                holder.front.setVisibility(View.VISIBLE);
                lastHair = holder.front;
                lastHair.setVisibility(View.VISIBLE);
            } else {
                holder.front.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mPageDataList.size();
        }
    }

    public class MyHairHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView iv = null;
        public FrameLayout itemRoot = null;
        public ImageView front = null;

        public MyHairHolder(View itemView) {
            super(itemView);

            itemRoot = (FrameLayout) itemView.findViewById(R.id.vicloth_pie_hair_root);
            front = (ImageView) itemView.findViewById(R.id.vicloth_pie_hair_front);
            iv = (SimpleDraweeView) itemView.findViewById(R.id.vicloth_pie_hair_item);

            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Shows this row's overlay and stores its id prefix as the new selection. It
                    // then hides the previous overlay unless it is this same view, which is shown
                    // again just after.
                    front.setVisibility(View.VISIBLE);
                    int pos = (int) v.getTag();
                    mHairId = mPageDataList.get(pos).getHairId().split("-")[0];
                    if (lastHair != null) {
                        lastHair.setVisibility(View.GONE);

                    }
                    lastHair = (ImageView) v.getTag(R.id.view_tag_first);
                    lastHair.setVisibility(View.VISIBLE);

                    closeDialog();
                }
            });
        }
    }
}
