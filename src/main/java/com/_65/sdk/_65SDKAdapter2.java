package com._65.sdk;

import android.app.Activity;
import android.util.Log;

/**
 * The base of a channel adapter: initSDK keeps the activity and the login server's address, then
 * lets the channel read its settings and start.
 */
public abstract class _65SDKAdapter2 {
	protected Activity context;
	protected String loginUrl;

	public void initSDK(Activity activity, SDKParams params) {
		context = activity;
		loginUrl = params.getString("loginUrl");
		parseSDKParams(params);
		initSDK(activity);
	}

	protected abstract void parseSDKParams(SDKParams params);

	protected abstract void initSDK(Activity activity);

	public abstract void login(Activity context);

	public abstract void pay(Activity context, PayParams params);

	public abstract void logout(Activity context);

	public abstract void switchLogin();

	public abstract void submitExtraData(UserExtraData extraData);

	public abstract void onAntiAddiction();

	public abstract void exit();

	public abstract void showSdkFloatWindow();

	public abstract void hideSdkFloatWindow();

	/**
	 * Notes the role that the channel is told of.
	 */
	protected void subRoleMsg(UserExtraData extraData) {
		Log.d("_65SDK", "role " + extraData.getRoleID() + " " + extraData.getRoleName()
				+ " level " + extraData.getRoleLevel() + " on " + extraData.getServerID() + " "
				+ extraData.getServerName());
	}
}
