/*
 * Contract for loading ZjInfo for an id and uid through OnZjzdLintener.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnZjzdLintener;

public interface ZjzdModel {
    void getZjInfo(OnZjzdLintener lintener, String id, String uid);
}
