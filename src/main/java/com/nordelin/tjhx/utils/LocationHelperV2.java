/*
 * Wraps one-shot AMap positioning and the location-permission flow, with fallbacks when no fresh
 * fix is available. getLocation either answers at once from the in-memory fix or the fallback
 * chain, or starts a client whose callback later delivers a fix, a cached fix, the built-in
 * default location, or a failure. Successful fixes go to memoryCache and to preferences; the
 * preferences are read back into diskCache only when the singleton is built. The
 * smartRequestPermissions overloads request both location permissions and, on denial, show a
 * dialog that can send the user to the app settings screen. That round trip ends only when the
 * host forwards its result to onActivityResult.
 */
package com.nordelin.tjhx.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;

public class LocationHelperV2 {

    /**
     * The application context is used for the client, the permission checks and the preferences,
     * so this long-lived singleton holds no reference to an activity.
     */
    private final Context context = SealsApplication.getInstance().getApplicationContext();
    /**
     * Fallback used when useDefault is set and neither a fresh fix nor a permitted cache can be
     * used; its coordinates and names are filled in by the constructor.
     */
    private final AMapLocation DEFAULT_LOCATION = new AMapLocation(LocationManager.GPS_PROVIDER);
    /**
     * The last successful fix in this process, set only in the success branch of the client
     * callback; fallbacks prefer it over diskCache.
     */
    private AMapLocation memoryCache;
    /**
     * Loaded once in the constructor and only when the cached flag is set; later fixes are written
     * to preferences but do not refresh this field until the next process start.
     */
    private AMapLocation diskCache;
    /**
     * The most recently started client, kept so stopLocation can cancel a request that is still
     * pending.
     */
    private AMapLocationClient locationClient;
    private final SharedPreferences sp;
    private static final String SP_FILE_NAME = "location_helper";
    private static final String SP_KEY_CACHED = "cached";
    private static final String SP_KEY_LAT = "lat";
    private static final String SP_KEY_LON = "lon";
    private static final String SP_KEY_POI = "poi";
    private static final String SP_KEY_ADDRESS = "address";
    /**
     * Set after the first smart permission result, whether or not it was granted, so onGranted can
     * tell a first grant from a later one.
     */
    private static final String SP_KEY_HAS_REQUESTED_PERMISSION = "requested";

