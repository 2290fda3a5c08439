// Stands in for AMap's location SDK (com.amap.api:location), which asks AMap's servers: the device's position is the
// setting tjhx.location, "LATITUDE,LONGITUDE,PROVINCE,CITY,DISTRICT,ADCODE,ADDRESS" (the address may hold commas;
// fields after the coordinates may be left out; CITY may be "CITY/CITYCODE", the code AMap gives, the city's phone
// area code such as 广州市/020). The client answers on the main thread once a start, and again each
// interval while started unless set to answer once. Without the location permission (error 12) or the setting
// (error 13) the answer is an error, as on a device without a fix.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String SETTING = "tjhx.location";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            if (option.isOnceLocation()) {
                started = false;
            } else {
                handler.postDelayed(this, option.getInterval());
            }
            if (listener != null) listener.onLocationChanged(currentPosition(context));
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) throw new Exception("context is null");
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(answer);
        started = true;
        handler.post(answer);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(answer);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentPosition(Context context) {
        AMapLocation location = new AMapLocation("gps");
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setErrorCode(12);
            location.setErrorInfo("no location permission");
            return location;
        }
        String value = System.getProperty(SETTING, "").trim();
        String[] parts = value.split(",", 7);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(13);
            location.setErrorInfo(value.isEmpty() ? "no position: " + SETTING + " is not set" : "unreadable " + SETTING + ": " + value);
            return location;
        }
        location.setAccuracy(30);
        location.setTime(System.currentTimeMillis());
        location.setProvince(parts.length > 2 ? parts[2].trim() : "");
        String[] city = (parts.length > 3 ? parts[3] : "").split("/", 2);
        location.setCity(city[0].trim());
        location.setCityCode(city.length > 1 ? city[1].trim() : "");
        location.setDistrict(parts.length > 4 ? parts[4].trim() : "");
        location.setAdCode(parts.length > 5 ? parts[5].trim() : "");
        location.setAddress(parts.length > 6 ? parts[6].trim() : "");
        location.setPoiName(location.getAddress());
        return location;
    }
}
