/*
 * Binds MerchandiseMgtActivity's title view to tvTitle and sends back button clicks, debounced, to
 * its onClick. unbind reverses both, once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class MerchandiseMgtActivity_ViewBinding implements Unbinder {
  private MerchandiseMgtActivity target;

  private View btnBackView;

  @UiThread
  public MerchandiseMgtActivity_ViewBinding(MerchandiseMgtActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchandiseMgtActivity_ViewBinding(final MerchandiseMgtActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Kept only so unbind can remove the listener; the activity has no field for the back button.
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
    MerchandiseMgtActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Detaching the listener drops the reference from the view back to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
