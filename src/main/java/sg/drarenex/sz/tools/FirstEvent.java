/*
 * Immutable string message posted on EventBus; the fragments use it to post page titles.
 */
package sg.drarenex.sz.tools;

/**
 * EventBus 消息
 */
public class FirstEvent {
    private String mMsg;

    public FirstEvent(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
