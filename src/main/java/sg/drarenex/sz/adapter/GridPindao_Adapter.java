/*
 * Shows each XmjbList's name; the root of dt_text_item must itself be a TextView, because bind
 * casts the row view directly.
 */
package sg.drarenex.sz.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import sg.drarenex.R;
import sg.drarenex.sz.bean.XmjbList;

/**
 * 频道页项目格子
 */
public class GridPindao_Adapter extends BaseRecyAdapter<XmjbList> {

    public GridPindao_Adapter(List<XmjbList> list) {
        super(list, R.layout.dt_text_item);
    }

    @Override
    void bind(View v, XmjbList item, int position) {
        ((TextView) v).setText(item.getName());
    }
}
