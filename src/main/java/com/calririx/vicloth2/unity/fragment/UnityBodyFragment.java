/*
 * Shows a Unity-rendered body model with height, weight and other body measurements that the user
 * can adjust. onCreate reads the item definitions (value, range, unit) from an asset JSON file and
 * loads a female and a male parameter table from assets. Height and weight choose a row of the
 * active gender's table (mIndex), while other items overwrite single columns of that row. Each
 * change is sent to a Unity object as 25 underscore-joined parameters followed by the height.
 * mGender, mBodyItems, mIndex and the two tables are shared by every handler. mBodyItems must be
 * filled before any MySeekBarListener is built, because its constructor reads it.
 */
package com.calririx.vicloth2.unity.fragment;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.calririx.vicloth2.R;
import com.calririx.vicloth2.component.FragmentCacheManager;
import com.calririx.vicloth2.databinding.FragmentUnityBodyBinding;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.support.utils.LogUtils;
import com.calririx.vicloth2.support.utils.RxUtils;
import com.calririx.vicloth2.ui.activity.FaceDetectorActivity;
import com.calririx.vicloth2.ui.handler.BodyFtV2Handler;
import com.calririx.vicloth2.ui.handler.Clickable;
import com.calririx.vicloth2.ui.handler.ItemOnClickHandler;
import com.calririx.vicloth2.unity.activity.UnityCameraGuideActivity;
import com.calririx.vicloth2.unity.activity.UnityHomeActivity;
import com.calririx.vicloth2.unity.component.BodyDataUtils;
import com.calririx.vicloth2.unity.component.Constants;
import com.calririx.vicloth2.unity.component.DataWatcher;
import com.calririx.vicloth2.unity.component.UnityDataChangeobserver;
import com.calririx.vicloth2.unity.model.BodyData;
import com.calririx.vicloth2.unity.model.BodyItemView;
import com.calririx.vicloth2.unity.model.BodyView;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.unity3d.player.UnityPlayer;

import io.reactivex.Flowable;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Receives the layout's taps through the three handler interfaces; onCreateView binds this
 * instance as the binding's handler, click and option variables.
 */
