// Stand-in for the Umeng share controller of Cocos2d-x: no share service here, so what it is given is logged.
package com.umeng.social;

import android.app.Activity;
import android.util.Log;

public class CCUMSocialController {
	public static void initSocialSDK(Activity activity, String descriptor) {
		Log.i("CCUMSocialController", "initSocialSDK " + descriptor);
	}
}
