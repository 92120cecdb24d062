// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the billing observer.
package com.flamingo.sdk.access;

public interface IGPPayObsv {
	void onPayFinish(GPPayResult payResult);
}
