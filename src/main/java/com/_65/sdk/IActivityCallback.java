/*
 * Lifecycle hooks a channel registers with _65SDK.setActivityCallback. _65SDK's lifecycle methods
 * call them with the game activity, and skip the call when no callback is registered.
 */
package com._65.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

/**
 * The channel's part in the game activity's lifecycle, registered with _65SDK.
 */
public interface IActivityCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data, Activity activity);

	void onCreate(Bundle savedInstanceState, Activity activity);

	void onStart(Activity activity);

	void onPause(Activity activity);

	void onResume(Activity activity);

	void onNewIntent(Intent intent, Activity activity);

	void onStop(Activity activity);

	void onDestroy(Activity activity);

	void onRestart(Activity activity);

	void onBackPressed(Activity activity);

	void onConfigurationChanged(Configuration newConfig, Activity activity);
}
