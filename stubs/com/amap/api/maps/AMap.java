// Stands in for AMap's 3D map SDK (com.amap.api:3dmap), whose map needs OpenGL: the map of a MapView that draws
// nothing. It keeps what the app adds (markers, circles, tile, ground and multi-point overlays), moves its camera
// as asked (web Mercator, 256 px tiles, zoom 3 to 20) and reports it after each move on the main thread, measures
// what the view shows, and follows the device's position (AMapLocationClient) when my-location is on.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.GroundOverlayOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;
    private static final float MIN_ZOOM = 3, MAX_ZOOM = 20;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final MapView view;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private final List<GroundOverlayOptions> groundOverlays = new ArrayList<>();
    private final List<MultiPointOverlay> multiPointOverlays = new ArrayList<>();
    private final List<OnCameraChangeListener> cameraListeners = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private OnMapLoadedListener mapLoadedListener;
    private OnMyLocationChangeListener myLocationListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private boolean cameraReportPending;

    AMap(MapView view) {
        this.view = view;
        context = view.getContext();
    }

    int width() {
        return view.getWidth();
    }

    int height() {
        return view.getHeight();
    }

    /** Called by the MapView once it is laid out. */
    void loaded() {
        if (mapLoadedListener != null) mapLoadedListener.onMapLoaded();
        reportCamera();
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * The type is ignored in this stub, while the SDK switches the map between normal, satellite
     * and night drawing.
     */
    public void setMapType(int type) {
    }

    // Camera

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    /** Metres one pixel spans at the camera's target. */
    public float getScalePerPixel() {
        return (float) (2 * Math.PI * 6378137 * Math.cos(Math.toRadians(camera.target.latitude)) / worldSize(camera.zoom));
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = camera.target;
        float zoom = camera.zoom;
        if (update.bounds != null) {
            double west = x(update.bounds.southwest), east = x(update.bounds.northeast);
            double north = y(update.bounds.northeast), south = y(update.bounds.southwest);
            target = latLng((west + east) / 2, (north + south) / 2);
            double w = Math.max(1, width() - 2 * update.padding), h = Math.max(1, height() - 2 * update.padding);
            double fit = Math.min(w / Math.max(1e-12, east - west), h / Math.max(1e-12, south - north));
            zoom = (float) (Math.log(fit / 256) / Math.log(2));
        }
        if (update.target != null) target = update.target;
        if (update.zoom != null) zoom = update.zoom;
        camera = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), camera.tilt, camera.bearing);
        reportCamera();
    }

    /**
     * The stub jumps at once through moveCamera, with a single report after the turn. The SDK
     * moves the camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void addOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListeners.add(listener);
    }

    public void removeOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListeners.remove(listener);
    }

    /** One report a turn of the main thread, however many moves it made. */
    private void reportCamera() {
        if (cameraReportPending) return;
        cameraReportPending = true;
        handler.post(() -> {
            cameraReportPending = false;
            for (OnCameraChangeListener l : new ArrayList<>(cameraListeners)) {
                l.onCameraChange(camera);
                l.onCameraChangeFinish(camera);
            }
        });
    }

    // What the app adds

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    /** The markers inside the view, in the order added. */
    public List<Marker> getMapScreenMarkers() {
        LatLngBounds shown = getProjection().getVisibleRegion().latLngBounds;
        List<Marker> list = new ArrayList<>();
        for (Marker m : markers) {
            if (m.getPosition() != null && shown.contains(m.getPosition())) list.add(m);
        }
        return list;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(tileOverlays, options);
        tileOverlays.add(overlay);
        return overlay;
    }

    /**
     * The stub keeps only the options and returns nothing, while the SDK returns a GroundOverlay
     * the caller can change or remove.
     */
    public void addGroundOverlay(GroundOverlayOptions options) {
        groundOverlays.add(options);
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        MultiPointOverlay overlay = new MultiPointOverlay(multiPointOverlays, options);
        multiPointOverlays.add(overlay);
        return overlay;
    }

    public void clear() {
        markers.clear();
        circles.clear();
        tileOverlays.clear();
        groundOverlays.clear();
        multiPointOverlays.clear();
    }

    /**
     * Listeners added here are only stored and never called, since this stub draws no markers that
     * could be tapped. The SDK calls them when a marker is tapped.
     */
    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.add(listener);
    }

    public void removeOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListeners.remove(listener);
    }

    // The device's position

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        if (!enabled) return;
        try {
            locationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            return;
        }
        int type = myLocationStyle.getMyLocationType();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(type <= 1);
        option.setInterval(myLocationStyle.getInterval());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            if (location.getErrorCode() != 0) return;
            if (type >= 1 && type <= 4) moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            if (myLocationListener != null) myLocationListener.onMyLocationChange(location);
        });
        locationClient.startLocation();
    }

    void destroy() {
        setMyLocationEnabled(false);
        handler.removeCallbacksAndMessages(null);
    }

    // Web Mercator: x and y of the world square [0,1), y growing southwards

    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    static double x(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    static double y(LatLng p) {
        double s = Math.sin(Math.toRadians(p.latitude));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }
}
