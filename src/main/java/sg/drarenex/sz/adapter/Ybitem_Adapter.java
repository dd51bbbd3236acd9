/*
 * Binds plain strings as tags. bind casts the row root to TextView, so R.layout.dt_text_item must
 * be a single TextView.
 */
package sg.drarenex.sz.adapter;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import sg.drarenex.R;

/**
 * 详情页标签
 */
public class Ybitem_Adapter extends BaseRecyAdapter<String> {

    public Ybitem_Adapter(List<String> list) {
        super(list, R.layout.dt_text_item);
    }

    @Override
    void bind(View v, String item, int position) {
        ((TextView) v).setText(item);
    }
}
