/*
 * A server reply with a status string and a message; the unfollow call shows success only when the
 * status is "1".
 */
package sg.drarenex.sz.bean;

public class YuyueBean {
    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
