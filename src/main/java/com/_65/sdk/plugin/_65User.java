/*
 * Singleton that forwards each user call to the plugin set by init; _65SDK.init installs a
 * guopanUser built around the game activity.
 */
package com._65.sdk.plugin;

import com._65.sdk.UserExtraData;
import com._65.sdk._65UserAdapter;

/**
 * Hands the user calls to the channel's user plugin that _65SDK starts.
 */
public class _65User {
	private static _65User instance;
	private _65UserAdapter userPlugin;

	public static _65User getInstance() {
		if (instance == null) {
			instance = new _65User();
		}
		return instance;
	}

	public void init(_65UserAdapter userPlugin) {
		this.userPlugin = userPlugin;
	}

	/**
	 * Every forward dereferences userPlugin, so init must come before any call.
	 */
	public void login() {
		userPlugin.login();
	}

	public void exit() {
		userPlugin.exit();
	}

	public void submitExtraData(UserExtraData extraData) {
		userPlugin.submitExtraData(extraData);
	}

	public void showSdkFloatWindow() {
		userPlugin.showSdkFloatWindow();
	}

	public void hideSdkFloatWindow() {
		userPlugin.hideSdkFloatWindow();
	}
}
