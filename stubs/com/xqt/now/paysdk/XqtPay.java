// Stand-in for the Xqt pay SDK, a billing service: its server turns an order into the ipaynow pay data. Here the
// data is made from the order's fields, and a missing field is an error.
package com.xqt.now.paysdk;

import android.app.Activity;

import org.json.JSONObject;

public class XqtPay {
	public static String consumerId;
	public static String mhtOrderName;
	public static String mhtOrderAmt;
	public static String mhtOrderDetail;
	public static String notifyUrl;
	public static String superid;
	public static String mhtOrderNo;
	public static String payChannelType;
	public static String sign;

	public interface XqtPayListener {
		void success(String message);

		void error(String message);
	}

	public static void Transit(Activity activity, XqtPayListener listener) {
		String[][] fields = {{"consumerId", consumerId}, {"mhtOrderName", mhtOrderName}, {"mhtOrderAmt", mhtOrderAmt},
				{"mhtOrderDetail", mhtOrderDetail}, {"notifyUrl", notifyUrl}, {"superid", superid},
				{"mhtOrderNo", mhtOrderNo}, {"payChannelType", payChannelType}, {"sign", sign}};
		StringBuilder payData = new StringBuilder();
		for (String[] field : fields) {
			if (field[1] == null || field[1].isEmpty()) {
				listener.error("{\"msg\":" + JSONObject.quote(field[0] + " is missing") + "}");
				return;
			}
			payData.append(payData.length() == 0 ? "" : "&").append(field[0]).append('=').append(field[1]);
		}
		listener.success(payData.toString());
	}
}
