// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the init observer.
package com.flamingo.sdk.access;

public interface IGPSDKInitObsv {
	void onInitFinish(GPSDKInitResult initResult);
}
