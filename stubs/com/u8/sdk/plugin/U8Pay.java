// Stand-in for the U8 SDK's pay plugin: the Huawei channel pays.
package com.u8.sdk.plugin;

import com.u8.sdk.HuaWeiSDK;
import com.u8.sdk.PayParams;

public class U8Pay {
	private static U8Pay instance = null;

	public static U8Pay getInstance() {
		if (instance == null) {
			instance = new U8Pay();
		}
		return instance;
	}

	public void pay(PayParams params) {
		HuaWeiSDK.getInstance().pay(params);
	}
}
