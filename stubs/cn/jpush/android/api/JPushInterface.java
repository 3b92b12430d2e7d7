// Stand-in for the JPush push service's client: no push server here, so what it is given is logged.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Set;

public class JPushInterface {
	public static void setDebugMode(boolean debug) {
		Log.i("JPush", "debug " + debug);
	}

	/**
	 * Only logs; JPush's init starts its push service.
	 */
	public static void init(Context context) {
		Log.i("JPush", "init " + context.getPackageName());
	}

	public static void onResume(Context context) {
		Log.i("JPush", "onResume");
	}

	public static void onPause(Context context) {
		Log.i("JPush", "onPause");
	}

	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
		Log.i("JPush", "alias " + alias + " tags " + tags);
	}
}
