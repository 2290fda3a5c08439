/*
 * Sets the wrapper fragment's tab strip and pager fields from its layout by id, and clears them on
 * unbind. A missing or mistyped view makes the lookup throw, and unbinding twice throws
 * IllegalStateException.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class AuthorizeToViewVRWrapperFragment_ViewBinding implements Unbinder {
  private AuthorizeToViewVRWrapperFragment target;

  @UiThread
  public AuthorizeToViewVRWrapperFragment_ViewBinding(AuthorizeToViewVRWrapperFragment target,
      View source) {
    this.target = target;

    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorizeToViewVRWrapperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the null check above.
    this.target = null;

    target.sliderTabTop = null;
    target.viewPager = null;
  }
}
