/*
 * Hosts a row's content beside a holder view and scrolls itself horizontally to uncover the
 * holder. The scrolling is driven by touch events forwarded from outside. Each settled position is
 * reported to the OnSlideListener as status 0 or 2.
 */
package sg.drarenex.sz.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import sg.drarenex.R;

/**
 * 可左滑露出删除按钮(holder)的列表项; 状态 0 收起, 2 滑出
 */
public class SlideView extends LinearLayout {
    private ViewGroup mViewContent;
    private View mHolder;
    private OnSlideListener mOnSlideListener;
    private int mLastX;

    public interface OnSlideListener {
        void onSlide(View view, int status);
    }

    public SlideView(Context context) {
        super(context);
        View.inflate(context, R.layout.slide_view, this);
        mViewContent = (ViewGroup) findViewById(R.id.view_content);
        mHolder = findViewById(R.id.holder);
    }

    public void setContentView(View view) {
        mViewContent.addView(view);
    }

    public void setOnSlideListener(OnSlideListener onSlideListener) {
        mOnSlideListener = onSlideListener;
    }

    /**
     * Only acts when the view is scrolled, so the listener hears 0 only on a real change.
     */
    public void shrink() {
        if (getScrollX() != 0) {
            scrollTo(0, 0);
            mOnSlideListener.onSlide(this, 0);
        }
    }

    //由 ListViewCompat 转来的触摸事件
    public void onRequireTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left raises scrollX by the distance moved, clamped to 0..holder
                // width. With width 200, scrollX 50 and a move from x 300 to 260, scrollX becomes
                // 90.
                scrollTo(Math.max(0, Math.min(mHolder.getWidth(), getScrollX() + mLastX - x)), 0);
                mLastX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearer end. With width 200, a scrollX of 120 exceeds 100 and opens
                // fully as status 2, while exactly 100 closes as status 0.
                int status = getScrollX() > mHolder.getWidth() / 2 ? 2 : 0;
                scrollTo(status == 2 ? mHolder.getWidth() : 0, 0);
                mOnSlideListener.onSlide(this, status);
                break;
        }
    }
}
