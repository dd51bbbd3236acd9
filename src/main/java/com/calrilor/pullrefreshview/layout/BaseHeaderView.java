/*
 * Header side of the pull gesture: after PullStateView.release marks it busy, fire passes it to
 * the refresh listener, which must call stopRefresh to hide it and allow new pulls.
 */
package com.calrilor.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Header of a {@link PullRefreshLayout}: a pull down at the content's top calls onRefresh.
 */
public abstract class BaseHeaderView extends PullStateView {
	public interface OnRefreshListener {
		void onRefresh(BaseHeaderView baseHeaderView);
	}

	private OnRefreshListener onRefreshListener;

	public BaseHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	/**
	 * Without a listener the header stops at once instead of staying busy.
	 */
	void fire() {
		if (onRefreshListener == null) stopRefresh();
		else onRefreshListener.onRefresh(this);
	}

	public void stopRefresh() {
		stop();
	}
}
