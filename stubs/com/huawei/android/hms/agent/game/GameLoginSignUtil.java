// Stand-in for Huawei's check of a player's login sign: the player's data is signed with the game private key and
// verified with the game public key, so the check passes only when the two keys pair.
package com.huawei.android.hms.agent.game;

import com.huawei.android.hms.agent.game.handler.ICheckLoginSignHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.hms.support.api.entity.game.GameUserData;

public class GameLoginSignUtil {
	public static void checkLoginSign(String appId, String cpId, String privateKey, String publicKey,
			GameUserData userData, ICheckLoginSignHandler handler) {
		// gameAuthSign is never read; Huawei's check sends it to Huawei's server.
		String content = appId + cpId + userData.getTs() + userData.getPlayerId();
		String sign = PaySignUtil.sign(content, privateKey);
		if (sign != null && PaySignUtil.verify(content, sign, publicKey)) {
			handler.onCheckResult("0", "check sign success", true);
		} else {
			handler.onCheckResult("-1", "check sign failed", false);
		}
	}
}
