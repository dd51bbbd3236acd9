/*
 * Binds project and disease items to rows showing a name and a kind. It also holds the static
 * unfollow call that NewsList_Adapter and Zhuanjia_Adapter share, each passing its own follow
 * type.
 */
package sg.drarenex.sz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.Presenter.lintener.OnGuanZhuLintener;
import sg.drarenex.sz.bean.XmjbList;
import sg.drarenex.sz.bean.YuyueBean;
import sg.drarenex.sz.model.impl.GuanZhuModelImpl;
import sg.drarenex.sz.tools.ViewInject;

/**
 * 疾病/项目列表
 */
public class Xmjb_Adapter extends BaseRecyAdapter<XmjbList> {

    public Xmjb_Adapter(Context context, List<XmjbList> list) {
        super(list, R.layout.xmjb_item);
    }

    /**
     * A type of "1" shows 项目; any other value shows 疾病.
     */
    @Override
    void bind(View v, XmjbList item, int position) {
        ((TextView) v.findViewById(R.id.xmjb_item_name)).setText(item.getName());
        ((TextView) v.findViewById(R.id.xmjb_item_type)).setText(item.getType().equals("1") ? "项目" : "疾病");
    }

    /**
     * 取消关注(疾病与项目的关注类型为"2")
     */
    public void update(int postion, String mid, String id, String status, String type) {
        unfollow(mid, id, "2");
    }

    /**
     * Fires one request and reports only by toast. The result comes through onSuccess_no, where
     * status "1" counts as removed, and onError shows a network message; onSuccess_yes does
     * nothing. Arguments reach getGuanZhu_no in the order type, mid, id.
     */
    static void unfollow(String mid, String id, String type) {
        new GuanZhuModelImpl().getGuanZhu_no(new OnGuanZhuLintener() {
            @Override
            public void onSuccess_yes(YuyueBean yuyuebean) {
            }

            @Override
            public void onSuccess_no(YuyueBean yuyuebean) {
                ViewInject.toast(yuyuebean.getStatus().equals("1") ? "取消成功" : "取消失败");
            }

            @Override
            public void onError() {
                ViewInject.toast("网络异常");
            }
        }, type, mid, id);
    }
}
