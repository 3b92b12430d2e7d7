// Stand-in for the Umeng share settings: it holds what it is given.
package com.umeng.socialize;

public class Config {
	public static String shareType = "";
}
