// Stand-in for the U8 SDK's activity callback: a channel overrides the lifecycle steps it needs.
package com.u8.sdk;

import android.content.Intent;

public class ActivityCallbackAdapter {
	public void onCreate() {}

	public void onStart() {}

	public void onResume() {}

	public void onPause() {}

	public void onStop() {}

	public void onRestart() {}

	public void onDestroy() {}

	public void onNewIntent(Intent intent) {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
