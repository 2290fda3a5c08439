/*
 * Bundles a search keyword with a remote longitude/latitude string; both public fields are filled
 * by the constructor.
 */
package com.nordelin.tjhx.event;

/**
 * @类名：AddressProjectSearchEvent
 */
public class AddressProjectSearchEvent {
    public String searchKeyword, remoteLngLat;

    public AddressProjectSearchEvent(String searchKeyword, String remoteLngLat) {
        this.searchKeyword = searchKeyword;
        this.remoteLngLat = remoteLngLat;
    }
}
