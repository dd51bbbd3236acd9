/*
 * Queried by PullRefreshLayout on every move to decide whether a drag may pull the header or the
 * footer.
 */
package com.calrilor.pullrefreshview.utils;

/**
 * Content of a {@link com.calrilor.pullrefreshview.layout.PullRefreshLayout} that says whether it
 * is scrolled to its top (a pull down refreshes) or its bottom (a pull up loads more).
 */
public interface Pullable {
	boolean isGetTop();

	boolean isGetBottom();
}
