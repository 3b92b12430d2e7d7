/*
 * Reads the device's ANDROID_ID from secure settings through the given Context each time
 * getDeviceId is called, so a changed value is seen.
 */
package com.torvelix.huawei;

import android.content.Context;
import android.provider.Settings;

// The device's identity for the game.
public class DeviceInfo {
	private final Context context;

	public DeviceInfo(Context context) {
		this.context = context;
	}

	public String getDeviceId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
