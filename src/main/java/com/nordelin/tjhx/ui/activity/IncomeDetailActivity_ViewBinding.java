/*
 * Binds the views of IncomeDetailActivity's layout, mostly TextViews with their LinearLayout rows
 * and plain separator views, into the activity's package-visible fields. All lookups run under one
 * root view and fail during construction if any id is missing or of the wrong class, so the layout
 * must hold every id listed here. No clicks are wired in this binding; unbind nulls the same
 * fields once and refuses a second call.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class IncomeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private IncomeDetailActivity target;

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target) {
    // The decor view root means lookups cover the whole window, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailActivity_ViewBinding(IncomeDetailActivity target, View source) {
    this.target = target;

    // Each line resolves an id under source and assigns the result straight to the activity; the
    // quoted text names the field in the exception thrown when the id is missing or the view is
    // not the ImageView, TextView or LinearLayout class given.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvDiscountDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'tvDiscountDesc'", TextView.class);
    target.tvIncomeTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_type_title, "field 'tvIncomeTypeTitle'", TextView.class);
    target.tvIncomeTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_income_type_value, "field 'tvIncomeTypeValue'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_trade_no, "field 'tvTradeNo'", TextView.class);
    // Separator views are bound as plain View through findRequiredView, so any view class passes,
    // but the id is still required.
    target.boundaryPrice = Utils.findRequiredView(source, R.id.boundary_price, "field 'boundaryPrice'");
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.boundaryBuyer = Utils.findRequiredView(source, R.id.boundary_buyer, "field 'boundaryBuyer'");
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.llBuyer = Utils.findRequiredViewAsType(source, R.id.ll_buyer, "field 'llBuyer'", LinearLayout.class);
    target.boundarySeller = Utils.findRequiredView(source, R.id.boundary_seller, "field 'boundarySeller'");
    // A row and its text views are independent lookups, so their order here has no effect on the
    // result.
    target.llSeller = Utils.findRequiredViewAsType(source, R.id.ll_seller, "field 'llSeller'", LinearLayout.class);
    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.tvSellerTitle = Utils.findRequiredViewAsType(source, R.id.tv_seller_title, "field 'tvSellerTitle'", TextView.class);
    target.tvWorks = Utils.findRequiredViewAsType(source, R.id.tv_works, "field 'tvWorks'", TextView.class);
    target.boundaryWorks = Utils.findRequiredView(source, R.id.boundary_works, "field 'boundaryWorks'");
    target.llWorks = Utils.findRequiredViewAsType(source, R.id.ll_works, "field 'llWorks'", LinearLayout.class);
    target.boundaryPhotographerCost = Utils.findRequiredView(source, R.id.boundary_photographer_cost, "field 'boundaryPhotographerCost'");
    target.tvPhotographerCost = Utils.findRequiredViewAsType(source, R.id.tv_photographer_cost, "field 'tvPhotographerCost'", TextView.class);
    target.llPhotographerCost = Utils.findRequiredViewAsType(source, R.id.ll_photographer_cost, "field 'llPhotographerCost'", LinearLayout.class);
    target.boundaryMarketingCost = Utils.findRequiredView(source, R.id.boundary_marketing_cost, "field 'boundaryMarketingCost'");
    target.tvMarketingCost = Utils.findRequiredViewAsType(source, R.id.tv_marketing_cost, "field 'tvMarketingCost'", TextView.class);
    target.llMarketingCost = Utils.findRequiredViewAsType(source, R.id.ll_marketing_cost, "field 'llMarketingCost'", LinearLayout.class);
    target.llDiscountDesc = Utils.findRequiredViewAsType(source, R.id.ll_discount_desc, "field 'llDiscountDesc'", LinearLayout.class);
    // The two numbered item rows are bound like the rest; each of their three views must exist in
    // the layout or construction fails.
    target.llIncomeTypeItem1 = Utils.findRequiredViewAsType(source, R.id.ll_income_type_item1, "field 'llIncomeTypeItem1'", LinearLayout.class);
    target.tvIncomeTypeItem1 = Utils.findRequiredViewAsType(source, R.id.tv_income_type_item1, "field 'tvIncomeTypeItem1'", TextView.class);
    target.tvIncomeTypeItem1Value = Utils.findRequiredViewAsType(source, R.id.tv_income_type_item1_value, "field 'tvIncomeTypeItem1Value'", TextView.class);
    target.llIncomeTypeItem2 = Utils.findRequiredViewAsType(source, R.id.ll_income_type_item2, "field 'llIncomeTypeItem2'", LinearLayout.class);
    target.tvIncomeTypeItem2 = Utils.findRequiredViewAsType(source, R.id.tv_income_type_item2, "field 'tvIncomeTypeItem2'", TextView.class);
    target.tvIncomeTypeItem2Value = Utils.findRequiredViewAsType(source, R.id.tv_income_type_item2_value, "field 'tvIncomeTypeItem2Value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailActivity target = this.target;
    // Guards against unbinding twice: the field is read before it is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so once unbind has started any repeat call is rejected.
    this.target = null;

    // Dropping every view reference lets the view tree be collected while the activity object
    // lives on; code that reads these fields after unbind gets null.
    target.btnBack = null;
    target.tvName = null;
    target.tvPriceName = null;
    target.tvPrice = null;
    target.tvIncome = null;
    target.tvDiscountDesc = null;
    target.tvIncomeTypeTitle = null;
    target.tvIncomeTypeValue = null;
    target.tvTime = null;
    target.tvTradeNo = null;
    target.boundaryPrice = null;
    target.llPrice = null;
    target.boundaryBuyer = null;
    target.tvBuyerName = null;
    target.llBuyer = null;
    target.boundarySeller = null;
    target.llSeller = null;
    target.tvSellerName = null;
    target.tvSellerTitle = null;
    target.tvWorks = null;
    target.boundaryWorks = null;
    target.llWorks = null;
    target.boundaryPhotographerCost = null;
    target.tvPhotographerCost = null;
    target.llPhotographerCost = null;
    target.boundaryMarketingCost = null;
    target.tvMarketingCost = null;
    target.llMarketingCost = null;
    target.llDiscountDesc = null;
    target.llIncomeTypeItem1 = null;
    target.tvIncomeTypeItem1 = null;
    target.tvIncomeTypeItem1Value = null;
    target.llIncomeTypeItem2 = null;
    target.tvIncomeTypeItem2 = null;
    target.tvIncomeTypeItem2Value = null;
  }
}
