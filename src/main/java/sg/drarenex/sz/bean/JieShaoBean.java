/*
 * Wraps a jslist of NewsList items, starting empty rather than null.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

public class JieShaoBean {
    private List<NewsList> jslist = new ArrayList<>();

    public List<NewsList> getJslist() {
        return jslist;
    }
}
