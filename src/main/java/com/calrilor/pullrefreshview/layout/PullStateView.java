/*
 * Pull and busy state shared by header and footer. pull shows or hides the view with its pull
 * text, release switches to the busy text and fires, and stop clears busy and hides the view.
 * While busy, pull and release do nothing, so a second gesture cannot fire again before the
 * listener stops it.
 */
package com.calrilor.pullrefreshview.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * What header and footer share: hidden until a drag at the content's edge reaches it, then its
 * pull text; released, its busy text while the listener works, until the listener stops it.
 */
public abstract class PullStateView extends TextView {
	private boolean busy;

	public PullStateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		// Starts hidden; the view appears only when a pull reaches it.
		setVisibility(GONE);
	}

	/** The text of the pull state, or of the busy state. */
	protected abstract CharSequence text(boolean busy);

	/** Hands the release to the listener; with none, stops at once. */
	abstract void fire();

	void pull(boolean on) {
		if (busy) return;
		setText(text(false));
		setVisibility(on ? VISIBLE : GONE);
	}

	void release() {
		if (busy) return;
		busy = true;
		setText(text(true));
		fire();
	}

	void stop() {
		busy = false;
		setVisibility(GONE);
	}
}
