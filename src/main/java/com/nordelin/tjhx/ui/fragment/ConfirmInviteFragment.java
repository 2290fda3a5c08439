/*
 * Confirms a registration for a user whose details arrive as extras on the host activity's intent:
 * wechat nickname and picture, openId, unionId, phone and invite code. initDate copies those
 * extras into fields, shows headFace and nickName, wires the three buttons and registers a
 * JpushReceive receiver for the "JpushReceive" action. Tapping confirm sends the stored values to
 * the presenter's getRegisterNew. Its reply reaches setRegisterNew, which saves the login, fills
 * the SealsApplication globals and calls getUserBaseInfo. That reply reaches setUserBaseInfo,
 * which saves the profile, posts a home refresh event and closes the screen.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.event.HomeProjectRefreshEvent;
import com.nordelin.tjhx.mvp.contract.RegisterInputInviteContract;
import com.nordelin.tjhx.mvp.presenter.RegisterInputInvitePresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.RoundImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ConfirmInviteFragment extends BaseFragment<RegisterInputInviteContract.Presenter> implements RegisterInputInviteContract.View, View.OnClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_avatar)
    RoundImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvName;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    /**
     * Filled from intent extras in initDate; phone is later replaced by the phone in the login
     * reply.
     */
    private String wechatNickname;
    private String openId;
    private String unionId;
    private String wechatPic;
    private String phone;
    private String inviteCode;
    private String headFace;
    private String invitePhone;
    private String nickName;
    /**
     * Created only in setRegisterNew and reused by setUserBaseInfo, so setUserBaseInfo depends on
     * the login reply having arrived first.
     */
    private SPUtil spUtil;


    public static ConfirmInviteFragment newInstance() {
        return new ConfirmInviteFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_confirminvite;
    }

    @Override
    public void initDate() {
        // getStringExtra yields null for any extra the caller did not put, and such nulls go
        // straight into the request map on confirm.
        wechatNickname = getActivity().getIntent().getStringExtra("wechatNickname");
        openId = getActivity().getIntent().getStringExtra("openId");
        unionId = getActivity().getIntent().getStringExtra("unionId");
        wechatPic = getActivity().getIntent().getStringExtra("wechatPic");
        phone = getActivity().getIntent().getStringExtra("phone");
        inviteCode = getActivity().getIntent().getStringExtra("inviteCode");
        headFace = getActivity().getIntent().getStringExtra("headFace");
        invitePhone = getActivity().getIntent().getStringExtra("invitePhone");
        nickName = getActivity().getIntent().getStringExtra("nickName");
        // The same placeholder drawable is used as both the loading image and the error image for
        // the avatar.
        GlideUtils.loadImageViewASBitmap(getContext(), headFace, ivAvatar, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        tvName.setText(nickName);
        tvConfirm.setOnClickListener(this);
        tvSwitch.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        // Registered on the host activity rather than the fragment, so that activity must still
        // exist when onDestroyView unregisters it.
        receive = new JpushReceive();
        IntentFilter filter = new IntentFilter();
        //添加过滤器
        filter.addAction("JpushReceive");
        getActivity().registerReceiver(receive, filter);

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Builds the registration request from the intent values; a HashMap keeps null
                // values, so a missing extra becomes a null entry rather than a missing key.
                HashMap<String, String> params = new HashMap<>();
                params.put("invitationCode", inviteCode);
                params.put("phone", phone);
                params.put("openId", openId);
                params.put("unionId", unionId);
                params.put("wechatPic", wechatPic);
                params.put("wechatNickname", wechatNickname);
                presenter.getRegisterNew(params);
                break;
            // Switching account and going back both close the host activity without sending any
            // request.
            case R.id.tv_switch:
            case R.id.btn_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public RegisterInputInviteContract.Presenter setPresenter() {
        return new RegisterInputInvitePresenter(this);
    }

    @Override
    public void setInviterInfo(RegisterInputInviteBean bean) {
    }

    @Override
    public void setRegisterNew(UserLoginBean bean) {
        // The "Login" preferences store holds both beans; this instance is kept for
        // setUserBaseInfo.
        spUtil = new SPUtil(getActivity(), "Login");
        try {
            // A failure while showing the loading dialog or saving the bean is only printed, and
            // the login state below is still set.
            ToolUtils.showLoadingCanCancel(getActivity());
            spUtil.saveObject("UserLoginBean", "UserLoginBean", bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SealsApplication.isLogin = true;
        // These globals mark the session as logged in; the alias comes from the phone the server
        // returned, and that phone is also what the receiver later sends.
        SealsApplication.TOKEN = bean.getToken();
        SealsApplication.level = bean.getLeaguer();
        phone = bean.getPhone();
        SealsApplication.setAlias(phone);
        // Second request; its reply lands in setUserBaseInfo, which completes the flow.
        presenter.getUserBaseInfo();
    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {
        // cancelDialog2 runs before the try block so the loading step ends even if the code below
        // throws.
        ToolUtils.cancelDialog2();
        try {
            spUtil.saveObject("UserInfoBean", "UserInfoBean", bean);
            // A custom invite code takes priority; when ToolUtils.isNull is true for it, the
            // default invite code is used, e.g. custom empty and default "AB12" gives "AB12".
            if (ToolUtils.isNull(bean.getCustomizeInviteCode())) {
                SealsApplication.inviCode = bean.getInviteCode();
            } else {
                SealsApplication.inviCode = bean.getCustomizeInviteCode();
            }
            SealsApplication.memberId = String.valueOf(bean.getMemberId());
            // The event is posted after the profile and globals are stored; any exception earlier
            // in this block skips the event and the finishes, leaving the screen open.
            EventBus.getDefault().post(new HomeProjectRefreshEvent());
            SealsApplication.finishActivity();
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMemberPush(CommonBean bean) {
        // The member push reply only closes the dialog; its content is not read.
        ToolUtils.cancelDialog2();
    }

    /**
     * Inner receiver, so it can reach the fragment's phone and presenter; each broadcast sends one
     * getMemberPush request with the current phone, which before a login reply is still the phone
     * from the intent.
     */
    public class JpushReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("Alias");
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phone);
            presenter.getMemberPush(params);
        }
    }

    private JpushReceive receive;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerReceiver in initDate; leaving this out keeps the receiver registered,
        // and unregistering it twice throws IllegalArgumentException.
        getActivity().unregisterReceiver(receive);
    }
}
