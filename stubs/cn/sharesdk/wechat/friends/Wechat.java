package cn.sharesdk.wechat.friends;

/** Stand-in for ShareSDK's WeChat platform (cn.sharesdk.wechat.friends.Wechat): its name. */
public class Wechat {
    public static final String NAME = "Wechat";
}
