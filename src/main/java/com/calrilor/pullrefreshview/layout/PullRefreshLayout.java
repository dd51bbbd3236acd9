/*
 * Turns vertical drags over the content into header or footer pulls. onInterceptTouchEvent records
 * where the finger went down and takes over a move once edge finds a target. From then on
 * onTouchEvent shows that target, swaps it if the drag reverses, and on lift calls release so it
 * turns busy and fires. pulled is the one view shown by the current gesture and is cleared on up
 * and cancel.
 */
package com.calrilor.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.calrilor.pullrefreshview.utils.Pullable;

/**
 * Vertical host of a header, the content (a Pullable, or any view that scrolls vertically) and a
 * footer. A drag down while the content is at its top pulls the header, a drag up while it is at
 * its bottom pulls the footer; letting go then refreshes or loads.
 */
public class PullRefreshLayout extends LinearLayout {
	/**
	 * Scaled touch slop in pixels; a drag must pass it before any pull starts.
	 */
	private final int slop;
	private float downY;
	private PullStateView pulled;

	public PullRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		slop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && edge(ev.getY() - downY) != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				PullStateView v = edge(ev.getY() - downY);
				// Views are touched only when the target changes: a drag down and then back above
				// the start hides the header and shows nothing.
				if (v != pulled) {
					if (pulled != null) pulled.pull(false);
					if (v != null) v.pull(true);
					pulled = v;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (pulled != null) pulled.release();
				pulled = null;
				break;
			case MotionEvent.ACTION_CANCEL:
				if (pulled != null) pulled.pull(false);
				pulled = null;
				break;
		}
		// Every event is consumed, so the rest of the gesture keeps arriving here.
		return true;
	}

	/** The header or footer that a drag of dy pulls, or null. */
	private PullStateView edge(float dy) {
		// Positive dy is a drag down: with a slop of 8, dy 10 at the content's top picks the
		// header, and dy 5 picks nothing.
		if (dy > slop && atEdge(-1)) return child(BaseHeaderView.class);
		if (dy < -slop && atEdge(1)) return child(BaseFooterView.class);
		return null;
	}

	/**
	 * Only the first child that is neither header nor footer is checked. A Pullable answers for
	 * itself, and any other view is at the edge when it cannot scroll that way (-1 up, 1 down);
	 * with no such child the answer is false.
	 */
	private boolean atEdge(int direction) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c instanceof Pullable)
				return direction < 0 ? ((Pullable) c).isGetTop() : ((Pullable) c).isGetBottom();
			if (!(c instanceof PullStateView)) return !c.canScrollVertically(direction);
		}
		return false;
	}

	private PullStateView child(Class<? extends PullStateView> type) {
		for (int i = 0; i < getChildCount(); i++) {
			if (type.isInstance(getChildAt(i))) return (PullStateView) getChildAt(i);
		}
		return null;
	}
}
