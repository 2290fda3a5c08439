/*
 * Connects a VisitingShootingActivity to its layout with ButterKnife. The constructor looks up
 * fourteen views by resource id and stores them in the activity's fields. It also attaches click
 * listeners to six views, and each listener forwards to the activity's single onClick(View). The
 * binding keeps its own references to the clickable views so unbind can detach their listeners,
 * and it keeps the target to record whether it is still bound. It must be built after the layout
 * is set, and unbind can run only once, because a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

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

public class VisitingShootingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it first, so this field is also the guard against
   * unbinding twice.
   */
  private VisitingShootingActivity target;

  /**
   * These clickable views are held only so unbind can remove their listeners; most of them have no
   * matching field in the activity.
   */
  private View tvAddressView;
  private View btnBackView;
  private View tvCommitView;
  private View llShootingTypeView;
  private View rlDiscountView;
  private View llCameramanView;

  @UiThread
  public VisitingShootingActivity_ViewBinding(VisitingShootingActivity target) {
    // Searches from the window's decor view, so views are found only once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VisitingShootingActivity_ViewBinding(final VisitingShootingActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field in the quoted text if the id is
    // missing or the view has another type, so a layout change fails here at bind time rather than
    // later.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    // The address view is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener filters out rapid repeat clicks and passes the view on to the
    // activity's onClick, which tells the sources apart by view id.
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
    // The remaining click targets have no activity field, so only the listener is attached and the
    // view is kept here.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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

  @Override
  @CallSuper
  public void unbind() {
    VisitingShootingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the check above instead of
    // touching fields that are already cleared.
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

    // Each listener captures the activity, so removing them stops the views from keeping it
    // reachable.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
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
