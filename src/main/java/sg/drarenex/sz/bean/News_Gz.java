/*
 * Wraps an xwlist of NewsList items, starting empty rather than null.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class News_Gz {
    private List<NewsList> xwlist = new ArrayList<>();

    public List<NewsList> getXwlist() {
        return xwlist;
    }
}
