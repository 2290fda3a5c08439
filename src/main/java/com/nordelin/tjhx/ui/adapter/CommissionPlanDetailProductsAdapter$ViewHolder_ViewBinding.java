/*
 * Connects a CommissionPlanDetailProductsAdapter.ViewHolder to its row layout through ButterKnife.
 * The constructor finds the title and cover views for the holder's fields and routes taps on
 * tv_share to the holder's onClick; unbind releases all of it.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class CommissionPlanDetailProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes the null check there reject a second call.
   */
  private CommissionPlanDetailProductsAdapter.ViewHolder target;

  /**
   * Kept so unbind can remove the tap listener from the same view it was set on.
   */
  private View tvShareView;

  @UiThread
  public CommissionPlanDetailProductsAdapter$ViewHolder_ViewBinding(
      CommissionPlanDetailProductsAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // The description string names the member in the error ButterKnife raises when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    // DebouncingOnClickListener ignores taps arriving in quick succession before forwarding one to
    // doClick.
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
    CommissionPlanDetailProductsAdapter.ViewHolder target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivCover = null;

    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
