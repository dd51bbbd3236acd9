/*
 * Gives every item the same inset of space pixels on all four sides, so two neighbouring items end
 * up 2 × space apart and the outer ones sit space from the edge.
 */
package sg.drarenex.sz.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格条目间距(px)
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public GridSpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
