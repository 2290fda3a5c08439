/*
 * Wires the take-photo screen's views into the activity's fields and sends clicks on three views
 * to its single onClick handler, then undoes all of it in unbind. The constructor looks up each
 * required view under the given root, throwing if one is absent or of the wrong type. It keeps its
 * own reference to each clickable view so unbind can detach the listener later. Bind once before
 * use; unbind may run only once afterwards.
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

public class TakePhotoActivity_ViewBinding implements Unbinder {
  private TakePhotoActivity target;

  private View tvTakeView;

  private View btnBackView;

  private View ivSettingView;

  @UiThread
  public TakePhotoActivity_ViewBinding(TakePhotoActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout; the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoActivity_ViewBinding(final TakePhotoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLiveView = Utils.findRequiredViewAsType(source, R.id.iv_live_view, "field 'ivLiveView'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // tv_take is both a bound field and a click source, so it is found once as a plain View, cast
    // for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_take, "field 'tvTake' and method 'onClick'");
    target.tvTake = Utils.castView(view, R.id.tv_take, "field 'tvTake'", TextView.class);
    tvTakeView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onClick once.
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
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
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
    TakePhotoActivity target = this.target;
    // A second unbind finds target null and throws instead of quietly succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLiveView = null;
    target.tvState = null;
    target.tvTake = null;

    // Listeners are cleared before the references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    tvTakeView.setOnClickListener(null);
    tvTakeView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
  }
}
