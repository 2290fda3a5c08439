/*
 * Connects the activity's annotated fields and click handlers to views in the layout. The
 * constructor looks up each required view by id and assigns it to the target's field. Both
 * clickable views get a DebouncingOnClickListener that forwards to target.onClick. unbind reverses
 * all of this once; a second call throws IllegalStateException.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdPicsMgtActivity_ViewBinding implements Unbinder {
  private AdPicsMgtActivity target;

  /**
   * Kept so that unbind can detach the listener on the back button.
   */
  private View view2131362029;

  /**
   * Kept so that unbind can detach the listener on the new-picture button; no field in the
   * activity holds this view.
   */
  private View view2131364218;

  @UiThread
  public AdPicsMgtActivity_ViewBinding(AdPicsMgtActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPicsMgtActivity_ViewBinding(final AdPicsMgtActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    view2131362029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_ad_picture, "method 'onClick'");
    view2131364218 = view;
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
    AdPicsMgtActivity target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.btnBack = null;

    // Listeners are removed so that the views no longer reference the activity once it is unbound.
    view2131362029.setOnClickListener(null);
    view2131362029 = null;
    view2131364218.setOnClickListener(null);
    view2131364218 = null;
  }
}
