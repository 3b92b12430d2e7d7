/*
 * Offers one static text check: " a" is not empty, but "  " is, because trim drops the spaces.
 */
package com.torvelix.huawei.jpush;

public class ExampleUtil {
	// true for null, empty or blank text
	public static boolean isEmpty(String s) {
		return s == null || s.trim().length() == 0;
	}
}
