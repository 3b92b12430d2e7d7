/*
 * Tests the pay screen and the WeChat login round trip under Robolectric. ORDER lists the order as
 * key and value pairs; payScreen turns it into the "StartBundle" the screen reads, optionally with
 * one value left blank. The pay helper builds the screen and may answer its dialog, then expects
 * the screen to finish. The tests then check the result code and text, and what the lobby forwards
 * to the engine.
 */
package com.torvelix.lobby;

import static com.torvelix.lobby.Lobby.logged;
import static com.torvelix.lobby.Lobby.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.obrozo.odaoxqtweixinpay.OdaoXqtWinxinPayActivity;
import com.torvelix.huawei.AppActivity;
import com.torvelix.huawei.wxapi.WXEntryActivity;
import com.xqt.now.paysdk.XqtPay;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WeixinTest {
	/**
	 * Even indexes hold keys and odd indexes hold their values, so loops step by 2.
	 */
	private static final String[] ORDER = {"consumerId", "C1", "mhtOrderName", "Gold", "mhtOrderAmt", "100",
			"mhtOrderDetail", "60 gold", "notifyUrl", "http://localhost/notify", "superid", "S1", "mhtOrderNo", "N1",
			"payChannelType", "13", "key", "K1"};

	private static Intent payScreen(String leftOut) {
		Bundle order = new Bundle();
		for (int i = 0; i < ORDER.length; i += 2) {
			// The left-out key stays in the bundle with empty text; passing null leaves every
			// value set.
			order.putString(ORDER[i], ORDER[i].equals(leftOut) ? "" : ORDER[i + 1]);
		}
		return new Intent(RuntimeEnvironment.getApplication(), OdaoXqtWinxinPayActivity.class).putExtra("StartBundle", order);
	}

	// the pay screen closes when its error comes, or when its user answers its dialog
	private static ShadowActivity pay(Intent intent, boolean answered) {
		// Only create is run; the result is whatever the screen set before finishing.
		OdaoXqtWinxinPayActivity screen = Robolectric.buildActivity(OdaoXqtWinxinPayActivity.class, intent).create().get();
		if (answered) {
			// The negative button is pressed, and the looper then runs the posted click work, so
			// the screen can finish.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(screen.isFinishing());
		return shadowOf(screen);
	}

	@Test
	public void paysFromTheLobbyAndSendsTheResultToTheEngine() throws Exception {
		AppActivity lobby = start();
		JSONObject order = new JSONObject();
		for (int i = 0; i < ORDER.length; i += 2) {
			order.put(ORDER[i], ORDER[i + 1]);
		}
		lobby.xqtWinxinPayReq(order);
		ShadowActivity.IntentForResult started = shadowOf(lobby).getNextStartedActivityForResult();
		// The lobby starts the pay screen for a result with request code 1000, passing the order's
		// key in the bundle.
		assertEquals(1000, started.requestCode);
		assertEquals("K1", started.intent.getBundleExtra("StartBundle").getString("key"));

		ShadowActivity screen = pay(started.intent, true);
		assertEquals(Activity.RESULT_CANCELED, screen.getResultCode());
		// Handing the cancel result back to the lobby must make it send the result text to the
		// engine.
		shadowOf(lobby).receiveResult(started.intent, screen.getResultCode(), screen.getResultIntent());
		assertTrue(logged("to engine xqtWinxinPayRes {\"result\":\"交易状态:取消\"}"));
	}

	@Test
	public void signsTheOrderAndReportsAPayment() {
		// Response code "00" makes the pay succeed; the finally sets it back to "02" for the other
		// tests.
		IpaynowPlugin.setRespCode("00");
		try {
			OdaoXqtWinxinPayActivity paid = Robolectric.buildActivity(OdaoXqtWinxinPayActivity.class, payScreen(null)).create().get();
			ShadowActivity screen = shadowOf(paid);
			// The sign is compared with a fixed expected value for this exact ORDER; changing any
			// field changes it.
			assertEquals("A407CAED637C72732D7FE1DD99D10DC6", XqtPay.sign);
			assertEquals(Activity.RESULT_OK, screen.getResultCode());
			assertEquals("交易状态:成功", screen.getResultIntent().getStringExtra("result"));

			// An error with this message after a success must leave the result OK.
			paid.error("{\"msg\":\"(忽略此提示)\"}");
			assertEquals(Activity.RESULT_OK, screen.getResultCode());
		} finally {
			IpaynowPlugin.setRespCode("02");
		}
	}

	@Test
	public void cancelsOnAnErrorOrNoNetwork() {
		// A blank mhtOrderNo fails at once with a "missing" message, so no dialog needs answering.
		ShadowActivity screen = pay(payScreen("mhtOrderNo"), false);
		assertEquals(Activity.RESULT_CANCELED, screen.getResultCode());
		assertEquals("{\"msg\":\"mhtOrderNo is missing\"}", screen.getResultIntent().getStringExtra("result"));

		// With no active network, the screen shows its dialog and, once that is answered, cancels
		// with the network error text.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		screen = pay(payScreen(null), true);
		assertEquals(Activity.RESULT_CANCELED, screen.getResultCode());
		assertEquals("网络连接失败!", screen.getResultIntent().getStringExtra("result"));
	}

	@Test
	public void logsInWithWeixinAndSendsTheAnswerToTheEngine() {
		AppActivity lobby = start();
		// wxLogin must start WXEntryActivity; building it makes it finish at once and send errCode
		// 0 and a code to the engine.
		lobby.wxLogin(new JSONObject());
		Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).create().get().isFinishing());
		assertTrue(logged("to engine onGetResp {\"errCode\":0,\"code\":\""));
	}
}
