package cn.smssdk;

/**
 * Stand-in for SMSSDK's OnSendMessageHandler (cn.smssdk.OnSendMessageHandler): asked before a code
 * is sent; returning true stops the sending.
 */
public interface OnSendMessageHandler {

    boolean onSendMessage(String country, String phone);
}
