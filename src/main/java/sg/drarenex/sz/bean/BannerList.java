/*
 * One banner entry: picture link, type, linked newid, title and address, all kept as strings and
 * exposed only through getters.
 */
package sg.drarenex.sz.bean;

public class BannerList {
    private String piclink;
    private String type;
    private String newid;
    private String title;
    private String address;

    public String getPiclink() {
        return piclink;
    }

    public String getType() {
        return type;
    }

    public String getNewid() {
        return newid;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }
}
