/*
 * Contract for the paired getGuanZhu_yes and getGuanZhu_no calls, which take the same type, uid
 * and id and report to one listener.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnGuanZhuLintener;

public interface GuanZhuModel {
    void getGuanZhu_yes(OnGuanZhuLintener lintener, String type,String uid,String id);
    void getGuanZhu_no(OnGuanZhuLintener lintener, String type,String uid,String id);
}
