// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the sign-in answer.
package com.flamingo.sdk.access;

public class GPUserResult {
	public int mErrCode;

	@Override
	public String toString() {
		return "{mErrCode=" + mErrCode + "}";
	}
}
