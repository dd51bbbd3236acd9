/*
 * Footer side of the pull gesture: after PullStateView.release marks it busy, fire hands it to the
 * load listener, and that listener must call stopLoad before the footer can be pulled again.
 */
package com.calrilor.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Footer of a {@link PullRefreshLayout}: a pull up at the content's bottom calls onLoad.
 */
public abstract class BaseFooterView extends PullStateView {
	public interface OnLoadListener {
		void onLoad(BaseFooterView baseFooterView);
	}

	private OnLoadListener onLoadListener;

	public BaseFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	/**
	 * With no listener the footer stops at once, so a release never leaves it busy and visible.
	 */
	void fire() {
		if (onLoadListener == null) stopLoad();
		else onLoadListener.onLoad(this);
	}

	public void stopLoad() {
		stop();
	}
}
