/*
 * Wraps a newlist of XmjbList items, starting empty rather than null.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class Xmjb {
    private List<XmjbList> newlist = new ArrayList<>();

    public List<XmjbList> getNewlist() {
        return newlist;
    }
}
