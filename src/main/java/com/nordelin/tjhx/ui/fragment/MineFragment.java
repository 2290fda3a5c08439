/*
 * The fragment runs the account ("mine") screen. It switches between a plain header for level 0
 * and a member header for levels 1 to 4. On resume, and once after listeners are set,
 * refreshLoginState checks the network and login status. When logged in it asks the presenter for
 * user data. That data returns through setUserBaseInfo, which caches it, copies level, invite code
 * and apply account into SealsApplication statics, posts HomeProjectRefreshEvent, fills the texts,
 * and finally calls updateUI. Clicks go through one onClick switch; login screens opened with
 * request code 1001 come back through onActivityResult, which refreshes again.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.IsAppyCashBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.event.HomeProjectRefreshEvent;
import com.nordelin.tjhx.mvp.contract.MineContract;
import com.nordelin.tjhx.mvp.presenter.MinePresenter;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.ui.activity.InvitationFriendActivity;
import com.nordelin.tjhx.ui.activity.OnlineServiceActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.RoundImageView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseFragment<MineContract.Presenter> implements MineContract.View, View.OnClickListener {
    @BindView(R.id.iv_mine_hander)
    RoundImageView ivMineHander;
    @BindView(R.id.tv_mine_login)
    TextView tvMineLogin; //登录
    @BindView(R.id.tv_mine_help)
    TextView tvMineHelp; //帮助
    @BindView(R.id.ll_mine_setting)
    LinearLayout ll_mine_setting;
    @BindView(R.id.ll_mine_message)
    LinearLayout ll_mine_message;

    @BindView(R.id.tv_mine_incode_svip)
    TextView tvMineIncodeSvip; //认证码
    @BindView(R.id.tv_mine_nick_svip)
    TextView tvMineNickSvip; //用户名
    @BindView(R.id.tv_mine_notice)
    TextView tvMineNotice; //公告
    @BindView(R.id.tv_mine_accountmoney)
    TextView tvMineAccountmoney; //账户余额
    @BindView(R.id.tv_mine_today)
    TextView tvMineToday; //今日收益
    @BindView(R.id.tv_mine_lastmonth_tip)
    TextView tvMineLastmonthTip; // 收益月份
    @BindView(R.id.tv_mine_lastmonth)
    TextView tvMineLastmonth;
    @BindView(R.id.tv_svip_earn)
    TextView tvSvipEarn; //我的收益
    @BindView(R.id.iv_mine_hander_svip)
    RoundImageView ivMineHanderSvip;
    @BindView(R.id.tv_mine_service)
    TextView tvMineService; //客服
    @BindView(R.id.tv_mine_rule_svip)
    ImageView tvMineRuleSvip; // 规则
    @BindView(R.id.ll_mine_setting_svip)
    LinearLayout ll_mine_setting_svip;
    @BindView(R.id.ll_mine_message_svip)
    LinearLayout ll_mine_message_svip;
    /**
     * Header for logged-out or level 0 users; updateUI shows it in place of rlMineHanderSvip and
     * hides it for member levels.
     */
    @BindView(R.id.rl_mine_hander)
    RelativeLayout rlMineHander;
    @BindView(R.id.rl_mine_hander_svip)
    RelativeLayout rlMineHanderSvip;
    @BindView(R.id.ll_mine_common_top)
    LinearLayout llMineCommonTop;
    @BindView(R.id.ll_mine_common)
    LinearLayout llMineCommon;
    @BindView(R.id.rel_mine_today)
    RelativeLayout relMineToday; //今日收益
    @BindView(R.id.ll_mine_accountmoney)
    LinearLayout llMineAccountmoney; //账户余额
    @BindView(R.id.rel_mine_lastmonth)
    RelativeLayout relMineLastmonth;

    @BindView(R.id.ll_svip_other)
    LinearLayout llSvipOther; //svip的其他功能列表
    @BindView(R.id.tv_svip_invad)
    TextView tvSvipInvad; //邀请好友
    @BindView(R.id.tv_svip_jdorder)
    TextView tvJdOrder; //京东订单
    @BindView(R.id.tv_svip_tborder)
    TextView tvSvipTborder;// 淘宝订单
    @BindView(R.id.tv_svip_pddorder)
    TextView tvSvipPddorder;// 拼多多订单
    @BindView(R.id.tv_svip_number)
    TextView tvSvipNumber;


    /**
     * Block that updateUI shows only for member levels 1 to 4.
     */
    @BindView(R.id.ll_mine_long2)
    LinearLayout llMineLong2;

    @BindView(R.id.tv_mine_cope_svip)
    TextView tvCopy;// 复制按钮
    @BindView(R.id.ll_mine_cope_svip)
    LinearLayout ll_mine_cope_svip;
    @BindView(R.id.iv_mine_cope_invite)
    ImageView iv_invite;

    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw; //提现

    @BindView(R.id.tv_mine_service_top)
    TextView tvMineServiceTop; //客服（top）
    @BindView(R.id.tv_mine_help_top)
    TextView tvMineHelpTop; //帮助（top）
    @BindView(R.id.tv_mine_notice_top)
    TextView tvMineNoticeTop;//公告（top）
    @BindView(R.id.tv_svip_invad_top)
    TextView tvSvipInvadTop;//邀请好友(top)

    @BindView(R.id.ll_svip_thisearn)
    LinearLayout llSvipThisearn; // 本月收益
    @BindView(R.id.tv_svip_thismonth)
    TextView tvSvipThismonth; // 本月收益
    @BindView(R.id.tv_svip_thisearn)
    TextView tvSvipThisearn; //本月收益状态（显示本月自购佣金及当前享受佣金）

    @BindView(R.id.tv_svip_up_level_detail)
    TextView tvSvipUpLevelDetail;

    /**
     * Total money string copied from the latest user info in setUserBaseInfo.
     */
    private String balance;
    Unbinder unbinder;
    /**
     * Null until the presenter first delivers user info. The copy, rule and nickname-return paths
     * read it, so they rely on that delivery having happened.
     */
    private UserInfoBean infoBean;
    /**
     * dialog holds the most recent ShowDialog instance. dialog_cash holds the two-button binding
     * prompt and is set to null when either of its buttons closes it.
     */
    AlertDialog dialog, dialog_cash;
    /**
     * Recreated for the "Login" store each time refreshLoginState runs online. It is assigned
     * before presenter.getUserBaseInfo, so it exists when setUserBaseInfo saves through it.
     */
    private SPUtil spUtil;
    private String timeStr;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Starts in the logged-out header layout. initListener then ends with refreshLoginState, which
     * corrects the layout once login status is known.
     */
    @Override
    public void initDate() {
        rlMineHander.setVisibility(View.VISIBLE);
        rlMineHanderSvip.setVisibility(View.GONE);
        llMineLong2.setVisibility(View.GONE);
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to this screen, so changes made in other activities show up.
        refreshLoginState();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the login launch. Result codes 1002, 1004, 5002 and 1003 all lead to a
        // refresh. The first if stands apart from the else-if chain, but a single result code can
        // match only one branch.
        if ((requestCode == 1001) && (resultCode == 1002)) {
            refreshLoginState();
        }
        if ((requestCode == 1001) && (resultCode == 1004)) {
            refreshLoginState();
        } else if ((requestCode == 1001) && (resultCode == 5002)) {
            refreshLoginState();
        } else if ((requestCode == 1001) && (resultCode == 1003)) {
            refreshLoginState();
        } else if ((requestCode == 3000) && (resultCode == 3002)) {//昵称修改返回
            // Nickname edit result: the returned "nickname" extra updates both the label and the
            // cached bean without refetching, so data must carry that extra.
            tvMineNickSvip.setText(data.getStringExtra("nickname"));
            infoBean.setNickName(data.getStringExtra("nickname"));
        } else if ((requestCode == 3000) && (resultCode == 3009)) {
            refreshLoginState();
        }
    }

    private void updateUI() {
        // Level 0 gets the plain header; levels 1 to 4 get the member header plus llMineLong2. Any
        // other value leaves visibility as it was.
        switch (SealsApplication.level) {
            case 0:
                rlMineHander.setVisibility(View.VISIBLE);
                rlMineHanderSvip.setVisibility(View.GONE);
                llMineLong2.setVisibility(View.GONE);
                break;
            case 1:
            case 2:
            case 3:
                rlMineHander.setVisibility(View.GONE);
                rlMineHanderSvip.setVisibility(View.VISIBLE);
                llMineLong2.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlMineHander.setVisibility(View.GONE);
                rlMineHanderSvip.setVisibility(View.VISIBLE);
                llMineLong2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public MineContract.Presenter setPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void setUserBaseInfo(UserInfoBean userInfoBean) {
        this.infoBean = userInfoBean;
        // The saved copy of the bean lets other screens read it. A failure to save is only
        // printed, so the UI still updates.
        SealsApplication.applyAccount = userInfoBean.getApplyAccount();
        try {
            spUtil.saveObject("UserInfoBean", "UserInfoBean", userInfoBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ll_mine_cope_svip.setVisibility(View.VISIBLE);
        // The level is stored before the event is posted, so handlers of HomeProjectRefreshEvent
        // that read SealsApplication.level see the new value.
        SealsApplication.level = userInfoBean.getLevel();
        // 通知项目页刷新
        EventBus.getDefault().post(new HomeProjectRefreshEvent());
        // Uses the custom invite code when ToolUtils.isNotNull accepts it, otherwise the standard
        // code; the same value feeds the 认证码 label below.
        SealsApplication.inviCode = ToolUtils.isNotNull(userInfoBean.getCustomizeInviteCode()) ? userInfoBean.getCustomizeInviteCode() : userInfoBean.getInviteCode();
        GlideUtils.loadImageViewASBitmap(getActivity(), userInfoBean.getHeadFace(), ivMineHanderSvip, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        tvMineNickSvip.setText(userInfoBean.getNickName());
        tvMineIncodeSvip.setText("认证码:" + SealsApplication.inviCode);
        balance = userInfoBean.getTotalMoney();
        tvMineAccountmoney.setText("¥" + userInfoBean.getTotalMoney());
        tvMineToday.setText("¥" + userInfoBean.getSoonGetMoney());
        tvMineLastmonthTip.setText(userInfoBean.getMoneyTime());
        tvMineLastmonth.setText("¥" + userInfoBean.getMonthMoney());
        tvSvipThismonth.setText("¥" + userInfoBean.getOneselfCommissions()); //本月自购佣金

        // Reached ("1") shows the shorter sentence in an 86dp-high panel. Any other value shows
        // the longer sentence with base and reward percentages in a 104dp panel. Both keep 10dp
        // side margins.
        if ("1".equals(userInfoBean.getIsStandard())) {//是否达标 1已达标  0 未达标
            tvSvipThisearn.setText("本月自购佣金已超过" + userInfoBean.getTaskCommission() +
                    "元，已享受" + userInfoBean.getRewardPercent() + "佣金");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(86));
            layoutParams.setMargins(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
            llSvipThisearn.setLayoutParams(layoutParams);
        } else {
            tvSvipThisearn.setText("本月自购享受" + userInfoBean.getBasisPercent()
                    + "佣金，本月自购佣金金额达到" + userInfoBean.getTaskCommission() + "后即可享受"
                    + userInfoBean.getRewardPercent() + "佣金");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(104));
            layoutParams.setMargins(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
            llSvipThisearn.setLayoutParams(layoutParams);
        }
        // The level badge image is loaded only when the URL passes both the not-null and the
        // not-zero checks; otherwise the previous image stays.
        if (ToolUtils.isNotNull(userInfoBean.getLevelImg()) && !ToolUtils.isZero(userInfoBean.getLevelImg())) {
            GlideUtils.loadImageViewLoding(getActivity(), userInfoBean.getLevelImg(), tvMineRuleSvip, R.mipmap.empty_null, R.mipmap.empty_null);
        }
        // "0" hides the monthly panel whatever text was set above; any other value, including
        // null, shows it.
        if ("0".equals(infoBean.getIsOpenStandard())) {
            llSvipThisearn.setVisibility(View.GONE);
        } else {
            llSvipThisearn.setVisibility(View.VISIBLE);
        }
        // The shared top row is for logged-out users. updateUI runs last so the header matches the
        // level just stored.
        llMineCommonTop.setVisibility(View.GONE);
        updateUI();
    }

    @Override
    public void setIsAppyCash(IsAppyCashBean isAppyCashBean) {
        // Status 1 does nothing. Status 0 means a withdrawal is pending and shows a one-button
        // notice. Status 2 depends on the bind flag: when bound, the server message appears in a
        // confirm dialog; when not, it appears in a two-button prompt. Other values do nothing.
        if (isAppyCashBean.getIsApplication() != 1) {
            if (isAppyCashBean.getIsApplication() == 0) {
                // Any earlier notice is dismissed first, because ShowDialog replaces the dialog
                // field and the old instance would be unreachable.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ShowDialog("您有一笔提现申请正在处理中！ 请等待处理完成后再次申请。", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the field when clicked, which by then holds the dialog ShowDialog
                        // just created.
                        dialog.cancel();
                    }
                });
            } else if (isAppyCashBean.getIsApplication() == 2) {
                if ("1".equals(isAppyCashBean.getIsBindAccount())) {
                    ToolUtils.showSureDialog(getActivity(), isAppyCashBean.getRetMsg());
                } else {
                    // A prompt still on screen is dismissed before a new one replaces the
                    // reference.
                    if (dialog_cash != null) {
                        dialog_cash.dismiss();
                    }
                    //弹窗提示
                    dialog_cash = ToolUtils.ShowDialogTwoBtn(getActivity(), isAppyCashBean.getRetMsg(),
                            "知道了", "立即绑定",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog_cash != null) {
                                        dialog_cash.dismiss();
                                        dialog_cash = null;
                                    }
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dialog_cash != null) {
                                        dialog_cash.dismiss();
                                        dialog_cash = null;
                                    }
                                }
                            });
                }
            }
        }
    }


    /**
     * Every listed view routes to this fragment's onClick. The closing refreshLoginState gives the
     * first render its login check.
     */
    private void initListener() {
        ll_mine_message.setOnClickListener(this);
        ll_mine_setting.setOnClickListener(this);
        ll_mine_message_svip.setOnClickListener(this);
        ll_mine_setting_svip.setOnClickListener(this);
        ivMineHander.setOnClickListener(this);
        tvMineLogin.setOnClickListener(this);
        tvCopy.setOnClickListener(this);
        tvSvipTborder.setOnClickListener(this);
        tvSvipPddorder.setOnClickListener(this);
        tvSvipEarn.setOnClickListener(this);
        tvSvipNumber.setOnClickListener(this);
        tvSvipInvad.setOnClickListener(this);
        tvMineHelp.setOnClickListener(this);
        tvMineNotice.setOnClickListener(this);
        tvMineService.setOnClickListener(this);
        tvMineRuleSvip.setOnClickListener(this);
        relMineToday.setOnClickListener(this);
        relMineLastmonth.setOnClickListener(this);
        iv_invite.setOnClickListener(this);
        llMineAccountmoney.setOnClickListener(this);
        llWithdraw.setOnClickListener(this);
        tvSvipInvadTop.setOnClickListener(this);
        tvMineHelpTop.setOnClickListener(this);
        tvMineServiceTop.setOnClickListener(this);
        tvMineNoticeTop.setOnClickListener(this);
        tvJdOrder.setOnClickListener(this);
        refreshLoginState();
    }

    @Override
    public void onClick(View v) {
        // Actions that need a login start UserLoginActivity with request 1001, so onActivityResult
        // can refresh after it returns.
        switch (v.getId()) {
            case R.id.iv_mine_cope_invite: //邀请好友
            case R.id.tv_svip_invad:
            case R.id.tv_svip_invad_top:
                // Invite entries check the isLogin field. Other entries call getLoginStatus().
                if (SealsApplication.isLogin) {
                    startActivity(new Intent(getActivity(), InvitationFriendActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
                }
                break;
            //消息
            case R.id.ll_mine_message:
            case R.id.ll_mine_message_svip:
                // Offline taps only show a toast. Online, a logged-out user is sent to login.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    if (!SealsApplication.getLoginStatus()) {
                        startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
                    }
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            //设置
            case R.id.ll_mine_setting:
            case R.id.ll_mine_setting_svip:
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    if (!SealsApplication.getLoginStatus()) {
                        startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
                    }
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            //认证码复制
            case R.id.tv_mine_cope_svip:
                // Prefers the custom code when it is non-null and non-empty. For example, a custom
                // code of "" falls back to the invite code. The same choice is saved under
                // "copyTxt" only if ToolUtils.isNotNull accepts it. The success toast shows in
                // either case.
                ToolUtils.copyCode(getActivity(), infoBean.getCustomizeInviteCode() != null && infoBean.getCustomizeInviteCode().length() > 0 ?
                        infoBean.getCustomizeInviteCode() : infoBean.getInviteCode());
                if (ToolUtils.isNotNull(infoBean.getCustomizeInviteCode() != null && infoBean.getCustomizeInviteCode().length() > 0 ?
                        infoBean.getCustomizeInviteCode() : infoBean.getInviteCode())) {
                    SPUtils.getInstance().put("copyTxt",
                            infoBean.getCustomizeInviteCode() != null && infoBean.getCustomizeInviteCode().length() > 0 ? infoBean.getCustomizeInviteCode() : infoBean.getInviteCode());
                }
                ToastUtils.showShort("认证码复制成功！");
                break;
            //登录
            case R.id.iv_mine_hander:
            case R.id.tv_mine_login:
                // Online taps open login with request 1001 whatever the current state; offline
                // taps only show a toast.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    startActivityForResult(new Intent(getActivity(), UserLoginActivity.class), 1001);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            //规则
            case R.id.tv_mine_rule_svip:
                // The member level detail URL from the cached bean is passed to
                // AgreeServiceActivity as its "url" extra.
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class)
                        .putExtra("url", infoBean.getMemberLevelDetail()));
                break;
            //客服
            case R.id.tv_mine_service:
            case R.id.tv_mine_service_top:
                //跳转到在线客服界面
                startActivity(new Intent(getActivity(), OnlineServiceActivity.class));
                break;
        }
    }


    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the view. Binding against this fragment, not the activity, fills
        // the @BindView fields from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //返回一个Unbinder值（进行解绑），注意这里的this不能使用getActivity()
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding after the view is destroyed releases the bound view fields. The Unbinder from
        // onCreateView must exist here.
        super.onDestroyView();
        //进行解绑
        unbinder.unbind();
    }


    /**
     * Builds a non-cancelable dialog from dialog_profit with a transparent window background. The
     * look button runs followListener and the cancel button closes the dialog. The instance is
     * stored in the dialog field that both listeners use.
     */
    private void ShowDialog(String text, View.OnClickListener followListener) {
        RelativeLayout alertView = (RelativeLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_profit, null);
        TextView tv_confirm = (TextView) alertView.findViewById(R.id.tv_btn_look);
        TextView tv_question = (TextView) alertView.findViewById(R.id.tv_btn_cancel);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(alertView);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        tv_confirm.setOnClickListener(followListener);

        tv_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    //  刷新登录状态
    private void refreshLoginState() {
        // Offline calls do nothing, so the screen keeps whatever state it last showed.
        if (ToolUtils.isOpenNetwork(getActivity())) {
            spUtil = new SPUtil(getActivity(), "Login");
            if (SealsApplication.getLoginStatus()) {
                //获取用户基础信息
                presenter.getUserBaseInfo();
            } else {
                // Logged out: the "Login" preferences are cleared, the shared top row is shown and
                // the copy row hidden. updateUI then uses SealsApplication.level as it stands,
                // since this branch does not change it.
                spUtil.clear();
                llMineCommonTop.setVisibility(View.VISIBLE);
                ll_mine_cope_svip.setVisibility(View.GONE);
                updateUI();
            }
        }
    }


    /**
     * Returns the login status. When logged out it also opens login without a request code, so no
     * 1001 result returns through onActivityResult from this path.
     */
    private boolean isLogin() {
        if (SealsApplication.getLoginStatus()) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), UserLoginActivity.class));
            return false;
        }
    }
}
