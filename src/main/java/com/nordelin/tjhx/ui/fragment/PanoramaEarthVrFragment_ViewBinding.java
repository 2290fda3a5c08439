/*
 * Butter Knife binder for the VR fragment: it fills the web view and shopping text fields by id
 * and routes clicks on the shopping text to the fragment's onClick. The clicked view is also kept
 * in its own field, so unbind can detach the listener after clearing the fragment's fields; unbind
 * may run only once.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PanoramaEarthWebView;

public class PanoramaEarthVrFragment_ViewBinding implements Unbinder {
  private PanoramaEarthVrFragment target;

  private View tvShoppingView;

  @UiThread
  public PanoramaEarthVrFragment_ViewBinding(final PanoramaEarthVrFragment target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view_earth, "field 'mWebView'", PanoramaEarthWebView.class);
    // One lookup serves both the field and the click binding, and the description names both, so a
    // missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onClick'");
    target.tvShopping = Utils.castView(view, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
    tvShoppingView = view;
    // The debouncing listener from Butter Knife filters rapid repeat clicks before calling the
    // fragment's onClick.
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
    PanoramaEarthVrFragment target = this.target;
    // A second call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.tvShopping = null;

    // Detaching the listener drops the view's reference to the fragment through the anonymous
    // class, which captured target.
    tvShoppingView.setOnClickListener(null);
    tvShoppingView = null;
  }
}
