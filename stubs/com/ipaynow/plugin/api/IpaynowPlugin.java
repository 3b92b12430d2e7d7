// Stand-in for the ipaynow pay plugin, a billing service: a payment is answered unpaid (respCode "02", cancelled)
// unless a test set another code. The plugin's screen would answer through the activity's onActivityResult; here
// the answer is handed to it directly.
package com.ipaynow.plugin.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.Method;

public class IpaynowPlugin {
	private static boolean showConfirmDialog = false;
	private static String respCode = "02";

	public static void setShowConfirmDialog(boolean show) {
		showConfirmDialog = show;
	}

	// For tests only: the app never pays here.
	public static void setRespCode(String code) {
		respCode = code;
	}

	public static void pay(Activity activity, String payData) {
		Log.i("IpaynowPlugin", "pay " + payData + " confirm dialog " + showConfirmDialog);
		Intent data = new Intent();
		data.putExtra("respCode", respCode);
		data.putExtra("respMsg", "00".equals(respCode) ? "" : "unpaid");
		try {
			Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
			onActivityResult.setAccessible(true);
			// Runs the activity's onActivityResult before pay returns, with requestCode 0; the
			// plugin's answer arrives only after its screen closes.
			onActivityResult.invoke(activity, 0, Activity.RESULT_OK, data);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
