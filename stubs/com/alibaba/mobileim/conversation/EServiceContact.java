package com.alibaba.mobileim.conversation;

/**
 * Stand-in for Alibaba OpenIM's EServiceContact (com.alibaba.mobileim.conversation): a
 * customer-service account to chat with, and its group.
 */
public class EServiceContact {

    private final String mId;
    private final int mGroupId;

    public EServiceContact(String id, int groupId) {
        mId = id;
        mGroupId = groupId;
    }

    public String getId() {
        return mId;
    }

    public int getGroupId() {
        return mGroupId;
    }
}
