// Stand-in for the U8 SDK's user plugin: the Huawei channel logs in and takes role data; it has no switch or exit.
package com.u8.sdk.plugin;

import android.util.Log;

import com.u8.sdk.HuaWeiSDK;
import com.u8.sdk.U8SDK;
import com.u8.sdk.UserExtraData;

public class U8User {
	private static U8User instance = null;

	public static U8User getInstance() {
		if (instance == null) {
			instance = new U8User();
		}
		return instance;
	}

	/**
	 * Fixed list; the U8 SDK asks the channel plugin which methods it supports.
	 */
	public boolean isSupport(String method) {
		return "login".equals(method) || "submitExtraData".equals(method);
	}

	public void login() {
		HuaWeiSDK.getInstance().login();
	}

	public void submitExtraData(UserExtraData data) {
		HuaWeiSDK.getInstance().sendExtraData(data);
	}

	public void switchLogin() {
		Log.w("U8User", "the channel has no switchLogin");
	}

	// Leaving the channel ends in a logout.
	public void exit() {
		U8SDK.getInstance().onLogout();
	}
}
