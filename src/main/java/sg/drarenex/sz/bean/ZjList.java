/*
 * One expert entry as Zhuanjia_Adapter shows it: title, a picture link parsed as a Uri, zhicheng,
 * description, shanchang and status, plus the schedule days.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class ZjList {
    private String id;
    private String title;
    private String litpic;
    private String zhicheng;
    private String description;
    private String shanchang;
    private String status;
    /**
     * Starts empty rather than null, so the adapter's size check works for experts without a
     * schedule; only the first two entries are displayed.
     */
    private List<Paiban> paiban = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLitpic() {
        return litpic;
    }

    public String getZhicheng() {
        return zhicheng;
    }

    public String getDescription() {
        return description;
    }

    public String getShanchang() {
        return shanchang;
    }

    public String getStatus() {
        return status;
    }

    public List<Paiban> getPaiban() {
        return paiban;
    }
}
