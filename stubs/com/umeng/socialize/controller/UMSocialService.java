// Stand-in for Umeng's share service and settings; posts are logged.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
	private final List<SocializeListeners.SnsPostListener> listeners = new ArrayList<>();
	private final List<SHARE_MEDIA> platforms = new ArrayList<>();
	private final Map<SHARE_MEDIA, BaseShareContent> media = new EnumMap<>(SHARE_MEDIA.class);
	private final BaseShareContent defaults = new BaseShareContent(null);

	public UMSocialService getConfig() {
		return this;
	}

	public void setSsoHandler(UMSsoHandler handler) {
		handler.addToSocialSDK();
	}

	public UMSsoHandler getSsoHandler(int requestCode) {
		return UMSsoHandler.handlers.get(requestCode);
	}

	public void registerListener(SocializeListeners.SnsPostListener listener) {
		listeners.add(listener);
	}

	public void setPlatformOrder(SHARE_MEDIA... order) {
		platforms.clear();
		platforms.addAll(Arrays.asList(order));
	}

	public void removePlatform(SHARE_MEDIA... removed) {
		platforms.removeAll(Arrays.asList(removed));
	}

	public void setShareContent(String text) {
		defaults.setShareContent(text);
	}

	public void setShareImage(UMImage image) {
		defaults.setShareImage(image);
	}

	public void setAppWebSite(String url) {
		defaults.setTargetUrl(url);
	}

	public void setShareMedia(BaseShareContent content) {
		media.put(content.getTargetPlatform(), content);
	}

	public void openShare(Activity activity, boolean forceLogin) {
		List<SHARE_MEDIA> shown = new ArrayList<>(platforms);
		String[] names = shown.stream().map(Enum::name).toArray(String[]::new);
		new AlertDialog.Builder(activity).setTitle("Share")
				.setItems(names, (dialog, which) -> post(shown.get(which)))
				.setOnCancelListener(dialog -> complete(null, 40000))
				.show();
	}

	private void post(SHARE_MEDIA platform) {
		for (SocializeListeners.SnsPostListener listener : listeners) {
			listener.onStart();
		}
		BaseShareContent content = media.getOrDefault(platform, defaults);
		Log.i("UMSocialService", "post to " + platform + ": title=" + content.getTitle() + " text=" + content.getShareContent() + " url=" + content.getTargetUrl());
		complete(platform, 200);
	}

	private void complete(SHARE_MEDIA platform, int stCode) {
		for (SocializeListeners.SnsPostListener listener : listeners) {
			listener.onComplete(platform, stCode, new SocializeEntity());
		}
	}
}
