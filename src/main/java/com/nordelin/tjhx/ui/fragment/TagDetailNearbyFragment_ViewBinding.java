/*
 * Fills the six view fields of TagDetailNearbyFragment from the inflated layout and clears them in
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails binding at
 * once instead of leaving a null field. The fragment shows and hides the empty and retry panels
 * bound here by itself. Calling unbind a second time throws, because target is already null by
 * then.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TagDetailNearbyFragment_ViewBinding implements Unbinder {
  private TagDetailNearbyFragment target;

  @UiThread
  public TagDetailNearbyFragment_ViewBinding(TagDetailNearbyFragment target, View source) {
    this.target = target;

    // The quoted field names are used only in the failure message if a view cannot be found.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.projects_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TagDetailNearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated unbind is caught by the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
