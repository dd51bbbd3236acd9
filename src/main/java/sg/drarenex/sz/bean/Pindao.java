/*
 * Wraps the xmlist of XmjbList items; it starts empty, and the setter can replace it.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

/** xmlist items are {id, name, type}. */
public class Pindao {
    private List<XmjbList> xmlist = new ArrayList<>();

    public List<XmjbList> getXmlist() {
        return xmlist;
    }

    public void setXmlist(List<XmjbList> xmlist) {
        this.xmlist = xmlist;
    }
}
