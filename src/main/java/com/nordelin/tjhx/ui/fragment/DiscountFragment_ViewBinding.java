/*
 * Connects a DiscountFragment to its layout's views. The constructor looks up nine views by
 * resource id in the root view and stores each one in the matching fragment field. unbind() sets
 * those fields back to null, and it can succeed only once per binding.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind() sets it to null, and that null marks the binding as
   * already cleared.
   */
  private DiscountFragment target;

  @UiThread
  public DiscountFragment_ViewBinding(DiscountFragment target, View source) {
    this.target = target;

    // Every lookup requires the id to be present under source with the given view class. The
    // quoted field name appears only in the error raised when that requirement fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_discount_empty, "field 'rlEmpty'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_discount, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.llDiscountRv = Utils.findRequiredViewAsType(source, R.id.ll_discount_rv, "field 'llDiscountRv'", RelativeLayout.class);
    target.ivTotop = Utils.findRequiredViewAsType(source, R.id.iv_discount_totop, "field 'ivTotop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountFragment target = this.target;
    // The check runs before target is cleared. A repeated unbind() therefore throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the destroyed layout's views.
    target.ivBack = null;
    target.tvTitle = null;
    target.rlEmpty = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.llDiscountRv = null;
    target.ivTotop = null;
  }
}
