package cn.smssdk;

/**
 * Stand-in for SMSSDK's EventHandler (cn.smssdk.EventHandler): told the outcome of each request,
 * on a worker thread.
 */
public class EventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
