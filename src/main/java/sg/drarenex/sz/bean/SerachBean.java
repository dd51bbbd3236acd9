/*
 * Both result lists start empty, so a search with no hits in one part still yields a usable list.
 */
package sg.drarenex.sz.bean;

import java.util.ArrayList;
import java.util.List;

/** 搜索结果 (ac=search): 项目/疾病与文章 */
public class SerachBean {
    private List<XmjbList> xmlist = new ArrayList<>();
    private List<NewsList> wzlist = new ArrayList<>();

    public List<XmjbList> getXmlist() {
        return xmlist;
    }

    public List<NewsList> getWzlist() {
        return wzlist;
    }
}
