// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the init answer.
package com.flamingo.sdk.access;

public class GPSDKInitResult {
	public int mInitErrCode;
}
