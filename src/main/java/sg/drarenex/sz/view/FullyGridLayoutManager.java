/*
 * A grid layout manager whose bottom padding, as the layout reads it, is the view's own padding
 * plus botm_space pixels. The last row therefore ends that far above the bottom edge.
 */
package sg.drarenex.sz.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 网格, 高度随全部条目展开(可嵌在ScrollView中); botm_space 为底部留白(px)
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    private int botm_space;

    public FullyGridLayoutManager(Context context, int spanCount, int botm_space) {
        super(context, spanCount);
        this.botm_space = botm_space;
    }

    @Override
    public int getPaddingBottom() {
        return super.getPaddingBottom() + botm_space;
    }
}
