package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

/**
 * Binds TeamSpaceRentSettingActivity's six view fields by resource id and attaches a click
 * listener to the back, confirm and generate views, each forwarding the clicked view to the
 * activity's single onClick. unbind reverses both steps: it nulls the fields and detaches the
 * listeners, and the three clicked views are kept in fields for that purpose.
 */
public class TeamSpaceRentSettingActivity_ViewBinding implements Unbinder {
  private TeamSpaceRentSettingActivity target;

  private View btnBackView;

  private View tvConfirmView;

  private View tvGenerateView;

  @UiThread
  public TeamSpaceRentSettingActivity_ViewBinding(TeamSpaceRentSettingActivity target) {
    // Uses the activity's decor view as the root, so every id must be present in the content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamSpaceRentSettingActivity_ViewBinding(final TeamSpaceRentSettingActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view has a different type, so a mismatch
    // fails while binding rather than on first use.
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etRentingPrice = Utils.findRequiredViewAsType(source, R.id.et_renting_price, "field 'etRentingPrice'", EditText.class);
    target.etRentingDiscountsCode = Utils.findRequiredViewAsType(source, R.id.et_renting_discounts_code, "field 'etRentingDiscountsCode'", EditText.class);
    target.llGenerateCoupon = Utils.findRequiredViewAsType(source, R.id.ll_generate_coupon, "field 'llGenerateCoupon'", LinearLayout.class);
    target.etGenerateDiscounts = Utils.findRequiredViewAsType(source, R.id.et_generate_discounts, "field 'etGenerateDiscounts'", EditText.class);
    target.tvCurDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_cur_discounts, "field 'tvCurDiscounts'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // The listener captures the final target parameter, not the field, so clicks reach the
    // activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate, "method 'onClick'");
    tvGenerateView = view;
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
    TeamSpaceRentSettingActivity target = this.target;
    // A second unbind throws; the target reference is cleared first, so the binding holds no
    // activity afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etArea = null;
    target.etRentingPrice = null;
    target.etRentingDiscountsCode = null;
    target.llGenerateCoupon = null;
    target.etGenerateDiscounts = null;
    target.tvCurDiscounts = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvGenerateView.setOnClickListener(null);
    tvGenerateView = null;
  }
}
