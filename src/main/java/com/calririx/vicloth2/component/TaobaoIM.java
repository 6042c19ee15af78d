/*
 * Holds one YWIMKit for customer-service chat. It starts from a kit built with an empty string,
 * login swaps in one built from a token, and openIM starts the chat activity from whichever kit is
 * current.
 */
package com.calririx.vicloth2.component;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.conversation.EServiceContact;

/**
 * 淘宝客服（OpenIM）：登录后以用户身份联系客服，未登录时以游客身份
 */
public class TaobaoIM {
    private static TaobaoIM sInstance;

    private YWIMKit mIMKit = new YWIMKit("");

    private TaobaoIM() {
    }

    public static TaobaoIM getInstance() {
        if (sInstance == null) {
            sInstance = new TaobaoIM();
        }
        return sInstance;
    }

    /**
     * Replaces the kit rather than updating it, so a later openIM uses the new token.
     */
    public void login(String token) {
        mIMKit = new YWIMKit(token);
    }

    public YWIMKit getIMKit() {
        return mIMKit;
    }

    /**
     * 打开客服聊天
     */
    public void openIM(Activity activity) {
        EServiceContact contact = new EServiceContact("vicloth", 0);
        Intent intent = mIMKit.getChattingActivityIntent(contact);
        activity.startActivity(intent);
    }
}
