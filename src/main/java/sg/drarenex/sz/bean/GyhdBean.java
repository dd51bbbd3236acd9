/*
 * Wraps a yzlist of NewsList items, starting empty rather than null.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class GyhdBean {
    private List<NewsList> yzlist = new ArrayList<>();

    public List<NewsList> getYzlist() {
        return yzlist;
    }
}
