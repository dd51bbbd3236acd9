/*
 * Wraps a jblist of XmjbList items, starting empty rather than null.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class Xmjb_Gz {
    private List<XmjbList> jblist = new ArrayList<>();

    public List<XmjbList> getJblist() {
        return jblist;
    }
}
