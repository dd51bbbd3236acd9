/*
 * Gives BaseFooterView the pull-up footer's label: one text while loading is busy, another while
 * it is idle.
 */
package sg.drarenex.sz.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calrilor.pullrefreshview.layout.BaseFooterView;

/**
 * 上拉加载的底部
 */
public class ExpandFooterView extends BaseFooterView {
    public ExpandFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CharSequence text(boolean busy) {
        return busy ? "正在加载" : "上拉加载";
    }
}
