/*
 * Connects a CommunityMarketingFragment to the views in its inflated layout and disconnects them
 * later. The constructor looks up eight views by resource id in the given root view and stores
 * each one in a field of the fragment. unbind() sets the same fields back to null. It can run once
 * per binding.
 */
package com.nordelin.tjhx.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class CommunityMarketingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this binding fills. It is set back to null by unbind(), and that
   * null is how a second unbind() is detected.
   */
  private CommunityMarketingFragment target;

  @UiThread
  public CommunityMarketingFragment_ViewBinding(CommunityMarketingFragment target, View source) {
    this.target = target;

    // Each lookup needs the id to be present under source with the stated view class, or the
    // binding fails. The quoted field name is used only in that failure's message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_communitydetail_recycleview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvEmptynotice = Utils.findRequiredViewAsType(source, R.id.tv_emptynotice, "field 'tvEmptynotice'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);
    target.relLoadding = Utils.findRequiredViewAsType(source, R.id.rel_loadding, "field 'relLoadding'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityMarketingFragment target = this.target;
    // The null check comes before the field is cleared, so only the first unbind() call gets past
    // it and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the fragment no longer refers to views from a layout that has
    // been destroyed.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvEmptynotice = null;
    target.rlEmpty = null;
    target.tvWifi = null;
    target.llWifi = null;
    target.classicheader = null;
    target.relLoadding = null;
  }
}
