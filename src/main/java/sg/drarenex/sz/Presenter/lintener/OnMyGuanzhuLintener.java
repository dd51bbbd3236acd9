/*
 * Separate success callbacks for Zhuanjia, News_Gz and Xmjb_Gz results, all sharing one onError.
 */
package sg.drarenex.sz.Presenter.lintener;

import sg.drarenex.sz.bean.News_Gz;
import sg.drarenex.sz.bean.Xmjb_Gz;
import sg.drarenex.sz.bean.Zhuanjia;

public interface OnMyGuanzhuLintener {
    void onSuccess_zj(Zhuanjia zhuanjia);

    void onSuccess_wz(News_Gz news_gz);

    void onSuccess_xm(Xmjb_Gz xmjb_gz);

    void onError();
}
