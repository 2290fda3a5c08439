/*
 * Assigns the invite fragment's view fields from its inflated layout and clears them again on
 * unbind. Each view is looked up by id and checked against its declared type through
 * findRequiredViewAsType, which fails when a required view is missing or has the wrong type. The
 * fragment creates this binding in onCreateView and calls unbind from onDestroyView.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordelin.tjhx.R;
import com.crazysunj.cardslideview.CardViewPager;

public class InvitationFriendFragment_ViewBinding implements Unbinder {
  private InvitationFriendFragment target;

  @UiThread
  public InvitationFriendFragment_ViewBinding(InvitationFriendFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back_include, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_include, "field 'tvTitle'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_invitation, "field 'vp'", CardViewPager.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_invitation_copy, "field 'tvCopy'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_invitation_share, "field 'tvShare'", TextView.class);
    target.rlInvitationBtn = Utils.findRequiredViewAsType(source, R.id.rl_invitation_btn, "field 'rlInvitationBtn'", RelativeLayout.class);
    target.svInvitation = Utils.findRequiredViewAsType(source, R.id.sv_invitation, "field 'svInvitation'", ScrollView.class);
    target.tvWifi = Utils.findRequiredViewAsType(source, R.id.tv_wifi, "field 'tvWifi'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    InvitationFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to its destroyed view hierarchy.
    target.ivBack = null;
    target.tvTitle = null;
    target.vp = null;
    target.tvCopy = null;
    target.tvShare = null;
    target.rlInvitationBtn = null;
    target.svInvitation = null;
    target.tvWifi = null;
    target.llWifi = null;
  }
}
