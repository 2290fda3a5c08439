/*
 * Connects the profile fragment to its layout. The constructor looks up each required view by id
 * in the root view, stores the ones the fragment reads in its fields, and gives every clickable
 * one a debounced listener that forwards to the fragment's single onClick. Twenty-three clickable
 * views are kept in this binding's own fields, nine of which are also fragment fields. The
 * constructor runs on the UI thread. unbind nulls the fragment fields, then removes and drops each
 * listener; it may run once, and the binding is unusable afterwards.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MineNordelinFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value is how unbind detects a second call.
   */
  private MineNordelinFragment target;

  /**
   * btnMenuView through tvJoinInView hold every view that gets a listener, so unbind can detach
   * each one. That includes the fourteen that have no fragment field.
   */
  private View btnMenuView;

  private View btnShareView;

  private View tvProfileView;

  private View tvFollowView;

  private View tvFollowTitleView;

  private View tvFansView;

  private View tvFansTitleView;

  private View ivAvatarView;

  private View ivWorkspaceCoverView;

  private View tvShareAppView;

  private View tvEncourageView;

  private View tvAboutView;

  private View tvClearCacheView;

  private View tvBusinessCooperationView;

  private View tvPrivacyPolicyView;

  private View tvUserAgreementView;

  private View btnAboutWorkspaceMgtView;

  private View tvMyOrdersView;

  private View tvContactServiceView;

  private View tvWorkspaceManageView;

  private View tvLogoffView;

  private View tvMerchantAssistantView;

  private View tvJoinInView;

  @UiThread
  public MineNordelinFragment_ViewBinding(final MineNordelinFragment target, View source) {
    this.target = target;

    View view;
    // The root view must contain every id used below, including those inside the drawer and
    // navigation view. Otherwise construction stops with IllegalStateException at the first
    // missing one.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // For views that are both a field and a click target, the view is found once untyped, cast for
    // the field, and the same instance gets the listener. The quoted text names both uses for
    // error messages.
    view = Utils.findRequiredView(source, R.id.btn_menu, "field 'btnMenu' and method 'onClick'");
    target.btnMenu = Utils.castView(view, R.id.btn_menu, "field 'btnMenu'", ImageView.class);
    btnMenuView = view;
    // Debouncing ignores a tap that arrives before the previous tap's handling has let clicks
    // through again, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share button follows the same find, cast, then listen sequence as the menu button.
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drawer and its navigation panel are stored for the fragment's use but receive no
    // listener here.
    target.dlMain = Utils.findRequiredViewAsType(source, R.id.dl_main, "field 'dlMain'", DrawerLayout.class);
    target.rlNavigationLeft = Utils.findRequiredViewAsType(source, R.id.rl_navigation_left, "field 'rlNavigationLeft'", NavigationView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_mine_fragment, "field 'viewPager'", ViewPager.class);
    // The follow and fans numbers and their titles are separate click targets with separate ids,
    // and all of them go to onClick.
    view = Utils.findRequiredView(source, R.id.tv_profile, "field 'tvProfile' and method 'onClick'");
    target.tvProfile = Utils.castView(view, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    tvProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_title, "field 'tvFollowTitle' and method 'onClick'");
    target.tvFollowTitle = Utils.castView(view, R.id.tv_follow_title, "field 'tvFollowTitle'", TextView.class);
    tvFollowTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onClick'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_title, "field 'tvFansTitle' and method 'onClick'");
    target.tvFansTitle = Utils.castView(view, R.id.tv_fans_title, "field 'tvFansTitle'", TextView.class);
    tvFansTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The praise count, refresh header and refresh layout are display-only fields with no
    // listener.
    target.tvWonPraise = Utils.findRequiredViewAsType(source, R.id.tv_won_praise, "field 'tvWonPraise'", TextView.class);
    target.classicheader = Utils.findRequiredViewAsType(source, R.id.classicheader, "field 'classicheader'", ClassicsHeader.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A missing id fails in findRequiredView, and a view that is not an ImageView fails in
    // castView, each with its own message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    ivAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_workspace_cover, "field 'ivWorkspaceCover' and method 'onClick'");
    target.ivWorkspaceCover = Utils.castView(view, R.id.iv_workspace_cover, "field 'ivWorkspaceCover'", ImageView.class);
    ivWorkspaceCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These promotion and store views are stored on the fragment without listeners.
    target.llPromotionChannels = Utils.findRequiredViewAsType(source, R.id.ll_promotion_channels, "field 'llPromotionChannels'", LinearLayout.class);
    target.ivOnlineStore = Utils.findRequiredViewAsType(source, R.id.iv_online_store, "field 'ivOnlineStore'", ImageView.class);
    target.llOnlineStore = Utils.findRequiredViewAsType(source, R.id.ll_online_store, "field 'llOnlineStore'", LinearLayout.class);
    target.llOrderAssistant = Utils.findRequiredViewAsType(source, R.id.ll_order_assistant, "field 'llOrderAssistant'", LinearLayout.class);
    target.ivOrderAssistant = Utils.findRequiredViewAsType(source, R.id.iv_order_assistant, "field 'ivOrderAssistant'", ImageView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.boundaryPromotionChannels = Utils.findRequiredView(source, R.id.boundary_promotion_channels, "field 'boundaryPromotionChannels'");
    // From here on, each id is clickable only. The quoted text mentions just the method, and the
    // view is kept solely in this binding.
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onClick'");
    tvShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onClick receives the tapped view, so it must branch on the view's id to tell these entries
    // apart.
    view = Utils.findRequiredView(source, R.id.tv_encourage, "method 'onClick'");
    tvEncourageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "method 'onClick'");
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_cooperation, "method 'onClick'");
    tvBusinessCooperationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id is bound as a plain View like the others, so its actual widget type does not matter
    // here.
    view = Utils.findRequiredView(source, R.id.btn_about_workspace_mgt, "method 'onClick'");
    btnAboutWorkspaceMgtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_orders, "method 'onClick'");
    tvMyOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onClick'");
    tvContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_workspace_manage, "method 'onClick'");
    tvWorkspaceManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The log-off entry goes through the same debounce as every other entry, so one double tap
    // cannot fire it twice.
    view = Utils.findRequiredView(source, R.id.tv_logoff, "method 'onClick'");
    tvLogoffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant_assistant, "method 'onClick'");
    tvMerchantAssistantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_in, "method 'onClick'");
    tvJoinInView = view;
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
    // Copying to a local lets the field be cleared first while the rest of the method still
    // reaches the fragment.
    MineNordelinFragment target = this.target;
    // Calling unbind twice throws instead of being ignored, so callers must unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to views once its view is gone. Reading
    // any of them afterwards yields null.
    target.appBarLayout = null;
    target.btnMenu = null;
    target.btnShare = null;
    target.dlMain = null;
    target.rlNavigationLeft = null;
    target.tvUsername = null;
    target.sliderTabTop = null;
    target.viewPager = null;
    target.tvProfile = null;
    target.tvFollow = null;
    target.tvFollowTitle = null;
    target.tvFans = null;
    target.tvFansTitle = null;
    target.tvWonPraise = null;
    target.classicheader = null;
    target.refreshLayout = null;
    target.ivAvatar = null;
    target.tvCity = null;
    target.tvVerified = null;
    target.ivWorkspaceCover = null;
    target.llPromotionChannels = null;
    target.ivOnlineStore = null;
    target.llOnlineStore = null;
    target.llOrderAssistant = null;
    target.ivOrderAssistant = null;
    target.boundaryPromotionChannels = null;

    // Each listener is removed before its holder is dropped, since the listener still references
    // the fragment through the captured target.
    btnMenuView.setOnClickListener(null);
    btnMenuView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    tvProfileView.setOnClickListener(null);
    tvProfileView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvFollowTitleView.setOnClickListener(null);
    tvFollowTitleView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvFansTitleView.setOnClickListener(null);
    tvFansTitleView = null;
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    ivWorkspaceCoverView.setOnClickListener(null);
    ivWorkspaceCoverView = null;
    // Click-only entries are cleaned up the same way. This binding is their only holder, so this
    // is their only cleanup point.
    tvShareAppView.setOnClickListener(null);
    tvShareAppView = null;
    tvEncourageView.setOnClickListener(null);
    tvEncourageView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    tvBusinessCooperationView.setOnClickListener(null);
    tvBusinessCooperationView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    btnAboutWorkspaceMgtView.setOnClickListener(null);
    btnAboutWorkspaceMgtView = null;
    tvMyOrdersView.setOnClickListener(null);
    tvMyOrdersView = null;
    tvContactServiceView.setOnClickListener(null);
    tvContactServiceView = null;
    tvWorkspaceManageView.setOnClickListener(null);
    tvWorkspaceManageView = null;
    // Removing the listener stops a late tap from calling onClick on a fragment whose view fields
    // are already null.
    tvLogoffView.setOnClickListener(null);
    tvLogoffView = null;
    tvMerchantAssistantView.setOnClickListener(null);
    tvMerchantAssistantView = null;
    // tvJoinInView is the last holder. After this line the binding keeps no view and no fragment.
    tvJoinInView.setOnClickListener(null);
    tvJoinInView = null;
  }
}
