/*
 * Connects a CommissionPlanEditActivity to its layout. Six views are assigned to the activity's
 * fields: the name and rate inputs, the two product-type CheckedTextViews, the product
 * RecyclerView and the users label. Six views get DebouncingOnClickListeners that forward to its
 * onClick, and their ids match the cases in that onClick's switch; a view bound here without a
 * matching case does nothing on tap. unbind nulls the six fields and detaches the six listeners.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CommissionPlanEditActivity_ViewBinding implements Unbinder {
  private CommissionPlanEditActivity target;

  /**
   * Clickable views are remembered here, including the two that are also activity fields, because
   * unbind must remove each listener itself.
   */
  private View ctvAllProductsView;

  private View ctvSpecificProductsView;

  private View btnBackView;

  private View tvAddProductsView;

  private View llUsersView;

  private View tvSaveView;

  @UiThread
  public CommissionPlanEditActivity_ViewBinding(CommissionPlanEditActivity target) {
    // Searching from the decor view makes the lookups cover the whole window, so the activity's
    // layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionPlanEditActivity_ViewBinding(final CommissionPlanEditActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRate = Utils.findRequiredViewAsType(source, R.id.et_rate, "field 'etRate'", EditText.class);
    // The same view serves as both field and click source: it is cast to CheckedTextView for the
    // field and keeps its plain View reference for the listener.
    view = Utils.findRequiredView(source, R.id.ctv_all_products, "field 'ctvAllProducts' and method 'onClick'");
    target.ctvAllProducts = Utils.castView(view, R.id.ctv_all_products, "field 'ctvAllProducts'", CheckedTextView.class);
    ctvAllProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctv_specific_products, "field 'ctvSpecificProducts' and method 'onClick'");
    target.ctvSpecificProducts = Utils.castView(view, R.id.ctv_specific_products, "field 'ctvSpecificProducts'", CheckedTextView.class);
    ctvSpecificProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the users label are fields only; taps on product rows go to the adapter
    // listener set in the activity, not through this class.
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.tvUsers = Utils.findRequiredViewAsType(source, R.id.tv_users, "field 'tvUsers'", TextView.class);
    // The back, add-products, users row and save views are click sources only and have no field in
    // the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_products, "method 'onClick'");
    tvAddProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_users, "method 'onClick'");
    llUsersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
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
    CommissionPlanEditActivity target = this.target;
    // Throws if the bindings were already cleared, so unbind must be called at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etRate = null;
    target.ctvAllProducts = null;
    target.ctvSpecificProducts = null;
    target.rvProducts = null;
    target.tvUsers = null;

    ctvAllProductsView.setOnClickListener(null);
    ctvAllProductsView = null;
    ctvSpecificProductsView.setOnClickListener(null);
    ctvSpecificProductsView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvAddProductsView.setOnClickListener(null);
    tvAddProductsView = null;
    llUsersView.setOnClickListener(null);
    llUsersView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
