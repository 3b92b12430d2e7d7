// Stand-in for HMS Agent, Huawei's sign-in and billing service: it connects at once, signs in a local player
// unless a test signed it out, saves player info, and answers a payment unpaid unless a test set it paid.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.util.Log;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.game.handler.SaveInfoHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GamePlayerInfo;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.util.UUID;

public class HMSAgent {
	public static void connect(Activity activity, ConnectHandler handler) {
		// Always answers 0 at once; HMS Agent's connect can report failure codes.
		handler.onConnect(0);
	}

	public static void checkUpdate(Activity activity) {
		Log.i("HMSAgent", "checkUpdate: no update");
	}

	public static class Game {
		private static final String PLAYER_ID = UUID.randomUUID().toString();
		private static boolean signedIn = true;

		// For tests only: the player doesn't sign in.
		public static void setSignedIn(boolean isSignedIn) {
			signedIn = isSignedIn;
		}

		public static void showFloatWindow(Activity activity) {
			Log.i("HMSAgent", "showFloatWindow");
		}

		public static void hideFloatWindow(Activity activity) {
			Log.i("HMSAgent", "hideFloatWindow");
		}

		/**
		 * forceLogin is ignored and no sign-in screen is shown.
		 */
		public static void login(LoginHandler handler, int forceLogin) {
			if (!signedIn) {
				handler.onResult(-1, null);
				return;
			}
			handler.onResult(0, new GameUserData("local player", PLAYER_ID, 1, 1,
					String.valueOf(System.currentTimeMillis()), UUID.randomUUID().toString()));
		}

		public static void savePlayerInfo(GamePlayerInfo info, SaveInfoHandler handler) {
			Log.i("HMSAgent", "savePlayerInfo " + info.area + " " + info.rank + " " + info.role + " " + info.sociaty);
			handler.onResult(0);
		}
	}

	public static class Pay {
		private static boolean paid = false;

		// For tests only: the app never pays here.
		public static void setPaid(boolean isPaid) {
			paid = isPaid;
		}

		public static void pay(PayReq payReq, PayHandler handler) {
			if (paid) {
				handler.onResult(0, new PayResultInfo(payReq));
			} else {
				// 30000 is HMS's code for a payment the user cancelled.
				handler.onResult(30000, null);
			}
		}
	}
}
