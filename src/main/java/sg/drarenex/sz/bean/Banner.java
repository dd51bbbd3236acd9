/*
 * Holds the banner list, which starts as an empty list rather than null.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class Banner {
    private List<BannerList> newlist = new ArrayList<>();

    public List<BannerList> getNewlist() {
        return newlist;
    }
}
