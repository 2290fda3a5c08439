/*
 * Connects ProjectEditTagsActivity to its layout. The constructor looks up each annotated view by
 * id, stores it in the matching activity field, and wires the back button and the two housing
 * panels to the activity's onClick. The listeners are DebouncingOnClickListener instances, so
 * rapid repeat taps are dropped. unbind reverses all of this.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class ProjectEditTagsActivity_ViewBinding implements Unbinder {
  private ProjectEditTagsActivity target;

  private View viewBtnBack;

  private View viewLlRenting;

  private View viewLlSecondHand;

  /**
   * Uses the window's decor view, so the lookups search the whole activity layout; call only after
   * the content view is set.
   */
  @UiThread
  public ProjectEditTagsActivity_ViewBinding(ProjectEditTagsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectEditTagsActivity_ViewBinding(final ProjectEditTagsActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception when the id is absent or has another type,
    // naming the field in the message.
    target.rvSelectedCategories = Utils.findRequiredViewAsType(source, R.id.rv_selected_categories, "field 'rvSelectedCategories'", RecyclerView.class);
    target.mSelectedTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_tags_recyclerview, "field 'mSelectedTagsRecyclerView'", RecyclerView.class);
    target.mCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.categories_recyclerview, "field 'mCategoriesRecyclerView'", RecyclerView.class);
    target.mTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.tags_recyclerview, "field 'mTagsRecyclerView'", RecyclerView.class);
    target.llHousingInfo = Utils.findRequiredViewAsType(source, R.id.ll_housing_info, "field 'llHousingInfo'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    // The view is kept so unbind can detach its listener.
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renting, "method 'onClick'");
    viewLlRenting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_second_hand, "method 'onClick'");
    viewLlSecondHand = view;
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
    ProjectEditTagsActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSelectedCategories = null;
    target.mSelectedTagsRecyclerView = null;
    target.mCategoriesRecyclerView = null;
    target.mTagsRecyclerView = null;
    target.llHousingInfo = null;

    // Removing the listeners stops the views from keeping this binding and the activity reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLlRenting.setOnClickListener(null);
    viewLlRenting = null;
    viewLlSecondHand.setOnClickListener(null);
    viewLlSecondHand = null;
  }
}
