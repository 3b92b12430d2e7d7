// Stand-in for HMS Agent's login sign check handler.
package com.huawei.android.hms.agent.game.handler;

public interface ICheckLoginSignHandler {
	void onCheckResult(String resultCode, String resultDesc, boolean isCheckSuccess);
}
