/*
 * Switches the fragments of one container by position. setUp binds the activity and container,
 * addFragmentToCache registers a class and tag per position, and setCurrentFragment hides the
 * shown fragment and shows or adds the target while remembering the previous position. onBackPress
 * walks that history back and finishes the activity when it is empty. The manager is a
 * process-wide singleton, so setUp must run again for each new host activity.
 */
package com.calririx.vicloth2.component;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import java.util.Stack;

/**
 * 页面缓存：按位置缓存Fragment，切换时只显示/隐藏
 */
public class FragmentCacheManager {
    private static FragmentCacheManager sInstance;
    private FragmentActivity mActivity;
    private int mContainerId;
    private final SparseArray<Class<? extends Fragment>> mClasses = new SparseArray<>();
    private final SparseArray<String> mTags = new SparseArray<>();
    //访问过的页面位置
    private final Stack<Integer> mHistory = new Stack<>();
    /**
     * -1 means nothing is shown yet; setUp also resets it to this value.
     */
    public int mCurrentFragmentIndex = -1;

    public static synchronized FragmentCacheManager getInstance(FragmentActivity activity) {
        if (sInstance == null) {
            sInstance = new FragmentCacheManager();
        }
        // A null activity keeps the previous one, so callers that only need the instance may pass
        // null.
        if (activity != null) {
            sInstance.mActivity = activity;
        }
        return sInstance;
    }

    public void setUp(FragmentActivity activity, int containerId) {
        mActivity = activity;
        mContainerId = containerId;
        mClasses.clear();
        mTags.clear();
        mHistory.clear();
        mCurrentFragmentIndex = -1;
    }

    public void addFragmentToCache(int index, Class<? extends Fragment> clazz, String tag) {
        mClasses.put(index, clazz);
        mTags.put(index, tag);
    }

    public void setCurrentFragment(int index) {
        // Re-selecting the shown position neither records history nor runs a transaction.
        if (index == mCurrentFragmentIndex) {
            return;
        }
        if (mCurrentFragmentIndex != -1) {
            // History keeps repeats. Visiting 0, 1, 0, 2 leaves the stack as 0, 1, 0, and back
            // presses then show 0, 1 and 0 before finishing.
            mHistory.push(mCurrentFragmentIndex);
        }
        show(index);
    }

    //返回上一个页面
    public void onBackPress() {
        if (mHistory.isEmpty()) {
            mActivity.finish();
        } else {
            // show does not push, so going back never adds to the history.
            show(mHistory.pop());
        }
    }

    private void show(int index) {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // On the first switch the current index is -1, which has no tag entry.
        Fragment current = fm.findFragmentByTag(mTags.get(mCurrentFragmentIndex));
        if (current != null) {
            ft.hide(current);
        }
        Fragment target = fm.findFragmentByTag(mTags.get(index));
        if (target == null) {
            // A position first shown here must have been registered through addFragmentToCache, or
            // mClasses has no class for it.
            target = Fragment.instantiate(mActivity, mClasses.get(index).getName());
            ft.add(mContainerId, target, mTags.get(index));
        } else {
            ft.show(target);
        }
        mCurrentFragmentIndex = index;
        // Allows the commit after state is saved, at the cost that this switch may be lost if the
        // activity is restored.
        ft.commitAllowingStateLoss();
    }
}
