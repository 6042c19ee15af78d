/*
 * Lists outfits in a two-column grid filtered by subject and gender, with subject and sort chips
 * built at runtime from string arrays. Each radio group feeds one listener that records the
 * selection and calls getNetWorkData, which queries by the chosen subject and refills the shared
 * list in place. Clicking an enabled item stores its role and gender, creates a WaitingDialog and
 * posts a message so that the handler shows it. The activity also acts as the binding handler for
 * home and search and as the item click handler passed to the adapter.
 */
package com.calririx.vicloth2.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.adapter.BaseRecyclerViewAdapter;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.databinding.ActivityViclothBinding;
import com.calririx.vicloth2.domain.ViclothAPI;
import com.calririx.vicloth2.support.utils.PxUtils;
import com.calririx.vicloth2.ui.dialog.WaitingDialog;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.ui.handler.VicolthAtHandler;
import com.calririx.vicloth2.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ViclothActivity extends ViclothBaseActivity implements VicolthAtHandler,
        ItemOnClickHandler {
    private ActivityViclothBinding mbinding;
    private Context mContext;
    /**
     * Shared by reference with the adapter, so it must be cleared and refilled rather than
     * reassigned for notifyDataSetChanged to show new data.
     */
    private List<Object> mVicloths = new ArrayList<>();
    private MyRecyclerAdapter mAdapter;
    private String[] mViewUrls;
    private String[] mSubject;
    private String[] mSorts;
    /**
     * Current filters; mSelectGender stays null until a gender is picked, and null means no gender
     * filtering.
     */
    private String mSelectGender;
    private String mSelectSorts;
    private String mSelectSubject;
    private String selectGender;
    private String selectRoleId;
    WaitingDialog dialog;

    /**
     * Routes by group id, so one listener serves the subject, sort and gender groups.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup
            .OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (group.getId() == mbinding.subject.getId()) {
                doSubjectChange(group);
            } else if (group.getId() == mbinding.clothSort.getId()) {
                doSortChange(group);
            } else if (group.getId() == mbinding.gender.getId()) {
                doGenderChange(group);
            }
        }
    };
    /**
     * A message with what equal to 1 shows the dialog created in doItemClick; other values are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    dialog.show();
            }
        }
    };

    public static Intent newIntent() {

        return new Intent(GlobalContext.getInstance(), ViclothActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mbinding = DataBindingUtil.setContentView(this, R.layout.activity_vicloth);
        mbinding.setHandler(this);
        init();


    }

    private void init() {
        mContext = this;
        mSubject = getResources().getStringArray(R.array.categroy_bar_list);
        mSorts = getResources().getStringArray(R.array.vicloth_sorts);

        // One LayoutParams instance with a 15dp left margin is shared by every generated chip in
        // both groups.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(PxUtils.Dp2Px(this, 15), 0, 0, 0);

        for (int i = 0; i < mSubject.length; i++) {
            RadioButton radio = new RadioButton(this);
            radio.setText(mSubject[i]);
            // The id equals the array index, so the checked id can index mSubject directly; sort
            // chips reuse the same 0-based ids inside their own group.
            radio.setId(i);
            radio.setTextColor(getResources().getColor(R.color.vicloth_text_gray));
            radio.setButtonDrawable(android.R.color.transparent);
            radio.setBackgroundResource(R.drawable.vicloth_radio_btn_bg);
            mbinding.subject.addView(radio);
            radio.setLayoutParams(params);
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked chips get white text and unchecked ones gray, following the
                    // selection.
                    if (isChecked) {
                        buttonView.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else
                        buttonView.setTextColor(mContext.getResources().getColor(R.color
                                .vicloth_text_gray));
                }
            });
        }
        for (int i = 0; i < mSorts.length; i++) {
            RadioButton radio = new RadioButton(this);
            radio.setText(mSorts[i]);
            radio.setId(i);
            radio.setTextColor(getResources().getColor(R.color.vicloth_text_gray));
            radio.setButtonDrawable(android.R.color.transparent);
            radio.setBackgroundResource(R.drawable.vicloth_radio_btn_bg);
            mbinding.clothSort.addView(radio);
            radio.setLayoutParams(params);
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        buttonView.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else
                        buttonView.setTextColor(mContext.getResources().getColor(R.color
                                .vicloth_text_gray));
                }
            });
        }
        mbinding.subject.setOnCheckedChangeListener(checkedChangeListener);
        mbinding.clothSort.setOnCheckedChangeListener(checkedChangeListener);
        mbinding.gender.setOnCheckedChangeListener(checkedChangeListener);
        //for auto select first Category
        ((RadioButton) mbinding.subject.getChildAt(0)).setChecked(true);

        // Checking the first subject above already fired doSubjectChange and started a request;
        // its results land in mVicloths, which this adapter wraps.
        mAdapter = new MyRecyclerAdapter(this, mVicloths, R.layout.item_vicloth_fresco);
        mbinding.recycler.setAdapter(mAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        mbinding.recycler.addItemDecoration(decoration);
        // Two columns per row, with SpacesItemDecoration(10) adding the spacing between cells.
        mbinding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Binds each item, with this activity as its handler, into item_vicloth_fresco; the data
     * variable id is the same for every item and position.
     */
    public class MyRecyclerAdapter extends BaseRecyclerViewAdapter {

        public MyRecyclerAdapter(Context context, List<Object> dataList, int layout) {
            super(context, dataList, layout);
        }

        @Override
        public int getDataVariable(Object o, int position) {
            // binding variable id of the item
            return 3;
        }

        @Override
        public int getHandlerBR() {
            // binding variable id of the handler
            return 6;
        }

        @Override
        public Object getHandler() {
            return ViclothActivity.this;
        }
    }

    private void getNetWorkData() {
        RetrofitSingleton.getJsonInstance().viclothSubject(mSelectSubject).subscribe(viclothAPIs
                -> {
            // The list is cleared only when a response arrives, so the old items stay visible
            // while a request is in flight or after it fails.
            mVicloths.clear();
            for (ViclothAPI vicloth : viclothAPIs) {   // 接口只按主题查, 选了性别时在这里筛
                // With "female" selected, an item whose getGender() returns "male" is skipped;
                // with null every item is kept.
                if (mSelectGender == null || mSelectGender.equals(vicloth.getGender())) {
                    mVicloths.add(vicloth);
                }
            }
            mAdapter.notifyDataSetChanged();
        }, t -> {
            NetWorkErrorManager.managerEror(t, mContext);
        });
    }

    private void doGenderChange(RadioGroup group) {
        // Any checked id other than the female button's id, including the male button's, maps to
        // "male".
        int id = group.getCheckedRadioButtonId();
        if (id == mbinding.female.getId()) {
            mSelectGender = "female";
        } else
            mSelectGender = "male";
        getNetWorkData();
    }

    private void doSortChange(RadioGroup group) {
        // The checked id is used as an index into mSorts, relying on the ids assigned in init.
        mSelectSorts = mSorts[group.getCheckedRadioButtonId()];
        getNetWorkData();
    }

    private void doSubjectChange(RadioGroup group) {
        mSelectSubject = mSubject[group.getCheckedRadioButtonId()];
        getNetWorkData();
    }

    private void render(String roledId, String hairId)
    {
    }

    @Override
    public void doItemClick(View v) {
        ViclothAPI tag = (ViclothAPI) v.getTag();
        // Items whose enable field trims to "0" are ignored; any other item records selectRoleId
        // and selectGender for this click.
        if (!tag.getEnable().trim().equals("0")) {
            String roleId = tag.getRoleId();
            selectRoleId = tag.getRoleId();
            selectGender = tag.getGender();
            // A new dialog is built on each enabled click and given a callback that calls render
            // with the item's role id and an empty second argument.
            dialog = new WaitingDialog(mContext, ()->render(roleId,""), R
                    .string.render_wait_hint);
            // The dialog is shown through a handler message rather than a direct call, so show()
            // runs on a later pass of the looper the handler was created on.
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);

        }
    }

    @Override
    public void home(View v) {
        onBackPressed();
    }

    @Override
    public void search(View v) {
        // Search opens SearchActivity on top, leaving the current filters and list in place.
        startActivity(SearchActivity.newIntent());
    }
}
