/*
 * Contract for loading one page of MyGuanzhu data by type and uid.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnMyGuanzhuLintener;

public interface MyGuanzhuModel {
    void getGuanzhu(OnMyGuanzhuLintener lintener, String type, String uid,int page);
}
