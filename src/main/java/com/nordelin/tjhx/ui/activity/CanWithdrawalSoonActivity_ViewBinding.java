/*
 * Connects the withdrawable-soon summary screen's views to CanWithdrawalSoonActivity: it stores
 * nine views in the activity's fields and sends clicks from five views to the activity's
 * onClick(View). The four category rows are both stored and clickable, the five text views are
 * only stored, and the back button is only clickable. All lookups happen in the constructor from
 * one root view, while unbind() clears the fields and listeners and may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CanWithdrawalSoonActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the binding as already cleared.
   */
  private CanWithdrawalSoonActivity target;

  /**
   * These five fields hold the clickable views so unbind() can detach their listeners, including
   * the back button, which the activity has no field for.
   */
  private View view7f090329;

  private View view7f090332;

  private View view7f090336;

  private View view7f090335;

  private View view7f09032e;

  @UiThread
  public CanWithdrawalSoonActivity_ViewBinding(CanWithdrawalSoonActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanWithdrawalSoonActivity_ViewBinding(final CanWithdrawalSoonActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts; a missing id or a view of another type throws
    // IllegalStateException carrying the quoted field name.
    target.tvCanWithdrawalSoon = Utils.findRequiredViewAsType(source, R.id.tv_can_withdrawal_soon, "field 'tvCanWithdrawalSoon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_income_goods_sale, "field 'llIncomeGoodsSale' and method 'onClick'");
    // castView reuses the view already found, so one lookup serves both the field and its
    // listener.
    target.llIncomeGoodsSale = Utils.castView(view, R.id.ll_income_goods_sale, "field 'llIncomeGoodsSale'", LinearLayout.class);
    view7f090329 = view;
    // Each listener forwards the clicked view to onClick, which switches on its id; the debouncing
    // base class drops rapid repeat taps first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_merchant_promotion, "field 'llIncomeMerchantPromotion' and method 'onClick'");
    target.llIncomeMerchantPromotion = Utils.castView(view, R.id.ll_income_merchant_promotion, "field 'llIncomeMerchantPromotion'", LinearLayout.class);
    view7f090332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_goods_promotion, "field 'llIncomeGoodsPromotion' and method 'onClick'");
    target.llIncomeGoodsPromotion = Utils.castView(view, R.id.ll_income_goods_promotion, "field 'llIncomeGoodsPromotion'", LinearLayout.class);
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_income_allied_goods_promotion, "field 'llIncomeUnionGoodsPromotion' and method 'onClick'");
    target.llIncomeUnionGoodsPromotion = Utils.castView(view, R.id.ll_income_allied_goods_promotion, "field 'llIncomeUnionGoodsPromotion'", LinearLayout.class);
    view7f090335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIncomeGoodsSale = Utils.findRequiredViewAsType(source, R.id.tv_income_goods_sale, "field 'tvIncomeGoodsSale'", TextView.class);
    target.tvIncomeMerchantPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_merchant_promotion, "field 'tvIncomeMerchantPromotion'", TextView.class);
    target.tvIncomeGoodsPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_goods_promotion, "field 'tvIncomeGoodsPromotion'", TextView.class);
    target.tvIncomeUnionGoodsPromotion = Utils.findRequiredViewAsType(source, R.id.tv_income_allied_goods_promotion, "field 'tvIncomeUnionGoodsPromotion'", TextView.class);
    // btn_back is bound only for clicks, matching the @OnClick ids in the activity, which has no
    // btn_back field.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f09032e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CanWithdrawalSoonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before anything else, so a second unbind() throws at the check above rather
    // than running on stale references.
    this.target = null;

    target.tvCanWithdrawalSoon = null;
    target.llIncomeGoodsSale = null;
    target.llIncomeMerchantPromotion = null;
    target.llIncomeGoodsPromotion = null;
    target.llIncomeUnionGoodsPromotion = null;
    target.tvIncomeGoodsSale = null;
    target.tvIncomeMerchantPromotion = null;
    target.tvIncomeGoodsPromotion = null;
    target.tvIncomeUnionGoodsPromotion = null;

    // Detaching the listeners drops the activity reference that each anonymous listener holds.
    view7f090329.setOnClickListener(null);
    view7f090329 = null;
    view7f090332.setOnClickListener(null);
    view7f090332 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f090335.setOnClickListener(null);
    view7f090335 = null;
    view7f09032e.setOnClickListener(null);
    view7f09032e = null;
  }
}
