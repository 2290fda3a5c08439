/*
 * Stores the paired camera, Bluetooth and owner details in the factoryDevices preferences file,
 * and keeps the live-view setting in a separate cameraSettings file. Each "has" method checks for
 * presence, each getter returns a default when a key is missing, and each setter writes through
 * apply. Both files are opened when the eager singleton is built, so SealsApplication.application
 * must already be set at that point.
 */
package com.nordelin.tjhx.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.PhotographicDeviceInfo;

public class PhotographicDeviceUtils {
    private static final PhotographicDeviceUtils ourInstance = new PhotographicDeviceUtils();

    public static PhotographicDeviceUtils getInstance() {
        return ourInstance;
    }

    private PhotographicDeviceUtils() {
    }

    /**
     * These fields hold preference key names, not values.
     */
    private String thetaIp = "thetaIp";
    private String thetaMac = "thetaMac";
    private String thetaNum = "thetaNum";
    private String thetaUserName = "thetaUserName";
    private String bluetoothMac = "bluetoothMac";
    private String spareBluetoothMac = "spareBluetoothMac";
    private String imei = "IMEI";
    private String deviceUid = "deviceUid";
    private String deviceName = "deviceName";
    private String deviceOwnerPN = "deviceOwnerPN";
    private String deviceOwnerUid = "deviceOwnerUid";

    /**
     * Holds the device and owner records; clearCachedDevice wipes only this file.
     */
    private SharedPreferences sp = SealsApplication.application.getSharedPreferences("factoryDevices", Context.MODE_PRIVATE);
    /**
     * Holds the live-view setting, which is kept apart so that clearing device records leaves it
     * in place.
     */
    private SharedPreferences localSettings = SealsApplication.application.getSharedPreferences("cameraSettings", Context.MODE_PRIVATE);

    /**
     * Removes every device and owner key in one step; the cameraSettings file is not touched.
     */
    public void clearCachedDevice(){
        sp.edit().clear().apply();
    }

    public boolean hasDeviceOwnerUid(){
        // Long.MAX_VALUE marks a missing entry, so a stored value equal to Long.MAX_VALUE also
        // reads as absent.
        return sp.getLong(deviceOwnerUid, Long.MAX_VALUE) != Long.MAX_VALUE;
    }

    public void setDeviceOwnerUid(long uid){
        sp.edit().putLong(deviceOwnerUid, uid).apply();
    }

    public long getDeviceOwnerUid(){
        // Returns 0 when nothing is stored; call hasDeviceOwnerUid to tell that apart from a real
        // 0.
        return sp.getLong(deviceOwnerUid, 0);
    }

    public boolean hasDeviceOwnerPN(){
        String s = sp.getString(deviceOwnerPN, null);
        // TextUtils.isEmpty treats null and "" alike, so an empty string that was stored counts as
        // no entry.
        return !TextUtils.isEmpty(s);
    }

    public void setDeviceOwnerPN(String mac){
        sp.edit().putString(deviceOwnerPN, mac).apply();
    }

    public String  getDeviceOwnerPN(){
        return sp.getString(deviceOwnerPN, null);
    }

    public boolean hasDeviceName(){
        String s = sp.getString(deviceName, null);
        return !TextUtils.isEmpty(s);
    }

    public void setDeviceName(String mac){
        sp.edit().putString(deviceName, mac).apply();
    }

    public String getDeviceName(){
        return sp.getString(deviceName, null);
    }

    public void setDeviceUid(long mac){
        sp.edit().putLong(deviceUid, mac).apply();
    }

    public long getDeviceUid(){
        return sp.getLong(deviceUid, 0);
    }

    public boolean hasThetaDevice(){
        // Only the MAC decides presence; a record saved with an empty MAC reads as no device even
        // if its IP is set.
        String s = sp.getString(thetaMac, null);
        return !TextUtils.isEmpty(s);
    }

    public void saveThetaDevice(PhotographicDeviceInfo deviceInfo){
        // All four fields go into one editor, so they are applied together.
        sp.edit().putString(thetaIp, deviceInfo.ip).putString(thetaMac, deviceInfo.mac)
                .putString(thetaNum, deviceInfo.num).putString(thetaUserName, deviceInfo.username)
                .apply();
    }

    /**
     * Never returns null; when nothing is saved, every field of the returned object is null.
     */
    public PhotographicDeviceInfo getThetaDevice(){
        PhotographicDeviceInfo deviceInfo = new PhotographicDeviceInfo();
        deviceInfo.ip = sp.getString(thetaIp, null);
        deviceInfo.mac = sp.getString(thetaMac, null);
        deviceInfo.num = sp.getString(thetaNum, null);
        deviceInfo.username = sp.getString(thetaUserName, null);
        return deviceInfo;
    }

    public boolean hasBluetoothDevice(){
        String s = sp.getString(bluetoothMac, null);
        return !TextUtils.isEmpty(s);
    }

    public void saveBluetoothDevice(PhotographicDeviceInfo deviceInfo){
        sp.edit().putString(bluetoothMac, deviceInfo.mac).apply();
    }

    /**
     * Only the MAC is stored for Bluetooth devices, so every other field of the returned object
     * stays at its default.
     */
    public PhotographicDeviceInfo getBluetoothDevice(){
        PhotographicDeviceInfo deviceInfo = new PhotographicDeviceInfo();
        deviceInfo.mac = sp.getString(bluetoothMac, null);
        return deviceInfo;
    }

    public boolean hasSpareBluetoothDevice(){
        String s = sp.getString(spareBluetoothMac, null);
        return !TextUtils.isEmpty(s);
    }

    public void saveSpareBluetoothDevice(PhotographicDeviceInfo deviceInfo){
        sp.edit().putString(spareBluetoothMac, deviceInfo.mac).apply();
    }

    public PhotographicDeviceInfo getSpareBluetoothDevice(){
        PhotographicDeviceInfo deviceInfo = new PhotographicDeviceInfo();
        deviceInfo.mac = sp.getString(spareBluetoothMac, null);
        return deviceInfo;
    }

    public boolean hasImeiDevice(){
        String s = sp.getString(imei, null);
        return !TextUtils.isEmpty(s);
    }

    public void saveImei(String m){
        sp.edit().putString(imei, m).apply();
    }

    public String getImei(){
       return sp.getString(imei, null);
    }

    private static final String SHOW_LIVE = "showLive";

    public boolean isShowLive() {
        // Defaults to true until saveShowLive has been called.
        return localSettings.getBoolean(SHOW_LIVE, true);
    }

    public void saveShowLive(boolean show) {
        localSettings.edit().putBoolean(SHOW_LIVE, show).apply();
    }

}
