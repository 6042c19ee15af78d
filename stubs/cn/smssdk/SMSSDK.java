package cn.smssdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for MobTech's SMS verification service (cn.smssdk.SMSSDK), which no registry serves.
 * getVerificationCode issues a random four-digit code for the phone (sent nowhere: tests read it
 * with {@link #getIssuedCode}); submitVerificationCode completes only with that code. Like the
 * service, it reports to the registered EventHandlers on a worker thread.
 */
public class SMSSDK {

    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static final List<EventHandler> sHandlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> sCodes = new HashMap<>();
    private static final Random sRandom = new Random();

    public static void registerEventHandler(EventHandler handler) {
        sHandlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        sHandlers.remove(handler);
    }

    /** The handler may stop the sending by returning true. */
    public static void getVerificationCode(String country, String phone, OnSendMessageHandler handler) {
        if (handler != null && handler.onSendMessage(country, phone)) {
            return;
        }
        synchronized (sCodes) {
            sCodes.put(country + " " + phone, String.format("%04d", sRandom.nextInt(10000)));
        }
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        boolean matches;
        synchronized (sCodes) {
            String issued = sCodes.get(country + " " + phone);
            matches = issued != null && issued.equals(code);
            if (matches) {
                sCodes.remove(country + " " + phone);
            }
        }
        if (matches) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
        } else {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("验证码错误"));
        }
    }

    private static void report(int event, int result, Object data) {
        new Thread(() -> {
            for (EventHandler handler : sHandlers) {
                handler.afterEvent(event, result, data);
            }
        }).start();
    }

    /** Test hook: the code last issued for the phone and not yet used, or null. */
    public static String getIssuedCode(String country, String phone) {
        synchronized (sCodes) {
            return sCodes.get(country + " " + phone);
        }
    }

    /** Test hook: no handlers and no codes. */
    public static void reset() {
        sHandlers.clear();
        synchronized (sCodes) {
            sCodes.clear();
        }
    }
}
