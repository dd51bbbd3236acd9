/*
 * Wraps a tszllist of NewsList items, starting empty rather than null.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class TszlBean {
    private List<NewsList> tszllist = new ArrayList<>();

    public List<NewsList> getTszllist() {
        return tszllist;
    }
}
