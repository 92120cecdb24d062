// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the role that uploadPlayerInfo takes.
package com.flamingo.sdk.access;

public class GPSDKPlayerInfo {
	public int mType;
	public String mGameLevel;
	public String mPlayerId;
	public String mPlayerNickName;
	public String mServerId;
	public String mServerName;
	public String mGameVipLevel;
	public String mPartyName;
}
