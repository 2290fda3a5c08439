/*
 * Copies views from a layout into TodayProfitFragment's @BindView fields and clears them again.
 * ButterKnife.bind in the fragment's onCreateView creates an instance, whose constructor looks up
 * each of the seventeen views in source by id and stores it in the matching field. The fragment's
 * onDestroyView calls unbind, which nulls the same seventeen fields and drops the target.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayProfitFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind sets it to null, which marks the binding as used up.
   */
  private TodayProfitFragment target;

  /**
   * Each lookup goes through Utils, which fails with an error naming the field when the id is
   * missing from source or the view has another type; the string argument is that field
   * description.
   */
  @UiThread
  public TodayProfitFragment_ViewBinding(TodayProfitFragment target, View source) {
    this.target = target;

    target.ivBackInclude = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBackInclude'", ImageView.class);
    target.tvTitleInclude = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitleInclude'", TextView.class);
    target.tvTodayproTime = Utils.findRequiredViewAsType(source, R.id.tv_todaypro_time, "field 'tvTodayproTime'", TextView.class);
    target.ivTodaypro = Utils.findRequiredViewAsType(source, R.id.iv_todaypro, "field 'ivTodaypro'", ImageView.class);
    target.llTodayproKind = Utils.findRequiredViewAsType(source, R.id.ll_todaypro_kind, "field 'llTodayproKind'", LinearLayout.class);
    // viewMark is declared as a plain View, so no type check is needed.
    target.viewMark = Utils.findRequiredView(source, R.id.view_mark, "field 'viewMark'");
    target.rlTodayproEmpty = Utils.findRequiredViewAsType(source, R.id.rl_todaypro_empty, "field 'rlTodayproEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_todaypro, "field 'lv'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.todayproIvTb = Utils.findRequiredViewAsType(source, R.id.todaypro_iv_tb, "field 'todayproIvTb'", ImageView.class);
    target.todayproLlTb = Utils.findRequiredViewAsType(source, R.id.todaypro_ll_tb, "field 'todayproLlTb'", LinearLayout.class);
    target.todayproIvPdd = Utils.findRequiredViewAsType(source, R.id.todaypro_iv_pdd, "field 'todayproIvPdd'", ImageView.class);
    target.todayproLlPdd = Utils.findRequiredViewAsType(source, R.id.todaypro_ll_pdd, "field 'todayproLlPdd'", LinearLayout.class);
    target.todayproIvJd = Utils.findRequiredViewAsType(source, R.id.todaypro_iv_jd, "field 'todayproIvJd'", ImageView.class);
    target.todayproLlJd = Utils.findRequiredViewAsType(source, R.id.todaypro_ll_jd, "field 'todayproLlJd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodayProfitFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.ivBackInclude = null;
    target.tvTitleInclude = null;
    target.tvTodayproTime = null;
    target.ivTodaypro = null;
    target.llTodayproKind = null;
    target.viewMark = null;
    target.rlTodayproEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.lv = null;
    target.refreshLayout = null;
    target.todayproIvTb = null;
    target.todayproLlTb = null;
    target.todayproIvPdd = null;
    target.todayproLlPdd = null;
    target.todayproIvJd = null;
    target.todayproLlJd = null;
  }
}
