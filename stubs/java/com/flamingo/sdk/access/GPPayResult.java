// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the billing answer.
package com.flamingo.sdk.access;

public class GPPayResult {
	public int mErrCode;

	@Override
	public String toString() {
		return "{mErrCode=" + mErrCode + "}";
	}
}
