/*
 * Binds TeamAssignCameristStep1Activity's six view fields, including the RecyclerView and
 * SmartRefreshLayout, from a root view and sets them to null on unbind. The one-argument
 * constructor searches the window's decor view, so the layout must already be set; unbind may run
 * only once.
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

public class TeamAssignCameristStep1Activity_ViewBinding implements Unbinder {
  private TeamAssignCameristStep1Activity target;

  @UiThread
  public TeamAssignCameristStep1Activity_ViewBinding(TeamAssignCameristStep1Activity target) {
    // The decor view covers the whole window, so ids in the activity's content layout are found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamAssignCameristStep1Activity_ViewBinding(TeamAssignCameristStep1Activity target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field when its id is missing or the
    // view has another type, so a layout lacking any of these six ids fails at binding time.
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
    TeamAssignCameristStep1Activity target = this.target;
    // A second unbind throws; target is cleared first, so this object no longer refers to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any listener that runs later and touches
    // them will fail.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.btnBack = null;
  }
}
