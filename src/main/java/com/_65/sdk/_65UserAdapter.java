/*
 * Base for a channel's user plugin, used through _65User. The abstract methods are what each
 * channel must supply, and the optional features default to doing nothing.
 */
package com._65.sdk;

/**
 * The base of a channel's user plugin; the calls a channel doesn't take do nothing.
 */
public abstract class _65UserAdapter {
	public abstract void login();

	public void loginCustom(String extraAction) {
	}

	public abstract void switchLogin();

	/**
	 * Returns false by default, which means that no account center was shown.
	 */
	public boolean showAccountCenter() {
		return false;
	}

	public abstract void logout();

	public abstract void submitExtraData(UserExtraData extraData);

	public void postGiftCode(String giftCode) {
	}

	public void realNameRegister() {
	}

	public void queryAntiAddiction() {
	}

	public abstract void exit();

	public void showSdkFloatWindow() {
	}

	public void hideSdkFloatWindow() {
	}

	public void createRole(UserExtraData extraData) {
	}

	public void enterGame(UserExtraData extraData) {
	}

	public abstract String get65Uid();

	public abstract boolean isSupportMethod(String methodName);
}
