// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// hands out the API later, through the main thread's queue, as the SDK does on Android 6 and
// newer.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class GPApiFactory {
	public static void getGPApiForMarshmellow(Activity activity, final Callback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onCallBack(new GPApi());
			}
		});
	}
}
