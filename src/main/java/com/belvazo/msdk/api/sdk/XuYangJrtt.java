/*
 * Adapts the shared platform base to the _65 SDK. initPlatform registers one I65SDKListener and
 * starts the SDK, and every later SDK event arrives through that listener. Login, logout, switch
 * and pay calls first store the caller's listener in a field and then ask the SDK to act; the
 * matching callback reads that field later, so each listener must be set before its SDK result
 * arrives. A successful SDK login goes to loginTo37, which verifies the token through
 * MRequestManager before reporting success. Activity lifecycle calls are forwarded to the SDK
 * after the base class handles them.
 */
package com.belvazo.msdk.api.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com._65.sdk.I65SDKListener;
import com._65.sdk.PayParams;
import com._65.sdk.UserExtraData;
import com._65.sdk._65SDK;
import com._65.sdk.plugin._65Pay;
import com._65.sdk.plugin._65User;
import com.belvazo.msdk.BaseBelvaZoCore;
import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.api.InitBean;
import com.belvazo.msdk.api.MRequestCallBack;
import com.belvazo.msdk.api.MRequestManager;
import com.belvazo.msdk.api.SQResultListener;
import com.belvazo.msdk.api.SQSdkInterface;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps one listener per kind of pending operation. Each field is overwritten by the next call of
 * that kind, so only the latest caller is notified.
 */
public class XuYangJrtt extends Platform implements SQSdkInterface {

	private SQResultListener mSwitchAccountListener;
	private SQResultListener mBackToGameListener;
	private SQResultListener mLogoutListener;
	private SQResultListener mLoginListener;
	private SQResultListener payListener;
	
	public XuYangJrtt(Context context, InitBean initBean,
			SQResultListener initListener) {
		super(context, initBean, initListener);
	}

	@Override
	public void changeAccount(Context context, SQResultListener listener) {
		super.changeAccount(context, listener);
		// The flag is cleared here and again in loginPlatform, so the fresh login result reaches
		// the listener passed to changeAccount.
		upingData25g = false;
		loginPlatform(listener);
	}

	@Override
	protected void initPlatform() {
		initSDK();
	}

	@Override
	protected void loginPlatform(SQResultListener mLoginListener) {
		upingData25g = false;
		// Stored so that onLoginResult, which fires later on the SDK listener, knows whom to
		// notify.
		this.mLoginListener = mLoginListener;
		_65User.getInstance().login();
	}

	@Override
	public void logout(Context context, SQResultListener mLogoutListener) {
		BaseBelvaZoCore.sendLog("要开始退出游戏啦");
		// onExit reads this field and then finishes the activity and exits the process, so this
		// listener is the last callback the game receives.
		this.mLogoutListener = mLogoutListener;
		_65User.getInstance().exit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The cast requires context to be an Activity, and every lifecycle forward below relies on
		// the same cast.
		_65SDK.getInstance().onActivityResult(requestCode, resultCode, data, (Activity) context);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		_65SDK.getInstance().onDestroy((Activity) context);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		_65SDK.getInstance().onNewIntent(intent, (Activity) context);
	}

	@Override
	public void onPause() {
		super.onPause();
		_65SDK.getInstance().onPause((Activity) context);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		_65SDK.getInstance().onRestart((Activity) context);
	}

	@Override
	public void onResume() {
		super.onResume();
		_65SDK.getInstance().onResume((Activity) context);
	}

	@Override
	public void onStart() {
		super.onStart();
		_65SDK.getInstance().onStart((Activity) context);
	}

	@Override
	public void onStop() {
		super.onStop();
		_65SDK.getInstance().onStop((Activity) context);
	}

	@Override
	protected void payPlatform(Context context, String cpId, String appId,//客户端调用支付
			String productName, String serverId, String serverName,
			String roleId, String roleName, String productDesc, int count,
			float price, int rate, String extension, String callbackUrl,
			SQResultListener payListener) {
		this.payListener = payListener;
		// Only price, server name and ID, product name and extension reach the SDK. The float
		// price is truncated, so 6.99 becomes 6, and extension is also used as the order ID.
		PayParams params= new PayParams();
		params.setPrice((int) price);
		params.setServerName(serverName);
		params.setServerId(serverId);
		params.setProductName(productName);
		params.setExtension(extension);
		params.setOrderID(extension);
		_65Pay.getInstance().pay(params);
	}
	
	@Override
	public void setBackToGameLoginListener(SQResultListener mBackToGameListener) {
		super.setBackToGameLoginListener(mBackToGameListener);
		this.mBackToGameListener = mBackToGameListener;
	}
	
	@Override
	public void setSwitchAccountListener(SQResultListener mSwitchAccountListener) {
		super.setSwitchAccountListener(mSwitchAccountListener);
		this.mSwitchAccountListener = mSwitchAccountListener;
	}

	@Override
	public void showExitDailog(Context context, SQResultListener listener) {
		// The exit dialog takes the same path as logout, so confirming it ends in onExit and
		// process exit.
		logout(context, listener);
	}

	@Override
	public void submitRoleInfo(HashMap<String, String> roleInfo) {
		super.submitRoleInfo(roleInfo);
		// Submit and upgrade send the same fields to the SDK after the base class handles them.
		submitInfoToXuYang(roleInfo);
	}
	
