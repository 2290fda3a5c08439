/*
 * Public-field record of four strings; toString reports only ip and mac, so username and num never
 * appear in its text.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class PhotographicDeviceInfo {
    public String ip;   //IP地址
    public String mac;  //MAC
    public String username;  //用户名
    public String num;  //设备数量

    @Override
    public String toString() {
        return new StringBuffer()
                .append("ip='").append(ip)
                .append(", mac='").append(mac)
                .toString();
    }
}
