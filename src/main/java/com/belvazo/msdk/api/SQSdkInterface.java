/*
 * Contract for the platform behind BelvaZoCore. BelvaZoCore stores one implementation of it and
 * forwards the game's calls to it.
 */
package com.belvazo.msdk.api;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * What BelvaZoCore hands to the platform of the build.
 */
public interface SQSdkInterface {
	void login(Context context, SQResultListener listener);

	void changeAccount(Context context, SQResultListener listener);

	void logout(Context context, SQResultListener listener);

	void showExitDailog(Context context, SQResultListener listener);

	/**
	 * Amounts come as ints, and roleLevel is numeric too, unlike the string levels used elsewhere.
	 */
	void pay(Context context, String orderId, String productName, String coinName,
			String serverId, String serverName, String extension, String roleId,
			String roleName, int roleLevel, int money, int rate, SQResultListener listener);

	/**
	 * The three role methods take the role as string pairs, which Platform turns into one JSON
	 * object for the server.
	 */
	void creatRoleInfo(HashMap<String, String> roleInfo);

	void submitRoleInfo(HashMap<String, String> roleInfo);

	void upgradeRoleInfo(HashMap<String, String> roleInfo);

	void setSwitchAccountListener(SQResultListener listener);

	void setBackToGameLoginListener(SQResultListener listener);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onDestroy();

	void onNewIntent(Intent intent);

	void onPause();

	void onRestart();

	void onResume();

	void onStart();

	void onStop();
}
