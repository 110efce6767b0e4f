// Stand-in for Umeng's update settings.
package com.umeng.update;

public class UpdateConfig {
	public static String appkey;

	public static void setAppkey(String key) {
		appkey = key;
	}
}
