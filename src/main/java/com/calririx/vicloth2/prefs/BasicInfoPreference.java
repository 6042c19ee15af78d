/*
 * Process-wide store for the user's basic profile, kept in the private SharedPreferences file
 * basic_info. getInstance creates the instance on the first call and returns the same one
 * afterwards. Each getter reads a fixed key with a default: empty string for text, 0 for
 * measurements and false for flags. Setters write with apply, which saves to disk in the
 * background while later reads see the new value at once.
 */
package com.calririx.vicloth2.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户基本信息：性别、发型、身材数据、搜索记录
 */
public class BasicInfoPreference {
    private static final String NAME = "basic_info";
    /**
     * Single shared instance, created only inside the synchronized getInstance.
     */
    private static BasicInfoPreference sInstance;
    private final SharedPreferences mPrf;

    private BasicInfoPreference(Context context) {
        // The application context is used, so the long-lived singleton does not keep an activity's
        // context.
        mPrf = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static synchronized BasicInfoPreference getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new BasicInfoPreference(context);
        }
        return sInstance;
    }

    //按字段名保存资料（nickname、signature、email、gender）
    public void updateField(String key, String value) {
        // Stores any key as a string. Keys read with getFloat or getBoolean below must not be
        // written here, because reading a string back as a float or boolean throws
        // ClassCastException.
        mPrf.edit().putString(key, value).apply();
    }

    public String getGender() {
        return mPrf.getString("gender", "");
    }

    public void setGender(String gender) {
        updateField("gender", gender);
    }

    public String getSigned() {
        return mPrf.getString("signature", "");
    }

    public String getMailBox() {
        return mPrf.getString("email", "");
    }

    public String getPhone() {
        return mPrf.getString("phone", "");
    }

    public String getHairId() {
        return mPrf.getString("hairId", "");
    }

    public void setHairId(String hairId) {
        updateField("hairId", hairId);
    }

    /**
     * Height, weight, waist and bust read 0 until a float is stored under their key.
     */
    public float getUserHeight() {
        return mPrf.getFloat("height", 0);
    }

    public void setUserHeight(float height) {
        mPrf.edit().putFloat("height", height).apply();
    }

    public float getUserWeight() {
        return mPrf.getFloat("weight", 0);
    }

    public void setUserWeight(float weight) {
        mPrf.edit().putFloat("weight", weight).apply();
    }

    public float getUserWaist() {
        return mPrf.getFloat("waist", 0);
    }

    public void setUserWaist(float waist) {
        mPrf.edit().putFloat("waist", waist).apply();
    }

    /**
     * This class has no setter for bust, so it reads 0 until a float is stored under the bust key.
     */
    public float getUserBust() {
        return mPrf.getFloat("bust", 0);
    }

    public boolean getUserDataSaveFlag() {
        // Stays false until setUserDataHasSave runs. Within this class only clearInstanc resets
        // it.
        return mPrf.getBoolean("userDataSaved", false);
    }

    public void setUserDataHasSave() {
        mPrf.edit().putBoolean("userDataSaved", true).apply();
    }

    public String getFemaleBodyOffset() {
        return mPrf.getString("femaleBodyOffset", "");
    }

    public void setFemaleBodyOffset(String offset) {
        updateField("femaleBodyOffset", offset);
    }

    public String getMaleBodyOffset() {
        return mPrf.getString("maleBodyOffset", "");
    }

    public void setMaleBodyOffset(String offset) {
        updateField("maleBodyOffset", offset);
    }

    public String getSearchHistory() {
        return mPrf.getString("searchHistory", "");
    }

    public void setSearchHistory(String history) {
        updateField("searchHistory", history);
    }

    //是否第一次进入
    public boolean isFirst() {
        // Inverted flag: true until setHasLogin stores hasLogin, and true again after clearInstanc
        // removes it.
        return !mPrf.getBoolean("hasLogin", false);
    }

    public void setHasLogin() {
        mPrf.edit().putBoolean("hasLogin", true).apply();
    }

    public void clearInstanc() {
        // Removes every key in basic_info, including hasLogin and userDataSaved, so isFirst
        // returns true again. The singleton object itself remains.
        mPrf.edit().clear().apply();
    }
}
