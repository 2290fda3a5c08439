// Stands in for the places AMap's search servers know: the JSON list of the file named by the setting tjhx.places,
// [{"name","address","latitude","longitude","province","city","district","adcode","type"}]. Without the setting
// no place is known. Read once per path.
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {
    public static final String SETTING = "tjhx.places";

    private static String readPath;
    private static List<PoiItem> places = Collections.emptyList();

    private Places() {
    }

    public static synchronized List<PoiItem> all() {
        String path = System.getProperty(SETTING, "");
        if (!path.equals(readPath)) {
            readPath = path;
            places = path.isEmpty() ? Collections.emptyList() : read(path);
        }
        return places;
    }

    private static List<PoiItem> read(String path) {
        List<PoiItem> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                PoiItem p = new PoiItem("P" + (i + 1), new LatLonPoint(o.getDouble("latitude"), o.getDouble("longitude")),
                        o.optString("name"), o.optString("address"));
                p.setProvinceName(o.optString("province"));
                p.setCityName(o.optString("city"));
                p.setAdName(o.optString("district"));
                p.setAdCode(o.optString("adcode"));
                p.setTypeDes(o.optString("type"));
                list.add(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + SETTING + " file " + path, e);
        }
        return list;
    }

    /** Whether the place lies in the city, named with or without its suffix ("广州" or "广州市"), or by adcode. */
    public static boolean inCity(PoiItem p, String city) {
        if (city == null || city.isEmpty()) return true;
        String name = p.getCityName();
        return !name.isEmpty() && (name.startsWith(city) || city.startsWith(name)) || city.equals(p.getAdCode());
    }

    public static boolean matches(PoiItem p, String keyword) {
        if (keyword == null || keyword.isEmpty()) return true;
        String k = keyword.toLowerCase();
        return p.getTitle().toLowerCase().contains(k) || p.getSnippet().toLowerCase().contains(k);
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** A copy of the place, as each answer carries its own items. */
    public static PoiItem copy(PoiItem p) {
        PoiItem c = new PoiItem(p.getPoiId(), p.getLatLonPoint().copy(), p.getTitle(), p.getSnippet());
        c.setProvinceName(p.getProvinceName());
        c.setCityName(p.getCityName());
        c.setAdName(p.getAdName());
        c.setAdCode(p.getAdCode());
        c.setTypeDes(p.getTypeDes());
        return c;
    }
}
