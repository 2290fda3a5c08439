/*
 * Connects AboutNordelinActivity to its views: it looks up the version text, wires the back button
 * to the activity's onClick, and undoes both in unbind().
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

public class AboutNordelinActivity_ViewBinding implements Unbinder {
  private AboutNordelinActivity target;

  private View btnBackView;

  @UiThread
  public AboutNordelinActivity_ViewBinding(AboutNordelinActivity target) {
    // Looks views up in the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutNordelinActivity_ViewBinding(final AboutNordelinActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    // Repeated taps that come in quick succession reach onClick only once.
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
    AboutNordelinActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    // Removing the listener drops the button's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
