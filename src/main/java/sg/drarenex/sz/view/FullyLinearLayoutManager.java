/*
 * A vertical, non-reversed linear layout manager that reports the RecyclerView's bottom padding
 * plus botm_space. Layout and scrolling therefore leave that many extra pixels after the last
 * item.
 */
package sg.drarenex.sz.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 竖向列表, 高度随全部条目展开(可嵌在ScrollView中); botm_space 为列表底部留白(px)
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    private int botm_space;

    public FullyLinearLayoutManager(Context context, int botm_space) {
        super(context, VERTICAL, false);
        this.botm_space = botm_space;
    }

    @Override
    public int getPaddingBottom() {
        return super.getPaddingBottom() + botm_space;
    }
}
