/*
 * Singleton that holds the activity and channel adapter set by init and passes each payment to
 * that adapter's pay.
 */
package com._65.sdk.plugin;

import android.app.Activity;

import com._65.sdk.PayParams;
import com._65.sdk._65SDKAdapter2;

/**
 * Hands payments to the channel adapter that _65SDK starts.
 */
public class _65Pay {
	private static _65Pay instance;
	private Activity activity;
	private _65SDKAdapter2 channel;

	public static _65Pay getInstance() {
		if (instance == null) {
			instance = new _65Pay();
		}
		return instance;
	}

	public void init(Activity activity, _65SDKAdapter2 channel) {
		this.activity = activity;
		this.channel = channel;
	}

	/**
	 * init must run first, because channel stays null until then.
	 */
	public void pay(PayParams params) {
		channel.pay(activity, params);
	}
}
