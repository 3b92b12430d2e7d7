/*
 * Drives AppActivity under Robolectric and checks what it does with the platform. It covers its
 * life cycle, the device and network answers, location updates, starting and installing a game,
 * phone calls and the push alias. Each test starts a fresh lobby and then sets up fake platform
 * state through shadows: settings, network, location, installed packages and running tasks. It
 * then checks the logs, the started intents or the returned values.
 */
package com.torvelix.lobby;

import static com.torvelix.lobby.Lobby.logged;
import static com.torvelix.lobby.Lobby.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import com.torvelix.huawei.AppActivity;

import java.io.File;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class LobbyTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * True while a receiver for the lobby's push message action is registered with the
	 * application.
	 */
	private boolean pushReceiverRegistered() {
		return shadowOf(app).getRegisteredReceivers().stream()
				.anyMatch(r -> r.getIntentFilter().hasAction(AppActivity.MESSAGE_RECEIVED_ACTION));
	}

	@Test
	public void startsPausesResumesAndDestroysTheLobby() {
		ActivityController<AppActivity> lobby = Robolectric.buildActivity(AppActivity.class).setup();
		// Full setup must have run the social, analytics and float-window steps, which show up
		// only as log lines.
		assertTrue(logged("CCUMSocialController.initSocialSDK : huawei"));
		assertTrue(logged("init YOUR_UMENG_APPKEY channel huawei"));
		assertTrue(logged("showFloatWindow"));
		assertTrue(pushReceiverRegistered());
		PowerManager.WakeLock started = ShadowPowerManager.getLatestWakeLock();
		// The wake lock is held from start; pause must release it, resume takes it again, and
		// destroy releases it.
		assertTrue(started.isHeld());

		lobby.pause();
		assertFalse(started.isHeld());
		assertTrue(logged("hideFloatWindow"));
		lobby.resume();
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

		lobby.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		// The push receiver must be unregistered by destroy, not only by pause.
		assertFalse(pushReceiverRegistered());
	}

	@Test
	public void answersTheDeviceAndItsNetwork() throws Exception {
		start();
		// The ID is set after start yet still read, so device info must be built on each call.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
		JSONObject info = new JSONObject(AppActivity.getDeviceInfo());
		assertEquals("a1b2c3d4", info.getString("sDeviceId"));
		assertEquals("V1.0", info.getString("sPackageVersion"));
		// Under Robolectric the local address is expected to come back as 0.0.0.0.
		assertEquals("0.0.0.0", AppActivity.getLocalIpAddress());

		ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
		// Wi-Fi, mobile and no active network must map to 1, 2 and 0.
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(1, AppActivity.getNetWorkStatus());
		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals(2, AppActivity.getNetWorkStatus());
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals(0, AppActivity.getNetWorkStatus());
	}

	@Test
	public void followsTheLocationFixes() throws Exception {
		AppActivity lobby = start();
		LocationManager locations = app.getSystemService(LocationManager.class);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.23);
		fix.setLongitude(121.47);
		shadowOf(locations).simulateLocation(fix);
		// The fix reaches the lobby's listener only when the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("31.23", AppActivity.getMyLatitude());
		assertEquals("121.47", AppActivity.getMyLongitude());
		assertEquals(121.47, new JSONObject(AppActivity.getLocationInfo()).getDouble("fLongitude"), 1e-9);

		// Turning the provider off must clear both coordinates to empty text.
		shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", AppActivity.getMyLatitude());
		assertEquals("", AppActivity.getMyLongitude());

		// Once updates stop, a new fix must leave the coordinates empty.
		lobby.stopUpdatingLocation();
		shadowOf(locations).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", AppActivity.getMyLatitude());

		// Beijing to Shanghai, about 1,067 km
		float metres = Float.parseFloat(AppActivity.calculateLineDistance("116.40", "39.90", "121.47", "31.23"));
		assertEquals(1067000, metres, 6000);
	}

	@Test
	public void startsAnInstalledGameWithTheLoginData() throws Exception {
		start();
		// The keys are listed in the same order as the values v0 to v23 given to passLoginInfo, so
		// key i must hold "v" + i.
		String[] keys = {"UserAccount", "UserNickName", "UserAccountPassword", "UserId", "UserScore", "Coin2Award",
				"CompeteScore", "AwardTicketNum", "Gender", "PhoneRechargePoint", "SiteId", "ChannelId", "LotteryCount",
				"ThirdParty", "ConnectIP", "ConnectPort", "SpeacialAvatar", "SoundFlags", "SoundSettingPath",
				"IsChannelPack", "ChannelRate", "LastGameID", "LastServerID", "iLobbyType"};
		AppActivity.passLoginInfo("v0", "v1", "v2", "v3", "v4", "v5", "v6", "v7", "v8", "v9", "v10", "v11", "v12",
				"v13", "v14", "v15", "v16", "v17", "v18", "v19", "v20", "v21", "v22", "v23");
		String game = "com.example.game";
		// A game that is not installed can't be started and is not reported as available.
		assertFalse(AppActivity.startSingleGame(game, "Game"));
		assertFalse(AppActivity.isPackageAvilible(game));

		PackageInfo installed = new PackageInfo();
		installed.packageName = game;
		shadowOf(app.getPackageManager()).installPackage(installed);
		assertTrue(AppActivity.startSingleGame(game, "Game"));
		Intent launched = shadowOf(app).getNextStartedActivity();
		// The launch carries a fixed data URI made from the package name, and the login data goes
		// in a "StartBundle" extra.
		assertEquals(game + "://123123123", launched.getDataString());
		Bundle bundle = launched.getBundleExtra("StartBundle");
		// The bundle holds exactly the 24 keys, no more.
		assertEquals(keys.length, bundle.size());
		for (int i = 0; i < keys.length; i++) {
			assertEquals(keys[i], "v" + i, bundle.getString(keys[i]));
		}

		AppActivity.UnInstallPackage(game);
		Intent uninstall = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:" + game, uninstall.getDataString());

		// A missing APK path must start nothing, while an existing temp file starts an install
		// with the APK MIME type.
		AppActivity.InstallInnerPackage("/no/such/game.apk");
		assertNull(shadowOf(app).getNextStartedActivity());
		File apk = File.createTempFile("game", ".apk");
		AppActivity.InstallInnerPackage(apk.getPath());
		assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());

		assertFalse(AppActivity.isGameAlreadyStart(game));
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.baseActivity = new ComponentName(game, game + ".Main");
		// A running task whose base activity belongs to the game's package makes it count as
		// started.
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
		assertTrue(AppActivity.isGameAlreadyStart(game));
		// Stopping the game is only called here; nothing about its effect is asserted.
		AppActivity.StopGameAlreadyStart(game);
	}

	@Test
	public void callsSetsThePushAliasAndFindsFiles() throws Exception {
		AppActivity lobby = start();
		// A call must start ACTION_CALL with a "tel:" URI built from the number.
		AppActivity.callPhone("10086");
		Intent call = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:10086", call.getDataString());

		// The alias is taken from "szUserId" in the JSON passed in.
		lobby.setAliasAndTags(new JSONObject().put("szUserId", "42"));
		assertTrue(logged("alias 42"));

		// getAssetFile must keep an absolute path unchanged.
		assertEquals("/sdcard/game.zip", AppActivity.getAssetFile("/sdcard/game.zip").getPath());
		AppActivity.ShowAndroidToast("hello");
		assertTrue(logged("message + hello"));
	}
}
