package cn.sharesdk.onekeyshare;

import android.content.Context;

/**
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare.OnekeyShare), the sharing screen,
 * which no registry serves. It shares nothing; show() keeps the share as {@link #getLastShown()}
 * for tests.
 */
public class OnekeyShare {

    private static OnekeyShare sLastShown;

    private String mImagePath;

    public void disableSSOWhenAuthorize() {
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public void show(Context context) {
        sLastShown = this;
    }

    public String getImagePath() {
        return mImagePath;
    }

    /** Test hook: the share last shown, or null (after {@link #reset()}). */
    public static OnekeyShare getLastShown() {
        return sLastShown;
    }

    /** Test hook. */
    public static void reset() {
        sLastShown = null;
    }
}