public class UnityBodyFragment extends RxFragment implements BodyFtV2Handler,
                                                             Clickable,
                                                             ItemOnClickHandler{
    /**
     * Registered with UnityDataChangeobserver only between onResume and onPause. Each update is
     * passed on to the handler as a what=1 message, so it is processed through that Handler's
     * queue rather than inside the observer call.
     */
    private DataWatcher watcher = new DataWatcher() {
        @Override
        public void update(Observable o, Object arg) {
            super.update(o, arg);
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = arg;
            handler.sendMessage(msg);
        }
    };

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the fragment. It expects msg.obj to be a String[] whose first entry is a type code. Only
     * code "3" is handled; any other code is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            switch (msg.what) {
                case 1:
                    String []data = (String []) msg.obj;
                    switch (data[0]) {
                        case "3":
                            // Uses the gender active when the message is handled. data[1] is
                            // stored as that gender's body offset, and then the fragment goes
                            // back.
                            if (mGender.equals("female")) {
                                BasicInfoPreference.getInstance(mContext).setFemaleBodyOffset(data[1]);
                            } else {
                                BasicInfoPreference.getInstance(mContext).setMaleBodyOffset(data[1]);
                            }
                            FragmentCacheManager.getInstance(null).onBackPress();
                            break;
                    }
                    break;
            }
        }
    };

    private FragmentUnityBodyBinding mBinding;
    private String mGender;
    private Context mContext;
    /**
     * BodyItemView entries for the active gender. Position 0 is height and 1 is weight;
     * bodyModelChange maps positions 2 to 7 to table columns.
     */
    private List<Object> mBodyItems;
    private BodyView bodyView;
    private int mScreenWidth;
    /**
     * Produces the label "part: valueunit". For example, part "P", value 170.0 and unit "cm" give
     * "P: 170.0cm".
     */
    private String itemContentFormat = "%1$s: %2$s%3$s";

    /**
     * Height and weight keep their own bars and listeners. otherBarListener drives the shared
     * dataItem bar and is replaced in onClick each time another item is chosen.
     */
    private MySeekBarListener heightListener;
    private MySeekBarListener weightListener;
    private MySeekBarListener otherBarListener;

    /**
     * Picker entries for the item being edited, rebuilt by initOptionData as "<integer><unit>"
     * strings.
     */
    private List<String> options1Items = new ArrayList<>();

    /**
     * Both tables load asynchronously and stay null until their loader finishes. bodyModelChange
     * sends nothing while the active gender's table is null.
     */
    private BodyData mFemaleBodyData;
    private BodyData mMaleBodyData;
    /**
     * Row of the active gender's parameter table. It changes only when updateIndex finds a
     * matching key.
     */
    private int mIndex;

    /**
     * Item position edited by the picker; -1 until initOptionData sets it, and read again when a
     * choice is confirmed.
     */
    private int mCurrentOptionPos = -1;
    /**
     * Item position shown on the shared dataItem bar; -1 until onClick sets it.
     */
    private int mCerrentSeekBar = -1;

    /**
     * The framework recreates fragments through a public no-argument constructor.
     */
    public UnityBodyFragment(){

    }

    /**
     * Reads the JSON synchronously so that bodyView and the female item list exist before
     * onCreateView builds the bar listeners. The tables load afterwards. Their subscribers read
     * bodyView and mGender, both of which are set by then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBodyItems = new ArrayList<>();
        mContext = this.getContext();
        mGender= "female";
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        ((UnityHomeActivity) getActivity()).changeNavigationBarStatus();
        try {
            // readJsonStream sets bodyView. The female list is loaded first because mGender has
            // just been set to "female".
            readJsonStream(getActivity().getAssets().open("unity/body.json"));
            mBodyItems.clear();
            mBodyItems.addAll(bodyView.getFemale());
        } catch (IOException e) {
            e.printStackTrace();
        }

        initBodyData();
    }

    /**
     * Starts two independent loads, one per gender. Each one opens the asset, parses it with
     * BodyDataUtils and stores the table. Because the loads may finish in either order, each
     * recomputes mIndex only when its own gender is active. A failed load only prints the error
     * and leaves that table null.
     */
    private void initBodyData(){
        Flowable.just("unity/nvdata.txt")
                .compose(RxUtils.rx2SchedulerHelper())
                .map(s -> mContext.getAssets().open(s))
                .map(inputStream -> BodyDataUtils.readBodyDataFromIn(inputStream))
                .subscribe(bodyData -> {
                    LogUtils.d("nvdata finish");
                    if (bodyData != null) {
                        mFemaleBodyData = bodyData;
                        // if gender is male, index don't need change until change to mel
                        if (mGender.equals("female")) {
                            // Items 0 and 1 are height and weight, the two values that select the
                            // table row.
                            updateIndex(
                                    bodyView.getFemale().get(0).getCurrent(),
                                    bodyView.getFemale().get(1).getCurrent());
                        }
                    }
                }, Throwable::printStackTrace);

        Flowable.just("unity/nandata.txt")
                .compose(RxUtils.rx2SchedulerHelper())
                .map(s -> mContext.getAssets().open(s))
                .map(inputStream -> BodyDataUtils.readBodyDataFromIn(inputStream))
                .subscribe(bodyData -> {
                    LogUtils.d("nandata finish");
                    // Unlike the female branch, this stores the result even when it is null.
                    mMaleBodyData = bodyData;
                    if (mGender.equals("male")) {
                        updateIndex(
                                bodyView.getMale().get(0).getCurrent(),
                                bodyView.getMale().get(1).getCurrent());
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created once and kept, so recreating the view reuses the same layout,
        // listeners and bar state.
        if(mBinding == null){
            mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_unity_body,container,false);
            UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
            View unityView = unityPlayer .getView();
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            unityView.setLayoutParams(layoutParams);
            // A View can have only one parent, and addView would throw if the Unity view were
            // still attached elsewhere. All children of the old parent are removed.
            if (unityView.getParent() != null) {
                ((ViewGroup) unityView.getParent()).removeAllViews();
            }
            mBinding.unityLayout.addView(unityView);

            mBinding.setHandler(this);
            mBinding.setClick(this);
            mBinding.setOption(this);

            // Must run after mBinding is set, because the listeners take its bars and text views.
            buildLayout();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
        // Asks the Unity scene to load the model scene each time the view is created.
        unityPlayer.UnitySendMessage("vicloth_scene", "loadModelScense", "/Android.unity3d");
    }

    private void buildLayout() {
        // Positions 0 and 1 match the height and weight entries of mBodyItems. Each constructor
        // immediately shows that item's current value.
        heightListener = new MySeekBarListener(0, mBinding.heightAndWeight.heightValue, mBinding.heightAndWeight.heightBar, mBinding.heightAndWeight.heightOption);
        weightListener = new MySeekBarListener(1, mBinding.heightAndWeight.weightValue, mBinding.heightAndWeight.weightBar, mBinding.heightAndWeight.weightOption);
        mBinding.heightAndWeight.heightBar.setOnSeekBarChangeListener(heightListener);
        mBinding.heightAndWeight.weightBar.setOnSeekBarChangeListener(weightListener);
    }

    // handle gender change notify ui refresh
    private void notifyGenderChange(String gender) {
        // Replaces the item list in place. Because the listeners look items up by position, they
        // then read the new gender's values.
        mBodyItems.clear();
        if (gender.equals("female")) {
            mBodyItems.addAll(bodyView.getFemale());
        } else {
            mBodyItems.addAll(bodyView.getMale());
        }
        // Recomputes the row from the new gender's height and weight. If that table is not loaded
        // yet, mIndex keeps its value until the loader's subscriber updates it.
        updateIndex(((BodyItemView) mBodyItems.get(0)).getCurrent(), ((BodyItemView) mBodyItems.get(1)).getCurrent());
        heightListener.updateState();
        weightListener.updateState();
    }

    /**
     * Gson parses the whole asset into bodyView. On an exception bodyView keeps its previous
     * value, and the reader is closed only after a successful parse.
     */
    private void readJsonStream(InputStream in){
        Gson gson = new Gson();
        JsonReader reader;
        try {
            reader = new JsonReader(new InputStreamReader(in,"UTF-8"));
            bodyView = gson.fromJson(reader,BodyView.class);
            reader.close();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lookup key is the decimal text of the rounded height followed by the rounded weight. For
     * example, 165.4 and 52.6 round to 165 and 53, giving the key "16553".
     */
    private void updateIndex(float height,float weight){
        int x = Math.round(height);
        int y = Math.round(weight);
        String xy = String.valueOf(x) +
                String.valueOf(y);

        Integer index;
        if (mGender.equals("male")) {
            index = mMaleBodyData == null ? null : mMaleBodyData.getInfo().get(xy);
        } else {
            index = mFemaleBodyData == null ? null : mFemaleBodyData.getInfo().get(xy);
        }
        // table not read yet (its subscriber updates the index when done) or no such row: keep the row
        if (index != null) {
            mIndex = index;
        }
    }

    private float[] getParamater(int index) {
        float[] datas;
        if (mGender.equals("male")) {
            datas = new float[] { Float.parseFloat(mMaleBodyData.getParamter()[index][5]),
                                    Float.parseFloat(mMaleBodyData.getParamter()[index][12]),
                                    Float.parseFloat(mMaleBodyData.getParamter()[index][13]),
                                    Float.parseFloat(mMaleBodyData.getParamter()[index][14]),
                                    Float.parseFloat(mMaleBodyData.getParamter()[index][20]),
                                    Float.parseFloat(mMaleBodyData.getParamter()[index][2]) };
        } else {
            datas = new float[]{ Float.parseFloat(mFemaleBodyData.getParamter()[index][5]),
                                    Float.parseFloat(mFemaleBodyData.getParamter()[index][12]),
                                    Float.parseFloat(mFemaleBodyData.getParamter()[index][13]),
                                    Float.parseFloat(mFemaleBodyData.getParamter()[index][14]),
                                    Float.parseFloat(mFemaleBodyData.getParamter()[index][20]),
                                    Float.parseFloat(mFemaleBodyData.getParamter()[index][2]) };
        }
        return datas;
    }

    // send all paramaters of the given index
    private void changeBodyParamater(int index) {
        StringBuilder sb = new StringBuilder();
        if (mGender.equals("female")) {
            String[] datas =mFemaleBodyData.getParamter()[index];
            for (int i = 0; i < 25; i++) {
                sb.append(datas[i]).append("_");
            }
            // The height item's value is always appended as the final field, after the 25
            // parameters.
            sb.append(((BodyItemView) mBodyItems.get(0)).getCurrent());
            UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
            unityPlayer.UnitySendMessage("nvbody","ChangeBody", sb.toString());
        } else {
            String[] datas =mMaleBodyData.getParamter()[index];
            for (int i = 0; i < 25; i++) {
                sb.append(datas[i]).append("_");
            }
            sb.append(((BodyItemView) mBodyItems.get(0)).getCurrent());
            UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
            unityPlayer.UnitySendMessage("nanbody","ChangeNanBody", sb.toString());
        }

    }

    // change thigh and width
    private void changeWidthThighParamater(int index,float old,float current) {
        StringBuilder sb = new StringBuilder();
        float dalta = current - old;
        if (mGender.equals("female")) {
            String[] datas =mFemaleBodyData.getParamter()[index];
            datas[20] = String.valueOf(current);
            datas[21] = String.valueOf(Float.parseFloat(datas[21]) + dalta * 0.6);
            datas[22] = String.valueOf(Float.parseFloat(datas[22]) + dalta * 0.6);
            // Sends the message in the same format as changeBodyParamater(int), so Unity receives
            // all 25 columns and not only the three that changed.
            for (int i = 0; i < 25; i++) {
                sb.append(datas[i]).append("_");
            }
            sb.append(((BodyItemView) mBodyItems.get(0)).getCurrent());
            UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
            unityPlayer.UnitySendMessage("nvbody","ChangeBody", sb.toString());
        } else {
            String[] datas =mMaleBodyData.getParamter()[index];
            datas[20] = String.valueOf(current);
            datas[21] = String.valueOf(Float.parseFloat(datas[21]) + dalta * 0.6);
            datas[22] = String.valueOf(Float.parseFloat(datas[22]) + dalta * 0.6);
            for (int i = 0; i < 25; i++) {
                sb.append(datas[i]).append("_");
            }
            sb.append(((BodyItemView) mBodyItems.get(0)).getCurrent());
            UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
            unityPlayer.UnitySendMessage("nanbody","ChangeNanBody", sb.toString());
        }

    }

    // only change one paramater
    private void changeBodyParamater(int index,int changeIndex, float changeValue) {
        if (changeIndex == -1) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (mGender.equals("female")) {
            String[] datas =mFemaleBodyData.getParamter()[index];
            // The value is stored in the row array as well as sent, so it is included in later
            // sends made from that row.
            datas[changeIndex] = String.valueOf(changeValue);
            for (int i = 0; i < 25; i++) {
                // For example, position 3 maps to column 12, so a value of 80 puts "80.0_" at the
                // thirteenth field.
                if (i == changeIndex) {
                    sb.append(changeValue).append("_");
                } else {
                    sb.append(datas[i]).append("_");
                }
            }
            sb.append(((BodyItemView) mBodyItems.get(0)).getCurrent());
            UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
            unityPlayer.UnitySendMessage("nvbody","ChangeBody", sb.toString());
        } else {
            String[] datas =mMaleBodyData.getParamter()[index];
            datas[changeIndex] = String.valueOf(changeValue);
            for (int i = 0; i < 25; i++) {
                if (i == changeIndex) {
                    sb.append(changeValue).append("_");
                } else {
                    sb.append(datas[i]).append("_");
                }
            }
            sb.append(((BodyItemView) mBodyItems.get(0)).getCurrent());
            UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
            unityPlayer.UnitySendMessage("nanbody","ChangeNanBody", sb.toString());
        }
    }

    /**
     * Shows a picker of options1Items. Because the list starts at the item's minimum, the starting
     * index is currentSelect minus min; for example, min 140 and current 170 select index 30.
     */
    public void showTimePicker(int currentSelect) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Reads mCurrentOptionPos when the choice is confirmed, so the item being edited
                // is the one last passed to initOptionData.
                BodyItemView bodyItem = (BodyItemView) mBodyItems.get(mCurrentOptionPos);
                // Removes the unit to recover the number, e.g. "170cm" split on "cm" gives
                // ["170"]. split treats the unit as a regular expression.
                String[] s = options1Items.get(options1).split(bodyItem.getUnit());
                float oldCurrent = bodyItem.getCurrent();
                bodyItem.setCurrent(Integer.valueOf(s[0]));
                mBodyItems.set(mCurrentOptionPos,bodyItem);
                bodyModelChange(mCurrentOptionPos,oldCurrent,Integer.valueOf(s[0]));
                // Refreshes the bar that shows this position: the height bar, the weight bar, or
                // the shared bar for any other item.
                switch (mCurrentOptionPos) {
                    case 0:
                        heightListener.updateState();
                        break;
                    case 1:
                        weightListener.updateState();
                        break;
                    default:
                        otherBarListener.updateState();
                        break;
                }
            }
        })
                .setSubCalSize(16)
                .setSubmitColor(Color.parseColor("#FDD231"))
                .setCancelColor(Color.parseColor("#444444"))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(24)
                .build();
        pvOptions.setPicker(options1Items);
        pvOptions.setSelectOptions(currentSelect - (int) ((BodyItemView) mBodyItems.get(mCurrentOptionPos)).getMin());
        pvOptions.show();
    }

    /**
     * Maps a SeekBar progress of 0 to 100 onto the item's [min, max] range. dials is the value
     * covered by one progress step.
     */
    class MySeekBarListener implements SeekBar.OnSeekBarChangeListener {
        private float dials;
        private int pos;
        private SeekBar mmSeekBar;
        private TextView mmTextView;
        private ImageView mmOption;

        public MySeekBarListener(int pos,TextView view,SeekBar bar,ImageView option){
            this.pos = pos;
            mmTextView = view;
            mmSeekBar = bar;
            mmOption = option;
            // Stores the position as an Integer tag on the option image; doItemClick reads an
            // Integer tag from the view it receives.
            mmOption.setTag(pos);
            LogUtils.d("pos:" + pos);
            updateState();
        }

        /**
         * Example: min 150 and max 200 give a dials value of 0.5. A current value of 170 gives a
         * progress of (170 - 150) / 0.5 = 40, and the cast truncates any remainder.
         */
        public void updateState() {
            BodyItemView item = (BodyItemView) mBodyItems.get(pos);
            dials = (item.getMax() - item.getMin())/100.0f;
            // SeekBar calls onProgressChanged when setProgress changes the value. This stores back
            // round(min + progress * dials); the less-than-1 check then skips a resend when that
            // equals the previous value.
            mmSeekBar.setProgress((int) ((item.getCurrent() - item.getMin())/dials));
            mmTextView.setText(String.format(itemContentFormat,item.getPart(),String.valueOf(item.getCurrent()),item.getUnit()));
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
            // Height and weight have their own bars. Other positions share the dataItem bar, so a
            // listener for another position acts only if it is the one chosen in onClick.
            if (pos == 0 || pos == 1|| pos == mCerrentSeekBar) {
                BodyItemView item = (BodyItemView) mBodyItems.get(pos);
                // Inverse of updateState. Progress 40 with min 150 and dials 0.5 gives 170.
                int data = Math.round(item.getMin() + progress * dials);
                float oldCurrent = item.getCurrent();
                item.setCurrent(data);
                mBodyItems.set(pos,item);
                mmTextView.setText(String.format(itemContentFormat,item.getPart(),String.valueOf(item.getCurrent()),item.getUnit()));
                // The label is always updated, but a change of less than 1 is not sent to Unity.
                if (Math.abs(data - oldCurrent) < 1) {
                    return;
                }
                bodyModelChange(pos,oldCurrent,data);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Pauses Unity through Constants and stops receiving watcher updates. onResume reverses both,
     * so the watcher is attached only while the fragment is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        Constants.getInstance().pause();
        UnityDataChangeobserver.getInstance().deleteObserver(watcher);
    }

    @Override
    public void onResume() {
        super.onResume();
        Constants.getInstance().resume();
        UnityDataChangeobserver.getInstance().addObserver(watcher);
    }

    /**
     * Toggles the gender and its icon, and tells the scene the new sex ("1" for male, "0" for
     * female). It then switches the item list and row. notifyGenderChange does not itself send
     * parameters to Unity.
     */
    @Override
    public void doGender(View v) {
        if (mGender.equals("female")) {
            mGender = "male";
            Drawable top = getResources().getDrawable(R.mipmap.ic_body_male);
            mBinding.gender.setCompoundDrawablesWithIntrinsicBounds(null,top,null,null);
            UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
            unityPlayer.UnitySendMessage("vicloth_scene", "changedSex", "1");
        } else {
            mGender = "female";
            Drawable top = getResources().getDrawable(R.mipmap.ic_body_female);
            mBinding.gender.setCompoundDrawablesWithIntrinsicBounds(null,top,null,null);

            UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
            unityPlayer.UnitySendMessage("vicloth_scene", "changedSex", "0");
        }
        notifyGenderChange(mGender);
    }

    /**
     * The body-data panel and the height/weight panel are never shown together. Hiding the
     * body-data panel also hides the single-item editor.
     */
    @Override
    public void doBody(View v) {
        if (mBinding.bodyData.getRoot().getVisibility() == View.VISIBLE) {
            mBinding.bodyData.getRoot().setVisibility(View.GONE);
            mBinding.dataItem.getRoot().setVisibility(View.GONE);
        } else {
            if (mBinding.heightAndWeight.getRoot().getVisibility() == View.VISIBLE) {
                mBinding.heightAndWeight.getRoot().setVisibility(View.GONE);
            }
            mBinding.bodyData.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Showing this panel hides the other two and refreshes both bars, so they show the current
     * gender's values.
     */
    @Override
    public void doHeightAndWeight(View v) {
        if (mBinding.heightAndWeight.getRoot().getVisibility() == View.VISIBLE) {
            mBinding.heightAndWeight.getRoot().setVisibility(View.GONE);
        } else {
            mBinding.bodyData.getRoot().setVisibility(View.GONE);
            mBinding.dataItem.getRoot().setVisibility(View.GONE);
            mBinding.heightAndWeight.getRoot().setVisibility(View.VISIBLE);
            heightListener.updateState();
            weightListener.updateState();
        }
    }

    @Override
    public void doBodyCamera(View v) {
        Intent intent = UnityCameraGuideActivity.newIntent();
        // Passes the extra "flag" with value 0 to the camera guide screen.
        intent.putExtra("flag",0);
        startActivity(intent);
    }

    @Override
    public void doFaceCamera(View v) {
        startActivity(FaceDetectorActivity.newIntent());
    }

    @Override
    public void doChangeBackgroud(View v) {
    }

    /**
     * Asks the current gender's Unity body object for its data offset, using the same sex codes as
     * changedSex. The watcher stores an offset when it receives a message with type "3".
     */
    @Override
    public void doKeepParams(View v) {

        String sex;
        if (mGender.equals("female")) {
            sex = "0";
        }else {
            sex = "1";
        }

        String bodyObject = mGender.equals("female") ? "nvbody" : "nanbody";
        UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
        unityPlayer.UnitySendMessage(bodyObject,"GetBodyDataOffset", sex);
    }

    @Override
    public void doback(View v) {
        FragmentCacheManager.getInstance(null).onBackPress();
    }

    /**
     * The clicked view's tag must be a String holding an item position; parseInt throws otherwise.
     */
    @Override
    public void onClick(View v) {
        mBinding.dataItem.getRoot().setVisibility(View.VISIBLE);
        String tag = (String) v.getTag();

        // Set before the new listener is built. The constructor's setProgress reaches the listener
        // still attached to the shared bar, and that listener acts only if its position equals
        // this new one.
        mCerrentSeekBar = Integer.parseInt(tag);

        // Builds a new listener for the chosen position, which immediately shows that item's value
        // on the shared bar and label.
        otherBarListener = new MySeekBarListener(mCerrentSeekBar,mBinding.dataItem.data,mBinding.dataItem.bar,mBinding.dataItem.option);
        mBinding.dataItem.bar.setOnSeekBarChangeListener(otherBarListener);
    }

    @Override
    public void doItemClick(View v) {
        Integer pos = (Integer) v.getTag();
        initOptionData(pos);
    }

    /**
     * Lists every integer from min up to, but not including, max, each with the unit appended. For
     * example, min 150, max 153 and unit "cm" give "150cm", "151cm" and "152cm".
     */
    private void initOptionData(Integer pos) {
        BodyItemView item = (BodyItemView) mBodyItems.get(pos);
        options1Items.clear();
        for (int i = (int) item.getMin(); i < item.getMax(); i++) {
            StringBuilder builder = new StringBuilder(String.valueOf(i));
            builder.append(item.getUnit());
            options1Items.add(builder.toString());
        }
        // Set before the picker opens, because its selection callback reads this position.
        mCurrentOptionPos = pos;
        showTimePicker((int) item.getCurrent());
    }

    /**
     * Called by both the bars and the picker. Height or weight selects a new row and sends the
     * whole row. Positions 2, 3, 4, 5 and 7 overwrite columns 5, 12, 13, 14 and 2, and position 6
     * adjusts columns 20 to 22. Any other position maps to -1, and nothing is sent.
     */
    public void bodyModelChange(int pos,float oldCurrent,float data){
        // the table of this gender is not read yet
        if ((mGender.equals("male") ? mMaleBodyData : mFemaleBodyData) == null) {
            return;
        }
        // height or weight: look up the matching paramater index
        if (pos == 0 || pos == 1) {
            // If the new height and weight have no table key, mIndex keeps its previous row, and
            // that row is sent again.
            updateIndex(((BodyItemView) mBodyItems.get(0)).getCurrent(), ((BodyItemView) mBodyItems.get(1)).getCurrent());
            changeBodyParamater(mIndex);
        } else {
            int changeIndex = -1;
            switch (pos) {
                case 2:
                    changeIndex = 5;
                    break;
                case 3:
                    changeIndex = 12;
                    break;
                case 4:
                    changeIndex = 13;
                    break;
                case 5:
                    changeIndex = 14;
                    break;
                case 7:
                    changeIndex = 2;
                    break;
            }
            if (pos == 6) {
                // Passes the previous value so that changeWidthThighParamater can move columns 21
                // and 22 by part of the difference.
                changeWidthThighParamater(mIndex,oldCurrent,data);
            } else {
                changeBodyParamater(mIndex,changeIndex,data);
            }
        }
    }

    /**
     * Handles show and hide transactions. Nothing is done before the view has been built. On show,
     * the Unity view is moved back into this layout, the gender is reset to female and the scene
     * is reloaded. On hide, the Unity view is only detached.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ((UnityHomeActivity) getActivity()).changeNavigationBarStatus();
        if (mBinding != null) {
            if (!hidden) {
                UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
                View unityView = unityPlayer .getView();
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                unityView.setLayoutParams(layoutParams);
                if (unityView.getParent() != null) {
                    ((ViewGroup) unityView.getParent()).removeAllViews();
                }
                // Clears this layout first so that it holds only the single Unity view.
                mBinding.unityLayout.removeAllViews();
                mBinding.unityLayout.addView(unityView);
                // The gender is reset here without sending changedSex, so it relies on the scene
                // reload that follows.
                mGender = "female";
                mBinding.gender.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.mipmap.ic_body_female), null, null);
                notifyGenderChange(mGender);
                unityPlayer.UnitySendMessage("vicloth_scene", "loadModelScense", "Android.unity3d");
            } else {
                UnityPlayer unityPlayer = Constants.getInstance().getPlayer();
                View unityView = unityPlayer .getView();
                if (unityView.getParent() != null) {
                    ((ViewGroup) unityView.getParent()).removeAllViews();
                }
            }
        }
    }
}
