/*
 * Defines string constants shared across the app: key names for gender, motion, color, location,
 * face, IDs and UUID, plus base and path segments for remote assets. Also holds two mutable static
 * flags and a helper that returns the stored user UUID.
 */
package com.calririx.vicloth2.support.utils;

import android.text.TextUtils;

import com.calririx.vicloth2.application.GlobalContext;
import com.calririx.vicloth2.prefs.UserInfoPreferrence;

public class Global {

    public static final String GENDER = "gender";
    public static final String MOTION = "motion";
    public static final String COLOR = "color";
    public static final String LOCATION = "location";
    public static final String FACE = "face";
    public static final String LOCATION_ACTION = "locationAction";
    public static final String FEMALE = "female";
    public static final String MALE = "male";

    public final static String sBack = "back";
    public final static String sMain = "main";
    public final static String sCmd = "cmd";
    public final static String UUID_KEY = "uuid";
    public final static String BRAND_ID_KEY = "brandId";
    public final static String CLOTH_ID_KEY = "clothId";
    public final static String ROLE_ID_KEY = "roleId";


    /**
     * Base address that the body and hair path segments below are meant to follow.
     */
    public final static String sBaseHnagZhouUrl = "http://assets-bucket.example";
    public final static String sBodyBaseUrl = "/Body/";
    public final static String sBodyHair3DUrl = "/Hair_3D/";
    public final static String sBodyHairUrl = "/Hair/";
    /**
     * Global mutable state that any class may read or write; both flags start false.
     */
    public static boolean sRefresh = false;
    public static Boolean sLoad = false;

    /**
     * Reads the UUID from the preferences singleton, built from the application context, and
     * returns "admin" when it is null or empty.
     */
    public static String getUserNamme() {
        String user = UserInfoPreferrence.getInstance(GlobalContext.getInstance()).getUuid();
        if (TextUtils.isEmpty(user)) {
            user = "admin";
        }
        return user;
    }

}
