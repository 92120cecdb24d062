/*
 * Base splash screen. onCreate shows a bare view filled with the subclass's colour, and 1500 ms
 * later, on the main looper, it calls the subclass's onSplashStop, which decides what comes next.
 */
package com.nortaza.D37;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Shows a plain view in getBackgroundColor(), then calls onSplashStop() on the main thread.
 */
public abstract class BaseSplashActivity extends Activity {
	/**
	 * GameShell idles the main looper for two seconds, which passes this delay.
	 */
	private static final long SPLASH_MILLIS = 1500;

	public abstract int getBackgroundColor();

	public abstract void onSplashStop();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = new View(this);
		view.setBackgroundColor(getBackgroundColor());
		setContentView(view);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				onSplashStop();
			}
		}, SPLASH_MILLIS);
	}
}
