/*
 * Looks up the seven views that PersonalLikedProjectsFragment uses (grid, refresh layout, empty
 * and no-network panels, and their texts) in the layout root and assigns them to its fields.
 * unbind nulls all seven again.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalLikedProjectsFragment_ViewBinding implements Unbinder {
  private PersonalLikedProjectsFragment target;

  @UiThread
  public PersonalLikedProjectsFragment_ViewBinding(PersonalLikedProjectsFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when an id is missing from the
    // layout or the view has another type, so a layout change that drops one of these ids fails
    // here at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalLikedProjectsFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here with
    // IllegalStateException rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment holds none of these views, so fragment code that runs later finds
    // these fields null.
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.llEmpty = null;
    target.tvStatement = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
