/*
 * Reserves a strip of size pixels after every item in getItemOffsets and paints it in onDraw. For
 * a vertical list the strip goes under each child, otherwise to its right. Both methods rely on
 * the orientation and size fixed in the constructor.
 */
package sg.drarenex.sz.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A 1dp grey line after each item: below it for LinearLayoutManager.VERTICAL, right of it otherwise.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final boolean vertical;
    private final int size;

    public DividerItemDecoration(Context context, int orientation) {
        vertical = orientation == LinearLayoutManager.VERTICAL;
        // Density is truncated, then raised to at least 1: a density of 2.75 gives 2 px, and 0.75
        // gives 1 px.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFDDDDDD);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, vertical ? 0 : size, vertical ? size : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            // The strip runs from the child's bottom edge down by size, so it lies in the gap that
            // getItemOffsets left below the item.
            if (vertical) c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + size, paint);
            else c.drawRect(v.getRight(), v.getTop(), v.getRight() + size, v.getBottom(), paint);
        }
    }
}
