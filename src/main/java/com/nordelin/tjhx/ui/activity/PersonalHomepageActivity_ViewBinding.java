/*
 * Finds the views of a PersonalHomepageActivity layout, stores them in the activity's fields and
 * sends taps on six of them to the activity's single onClick method; unbind later undoes all of
 * it. Both constructors end in the two-argument one, which searches under a given root view. The
 * one-argument form uses the window's decor view as that root. Each clickable view is also kept in
 * a private field here, so that unbind can remove its listener after the activity's own field has
 * been nulled. unbind may run once; a second call throws.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.PagerSlidingTabStrip;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 个人首页
 */

public class PersonalHomepageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings; it is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private PersonalHomepageActivity target;

  /**
   * Follow button kept here only so unbind can detach its listener; the other five *View fields
   * below serve the same purpose for their views.
   */
  private View btnFollowView;

  private View llChattingView;

  private View ivWorkspaceCoverView;

  private View btnBackView;

  private View btnShareView;

  private View llWechatView;

  @UiThread
  public PersonalHomepageActivity_ViewBinding(PersonalHomepageActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the first
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalHomepageActivity_ViewBinding(final PersonalHomepageActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call looks up the id under source and casts the result; a
    // missing id or a wrong class raises an exception whose message names the quoted field.
    target.sliderTabTop = Utils.findRequiredViewAsType(source, R.id.slider_tab_top, "field 'sliderTabTop'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_mine_fragment, "field 'viewPager'", ViewPager.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvWonPraise = Utils.findRequiredViewAsType(source, R.id.tv_won_praise, "field 'tvWonPraise'", TextView.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    View view;
    // The description names both the field and the click method, so a failed lookup reports every
    // use the view was needed for.
    view = Utils.findRequiredView(source, R.id.btn_follow,  "field 'btnFollow' and method 'onClick'");
    target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", TextView.class);
    btnFollowView = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same onClick, which must tell the views apart by
        // clickedView's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chatting,  "field 'llChatting' and method 'onClick'");
    target.llChatting = Utils.castView(view, R.id.ll_chatting, "field 'llChatting'", LinearLayout.class);
    llChattingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_workspace_cover,  "field 'ivWorkspaceCover' and method 'onClick'");
    target.ivWorkspaceCover = Utils.castView(view, R.id.iv_workspace_cover, "field 'ivWorkspaceCover'", ImageView.class);
    ivWorkspaceCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    // Bound as a plain View with no cast, so any view type in the layout is accepted.
    target.boundaryPromotionChannels = Utils.findRequiredView(source, R.id.boundary_promotion_channels, "field 'boundaryPromotionChannels'");
    target.llPromotionChannels = Utils.findRequiredViewAsType(source, R.id.ll_promotion_channels, "field 'llPromotionChannels'", LinearLayout.class);
    target.ivOnlineStore = Utils.findRequiredViewAsType(source, R.id.iv_online_store, "field 'ivOnlineStore'", ImageView.class);
    target.llOnlineStore = Utils.findRequiredViewAsType(source, R.id.ll_online_store, "field 'llOnlineStore'", LinearLayout.class);
    target.ivOrderAssistant = Utils.findRequiredViewAsType(source, R.id.iv_order_assistant, "field 'ivOrderAssistant'", ImageView.class);
    target.llOrderAssistant = Utils.findRequiredViewAsType(source, R.id.ll_order_assistant, "field 'llOrderAssistant'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    // Back and share buttons are bound as ImageView, and the WeChat entry as a LinearLayout; the
    // layout must declare matching types or castView throws.
    view = Utils.findRequiredView(source, R.id.btn_back,  "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share,  "field 'btnShare' and method 'onClick'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", ImageView.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat,  "field 'llWechat' and method 'onClick'");
    target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomepageActivity target = this.target;
    // A second unbind throws instead of doing nothing, which exposes a double unbind in the
    // caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a failure below leaves this binder marked as
    // unbound.
    this.target = null;

    // Dropping the activity's references keeps it from holding views of a layout that is being
    // torn down.
    target.sliderTabTop = null;
    target.viewPager = null;
    target.tvUsername = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tvWonPraise = null;
    target.tvProfile = null;
    target.ivAvatar = null;
    target.btnFollow = null;
    target.llChatting = null;
    target.ivWorkspaceCover = null;
    target.tvCity = null;
    target.tvVerified = null;
    target.boundaryPromotionChannels = null;
    target.llPromotionChannels = null;
    target.ivOnlineStore = null;
    target.llOnlineStore = null;
    target.ivOrderAssistant = null;
    target.llOrderAssistant = null;
    target.appBarLayout = null;
    target.btnBack = null;
    target.btnShare = null;
    target.llWechat = null;

    // Listeners are removed through the views held here because the activity fields were just
    // nulled; each anonymous listener captures target, so leaving it attached would keep the
    // activity reachable from the view.
    btnFollowView.setOnClickListener(null);
    btnFollowView = null;
    llChattingView.setOnClickListener(null);
    llChattingView = null;
    ivWorkspaceCoverView.setOnClickListener(null);
    ivWorkspaceCoverView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}
