// Stand-in for AMap's location client: it takes fixes from Android's LocationManager and hands each on as an
// AMapLocation, or a failed one when no provider can give fixes.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
	private final LocationManager locationManager;
	private AMapLocationClientOption option = new AMapLocationClientOption();
	private AMapLocationListener listener;
	private final LocationListener fixes = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			listener.onLocationChanged(new AMapLocation(location));
		}

		@Override
		public void onProviderDisabled(String provider) {
			listener.onLocationChanged(new AMapLocation(provider, 13, provider + " is disabled"));
		}
	};

	public AMapLocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void setLocationOption(AMapLocationClientOption option) {
		this.option = option;
	}

	public void setLocationListener(AMapLocationListener listener) {
		this.listener = listener;
	}

	/**
	 * Asks only Android's enabled providers, unlike AMap, which also locates by Wi-Fi and cells
	 * through its servers; with none enabled, a single failure with code 13 is sent and no fixes
	 * follow.
	 */
	public void startLocation() {
		List<String> providers = locationManager.getProviders(true);
		if (providers.isEmpty()) {
			listener.onLocationChanged(new AMapLocation(LocationManager.PASSIVE_PROVIDER, 13, "no location provider"));
		}
		try {
			for (String provider : providers) {
				locationManager.requestLocationUpdates(provider, option.getInterval(), 0, fixes, Looper.getMainLooper());
			}
		} catch (SecurityException e) {
			listener.onLocationChanged(new AMapLocation(LocationManager.PASSIVE_PROVIDER, 12, e.getMessage()));
		}
	}

	public void stopLocation() {
		locationManager.removeUpdates(fixes);
	}

	public void onDestroy() {
		stopLocation();
	}
}
