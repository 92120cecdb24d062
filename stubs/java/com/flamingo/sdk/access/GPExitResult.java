// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the exit dialog answer.
package com.flamingo.sdk.access;

public class GPExitResult {
	public int mResultCode;
}
