/*
 * A modal waiting dialog that runs its task once it is shown. It displays a text resource and a
 * progress bar that spins until a positive progress value arrives. Progress updates and dismissal
 * can come from any thread, and both are routed to the main looper.
 */
package com.calririx.vicloth2.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calririx.vicloth2.R;

/**
 * 等待框: 显示提示文字和进度, 显示出来后执行任务
 */
public class WaitingDialog extends Dialog {
    private Runnable mTask;
    private int mTextRes;
    private ProgressBar mProgressBar;
    private int mProgress = 0;
    /**
     * Bound to the main looper, so posted updates always run on the UI thread whatever thread
     * calls in.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    public WaitingDialog(@NonNull Context context, Runnable task, @StringRes int textRes) {
        super(context, R.style.vicltoh_common_dialog);
        mTask = task;
        mTextRes = textRes;
        // The dialog cannot be dismissed by Back or outside taps; the task or caller must call
        // dismiss().
        setCancelable(false);
        // The task runs on the main thread after the dialog has appeared, so its text is already
        // visible while the task works.
        setOnShowListener(dialog -> {
            if (mTask != null) {
                mTask.run();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_waiting_layout, null);
        super.setContentView(mView);
        ((TextView) mView.findViewById(R.id.waiting_text)).setText(mTextRes);
        mProgressBar = (ProgressBar) mView.findViewById(R.id.waiting_progress);
        // Progress set before onCreate was stored in mProgress and is applied here, once the bar
        // exists.
        updateProgress();
    }

    public void setProgress(int progress) {
        // The value is stored first, so a call made before the view exists is not lost.
        mProgress = progress;
        runOnMain(this::updateProgress);
    }

    //没有进度时转圈
    private void updateProgress() {
        if (mProgressBar != null) {
            // Zero or negative progress shows the spinning indeterminate style; any positive value
            // switches to a bar at that value.
            mProgressBar.setIndeterminate(mProgress <= 0);
            mProgressBar.setProgress(mProgress);
        }
    }

    /**
     * 可在任意线程调用 (Unity 线程会调用)
     */
    @Override
    public void dismiss() {
        // The parent's dismiss is always called on the main thread.
        runOnMain(WaitingDialog.super::dismiss);
    }

    private void runOnMain(Runnable runnable) {
        // On the main thread the action runs immediately, keeping it in order with the caller's
        // code; other threads post it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mMainHandler.post(runnable);
        }
    }
}
