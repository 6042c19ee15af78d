/*
 * Keeps at most one WaitingDialog per manager. show dismisses any dialog that is showing before
 * creating a new one with the render_wait_hint text, and dismiss fills the progress to 100 and
 * drops the reference.
 */
package com.calririx.vicloth2.component;

import android.app.Activity;

import com.calririx.vicloth2.R;
import com.calririx.vicloth2.ui.dialog.WaitingDialog;

/**
 * 页面的等待框, 同一时间只显示一个
 */
public class WaitingDialogManager {

    private Activity mActivity;
    private WaitingDialog dialog;

    public WaitingDialogManager(Activity activity) {
        mActivity = activity;
    }

    public void show() {
        show(null);
    }

    /**
     * 显示等待框, 显示后执行 task
     */
    public void show(Runnable task) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new WaitingDialog(mActivity, task, R.string.render_wait_hint);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.setProgress(100);
            dialog.dismiss();
            // Clearing the field makes a second dismiss a no-op.
            dialog = null;
        }
    }
}
