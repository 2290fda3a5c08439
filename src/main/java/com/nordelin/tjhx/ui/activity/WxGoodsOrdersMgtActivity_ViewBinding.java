/*
 * Finds the order management activity's five views under a root view and stores them in its
 * fields, then clears them in unbind. No listeners are attached here; the activity sets its own in
 * initFragment. unbind may be called only once, and a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class WxGoodsOrdersMgtActivity_ViewBinding implements Unbinder {
  private WxGoodsOrdersMgtActivity target;

  @UiThread
  public WxGoodsOrdersMgtActivity_ViewBinding(WxGoodsOrdersMgtActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxGoodsOrdersMgtActivity_ViewBinding(WxGoodsOrdersMgtActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another class, so the layout
    // must contain all five ids.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxGoodsOrdersMgtActivity target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderTabTop = null;
    target.viewPager = null;
    target.btnBack = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
  }
}
