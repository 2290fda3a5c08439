/*
 * Links the fragment's view fields to views in its inflated layout and clears them again.
 * ButterKnife.bind in the fragment creates an instance and returns it as the Unbinder. The
 * constructor looks up each id under source and assigns it, cast to the expected type, to the
 * matching field. unbind sets all fifteen fields to null and drops the target, so calling it a
 * second time throws.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodStaffTypeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null means the bindings have been cleared.
   */
  private GoodStaffTypeDetailFragment target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or has the wrong view type, and
   * the quoted field name is used in the error message.
   */
  @UiThread
  public GoodStaffTypeDetailFragment_ViewBinding(GoodStaffTypeDetailFragment target, View source) {
    this.target = target;

    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_all, "field 'tvAll'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_price, "field 'tvPrice'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_value, "field 'tvValue'", TextView.class);
    target.tvSaled = Utils.findRequiredViewAsType(source, R.id.tv_typedetail_saled, "field 'tvSaled'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lv_typedetail, "field 'recyclerView'", RecyclerView.class);
    target.ivTotop = Utils.findRequiredViewAsType(source, R.id.iv_typedetail_totop, "field 'ivTotop'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_typedetail_empty, "field 'rlEmpty'", LinearLayout.class);
    target.rlLv = Utils.findRequiredViewAsType(source, R.id.rl_typedetail_lv, "field 'rlLv'", RelativeLayout.class);
    target.llTypedetail = Utils.findRequiredViewAsType(source, R.id.ll_typedetail, "field 'llTypedetail'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.rel_loadding = Utils.findRequiredViewAsType(source, R.id.rel_loadding, "field 'rel_loadding'", RelativeLayout.class);
    target.ivTypedetailHavecoupon = Utils.findRequiredViewAsType(source, R.id.iv_typedetail_havecoupon, "field 'ivTypedetailHavecoupon'", ImageView.class);
    target.llTypedetailHavecoupon = Utils.findRequiredViewAsType(source, R.id.ll_typedetail_havecoupon, "field 'llTypedetailHavecoupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodStaffTypeDetailFragment target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding keeps no reference to
    // the fragment afterwards.
    this.target = null;

    // Nulling every field releases the views; the fragment must bind again before it uses any of
    // them.
    target.tvAll = null;
    target.tvPrice = null;
    target.tvValue = null;
    target.tvSaled = null;
    target.recyclerView = null;
    target.ivTotop = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.rlLv = null;
    target.llTypedetail = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.rel_loadding = null;
    target.ivTypedetailHavecoupon = null;
    target.llTypedetailHavecoupon = null;
  }
}
