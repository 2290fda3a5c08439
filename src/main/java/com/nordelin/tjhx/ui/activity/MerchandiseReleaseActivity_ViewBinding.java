/*
 * Wires the merchandise release form: twelve views become fields of MerchandiseReleaseActivity,
 * and seven views (confirm, back and five ll_ rows) send clicks to its single onClick, which must
 * tell them apart by view id. Every lookup is required, so a layout lacking any of these ids, or
 * holding one of the wrong type, throws IllegalStateException during construction. unbind()
 * reverses the work once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class MerchandiseReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the binding as spent.
   */
  private MerchandiseReleaseActivity target;

  /**
   * Each of these seven fields holds a clicked view only so unbind() can remove its listener
   * later; only tvConfirm also reaches the activity as a field.
   */
  private View tvConfirmView;

  private View btnBackView;

  private View llDetailView;

  private View llValidTimeView;

  private View llTypeView;

  private View llPurchaseLimitedNumView;

  private View llPurchaseNotesView;

  @UiThread
  public MerchandiseReleaseActivity_ViewBinding(MerchandiseReleaseActivity target) {
    // Uses the window's decor view as the search root, so this constructor must follow
    // setContentView or the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseReleaseActivity_ViewBinding(final MerchandiseReleaseActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts; the quoted description names the field in
    // the exception raised when the id is absent or the view is not the requested TextView,
    // EditText or GridView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.etOriginalPrice = Utils.findRequiredViewAsType(source, R.id.et_original_price, "field 'etOriginalPrice'", EditText.class);
    target.etDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.et_discounted_price, "field 'etDiscountedPrice'", EditText.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvPurchaseLimitedNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_limited_num, "field 'tvPurchaseLimitedNum'", TextView.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.gvCovers = Utils.findRequiredViewAsType(source, R.id.gv_covers, "field 'gvCovers'", GridView.class);
    // tvConfirm is both a field and a click target, so one lookup feeds both: castView types it
    // for the field, while the untyped view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // DebouncingOnClickListener drops any click that arrives before the previous click's
    // main-thread re-enable runs, and that guard is shared by all such listeners, so a double tap
    // on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPuchaseNotes = Utils.findRequiredViewAsType(source, R.id.tv_purchase_notes, "field 'tvPuchaseNotes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the five ll_ rows carry no field; the activity sees them only as the
    // view passed to onClick.
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    llDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_valid_time, "method 'onClick'");
    llValidTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_limited_num, "method 'onClick'");
    llPurchaseLimitedNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_notes, "method 'onClick'");
    llPurchaseNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields first, then strips the listeners, so no view keeps the activity
   * reachable through a listener closure.
   */
  @Override
  @CallSuper
  public void unbind() {
    MerchandiseReleaseActivity target = this.target;
    // Fails fast on a second call, because the first has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.etOriginalPrice = null;
    target.etDiscountedPrice = null;
    target.tvValidTime = null;
    target.tvType = null;
    target.tvPurchaseLimitedNum = null;
    target.etInventory = null;
    target.etTitle = null;
    target.gvCovers = null;
    target.tvConfirm = null;
    target.tvPuchaseNotes = null;

    // Listeners are removed through the stored views, not the activity's fields, since those were
    // nulled just above and the back button and ll_ rows never had fields.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    llDetailView.setOnClickListener(null);
    llDetailView = null;
    llValidTimeView.setOnClickListener(null);
    llValidTimeView = null;
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    llPurchaseLimitedNumView.setOnClickListener(null);
    llPurchaseLimitedNumView = null;
    llPurchaseNotesView.setOnClickListener(null);
    llPurchaseNotesView = null;
  }
}
