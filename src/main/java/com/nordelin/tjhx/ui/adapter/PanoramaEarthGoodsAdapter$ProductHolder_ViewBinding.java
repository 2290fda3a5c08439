/*
 * Connects the seven view fields of a PanoramaEarthGoodsAdapter.ProductHolder to child views of
 * its inflated row. The constructor looks each field up by id and checks its type. unbind() later
 * sets the same fields back to null. The quoted field names are what ButterKnife reports when an
 * id is missing or has another view type.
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

public class PanoramaEarthGoodsAdapter$ProductHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null once unbind() has run, which marks
   * the binding as spent.
   */
  private PanoramaEarthGoodsAdapter.ProductHolder target;

  @UiThread
  public PanoramaEarthGoodsAdapter$ProductHolder_ViewBinding(
      PanoramaEarthGoodsAdapter.ProductHolder target, View source) {
    this.target = target;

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
    PanoramaEarthGoodsAdapter.ProductHolder target = this.target;
    // A second unbind() fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call reaches the check
    // above.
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
