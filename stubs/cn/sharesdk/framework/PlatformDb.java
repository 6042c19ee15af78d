package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework.PlatformDb): the signed-in user of a
 * platform. Tests make one to pass to ShareSDK.setUser.
 */
public class PlatformDb {

    private final String mUserId;
    private final String mUserName;
    private final String mUserIcon;
    private final String mUserGender;

    public PlatformDb(String userId, String userName, String userIcon, String userGender) {
        mUserId = userId;
        mUserName = userName;
        mUserIcon = userIcon;
        mUserGender = userGender;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserIcon() {
        return mUserIcon;
    }

    public String getUserGender() {
        return mUserGender;
    }
}
