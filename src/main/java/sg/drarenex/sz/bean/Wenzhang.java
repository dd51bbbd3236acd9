/*
 * Holds one article's title, body and status string, read only through getters.
 */
package sg.drarenex.sz.bean;

public class Wenzhang {
    private String title;
    private String body;
    private String status;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getStatus() {
        return status;
    }
}
