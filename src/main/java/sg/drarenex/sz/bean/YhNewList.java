/*
 * One discount entry. Its flag labels the row and, in Fragment_Youhui, decides whether the id or
 * the url is used to open it.
 */
package sg.drarenex.sz.bean;

public class YhNewList {
    private String id;
    private String name;
    private String flag;
    private String url;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFlag() {
        return flag;
    }

    public String getUrl() {
        return url;
    }
}
