/*
 * Keeps one shared UpdateManager, made on the first getInstance call, and stores in it the Context
 * passed to init.
 */
package com.hswy.update.framepackage;

import android.content.Context;

// The lobby's updater; it is only set up here.
public class UpdateManager {
	private static UpdateManager instance = null;
	private Context context = null;

	public static UpdateManager getInstance() {
		if (instance == null) {
			instance = new UpdateManager();
		}
		return instance;
	}

	public void init(Context ctx) {
		context = ctx;
	}
}
