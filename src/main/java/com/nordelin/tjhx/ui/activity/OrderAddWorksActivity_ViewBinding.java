/*
 * Connects OrderAddWorksActivity to its layout. The constructor looks up the four views behind the
 * activity's bound fields and attaches listeners on the back and add buttons that forward to
 * target.onClick; unbind reverses all of this. ButterKnife's required lookups throw if an id is
 * absent from the layout.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class OrderAddWorksActivity_ViewBinding implements Unbinder {
  private OrderAddWorksActivity target;

  /**
   * Kept so unbind can detach the listeners it set.
   */
  private View btnBackView;
  private View tvAddWorkView;

  @UiThread
  public OrderAddWorksActivity_ViewBinding(OrderAddWorksActivity target) {
    // The decor view is the window's root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderAddWorksActivity_ViewBinding(final OrderAddWorksActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.tvOverview = Utils.findRequiredViewAsType(source, R.id.tv_overview, "field 'tvOverview'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one is re-enabled
    // on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_work, "method 'onClick'");
    tvAddWorkView = view;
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
    OrderAddWorksActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any later unbind fail at the check above.
    this.target = null;

    target.etSearch = null;
    target.btnSearchDelete = null;
    target.tvOverview = null;
    target.mRecyclerView = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvAddWorkView.setOnClickListener(null);
    tvAddWorkView = null;
  }
}
