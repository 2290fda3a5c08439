/*
 * Wires the product row's views into a GoodStaffAdapter.ProductHolder and releases them again. The
 * constructor looks up each field by id under the row's root view, and unbind clears them; each
 * instance can be unbound once.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class GoodStaffAdapter$ProductHolder_ViewBinding implements Unbinder {
  private GoodStaffAdapter.ProductHolder target;

  @UiThread
  public GoodStaffAdapter$ProductHolder_ViewBinding(GoodStaffAdapter.ProductHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the layout or the
    // view has another type. The layout must therefore contain all seven views.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivShopType = Utils.findRequiredViewAsType(source, R.id.iv_shop_type, "field 'ivShopType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvSoldOutCount = Utils.findRequiredViewAsType(source, R.id.tv_sold_out_count, "field 'tvSoldOutCount'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodStaffAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call reaches the exception above.
    this.target = null;

    target.ivCover = null;
    target.ivShopType = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCoupon = null;
    target.tvSoldOutCount = null;
    target.tvRebate = null;
  }
}
