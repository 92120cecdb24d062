package com._65.sdk.utils;

import com._65.sdk._65SDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the login server's answer: one with s_uid and s_token signs the player in (code 4),
 * anything else is a failed login (code 5).
 */
public class AsynTaskDelegateBase {
	public void processFinish(String answer) {
		boolean signedIn;
		try {
			JSONObject object = new JSONObject(answer);
			signedIn = object.has("s_uid") && object.has("s_token");
		} catch (JSONException e) {
			signedIn = false;
		}
		_65SDK.getInstance().onLoginResult(signedIn ? 4 : 5, answer);
	}
}
