package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework.Platform): one sign-in platform.
 * showUser completes (action {@link #ACTION_USER_INFOR}) only with the user a test set through
 * ShareSDK.setUser; otherwise it reports an error to the listener.
 */
public class Platform {

    /** The action of fetching the user's profile: the flag LoginActivity's listener checks. */
    public static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private PlatformDb mDb = new PlatformDb(null, null, null, null);
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    /** True once a sign-in has completed. */
    public boolean isAuthValid() {
        return mDb.getUserId() != null;
    }

    public void showUser(String account) {
        PlatformDb user = ShareSDK.userOf(mName);
        if (user == null) {
            if (mListener != null) {
                mListener.onError(this, ACTION_USER_INFOR, new IllegalStateException(mName + ": not signed in"));
            }
            return;
        }
        mDb = user;
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("id", user.getUserId());
        profile.put("nickname", user.getUserName());
        profile.put("icon", user.getUserIcon());
        profile.put("gender", user.getUserGender());
        if (mListener != null) {
            mListener.onComplete(this, ACTION_USER_INFOR, profile);
        }
    }
}
