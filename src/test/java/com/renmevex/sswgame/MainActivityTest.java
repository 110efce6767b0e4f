/*
 * Robolectric tests that drive MainActivity through its share, sign-in, feedback, new-intent and
 * ad entry points, then read the results back from the stubs: dialog items, static key fields, the
 * SSO handler registry and log lines. Each test starts from a fresh activity built by launch. Most
 * share tests call board first, so later calls act on an initialised board. Log assertions match
 * exact messages in logging order.
 */
package com.renmevex.sswgame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.fb.FeedbackActivity;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.update.UpdateConfig;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so the sign-in handlers
		// must already be registered when launchRegistersSignInHandlers runs.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Calls initShare, then openShare with null text and title, and returns the newest dialog's
	 * items as a string such as [QQ, QZONE]; the stub dialog lists enum names in board order.
	 */
	private String board(boolean useQQ, boolean useWeixin, boolean useWeibo) {
		activity.initShare("key", "Title", "Text", "http://u", useQQ, useWeixin, useWeibo);
		activity.openShare(null, null);
		return Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
	}

	/**
	 * Joins every message logged under the tag with single spaces, in logging order; no messages
	 * give an empty string.
	 */
	private static String logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining(" "));
	}

	@Test
	public void launchRegistersSignInHandlers() {
		// These are the codes the stub handlers register under: 10086 WeChat, 10087 WeChat after
		// setToCircle(true), 5658 QQ, 5657 QZone, 5659 Sina.
		for (int requestCode : new int[] {10086, 10087, 5658, 5657, 5659}) {
			assertNotNull(activity.mController.getConfig().getSsoHandler(requestCode));
		}
	}

	@Test
	public void initShareSetsKeysAndBoard() {
		assertEquals("[QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, TENCENT, SINA]", board(true, true, true));
		assertEquals("key", SocializeConstants.APPKEY);
		assertEquals("key", AnalyticsConfig.appkey);
		assertEquals("key", UpdateConfig.appkey);
	}

	@Test
	public void eachFlagRemovesItsPair() {
		// Each false flag drops exactly two entries: QQ drops QQ and QZONE, Weixin drops both
		// WeChat entries, Weibo drops TENCENT and SINA.
		assertEquals("[WEIXIN, WEIXIN_CIRCLE, TENCENT, SINA]", board(false, true, true));
		assertEquals("[QQ, QZONE, TENCENT, SINA]", board(true, false, true));
		assertEquals("[QQ, QZONE, WEIXIN, WEIXIN_CIRCLE]", board(true, true, false));
	}

	@Test
	public void openShareSetsTextEverywhereAndTitleOnMomentsOnly() {
		board(true, true, true);
		// Empty strings, like the nulls in board, must keep the text and title that initShare set.
		activity.openShare("", "");
		assertEquals("Text", activity.qqShareContent.getShareContent());
		assertEquals("Title", activity.circleMedia.getTitle());
		activity.openShare("New", "Moments");
		for (BaseShareContent content : new BaseShareContent[] {activity.weixinContent, activity.circleMedia, activity.qqShareContent, activity.qzone, activity.sinaShareContent}) {
			assertEquals("New", content.getShareContent());
		}
		assertEquals("Moments", activity.circleMedia.getTitle());
		// Only Moments takes the second argument; WeChat keeps the title from initShare.
		assertEquals("Title", activity.weixinContent.getTitle());
	}

	@Test
	public void shareResultReachesUnity() {
		board(true, true, true);
		// In the full board, index 2 is WEIXIN; the stub posts it and reports code 200 to the
		// listeners.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		activity.openShare(null, null);
		// Cancelling makes the stub report a null platform with code 40000, which is expected to
		// arrive as ShareCallBackFailed.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		// Dialog runs its cancel listener from a posted message, so the main looper must be idled
		// before the logs are read.
		shadowOf(Looper.getMainLooper()).idle();
		// The UnityPlayer stub logs object.method(message), so both calls here carry an empty
		// message.
		assertEquals("EasySDK.ShareCallBack() EasySDK.ShareCallBackFailed()", logs("Unity"));
	}

	@Test
	public void activityResultGoesToItsSignInHandler() {
		activity.onActivityResult(5659, Activity.RESULT_OK, new Intent());
		activity.onActivityResult(1, Activity.RESULT_OK, new Intent());
		// Only 5659 has a handler, so request code 1 must log nothing; -1 is Activity.RESULT_OK.
		assertEquals("SinaSsoHandler sign-in result -1 for request 5659", logs("UMSsoHandler"));
	}

	@Test
	public void showFeedbackOpensFeedbackScreen() {
		activity.ShowFeedback();
		// getNextStartedActivity removes the intent it returns, so a second call would return the
		// next started activity instead.
		assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newIntentFinishesOnlyWithClearTop() {
		controller.newIntent(new Intent());
		assertFalse(activity.isFinishing());
		controller.newIntent(new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adSetUpAndExitLog() {
		activity.initSSWAD("id", "name");
		activity.exitSSW();
		assertEquals("init1 init2 init3 exit1 exit2", logs("cjh"));
	}
}
