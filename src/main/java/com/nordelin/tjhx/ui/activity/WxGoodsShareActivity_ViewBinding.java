/*
 * Connects the three bound fields of WxGoodsShareActivity to views in its layout and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Each id is looked up and cast to the field's type, failing if the view
 * is absent or of another type. unbind drops the activity reference and nulls the fields, and it
 * may run only once.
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

public class WxGoodsShareActivity_ViewBinding implements Unbinder {
  private WxGoodsShareActivity target;

  @UiThread
  public WxGoodsShareActivity_ViewBinding(WxGoodsShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxGoodsShareActivity_ViewBinding(WxGoodsShareActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxGoodsShareActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.sliderTabTop = null;
    target.viewPager = null;
  }
}
