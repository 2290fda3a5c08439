/*
 * Binds five TextViews of GoodsShareDialog and routes every one of their taps to the single
 * target.onClick, which has to tell them apart by the clicked view. Each view is found by id, cast
 * to TextView, stored in the dialog's field and also kept here so its listener can be removed
 * later. A missing id or a view of another type makes the constructor throw, naming the field.
 * unbind reverses all of this once; a second call throws IllegalStateException.
 */
package com.nordelin.tjhx.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class GoodsShareDialog_ViewBinding implements Unbinder {
  private GoodsShareDialog target;

  /**
   * Each of these five references duplicates a dialog field, so unbind can still reach the views
   * after it has nulled those fields.
   */
  private View tvGenerateMiniCodeView;

  private View tvGenerateMiniPosterView;

  private View tvGenerateGoodsPosterView;

  private View tvWechatView;

  private View tvCancelView;

  @UiThread
  public GoodsShareDialog_ViewBinding(final GoodsShareDialog target, View source) {
    this.target = target;

    View view;
    // Looked up first as a plain View, so the same object can both be cast into the field and
    // receive the listener. castView throws if the layout holds a view that is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_generate_mini_code, "field 'tvGenerateMiniCode' and method 'onClick'");
    target.tvGenerateMiniCode = Utils.castView(view, R.id.tv_generate_mini_code, "field 'tvGenerateMiniCode'", TextView.class);
    tvGenerateMiniCodeView = view;
    // Each anonymous listener captures the final target parameter, so every one of the five
    // buttons calls the same onClick with the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate_mini_poster, "field 'tvGenerateMiniPoster' and method 'onClick'");
    target.tvGenerateMiniPoster = Utils.castView(view, R.id.tv_generate_mini_poster, "field 'tvGenerateMiniPoster'", TextView.class);
    tvGenerateMiniPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_generate_goods_poster, "field 'tvGenerateGoodsPoster' and method 'onClick'");
    target.tvGenerateGoodsPoster = Utils.castView(view, R.id.tv_generate_goods_poster, "field 'tvGenerateGoodsPoster'", TextView.class);
    tvGenerateGoodsPosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'tvWechat' and method 'onClick'");
    target.tvWechat = Utils.castView(view, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    GoodsShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so an exception thrown part way through still counts as unbound.
    this.target = null;

    // The dialog's fields go first, so it holds no stale views after unbinding.
    target.tvGenerateMiniCode = null;
    target.tvGenerateMiniPoster = null;
    target.tvGenerateGoodsPoster = null;
    target.tvWechat = null;
    target.tvCancel = null;

    // Listeners are removed through the local copies, since the matching dialog fields are already
    // null; each view then drops its reference to the dialog.
    tvGenerateMiniCodeView.setOnClickListener(null);
    tvGenerateMiniCodeView = null;
    tvGenerateMiniPosterView.setOnClickListener(null);
    tvGenerateMiniPosterView = null;
    tvGenerateGoodsPosterView.setOnClickListener(null);
    tvGenerateGoodsPosterView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
