package com._65.sdk;

import java.util.Properties;

/**
 * The channel settings, from the asset that _65SDK loads.
 */
public class SDKParams {
	private final Properties params;

	public SDKParams(Properties params) {
		this.params = params;
	}

	public boolean contains(String key) {
		return params.containsKey(key);
	}

	public String getString(String key) {
		return params.getProperty(key);
	}
}
