/*
 * One article row: id, title, cover picture, summary text and status, the fields NewsList_Adapter
 * and News_Adapter read for display.
 */
package sg.drarenex.sz.bean;

public class NewsList {
    private String id;
    private String title;
    private String litpic;
    private String content;
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLitpic() {
        return litpic;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }
}
