/*
 * Lazily created owner of a single Unity waiting dialog. init must provide the activity before
 * show, because each new dialog is built with that activity. show replaces any dialog already
 * showing, and dismiss finishes and clears the current one.
 */
package com.calririx.vicloth2.unity.component;

import android.app.Activity;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.dialog.WaitingDialog;

/**
 * Unity等待框
 */
public class WaitingDialogManager {

    private static WaitingDialogManager mInstance = null;

    private WaitingDialog dialog;
    private Activity activity;
    private WaitingDialogManager() {

    }

    public static WaitingDialogManager getInstance() {
        if (mInstance == null) {
            mInstance = new WaitingDialogManager();
        }
        return mInstance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // An open dialog is closed before a new one is created, so at most one is tracked at a
        // time.
        if (dialog != null && dialog.isShowing()) {
            dialog.setProgress(50);
            dialog.dismiss();
        }
        dialog=new WaitingDialog(activity,null,R.string.render_wait_hint);
        dialog.show();
    }

    public void dismiss(){
        if (dialog!=null){
            dialog.setProgress(100);
            dialog.dismiss();
            // Clearing the field makes a repeated dismiss do nothing.
            dialog=null;
        }
    }

}
