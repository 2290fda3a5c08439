/*
 * Holds a longitude and latitude pair as doubles in public fields.
 */
package com.nordelin.tjhx.mvp.model.entity;

public class LngLat {
    public double lng; //经度
    public double lat; //纬度
}
