// Stand-in for HMS Agent's player info handler.
package com.huawei.android.hms.agent.game.handler;

public interface SaveInfoHandler {
	void onResult(int returnCode);
}
