/*
 * Wraps a newlist of NewsList items; it starts empty, and the setter can replace it wholesale.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class News {
    private List<NewsList> newlist = new ArrayList<>();

    public List<NewsList> getNewlist() {
        return newlist;
    }

    public void setNewlist(List<NewsList> newlist) {
        this.newlist = newlist;
    }
}
