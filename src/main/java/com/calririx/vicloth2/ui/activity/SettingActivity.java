/*
 * Shows the user's profile settings and lets them edit nickname, signature, email and gender, open
 * the body-data and face-detect screens, or log out. The three text fields share one inline edit
 * panel. A row click records which key, table and TextView the edit is for, and showEditLayout
 * reveals the panel. The confirm button's doSubimt reads that shared state, and hideEditLayout
 * resets it. Every accepted change goes through doUPLoad, which writes the local preference first
 * and then sends the same key and value to the server through Retrofit, while gender skips the
 * panel and uploads straight from a two-item dialog.
 */
package com.calririx.vicloth2.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.component.NetWorkErrorManager;
import com.calririx.vicloth2.component.RetrofitSingleton;
import com.calririx.vicloth2.component.ViclothBaseActivity;
import com.calririx.vicloth2.prefs.BasicInfoPreference;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;

public class SettingActivity extends ViclothBaseActivity {
    private LinearLayout nicknameLayout;
    private TextView nicknameText;
    private LinearLayout signedLayout;
    private TextView signedText;
    private LinearLayout mailboxLayout;
    private TextView mailboxText;
    private LinearLayout genderLayout;
    private TextView genderText;
    private LinearLayout bodyDataLayout;
    private LinearLayout logoutLayout;
    private LinearLayout editLayout;
    private Button confirm;
    private EditText editText;
    private InputMethodManager imm;
    private ImageButton back;

    private Context mContext;
    /**
     * Passed as the table argument of the upload: email goes to REGISTER_TAB, while nickname,
     * signature and gender go to USERINFO_TAB.
     */
    private static final String REGISTER_TAB = "Registers";
    private static final String USERINFO_TAB = "UserInfos";
    /**
     * Pending-edit state: the key, the destination table and the TextView to update are set by the
     * row click handlers, read by doSubimt and nulled by hideEditLayout, so a submit needs a row
     * click before it to have set them.
     */
    private String mSubimtKey;
    private String mSubimtValue;
    private String mSubimtTo;
    private TextView mTargetView;
    /**
     * Localized gender labels loaded in onCreate; the stored and uploaded values stay the literal
     * strings "male" and "female".
     */
    private String male;
    private String female;
    BasicInfoPreference mPrf;
    private LinearLayout faceDetectResetLayout;

    /**
     * One listener serves every clickable view and dispatches on the view id; any id not listed is
     * ignored.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.setting_nickname_layout:
                    onNickNameClik();
                    break;
                case R.id.setting_signed_layout:
                    onSignedClik();
                    break;
                case R.id.setting_mailbox_layout:
                    onMailBoxClik();
                    break;
                case R.id.setting_gender_layout:
                    onGenderClick();
                    break;
                case R.id.setting_hunman_data_layout:
                    onHumanDataClick();
                    break;
                case R.id.setting_face_detect_reset:
                    jump2FaceDetectActvity();
                    break;
                case R.id.setting_logout_layout:
                    doLogout();
                    break;
                case R.id.confrim:
                    doSubimt();
                    break;
            }
        }
    };

    private void jump2FaceDetectActvity() {
        startActivity(FaceDetectorActivity.newIntent());
    }

    /**
     * The login flag, token and username are cleared before the restart, so the relaunched app
     * starts logged out.
     */
    private void doLogout() {
        UserInfoPreferrence userInfoPrf = UserInfoPreferrence.getInstance(mContext);
        userInfoPrf.setLogion(false);
        userInfoPrf.setToken(null);
        userInfoPrf.setUsername(null);

        // restart the app from its launch activity
        Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        // If the launch activity is already in the task, CLEAR_TOP finishes every activity above
        // it, this screen included.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // clearInstanc is called on both preference singletons only after the logout writes above
        // have gone through the instance held in userInfoPrf.
        userInfoPrf.clearInstanc();
        BasicInfoPreference.getInstance(mContext).clearInstanc();
        startActivity(i);
    }

    private void onHumanDataClick() {
        startActivity(HumanDataActivity.newIntent());
    }

