package com.alibaba.mobileim;

import android.content.Intent;

import com.alibaba.mobileim.conversation.EServiceContact;

/**
 * Stand-in for Alibaba OpenIM's kit (com.alibaba.mobileim.YWIMKit), the customer-service chat,
 * which no registry serves. It holds the signed-in IM user and makes the Intent of the chat
 * screen: an Intent with the action {@link #ACTION_CHATTING} and the user and contact as extras,
 * which no screen of this app answers (the chat runs nowhere here).
 */
public class YWIMKit {

    public static final String ACTION_CHATTING = "com.alibaba.mobileim.CHATTING";

    private final String mUserId;

    public YWIMKit(String userId) {
        mUserId = userId;
    }

    public Intent getChattingActivityIntent(EServiceContact contact) {
        Intent intent = new Intent(ACTION_CHATTING);
        intent.putExtra("userId", mUserId);
        intent.putExtra("contactId", contact.getId());
        intent.putExtra("groupId", contact.getGroupId());
        return intent;
    }
}
