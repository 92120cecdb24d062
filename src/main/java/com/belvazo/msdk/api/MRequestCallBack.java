/*
 * Result of one MRequestManager request, always delivered on the main thread.
 */
package com.belvazo.msdk.api;

public interface MRequestCallBack {
	void onRequestSuccess(String response);

	void onRequestError(String errorMsg);
}
