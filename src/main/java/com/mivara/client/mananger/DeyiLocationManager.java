/*
 * Wraps a Baidu LocationClient to take one location fix and keep the result for the app. start
 * builds and starts a client with high-accuracy, GPS-enabled, address-returning options. The
 * listener stores coordinates, city and a city-district-street address, copies them into
 * preferences, notifies the OnItemListener, and then calls stop. Because stop also drops the
 * singleton, each fix is single-shot, and the next getInstance call returns a fresh object with
 * empty fields and no listener.
 */
package com.mivara.client.mananger;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.mivara.client.DeyiApplication;
import com.mivara.client.utils.PrefUtils;

public class DeyiLocationManager {
    private LocationClient mLocationClient;
    private DeyiLocationListener mLocListener;
    /**
     * Created lazily by getInstance with no locking, and set back to null by stop.
     */
    private static DeyiLocationManager instance;
    private OnItemListener mItemListener = null;
    public String address;
    private String city;
    public double lon;
    public double lat;

    public void setOnItemListener(OnItemListener listener) {
        mItemListener = listener;
    }

    public static DeyiLocationManager getInstance() {
        if (instance == null) {
            instance = new DeyiLocationManager();
        }
        return instance;
    }

    /**
     * Creates a new client and listener on each call. Results come back through
     * DeyiLocationListener.
     */
    public void start(Context context) {
        mLocListener = new DeyiLocationListener();
        mLocationClient = new LocationClient(context.getApplicationContext()); //声明LocationClient
        mLocationClient.registerLocationListener(mLocListener); //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setTimeOut(30000);
        option.setCoorType("bd09ll");//可选，默认bd09ll，设置返回的定位结果坐标系
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    public void stop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(mLocListener);
            mLocationClient = null;
        }
        // Once the singleton is cleared, later getInstance callers lose the stored coordinates and
        // address, though objects already held keep them.
        instance = null;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    /**
     * Resets the stored values but, unlike stop, keeps this instance and its client.
     */
    public void releas() {
        setLat(0);
        setLon(0);
        setAddress("");
        setCity("");
    }

    private class DeyiLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                int locatTpye = location.getLocType();
                StringBuffer sb = new StringBuffer();
                // 61: GPS, 161: network, 66: offline, 65: cache
                if (locatTpye == 61 || locatTpye == 161
                        || locatTpye == 66 || locatTpye == 65) {
                    setLon(location.getLongitude());
                    setLat(location.getLatitude());
                    // Null parts are skipped, since StringBuffer would append them as the text "null".
                    sb.append(orEmpty(location.getCity())).append(orEmpty(location.getDistrict())).append(orEmpty(location.getStreet()));
                    // The saved city is filled only when none is saved yet, whereas the
                    // coordinates are overwritten on every accepted fix.
                    if (TextUtils.isEmpty(PrefUtils.getCity(DeyiApplication.getInstance()))) {//当为空的时候，获取定位城市
                        PrefUtils.setCity(DeyiApplication.getInstance(), location.getCity());
                    }
                    PrefUtils.setCityLongitude(DeyiApplication.getInstance(), location.getLongitude() + "");
                    PrefUtils.setCityLatitude(DeyiApplication.getInstance(), location.getLatitude() + "");
                    setCity(location.getCity());
                    // For example, city A, district B and a null street give the address AB. Other
                    // location types leave the earlier values untouched.
                    setAddress(sb.toString());
                }
            }
            // This runs for every callback, including a null location, so the listener may get the
            // previous address or null.
            if (mItemListener != null) {
                mItemListener.setOnItem(getAddress());
            }
            // Stopping after the first callback makes each start produce one result.
            stop();
        }
    }


    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public interface OnItemListener {
        void setOnItem(String address);
    }
}
