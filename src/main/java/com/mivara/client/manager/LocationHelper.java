/*
 * Makes one location request through the Baidu location SDK and keeps the last fix in a lazily
 * created shared helper. start builds a client asking for high-accuracy bd09ll coordinates with
 * address details. The first result goes to the listener, which stores the coordinates and place
 * text, saves the city and coordinates through PrefUtils, and notifies the callback. The listener
 * then calls stop, which shuts down the client and clears the shared instance. The next
 * getInstance call therefore makes a fresh helper with empty fields.
 */
package com.mivara.client.manager;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mivara.client.DeyiApplication;
import com.mivara.client.utils.PrefUtils;

public class LocationHelper {

	private LocationClient locationClient;
	private LocationListener listener;
	private static LocationHelper instance;
	private LocationCallback callback = null;
	public double latitude;
	public double longitude;
	public String city;
	private String address;

	/**
	 * Not synchronized, and it returns a new helper whenever stop has cleared the previous one.
	 */
	public static LocationHelper getInstance() {
		if (instance == null) {
			instance = new LocationHelper();
		}
		return instance;
	}

	public interface LocationCallback {
		void onLocated(String city);
	}

	public String getCity() {
		return city;
	}

	public String getAddress() {
		return address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/**
	 * Zeroes the coordinates and sets both texts to empty strings, not null.
	 */
	public void reset() {
		setLatitude(0);
		setLongitude(0);
		setCity("");
		setAddress("");
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setCallback(LocationCallback callback) {
		this.callback = callback;
	}

	/**
	 * Each call builds a new client and listener. Passing the application context ties the client
	 * to the app rather than to the given component.
	 */
	public void start(Context context) {
		listener = new LocationListener();

		locationClient = new LocationClient(context.getApplicationContext());
		locationClient.registerLocationListener(listener);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// The timeout is 30000 ms, that is 30 seconds; bd09ll is the SDK's latitude/longitude
		// coordinate type.
		option.setTimeOut(30000);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		option.setIgnoreKillProcess(false);

		locationClient.setLocOption(option);
		locationClient.start();

	}

	/**
	 * A second call finds locationClient null and only clears instance again.
	 */
	public void stop() {
		if (locationClient != null) {
			locationClient.stop();
			locationClient.unRegisterLocationListener(listener);
			locationClient = null;
		}
		// Holders of the old helper keep its fields, but getInstance will hand out a new, empty
		// one.
		instance = null;
	}

	private class LocationListener extends BDAbstractLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				int locType = location.getLocType();
				StringBuffer sb = new StringBuffer();
				// Only GPS, network, offline or cached fixes update the fields. For any other
				// type, or a null location, the callback still fires, passing whatever city this
				// helper already holds.
				if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeCacheLocation) {
					setLongitude(location.getLongitude());
					setLatitude(location.getLatitude());
					// Null parts are skipped, since StringBuffer would append them as the text "null".
					sb.append(orEmpty(location.getCity())).append(orEmpty(location.getDistrict())).append(orEmpty(location.getStreet()));
					// The stored preference city is written only while none is set, whereas the
					// stored coordinates are overwritten on every accepted fix.
					if (TextUtils.isEmpty(PrefUtils.getCity(DeyiApplication.getInstance()))) {
						PrefUtils.setCity(DeyiApplication.getInstance(), location.getCity());
					}
					// Concatenating with "" turns the double into its decimal text, for example
					// 116.40 becomes "116.4".
					PrefUtils.setCityLongitude(DeyiApplication.getInstance(), location.getLongitude() + "");
					PrefUtils.setCityLatitude(DeyiApplication.getInstance(), location.getLatitude() + "");
					// The address field receives the bare city name, while the city field receives
					// the joined city, district and street text.
					setAddress(location.getCity());
					setCity(sb.toString());
				}
			}

			if (callback != null) {
				callback.onLocated(getCity());
			}
			// Stopping after the first report makes each start a single request.
			stop();
		}
	}

	private static String orEmpty(String s) {
		return s == null ? "" : s;
	}

}
