/*
 * Wraps a newlist of YhNewList items; it starts empty, and the setter can replace it.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class Youhui {
    private List<YhNewList> newlist = new ArrayList<>();

    public List<YhNewList> getNewlist() {
        return newlist;
    }

    public void setNewlist(List<YhNewList> newlist) {
        this.newlist = newlist;
    }
}
