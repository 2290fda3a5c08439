/*
 * Connects MusicLibraryActivity's annotated fields and click handler to its views. The constructor
 * looks up each required view in source by id and assigns it to the matching activity field. It
 * gives the back, search and speech views debouncing listeners, all of which call target.onClick.
 * unbind clears those fields and listeners again.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.AutoHeightViewPager;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class MusicLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind. unbind checks it so that a second call is
   * rejected.
   */
  private MusicLibraryActivity target;

  /**
   * The three view fields keep the clickable views so unbind can detach their listeners.
   */
  private View view7f0a00ed;

  private View view7f0a0381;

  private View view7f0a0a4b;

  @UiThread
  public MusicLibraryActivity_ViewBinding(MusicLibraryActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be found in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicLibraryActivity_ViewBinding(final MusicLibraryActivity target, View source) {
    this.target = target;

    View view;
    target.vpBgms = Utils.findRequiredViewAsType(source, R.id.vp_bgms, "field 'vpBgms'", ViewPager.class);
    target.llNavigator = Utils.findRequiredViewAsType(source, R.id.ll_navigator, "field 'llNavigator'", LinearLayout.class);
    // One lookup serves both the field binding and the click binding for the speech button. The
    // description names both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_speech_setting, "field 'tvSpeechSetting' and method 'onClick'");
    target.tvSpeechSetting = Utils.castView(view, R.id.tv_speech_setting, "field 'tvSpeechSetting'", TextView.class);
    view7f0a0a4b = view;
    // Debouncing drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", AutoHeightViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view7f0a00ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view7f0a0381 = view;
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
    MusicLibraryActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of touching fields that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBgms = null;
    target.llNavigator = null;
    target.tvSpeechSetting = null;
    target.sliderTabTop = null;
    target.viewPager = null;

    view7f0a0a4b.setOnClickListener(null);
    view7f0a0a4b = null;
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a0381.setOnClickListener(null);
    view7f0a0381 = null;
  }
}
