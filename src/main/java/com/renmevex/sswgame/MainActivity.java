/*
 * Connects a Unity game activity to the Umeng share, feedback, analytics and update libraries.
 * onCreate registers the share platform handlers from manifest meta-data. initShare then sets the
 * app key and builds one content object per platform, keeping them in fields. openShare can
 * override their text and opens the share panel. Share results go back to the game through
 * UnitySendMessage, and onActivityResult passes login results back to the share library.
 */
package com.renmevex.sswgame;

import air.hengping.API;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.fb.FeedbackAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.common.SocializeConstants;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.umeng.update.UpdateConfig;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

@SuppressLint("NewApi")
public class MainActivity extends UnityPlayerActivity{   
	/**
	 * A single controller holds all share content, platform handlers, platform order and the
	 * result listener, so every method here configures the same instance.
	 */
	public final UMSocialService mController=UMServiceFactory.getUMSocialService("com.umeng.share");
	/**
	 * These five content objects stay null until initShare runs, and openShare edits them in place
	 * afterwards.
	 */
	WeiXinShareContent weixinContent;
	CircleShareContent circleMedia;
	QQShareContent qqShareContent;
	QZoneShareContent qzone;
	SinaShareContent sinaShareContent;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{	
		// Called before super.onCreate, so it runs ahead of the Unity activity's own setup and
		// before initMediaApp registers the handlers.
		API.start(this);
		super.onCreate(savedInstanceState);
		initMediaApp();
	}

	
	public void initSSWAD(final String appid, final String name)
	{
		// runOnUiThread runs the block at once when already on the UI thread, and otherwise posts
		// it; the block only writes log lines.
		runOnUiThread(new Runnable()
		{
			public void run()
			{	
				Log.w("cjh", "init1");
				Log.w("cjh", "init2");
				Log.w("cjh", "init3");
			}
		});
	}
	
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// An intent arriving with FLAG_ACTIVITY_CLEAR_TOP closes this activity instead of
		// delivering to it.
		if ((Intent.FLAG_ACTIVITY_CLEAR_TOP & intent.getFlags()) != 0) 
		{
			finish();
		}
	}

	/**
	 * Like initSSWAD, this only logs on the UI thread; it does not finish the activity.
	 */
	public void exitSSW()
	{
		runOnUiThread(new Runnable()
		{
			public void run() {
				Log.w("cjh", "exit1");
				Log.w("cjh", "exit2");				
			}
		});
	}
	
	//string1:分享内容  string2：标题
	public void openShare(String shareContent,String shareTitle) { 
		// Share objects are created only in initShare, so this throws NullPointerException if
		// Unity calls openShare before initShare. A null or empty shareContent keeps the text set by
		// initShare.
		if(shareContent!=null && !shareContent.equals("")) {
			weixinContent.setShareContent(shareContent);
			circleMedia.setShareContent(shareContent);
			qqShareContent.setShareContent(shareContent);
			qzone.setShareContent(shareContent);
			sinaShareContent.setShareContent(shareContent); 
		}
		if(shareTitle!=null && !shareTitle.equals("")) {
			circleMedia.setTitle(shareTitle);
		}
		runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// The panel lists only the platforms left after initShare's order and removals;
				// the false argument is passed straight to the library.
				mController.openShare(MainActivity.this, false);
			}			
		});		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if(ssoHandler != null){
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}	
	
	/**
	 * Reads app ids and secrets from the application's manifest meta-data, so the values must be
	 * declared there before the activity starts.
	 */
	public void initMediaApp() {
		ApplicationInfo info = null;
		try {
			info = this.getPackageManager().getApplicationInfo(this.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	
		String weixinAppID = info.metaData.getString("weixinAppID");
		String weixinAppSecret = info.metaData.getString("weixinAppSecret");
		// The QQ id is read as an integer and turned into a decimal string, so 100424 becomes
		// "100424"; a missing key gives getInt's default of 0, which becomes "0".
		String qqAppID = info.metaData.getInt("qqAppID")+"";
		String qqAppSecret =info.metaData.getString("qqAppSecret");

		UMWXHandler wxHandler = new UMWXHandler(this, weixinAppID, weixinAppSecret);
		wxHandler.addToSocialSDK();
		
		UMWXHandler wxCircleHandler = new UMWXHandler(this, weixinAppID, weixinAppSecret);
		// Same credentials as the handler above, but setToCircle makes this second handler serve
		// the circle target instead of direct chat.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
		
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, qqAppID, qqAppSecret);
		qqSsoHandler.addToSocialSDK();
		
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler (this,qqAppID,qqAppSecret);
		qZoneSsoHandler.addToSocialSDK();
		
		// The Sina handler takes no credentials and is set on the config directly, not through
		// addToSocialSDK.
		SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
		mController.getConfig().setSsoHandler(sinaSsoHandler);
		
		mController.getConfig().registerListener(new SocializeListeners.SnsPostListener(){
			@Override
			public void onStart() {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
			// Status 200 counts as success; every other code, for any platform, sends
			// ShareCallBackFailed to the same game object.
			if(stCode == 200){
					UnityPlayer.UnitySendMessage("EasySDK", "ShareCallBack", "");
				}
				else{
					UnityPlayer.UnitySendMessage("EasySDK", "ShareCallBackFailed", "");
				}
			}
		});
	}
	/**
	 * Sets the key, builds the shared image and content for each platform, then narrows the
	 * platform list using the three flags.
	 */
	public void initShare(String umengAppKey,String mShareTitle,String mShareContent,String mShareUrl,boolean useQQ,boolean useWeixin,boolean useWeibo){

		// The same key goes to the share constants, analytics and update config, so all three
		// libraries use one app key.
		SocializeConstants.APPKEY = umengAppKey;
		AnalyticsConfig.setAppkey(umengAppKey);
		UpdateConfig.setAppkey(umengAppKey);

		// The image is loaded as a classpath resource at this path, not through Android's resource
		// ids.
		InputStream in = getClass().getResourceAsStream("/res/drawable-ldpi/shareimg.jpg");
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Sets the controller's default content and image; the per-platform objects below carry
		// their own copies of the text, title, link and image.
		mController.setShareContent(mShareContent);
		UMImage mUMImgBitmap = new UMImage(this, bitmap);
		mController.setShareImage(mUMImgBitmap);
		mController.setAppWebSite("");

		weixinContent = new WeiXinShareContent();
		weixinContent.setShareContent(mShareContent);
		weixinContent.setTitle(mShareTitle);
		weixinContent.setTargetUrl(mShareUrl);
		weixinContent.setShareImage(mUMImgBitmap);
		mController.setShareMedia(weixinContent);
		
		// 设置朋友圈分享的内容
		circleMedia = new CircleShareContent();
		circleMedia.setShareContent(mShareContent);
		circleMedia.setTitle(mShareTitle);
		circleMedia.setShareImage(mUMImgBitmap);
		circleMedia.setTargetUrl(mShareUrl);
		mController.setShareMedia(circleMedia);
		
		qqShareContent = new QQShareContent();
		qqShareContent.setShareContent(mShareContent);
		qqShareContent.setTitle(mShareTitle);
		qqShareContent.setShareImage(mUMImgBitmap);
		qqShareContent.setTargetUrl(mShareUrl);
		mController.setShareMedia(qqShareContent);

		qzone = new QZoneShareContent();
		qzone.setShareContent(mShareContent);
		qzone.setTargetUrl(mShareUrl);
		qzone.setTitle(mShareTitle);
		qzone.setShareImage(mUMImgBitmap);
		mController.setShareMedia(qzone);
		
		sinaShareContent = new SinaShareContent();
		sinaShareContent.setShareContent(mShareContent);
		sinaShareContent.setTitle(mShareTitle);
		sinaShareContent.setTargetUrl(mShareUrl);
		sinaShareContent.setShareImage(mUMImgBitmap);
		mController.setShareMedia(sinaShareContent);

		// Sets panel order for eight platforms before any are removed; removal keeps the order of
		// those that remain.
		mController.getConfig().setPlatformOrder(SHARE_MEDIA.QQ,
				SHARE_MEDIA.QZONE,  SHARE_MEDIA.WEIXIN,
				SHARE_MEDIA.WEIXIN_CIRCLE,SHARE_MEDIA.TENCENT, SHARE_MEDIA.SINA,SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);

		// RENREN and DOUBAN are always dropped. With useQQ false and the others true, the panel
		// shows WEIXIN, WEIXIN_CIRCLE, TENCENT and SINA in that order.
		mController.getConfig().removePlatform(SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN);
		
		if (!useQQ)
			mController.getConfig().removePlatform(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
		if (!useWeixin)
			mController.getConfig().removePlatform(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
		// Turning off weibo also removes TENCENT, which no other flag controls.
		if (!useWeibo)
			mController.getConfig().removePlatform(SHARE_MEDIA.SINA, SHARE_MEDIA.TENCENT);
	}
	/**
	 * Creates a new feedback agent on every call and opens its feedback screen from this activity.
	 */
	public void ShowFeedback(){
		FeedbackAgent agent = new FeedbackAgent(this);
        agent.startFeedbackActivity();
	}
	
	/**
	 * This and the lifecycle overrides below only call through to the Unity activity.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}	

	@Override
	protected void onStart() {		
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {		
		super.onPause();	
	}	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
