package com.nordelin.tjhx.base;

import com.amap.api.services.core.LatLonPoint;

/**
 * Where the app's backends and its default place are.
 */
public class BaseNordelinUrl {

    /**
     * Used until a location fix; the same centre the panorama earth map opens on.
     */
    public static final LatLonPoint DEFAULT_LOCATION = new LatLonPoint(23.148206, 113.343833);

    /**
     * Root of all backends, ending in '/'. Set by the system property tjhx.server; each API adds its
     * own path prefix.
     */
    public static String getServer() {
        String server = System.getProperty("tjhx.server", "http://127.0.0.1:8080/");
        return server.endsWith("/") ? server : server + "/";
    }
}
