// Stand-in for the Umeng game analytics client: no analytics server here, so what it is given is logged.
package com.umeng.analytics.mobclick.game;

import android.content.Context;
import android.util.Log;

public class MobClickCppHelper {
	public static void init(Context context, String appKey, String channel) {
		Log.i("MobClickCppHelper", "init " + appKey + " channel " + channel);
	}

	public static void onResume(Context context) {
		Log.i("MobClickCppHelper", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("MobClickCppHelper", "onPause");
	}
}
