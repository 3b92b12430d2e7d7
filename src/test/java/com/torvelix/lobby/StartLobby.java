/*
 * Builds the lobby through setup under Robolectric and asserts nothing, so its start-up log can be
 * read on standard output.
 */
package com.torvelix.lobby;

import com.torvelix.huawei.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// Starts the lobby under Robolectric with its log on stdout: mvn -q test -Dtest=StartLobby
@RunWith(RobolectricTestRunner.class)
public class StartLobby {
	@Test
	public void start() {
		// This must be set before the activity is built, or the start-up lines are not printed.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(AppActivity.class).setup();
	}
}
