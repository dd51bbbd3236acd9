/*
 * Implements Pullable for a WebView with two edge tests: at the top when scrollY is zero or less,
 * and at the bottom when scrollY reaches the page height times the zoom factor, minus the view's
 * own height.
 */
package com.calrilor.pullrefreshview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.calrilor.pullrefreshview.utils.Pullable;

public class PullableWebView extends WebView implements Pullable {
	float scale = 1.0f;
	public PullableWebView(Context context) {
		this(context, null);
	}

	public PullableWebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PullableWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@SuppressWarnings("deprecation")
	private void init() {
		// The zoom factor at construction; isGetBottom reads it again, as the page zoom changes.
		scale = getScale();
	}

	public boolean isGetTop() {
		return getScrollY() <= 0;
	}

	@SuppressWarnings("deprecation")
	public boolean isGetBottom() {
		scale = getScale();
		// Example: a content height of 1000 at scale 1.5 gives 1500 px, and with a 600 px tall
		// view the test passes once scrollY reaches 900.
		return getScrollY() >= getContentHeight() * scale - getMeasuredHeight();
	}

}
