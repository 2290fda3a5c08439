/*
 * Binds ProjectEditAddressActivity's view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view, while the
 * two-argument form takes any root view. Each lookup is required and typed, so a missing id or a
 * view of the wrong class fails at binding time rather than later.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class ProjectEditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private ProjectEditAddressActivity target;

  @UiThread
  public ProjectEditAddressActivity_ViewBinding(ProjectEditAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditAddressActivity_ViewBinding(ProjectEditAddressActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectEditAddressActivity target = this.target;
    // A second unbind throws. The target reference is cleared first, then each view field is set
    // to null so that the activity no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
    target.tvCancel = null;
  }
}
