// Stand-in for Umeng's social SDK constants.
package com.umeng.socialize.common;

public class SocializeConstants {
	public static String APPKEY;
}
