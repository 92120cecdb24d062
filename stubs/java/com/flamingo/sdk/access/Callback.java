// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the answer to getGPApiForMarshmellow.
package com.flamingo.sdk.access;

public interface Callback {
	void onCallBack(IGPApi igpApi);
}
