/*
 * Pairs a remote longitude/latitude string with a boxed Double distance, so the distance may be
 * null.
 */
package com.nordelin.tjhx.event;

/**
 * @类名：DaihuoSearchEvent
 */
public class DaihuoSearchEvent {
    public String remoteLngLat;
    public Double distance;

    public DaihuoSearchEvent(String remoteLngLat, Double distance) {
        this.remoteLngLat = remoteLngLat;
        this.distance = distance;
    }
}
