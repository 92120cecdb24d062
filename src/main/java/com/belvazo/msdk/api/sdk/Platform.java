/*
 * Base class for a channel platform. The constructor stores the context, the app key holder and
 * the init listener, then starts the channel. Login and pay go to the subclass's channel hooks.
 * The three role calls each post the role as JSON to BelvaZoCore's server and only log the
 * outcome. The account-switch listeners, changeAccount and the lifecycle calls do nothing here, so
 * a subclass overrides those its channel needs.
 */
package com.belvazo.msdk.api.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvazo.msdk.BaseBelvaZoCore;
import com.belvazo.msdk.api.InitBean;
import com.belvazo.msdk.api.MRequestCallBack;
import com.belvazo.msdk.api.MRequestManager;
import com.belvazo.msdk.api.SQResultListener;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The base of a channel platform: it starts the channel in its constructor, runs login and pay
 * through the channel, and reports the role to BelvaZoCore's server.
 */
public abstract class Platform {
	protected Context context;
	protected InitBean initBean;
	protected SQResultListener initListener;
	protected boolean upingData25g;

	public Platform(Context context, InitBean initBean, SQResultListener initListener) {
		this.context = context;
		this.initBean = initBean;
		this.initListener = initListener;
		// Runs from the constructor, so it runs before any subclass field initialisers or
		// constructor body; a subclass cannot rely on its own fields being set here.
		initPlatform();
	}

	protected abstract void initPlatform();

	protected abstract void loginPlatform(SQResultListener listener);

	protected abstract void payPlatform(Context context, String cpId, String appId,
			String productName, String serverId, String serverName, String roleId,
			String roleName, String productDesc, int count, float price, int rate,
			String extension, String callbackUrl, SQResultListener payListener);

	public void login(Context context, SQResultListener listener) {
		loginPlatform(listener);
	}

	public void changeAccount(Context context, SQResultListener listener) {
	}

	public void pay(Context context, String orderId, String productName, String coinName,
			String serverId, String serverName, String extension, String roleId,
			String roleName, int roleLevel, int money, int rate, SQResultListener listener) {
		// Maps the game's order onto the channel's. orderId becomes cpId, the app key becomes the
		// app ID, and coinName becomes the description. The count is fixed at 1, and money widens
		// to a float price (6 becomes 6.0). roleLevel is not passed on, and the callback URL is
		// null.
		payPlatform(context, orderId, initBean.getAppKey(), productName, serverId, serverName,
				roleId, roleName, coinName, 1, money, rate, extension, null, listener);
	}

	public void creatRoleInfo(HashMap<String, String> roleInfo) {
		reportRole(roleInfo);
	}

	public void submitRoleInfo(HashMap<String, String> roleInfo) {
		reportRole(roleInfo);
	}

	public void upgradeRoleInfo(HashMap<String, String> roleInfo) {
		reportRole(roleInfo);
	}

	public void setSwitchAccountListener(SQResultListener listener) {
	}

	public void setBackToGameLoginListener(SQResultListener listener) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onDestroy() {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onPause() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onStart() {
	}

	public void onStop() {
	}

	protected String mapToJson(HashMap<String, String> map) {
		return new JSONObject(map).toString();
	}

	/**
	 * Hands the server's login answer to the listener as token, gid and pid; an answer without
	 * them is failure 203.
	 */
	protected void loginSuccessCallBack(String response, SQResultListener listener) {
		// Succeeds only when token, gid and pid are all present; getString turns a number into
		// text, so {"gid":10001} gives "10001". Any missing key, or a response that is not JSON,
		// reports failure 203 and returns, so the listener hears exactly one outcome.
		Bundle params = new Bundle();
		try {
			JSONObject answer = new JSONObject(response);
			params.putString("token", answer.getString("token"));
			params.putString("gid", answer.getString("gid"));
			params.putString("pid", answer.getString("pid"));
		} catch (JSONException e) {
			listener.onFailture(203, "bad login answer: " + response);
			return;
		}
		listener.onSuccess(params);
	}

	private void reportRole(HashMap<String, String> roleInfo) {
		new MRequestManager(context).roleInfoRequest(mapToJson(roleInfo), new MRequestCallBack() {
			@Override
			public void onRequestSuccess(String response) {
				BaseBelvaZoCore.sendLog("role reported");
			}

			@Override
			public void onRequestError(String errorMsg) {
				BaseBelvaZoCore.sendLog("role report failed: " + errorMsg);
			}
		});
	}
}
