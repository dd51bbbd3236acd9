/*
 * Binds expert items to cards showing a photo, title, zhicheng, description, shanchang and up to
 * two schedule lines. Taps on the booking button go, with the item position, to the listener
 * inherited from BaseRecyAdapter.
 */
package sg.drarenex.sz.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.bean.Paiban;
import sg.drarenex.sz.bean.ZjList;

/**
 * 专家列表: 头像, 职称, 简介, 擅长, 最近两条排班; "预约"交给onItemSubViewClick
 */
public class Zhuanjia_Adapter extends BaseRecyAdapter<ZjList> {

    public Zhuanjia_Adapter(Context context, List<ZjList> list) {
        super(list, R.layout.zhuanjia_item);
    }

    @Override
    void bind(View v, ZjList zj, final int position) {
        ((SimpleDraweeView) v.findViewById(R.id.zhuanjia_item_tx)).setImageURI(Uri.parse(zj.getLitpic()));
        ((TextView) v.findViewById(R.id.zhuanjia_item_name)).setText(zj.getTitle());
        ((TextView) v.findViewById(R.id.zhuanjia_item_zc)).setText(zj.getZhicheng());
        ((TextView) v.findViewById(R.id.zhuanjia_item_sm)).setText(zj.getDescription());
        ((TextView) v.findViewById(R.id.zhuanjia_item_scxmsm)).setText(zj.getShanchang());
        int[] ids = {R.id.zhuanjia_item_paiban1, R.id.zhuanjia_item_paiban2};
        // Always fills both slots. With one schedule entry the second line reads 暂无排班, with none
        // both lines do, and entries past the second are never shown.
        for (int i = 0; i < 2; i++) {
            TextView text = (TextView) v.findViewById(ids[i]);
            if (i < zj.getPaiban().size()) {
                Paiban pb = zj.getPaiban().get(i);
                text.setText(pb.getDatetime() + "  " + pb.getWekday() + "  " + shift(pb));
            } else {
                text.setText("暂无排班");
            }
        }
        // A new click handler is set on every bind so it captures this row's position, not the
        // position of an earlier item the view showed.
        v.findViewById(R.id.zhuanjia_item_yy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemSubViewClick(view, position);
            }
        });
    }

    /**
     * 当天第一个有排班的时段
     */
    private String shift(Paiban pb) {
        // Checks bai, zhong and wan in that order, skipping "0". Example: bai "0" and zhong "X"
        // return "X"; if bai and zhong are both "0", wan is returned as is.
        if (!pb.getBai().equals("0")) return pb.getBai();
        if (!pb.getZhong().equals("0")) return pb.getZhong();
        return pb.getWan();
    }

    /**
     * 取消关注专家(类型"3")
     */
    public void update(int postion, String mid, String id, String status) {
        Xmjb_Adapter.unfollow(mid, id, "3");
    }
}
