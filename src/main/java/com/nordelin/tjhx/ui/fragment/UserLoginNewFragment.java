/*
 * Logs in by SMS code or WeChat authorization, and hands off to the password login, registration
 * and phone-binding screens. The SMS path asks for a code. If the server says a picture code is
 * needed, a dialog collects it and the request is sent again; otherwise a 60-second countdown
 * starts. Every successful path ends in saveLogin, which stores the token and login state and
 * fetches the user's base info. setUserBaseInfo then stores that, posts a refresh event and
 * finishes the activity. Results from the child screens come back in onActivityResult, which
 * finishes, switches to WeChat login or fills in the phone number.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.bean.callback.WechatLoginBean;
import com.nordelin.tjhx.event.HomeProjectRefreshEvent;
import com.nordelin.tjhx.mvp.contract.UserSmsLoginContract;
import com.nordelin.tjhx.mvp.presenter.UserSmsLoginPresenter;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.ui.activity.BindPhoneActivity;
import com.nordelin.tjhx.ui.activity.PasswordLoginActivity;
import com.nordelin.tjhx.ui.activity.UserRegisterActivity;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：手机号 + 短信验证码（服务端要求时先填图形验证码）、微信登录、密码登录入口、注册。
 * 登录成功后以结果码 1002 和 "bean" 返回宿主
 */
