/*
 * Contract for loading WzInfo for an item id and a uid.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnWzInfoLintener;

public interface WzInfoModel {
    void getWzInfo(OnWzInfoLintener lintener, String id, String uid);
}
