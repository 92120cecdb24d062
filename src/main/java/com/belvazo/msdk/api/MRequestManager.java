/*
 * Sends JSON bodies to BelvaZoCore's server. Each request reads the base address from the asset
 * and posts on a new thread with ReqTask.post. It then hands the answer, or the error text, to the
 * callback on the main thread.
 */
package com.belvazo.msdk.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com._65.sdk.utils.ReqTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Requests to BelvaZoCore's server, whose address is serverUrl in the asset
 * belvazo_config.properties. Each request runs off the main thread and answers on it.
 */
public class MRequestManager {
	private static final String CONFIG = "belvazo_config.properties";

	private final Context context;

	public MRequestManager(Context context) {
		this.context = context;
	}

	public void verifyTokenRequst(String body, String token, MRequestCallBack callBack,
			boolean showLoading) {
		// The token is URL-encoded, so characters such as & or = stay inside the query value.
		request("/verify?token=" + Uri.encode(token), body, callBack, showLoading);
	}

	public void roleInfoRequest(String body, MRequestCallBack callBack) {
		request("/role", body, callBack, false);
	}

	private void request(final String path, final String body, final MRequestCallBack callBack,
			boolean showLoading) {
		// Created on the calling thread and dismissed on the main thread just before the callback
		// runs.
		final ProgressDialog loading = showLoading ? ProgressDialog.show(context, null, "...") : null;
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String response = null;
				String errorMsg = null;
				try {
					// serverUrl is read inside the try, so a missing asset ends in onRequestError.
					// So does a null address, which yields "null/role", an address without a
					// scheme, and therefore a MalformedURLException.
					response = ReqTask.post(serverUrl() + path, body);
				} catch (IOException e) {
					errorMsg = e.toString();
				}
				final String answer = response;
				final String error = errorMsg;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (loading != null) {
							loading.dismiss();
						}
						if (error == null) {
							callBack.onRequestSuccess(answer);
						} else {
							callBack.onRequestError(error);
						}
					}
				});
			}
		}).start();
	}

	private String serverUrl() throws IOException {
		Properties config = new Properties();
		try (InputStream in = context.getAssets().open(CONFIG)) {
			config.load(in);
		}
		return config.getProperty("serverUrl");
	}
}
