/*
 * Lists the detail entries of one cloth id in a vertical list and returns the chosen entry's taoke
 * id to a callback. onCreate inflates the layout, creates the cloths list and a generic adapter
 * over it, adds a divider decoration and then starts the request. When the request answers, cloths
 * is refilled in place and the adapter is notified. The adapter is given clickHandler, which casts
 * the tapped view's tag to an entry, passes its taoke id on and dismisses the dialog.
 */
package com.calririx.vicloth2.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.domain.TaoBaoClothDetailAPI;
import com.calririx.vicloth2.ui.dialog.callback.ITaoBaoDetailCallback;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.view.MySplitterDecoration;

import java.util.ArrayList;
import java.util.List;

public class TaobaoDetailDialog extends Dialog {
    private String mClothId;
    private ITaoBaoDetailCallback mCallback;
    private RecyclerView recycler;
    private List<Object> cloths;
    private BaseRecyclerViewAdapter mAdapter;

    public TaobaoDetailDialog(@NonNull Context context) {
        super(context);
    }

    public TaobaoDetailDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor sets mClothId and mCallback; the others leave both unset, so the
     * request in onCreate runs with a null id.
     */
    public TaobaoDetailDialog(@NonNull Context context, String clothId, ITaoBaoDetailCallback callback) {
        super(context, R.style.vicltoh_common_dialog);
        mClothId = clothId;
        mCallback = callback;
    }

    protected TaobaoDetailDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.taobao_detail_dialog_layout, null);
        super.setContentView(mView);
        // The list is created before the adapter so the adapter and the response handler share one
        // instance; the handler clears and refills it rather than replacing it.
        cloths = new ArrayList<>();
        recycler = (RecyclerView) mView.findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        mAdapter = new BaseRecyclerViewAdapter(getContext(), cloths, R.layout.item_taoke_detail) {
            @Override
            public int getDataVariable(Object data, int position) {
                return 3;
            }

            @Override
            public int getHandlerBR() {
                return 6;
            }

            @Override
            public Object getHandler() {
                // clickHandler is a field initializer, which runs before the constructor body, so
                // it is already set when onCreate builds the adapter.
                return clickHandler;
            }
        };
        recycler.setAdapter(mAdapter);
        recycler.addItemDecoration(new MySplitterDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // The request is made each time onCreate runs; on an error NetWorkErrorManager handles the
        // throwable and the list stays empty.
        RetrofitSingleton.getJsonInstance().loadTaoBaoClothDetail(mClothId).subscribe(clothAPIs -> {
            cloths.clear();
            cloths.addAll(clothAPIs);
            mAdapter.notifyDataSetChanged();
        }, throwable -> NetWorkErrorManager.managerEror(throwable, getContext()));

    }
    /**
     * The tag must be a TaoBaoClothDetailAPI for the cast; when no callback is set, a tap still
     * dismisses the dialog but reports nothing.
     */
    private ItemOnClickHandler clickHandler=v -> {
        if (mCallback!=null){
            TaoBaoClothDetailAPI tag= (TaoBaoClothDetailAPI) v.getTag();
            mCallback.onSelect(tag.getTaokeId());
        }
        dismiss();
    };
}
