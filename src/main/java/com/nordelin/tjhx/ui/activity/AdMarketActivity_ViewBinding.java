/*
 * Looks up each annotated view of AdMarketActivity by id in the given root and stores it in the
 * matching activity field. It routes taps on the back button and the distance label to the
 * activity's onClick through click listeners that drop rapid repeats. unbind undoes the work: it
 * clears the fields and detaches the two listeners, and it may run only once.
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

public class AdMarketActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AdMarketActivity target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View btnBackView;

  private View tvDistanceView;

  @UiThread
  public AdMarketActivity_ViewBinding(AdMarketActivity target) {
    // Searches the whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdMarketActivity_ViewBinding(final AdMarketActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSearchDelete = Utils.findRequiredViewAsType(source, R.id.iv_search_delete, "field 'btnSearchDelete'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    // Drops repeated taps that arrive in quick succession before they reach the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "field 'tvDistance' and method 'onClick'");
    target.tvDistance = Utils.castView(view, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    tvDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_current_location, "field 'tvCurrentLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdMarketActivity target = this.target;
    // A second call to unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.etSearch = null;
    target.btnSearchDelete = null;
    target.btnBack = null;
    target.tvDistance = null;
    target.tvCurrentLocation = null;

    // Removing the listeners frees the anonymous listeners that hold the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvDistanceView.setOnClickListener(null);
    tvDistanceView = null;
  }
}
