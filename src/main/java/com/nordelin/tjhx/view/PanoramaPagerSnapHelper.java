/*
 * Pager snap helper that adds one pixel to a positive vertical snap distance on alternate calls.
 */
package com.nordelin.tjhx.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class PanoramaPagerSnapHelper extends PagerSnapHelper {
    private boolean compensated;

    /**
     * 补偿滑动后位置不对的问题
     *
     * @param layoutManager manager
     * @param targetView    targetView
     * @return distances
     */
    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        int[] distances = super.calculateDistanceToFinalSnap(layoutManager, targetView);
        if (distances == null) return null;
        // Super returns {0, 15}: the first call gives {0, 16} and sets the flag, a following
        // positive result stays 15 and clears it, and any zero or negative y also clears it.
        if (distances[1] > 0 && !compensated) {
            distances[1]++;
            compensated = true;
        } else {
            compensated = false;
        }
        return distances;
    }
}
