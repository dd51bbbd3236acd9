/*
 * Binds discount items to two text cells and shows the flag text exactly as received;
 * Fragment_Youhui also reads that flag to choose how an item opens.
 */
package sg.drarenex.sz.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.bean.YhNewList;

/**
 * 优惠列表: 名称与类别(活动/淘宝/...)
 */
public class Youhui_Adapter extends BaseRecyAdapter<YhNewList> {

    public Youhui_Adapter(Context context, List<YhNewList> list) {
        super(list, R.layout.youhui_item);
    }

    @Override
    void bind(View v, YhNewList item, int position) {
        ((TextView) v.findViewById(R.id.youhui_item_name)).setText(item.getName());
        ((TextView) v.findViewById(R.id.youhui_item_flag)).setText(item.getFlag());
    }
}
