/*
 * Runnable walkthrough with no assertions: it sets up the activity, shares new text with no title,
 * and picks index 2, which is WEIXIN in the full board.
 */
package com.renmevex.sswgame;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// Plays the game script's part: shares to WeChat and prints what reached Unity.
@RunWith(RobolectricTestRunner.class)
public class ShareExample {
	@Test
	public void share() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Routing ShadowLog to standard output prints the stub's post line and the Unity callback.
		ShadowLog.stream = System.out;
		activity.initShare("your_umeng_key", "SSW Game", "Come and play", "http://example.com", true, true, true);
		activity.openShare("I scored 100!", null);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
	}
}
