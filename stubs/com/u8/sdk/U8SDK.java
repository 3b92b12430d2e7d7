// Stand-in for the U8 SDK's core: loads the channel settings, inits the Huawei channel, hands its events to the
// game's listener and its activity's lifecycle to the channel. It also stands in for the U8 server's login check:
// a login result with a playerId and an accessToken is answered as an authenticated account.
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.u8.sdk.verify.UToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class U8SDK {
	public static String global_strExtend = "";

	private static U8SDK instance = null;

	private Activity context;
	private SDKParams sdkParams;
	private IU8SDKListener listener;
	private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private String deviceID = "";
	private String gameSiteId = "";

	public static U8SDK getInstance() {
		if (instance == null) {
			instance = new U8SDK();
		}
		return instance;
	}

	public void init(Activity activity) {
		context = activity;
		Properties properties = new Properties();
		try (InputStream in = activity.getAssets().open("developer_config.properties")) {
			properties.load(in);
		} catch (IOException e) {
			Log.e("U8SDK", "no developer_config.properties", e);
		}
		sdkParams = new SDKParams(properties);
		HuaWeiSDK.getInstance().initSDK(sdkParams);
	}

	public Activity getContext() {
		return context;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public void setSDKListener(IU8SDKListener listener) {
		// Replaces any earlier listener; the U8 SDK keeps a list and hands each event to every
		// listener added.
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		// Replaces the earlier callback, so only the last one gets the lifecycle; the U8 SDK keeps
		// a list of them.
		activityCallback = callback;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public void setGameSiteId(String gameSiteId) {
		this.gameSiteId = gameSiteId;
	}

	public boolean getIsStandAlone() {
		return Boolean.parseBoolean(sdkParams.getString("U8_IsStandAlone"));
	}

	public int getLoginType() {
		return Integer.parseInt(sdkParams.getString("U8_LoginType"));
	}

	public void runOnMainThread(Runnable runnable) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			runnable.run();
		} else {
			mainHandler.post(runnable);
		}
	}

	public void onResult(int code, String msg) {
		listener.onResult(code, msg);
	}

	public void onPayResult(PayResult result) {
		listener.onPayResult(result);
	}

	public void onLogout() {
		listener.onLogout();
	}

	public void onLoginResult(String result) {
		listener.onLoginResult(result);
		String playerId = "";
		String accessToken = "";
		try {
			JSONObject json = new JSONObject(result);
			playerId = json.optString("playerId");
			accessToken = json.optString("accessToken");
		} catch (JSONException e) {
			Log.e("U8SDK", "bad login result " + result, e);
		}
		Log.i("U8SDK", "auth on site " + gameSiteId + " for player " + playerId);
		// Answered at once on this thread, with no request to the U8 server; suc needs both fields
		// non-empty, so a result that isn't JSON gives a failed token.
		listener.onAuthResult(new UToken(!playerId.isEmpty() && !accessToken.isEmpty(), playerId, playerId, deviceID, accessToken));
	}

	public void onCreate() {
		activityCallback.onCreate();
	}

	public void onStart() {
		activityCallback.onStart();
	}

	public void onResume() {
		activityCallback.onResume();
	}

	public void onPause() {
		activityCallback.onPause();
	}

	public void onStop() {
		activityCallback.onStop();
	}

	public void onRestart() {
		activityCallback.onRestart();
	}

	public void onDestroy() {
		activityCallback.onDestroy();
	}

	public void onNewIntent(Intent intent) {
		activityCallback.onNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		activityCallback.onActivityResult(requestCode, resultCode, data);
	}
}
