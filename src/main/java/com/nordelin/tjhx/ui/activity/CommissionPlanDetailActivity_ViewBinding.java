/*
 * Connects a CommissionPlanDetailActivity to its layout. Seven views are assigned to the
 * activity's fields: the title, name and rate labels, the share-all label, the product list (an
 * EmptyRecyclerView) and two CheckedTextViews. The share-all label and the back button forward
 * taps to its onClick through DebouncingOnClickListeners. unbind nulls all seven fields and
 * detaches both listeners, throwing if called again.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;

public class CommissionPlanDetailActivity_ViewBinding implements Unbinder {
  private CommissionPlanDetailActivity target;

  /**
   * tvShareAll is both a field and a click source; this copy of the view lets unbind remove its
   * listener.
   */
  private View tvShareAllView;

  private View btnBackView;

  @UiThread
  public CommissionPlanDetailActivity_ViewBinding(CommissionPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionPlanDetailActivity_ViewBinding(final CommissionPlanDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_all, "field 'tvShareAll' and method 'onClick'");
    // castView confirms the view is a TextView; a different type in the layout fails with the
    // field name in the message.
    target.tvShareAll = Utils.castView(view, R.id.tv_share_all, "field 'tvShareAll'", TextView.class);
    tvShareAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", EmptyRecyclerView.class);
    // The two CheckedTextViews are bound as fields only and get no listener here, so taps on them
    // do not reach onClick.
    target.ctvAllProducts = Utils.findRequiredViewAsType(source, R.id.ctv_all_products, "field 'ctvAllProducts'", CheckedTextView.class);
    target.ctvSpecificProducts = Utils.findRequiredViewAsType(source, R.id.ctv_specific_products, "field 'ctvSpecificProducts'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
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
    CommissionPlanDetailActivity target = this.target;
    // Clearing target before the views means a second call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvRate = null;
    target.tvShareAll = null;
    target.rvProducts = null;
    target.ctvAllProducts = null;
    target.ctvSpecificProducts = null;

    tvShareAllView.setOnClickListener(null);
    tvShareAllView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
