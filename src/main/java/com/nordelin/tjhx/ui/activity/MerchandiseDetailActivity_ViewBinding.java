/*
 * Binds MerchandiseDetailActivity's title, image pager, navigator, seller, price, countdown, sale
 * state and detail views to its fields. Clicks on inventory, avatar, buy, notes and back go to its
 * single onClick. A view that is both a field and a click target goes through findRequiredView and
 * then castView, so one lookup feeds both. A view used only for clicks, the back button, is held
 * just in a private field here. Every id is required, so the constructor needs the full layout in
 * place. unbind undoes the fields and all five listeners, and throws on a second call.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class MerchandiseDetailActivity_ViewBinding implements Unbinder {
  private MerchandiseDetailActivity target;

  private View tvInventoryView;

  private View ivAvatarView;

  private View tvBuyView;

  private View tvNotesView;

  private View btnBackView;

  @UiThread
  public MerchandiseDetailActivity_ViewBinding(MerchandiseDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseDetailActivity_ViewBinding(final MerchandiseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", ViewPager.class);
    // mark is bound as a plain View, so no type check is made on it.
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
    target.llNavigator = Utils.findRequiredViewAsType(source, R.id.ll_navigator, "field 'llNavigator'", LinearLayout.class);
    // A missing tv_inventory raises an error that names both the field and the onClick method
    // depending on it.
    view = Utils.findRequiredView(source, R.id.tv_inventory, "field 'tvInventory' and method 'onClick'");
    // castView fails if the found view is not a TextView, rather than leaving a field of the wrong
    // type.
    target.tvInventory = Utils.castView(view, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
    tvInventoryView = view;
    // The debounced listener ignores a second click until its posted re-enable has run, so a
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.tv_discounted_price, "field 'tvDiscountedPrice'", TextView.class);
    // The field tvDiscountedDesc is bound to the id tv_discount_desc. The two names differ, so
    // renaming either one means changing this line.
    target.tvDiscountedDesc = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'tvDiscountedDesc'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.tvNotStart = Utils.findRequiredViewAsType(source, R.id.tv_not_start, "field 'tvNotStart'", TextView.class);
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    // The same single-lookup pattern as tv_inventory applies: the field and the listener share one
    // view, and tvBuyView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.llNotStart = Utils.findRequiredViewAsType(source, R.id.ll_not_start, "field 'llNotStart'", LinearLayout.class);
    target.llCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'llCountDown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_notes, "field 'tvNotes' and method 'onClick'");
    target.tvNotes = Utils.castView(view, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    tvNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // boundaryMark is a plain View with no click handling, so no cast or listener is attached.
    target.boundaryMark = Utils.findRequiredView(source, R.id.boundary_mark, "field 'boundaryMark'");
    // The back button has no field in the activity. btnBackView holds it only so that unbind can
    // drop its listener.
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
    MerchandiseDetailActivity target = this.target;
    // A null target means the bindings were already cleared. Nulling target first makes any repeat
    // call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // here, or the activity keeps that view after unbind.
    target.tvTitle = null;
    target.vpImages = null;
    target.mark = null;
    target.llNavigator = null;
    target.tvInventory = null;
    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvDiscountedPrice = null;
    target.tvDiscountedDesc = null;
    target.tvOriginalPrice = null;
    target.tvCountDown = null;
    target.tvNotStart = null;
    target.tvSoldOut = null;
    target.tvBuy = null;
    target.tvDetail = null;
    target.llNotStart = null;
    target.llCountDown = null;
    target.tvNotes = null;
    target.boundaryMark = null;

    // Detaching each listener breaks the link from the views back to the activity captured by the
    // anonymous listeners.
    tvInventoryView.setOnClickListener(null);
    tvInventoryView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvNotesView.setOnClickListener(null);
    tvNotesView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