	@Override
	public void upgradeRoleInfo(HashMap<String, String> roleInfo) {
		super.upgradeRoleInfo(roleInfo);
		submitInfoToXuYang(roleInfo);
	}

	private void initSDK() {

		I65SDKListener mListener = new I65SDKListener() {

			@Override
			public void onAntiAddiction(int code, String msg) {
			}
			
			@Override
			public void onExit(int code, String msg) {
		    	BaseBelvaZoCore.sendLog("旭扬登出:code=" + code + " ,str=" + msg);
				// Code 34 also hides the floating window. For any code the logout listener is
				// notified, the activity is finished and System.exit is called.
				if (code == 34) {
					_65User.getInstance().hideSdkFloatWindow();// 隐藏浮层
				}
				mLogoutListener.onSuccess(new Bundle());
				((Activity) context).finish();
				System.exit(0);
			}

			@Override
			public void onInitResult(final int code, final String msg) {
				// The init result is delivered on the main thread. Code 1 counts as success, and
				// any other code is reported as failure 203 with the SDK message.
				_65SDK.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						if (initListener != null) {
							if (code == 1) {
								BelvaZoCore.sendLog("旭扬初始化成功");
								initListener.onSuccess(new Bundle());
							} else {
								BelvaZoCore.sendLog("旭扬初始化失败 code = "
										+ code + " msg = " + msg);
								initListener.onFailture(
										203,
										msg);
							}
						} else {
							BelvaZoCore.sendLog("initListener is null");
						}
					}
				});
			}

			@Override
			public void onLoginResult(int code, String msg) {
				// Only code 4 carries login data: msg is parsed as JSON, and s_uid and s_token go
				// to server verification. A JSONException is only printed, and the login listener
				// then gets no callback.
				if (code == 4) {
					try {
						JSONObject jsonObject = new JSONObject(msg);
						String uid = jsonObject.optString("s_uid");
						String token = jsonObject.optString("s_token");
						loginTo37(uid, token, mLoginListener);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					BelvaZoCore.sendLog("旭扬登录失败 data = " + msg);
					mLoginListener.onFailture(203, "旭扬登录失败 data = "
							+ msg);
				}
			}

			@Override
			public void onPayResult(int code, String msg) {
				if(payListener!=null){
					// Codes 10, 11 and 33 map to success, failure and cancel. Any other code, or a
					// null payListener, produces no callback.
					if(code==10){
						BelvaZoCore.sendLog("支付成功！");
						payListener.onSuccess(new Bundle());
					}else if(code==11){
						BelvaZoCore.sendLog("支付失败 msg = " + msg);
						payListener.onFailture(code, "支付失败 msg = " + msg);
					} else if (code == 33) {
						BelvaZoCore.sendLog("支付取消");
						payListener.onFailture(code, "支付取消");
					}
				}
			}

			@Override
			public void onResult(int code, String msg) {
		
			}

			@Override
			public void onSwitchAccount(int code, String msg) {
				BaseBelvaZoCore.sendLog("旭扬--onSwitchAccountCallback");
				// A switch from the SDK starts a new login whose result goes to
				// mSwitchAccountListener instead of the earlier login listener.
				loginPlatform(mSwitchAccountListener);
			}
		};
		_65SDK.getInstance().setSDKListener(mListener);
		_65SDK.getInstance().init((Activity) context);
	}
	
	private void loginTo37(final String puid, final String token,
			final SQResultListener loginListener) {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("puid", puid);
		// Only puid goes into the JSON body. The token is passed as a separate argument to
		// verifyTokenRequst.
		String body = mapToJson(paramsMap);
		new MRequestManager(context).verifyTokenRequst(body, token, new MRequestCallBack() {
			@Override
			public void onRequestSuccess(String response) {
				// On a verified login the float window is shown and the response goes to
				// loginSuccessCallBack with the original listener. Request errors become failure
				// 203.
				_65User.getInstance().showSdkFloatWindow();// 显示浮层
				upingData25g = false;
				loginSuccessCallBack(response, loginListener);
			}

			@Override
			public void onRequestError(String errorMsg) {
				upingData25g = false;
				loginListener.onFailture(203,
						errorMsg);
			}
		}, true);
	}
	
	private void submitInfoToXuYang(HashMap<String, String> roleInfo){
		String serverId = roleInfo.get("serverId");
		String serverName = roleInfo.get("serverName");
		String roleName = roleInfo.get("roleName");
		String roleId = roleInfo.get("roleId"); //唯一id
		String roleLevel = roleInfo.get("roleLevel");
		String partyName = roleInfo.get("partyName");//联盟名字
		String roleCTime = roleInfo.get("roleCTime");//创建角色时间
		UserExtraData extraData = new UserExtraData();
		extraData.setRoleLevel(roleLevel);
		extraData.setRoleName(roleName);
		// serverId and roleCTime must be numeric strings. If they are not numeric, or a key is
		// missing and yields null, Integer.parseInt or Long.parseLong throws NumberFormatException
		// and submitExtraData is never reached.
		extraData.setServerID(Integer.parseInt(serverId));
		extraData.setRoleID(roleId);
		extraData.setServerName(serverName);
		extraData.setRolePartyName(partyName);
		extraData.setCreateRoleTime(Long.parseLong(roleCTime));
		_65User.getInstance().submitExtraData(extraData);
	}
	
}
