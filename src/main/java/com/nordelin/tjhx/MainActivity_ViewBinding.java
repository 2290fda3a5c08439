/*
 * ButterKnife binding for MainActivity: the constructors look up each @BindView id under the given
 * root and assign it to the matching activity field, and unbind clears those fields.
 */
package com.nordelin.tjhx;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Fails when the id is missing or the view has another type; the quoted field name appears in
    // that error.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.btnMainPanoramaPlus = Utils.findRequiredViewAsType(source, R.id.btn_main_panorama_plus, "field 'btnMainPanoramaPlus'", ImageButton.class);
    target.tvMainPanoramaHome = Utils.findRequiredViewAsType(source, R.id.tv_main_panorama_home, "field 'tvMainPanoramaHome'", TextView.class);
    target.tvMainPanoramaEarth = Utils.findRequiredViewAsType(source, R.id.tv_main_panorama_earth, "field 'tvMainPanoramaEarth'", TextView.class);
    target.tvMainPanoramaMsg = Utils.findRequiredViewAsType(source, R.id.tv_main_panorama_msg, "field 'tvMainPanoramaMsg'", TextView.class);
    target.tvMainPanoramaMine = Utils.findRequiredViewAsType(source, R.id.tv_main_panorama_mine, "field 'tvMainPanoramaMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMain = null;
    target.btnMainPanoramaPlus = null;
    target.tvMainPanoramaHome = null;
    target.tvMainPanoramaEarth = null;
    target.tvMainPanoramaMsg = null;
    target.tvMainPanoramaMine = null;
  }
}
