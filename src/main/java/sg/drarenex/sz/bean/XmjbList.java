/*
 * One project or disease item. Xmjb_Adapter shows its name and maps type "1" to 项目 and anything
 * else to 疾病.
 */
package sg.drarenex.sz.bean;

public class XmjbList {
    private String id;
    private String name;
    private String type;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }
}
