/*
 * Shows a paged grid of pose images fetched from the server and reports the motion of the tapped
 * pose to a callback. onCreate builds the view and a paging adapter over the shared mMotions list.
 * initData then requests poses for the stored user, role and hair ids and refills that same list
 * in place before notifying the adapter. Each bound image carries its PoseAPI as its view tag, and
 * one click listener reads that tag back, closes the dialog and passes the motion on.
 */
package com.calririx.vicloth2.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.domain.PoseAPI;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;
import com.calririx.vicloth2.support.utils.LogUtils;
import com.calririx.vicloth2.ui.dialog.callback.IMontionChooseCallback;
import com.calririx.vicloth2.view.PageRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MontionChooseDialog extends Dialog {
    private Context mContext;
    private PageRecyclerView mpage;
    /**
     * The adapter holds this same list by reference, so the response handler only clears and
     * refills it; assigning a new list here would leave the adapter showing the old one.
     */
    private List<PoseAPI> mMotions = new ArrayList<>();
    private PageRecyclerView.PageAdapter mAdapter;
    private String mHiarId;
    private String mRoleId;
    private IMontionChooseCallback callback;
    private String mGender;

    /**
     * One listener is shared by every item image; it depends on onBindViewHolder having stored the
     * matching PoseAPI as the view tag, and it dismisses before calling back so the dialog is
     * already closing when the caller reacts.
     */
    private View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PoseAPI poseAPI= (PoseAPI) v.getTag();
            MontionChooseDialog.this.dismiss();
            if (callback!=null){
                callback.onMontionSelected(String.valueOf(poseAPI.getMotion()));
            }
        }
    };


    protected MontionChooseDialog(@NonNull Context context) {
        super(context);
        setCustomDialog();
    }

    protected MontionChooseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setCustomDialog();
    }
    /**
     * Only this constructor stores the context, the ids and the callback; mContext is used both
     * for item inflation and for the request, and the view itself is built later in onCreate.
     */
    public MontionChooseDialog(@NonNull Context context,String hairid,String roleId,IMontionChooseCallback callback) {
        super(context, R.style.vicltoh_common_dialog);
        mContext=context;
        mHiarId=hairid;
        mRoleId=roleId;
        this.callback=callback;
    }
    protected MontionChooseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setCustomDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must be built before initData, because the response handler calls
        // notifyDataSetChanged on mAdapter, which setCustomDialog creates.
        setCustomDialog();
        initData();
    }

    private void initData() {
        // The result arrives through subscribe; on an error NetWorkErrorManager receives the
        // throwable and the list keeps its previous contents, which are empty on the first load.
        RetrofitSingleton.getJsonInstance().pose(UserInfoPreferrence.getInstance(mContext).getUuid(),mRoleId,mHiarId)
                .subscribe(new Consumer<List<PoseAPI>>() {
                    @Override
                    public void accept(List<PoseAPI> poseAPIs) throws Exception {
                        mMotions.clear();
                        mMotions.addAll(poseAPIs);
                        mAdapter.notifyDataSetChanged();
                    }
                }, throwable -> NetWorkErrorManager.managerEror(throwable, mContext));

    }


    private void setCustomDialog() {
        // Inflated with no parent because setContentView attaches it to the dialog window below.
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_montion_layout, null);
        mpage= (PageRecyclerView) mView.findViewById(R.id.vicloth_montion_dailog_page_recycler_view);
        mpage.setPageSize(1,4);
        mpage.setPageMargin(30);
        // PageAdapter is an inner class of PageRecyclerView, so this adapter is created bound to
        // this particular mpage instance.
        mAdapter=mpage.new PageAdapter(mMotions, new PageRecyclerView.CallBack() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view= LayoutInflater.from(mContext).inflate(R.layout.dailog_montion_item,parent,false);
                return new MyHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                LogUtils.d(mMotions.get(position).getUrl());
                ((MyHolder)holder).iv.setImageURI(mMotions.get(position).getUrl());
                ((MyHolder)holder).iv.setTag(mMotions.get(position));
            }
        });
        mpage.setAdapter(mAdapter);
        super.setContentView(mView);

    }
    /**
     * The click listener is attached once when the holder is created, so a recycled holder keeps
     * it and only the tag changes on each bind.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView iv;

        public MyHolder(View itemView) {
            super(itemView);
            iv= (SimpleDraweeView) itemView.findViewById(R.id.vicloth_montion_dailog_item);
            iv.setOnClickListener(listener);
        }
    }


}
