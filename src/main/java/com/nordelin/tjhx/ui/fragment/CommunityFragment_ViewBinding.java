/*
 * Connects a CommunityFragment to its layout. The constructor looks up the tab strip, top bar,
 * pager and background image by id and assigns them to the fragment's fields, throwing if any is
 * missing or of another type. unbind nulls those fields and throws if the binding was already
 * cleared.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  @UiThread
  public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
    this.target = target;

    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_community_viewpager, "field 'viewPager'", ViewPager.class);
    target.ivCommunityBg = Utils.findRequiredViewAsType(source, R.id.iv_community_bg, "field 'ivCommunityBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target before clearing makes any later unbind call fail at the check above.
    this.target = null;

    target.sliderTabTop = null;
    target.llTop = null;
    target.viewPager = null;
    target.ivCommunityBg = null;
  }
}
