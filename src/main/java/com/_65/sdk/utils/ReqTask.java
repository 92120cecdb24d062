package com._65.sdk.utils;

import android.net.Uri;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Posts a form to a url off the main thread and hands the answer, or what went wrong, to its
 * delegate on the main thread.
 */
public class ReqTask extends AsyncTask<Void, Void, String> {
	private final AsynTaskDelegateBase delegate;
	private final Map<String, String> params;
	private final String url;

	public ReqTask(AsynTaskDelegateBase delegate, Map<String, String> params, String url) {
		this.delegate = delegate;
		this.params = params;
		this.url = url;
	}

	@Override
	protected String doInBackground(Void... unused) {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(Uri.encode(param.getKey())).append('=').append(Uri.encode(param.getValue()));
		}
		try {
			return post(url, form.toString());
		} catch (IOException e) {
			return e.toString();
		}
	}

	@Override
	protected void onPostExecute(String answer) {
		delegate.processFinish(answer);
	}

	/**
	 * Posts body to url and answers the server's text; a refusal or no answer throws IOException.
	 */
	public static String post(String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		int status = connection.getResponseCode();
		InputStream in = status == HttpURLConnection.HTTP_OK ? connection.getInputStream()
				: connection.getErrorStream();
		String answer = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
		if (status != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + status + " " + answer);
		}
		return answer;
	}
}
