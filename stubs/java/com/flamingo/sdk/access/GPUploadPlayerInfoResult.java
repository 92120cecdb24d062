// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the player info upload answer.
package com.flamingo.sdk.access;

public class GPUploadPlayerInfoResult {
	public int mResultCode;
}
