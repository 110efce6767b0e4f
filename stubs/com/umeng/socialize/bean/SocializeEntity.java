// Stand-in for Umeng's share entity.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
