// Stand-in for the U8 SDK's channel settings, read from assets/developer_config.properties.
package com.u8.sdk;

import java.util.Properties;

public class SDKParams {
	private final Properties properties;

	public SDKParams(Properties properties) {
		this.properties = properties;
	}

	public String getString(String key) {
		return properties.getProperty(key);
	}
}
