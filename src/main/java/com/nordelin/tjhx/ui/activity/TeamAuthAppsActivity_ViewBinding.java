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

public class TeamAuthAppsActivity_ViewBinding implements Unbinder {
  private TeamAuthAppsActivity target;

  @UiThread
  public TeamAuthAppsActivity_ViewBinding(TeamAuthAppsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamAuthAppsActivity_ViewBinding(TeamAuthAppsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or its view has another
    // type, so a layout change fails here at bind time.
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
    TeamAuthAppsActivity target = this.target;
    // Unbinding works once; target is nulled first, so a second call throws instead of clearing
    // the fields again.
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
