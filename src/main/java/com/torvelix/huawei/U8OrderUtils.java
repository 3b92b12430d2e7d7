/*
 * Gets a payment order from the game's order server by one blocking HTTP POST, so it must not run
 * on the main thread. The pay params go into a name-sorted map. The map then builds both the
 * signed text and the URL-encoded form body, which keeps their field order the same. A non-200
 * status, an I/O failure, or JSON without orderID is logged, and null is returned instead of an
 * order.
 */
package com.torvelix.huawei;

import android.util.Log;

import com.obrozo.odaoxqtweixinpay.OdaoXqtWinxinPayActivity;
import com.u8.sdk.PayParams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class U8OrderUtils {
	/**
	 * Asks the game's order server for an order: the pay params are POSTed with sign, the MD5 of their
	 * k=v pairs sorted by name and joined by '&', followed by secretKey. The JSON answer holds orderID and extension.
	 * @return the order, or null when the server can't be reached or answers badly
	 */
	public static U8Order getOrder(String url, String secretKey, PayParams params) {
		// The TreeMap sorts names, so the signed text has a fixed order. For example, price=6 and
		// productId=p1 give "price=6&productId=p1", because "price" sorts before "productId".
		Map<String, String> fields = new TreeMap<String, String>();
		fields.put("productId", params.getProductId());
		fields.put("productName", params.getProductName());
		fields.put("productDesc", params.getProductDesc());
		fields.put("price", String.valueOf(params.getPrice()));
		fields.put("buyNum", String.valueOf(params.getBuyNum()));
		fields.put("coinNum", String.valueOf(params.getCoinNum()));
		fields.put("serverId", params.getServerId());
		fields.put("serverName", params.getServerName());
		fields.put("roleId", params.getRoleId());
		fields.put("roleName", params.getRoleName());
		fields.put("roleLevel", String.valueOf(params.getRoleLevel()));
		fields.put("vip", params.getVip());
		fields.put("extension", params.getExtension());
		fields.put("channelID", params.getChannelID());
		fields.put("gameType", params.getGameType());
		fields.put("standAlone", String.valueOf(params.getStandAlone()));
		fields.put("payThings", params.getPayThings());
		HttpURLConnection connection = null;
		try {
			StringBuilder content = new StringBuilder();
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> field : fields.entrySet()) {
				// Values go into the signed text raw, with '&' only between pairs. A null value
				// becomes the text "null" here and in the body alike.
				content.append(content.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
				// The body gets URL-encoded values, so "60 gold" is sent as "60+gold". The
				// trailing '&' lets the sign pair follow straight on.
				body.append(field.getKey()).append('=').append(URLEncoder.encode(String.valueOf(field.getValue()), "UTF-8")).append('&');
			}
			// The secret key is appended with no separator. With the example fields and key
			// "secret", the sign is the MD5 of "price=6&productId=p1secret".
			body.append("sign=").append(OdaoXqtWinxinPayActivity.getMD5(content + secretKey));
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Connecting and reading are each limited to 10 seconds; a timeout ends up in the
			// IOException branch and returns null.
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200, a 500 for example, gives no order, and the answer body is
			// not read.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Log.e("U8SDK", "the order server answered " + connection.getResponseCode());
				return null;
			}
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			StringBuilder answer = new StringBuilder();
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				answer.append(line);
			}
			reader.close();
			JSONObject json = new JSONObject(answer.toString());
			// getString throws JSONException when orderID is missing, so an answer of "{}" returns
			// null. optString gives empty text when extension is missing.
			return new U8Order(json.getString("orderID"), json.optString("extension"));
		} catch (IOException | JSONException e) {
			Log.e("U8SDK", "no order from " + url, e);
			return null;
		} finally {
			// The connection is released on every path, success, early null return or exception,
			// once it was opened.
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
