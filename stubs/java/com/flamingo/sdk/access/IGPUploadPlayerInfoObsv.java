// Stand-in for the Guopan SDK (sign-in and billing service, served by no registry):
// the upload observer.
package com.flamingo.sdk.access;

public interface IGPUploadPlayerInfoObsv {
	void onUploadFinish(GPUploadPlayerInfoResult result);
}
