/*
 * The game-facing singleton. init builds a XuYangJrtt platform from the app key and the init
 * listener, and every other method passes its arguments unchanged to that platform. The platform
 * is the only state, so init has to be called before anything else, and a second init replaces the
 * platform with a new one.
 */
package com.belvazo.msdk;

import android.content.Context;
import android.content.Intent;

import com.belvazo.msdk.api.InitBean;
import com.belvazo.msdk.api.SQResultListener;
import com.belvazo.msdk.api.SQSdkInterface;
import com.belvazo.msdk.api.sdk.XuYangJrtt;

import java.util.HashMap;

/**
 * The SDK the game talks to. init builds the platform of this build; every other call is handed
 * to it.
 */
public class BelvaZoCore extends BaseBelvaZoCore {
	private static BelvaZoCore instance;
	/**
	 * GameTest reads this field by name through reflection, so renaming it breaks that test.
	 */
	private SQSdkInterface platform;

	public static BelvaZoCore getInstance() {
		if (instance == null) {
			instance = new BelvaZoCore();
		}
		return instance;
	}

	/**
	 * The app key is wrapped in an InitBean, so the platform can read it later, as Platform.pay
	 * does for its app ID.
	 */
	public void init(Context context, String appKey, SQResultListener initListener) {
		platform = new XuYangJrtt(context, new InitBean(appKey), initListener);
	}

	public void login(Context context, SQResultListener listener) {
		platform.login(context, listener);
	}

	public void changeAccount(Context context, SQResultListener listener) {
		platform.changeAccount(context, listener);
	}

	public void showExitDailog(Context context, SQResultListener listener) {
		platform.showExitDailog(context, listener);
	}

	/**
	 * money and rate are ints passed on untouched; no conversion happens at this layer.
	 */
	public void pay(Context context, String orderId, String productName, String coinName,
			String serverId, String serverName, String extension, String roleId,
			String roleName, int roleLevel, int money, int rate, SQResultListener listener) {
		platform.pay(context, orderId, productName, coinName, serverId, serverName, extension,
				roleId, roleName, roleLevel, money, rate, listener);
	}

	public void creatRoleInfo(HashMap<String, String> roleInfo) {
		platform.creatRoleInfo(roleInfo);
	}

	public void submitRoleInfo(HashMap<String, String> roleInfo) {
		platform.submitRoleInfo(roleInfo);
	}

	public void upgradeRoleInfo(HashMap<String, String> roleInfo) {
		platform.upgradeRoleInfo(roleInfo);
	}

	public void setSwitchAccountListener(SQResultListener listener) {
		platform.setSwitchAccountListener(listener);
	}

	public void setBackToGameLoginListener(SQResultListener listener) {
		platform.setBackToGameLoginListener(listener);
	}

	/**
	 * The lifecycle calls carry no activity; the platform has only the context it was given at
	 * init.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		platform.onActivityResult(requestCode, resultCode, data);
	}

	public void onDestroy() {
		platform.onDestroy();
	}

	public void onNewIntent(Intent intent) {
		platform.onNewIntent(intent);
	}

	public void onPause() {
		platform.onPause();
	}

	public void onRestart() {
		platform.onRestart();
	}

	public void onResume() {
		platform.onResume();
	}

	public void onStart() {
		platform.onStart();
	}

	public void onStop() {
		platform.onStop();
	}
}
