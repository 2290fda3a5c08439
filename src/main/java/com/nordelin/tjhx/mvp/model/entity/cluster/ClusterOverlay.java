/*
 * Each update takes a snapshot on the calling thread of the item list, the metres-per-pixel scale
 * and the visible bounds. The worker thread then groups the items greedily and builds one icon per
 * cluster. Finally the main thread swaps the old markers for the new ones. A generation counter,
 * together with clearing the worker queue, makes sure only the newest request's result is shown.
 * onDestroy unregisters the listeners, drops pending work, stops the worker thread and removes the
 * markers; after that, updateClusters does nothing.
 */
package com.nordelin.tjhx.mvp.model.entity.cluster;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.LruCache;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of items on the map as clusters: items in the visible area whose distance on screen
 * is under clusterSize px share one marker, drawn by the ClusterRender (or as a numbered circle).
 * The list is read again on updateClusters and after every camera move; grouping and drawing run
 * on a worker thread, markers change on the main thread.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {
    private final AMap mAMap;
    private final Context mContext;
    /**
     * Kept by reference; updateClusters copies it each time, so changes to the caller's list
     * appear only at the next update.
     */
    private final List<? extends ClusterItem> mItems;
    /**
     * Cluster radius in screen pixels, turned into metres on each update using the current zoom's
     * scale.
     */
    private final int mClusterSize;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single worker thread, so grouping and icon building for one request never run at the same
     * time as another request's.
     */
    private final HandlerThread mWorkThread = new HandlerThread("ClusterOverlay");
    private final Handler mWorkHandler;
    /**
     * Rendered icons: one-item clusters by the item's hash code, the others by their count.
     */
    private final LruCache<String, BitmapDescriptor> mIconCache = new LruCache<>(80);
    /**
     * The clusters now on the map; showClusters and removeMarkers replace it, and onMarkerClick
     * searches it.
     */
    private List<Cluster> mClusters = new ArrayList<>();
    /**
     * volatile because the worker thread reads it in getIcon while setClusterRenderer writes it
     * from the caller's thread.
     */
    private volatile ClusterRender mClusterRender;
    private ClusterClickListener mClusterClickListener;
    /**
     * Raised by each update; a result from an older update is dropped.
     */
    private int mGeneration;
    /**
     * Set by onDestroy and checked both before an update starts and before a result is shown.
     */
    private boolean mDestroyed;

    /**
     * The worker thread is started before its handler is created, because the handler needs the
     * thread's looper. The constructor then registers for camera and marker events and runs a
     * first update at once.
     */
    public ClusterOverlay(AMap amap, List<? extends ClusterItem> items, int clusterSize, Context context) {
        mAMap = amap;
        mItems = items;
        mClusterSize = clusterSize;
        mContext = context;
        mWorkThread.start();
        mWorkHandler = new Handler(mWorkThread.getLooper());
        amap.addOnCameraChangeListener(this);
        amap.addOnMarkerClickListener(this);
        updateClusters();
    }

    /**
     * Updates first, then posts the cache eviction at the front of the worker queue.
     * updateClusters has just cleared the queue and posted its task, so the eviction runs before
     * that task and the icons are rebuilt with the new renderer.
     */
    public void setClusterRenderer(ClusterRender clusterRender) {
        mClusterRender = clusterRender;
        updateClusters();
        mWorkHandler.postAtFrontOfQueue(mIconCache::evictAll);
    }

    public void setOnClusterClickListener(ClusterClickListener clusterClickListener) {
        mClusterClickListener = clusterClickListener;
    }

    /**
     * Groups the items of the list again; call after changing the list's contents.
     */
    public void updateClusters() {
        if (mDestroyed) return;
        // The copy is taken on the calling thread, so the worker groups a fixed snapshot even if
        // the caller's list changes meanwhile.
        final List<ClusterItem> items = new ArrayList<>(mItems);
        // Turns the pixel radius into metres: at 2.5 m per pixel and a clusterSize of 100, items
        // nearer than 250 m to a cluster's centre join it.
        final float distance = mAMap.getScalePerPixel() * mClusterSize;
        VisibleRegion visibleRegion = mAMap.getProjection().getVisibleRegion();
        // A null region gives null bounds, which makes calculateClusters keep items anywhere on
        // the map.
        final LatLngBounds bounds = visibleRegion == null ? null : visibleRegion.latLngBounds;
        // Each call claims a new generation. A result whose generation no longer matches is
        // dropped on the main thread, so a slow older computation cannot replace a newer one.
        final int generation = ++mGeneration;
        // Discards queued work that has not started yet; a task already running still finishes,
        // and its generation check filters out the result.
        mWorkHandler.removeCallbacksAndMessages(null);
        mWorkHandler.post(() -> {
            List<Cluster> clusters = calculateClusters(items, distance, bounds);
            List<BitmapDescriptor> icons = new ArrayList<>();
            for (Cluster cluster : clusters) {
                icons.add(getIcon(cluster));
            }
            // Markers are changed only on the main thread, so the result is handed back there. The
            // destroyed flag and the generation are checked at that point, because either may have
            // changed while the worker ran.
            mMainHandler.post(() -> {
                if (!mDestroyed && generation == mGeneration) {
                    showClusters(clusters, icons);
                }
            });
        });
    }

    /**
     * Each item joins the first cluster whose centre is nearer than distance (metres), else it
     * starts a new cluster at its own position.
     */
    private static List<Cluster> calculateClusters(List<ClusterItem> items, float distance, LatLngBounds bounds) {
        List<Cluster> clusters = new ArrayList<>();
        for (ClusterItem item : items) {
            LatLng position = item.getClusterPosition();
            // Items with no position, or outside the visible bounds when those are known, join no
            // cluster and get no marker.
            if (position == null || (bounds != null && !bounds.contains(position))) continue;
            Cluster target = null;
            for (Cluster cluster : clusters) {
                // The first match wins, not the nearest. With distance 250 m, an item 100 m from
                // an earlier cluster and 50 m from a later one joins the earlier one. Centres
                // never move, so members lie within distance of the first item, not of each other.
                if (AMapUtils.calculateLineDistance(position, cluster.getCenter()) < distance) {
                    target = cluster;
                    break;
                }
            }
            if (target == null) {
                target = new Cluster(position);
                clusters.add(target);
            }
            target.addClusterItem(item);
        }
        return clusters;
    }

    private BitmapDescriptor getIcon(Cluster cluster) {
        // A multi-item cluster's icon is keyed only by its count, so the renderer's view for, say,
        // a 3-item cluster is built once and reused for every cluster of 3 until it is evicted.
        String key = cluster.getClusterCount() == 1
                ? "item:" + cluster.getClusterItems().get(0).getClusterHashCode()
                : "count:" + cluster.getClusterCount();
        BitmapDescriptor icon = mIconCache.get(key);
        if (icon == null) {
            // Falls back to the numbered circle when no renderer is set or the renderer returns
            // null.
            View view = mClusterRender == null ? null : mClusterRender.getRenderedView(mContext, cluster);
            if (view == null) {
                view = getDefaultView(cluster.getClusterCount());
            }
            icon = BitmapDescriptorFactory.fromView(view);
            mIconCache.put(key, icon);
        }
        return icon;
    }

    /**
     * Builds a 36dp oval filled with orange at alpha 200 of 255, with the count centred in white
     * 12sp text.
     */
    private View getDefaultView(int count) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36,
                mContext.getResources().getDisplayMetrics());
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(Color.argb(200, 255, 102, 0));
        TextView textView = new TextView(mContext);
        textView.setBackground(background);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setWidth(size);
        textView.setHeight(size);
        textView.setText(String.valueOf(count));
        return textView;
    }

    private void showClusters(List<Cluster> clusters, List<BitmapDescriptor> icons) {
        // Old markers are removed only when a new result arrives, so the previous clusters stay
        // visible while the worker computes.
        removeMarkers();
        for (int i = 0; i < clusters.size(); i++) {
            Cluster cluster = clusters.get(i);
            // Anchored at the icon's middle, so the icon sits centred on the cluster's position.
            Marker marker = mAMap.addMarker(new MarkerOptions().position(cluster.getCenter())
                    .icon(icons.get(i)).anchor(0.5f, 0.5f));
            marker.setObject(cluster);
            cluster.setMarker(marker);
        }
        mClusters = clusters;
    }

    private void removeMarkers() {
        for (Cluster cluster : mClusters) {
            if (cluster.getMarker() != null) {
                cluster.getMarker().remove();
            }
        }
        mClusters = new ArrayList<>();
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * Regroups only when the camera stops moving; onCameraChange is empty, so drags and zooms
     * still in progress trigger no work.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        updateClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Finds the tapped marker among the current clusters and consumes the event for any of
        // them, even when no listener is set.
        for (Cluster cluster : mClusters) {
            if (cluster.getMarker() != null && cluster.getMarker().equals(marker)) {
                if (mClusterClickListener != null) {
                    mClusterClickListener.onClick(marker, cluster.getClusterItems());
                }
                return true;
            }
        }
        // Not one of this overlay's markers.
        return false;
    }

    /**
     * The flag is set first so that any result still reaching the main thread is ignored. Both
     * queues are cleared before the worker quits, so pending tasks are dropped rather than run.
     */
    public void onDestroy() {
        mDestroyed = true;
        mAMap.removeOnCameraChangeListener(this);
        mAMap.removeOnMarkerClickListener(this);
        mWorkHandler.removeCallbacksAndMessages(null);
        mMainHandler.removeCallbacksAndMessages(null);
        mWorkThread.quit();
        removeMarkers();
        mIconCache.evictAll();
    }
}