    private LocationHelperV2() {
        DEFAULT_LOCATION.setLatitude(23.129112243652344);
        DEFAULT_LOCATION.setLongitude(113.2643814086914);
        DEFAULT_LOCATION.setPoiName("广州市");
        DEFAULT_LOCATION.setAddress("广州市");
        sp = context.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE);
        // The success path writes the cached flag in the same apply as the coordinates and names,
        // so a true flag means those keys were stored too; the coordinates come back with float
        // precision.
        if (sp.getBoolean(SP_KEY_CACHED, false)) {
            diskCache = new AMapLocation(LocationManager.GPS_PROVIDER);
            diskCache.setLatitude(sp.getFloat(SP_KEY_LAT, 0f));
            diskCache.setLongitude(sp.getFloat(SP_KEY_LON, 0));
            diskCache.setPoiName(sp.getString(SP_KEY_POI, ""));
            diskCache.setAddress(sp.getString(SP_KEY_ADDRESS, ""));
        }
    }

    /**
     * Companion builds the instance when it is first loaded, which happens on the first call here.
     */
    public static LocationHelperV2 getInstance() {
        return Companion.INSTANCE;
    }

    /**
     * Same as getLocation; a FullLocationListener gets onFailure with a message where a plain
     * listener would get onLocation(null).
     */
    public synchronized void getLocationWithFullResult(boolean useForceCache, boolean useAnyCache, boolean useDefault, @NonNull FullLocationListener fullListener) {
        getLocation(useForceCache, useAnyCache, useDefault, fullListener);
    }

    /**
     * With useForceCache and a fix in memory, the answer is immediate and no request is made.
     * Otherwise, with permission, the result arrives later through the client callback; without
     * permission the fallback chain runs at once: useAnyCache takes memoryCache, then diskCache,
     * else useDefault takes DEFAULT_LOCATION, else failure. Example: permission missing,
     * useAnyCache true, only diskCache present, gives diskCache.
     */
    public synchronized void getLocation(boolean useForceCache, boolean useAnyCache, boolean useDefault, @NonNull LocationListener listener) {
        // Only the in-memory fix counts here; with just diskCache present, the call falls through
        // to a new request.
        if (useForceCache && memoryCache != null) {
            listener.onLocation(memoryCache);
        } else if (checkPermissions()) {
            // Privacy consent is reported to the SDK before any client is constructed.
            AMapLocationClient.updatePrivacyShow(context, true, true);
            AMapLocationClient.updatePrivacyAgree(context, true);
            try {
                AMapLocationClient client = new AMapLocationClient(context);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
                option.setOnceLocation(true);//单次定位
                option.setNeedAddress(true);//返回逆地理地址信息
                option.setHttpTimeOut(20000);//设置网络请求超时时间
                option.setLocationCacheEnable(false);//关闭缓存定位
                client.setLocationOption(option);
                client.setLocationListener(aMapLocation -> {
                    // An error code of 0 is the only result treated as a usable fix.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        // The cache is updated before the listener runs, so a listener that asks
                        // again with useForceCache gets this same fix.
                        memoryCache = aMapLocation;
                        listener.onLocation(aMapLocation);

                        // Persisted for the next process start; apply writes asynchronously, and
                        // the latitude and longitude are narrowed from double to float.
                        sp.edit().putFloat(SP_KEY_LAT, (float) aMapLocation.getLatitude())
                                .putFloat(SP_KEY_LON, (float) aMapLocation.getLongitude())
                                .putString(SP_KEY_POI, aMapLocation.getPoiName())
                                .putString(SP_KEY_ADDRESS, aMapLocation.getAddress())
                                .putBoolean(SP_KEY_CACHED, true)
                                .apply();
                    } else{
                        if (aMapLocation != null) {
                            Log.e("AmapError","location Error, ErrCode:"
                                    + aMapLocation.getErrorCode() + ", errInfo:"
                                    + aMapLocation.getErrorInfo());
                        }
                        // Same chain as the no-permission branch, but onFailure receives the SDK's
                        // error text, or null when the callback got no location object.
                        if (useAnyCache && (memoryCache != null || diskCache != null)) {
                            listener.onLocation(memoryCache != null ? memoryCache : diskCache);
                        } else if (useDefault) {
                            listener.onLocation(DEFAULT_LOCATION);
                        } else {
                            if (listener instanceof FullLocationListener) {
                                ((FullLocationListener) listener).onFailure(aMapLocation != null ? aMapLocation.getErrorInfo() : null);
                            } else {
                                listener.onLocation(null);
                            }
                        }
                    }
                    // Each client serves one callback; it is stopped and destroyed after any
                    // branch above has run.
                    client.stopLocation();
                    client.onDestroy();
                });
                client.startLocation();
                // Only the newest client is remembered, so a second call replaces the reference
                // and stopLocation reaches only that one.
                locationClient = client;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (useAnyCache && (memoryCache != null || diskCache != null)) {
                listener.onLocation(memoryCache != null ? memoryCache : diskCache);
            } else if (useDefault) {
                listener.onLocation(DEFAULT_LOCATION);
            } else {
                if (listener instanceof FullLocationListener) {
                    ((FullLocationListener) listener).onFailure("no permission.");
                } else {
                    listener.onLocation(null);
                }
            }
        }
    }

    /**
     * Calling it again is harmless, because the field is cleared after the first teardown.
     */
    public synchronized void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private static final String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Both coarse and fine permission must be granted; one missing makes the result false.
     */
    public boolean checkPermissions() {
        for (String item : permissions) {
            if (ActivityCompat.checkSelfPermission(context, item) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * RxPermissions reports one combined result, true only when every requested permission was
     * granted; a null listener means the result is dropped.
     */
    public void requestPermissions(@NonNull Activity activity, RequestPermissionsListener listener) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(permissions).subscribe(granted -> {
            if (listener != null) {
                listener.onResult(granted);
            }
        });
    }

    /**
     * On a grant the listener hears onGranted at once. On a denial a dialog offers the settings
     * screen (confirm) or onRefused (cancel); a later grant made in settings is reported through
     * onActivityResult.
     */
    public void smartRequestPermissions(@NonNull final FragmentActivity activity, @Nullable final SmartRequestPermissionsListener listener) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(permissions).subscribe(granted -> {
            // The flag is read before it is written, so the first result ever reports
            // isFirstGranted as true and every later one as false.
            boolean hasRequestedPermission = sp.getBoolean(SP_KEY_HAS_REQUESTED_PERMISSION, false);
            Log.e("test","hasRequestedPermission:"+hasRequestedPermission);
            if (!hasRequestedPermission) {
                sp.edit().putBoolean(SP_KEY_HAS_REQUESTED_PERMISSION, true).apply();
            }
            if (granted) {
                if (listener != null) {
                    listener.onGranted(!hasRequestedPermission);
                }
            } else {
                WeakReference<FragmentActivity> activityReference = new WeakReference<>(activity);
                NordelinDialogs.showNoLocationDialog(activity, null, new NordelinDialogs.FullCallback() {
                    @Override
                    public void onConfirmClick() {
                        // The dialog callback reaches the activity only through the weak reference
                        // and does nothing if it has already been collected.
                        FragmentActivity activity = activityReference.get();
                        if (activity != null) {
                            // When the host is destroyed the pending listener is cleared, so a
                            // late result cannot reach a listener tied to a dead screen.
                            activity.getLifecycle().addObserver(new LifecycleObserver() {
                                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                                private void destroy() {
                                    smartListener = null;
                                }
                            });
                            smartListener = listener;
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + activity.getPackageName()));
                            // The host activity must pass its onActivityResult to this helper, or
                            // smartListener is never answered or cleared.
                            activity.startActivityForResult(intent, REQUEST_CODE_OPEN_PERMISSIONS);
                        }
                    }

                    @Override
                    public void onCancelClick() {
                        if (listener != null) {
                            listener.onRefused();
                        }
                    }
                });
            }
        });
    }

    /**
     * Same flow as the activity overload, but the settings screen is started from the fragment, so
     * it is the fragment's onActivityResult that must be forwarded here.
     */
    public void smartRequestPermissions(@NonNull final Fragment fragment, @Nullable final SmartRequestPermissionsListener listener) {
        RxPermissions rxPermissions = new RxPermissions(fragment.requireActivity());
        rxPermissions.request(permissions).subscribe(granted -> {
            boolean hasRequestedPermission = sp.getBoolean(SP_KEY_HAS_REQUESTED_PERMISSION, false);
            if (!hasRequestedPermission) {
                sp.edit().putBoolean(SP_KEY_HAS_REQUESTED_PERMISSION, true).apply();
            }
            if (granted) {
                if (listener != null) {
                    listener.onGranted(!hasRequestedPermission);
                }
            } else {
                WeakReference<Fragment> fragmentReference = new WeakReference<>(fragment);
                NordelinDialogs.showNoLocationDialog(fragment.requireContext(), null, new NordelinDialogs.FullCallback() {
                    @Override
                    public void onConfirmClick() {
                        Fragment fragment = fragmentReference.get();
                        if (fragment != null) {
                            fragment.getLifecycle().addObserver(new LifecycleObserver() {
                                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                                private void destroy() {
                                    smartListener = null;
                                }
                            });
                            smartListener = listener;
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + fragment.requireContext().getPackageName()));
                            fragment.startActivityForResult(intent, REQUEST_CODE_OPEN_PERMISSIONS);
                        }
                    }

                    @Override
                    public void onCancelClick() {
                        if (listener != null) {
                            listener.onRefused();
                        }
                    }
                });
            }
        });
    }

    /**
     * Holds one pending settings round trip; starting another replaces the earlier listener.
     */
    SmartRequestPermissionsListener smartListener;

    /**
     * Other request codes are ignored. After returning from settings, permissions are checked
     * again and onGranted(true) is called only if both are now granted; if they are still denied
     * no callback runs. The listener is cleared in both cases.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_OPEN_PERMISSIONS) {
            if (smartListener != null) {
                if (checkPermissions()) {
                    smartListener.onGranted(true);
                }

            }
            smartListener = null;
        }
    }

    public interface LocationListener {
        void onLocation(AMapLocation aMapLocation);
    }


    /**
     * getLocation tells this subtype apart with instanceof and routes failures to onFailure
     * instead of onLocation(null).
     */
    public interface FullLocationListener extends LocationListener {
        void onFailure(String errorMessage);
    }

    public interface SmartRequestPermissionsListener {
        /**
         * True only when this grant came from the first smart request ever recorded in
         * preferences, or after a return from settings.
         */
        void onGranted(boolean isFirstGranted);
        void onRefused();
    }

    public interface RequestPermissionsListener {
        void onResult(boolean granted);
    }

    /**
     * Holder class; its static field is initialized when the class is first loaded, which gives
     * lazy, one-time creation without explicit locking.
     */
    private static class Companion {
        private final static LocationHelperV2 INSTANCE = new LocationHelperV2();
    }

    /**
     * Marks the return from the app settings screen in onActivityResult.
     */
    public static final int REQUEST_CODE_OPEN_PERMISSIONS = 0x88;
}
