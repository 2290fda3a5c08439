/*
 * Runs a phone-and-password sign-in screen. Text watchers and the agreement checkbox keep the
 * submit button's selected state in step with the inputs. A submit tap sends the phone and a
 * hashed password to the presenter, which answers through setLogin and then setUserBaseInfo. A
 * successful login is saved in the "Login" preferences and copied into static fields on
 * SealsApplication before user details are fetched. The host activity is then finished with a
 * result code telling the caller which path was taken: 1002 for a completed login, 0 to switch to
 * SMS login and 1003 for WeChat.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.WechatLoginBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.HomeProjectRefreshEvent;
import com.nordelin.tjhx.mvp.contract.UserLoginContract;
import com.nordelin.tjhx.mvp.presenter.UserLoginPresenter;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.ui.activity.UserForgetActivity;
import com.nordelin.tjhx.ui.activity.UserRegisterActivity;
import com.nordelin.tjhx.utils.MD5Builder;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of the login contract, and also the shared click listener for most bound views;
 * onClick picks the action from the view id.
 */
public class UserLoginFragment extends BaseFragment<UserLoginContract.Presenter> implements UserLoginContract.View, View.OnClickListener {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_phone_num)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_phone_delete)
    ImageView btnPhoneDelete;
    @BindView(R.id.iv_password_delete)
    ImageView btnPasswordDelete;
    @BindView(R.id.iv_wechat)
    ImageView ivWechatlogin;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_privacy_agreement)
    TextView tvPrivacyAgreement;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;




    /**
     * Fetched at the end of initListener and used only to raise the soft keyboard when one of the
     * two input fields is tapped.
     */
    private InputMethodManager imm;
    private AlertDialog dialog;
    private boolean isLook = false;
    /**
     * Preferences store named "Login", created in initDate; setLogin and setUserBaseInfo write to
     * it, so both rely on initDate having run first.
     */
    private SPUtil spUtil;
    private String openId;
    private String unionId;
    private String wechatNickname;
    private String wechatPic;
    /**
     * Set in setLogin on a successful login and returned to the caller later as the "bean" extra
     * in setUserBaseInfo, so it must be filled before that callback runs.
     */
    private UserLoginBean userLoginBean;

    public static UserLoginFragment newInstance() {//提供实例
        UserLoginFragment fragment = new UserLoginFragment();
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_userloginpassword;
    }

    @Override
    public UserLoginContract.Presenter setPresenter() {
        return new UserLoginPresenter(this);
    }


    @Override
    public void setLogin(UserLoginBean bean) {
        if ("2".equals(bean.getLoginStatus())){
            ToolUtils.cancelDialog2();
            NordelinDialogs.showConfirmDialog3(getActivity(), "提示", "该手机号未注册", "知道了", "去注册", new NordelinDialogs.ConfirmCallback() {
                @Override
                public void onConfirmClick() {
                    getActivity().startActivity(new Intent(getActivity(), UserRegisterActivity.class));
                }
            });
        }else {
        // Save errors are only printed, so the in-memory login below still goes ahead if writing
        // the preferences fails.
        try {
            spUtil.saveObject("UserLoginBean", "UserLoginBean", bean);
            spUtil.put("isLogin", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        userLoginBean = bean;
        // Session state is filled in before user details are requested; the phone number is turned
        // into a string to serve as the alias.
        SealsApplication.isLogin = true;
        SealsApplication.level = userLoginBean.getLeaguer();
        SealsApplication.TOKEN = userLoginBean.getToken();
            SealsApplication.setAlias(String.valueOf(userLoginBean.getPhone()));
            // The loading dialog stays open here, and setUserBaseInfo closes it when the details
            // arrive.
            presenter.getUserBaseInfo();}
    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {
        ToolUtils.cancelDialog2();
        try {
            spUtil.saveObject("UserInfoBean", "UserInfoBean", bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When ToolUtils.isNull reports no custom invite code, the standard invite code is used;
        // otherwise the custom one takes its place.
        if (ToolUtils.isNull(bean.getCustomizeInviteCode())) {
            SealsApplication.inviCode = bean.getInviteCode();
        } else {
            SealsApplication.inviCode = bean.getCustomizeInviteCode();
        }
        SealsApplication.memberId = String.valueOf(bean.getMemberId());

        // Home content is told to reload for the new user before the activity finishes with result
        // 1002 and the login bean attached.
        EventBus.getDefault().post(new HomeProjectRefreshEvent());
        Intent intent = new Intent();
        intent.putExtra("bean", userLoginBean);
        getActivity().setResult(1002, intent);
        getActivity().finish();
    }


    @Override
    public void setWechatLogin(WechatLoginBean bean) {
    }

    @Override
    public void startProgressDialog(String path) {

    }

    @Override
    public void hidingProgressDialog() {

    }


    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void initDate() {
        SealsApplication.addActivity(getActivity());
        spUtil = new SPUtil(getActivity(), "Login");
        // Listeners are attached before the phone is filled in, so the watcher sees that text and
        // shows the clear icon for a passed-in number.
        initListener();
        // Submit starts unselected; only updateConfirmState selects it, once all three of its
        // conditions hold.
        tvCommit.setSelected(false);
        etPhone.setText(getActivity().getIntent().getStringExtra("phone"));
        etPhone.setSelection(etPhone.getText().length());
    }

    private void initListener() {
        btnBack.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvForgetPassword.setOnClickListener(this);
        // Taps on the two inputs go to onClick, which forces focus and opens the keyboard.
        etPassword.setOnClickListener(this);
        etPhone.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        ivWechatlogin.setOnClickListener(this);
        llAgreement.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        tvPrivacyAgreement.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the trimmed phone is non-empty; input of only
                // spaces, such as "  ", counts as empty and hides it.
                if (etPhone.getText().toString().trim().length() > 0) {
                    btnPhoneDelete.setVisibility(View.VISIBLE);
                } else {
                    btnPhoneDelete.setVisibility(View.GONE);
                }
                updateConfirmState();
            }
        });
        btnPhoneDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text also fires the phone watcher, which runs updateConfirmState
                // and so unselects submit.
                etPhone.setText("");
                btnPhoneDelete.setVisibility(View.GONE);
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etPassword.getText().toString().trim().length() > 0) {
                    btnPasswordDelete.setVisibility(View.VISIBLE);
                } else {
                    btnPasswordDelete.setVisibility(View.GONE);
                }
                updateConfirmState();
            }
        });

        // Checking or unchecking the agreement re-runs the submit check just as typing in either
        // field does.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateConfirmState();
            }
        });

        btnPasswordDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etPassword.setText("");
                btnPasswordDelete.setVisibility(View.GONE);
            }
        });
        imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
    }

    /**
     * The selected flag acts as submit's ready state: true only when the box is checked and both
     * trimmed fields are non-empty; a checked box with phone "138" and an empty password leaves it
     * unselected.
     */
    private void updateConfirmState() {
        if (cbAgreement.isChecked() 
                && etPhone.getText().toString().trim().length() > 0 
                && etPassword.getText().toString().trim().length() > 0){
            tvCommit.setSelected(true);
        }else {
            tvCommit.setSelected(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.tv_commit://登录
                // Submit is selected only while the box is checked, so this test stops the login
                // exactly when the agreement is unchecked; with the box checked but a field empty,
                // control reaches the empty-field toast below.
                if (!tvCommit.isSelected() && !cbAgreement.isChecked()){
                    showMsg("请先阅读并同意用户协议");
                    return;
                }
                ToolUtils.closeKeyboard2(getActivity());
                if (etPhone.getText().toString().trim().length() > 0 &&
                        etPassword.getText().toString().trim().length() > 0) {
                    // Without a network the request is skipped and only a toast is shown, so no
                    // loading dialog is opened.
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        ToolUtils.showLodaing(getActivity());
                        HashMap<String, String> map = new HashMap<>();
                        map.put("phone", etPhone.getText().toString().trim());
                        // The password is trimmed and passed through MD5Builder.getMD5Str, so the
                        // request carries that digest instead of the typed text; the phone goes in
                        // trimmed.
                        map.put("password", MD5Builder.getMD5Str(etPassword.getText().toString().trim()));
                        // The loading dialog shown above is closed by setLogin for an unregistered
                        // number or by setUserBaseInfo after success.
                        presenter.getLogin(map);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    ToastUtils.showShort("用户名或密码不能为空");
                }
                break;
            case R.id.tv_forget_password:
                startActivity(new Intent(getActivity(), UserForgetActivity.class));
                break;
            case R.id.et_phone_num://点击文本框获取焦点
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                imm.showSoftInput(etPhone, 0);
                break;
            case R.id.et_password:
                etPassword.setFocusable(true);
                etPassword.setFocusableInTouchMode(true);
                etPassword.requestFocus();
                imm.showSoftInput(etPassword, 0);
                break;
            case R.id.tv_sms_login:
                // Result 0 returns the trimmed phone to the caller as the "phone" extra, so the
                // number typed here is passed along.
                getActivity().setResult(0, new Intent().putExtra("phone", etPhone.getText().toString().trim()));
                getActivity().finish();
                break;
            case R.id.iv_wechat:
                // Result 1003 reports the WeChat choice to the caller with no extras.
                getActivity().setResult(1003);
                getActivity().finish();
                break;
            case R.id.tv_user_agreement://用户协议
                // Both agreement links open the same activity and differ only in the "url" extra.
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url","https://api.company.example/h5/serviceAgreement.do"));
                break;
            case R.id.tv_privacy_agreement://隐私协议
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url","https://cdn.company.example/privacy/privacy.html"));
                break;
            default:
                break;
        }
    }
}
