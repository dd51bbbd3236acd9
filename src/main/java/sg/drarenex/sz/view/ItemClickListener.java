/*
 * Callbacks an adapter uses to report a tap, a long press or a tap on a view inside a row, each
 * with the row position.
 */
package sg.drarenex.sz.view;

import android.view.View;

/**
 * RecyclerView 条目点击回调; flag 为适配器登记时给的标记
 */
public interface ItemClickListener {
    void onItemClick(View view, int postion, String flag);

    void onItemLongClick(View view, int postion);

    void onItemSubViewClick(View view, int postion);
}
