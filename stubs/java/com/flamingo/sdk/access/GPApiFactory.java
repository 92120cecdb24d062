// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// hands out the API, at once.
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPApiFactory {
	public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
		callback.onCallBack(new GPApi());
	}
}
