/*
 * Fills the fragment's five view fields by id from the inflated root view, and sets them back to
 * null on unbind. The binding keeps its own reference to the fragment and clears it on the first
 * unbind, so calling unbind again throws.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCollectedGoodFragment_ViewBinding implements Unbinder {
  private MyCollectedGoodFragment target;

  @UiThread
  public MyCollectedGoodFragment_ViewBinding(MyCollectedGoodFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails binding, and the
    // quoted field name appears in that error.
    target.llMycollectEmpty = Utils.findRequiredViewAsType(source, R.id.ll_mycollect_empty, "field 'llMycollectEmpty'", LinearLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.lv_mycollect_goods, "field 'listview'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectedGoodFragment target = this.target;
    // Guards against a second unbind, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMycollectEmpty = null;
    target.listview = null;
    target.refreshLayout = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
