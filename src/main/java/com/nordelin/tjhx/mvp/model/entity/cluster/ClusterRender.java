package com.nordelin.tjhx.mvp.model.entity.cluster;

import android.content.Context;
import android.view.View;

public interface ClusterRender {
    /**
     * The view drawn as the cluster's marker icon, or null for the overlay's default. Called off the
     * main thread, so it may block (e.g. to load an image).
     */
    View getRenderedView(Context context, Cluster cluster);
}
