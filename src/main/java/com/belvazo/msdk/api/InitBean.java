/*
 * Immutable holder of the app key that a platform is started with.
 */
package com.belvazo.msdk.api;

public class InitBean {
	private final String appKey;

	public InitBean(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}
}
