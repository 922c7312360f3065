package com.mivara.client.manager;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.c_2;
import com.baidu.location.g;
import com.baidu.location.i;
import com.mivara.client.DeyiApplication;
import com.mivara.client.utils.PrefUtils;

public class LocationHelper {

	private g locationClient;
	private LocationListener listener;
	private static LocationHelper instance;
	private LocationCallback callback = null;
	public double latitude;
	public double longitude;
	public String city;
	private String address;

	/**
	 * Created lazily; stop() clears it, so a later call returns a new helper with zero coordinates
	 * and no callback.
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
	 * The client is built on the application context, so the passed Context is not held.
	 */
	public void start(Context context) {
		listener = new LocationListener();

		locationClient = new g(context.getApplicationContext());
		locationClient.i0(listener);

		i option = new i();
		option.B(i.b_2.Hight_Accuracy);
		option.P(30000);
		option.u("bd09ll");
		option.x(true);
		option.J(true);
		option.w(false);

		locationClient.o0(option);
		locationClient.p0();

	}

	public void stop() {
		if (locationClient != null) {
			locationClient.q0();
			locationClient.s0(listener);
			locationClient = null;
		}
		instance = null;
	}

	private class LocationListener extends c_2 {
		@Override
		public void d(BDLocation location) {
			if (location != null) {
				setLongitude(location.J());
				setLatitude(location.D());
				PrefUtils.setCityLongitude(DeyiApplication.getInstance(), location.J() + "");
				PrefUtils.setCityLatitude(DeyiApplication.getInstance(), location.D() + "");
				int locType = location.E();
				StringBuffer sb = new StringBuffer();
				if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation || locType == BDLocation.TypeOffLineLocation || locType == BDLocation.TypeCacheLocation) {
					// city holds the three parts joined; address holds only the first. The stored
					// preference city is written only when it is empty.
					sb.append(location.h()).append(location.q()).append(location.b0());
					if (TextUtils.isEmpty(PrefUtils.getCity(DeyiApplication.getInstance()))) {
						PrefUtils.setCity(DeyiApplication.getInstance(), location.h());
					}
					PrefUtils.setCityLongitude(DeyiApplication.getInstance(), location.J() + "");
					PrefUtils.setCityLatitude(DeyiApplication.getInstance(), location.D() + "");
					setAddress(location.h());
					setCity(sb.toString());
				}
			}

			// Runs even when location is null, passing the city held from before.
			if (callback != null) {
				callback.onLocated(getCity());
			}
			// Each start yields one fix; stop() also drops the singleton.
			stop();
		}
	}

}
