/*
 * Connects VisitingShootingFragment to the views of its inflated layout using Butter Knife. The
 * constructor looks up each view by resource id and stores fourteen of them in the fragment's
 * fields. It also attaches click listeners to six views, and all six forward to the fragment's
 * single onClick(View). Those six clickable views are also kept in this object's own fields so
 * unbind can later detach their listeners. The constructor needs the layout to exist already, and
 * after the one allowed unbind the fragment's bound fields are null.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class VisitingShootingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VisitingShootingFragment target;

  /**
   * Each of these six fields holds a view that got a click listener, so unbind can clear it;
   * tvAddressView refers to the same view as target.tvAddress.
   */
  private View tvAddressView;

  private View btnCloseView;

  private View tvCommitView;

  private View llShootingTypeView;

  private View rlDiscountView;

  private View llCameramanView;

  /**
   * Lookup throws if any listed id is missing from source or has the wrong view type, and the
   * quoted description names the field or method in the message. Every listener calls
   * target.onClick with the clicked view, so the fragment must tell the views apart by id.
   */
  @UiThread
  public VisitingShootingFragment_ViewBinding(final VisitingShootingFragment target, View source) {
    this.target = target;

    View view;
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // tv_address is both a bound field and a click source, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvShootingVersion = Utils.findRequiredViewAsType(source, R.id.tv_shooting_version, "field 'tvShootingVersion'", TextView.class);
    target.rgCalculationMode = Utils.findRequiredViewAsType(source, R.id.rg_calculation_mode, "field 'rgCalculationMode'", RadioGroup.class);
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.rlSiteNum = Utils.findRequiredViewAsType(source, R.id.rl_site_num, "field 'rlSiteNum'", RelativeLayout.class);
    target.etSiteNum = Utils.findRequiredViewAsType(source, R.id.et_site_num, "field 'etSiteNum'", EditText.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTipsCalculation = Utils.findRequiredViewAsType(source, R.id.tv_tips_calculation, "field 'tvTipsCalculation'", TextView.class);
    target.tvTipsArea = Utils.findRequiredViewAsType(source, R.id.tv_tips_area, "field 'tvTipsArea'", TextView.class);
    target.tvCameraman = Utils.findRequiredViewAsType(source, R.id.tv_cameraman, "field 'tvCameraman'", TextView.class);
    // btn_close and the views after it are click-only: they get no fragment field and are
    // referenced only from this object.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shooting_type, "method 'onClick'");
    llShootingTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount, "method 'onClick'");
    rlDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cameraman, "method 'onClick'");
    llCameramanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads and clears target first, so a repeated call fails fast with IllegalStateException.
   * Listeners are then set to null because each anonymous listener holds the fragment, and a view
   * that kept one after unbind would keep the fragment reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    VisitingShootingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.tvAddress = null;
    target.etDescription = null;
    target.etName = null;
    target.tvShootingVersion = null;
    target.rgCalculationMode = null;
    target.rlArea = null;
    target.etArea = null;
    target.rlSiteNum = null;
    target.etSiteNum = null;
    target.tvDiscount = null;
    target.tvTipsCalculation = null;
    target.tvTipsArea = null;
    target.tvCameraman = null;

    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    llShootingTypeView.setOnClickListener(null);
    llShootingTypeView = null;
    rlDiscountView.setOnClickListener(null);
    rlDiscountView = null;
    llCameramanView.setOnClickListener(null);
    llCameramanView = null;
  }
}
