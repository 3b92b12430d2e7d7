// Stand-in for AMap's location: an Android fix with an error code (0 for a fix). The address comes from AMap's
// servers, which are not here, so it stays empty.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {
	private int errorCode = 0;
	private String errorInfo = "success";

	public AMapLocation(Location location) {
		super(location);
	}

	public AMapLocation(String provider, int errorCode, String errorInfo) {
		super(provider);
		this.errorCode = errorCode;
		this.errorInfo = errorInfo;
	}

	public int getErrorCode() { return errorCode; }
	public String getErrorInfo() { return errorInfo; }
	public String getLocationDetail() { return errorInfo + " (" + getProvider() + ")"; }
	/**
	 * Gives 1 for GPS, else 0; AMap also gives network fixes their own type codes.
	 */
	public int getLocationType() { return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 0; }
	public int getSatellites() { return getExtras() == null ? 0 : getExtras().getInt("satellites"); }
	public String getCountry() { return ""; }
	public String getProvince() { return ""; }
	public String getCity() { return ""; }
	public String getCityCode() { return ""; }
	public String getDistrict() { return ""; }
	public String getAdCode() { return ""; }
	public String getAddress() { return ""; }
	public String getPoiName() { return ""; }
	public String getStreet() { return ""; }
	public String getStreetNum() { return ""; }
}
