// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry): the API
// behind IGPApi. Every answer comes at once. Init takes any app id and key that are given;
// sign-in signs in `account` with a new token; buy answers unpaid (code 1) unless a test's own
// call sets buyErrCode; the exit dialog answers exitResultCode (1: the player confirmed). What
// buy and uploadPlayerInfo get is printed.
package com.flamingo.sdk.access;

import android.app.Activity;
import android.text.TextUtils;

import java.util.UUID;

public class GPApi implements IGPApi {
	public static String account = "10001";
	public static int loginErrCode = 0;
	public static int buyErrCode = 1;
	public static int exitResultCode = 1;

	private String loginUin;
	private String loginToken;

	@Override
	public void setLogOpen(boolean open) {
	}

	@Override
	public void onCreate(Activity activity) {
	}

	@Override
	public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
		GPSDKInitResult result = new GPSDKInitResult();
		result.mInitErrCode = TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? 1 : 0;
		obsv.onInitFinish(result);
	}

	@Override
	public void login(Activity activity, IGPUserObsv obsv) {
		GPUserResult result = new GPUserResult();
		result.mErrCode = loginErrCode;
		if (loginErrCode == 0) {
			loginUin = account;
			loginToken = UUID.randomUUID().toString();
		}
		obsv.onFinish(result);
	}

	@Override
	public String getLoginUin() {
		return loginUin;
	}

	@Override
	public String getLoginToken() {
		return loginToken;
	}

	@Override
	public void logout() {
		loginUin = null;
		loginToken = null;
	}

	@Override
	public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
		System.out.println("Guopan buy price=" + payment.mItemPrice + " name=" + payment.mItemName
				+ " serial=" + payment.mSerialNumber);
		GPPayResult result = new GPPayResult();
		result.mErrCode = buyErrCode;
		obsv.onPayFinish(result);
	}

	@Override
	public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
		System.out.println("Guopan uploadPlayerInfo type=" + info.mType + " level=" + info.mGameLevel
				+ " id=" + info.mPlayerId + " name=" + info.mPlayerNickName + " server="
				+ info.mServerId + " " + info.mServerName + " party=" + info.mPartyName);
		obsv.onUploadFinish(new GPUploadPlayerInfoResult());
	}

	@Override
	public void exit(IGPExitObsv obsv) {
		GPExitResult result = new GPExitResult();
		result.mResultCode = exitResultCode;
		obsv.onExitFinish(result);
	}
}
