/*
 * Tracks whether a Theta camera can be reached over the phone's hotspot. A background thread
 * checks about every two seconds, sending a request to the saved device's /osc/info endpoint and
 * writing the outcome to a volatile flag. Readers get that flag without locking, while clearing it
 * takes the same monitor the probe holds. detectDeviceState must be called before isThetaConnected
 * reflects anything but false.
 */
package com.nordelin.tjhx.utils;

import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

public class PhotographicDeviceStateManager {
    private static final PhotographicDeviceStateManager ourInstance = new PhotographicDeviceStateManager();
    private final String TAG = this.getClass().getName();
    public boolean isFaroConnected;
    public String faroState = "未连接";

    /**
     * Doubles as the monitor for each probe and as the volatile store read by isThetaConnected.
     */
    private final LockableBoolean isThetaConnectedLockable = new LockableBoolean(false);


    private PhotographicDeviceStateManager() {
    }

    public static PhotographicDeviceStateManager getInstance() {
        return ourInstance;
    }

    private class LockableBoolean{
        volatile boolean value;

        LockableBoolean(boolean val) {
            value = val;
        }

    }

    /**
     * Each call starts one more polling thread, which loops for the life of the process; an
     * interrupt only cuts the current sleep short.
     */
    private void detectThetaState(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // The lock is held for the whole probe, so clearThetaConnectState can wait up
                    // to about 8 seconds (4000 ms connect plus 4000 ms read) for it to finish.
                    synchronized (isThetaConnectedLockable) {
                        try {
                            NetworkUtils networkUtils = NetworkUtils.getInstance();
                            boolean isHotspotEnabled = networkUtils.isWifiApEnabled();
                            PhotographicDeviceUtils deviceUtils = PhotographicDeviceUtils.getInstance();
                            boolean hasThetaDevice = deviceUtils.hasThetaDevice();
                            if (isHotspotEnabled && hasThetaDevice) {
                                String ip = deviceUtils.getThetaDevice().ip;
                                // The IP comes from the saved Theta record; the probe is plain
                                // HTTP.
                                String url = "http://" + ip + "/osc/info";
                                HttpURLConnection urlConnection = null;
                                try {
                                    urlConnection = (HttpURLConnection) new URL(url).openConnection();
                                    urlConnection.setConnectTimeout(4000);
                                    urlConnection.setReadTimeout(4000);
                                    urlConnection.connect();
                                    final int responseCode = urlConnection.getResponseCode();
                                    Log.d(TAG, "responseCode:" + responseCode);
                                    if (responseCode == HttpURLConnection.HTTP_OK) {
                                        isThetaConnectedLockable.value = true;
                                    } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                        isThetaConnectedLockable.value = true;
                                    } else {
                                        isThetaConnectedLockable.value = false;
                                    }
                                } catch (Exception e) {
                                    isThetaConnectedLockable.value = false;
                                } finally {
                                    if (urlConnection != null) {
                                        urlConnection.disconnect();
                                    }
                                }
                            } else {
                                isThetaConnectedLockable.value = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            isThetaConnectedLockable.value = false;
                        }
                    }
                    try {
                        // The sleep happens outside the lock, which leaves about 2 seconds between
                        // probes for clearThetaConnectState to get in.
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public boolean isThetaConnected() {
        return isThetaConnectedLockable.value;
    }

    /**
     * The next probe overwrites this value, so a cleared state lasts only until the polling loop
     * runs again.
     */
    public void clearThetaConnectState() {
        synchronized (isThetaConnectedLockable) {
                isThetaConnectedLockable.value = false;
        }
    }

    public void detectDeviceState(){
        detectThetaState();

    }


}
