/*
 * Callbacks through which _65SDK passes each channel result to the game, each as a result code and
 * a message.
 */
package com._65.sdk;

/**
 * Receives the channel's results through _65SDK.
 */
public interface I65SDKListener {
	void onAntiAddiction(int code, String msg);

	void onExit(int code, String msg);

	void onInitResult(int code, String msg);

	void onLoginResult(int code, String msg);

	void onPayResult(int code, String msg);

	void onResult(int code, String msg);

	void onSwitchAccount(int code, String msg);
}
