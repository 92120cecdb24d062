// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the exit dialog observer.
package com.flamingo.sdk.access;

public interface IGPExitObsv {
	void onExitFinish(GPExitResult exitResult);
}
