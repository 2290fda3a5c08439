/*
 * Butter Knife binding for the sent-contracts screen. It finds the back button, list, refresh
 * layout and empty view in the given tree and assigns them to the activity's fields, and unbind
 * clears them. No clicks are bound here, because the activity sets its own back listener.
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

public class SentContractsActivity_ViewBinding implements Unbinder {
  private SentContractsActivity target;

  @UiThread
  public SentContractsActivity_ViewBinding(SentContractsActivity target) {
    // Defaults the search root to the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SentContractsActivity_ViewBinding(SentContractsActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentContractsActivity target = this.target;
    // Calling unbind twice throws rather than succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
  }
}
