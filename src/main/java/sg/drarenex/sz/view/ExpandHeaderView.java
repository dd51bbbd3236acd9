/*
 * Gives BaseHeaderView the pull-down header's label, choosing the busy text while a refresh runs
 * and the prompt otherwise.
 */
package sg.drarenex.sz.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calrilor.pullrefreshview.layout.BaseHeaderView;

/**
 * 下拉刷新的头部
 */
public class ExpandHeaderView extends BaseHeaderView {
    public ExpandHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence text(boolean busy) {
        return busy ? "正在刷新" : "下拉刷新";
    }
}