public class UserLoginNewFragment extends BaseFragment<UserSmsLoginContract.Presenter> implements UserSmsLoginContract.View {
    /**
     * Request code for the password-login screen; its results are routed in onActivityResult.
     */
    private static final int REQUEST_CODE_PASSWORD_LOGIN = 1;
    /**
     * Shared by registration, phone binding and WeChat registration, so onActivityResult handles
     * all three results alike.
     */
    private static final int REQUEST_CODE_REGISTER = 1001;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.et_phone_num)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetcode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_wechat)
    ImageView ivWechatlogin;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.iv_phone_delete)
    ImageView btnPhoneDelete;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;
    @BindView(R.id.tv_privacy_agreement)
    TextView tvPrivacyAgreement;

    private SPUtil spUtil;
    /**
     * Resend countdown; cancelled in onDestroyView so ticks stop touching the view after it is
     * gone.
     */
    private CountDownTimer timer;
    private AlertDialog mPicDialog;
    /**
     * Picture code sent with the next SMS request; reset to empty on each tap of the get-code
     * button.
     */
    private String imgCode = "";
    /**
     * WeChat identity from the last authorization, reused when opening the binding or registration
     * screen.
     */
    private String openId;
    private String unionId;
    private String wechatPic;
    private String wechatNickname;
    /**
     * Login result kept until base info arrives, then returned to the host with the activity
     * result.
     */
    private UserLoginBean userLoginBean;

    public static UserLoginNewFragment newInstance() {
        return new UserLoginNewFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_userloginnew;
    }

    @Override
    public UserSmsLoginContract.Presenter setPresenter() {
        return new UserSmsLoginPresenter(this);
    }

    @Override
    public void initDate() {
        SealsApplication.addActivity(getActivity());
        spUtil = new SPUtil(getActivity(), "Login");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // One watcher serves both fields, so the delete button follows the phone text even
                // when only the code field changed.
                btnPhoneDelete.setVisibility(etPhone.getText().length() > 0 ? View.VISIBLE : View.GONE);
                updateConfirmState();
            }
        };
        etPhone.addTextChangedListener(watcher);
        etCode.addTextChangedListener(watcher);
        cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> updateConfirmState());
        // Sets the initial commit state before any text or checkbox change happens.
        updateConfirmState();

        // Every button shares one handler that branches on the view id.
        View.OnClickListener onClickListener = this::onClick;
        btnBack.setOnClickListener(onClickListener);
        tvRegister.setOnClickListener(onClickListener);
        tvGetcode.setOnClickListener(onClickListener);
        tvCommit.setOnClickListener(onClickListener);
        ivWechatlogin.setOnClickListener(onClickListener);
        tvPasswordLogin.setOnClickListener(onClickListener);
        btnPhoneDelete.setOnClickListener(onClickListener);
        llAgreement.setOnClickListener(onClickListener);
        tvUserAgreement.setOnClickListener(onClickListener);
        tvPrivacyAgreement.setOnClickListener(onClickListener);
    }

    private void updateConfirmState() {
        // The selected state only marks the button as ready; it stays clickable, and onClick
        // repeats the checks with messages.
        tvCommit.setSelected(cbAgreement.isChecked()
                && etPhone.getText().toString().trim().length() > 0
                && etCode.getText().toString().trim().length() > 0);
    }

    private void onClick(View v) {
        // Rapid repeat clicks on any button are ignored.
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.tv_register:
                startActivityForResult(new Intent(getActivity(), UserRegisterActivity.class), REQUEST_CODE_REGISTER);
                break;
            case R.id.iv_phone_delete:
                etPhone.setText("");
                break;
            case R.id.ll_agreement:
                cbAgreement.setChecked(!cbAgreement.isChecked());
                break;
            case R.id.tv_get_verify_code:
                // Only the length is checked: exactly 11 trimmed characters, with no check that
                // they are digits.
                if (etPhone.getText().toString().trim().length() != 11) {
                    showMsg("手机号不正确");
                } else if (ToolUtils.checkNetwork(getActivity())) {
                    // A fresh request carries no picture code; a code typed in the dialog is sent
                    // only through the dialog's confirm button.
                    imgCode = "";
                    getVerificationCode();
                }
                break;
            case R.id.tv_commit:
                if (!cbAgreement.isChecked()) {
                    showMsg("请先阅读并同意用户协议");
                    return;
                }
                if (etPhone.getText().toString().trim().length() == 0 || etCode.getText().toString().trim().length() == 0) {
                    showMsg("验证码或手机号不能为空!");
                    return;
                }
                // The loading dialog opened here is closed in setSmsLogin on failure, in
                // setUserBaseInfo on success, or in getError.
                if (ToolUtils.checkNetwork(getActivity())) {
                    ToolUtils.closeKeyboard2(getActivity());
                    ToolUtils.showLodaing(getActivity());
                    HashMap<String, String> map = new HashMap<>();
                    map.put("smsCode", etCode.getText().toString().trim());
                    map.put("phone", etPhone.getText().toString().trim());
                    presenter.getSmsLogin(map);
                }
                break;
            case R.id.iv_wechat:
                // WeChat login also requires the agreement box to be checked.
                if (!cbAgreement.isChecked()) {
                    showMsg("请先阅读并同意用户协议");
                    return;
                }
                wechatLogin();
                break;
            case R.id.tv_password_login:
                startActivityForResult(new Intent(getActivity(), PasswordLoginActivity.class), REQUEST_CODE_PASSWORD_LOGIN);
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", "https://api.company.example/h5/serviceAgreement.do"));
                break;
            case R.id.tv_privacy_agreement:
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", "https://cdn.company.example/privacy/privacy.html"));
                break;
        }
    }

    /**
     * Type 2 is a login code; imgCode is empty unless the picture dialog supplied one.
     */
    private void getVerificationCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(2));
        map.put("phone", etPhone.getText().toString().trim());
        map.put("imgCode", imgCode);
        presenter.getVerificationCode(map);
    }

    @Override
    public void setVerificationCode(VerificationBean bean) {
        // When the server flags a picture code as needed, no countdown starts; the image is
        // fetched and shown, and the SMS request is repeated from the dialog.
        if ("1".equals(bean.getIsImageCode())) {
            ToolUtils.showLodaing(getActivity());
            presenter.getImageCode(etPhone.getText().toString().trim());
        } else {
            countdown();
        }
    }

    @Override
    public void setImageCode(ImageCodeBean bean) {
        // Closes the loading dialog opened before the image was requested.
        ToolUtils.cancelDialog2();
        View view = getLayoutInflater().inflate(R.layout.dialog_picvalidate, null);
        TextView cancelButton = (TextView) view.findViewById(R.id.btn_pic_validate_cancel);
        TextView sureButton = (TextView) view.findViewById(R.id.btn_pic_validate_sure);
        EditText editText = (EditText) view.findViewById(R.id.et_pic_validate);
        ImageView picImageView = (ImageView) view.findViewById(R.id.iv_pic_validate);
        GlideUtils.loadImageViewLoding(getActivity(), bean.getImgCodeUrl(), picImageView, R.mipmap.small_picture, R.mipmap.small_picture);
        // Not cancelable, so the back key alone does not close it; its buttons, a tap on the image
        // or onKeyDown cancel it.
        mPicDialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(false).create();
        mPicDialog.show();
        // Confirm stores the typed code and resends the SMS request with it; an empty entry sends
        // an empty code.
        sureButton.setOnClickListener(v -> {
            imgCode = editText.getText().toString().trim();
            getVerificationCode();
            mPicDialog.cancel();
        });
        cancelButton.setOnClickListener(v -> mPicDialog.cancel());
        // Tapping the image requests a new one and closes this dialog; setImageCode builds a fresh
        // dialog when the image arrives.
        picImageView.setOnClickListener(v -> {
            ToolUtils.showLodaing(getActivity());
            presenter.getImageCode(etPhone.getText().toString().trim());
            mPicDialog.cancel();
        });
    }

    private void countdown() {
        tvGetcode.setEnabled(false);
        // 60,000 ms in 1,000 ms steps; l is the time left, so the label counts down from about 60
        // toward 1, and onFinish restores the text and re-enables the button.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetcode.setText("剩余" + l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                tvGetcode.setText("获取验证码");
                tvGetcode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void setSmsLogin(UserLoginBean bean) {
        // Any flag other than "1" is a failure: the loading dialog closes and the server's message
        // is shown.
        if (!"1".equals(bean.getRetFlag())) {
            ToolUtils.cancelDialog2();
            showMsg(bean.getRetMsg());
            return;
        }
        saveLogin(bean);
    }

    /**
     * Shared by SMS and WeChat login: the login is written to preferences, the app-wide login
     * fields are set, and base info is requested.
     */
    private void saveLogin(UserLoginBean bean) {
        // Storage failures are only logged, and the in-memory login below still goes ahead.
        try {
            spUtil.saveObject("UserLoginBean", "UserLoginBean", bean);
            spUtil.put("isLogin", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Kept for setUserBaseInfo, which returns it to the host.
        userLoginBean = bean;
        SealsApplication.isLogin = true;
        SealsApplication.level = bean.getLeaguer();
        SealsApplication.TOKEN = bean.getToken();
        SealsApplication.setAlias(String.valueOf(bean.getPhone()));
        // Requested after TOKEN is assigned above; the flow continues in setUserBaseInfo or
        // getError.
        presenter.getUserBaseInfo();
    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {
        ToolUtils.cancelDialog2();
        try {
            spUtil.saveObject("UserInfoBean", "UserInfoBean", bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A custom invite code wins when present; otherwise the default invite code is used.
        if (ToolUtils.isNull(bean.getCustomizeInviteCode())) {
            SealsApplication.inviCode = bean.getInviteCode();
        } else {
            SealsApplication.inviCode = bean.getCustomizeInviteCode();
        }
        SealsApplication.memberId = String.valueOf(bean.getMemberId());
        EventBus.getDefault().post(new HomeProjectRefreshEvent());
        // When reached from a registration result, userLoginBean may never have been set here, and
        // the host then receives a null bean.
        getActivity().setResult(1002, new Intent().putExtra("bean", userLoginBean));
        getActivity().finish();
    }

    private void wechatLogin() {
        UMShareConfig config = new UMShareConfig();
        // Makes getPlatformInfo run WeChat authorization before it fetches the profile.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Callbacks for the WeChat profile request; onComplete forwards the ids, avatar and nickname
     * to the server.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Kept in fields because setWechatLogin may later pass them to the binding or
            // registration screen.
            openId = data.get("openid");
            unionId = data.get("unionid");
            wechatPic = data.get("iconurl");
            wechatNickname = data.get("name");
            HashMap<String, String> params = new HashMap<>();
            params.put("openId", openId);
            params.put("unionId", unionId);
            params.put("wechatPic", wechatPic);
            params.put("wechatNickname", wechatNickname);
            presenter.getWechatLogin(params);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            showMsg("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            showMsg("取消了");
        }
    };

    /**
     * "1": bound, log in; "2": bind a phone first; "0": register.
     */
    @Override
    public void setWechatLogin(WechatLoginBean t) {
        // A bound account is copied into a UserLoginBean so it takes the same saveLogin path as
        // SMS login; any value other than "0", "1" or "2" does nothing.
        if ("1".equals(t.isIsBunder())) {
            UserLoginBean b = new UserLoginBean();
            b.setLeaguer(t.getLeaguer());
            b.setMemberId(t.getMemberId());
            b.setNickName(t.getNickName());
            b.setToken(t.getToken());
            b.setPhone(t.getPhone());
            b.setUserPic(t.getUserPic());
            saveLogin(b);
        } else if ("2".equals(t.isIsBunder())) {
            startActivityForResult(new Intent(getActivity(), BindPhoneActivity.class)
                    .putExtra("openId", openId)
                    .putExtra("unionId", unionId), REQUEST_CODE_REGISTER);
        } else if ("0".equals(t.isIsBunder())) {
            startActivityForResult(new Intent(getActivity(), UserRegisterActivity.class)
                    .putExtra("regType", "2")
                    .putExtra("openId", openId)
                    .putExtra("unionId", unionId)
                    .putExtra("wechatPic", wechatPic)
                    .putExtra("wechatNickname", wechatNickname)
                    .putExtra("invitationCode", t.getInvitationCode()), REQUEST_CODE_REGISTER);
        }
    }

    @Override
    public void setShanyanLogin(UserLoginBean bean) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code so the share SDK can finish its own authorization flow.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PASSWORD_LOGIN) {
            // 1002 means the password screen logged in, and its data is passed through unchanged;
            // 1003 switches to WeChat login; otherwise a returned phone number is filled in.
            if (resultCode == 1002) {
                getActivity().setResult(1002, data);
                getActivity().finish();
            } else if (resultCode == 1003) {
                wechatLogin();
            } else if (data != null && data.getStringExtra("phone") != null) {
                etPhone.setText(data.getStringExtra("phone"));
            }
        } else if (requestCode == REQUEST_CODE_REGISTER) {
            // 1004/5002: logged in on the register screen; 1005: phone bound; 0 with "phone": log in here
            if (resultCode == 1004 || resultCode == 5002) {
                // The loading dialog closes in setUserBaseInfo or getError.
                ToolUtils.showLodaing(getActivity());
                presenter.getUserBaseInfo();
            } else if (resultCode == 1005) {
                // Finishes with 1002 but an empty intent, so the host gets no bean in this case.
                getActivity().setResult(1002, new Intent());
                getActivity().finish();
            } else if (data != null && data.getStringExtra("phone") != null) {
                etPhone.setText(data.getStringExtra("phone"));
            }
        }
    }

    /**
     * Back closes an open picture-code dialog and the loading dialog before the activity handles it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The dialog is not cancelable, so it is cancelled here explicitly.
            if (mPicDialog != null && mPicDialog.isShowing()) mPicDialog.cancel();
            ToolUtils.cancelDialog2();
        }
        return false;
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
        // Progress is hidden by closing the shared loading dialog.
        ToolUtils.cancelDialog2();
    }

    @Override
    public void getError(Throwable e) {
        // Any error closes the loading dialog so the screen is usable again, then shows the
        // message.
        ToolUtils.cancelDialog2();
        showMsg(e.getMessage());
    }

    @Override
    public void onDestroyView() {
        // timer is null if no SMS code was ever requested.
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }
}
