// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the API that guopanSDK calls; GPApi is the stand-in behind it.
package com.flamingo.sdk.access;

import android.app.Activity;

public interface IGPApi {
	void setLogOpen(boolean open);

	void onCreate(Activity activity);

	void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv);

	void login(Activity activity, IGPUserObsv obsv);

	String getLoginUin();

	String getLoginToken();

	void logout();

	void buy(GPSDKGamePayment payment, IGPPayObsv obsv);

	void uploadPlayerInfo(GPSDKPlayerInfo playerInfo, IGPUploadPlayerInfoObsv obsv);

	void exit(IGPExitObsv obsv);
}
