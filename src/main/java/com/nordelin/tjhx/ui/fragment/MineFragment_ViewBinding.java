/*
 * Connects MineFragment's view fields to the views inside a given layout and later releases them,
 * through ButterKnife's Unbinder contract. The constructor looks up each view by resource id in
 * the source view and stores it directly in the fragment's package-visible field, so every id must
 * exist in the inflated layout before the fragment touches any of these fields. unbind() is the
 * only other operation: it runs once, detaches the target and sets every field the constructor
 * filled back to null, so the two lists must be kept in step when a view is added or removed.
 */
package com.nordelin.tjhx.ui.fragment;

import android.view.View;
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

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbind(); it is null afterwards, which is how a
     * second unbind() call is detected.
     */
    private MineFragment target;

    /**
     * Must run on the main thread because it reads the view tree. A missing id, or a view of
     * another type, makes the lookup fail with an exception whose message carries the quoted field
     * description, so a layout change breaks here rather than later as a null field.
     */
    @UiThread
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // The first five lookups fill the plain header fields, and the ones ending in Svip bind a
        // second header block from the same layout, so both blocks have to be present in the
        // layout for binding to succeed.
        target.ll_mine_message = Utils.findRequiredViewAsType(source, R.id.ll_mine_message, "field 'll_mine_message'", LinearLayout.class);
        target.ll_mine_setting = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting, "field 'll_mine_setting'", LinearLayout.class);
        target.ivMineHander = Utils.findRequiredViewAsType(source, R.id.iv_mine_hander, "field 'ivMineHander'", RoundImageView.class);
        target.tvMineLogin = Utils.findRequiredViewAsType(source, R.id.tv_mine_login, "field 'tvMineLogin'", TextView.class);
        target.rlMineHander = Utils.findRequiredViewAsType(source, R.id.rl_mine_hander, "field 'rlMineHander'", RelativeLayout.class);
        target.ll_mine_message_svip = Utils.findRequiredViewAsType(source, R.id.ll_mine_message_svip, "field 'll_mine_message_svip'", LinearLayout.class);
        target.ll_mine_setting_svip = Utils.findRequiredViewAsType(source, R.id.ll_mine_setting_svip, "field 'll_mine_setting_svip'", LinearLayout.class);
        target.ivMineHanderSvip = Utils.findRequiredViewAsType(source, R.id.iv_mine_hander_svip, "field 'ivMineHanderSvip'", RoundImageView.class);
        target.tvMineNickSvip = Utils.findRequiredViewAsType(source, R.id.tv_mine_nick_svip, "field 'tvMineNickSvip'", TextView.class);
        // The last argument decides the cast: tvMineRuleSvip and, below, iv_invite are bound as
        // ImageView, so their fields in the fragment must accept that type.
        target.tvMineRuleSvip = Utils.findRequiredViewAsType(source, R.id.tv_mine_rule_svip, "field 'tvMineRuleSvip'", ImageView.class);
        target.tvMineIncodeSvip = Utils.findRequiredViewAsType(source, R.id.tv_mine_incode_svip, "field 'tvMineIncodeSvip'", TextView.class);
        target.ll_mine_cope_svip = Utils.findRequiredViewAsType(source, R.id.ll_mine_cope_svip, "field 'll_mine_cope_svip'", LinearLayout.class);
        target.rlMineHanderSvip = Utils.findRequiredViewAsType(source, R.id.rl_mine_hander_svip, "field 'rlMineHanderSvip'", RelativeLayout.class);
        // Field names need not match their ids: iv_invite reads iv_mine_cope_invite and tvCopy
        // reads tv_mine_cope_svip, so search by id, not by field name, when editing the layout.
        target.iv_invite = Utils.findRequiredViewAsType(source, R.id.iv_mine_cope_invite, "field 'iv_invite'", ImageView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_mine_cope_svip, "field 'tvCopy'", TextView.class);
        target.tvSvipEarn = Utils.findRequiredViewAsType(source, R.id.tv_svip_earn, "field 'tvSvipEarn'", TextView.class);
        target.tvSvipNumber = Utils.findRequiredViewAsType(source, R.id.tv_svip_number, "field 'tvSvipNumber'", TextView.class);
        target.tvSvipInvad = Utils.findRequiredViewAsType(source, R.id.tv_svip_invad, "field 'tvSvipInvad'", TextView.class);
        target.llSvipOther = Utils.findRequiredViewAsType(source, R.id.ll_svip_other, "field 'llSvipOther'", LinearLayout.class);
        target.tvMineHelp = Utils.findRequiredViewAsType(source, R.id.tv_mine_help, "field 'tvMineHelp'", TextView.class);
        target.tvMineNotice = Utils.findRequiredViewAsType(source, R.id.tv_mine_notice, "field 'tvMineNotice'", TextView.class);
        target.tvMineService = Utils.findRequiredViewAsType(source, R.id.tv_mine_service, "field 'tvMineService'", TextView.class);
        target.llMineCommon = Utils.findRequiredViewAsType(source, R.id.ll_mine_common, "field 'llMineCommon'", LinearLayout.class);
        target.tvSvipThismonth = Utils.findRequiredViewAsType(source, R.id.tv_svip_thismonth, "field 'tvSvipThismonth'", TextView.class);
        target.tvSvipThisearn = Utils.findRequiredViewAsType(source, R.id.tv_svip_thisearn, "field 'tvSvipThisearn'", TextView.class);
        target.llSvipThisearn = Utils.findRequiredViewAsType(source, R.id.ll_svip_thisearn, "field 'llSvipThisearn'", LinearLayout.class);
        target.llMineLong2 = Utils.findRequiredViewAsType(source, R.id.ll_mine_long2, "field 'llMineLong2'", LinearLayout.class);
        target.tvSvipUpLevelDetail = Utils.findRequiredViewAsType(source, R.id.tv_svip_up_level_detail, "field 'tvSvipUpLevelDetail'", TextView.class);
        target.tvSvipTborder = Utils.findRequiredViewAsType(source, R.id.tv_svip_tborder, "field 'tvSvipTborder'", TextView.class);
        target.tvSvipPddorder = Utils.findRequiredViewAsType(source, R.id.tv_svip_pddorder, "field 'tvSvipPddorder'", TextView.class);
        target.tvMineAccountmoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_accountmoney, "field 'tvMineAccountmoney'", TextView.class);
        target.llWithdraw = Utils.findRequiredViewAsType(source, R.id.ll_withdraw, "field 'llWithdraw'", LinearLayout.class);
        target.tvMineToday = Utils.findRequiredViewAsType(source, R.id.tv_mine_today, "field 'tvMineToday'", TextView.class);
        target.relMineToday = Utils.findRequiredViewAsType(source, R.id.rel_mine_today, "field 'relMineToday'", RelativeLayout.class);
        target.tvMineLastmonth = Utils.findRequiredViewAsType(source, R.id.tv_mine_lastmonth, "field 'tvMineLastmonth'", TextView.class);
        target.tvMineLastmonthTip = Utils.findRequiredViewAsType(source, R.id.tv_mine_lastmonth_tip, "field 'tvMineLastmonthTip'", TextView.class);
        target.relMineLastmonth = Utils.findRequiredViewAsType(source, R.id.rel_mine_lastmonth, "field 'relMineLastmonth'", RelativeLayout.class);
        target.llMineAccountmoney = Utils.findRequiredViewAsType(source, R.id.ll_mine_accountmoney, "field 'llMineAccountmoney'", LinearLayout.class);
        // The fields ending in Top are a second copy of the help, notice, service and common
        // entries, each with its own id, bound the same way as the earlier group.
        target.tvSvipInvadTop = Utils.findRequiredViewAsType(source, R.id.tv_svip_invad_top, "field 'tvSvipInvadTop'", TextView.class);
        target.tvMineHelpTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_help_top, "field 'tvMineHelpTop'", TextView.class);
        target.tvMineNoticeTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_notice_top, "field 'tvMineNoticeTop'", TextView.class);
        target.tvMineServiceTop = Utils.findRequiredViewAsType(source, R.id.tv_mine_service_top, "field 'tvMineServiceTop'", TextView.class);
        target.llMineCommonTop = Utils.findRequiredViewAsType(source, R.id.ll_mine_common_top, "field 'llMineCommonTop'", LinearLayout.class);
        target.tvJdOrder = Utils.findRequiredViewAsType(source,R.id.tv_svip_jdorder, "field 'tvJdOrder'",TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Calling unbind() twice fails here, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference before clearing the fragment's fields, so after this
        // call neither object keeps the other or its views reachable.
        this.target = null;

        // Nulling the fields lets the destroyed view hierarchy be garbage collected while the
        // fragment instance lives on. Any later use of these fields then throws a
        // NullPointerException instead of touching stale views.
        target.ll_mine_message = null;
        target.ll_mine_setting = null;
        target.ivMineHander = null;
        target.tvMineLogin = null;
        target.rlMineHander = null;
        target.ll_mine_message_svip = null;
        target.ll_mine_setting_svip = null;
        target.ivMineHanderSvip = null;
        target.tvMineNickSvip = null;
        target.tvMineRuleSvip = null;
        target.tvMineIncodeSvip = null;
        target.ll_mine_cope_svip = null;
        target.rlMineHanderSvip = null;
        target.iv_invite = null;
        target.tvCopy = null;
        target.tvSvipEarn = null;
        target.tvSvipNumber = null;
        target.tvSvipInvad = null;
        target.llSvipOther = null;
        target.tvMineHelp = null;
        target.tvMineNotice = null;
        target.tvMineService = null;
        target.llMineCommon = null;
        target.tvSvipThismonth = null;
        target.tvSvipThisearn = null;
        target.llSvipThisearn = null;
        target.llMineLong2 = null;
        target.tvSvipUpLevelDetail = null;
        target.tvSvipTborder = null;
        target.tvSvipPddorder = null;
        target.tvMineAccountmoney = null;
        target.llWithdraw = null;
        target.tvMineToday = null;
        target.relMineToday = null;
        target.tvMineLastmonth = null;
        target.tvMineLastmonthTip = null;
        target.relMineLastmonth = null;
        target.llMineAccountmoney = null;
        target.tvSvipInvadTop = null;
        target.tvMineHelpTop = null;
        target.tvMineNoticeTop = null;
        target.tvMineServiceTop = null;
        target.llMineCommonTop = null;
        target.tvJdOrder = null;
    }
}
