/*
 * Outcome of a platform call: values in a Bundle on success, or an error code and text on failure.
 */
package com.belvazo.msdk.api;

import android.os.Bundle;

public interface SQResultListener {
	void onSuccess(Bundle params);

	void onFailture(int errorCode, String errorMsg);
}
