/*
 * Derives both edges from the current vertical scroll offset.
 */
package com.calrilor.pullrefreshview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.calrilor.pullrefreshview.utils.Pullable;

/**
 * ScrollView that reports whether it is scrolled to its top or bottom edge.
 */
public class PullableScrollView extends ScrollView implements Pullable {
	public PullableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isGetTop() {
		return getScrollY() <= 0;
	}

	public boolean isGetBottom() {
		// At the bottom once the offset reaches the child's height minus this view's height: with
		// a child of 1500 and a view of 1000, an offset of 500 or more counts; the view needs a
		// child at index 0.
		return getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
	}
}
