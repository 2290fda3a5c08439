/*
 * Wires an AdClickPriceActivity to its layout: the constructor finds the price field and delete
 * icon, assigns them to the activity, and attaches debounced click listeners to the delete icon,
 * back button and confirm text, all forwarding to the activity's single onClick. Each view that
 * got a listener is kept in a field so unbind can detach it, and unbind may run only once, after
 * binding.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class AdClickPriceActivity_ViewBinding implements Unbinder {
  private AdClickPriceActivity target;

  private View ivDeleteView;

  private View btnBackView;

  private View tvConfirmView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content are
   * found.
   */
  @UiThread
  public AdClickPriceActivity_ViewBinding(AdClickPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdClickPriceActivity_ViewBinding(final AdClickPriceActivity target, View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // Required lookup: a missing id throws here, and the description string names the field or
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    AdClickPriceActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.ivDelete = null;

    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
