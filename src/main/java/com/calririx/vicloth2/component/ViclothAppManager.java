/*
 * Tracks live activities in a stack fed by ViclothBaseActivity, so code can finish the newest one,
 * all of them, or all of them and then ask the system to kill the app's background processes.
 */
package com.calririx.vicloth2.component;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class ViclothAppManager {
    private static ViclothAppManager sInstance;
    private final Stack<Activity> mActivities = new Stack<>();

    public static synchronized ViclothAppManager getInstance() {
        if (sInstance == null) {
            sInstance = new ViclothAppManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    //结束栈顶的Activity
    public void killTopActivity() {
        if (!mActivities.isEmpty()) {
            // The activity is popped before it finishes, so its later removeActivity call in
            // onDestroy finds nothing to remove.
            mActivities.pop().finish();
        }
    }

    //结束所有Activity
    public void killAllActivity() {
        while (!mActivities.isEmpty()) {
            mActivities.pop().finish();
        }
    }

    //退出应用
    public void AppExit(Context context) {
        killAllActivity();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Needs the KILL_BACKGROUND_PROCESSES permission.
        manager.killBackgroundProcesses(context.getPackageName());
    }
}
