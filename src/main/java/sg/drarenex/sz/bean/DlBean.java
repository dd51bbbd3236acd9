/*
 * A server reply carrying a status string, a message and a mid value, read only through getters.
 */
package sg.drarenex.sz.bean;

public class DlBean {
    private String status;
    private String msg;
    private String mid;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getMid() {
        return mid;
    }
}
