/*
 * Copies six views from a layout into the fields of a MsgLikedActivity and later clears them. Each
 * lookup goes through Utils.findRequiredViewAsType, with a field description that labels the error
 * when a required view is absent or has another type. The binding keeps the activity as its target
 * until unbind, which can run only once.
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

public class MsgLikedActivity_ViewBinding implements Unbinder {
  private MsgLikedActivity target;

  @UiThread
  public MsgLikedActivity_ViewBinding(MsgLikedActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content layout
    // must already be set for these lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgLikedActivity_ViewBinding(MsgLikedActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgLikedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a second unbind call hits the check above
    // and throws instead of nulling fields again.
    this.target = null;

    target.btnBack = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
