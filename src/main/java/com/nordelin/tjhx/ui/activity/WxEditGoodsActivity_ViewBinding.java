/*
 * Binds the goods-editing activity's views to its fields and sends clicks from eight views to the
 * activity's one onClick method; unbind undoes both. The constructor looks up each id under a root
 * view and casts it to the field's type. For views that take clicks, it also keeps the found view
 * in a private field so unbind can remove the listener later. unbind may run only once after
 * construction: it clears the target's fields, removes every listener set here and drops its own
 * references to the views and the activity.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class WxEditGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and that null also marks the
   * bindings as already cleared.
   */
  private WxEditGoodsActivity target;

  /**
   * These click views are kept only so unbind can detach the listeners the constructor attached.
   * Three of them (back, category, confirm) have no matching field on the activity.
   */
  private View llSkuClickView;

  private View tvFreightTemplateClickView;

  private View tvAddSkuClickView;

  private View tvAddDetailClickView;

  private View tvAddNotesClickView;

  private View btnBackClickView;

  private View llCategoryClickView;

  private View tvConfirmClickView;

  @UiThread
  public WxEditGoodsActivity_ViewBinding(WxEditGoodsActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxEditGoodsActivity_ViewBinding(final WxEditGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails at once if the id is missing or the view has another
    // class. A layout change therefore shows up here, not later as a null field.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.llWarning = Utils.findRequiredViewAsType(source, R.id.ll_warning, "field 'llWarning'", LinearLayout.class);
    target.tvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'tvWarning'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleWordCount = Utils.findRequiredViewAsType(source, R.id.tv_title_word_count, "field 'tvTitleWordCount'", TextView.class);
    target.rvGoodsPics = Utils.findRequiredViewAsType(source, R.id.rv_goods_pics, "field 'rvGoodsPics'", RecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etInventory = Utils.findRequiredViewAsType(source, R.id.et_inventory, "field 'etInventory'", EditText.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    // The view is found once and used twice: it is cast into the activity field and kept for
    // listener removal. The description names both the field and the click method for the failure
    // message.
    view = Utils.findRequiredView(source, R.id.ll_sku, "field 'llSku' and method 'onClick'");
    target.llSku = Utils.castView(view, R.id.ll_sku, "field 'llSku'", LinearLayout.class);
    llSkuClickView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a fast double tap reaches onClick once. The clicked view is passed on so onClick can tell
    // the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGoodsSkus = Utils.findRequiredViewAsType(source, R.id.rv_goods_skus, "field 'rvGoodsSkus'", RecyclerView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.rvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.rv_goods_details, "field 'rvGoodsDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_freight_template, "field 'tvFreightTemplate' and method 'onClick'");
    target.tvFreightTemplate = Utils.castView(view, R.id.tv_freight_template, "field 'tvFreightTemplate'", TextView.class);
    tvFreightTemplateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_sku, "field 'tvAddSku' and method 'onClick'");
    target.tvAddSku = Utils.castView(view, R.id.tv_add_sku, "field 'tvAddSku'", TextView.class);
    tvAddSkuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_detail, "field 'tvAddDetail' and method 'onClick'");
    target.tvAddDetail = Utils.castView(view, R.id.tv_add_detail, "field 'tvAddDetail'", TextView.class);
    tvAddDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_notes, "field 'tvAddNotes' and method 'onClick'");
    target.tvAddNotes = Utils.castView(view, R.id.tv_add_notes, "field 'tvAddNotes'", TextView.class);
    tvAddNotesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound for clicks only. No activity field receives them, so onClick is the
    // only code that sees them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_category, "method 'onClick'");
    llCategoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmClickView = view;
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
    // Copies target into a local before the field is nulled, so the rest of the method can still
    // reach the activity.
    WxEditGoodsActivity target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.nestedScrollView = null;
    target.llWarning = null;
    target.tvWarning = null;
    target.etTitle = null;
    target.tvTitleWordCount = null;
    target.rvGoodsPics = null;
    target.etPrice = null;
    target.etInventory = null;
    target.tvCategory = null;
    target.llSku = null;
    target.rvGoodsSkus = null;
    target.llDetail = null;
    target.rvGoodsDetails = null;
    target.tvFreightTemplate = null;
    target.tvAddSku = null;
    target.tvAddDetail = null;
    target.tvAddNotes = null;

    // Each anonymous listener captures the activity, so clearing it stops the views from keeping
    // the activity reachable after unbind.
    llSkuClickView.setOnClickListener(null);
    llSkuClickView = null;
    tvFreightTemplateClickView.setOnClickListener(null);
    tvFreightTemplateClickView = null;
    tvAddSkuClickView.setOnClickListener(null);
    tvAddSkuClickView = null;
    tvAddDetailClickView.setOnClickListener(null);
    tvAddDetailClickView = null;
    tvAddNotesClickView.setOnClickListener(null);
    tvAddNotesClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    llCategoryClickView.setOnClickListener(null);
    llCategoryClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
