/*
 * Connects a CommuniteDetailFragment to its layout. The constructor looks up eight views under the
 * given root by id, casts each one to its expected type and stores it in the fragment's fields.
 * unbind later clears those same fields, and it may run only once per binding because it forgets
 * the target before clearing.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CommuniteDetailFragment_ViewBinding implements Unbinder {
  private CommuniteDetailFragment target;

  @UiThread
  public CommuniteDetailFragment_ViewBinding(CommuniteDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout missing any of these views cannot be bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_communitydetail_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);
    target.relLoadding = Utils.findRequiredViewAsType(source, R.id.rel_loadding, "field 'relLoadding'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommuniteDetailFragment target = this.target;
    // A second call finds target already null and throws here rather than silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.classicheader = null;
    target.relLoadding = null;
  }
}
