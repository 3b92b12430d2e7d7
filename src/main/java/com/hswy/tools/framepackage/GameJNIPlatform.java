/*
 * Answers the game's questions about the app version and the current network, using one Context
 * that all callers share. init must run before either query, because both read the static context
 * it sets. getPackageVersion returns empty text when the package can't be found. getNetWorkType
 * reports any connected network that is not Wi-Fi, Ethernet included, as 2.
 */
package com.hswy.tools.framepackage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// The platform's facts for the game: its version and network.
public class GameJNIPlatform {
	private static GameJNIPlatform instance = null;
	private static Context context = null;

	public static GameJNIPlatform getInstance() {
		if (instance == null) {
			instance = new GameJNIPlatform();
		}
		return instance;
	}

	public void init(Context ctx) {
		context = ctx;
	}

	// the manifest's versionName
	public static String getPackageVersion() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	// 0 no network, 1 Wi-Fi, 2 mobile
	public int getNetWorkType() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 0;
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}
}
