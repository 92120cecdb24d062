/*
 * Forwards login, switchLogin, logout, submitExtraData and exit to the shared guopanSDK instance
 * and leaves the other calls to the _65UserAdapter defaults. Creating it starts SDK init with the
 * given Activity, and login needs that init to succeed before it proceeds.
 */
package com._65.sdk;

import android.app.Activity;

public class guopanUser extends _65UserAdapter {
	private String[] supportedMethods = {"login","exit","logout"};
	private Activity activity;
	public guopanUser(Activity activity) {
		this.activity = activity;
		// Init uses the params held by _65SDK; a login made before this init succeeds only shows a
		// toast.
		guopanSDK.getInstance().initSDK(activity,_65SDK.getInstance().getSDKParams());
	}

	@Override
	public void login() {
		guopanSDK.getInstance().login(activity);
	}

	@Override
	public void loginCustom(String extraAction) {
		super.loginCustom(extraAction);
	}

	@Override
	public void switchLogin() {
		guopanSDK.getInstance().switchLogin();
	}

	@Override
	public boolean showAccountCenter() {
		return super.showAccountCenter();
	}

	@Override
	public void logout() {
		guopanSDK.getInstance().logout(activity);
	}

	@Override
	public void submitExtraData(UserExtraData extraData) {
		guopanSDK.getInstance().submitExtraData(extraData);
	}

	@Override
	public void postGiftCode(String giftCode) {
		super.postGiftCode(giftCode);
	}

	@Override
	public void realNameRegister() {
		super.realNameRegister();
	}

	@Override
	public void queryAntiAddiction() {
		super.queryAntiAddiction();
	}

	@Override
	public void exit() {
		guopanSDK.getInstance().exit();
	}

	@Override
	public void showSdkFloatWindow() {
		super.showSdkFloatWindow();
	}

	@Override
	public void hideSdkFloatWindow() {
		super.hideSdkFloatWindow();
	}

	@Override
	public void createRole(UserExtraData extraData) {
		super.createRole(extraData);
	}

	@Override
	public void enterGame(UserExtraData extraData) {
		super.enterGame(extraData);
	}

	/**
	 * Returns null, since this class keeps no uid.
	 */
	@Override
	public String get65Uid() {		
		return null;
	}		

	/**
	 * Answers false for every method name.
	 */
	@Override
	public boolean isSupportMethod(String methodName) {
		return false;
	}

}
