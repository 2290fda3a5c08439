/*
 * Wires SpaceResourceActivity to its layout. Six views go into activity fields, and four clickable
 * views (add, cancel, back, delete) send clicks to the activity's single onClick, which has to
 * tell them apart by view id. The add and cancel views are both fields and click targets, so each
 * is found once and cast afterwards. The listener views are also kept here because unbind must
 * detach them. unbind clears the fields, then the listeners, and may run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class SpaceResourceActivity_ViewBinding implements Unbinder {
  private SpaceResourceActivity target;

  /**
   * Same object as target.ivAdd, held separately because unbind nulls the activity field before it
   * removes the listener.
   */
  private View ivAddView;

  private View tvCancelView;

  private View btnBackView;

  private View tvDeleteView;

  @UiThread
  public SpaceResourceActivity_ViewBinding(SpaceResourceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceResourceActivity_ViewBinding(final SpaceResourceActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The lookup description names both the field and the method, so a missing iv_add reports both
    // uses in the exception.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    // castView throws IllegalStateException if the view with id iv_add is not an ImageView.
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // Field rlDelete takes the view with id fl_delete, which must be a FrameLayout.
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.fl_delete, "field 'rlDelete'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and delete only need a listener, so findRequiredView is used without a cast and the
    // view's type does not matter.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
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
    SpaceResourceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.ivAdd = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.rlDelete = null;
    target.tvCancel = null;

    // Clearing each listener drops the activity reference that its anonymous class captured.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
