// Stand-in for the engine's NDK bridge: the game's C++ side is not here, so a message to it is logged.
package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

public class AndroidNDKHelper {
	private static Object receiver = null;

	public static void SetNDKReciever(Object reciever) {
		receiver = reciever;
	}

	public static void SendMessageWithParameters(String methodToCall, JSONObject paramList) {
		Log.i("AndroidNDKHelper", "to engine " + methodToCall + " " + paramList + " from " + receiver);
	}
}
