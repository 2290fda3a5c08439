/*
 * Binds MusicLibraryImportFragment's view pager and its two text views from a root view. It also
 * routes clicks on both text views to the fragment's single onClick. The two clickable views are
 * kept here, not just on the fragment, so unbind can detach their listeners after clearing the
 * fragment's fields.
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
import com.nordelin.tjhx.view.AutoHeightViewPager;

public class MusicLibraryImportFragment_ViewBinding implements Unbinder {
  private MusicLibraryImportFragment target;

  /**
   * Held so unbind can remove this view's click listener after target.tvExtract has been nulled.
   */
  private View tvExtractView;

  private View tvLocalView;

  @UiThread
  public MusicLibraryImportFragment_ViewBinding(final MusicLibraryImportFragment target,
      View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", AutoHeightViewPager.class);
    // A missing view fails here with an exception whose message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_extract, "field 'tvExtract' and method 'onClick'");
    target.tvExtract = Utils.castView(view, R.id.tv_extract, "field 'tvExtract'", TextView.class);
    tvExtractView = view;
    // Both views call the same target.onClick, so the fragment must tell them apart by view id;
    // the debouncing listener collapses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'onClick'");
    target.tvLocal = Utils.castView(view, R.id.tv_local, "field 'tvLocal'", TextView.class);
    tvLocalView = view;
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
    MusicLibraryImportFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvExtract = null;
    target.tvLocal = null;

    // Listeners are removed so the views no longer reference the fragment through these anonymous
    // classes.
    tvExtractView.setOnClickListener(null);
    tvExtractView = null;
    tvLocalView.setOnClickListener(null);
    tvLocalView = null;
  }
}
