/*
 * Wraps a zjlist of ZjList items, starting empty rather than null.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class Zhuanjia {
    private List<ZjList> zjlist = new ArrayList<>();

    public List<ZjList> getZjlist() {
        return zjlist;
    }
}