    private void onGenderClick() {
        new AlertDialog.Builder(this).setTitle(mContext.getString(R.string.gender)).setItems(new
                String[]{male,
                female}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Item index 0 is male and 1 is female, matching the array order; the English
                // value is uploaded while the localized label is shown.
                switch (which) {
                    case 0:
                        doUPLoad("gender", "male", USERINFO_TAB);
                        genderText.setText(male);
                        break;
                    case 1:
                        doUPLoad("gender", "female", USERINFO_TAB);
                        genderText.setText(female);
                        break;
                }
                dialog.dismiss();
            }
        }).show();
    }

    private void onMailBoxClik() {
        mSubimtTo = REGISTER_TAB;
        mSubimtKey = "email";
        mTargetView = mailboxText;
        // The target fields must be set before the panel opens so that the confirm button knows
        // which row and key the typed text belongs to.
        showEditLayout(mailboxText);
    }

    private void onSignedClik() {
        mSubimtTo = USERINFO_TAB;
        mSubimtKey = "signature";
        mTargetView = signedText;
        showEditLayout(signedText);
    }

    private void onNickNameClik() {
        mSubimtTo = USERINFO_TAB;
        mSubimtKey = "nickname";
        mTargetView = nicknameText;
        showEditLayout(nicknameText);
    }

    /**
     * The input is trimmed, so whitespace-only text such as "   " counts as empty and only shows a
     * toast; in both cases the panel is closed and the pending state cleared afterwards.
     */
    private void doSubimt() {
        mSubimtValue = editText.getText().toString().trim();
        if (TextUtils.isEmpty(mSubimtValue)) {
            Toast.makeText(this, "input content is null", Toast.LENGTH_SHORT).show();
        } else {
            // The row is updated before the upload and stays changed even if the server call later
            // fails.
            mTargetView.setText(mSubimtValue);
            doUPLoad(mSubimtKey, mSubimtValue, mSubimtTo);
        }
        hideEditLayout();
    }

    /**
     * The local copy is written first, so preferences reflect the change whatever the network
     * result, and a nickname is also mirrored into UserInfoPreferrence. The upload uses the stored
     * uuid, ignores the success response and passes failures to NetWorkErrorManager with this
     * activity as context.
     */
    private void doUPLoad(String key, String value, String table) {
        mPrf.updateField(key, value);
        if ("nickname".equals(key)) UserInfoPreferrence.getInstance(mContext).setNickname(value);
        RetrofitSingleton.getJsonInstance().upLoadUserInfo(UserInfoPreferrence.getInstance
                (mContext).getUuid(), key, value, table)
                .subscribe(responseAPI -> {

                }, t -> {
                    NetWorkErrorManager.managerEror(t, mContext);
                });
    }

    public static Intent newIntent() {
        return new Intent(GlobalContext.getInstance(), SettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mContext = this;
        male = mContext.getString(R.string.male);
        female = mContext.getString(R.string.female);
        mPrf = BasicInfoPreference.getInstance(mContext);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();
        initData();
    }

    private void initData() {
        signedText.setText(mPrf.getSigned());
        mailboxText.setText(mPrf.getMailBox());
        genderText.setText(translateGender2Chinese(mPrf.getGender()));
    }

    /**
     * Maps the stored "male" or "female" value to the localized label loaded in onCreate; any
     * other value returns null.
     */
    private String translateGender2Chinese(String gender) {
        String chinese = null;
        if (gender.equals("male")) {
            chinese = male;
        } else if (gender.equals("female")) {
            chinese = female;
        }
        return chinese;
    }

    /**
     * Resets both the panel and the pending-edit state; hint and text are cleared so that the next
     * row click starts empty, and the keyboard is dismissed using the edit field's window token.
     */
    private void hideEditLayout() {
        editLayout.setVisibility(View.GONE);
        editText.clearFocus();
        editText.setHint(null);
        editText.getText().clear();
        mSubimtKey = null;
        mSubimtTo = null;
        mSubimtValue = null;
        mTargetView = null;
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private void showEditLayout(TextView view) {
        editLayout.setVisibility(View.VISIBLE);
        editText.requestFocus();
        // The target row's current value becomes the hint, e.g. the existing email stays visible
        // while a new one is typed.
        editText.setHint(view.getText());
        // SHOW_FORCED asks the system to show the keyboard even though the user did not tap the
        // field.
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    private void initView() {
        nicknameLayout = (LinearLayout) findViewById(R.id.setting_nickname_layout);
        nicknameText = (TextView) findViewById(R.id.setting_nickname_text);
        nicknameLayout.setOnClickListener(clickListener);

        signedLayout = (LinearLayout) findViewById(R.id.setting_signed_layout);
        signedText = (TextView) findViewById(R.id.setting_signed_text);
        signedLayout.setOnClickListener(clickListener);

        mailboxLayout = (LinearLayout) findViewById(R.id.setting_mailbox_layout);
        mailboxText = (TextView) findViewById(R.id.setting_mailbox_text);
        mailboxLayout.setOnClickListener(clickListener);

        genderLayout = (LinearLayout) findViewById(R.id.setting_gender_layout);
        genderText = (TextView) findViewById(R.id.setting_gender_text);
        genderLayout.setOnClickListener(clickListener);

        bodyDataLayout = (LinearLayout) findViewById(R.id.setting_hunman_data_layout);
        bodyDataLayout.setOnClickListener(clickListener);

        logoutLayout = (LinearLayout) findViewById(R.id.setting_logout_layout);
        logoutLayout.setOnClickListener(clickListener);

        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        confirm = (Button) findViewById(R.id.confrim);
        confirm.setOnClickListener(clickListener);
        editText = (EditText) findViewById(R.id.edit);
        back = (ImageButton) findViewById(R.id.back);
        back.setOnClickListener(clickListener);

        faceDetectResetLayout = (LinearLayout) findViewById(R.id.setting_face_detect_reset);
        faceDetectResetLayout.setOnClickListener(clickListener);
    }

    /**
     * The activity only receives touches that no view consumed, so tapping empty space while the
     * edit field has focus cancels the edit without submitting.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editText.isFocused()) {
            hideEditLayout();
        }
        return super.onTouchEvent(event);
    }
}
