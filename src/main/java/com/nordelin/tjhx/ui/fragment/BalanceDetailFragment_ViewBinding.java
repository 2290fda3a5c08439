/*
 * Looks up the back icon, title and balance list inside the given root view and writes them into
 * the fragment's fields. unbind later clears those fields, so the fragment holds no views after
 * teardown.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class BalanceDetailFragment_ViewBinding implements Unbinder {
  private BalanceDetailFragment target;

  @UiThread
  public BalanceDetailFragment_ViewBinding(BalanceDetailFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.lvBalanceDetail = Utils.findRequiredViewAsType(source, R.id.lv_balance_detail, "field 'lvBalanceDetail'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceDetailFragment target = this.target;
    // A binding can be cleared only once. A second unbind call fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lvBalanceDetail = null;
  }
}
