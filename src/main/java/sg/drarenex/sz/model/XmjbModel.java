/*
 * Contract for loading one page of Xmjb data filtered by ks and flag.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnXmjbLintener;

public interface XmjbModel {
    void getXmjb(OnXmjbLintener lintener, String ks,String flag, int page);
}
