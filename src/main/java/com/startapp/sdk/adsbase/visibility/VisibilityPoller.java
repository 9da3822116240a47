/*
 * Polls a view's visibility on the main thread every 100 ms, passing each result to a callback
 * until it returns false or cancel runs. The view is held weakly so polling doesn't keep it alive.
 */
package com.startapp.sdk.adsbase.visibility;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.ref.WeakReference;

public final class VisibilityPoller {

	public interface UpdateCallback {

		/**
		 * Returning true schedules another check 100 ms later, and false ends polling.
		 */
		boolean onUpdate(boolean visible);
	}

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final WeakReference<View> viewRef;
	private final int minVisibility;

	public VisibilityPoller(View view, int minVisibility, UpdateCallback callback) {
		viewRef = new WeakReference<>(view);
		this.minVisibility = minVisibility;
		// Re-checks every 100 ms for as long as the callback returns true.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (callback.onUpdate(
						ViewVisibility.isVisible(viewRef.get(), VisibilityPoller.this.minVisibility))) {
					handler.postDelayed(this, 100L);
				}
			}
		}, 100L);
	}

	public void cancel() {
		// A null token removes every pending post on this private handler, which stops the loop.
		handler.removeCallbacksAndMessages(null);
	}
}
