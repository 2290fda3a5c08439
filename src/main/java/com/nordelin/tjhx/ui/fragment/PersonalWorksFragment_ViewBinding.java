/*
 * Connects PersonalWorksFragment's view fields to the views of its layout: the constructor looks
 * each one up by id in source and casts it to the field's type, and unbind sets them all back to
 * null.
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

public class PersonalWorksFragment_ViewBinding implements Unbinder {
  private PersonalWorksFragment target;

  @UiThread
  public PersonalWorksFragment_ViewBinding(PersonalWorksFragment target, View source) {
    this.target = target;

    // The quoted field name goes into the error that ButterKnife raises when a required view is
    // missing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvStatement = Utils.findRequiredViewAsType(source, R.id.tv_statement, "field 'tvStatement'", TextView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalWorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.tvStatement = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
