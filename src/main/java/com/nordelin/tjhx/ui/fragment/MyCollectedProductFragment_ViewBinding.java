/*
 * Links MyCollectedProductFragment's view fields to the views in its inflated layout, and unlinks
 * them again. The constructor looks up each id in source and casts the result to the field's type,
 * failing there if an id is missing or has the wrong type.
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
import com.nordelin.tjhx.view.SilderListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectedProductFragment_ViewBinding implements Unbinder {
  private MyCollectedProductFragment target;

  @UiThread
  public MyCollectedProductFragment_ViewBinding(MyCollectedProductFragment target,
      View source) {
    this.target = target;

    target.llFraMycollect = Utils.findRequiredViewAsType(source, R.id.ll_fra_mycollect, "field 'llFraMycollect'", LinearLayout.class);
    target.slvFraMycollect = Utils.findRequiredViewAsType(source, R.id.slv_fra_mycollect, "field 'slvFraMycollect'", SilderListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  /**
   * Clears all five fields; a second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyCollectedProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFraMycollect = null;
    target.slvFraMycollect = null;
    target.refreshLayout = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
