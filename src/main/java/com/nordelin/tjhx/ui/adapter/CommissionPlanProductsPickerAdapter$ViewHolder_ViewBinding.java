/*
 * Connects a CommissionPlanProductsPickerAdapter.ViewHolder to its row layout with ButterKnife by
 * finding five views for the holder's fields. No tap handler is bound here; the holder sets its
 * row tap in setData. unbind clears the fields and the target, and a second call throws.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CommissionPlanProductsPickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how that method detects a repeated call.
   */
  private CommissionPlanProductsPickerAdapter.ViewHolder target;

  @UiThread
  public CommissionPlanProductsPickerAdapter$ViewHolder_ViewBinding(
      CommissionPlanProductsPickerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // The view at ctv_check must be a CheckedTextView, since findRequiredViewAsType casts it to
    // that class.
    target.ctvCheck = Utils.findRequiredViewAsType(source, R.id.ctv_check, "field 'ctvCheck'", CheckedTextView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionPlanProductsPickerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from keeping references to the row's views after
    // unbinding.
    target.tvTitle = null;
    target.ivCover = null;
    target.ctvCheck = null;
    target.tvSalePrice = null;
    target.tvMarketPrice = null;
  }
}
