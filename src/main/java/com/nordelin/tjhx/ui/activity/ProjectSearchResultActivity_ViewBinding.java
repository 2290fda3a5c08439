/*
 * Binds ProjectSearchResultActivity's views for ButterKnife. The constructor fills etSearch,
 * btnSearchDelete, sliderTabTop and viewPager, and gives btn_back a debounced listener that calls
 * the activity's onClick. Only btn_back is kept as a view field, so that unbind can remove its
 * listener. unbind nulls target first, which makes a second call throw.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;

public class ProjectSearchResultActivity_ViewBinding implements Unbinder {
  private ProjectSearchResultActivity target;

  private View view2131296396;

  @UiThread
  public ProjectSearchResultActivity_ViewBinding(ProjectSearchResultActivity target) {
    // Uses the decor view as the lookup root, so the activity's layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectSearchResultActivity_ViewBinding(final ProjectSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong view type fails during binding.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view2131296396 = view;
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
    ProjectSearchResultActivity target = this.target;
    // A null target means unbind has already run, so the method stops before touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnSearchDelete = null;
    target.sliderTabTop = null;
    target.viewPager = null;

    // The listener is removed before the reference is dropped, so a later tap cannot call into the
    // unbound activity.
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
  }
}
