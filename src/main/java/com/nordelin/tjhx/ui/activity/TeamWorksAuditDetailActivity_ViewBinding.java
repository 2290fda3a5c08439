/*
 * Binds the text and image fields of TeamWorksAuditDetailActivity and attaches click listeners for
 * seven ids. Every listener forwards to the activity's single onClick, which switches on the view
 * id. The clicked views are kept in fields so that unbind can remove their listeners and null the
 * activity's fields.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class TeamWorksAuditDetailActivity_ViewBinding implements Unbinder {
  private TeamWorksAuditDetailActivity target;

  /**
   * References to the clickable views, kept only so unbind can detach their listeners. Back,
   * reject and pass have no field on the activity, so these fields are the only place they are
   * held.
   */
  private View coverClickView;
  private View planClickView;
  private View logoClickView;
  private View expressClickView;
  private View backClickView;
  private View rejectClickView;
  private View passClickView;

  @UiThread
  public TeamWorksAuditDetailActivity_ViewBinding(TeamWorksAuditDetailActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamWorksAuditDetailActivity_ViewBinding(final TeamWorksAuditDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    // A single lookup serves both the ivCover field and its click listener. The error text names
    // both, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClick'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    coverClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows too closely after
    // another. The activity's isInvalidClick adds a second check on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plan, "field 'ivPlan' and method 'onClick'");
    target.ivPlan = Utils.castView(view, R.id.iv_plan, "field 'ivPlan'", ImageView.class);
    planClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_express, "field 'ivExpress' and method 'onClick'");
    target.ivExpress = Utils.castView(view, R.id.iv_express, "field 'ivExpress'", ImageView.class);
    expressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, reject and pass are bound only for clicks; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
    rejectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
    passClickView = view;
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
    TeamWorksAuditDetailActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvUsername = null;
    target.ivDetail = null;
    target.ivCover = null;
    target.ivPlan = null;
    target.ivLogo = null;
    target.ivExpress = null;

    // Removing each listener stops the views from keeping a reference to the activity through the
    // captured target once bindings are cleared.
    coverClickView.setOnClickListener(null);
    coverClickView = null;
    planClickView.setOnClickListener(null);
    planClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    expressClickView.setOnClickListener(null);
    expressClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    rejectClickView.setOnClickListener(null);
    rejectClickView = null;
    passClickView.setOnClickListener(null);
    passClickView = null;
  }
}
