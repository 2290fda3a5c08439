/*
 * Attaches each view field of TagDetailNewestFragment to the view with the matching id under a
 * given root and releases those fields on unbind. Binding has to run before the fragment sets up
 * its list and listeners, which read these fields.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TagDetailNewestFragment_ViewBinding implements Unbinder {
  private TagDetailNewestFragment target;

  @UiThread
  public TagDetailNewestFragment_ViewBinding(TagDetailNewestFragment target, View source) {
    this.target = target;

    // If an id is not found under source or its view is of another class, the lookup throws with
    // the field name, so the layout and fields must match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.projects_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  /**
   * target is nulled on the first call, so calling unbind twice throws; the fields are nulled so
   * the fragment no longer holds the old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    TagDetailNewestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
