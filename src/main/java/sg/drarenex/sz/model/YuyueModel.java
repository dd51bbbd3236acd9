package sg.drarenex.sz.model;

import sg.drarenex.sz.Presenter.lintener.OnYuyueLintener;

public interface YuyueModel {
    void getYuyue(OnYuyueLintener lintener, String uid, String type,String uname, String sex,String age,String sjh,String wzid,String leixing);
}
