/*
 * Binds the views of AdReleaseTaskActivity by id and routes four clickable views to its single
 * onClick. The constructor looks up each required view in the source tree and assigns it to a
 * field of the target. For each click source it keeps a reference so unbind can later detach the
 * listener. unbind clears every target field and listener, and it may run only once: a second call
 * throws IllegalStateException.
 */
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

public class AdReleaseTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private AdReleaseTaskActivity target;

  /**
   * Click-source views are kept only so unbind can remove their listeners.
   */
  private View tvReleaseView;

  private View btnBackView;

  private View llEndTimeView;

  private View llRegionView;

  @UiThread
  public AdReleaseTaskActivity_ViewBinding(AdReleaseTaskActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set for the
    // lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdReleaseTaskActivity_ViewBinding(final AdReleaseTaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etClickPrice = Utils.findRequiredViewAsType(source, R.id.et_click_price, "field 'etClickPrice'", EditText.class);
    target.etClickNum = Utils.findRequiredViewAsType(source, R.id.et_click_num, "field 'etClickNum'", EditText.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.etRange = Utils.findRequiredViewAsType(source, R.id.et_range, "field 'etRange'", EditText.class);
    target.bRange = Utils.findRequiredView(source, R.id.boundary_range, "field 'bRange'");
    target.llRange = Utils.findRequiredViewAsType(source, R.id.ll_range, "field 'llRange'", LinearLayout.class);
    target.tvBudget = Utils.findRequiredViewAsType(source, R.id.tv_budget, "field 'tvBudget'", TextView.class);
    target.llBudget = Utils.findRequiredViewAsType(source, R.id.ll_budget, "field 'llBudget'", LinearLayout.class);
    // tv_release is both a bound field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onClick'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
    tvReleaseView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, then forwards to
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onClick'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_region, "method 'onClick'");
    llRegionView = view;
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
    AdReleaseTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etClickPrice = null;
    target.etClickNum = null;
    target.tvEndTime = null;
    target.tvRegion = null;
    target.etRange = null;
    target.bRange = null;
    target.llRange = null;
    target.tvBudget = null;
    target.llBudget = null;
    target.tvRelease = null;

    // Listeners are detached after the fields are cleared; all four views were assigned in the
    // constructor, so none is null here.
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    llRegionView.setOnClickListener(null);
    llRegionView = null;
  }
}
