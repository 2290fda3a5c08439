/*
 * Has no fields; an instance signals its event by its type alone.
 */
package com.nordelin.tjhx.event;

public class LocationOpenEvent {

    public LocationOpenEvent() {
    }
}
