/*
 * Fills MarketProjectDetailActivity's view fields by id and sends clicks on four views (avatar,
 * username, back, buy) to its onClick, with each listener wrapped in DebouncingOnClickListener.
 * The single-argument constructor uses the window's decor view as the lookup root. unbind reverses
 * the work: it nulls the activity's fields, detaches the listeners and clears the bindings. A
 * second call throws because target is already null.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PanoramaX5WebView;

public class MarketProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs, so it also serves as the "already unbound" marker.
   */
  private MarketProjectDetailActivity target;

  /**
   * These views are kept so unbind can remove their listeners. The back and buy views have no
   * matching field in the activity.
   */
  private View ivUserIconView;
  private View tvUsernameView;
  private View btnBackView;
  private View tvBuyView;

  @UiThread
  public MarketProjectDetailActivity_ViewBinding(MarketProjectDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketProjectDetailActivity_ViewBinding(final MarketProjectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    // castView checks that the found view really is an ImageView before it is assigned.
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    ivUserIconView = view;
    // Besides the activity's own isInvalidClick check, DebouncingOnClickListener ignores repeated
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onClick'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are found and cast in a single call each.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_panorama, "field 'mWebView'", PanoramaX5WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tagsRecyclerview = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'tagsRecyclerview'", RecyclerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The back button is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    tvBuyView = view;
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
    MarketProjectDetailActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUsername = null;
    target.mWebView = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tagsRecyclerview = null;
    target.ivCover = null;
    target.tvPrice = null;

    // Each listener is cleared so the views no longer hold a reference to the activity.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
