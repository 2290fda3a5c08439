/*
 * Connects CommissionPlanProductsPickerActivity to its layout. The constructor looks up each
 * required view by id, stores it in the activity's fields, and hooks debounced click listeners on
 * the confirm and back buttons, both of which call the activity's onClick. unbind undoes this work
 * in reverse and may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.EmptyRecyclerView;

public class CommissionPlanProductsPickerActivity_ViewBinding implements Unbinder {
  private CommissionPlanProductsPickerActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view7f0a00ed;

  private View view7f0a0866;

  @UiThread
  public CommissionPlanProductsPickerActivity_ViewBinding(
      CommissionPlanProductsPickerActivity target) {
    // The window's decor view is the root for every lookup, so all ids must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionPlanProductsPickerActivity_ViewBinding(
      final CommissionPlanProductsPickerActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes this throw, so the layout must hold every
    // bound id.
    target.rvCats = Utils.findRequiredViewAsType(source, R.id.rv_cats, "field 'rvCats'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", EmptyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The confirm view is looked up once and used both as the tvConfirm field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0a0866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is not stored on the activity; it is only looked up to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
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
    CommissionPlanProductsPickerActivity target = this.target;
    // A second call throws, because target was cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCats = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.llEmpty = null;
    target.tvConfirm = null;

    // The click listeners hold the activity, so they are removed to let the views outlive it
    // without keeping it alive.
    view7f0a0866.setOnClickListener(null);
    view7f0a0866 = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
  }
}
