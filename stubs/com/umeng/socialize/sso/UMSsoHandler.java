// Stand-in for Umeng's sign-in handler; sign-in results are logged.
package com.umeng.socialize.sso;

import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class UMSsoHandler {
	public static final Map<Integer, UMSsoHandler> handlers = new HashMap<>();
	protected int requestCode;

	protected UMSsoHandler(int requestCode) {
		this.requestCode = requestCode;
	}

	public void addToSocialSDK() {
		handlers.put(requestCode, this);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
		Log.i("UMSsoHandler", getClass().getSimpleName() + " sign-in result " + resultCode + " for request " + requestCode);
	}
}
