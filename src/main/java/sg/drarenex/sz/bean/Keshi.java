/*
 * Holds hot words as plain strings; the list starts empty rather than null.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

/** 热门搜索词 (ac=hotwords) */
public class Keshi {
    private List<String> hot = new ArrayList<>();

    public List<String> getHot() {
        return hot;
    }
}
