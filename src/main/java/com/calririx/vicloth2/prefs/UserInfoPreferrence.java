/*
 * Process-wide store for login state and cached user details, kept in the private
 * SharedPreferences file user_info. getInstance builds the single instance on the first call.
 * Getters read fixed keys with an empty-string or false default, and setters write with apply.
 * logoOut drops only the session keys, while clearInstanc wipes the whole file.
 */
package com.calririx.vicloth2.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * 用户登录信息
 */
public class UserInfoPreferrence {
    private static final String NAME = "user_info";
    private static UserInfoPreferrence sInstance;
    private final SharedPreferences mPrf;

    private UserInfoPreferrence(Context context) {
        // Holding the application context keeps the singleton from retaining an activity.
        mPrf = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized UserInfoPreferrence getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UserInfoPreferrence(context);
        }
        return sInstance;
    }

    public String getToken() {
        return mPrf.getString("token", "");
    }

    public void setToken(String token) {
        mPrf.edit().putString("token", token).apply();
    }

    /**
     * Reads the login key that setLogion writes and logoOut resets to false.
     */
    public boolean getLoginInfo() {
        return mPrf.getBoolean("login", false);
    }

    public void setLogion(boolean login) {
        mPrf.edit().putBoolean("login", login).apply();
    }

    public String getUsername() {
        return mPrf.getString("username", "");
    }

    public void setUsername(String username) {
        mPrf.edit().putString("username", username).apply();
    }

    public String getUuid() {
        return mPrf.getString("uuid", "");
    }

    public void setUuid(String uuid) {
        mPrf.edit().putString("uuid", uuid).apply();
    }

    public String getNickname() {
        return mPrf.getString("nickname", "");
    }

    public void setNickname(String nickname) {
        mPrf.edit().putString("nickname", nickname).apply();
    }

    public String getAvatar() {
        return mPrf.getString("avatar", "");
    }

    public void setAvatar(String avatar) {
        mPrf.edit().putString("avatar", avatar).apply();
    }

    public boolean getFaceFlag() {
        return mPrf.getBoolean("face", false);
    }

    /**
     * One-way flag with no setter for false. Within this class it resets only through
     * clearInstanc.
     */
    public void setFaceFlag() {
        mPrf.edit().putBoolean("face", true).apply();
    }

    public boolean getBodyFlag() {
        return mPrf.getBoolean("body", false);
    }

    /**
     * Same one-way rule as the face flag, but under the body key.
     */
    public void setBodyFlag() {
        mPrf.edit().putBoolean("body", true).apply();
    }

    /**
     * roleIdCache and genderCache read as empty strings until set.
     */
    public String getRoleIdCache() {
        return mPrf.getString("roleIdCache", "");
    }

    public void setRoleIdCache(String roleId) {
        mPrf.edit().putString("roleIdCache", roleId).apply();
    }

    public String getGenderCache() {
        return mPrf.getString("genderCache", "");
    }

    public void setGenderCache(String gender) {
        mPrf.edit().putString("genderCache", gender).apply();
    }

    public void setUrlCache(Set<String> urls) {
        // Replaces any set already stored under urlCache. Passing null removes the key instead.
        mPrf.edit().putStringSet("urlCache", urls).apply();
    }

    //退出登录
    public void logoOut() {
        // Sets login to false and removes token, uuid and username in one edit. Nickname, avatar,
        // the face and body flags and the caches are kept.
        mPrf.edit().putBoolean("login", false).remove("token").remove("uuid").remove("username").apply();
    }

    //清空用户信息
    public void clearInstanc() {
        // Removes every key in user_info, so all getters return their defaults afterwards.
        mPrf.edit().clear().apply();
    }
}
