// Stand-in for AMap's coordinate tools: the distance between two points in metres, by Android's Location.
package com.amap.api.location;

import android.location.Location;

public class CoordinateConverter {
	public static float calculateLineDistance(DPoint start, DPoint end) {
		float[] results = new float[1];
		Location.distanceBetween(start.getLatitude(), start.getLongitude(), end.getLatitude(), end.getLongitude(), results);
		return results[0];
	}
}
