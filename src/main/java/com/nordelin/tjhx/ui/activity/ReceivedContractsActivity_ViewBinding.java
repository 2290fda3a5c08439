/*
 * Finds the four views ReceivedContractsActivity needs by id and stores them in its fields, and
 * clears those fields again on unbind. The one-argument constructor searches from the window's
 * decor view. findRequiredViewAsType fails when a view is missing or has the wrong type, and names
 * the field in its message.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivedContractsActivity_ViewBinding implements Unbinder {
  private ReceivedContractsActivity target;

  @UiThread
  public ReceivedContractsActivity_ViewBinding(ReceivedContractsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceivedContractsActivity_ViewBinding(ReceivedContractsActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceivedContractsActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}
