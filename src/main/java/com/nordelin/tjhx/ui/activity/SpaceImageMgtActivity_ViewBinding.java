/*
 * Binds the views of SpaceImageMgtActivity's layout into its fields and sends taps on fourteen
 * rows, plus the back button, to the activity's single onClick method. The constructor finds each
 * id under a root view and casts it to the field's type. For each clickable view it also keeps its
 * own reference and attaches a click listener. unbind reverses this by nulling the activity's
 * fields and detaching every listener it attached. Create it once after the content view is set,
 * and call unbind only once.
 */
package com.nordelin.tjhx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;

public class SpaceImageMgtActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, set by the constructor. unbind nulls it and treats a null value as
   * the sign that bindings were already cleared.
   */
  private SpaceImageMgtActivity target;

  /**
   * Each *View field holds the clickable view itself, so unbind can still detach its listener
   * after the activity's own field has been nulled.
   */
  private View llAvatarView;

  private View llUsernameView;

  private View llRegionView;

  private View llInvitedCodeView;

  private View llIntroduceView;

  private View llShowWechatView;

  private View llSpaceCoverView;

  private View llChangePasswordView;

  private View llMyCityView;

  private View llOnlineStoreView;

  private View llVocationalCertificationView;

  private View llSettlePlatformView;

  private View llCameramanSettleView;

  private View llAgreementsView;

  /**
   * The back button has no field in the activity, so this reference exists only so that unbind can
   * remove its listener.
   */
  private View backButtonView;

  /**
   * Uses the window's decor view as the search root, so the views are found only if the activity
   * has already set its content view; otherwise the required lookups throw.
   */
  @UiThread
  public SpaceImageMgtActivity_ViewBinding(SpaceImageMgtActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceImageMgtActivity_ViewBinding(final SpaceImageMgtActivity target, View source) {
    this.target = target;

    // A scratch variable, reused for each clickable view in turn.
    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted description names the field in that error.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvInvitedCode = Utils.findRequiredViewAsType(source, R.id.tv_invited_code, "field 'tvInvitedCode'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvShowWechat = Utils.findRequiredViewAsType(source, R.id.tv_show_wechat, "field 'tvShowWechat'", TextView.class);
    // Rows are first found as plain views so that the same instance can be cast into the
    // activity's field and also kept here for unbind. The description names the method too,
    // because the view carries a click handler.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onClick'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    llAvatarView = view;
    // The debouncing listener suppresses a quick second click before calling doClick. Every row
    // forwards to the same target.onClick, so the activity tells the rows apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_username, "field 'llUsername' and method 'onClick'");
    target.llUsername = Utils.castView(view, R.id.ll_username, "field 'llUsername'", LinearLayout.class);
    llUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_region, "field 'llRegion' and method 'onClick'");
    target.llRegion = Utils.castView(view, R.id.ll_region, "field 'llRegion'", LinearLayout.class);
    llRegionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invited_code, "field 'llInvitedCode' and method 'onClick'");
    target.llInvitedCode = Utils.castView(view, R.id.ll_invited_code, "field 'llInvitedCode'", LinearLayout.class);
    llInvitedCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_introduce, "field 'llIntroduce' and method 'onClick'");
    target.llIntroduce = Utils.castView(view, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    llIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_show_wechat, "field 'llShowWechat' and method 'onClick'");
    target.llShowWechat = Utils.castView(view, R.id.ll_show_wechat, "field 'llShowWechat'", LinearLayout.class);
    llShowWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_space_cover, "field 'llSpaceCover' and method 'onClick'");
    target.llSpaceCover = Utils.castView(view, R.id.ll_space_cover, "field 'llSpaceCover'", LinearLayout.class);
    llSpaceCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "field 'llChangePassword' and method 'onClick'");
    target.llChangePassword = Utils.castView(view, R.id.ll_change_password, "field 'llChangePassword'", LinearLayout.class);
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_city, "field 'llMyCity' and method 'onClick'");
    target.llMyCity = Utils.castView(view, R.id.ll_my_city, "field 'llMyCity'", LinearLayout.class);
    llMyCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout ids ll_my_online_store and, further down, ll_my_agreements differ from their
    // field names; the description strings use the field names.
    view = Utils.findRequiredView(source, R.id.ll_my_online_store, "field 'llOnlineStore' and method 'onClick'");
    target.llOnlineStore = Utils.castView(view, R.id.ll_my_online_store, "field 'llOnlineStore'", LinearLayout.class);
    llOnlineStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vocational_certification, "field 'llVocationalCertification' and method 'onClick'");
    target.llVocationalCertification = Utils.castView(view, R.id.ll_vocational_certification, "field 'llVocationalCertification'", LinearLayout.class);
    llVocationalCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_settle_platform, "field 'llSettlePlatform' and method 'onClick'");
    target.llSettlePlatform = Utils.castView(view, R.id.ll_settle_platform, "field 'llSettlePlatform'", LinearLayout.class);
    llSettlePlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cameraman_settle, "field 'llCameramanSettle' and method 'onClick'");
    target.llCameramanSettle = Utils.castView(view, R.id.ll_cameraman_settle, "field 'llCameramanSettle'", LinearLayout.class);
    llCameramanSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_agreements, "field 'llAgreements' and method 'onClick'");
    target.llAgreements = Utils.castView(view, R.id.ll_my_agreements, "field 'llAgreements'", LinearLayout.class);
    llAgreementsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click, with no field cast, so backButtonView is the only holder of this
    // view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    backButtonView = view;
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
    SpaceImageMgtActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvRegion = null;
    target.tvInvitedCode = null;
    target.tvIntroduce = null;
    target.tvShowWechat = null;
    target.llAvatar = null;
    target.llUsername = null;
    target.llRegion = null;
    target.llInvitedCode = null;
    target.llIntroduce = null;
    target.llShowWechat = null;
    target.llSpaceCover = null;
    target.llChangePassword = null;
    target.llMyCity = null;
    target.llOnlineStore = null;
    target.llVocationalCertification = null;
    target.llSettlePlatform = null;
    target.llCameramanSettle = null;
    target.llAgreements = null;

    // Each anonymous listener captures target, so it is removed; a listener left on a view would
    // keep the activity reachable from that view.
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llUsernameView.setOnClickListener(null);
    llUsernameView = null;
    llRegionView.setOnClickListener(null);
    llRegionView = null;
    llInvitedCodeView.setOnClickListener(null);
    llInvitedCodeView = null;
    llIntroduceView.setOnClickListener(null);
    llIntroduceView = null;
    llShowWechatView.setOnClickListener(null);
    llShowWechatView = null;
    llSpaceCoverView.setOnClickListener(null);
    llSpaceCoverView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llMyCityView.setOnClickListener(null);
    llMyCityView = null;
    llOnlineStoreView.setOnClickListener(null);
    llOnlineStoreView = null;
    llVocationalCertificationView.setOnClickListener(null);
    llVocationalCertificationView = null;
    llSettlePlatformView.setOnClickListener(null);
    llSettlePlatformView = null;
    llCameramanSettleView.setOnClickListener(null);
    llCameramanSettleView = null;
    llAgreementsView.setOnClickListener(null);
    llAgreementsView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
