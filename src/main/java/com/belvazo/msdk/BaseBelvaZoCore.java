/*
 * Writes SDK messages to the Android debug log under the tag BelvaZoCore.
 */
package com.belvazo.msdk;

import android.util.Log;

public class BaseBelvaZoCore {
	private static final String TAG = "BelvaZoCore";

	public static void sendLog(String msg) {
		Log.d(TAG, msg);
	}
}
