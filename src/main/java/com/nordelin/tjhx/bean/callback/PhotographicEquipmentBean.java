/*
 * Public-field record of one capture device: owner ids, a disabled flag, its name, MAC addresses,
 * IMEI and camera serial number.
 */
package com.nordelin.tjhx.bean.callback;

public class PhotographicEquipmentBean {

    public Long uid;

    public Long clientUid;

    public boolean disabled;

    public String equipmentName;

    public String equipmentMac;

    public String imei;

    public String spareEquipmentMac;

    public String cameraSerialNumber;

    public String cameraMac;
}
