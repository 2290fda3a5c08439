/*
 * Binds `QuotationMgtDesignActivity`'s views and clicks. The constructor looks up each view under
 * a root view, assigns the activity's fields, and attaches debounced listeners that all route to
 * `onCiclk`. The required lookups fail if a view is missing from the layout. `unbind` undoes all
 * of this once and clears the held views.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class QuotationMgtDesignActivity_ViewBinding implements Unbinder {
  private QuotationMgtDesignActivity target;

  /**
   * These views are kept only so that `unbind` can detach their listeners.
   */
  private View tvServeRegionsView;

  private View backView;

  private View saveView;

  @UiThread
  public QuotationMgtDesignActivity_ViewBinding(QuotationMgtDesignActivity target) {
    // With no root view given, the lookup uses the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuotationMgtDesignActivity_ViewBinding(final QuotationMgtDesignActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // `tv_serve_regions` is both a field and a click target, so it is looked up once and then cast
    // to `TextView`.
    view = Utils.findRequiredView(source, R.id.tv_serve_regions, "field 'tvServeRegions' and method 'onCiclk'");
    target.tvServeRegions = Utils.castView(view, R.id.tv_serve_regions, "field 'tvServeRegions'", TextView.class);
    tvServeRegionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCiclk(p0);
      }
    });
    target.rvServeRanges = Utils.findRequiredViewAsType(source, R.id.rv_serve_ranges, "field 'rvServeRanges'", RecyclerView.class);
    target.rvServeStyles = Utils.findRequiredViewAsType(source, R.id.rv_serve_styles, "field 'rvServeStyles'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onCiclk'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCiclk(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onCiclk'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCiclk(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationMgtDesignActivity target = this.target;
    // A second call to `unbind` throws because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.tvServeRegions = null;
    target.rvServeRanges = null;
    target.rvServeStyles = null;

    // Clearing each listener means these views no longer hold a reference back to the activity.
    tvServeRegionsView.setOnClickListener(null);
    tvServeRegionsView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
