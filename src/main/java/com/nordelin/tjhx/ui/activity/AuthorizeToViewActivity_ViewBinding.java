/*
 * Finds the tab strip, pager and back button of AuthorizeToViewActivity in a root view and stores
 * them in its fields; the one-argument constructor uses the decor view as that root. No click
 * listener is held here, because the activity sets the back button's listener itself. unbind nulls
 * the fields and throws if called a second time.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class AuthorizeToViewActivity_ViewBinding implements Unbinder {
  private AuthorizeToViewActivity target;

  @UiThread
  public AuthorizeToViewActivity_ViewBinding(AuthorizeToViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthorizeToViewActivity_ViewBinding(AuthorizeToViewActivity target, View source) {
    this.target = target;

    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_projects_fragment, "field 'viewPager'", ViewPager.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeToViewActivity target = this.target;
    // Clearing target marks the binding as released, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTabTop = null;
    target.viewPager = null;
    target.btnBack = null;
  }
}
