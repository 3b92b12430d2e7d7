// Stand-in for the Cocos2d-x engine's activity: no GL surface and no native library, only what the lobby calls.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext = null;

	public static Context getContext() {
		return sContext;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	// The engine runs this on its GL thread; with no engine here it runs on the UI thread.
	public void runOnGLThread(Runnable runnable) {
		// On the UI thread this runs at once; the engine always queues it.
		runOnUiThread(runnable);
	}
}
