/*
 * Connects an AdCategoryMgtActivity to its layout. The constructor finds the recycler view,
 * refresh layout, empty view, retry text and bar, back button, search box and clear icon under the
 * given root, and stores each in the activity's fields. The back and new-category buttons get
 * debounced listeners that both call the activity's onClick. unbind nulls every field the
 * constructor filled, removes both listeners, and can run only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.EditText;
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

public class AdCategoryMgtActivity_ViewBinding implements Unbinder {
  private AdCategoryMgtActivity target;

  private View btnBackView;

  private View tvNewAdPositionView;

  @UiThread
  public AdCategoryMgtActivity_ViewBinding(AdCategoryMgtActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdCategoryMgtActivity_ViewBinding(final AdCategoryMgtActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    View view;
    // The back button is both stored in a field and wired to onClick, so a single lookup serves
    // both and its description names both uses.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    // castView checks that the view found is an ImageView, to match the field's type.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    // The new-category button is only wired to a listener and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.tv_new_ad_position, "method 'onClick'");
    tvNewAdPositionView = view;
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
    AdCategoryMgtActivity target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.btnBack = null;
    target.etSearch = null;
    target.btnSearchDelete = null;

    // The listeners are removed as well, so the views no longer call back into the activity after
    // unbinding.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvNewAdPositionView.setOnClickListener(null);
    tvNewAdPositionView = null;
  }
}
