/*
 * Fills AdPromotionTasksActivity's six view fields by id from a root view and clears them again.
 * The one-argument constructor uses the window's decor view as that root. Each lookup names its
 * field so that a missing or mistyped view can be reported. unbind works only once, because it
 * nulls target before clearing the fields.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdPromotionTasksActivity_ViewBinding implements Unbinder {
  private AdPromotionTasksActivity target;

  @UiThread
  public AdPromotionTasksActivity_ViewBinding(AdPromotionTasksActivity target) {
    // The activity's window must already hold its content view, or the required lookups below will
    // not find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPromotionTasksActivity_ViewBinding(AdPromotionTasksActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPromotionTasksActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.btnBack = null;
  }
}
