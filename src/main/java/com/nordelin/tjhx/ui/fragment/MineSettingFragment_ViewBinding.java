/*
 * Looks up each widget of the settings screen in an inflated view tree and stores it into a field
 * of the given MineSettingFragment, and unbind later clears those same fields. The constructor
 * does every lookup at once, so binding either succeeds for all widgets or fails on the first
 * missing or mistyped one. unbind may run only once; it drops its own fragment reference and nulls
 * each field the constructor filled, so the fragment holds no view references afterwards. No click
 * listeners are attached here.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.RoundImageView;

/**
 * Holds only the fragment reference; the views themselves live in the fragment's fields, so any
 * code reading those fields after unbind sees null.
 */
public class MineSettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; unbind treats null here as proof that
   * it already ran.
   */
  private MineSettingFragment target;

  /**
   * Must run on the main thread after the layout is inflated, with source as a root containing
   * every id below; the direct assignments need the fragment's fields to be visible from this
   * package.
   */
  @UiThread
  public MineSettingFragment_ViewBinding(MineSettingFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has another class, and the quoted text names the field in that message; dropping or
    // retyping any of these ids in the layout makes construction fail.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.ivHeadimage = Utils.findRequiredViewAsType(source, R.id.iv_minesetting_headimage, "field 'ivHeadimage'", RoundImageView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_head, "field 'llHead'", LinearLayout.class);
    target.tvNichen = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_nichen, "field 'tvNichen'", TextView.class);
    target.llNichen = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_nichen, "field 'llNichen'", LinearLayout.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_state, "field 'tvState'", TextView.class);
    target.llBindwc = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_bindwc, "field 'llBindwc'", LinearLayout.class);
    target.tvPresent = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_present, "field 'tvPresent'", TextView.class);
    target.llPresent = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_present, "field 'llPresent'", LinearLayout.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_password, "field 'llPassword'", LinearLayout.class);
    target.cbNotice = Utils.findRequiredViewAsType(source, R.id.cb_minesetting_notice, "field 'cbNotice'", CheckBox.class);
    target.llNotic = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_notic, "field 'llNotic'", LinearLayout.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_cache, "field 'tvCache'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_clear, "field 'llClear'", LinearLayout.class);
    target.llUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
    target.llPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'", LinearLayout.class);
    target.llContactService = Utils.findRequiredViewAsType(source, R.id.ll_contact_service, "field 'llContactService'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_about, "field 'llAbout'", LinearLayout.class);
    target.tvLoginout = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_loginout, "field 'tvLoginout'", TextView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_minesetting_alipay, "field 'ivAlipay'", ImageView.class);
    target.relSyncWechat = Utils.findRequiredViewAsType(source, R.id.rel_sync_wechat, "field 'relSyncWechat'", RelativeLayout.class);
    target.llMinesettingAuth = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_auth, "field 'llMinesettingAuth'", LinearLayout.class);
    target.tvMinesettingSetwechatid = Utils.findRequiredViewAsType(source, R.id.tv_minesetting_setwechatid, "field 'tvMinesettingSetwechatid'", TextView.class);
    target.llMinesettingSetwechatid = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_setwechatid, "field 'llMinesettingSetwechatid'", LinearLayout.class);
    target.ll_minesetting_logoffaccount = Utils.findRequiredViewAsType(source, R.id.ll_minesetting_logoffaccount, "field 'll_minesetting_logoffaccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSettingFragment target = this.target;
    // A second call throws instead of silently succeeding, because the reference was nulled on the
    // first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above fails on any later call, while the local copy
    // is still used below.
    this.target = null;

    // Each field assigned in the constructor is reset here; a field added to the constructor
    // without a matching line here keeps its view alive after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.ivHeadimage = null;
    target.llHead = null;
    target.tvNichen = null;
    target.llNichen = null;
    target.tvState = null;
    target.llBindwc = null;
    target.tvPresent = null;
    target.llPresent = null;
    target.llPassword = null;
    target.cbNotice = null;
    target.llNotic = null;
    target.tvCache = null;
    target.llClear = null;
    target.llUserAgreement = null;
    target.llPrivacyPolicy = null;
    target.llContactService = null;
    target.llAbout = null;
    target.tvLoginout = null;
    target.ivAlipay = null;
    target.relSyncWechat = null;
    target.llMinesettingAuth = null;
    target.tvMinesettingSetwechatid = null;
    target.llMinesettingSetwechatid = null;
    target.ll_minesetting_logoffaccount = null;
  }
}
