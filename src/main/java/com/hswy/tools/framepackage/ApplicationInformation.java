/*
 * Reads one application meta-data value from the manifest by name, using the Bundle getter the
 * caller names through reflection, and returns it as text. init must run first, because the static
 * context stays null until then. A missing key read with "getString" gives the text "null", since
 * String.valueOf turns a null result into that text.
 */
package com.hswy.tools.framepackage;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;

// The application's settings from its manifest.
public class ApplicationInformation {
	private static ApplicationInformation instance = null;
	private static Context context = null;

	public static ApplicationInformation getInstance() {
		if (instance == null) {
			instance = new ApplicationInformation();
		}
		return instance;
	}

	public void init(Context ctx) {
		context = ctx;
	}

	/**
	 * @param name the name of a meta-data in the manifest's application
	 * @param getter the Bundle getter that reads it, such as "getString"
	 */
	public static String getApplicationXMLConfig(String name, String getter)
			throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		Bundle metaData;
		try {
			metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
		return String.valueOf(Bundle.class.getMethod(getter, String.class).invoke(metaData, name));
	}
}
