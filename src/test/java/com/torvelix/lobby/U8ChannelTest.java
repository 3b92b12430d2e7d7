/*
 * Tests the lobby's channel calls: login, role data, logout and exit, and paying through a local
 * order server. Before each test a fresh lobby starts, along with an HTTP server on a free
 * loopback port that records every request body. "/fail" answers 500, "/bad" answers "{}" without
 * an orderID, and any other path answers orderID o-1. Static channel state changed by a test, such
 * as signed-in, paid, or the security manager, is reset in a finally block so later tests are
 * unaffected.
 */
package com.torvelix.lobby;

import static com.torvelix.lobby.Lobby.logged;
import static com.torvelix.lobby.Lobby.start;
import static com.torvelix.lobby.Lobby.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.huawei.android.hms.agent.HMSAgent;
import com.obrozo.odaoxqtweixinpay.OdaoXqtWinxinPayActivity;
import com.sun.net.httpserver.HttpServer;
import com.torvelix.huawei.AppActivity;
import com.torvelix.huawei.U8Order;
import com.u8.sdk.HuaWeiSDK;
import com.u8.sdk.PayParams;
import com.u8.sdk.SDKParams;
import com.u8.sdk.U8SDK;
import com.u8.sdk.plugin.U8User;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class U8ChannelTest {
	private AppActivity lobby;
	private HttpServer orderServer;
	/**
	 * The server thread adds while the test thread reads, hence a thread-safe list.
	 */
	private final List<String> orders = new CopyOnWriteArrayList<String>();

	@Before
	public void startLobbyAndOrderServer() throws Exception {
		lobby = start();
		// the game's order server
		orderServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		orderServer.createContext("/", exchange -> {
			orders.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			String path = exchange.getRequestURI().getPath();
			byte[] answer = (path.equals("/bad") ? "{}" : "{\"orderID\":\"o-1\",\"extension\":\"x\"}").getBytes(StandardCharsets.UTF_8);
			// The status is sent with the exact body length, so the client reads exactly that many
			// bytes.
			exchange.sendResponseHeaders(path.equals("/fail") ? 500 : 200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		orderServer.start();
	}

	@After
	public void stopOrderServer() {
		// Stopping at once frees the port before the next test makes a new server.
		orderServer.stop(0);
	}

	private String orderUrl(String path) {
		return "http://127.0.0.1:" + orderServer.getAddress().getPort() + path;
	}

	private static void pay(String orderUrl) {
		AppActivity.u8pay(orderUrl, "u1", "Hero", "6", "g1", "ch1", "t1", "secret", 60, 0, "p1", "vip1", "Gold",
				"60 gold", "gold");
	}

	@Test
	public void logsInThroughTheChannel() {
		AppActivity.u8Login("12", "md5-device");
		// The expected text is the lobby's success toast after the channel login.
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void failsTheLoginWhenTheGameKeysDoNotPairOrNoPlayerSignsIn() throws Exception {
		Properties settings = new Properties();
		try (InputStream in = lobby.getAssets().open("developer_config.properties")) {
			settings.load(in);
		}
		// The pay public key is put in place of the game public key, so the key pair no longer
		// matches: the login must fail with code 5 and show no toast.
		settings.setProperty("HuaWei_GamePublicKey", settings.getProperty("HuaWei_PayPublicKey"));
		HuaWeiSDK.getInstance().initSDK(new SDKParams(settings));
		AppActivity.u8Login("12", "md5-device");
		assertTrue(logged("zhang:login failed 5"));
		assertNull(ShadowToast.getTextOfLatestToast());

		ShadowLog.clear();
		// Signed-in is static channel state; the finally restores it, or later logins in other
		// tests would fail.
		HMSAgent.Game.setSignedIn(false);
		try {
			AppActivity.u8Login("12", "md5-device");
		} finally {
			HMSAgent.Game.setSignedIn(true);
		}
		assertTrue(logged("zhang:login failed 5"));
	}

	@Test
	public void submitsRoleDataButType1() {
		// Type "1" must send nothing, while type "3" saves the player and reports result 0.
		AppActivity.u8SubmitExtraData("1", "r1", "Hero", "100");
		assertFalse(logged("sendExtraData result!"));
		AppActivity.u8SubmitExtraData("3", "r1", "Hero", "100");
		assertTrue(logged("savePlayerInfo 1 1 Hero game_server"));
		assertTrue(logged("sendExtraData result! 0"));
	}

	@Test
	public void logsOutAndExitsAsTheChannelAllows() {
		// This channel does not support logout, and its login type is 1.
		assertFalse(AppActivity.u8IsSupportLogOut());
		assertEquals(1, AppActivity.getLoginType());
		AppActivity.u8OnSwitchAccount();
		assertFalse(logged("no switchLogin"));
		// Result code 8 from the channel must be logged as a logout.
		U8SDK.getInstance().onResult(8, "bye");
		assertTrue(logged("logout"));

		// Turns System.exit into an exception, so the test JVM keeps running. The empty
		// checkPermission allows everything else, including removing this manager later.
		SecurityManager keepRunning = new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		};
		System.setSecurityManager(keepRunning);
		try {
			// The logout ends in an exit, which the manager turns into the expected exception.
			assertThrows(SecurityException.class, AppActivity::u8Logout);
			// the channel's logout reaches the listener, which ends the game too
			assertThrows(SecurityException.class, () -> U8User.getInstance().exit());
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(logged("****************GameExit"));
	}

	@Test
	public void ordersSignedAndPaysUnpaidOnce() throws Exception {
		// The second call comes while the first is still ordering, so it is refused. The server
		// must see only one request.
		pay(orderUrl("/order"));
		pay(orderUrl("/order"));
		assertTrue(logged("****************isOder_true"));
		// Unpaid by default, the pay fails with 30000; afterwards isOrdering must be false again.
		waitFor(() -> logged("game pay: onResult: pay fail=30000"));
		assertTrue(logged("zhang:pay failed 11"));
		assertFalse(AppActivity.isOrdering);
		assertEquals(1, orders.size());

		Map<String, String> fields = new TreeMap<String, String>();
		for (String pair : orders.get(0).split("&")) {
			// Split limit 2 keeps any '=' inside a value; each value is URL-decoded before the
			// check.
			String[] field = pair.split("=", 2);
			fields.put(field[0], URLDecoder.decode(field[1], "UTF-8"));
		}
		// The sign is removed first, and the rest is rebuilt in sorted order, the same way
		// U8OrderUtils signs it, then hashed with "secret".
		String sign = fields.remove("sign");
		assertEquals("6", fields.get("price"));
		assertEquals("p1", fields.get("productId"));
		StringBuilder content = new StringBuilder();
		for (Map.Entry<String, String> field : fields.entrySet()) {
			content.append(content.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
		}
		assertEquals(OdaoXqtWinxinPayActivity.getMD5(content + "secret"), sign);
	}

	@Test
	public void paysNothingWhenTheOrderServerFails() throws Exception {
		// Both a 500 and a JSON answer without orderID must reach the server, yet the channel pay
		// must never start.
		for (String path : new String[] {"/fail", "/bad"}) {
			pay(orderUrl(path));
			waitFor(() -> !AppActivity.isOrdering);
		}
		assertEquals(2, orders.size());
		assertFalse(logged("huawei pay start"));
	}

	@Test
	public void signsThePayRequestWithThePayKeyPair() {
		PayParams params = new PayParams();
		params.setPrice(6);
		params.setProductName("Gold");
		params.setProductId("p1");
		// Forcing paid lets onGotOrder reach the success path without the server; the finally
		// resets it for other tests.
		HMSAgent.Pay.setPaid(true);
		try {
			AppActivity.onGotOrder(params, new U8Order("o-2", "x"));
		} finally {
			HMSAgent.Pay.setPaid(false);
		}
		assertTrue(logged("pay success and checksign=true"));
		// The success toast must name the product ID p1.
		assertEquals("支付成功,商品:p1", ShadowToast.getTextOfLatestToast());
	}
}
