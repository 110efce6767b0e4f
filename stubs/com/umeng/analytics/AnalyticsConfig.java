// Stand-in for Umeng's analytics settings.
package com.umeng.analytics;

public class AnalyticsConfig {
	public static String appkey;

	public static void setAppkey(String key) {
		appkey = key;
	}
}
