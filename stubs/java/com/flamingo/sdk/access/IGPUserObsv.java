// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the sign-in observer.
package com.flamingo.sdk.access;

public interface IGPUserObsv {
	void onFinish(GPUserResult result);
}
