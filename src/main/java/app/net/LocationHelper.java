/*
 * Captures a last-known position once, at construction, preferring the network provider and
 * falling back to GPS. Latitude and longitude stay null if neither provider has a fix or the
 * no-argument constructor is used. The class also hosts static Gson helpers: toJson registers the
 * ACL and relation converters so those types get their custom form.
 */
package app.net;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import cn.bmob.v3.BmobACL;
import cn.bmob.v3.datatype.BmobRelation;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class LocationHelper {

	private String latitude;
	private String longitude;
	private LocationManager locationManager;
	private Location lastLocation;
	private String networkProvider;
	private String gpsProvider;

	public LocationHelper() {
	}

	public LocationHelper(Context context) {
		networkProvider = LocationManager.NETWORK_PROVIDER;
		gpsProvider = LocationManager.GPS_PROVIDER;
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// loadLastLocation sets lastLocation as a side effect, so it must return true before
		// lastLocation is read.
		if (loadLastLocation(networkProvider)) {
			latitude = String.valueOf(lastLocation.getLatitude());
			longitude = String.valueOf(lastLocation.getLongitude());
		} else if (loadLastLocation(gpsProvider)) {
			latitude = String.valueOf(lastLocation.getLatitude());
			longitude = String.valueOf(lastLocation.getLongitude());
		}
	}

	/**
	 * Returns Object, so callers must cast; the type parameter only picks the class to parse into.
	 */
	public static <T> Object fromJson(String t, Class<T> c) {
		return new Gson().fromJson(t, c);
	}

	public static String toJson(Object t) {
		GsonBuilder builder = new GsonBuilder();
		builder.registerTypeAdapter(BmobACL.class, new AclConverter());
		builder.registerTypeAdapter(BmobRelation.class, new RelationConverter());
		return builder.create().toJson(t);
	}

	private boolean loadLastLocation(String p) {
		Location location = locationManager.getLastKnownLocation(p);
		if (null != location) {
			lastLocation = location;
			return true;
		} else {
			return false;
		}
	}

	public final String getLatitude() {
		return latitude;
	}

	public final String getLongitude() {
		return longitude;
	}

}
