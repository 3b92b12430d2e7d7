/*
 * Offers the tests a shared way to start AppActivity through its full setup, to search
 * Robolectric's captured log for a text, and to wait for work done on other threads. waitFor polls
 * a condition and runs the main looper between polls, so callbacks posted back to the main thread
 * can run.
 */
package com.torvelix.lobby;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torvelix.huawei.AppActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

// What the tests share: the lobby started as the game starts it, and its log.
class Lobby {
	static AppActivity start() {
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	static boolean logged(String text) {
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
	}

	// runs the main looper until done, while background work goes on
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 500 rounds of 10 ms, roughly 5 seconds, are tried before the final assert fails
		// the test.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Idling the main looper runs tasks that background threads posted to it; without
			// this, their results would never land.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}
}
