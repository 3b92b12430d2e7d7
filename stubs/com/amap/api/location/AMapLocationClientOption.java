// Stand-in for AMap's location settings. Only the interval applies to Android's LocationManager; the rest set up
// AMap's own servers and sensors, which are not here.
package com.amap.api.location;

public class AMapLocationClientOption {
	public enum AMapLocationMode { Hight_Accuracy }

	public enum AMapLocationProtocol { HTTP }

	private long interval = 2000;

	public long getInterval() { return interval; }
	public void setInterval(long interval) { this.interval = interval; }
	public void setLocationMode(AMapLocationMode mode) {}
	public void setGpsFirst(boolean gpsFirst) {}
	public void setHttpTimeOut(long httpTimeOut) {}
	public void setNeedAddress(boolean needAddress) {}
	/**
	 * Ignored: AMap stops after one fix when this is set, but here fixes keep coming until
	 * stopLocation.
	 */
	public void setOnceLocation(boolean onceLocation) {}
	public void setOnceLocationLatest(boolean onceLocationLatest) {}
	public void setSensorEnable(boolean sensorEnable) {}
	public void setWifiScan(boolean wifiScan) {}
	public void setLocationCacheEnable(boolean locationCacheEnable) {}
	public static void setLocationProtocol(AMapLocationProtocol protocol) {}
}
