/*
 * Logs a network failure's stack trace and, when a context is given, shows a short toast with the
 * network_error string; a null context only logs.
 */
package com.calririx.vicloth2.component;

import android.content.Context;
import android.widget.Toast;

import com.calririx.vicloth2.R;

/**
 * 网络错误处理: 告诉用户
 */
public class NetWorkErrorManager {

    public static void managerEror(Throwable throwable, Context context) {
        throwable.printStackTrace();
        if (context != null) {
            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show();
        }
    }
}
