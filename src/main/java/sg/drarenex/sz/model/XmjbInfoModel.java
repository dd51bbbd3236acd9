/*
 * Contract for loading XmjbInfo for an item id and a uid.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnXmjbInfoLintener;

public interface XmjbInfoModel {
    void getXmjbInfo(OnXmjbInfoLintener lintener, String id, String uid);
}
