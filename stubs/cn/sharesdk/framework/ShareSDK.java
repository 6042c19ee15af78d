package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ShareSDK's entry point (cn.sharesdk.framework.ShareSDK), a sign-in and sharing
 * service that no registry serves. It hands out one {@link Platform} per name. No one is signed
 * in to any platform unless a test's own call to {@link #setUser} says so.
 */
public class ShareSDK {

    private static final Map<String, Platform> sPlatforms = new HashMap<>();
    private static final Map<String, PlatformDb> sUsers = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            sPlatforms.put(name, platform);
        }
        return platform;
    }

    /**
     * Test hook: the user that a sign-in to the platform (Wechat.NAME, QQ.NAME) completes with;
     * null signs nobody in. Either way the platform starts again unauthorized.
     */
    public static synchronized void setUser(String platformName, PlatformDb user) {
        if (user == null) {
            sUsers.remove(platformName);
        } else {
            sUsers.put(platformName, user);
        }
        sPlatforms.remove(platformName);
    }

    /** Test hook: no users and no authorized platforms. */
    public static synchronized void reset() {
        sUsers.clear();
        sPlatforms.clear();
    }

    static synchronized PlatformDb userOf(String platformName) {
        return sUsers.get(platformName);
    }
}
