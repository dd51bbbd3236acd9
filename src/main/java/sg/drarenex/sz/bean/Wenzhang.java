package sg.drarenex.sz.bean;

public class Wenzhang {
    private String title;
    private String body;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }
}
