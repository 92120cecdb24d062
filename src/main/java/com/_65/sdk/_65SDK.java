/*
 * A process-wide singleton that links the game to the channel. init reads the channel settings
 * from the asset, then starts the user and pay plugins. The channel reports results through the
 * on...Result methods, which pass them to the registered listener, and the activity's lifecycle
 * calls pass to the registered activity callback. Settings, listener and callback all live in this
 * one instance, so setSDKListener has to come before any result arrives.
 */
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com._65.sdk.plugin._65Pay;
import com._65.sdk.plugin._65User;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The channel framework. init loads the channel settings from the asset 65sdk_config.properties
 * and starts the channel's user and pay plugins; the channel's results go to the listener and
 * the game activity's lifecycle to the channel's activity callback.
 */
public class _65SDK {
	private static final String CONFIG = "65sdk_config.properties";
	private static _65SDK instance;

	/**
	 * Bound to the main looper when the instance is built, so anything posted from any thread runs
	 * on the UI thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private SDKParams sdkParams;
	private I65SDKListener listener;
	private IActivityCallback activityCallback;

	/**
	 * Creates the instance on first use; every later call returns that same object.
	 */
	public static _65SDK getInstance() {
		if (instance == null) {
			instance = new _65SDK();
		}
		return instance;
	}

	/**
	 * If the asset is missing or unreadable, the error is only printed and an empty settings set
	 * is used, so every getString then answers null. sdkParams is assigned before the plugins
	 * start, so getSDKParams already answers while they start.
	 */
	public void init(Activity activity) {
		Properties params = new Properties();
		try (InputStream in = activity.getAssets().open(CONFIG)) {
			params.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		sdkParams = new SDKParams(params);
		_65User.getInstance().init(new guopanUser(activity));
		_65Pay.getInstance().init(activity, guopanSDK.getInstance());
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public void setSDKListener(I65SDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(IActivityCallback activityCallback) {
		this.activityCallback = activityCallback;
	}

	/**
	 * Runs the task at once when the caller is already on the main thread, which keeps it in order
	 * with the caller's own steps; otherwise it queues the task to run later on the main thread.
	 */
	public void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}

	/**
	 * Each result method dereferences listener, so setSDKListener must be called first.
	 */
	public void onInitResult(int code, String msg) {
		listener.onInitResult(code, msg);
	}

	public void onLoginResult(int code, String msg) {
		listener.onLoginResult(code, msg);
	}

	public void onPayResult(int code, String msg) {
		listener.onPayResult(code, msg);
	}

	public void onExit(int code, String msg) {
		listener.onExit(code, msg);
	}

	public void onSwitchAccount(int code, String msg) {
		listener.onSwitchAccount(code, msg);
	}

	/**
	 * Each lifecycle forward does nothing while no activity callback is registered.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
		if (activityCallback != null) {
			activityCallback.onActivityResult(requestCode, resultCode, data, activity);
		}
	}

	public void onDestroy(Activity activity) {
		if (activityCallback != null) {
			activityCallback.onDestroy(activity);
		}
	}

	public void onNewIntent(Intent intent, Activity activity) {
		if (activityCallback != null) {
			activityCallback.onNewIntent(intent, activity);
		}
	}

	public void onPause(Activity activity) {
		if (activityCallback != null) {
			activityCallback.onPause(activity);
		}
	}

	public void onRestart(Activity activity) {
		if (activityCallback != null) {
			activityCallback.onRestart(activity);
		}
	}

	public void onResume(Activity activity) {
		if (activityCallback != null) {
			activityCallback.onResume(activity);
		}
	}

	public void onStart(Activity activity) {
		if (activityCallback != null) {
			activityCallback.onStart(activity);
		}
	}

	public void onStop(Activity activity) {
		if (activityCallback != null) {
			activityCallback.onStop(activity);
		}
	}
}
