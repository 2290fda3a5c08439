/*
 * Declares a BaseAdapterV2 over ProjectShowBean items whose two hooks, the layout id for a view
 * type and view holder creation, return 0 and null.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.base.BaseAdapterV2;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;

public class MusicConnectedWorksAdapter extends BaseAdapterV2<ProjectShowBean> {

    @Override
    protected int getResId(int viewType) {
        return 0;
    }

    @Override
    protected @NonNull BaseViewHolder getViewHolder(@NonNull View view, int viewType) {
        return null;
    }
}
