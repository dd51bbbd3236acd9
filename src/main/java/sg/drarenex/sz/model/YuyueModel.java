/*
 * Contract for sending one Yuyue request built from eight string fields.
 */
package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnYuyueLintener;

public interface YuyueModel {
    void getYuyue(OnYuyueLintener lintener, String name, String tel,String zjid, String yydate,String zjname,String yy_shiduan,String mid,String keshi);
}
