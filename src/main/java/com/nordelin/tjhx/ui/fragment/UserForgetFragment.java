/*
 * Runs a three-panel password reset: enter a phone number and request an SMS code, type the code,
 * then set a new password. Only one of llGetVerifyCode, llCheckVerifyCode or llResetPassword is
 * visible at a time. The presenter answers through setVerificationCode, setImageCode and
 * setForgetPassword. A code request can first need an image code from a non-cancelable dialog, and
 * the entered value is held in imgCode for the next request. mPhone and mSmsCode are captured at
 * their own steps and sent, with the MD5 of the new password, only at the final step.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.mvp.contract.UserForgetContract;
import com.nordelin.tjhx.mvp.presenter.UserForgetPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.MD5Builder;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Locale;

public class UserForgetFragment extends BaseFragment<UserForgetContract.Presenter> implements UserForgetContract.View, View.OnClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;//返回按钮
    @BindView(R.id.et_phone_num)
    EditText etPhone;//手机号
    @BindView(R.id.iv_phone_delete)
    ImageView ivPhoneDelete;//删除手机号
    @BindView(R.id.tv_send_verify_code)
    TextView tvSendVerifyCode;//获取验证码
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;//显示手机号
    @BindView(R.id.et_verify_code)
    EditText etCode;//验证码
    @BindView(R.id.tv_resend)
    TextView tvResend;//重新发送
    @BindView(R.id.tv_confirm_verify_code)
    TextView tvConfirmVerifyCode;//确定
    @BindView(R.id.et_new_password1)
    EditText etNewPassword1;//新密码
    @BindView(R.id.iv_password1_delete)
    ImageView ivPassword1Delete;
    @BindView(R.id.et_new_password2)
    EditText etNewPassword2;//再次输入密码
    @BindView(R.id.iv_password2_delete)
    ImageView ivPassword2Delete;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;//完成
    @BindView(R.id.ll_get_verify_code)
    LinearLayout llGetVerifyCode;//获取验证码
    @BindView(R.id.ll_check_verify_code)
    LinearLayout llCheckVerifyCode;//验证验证码
    @BindView(R.id.ll_reset_password)
    LinearLayout llResetPassword;//重设密码

    /**
     * Holds at most one running resend countdown. countdown replaces it, and onDestroyView cancels
     * it.
     */
    private CountDownTimer timer;
    /**
     * Set in initListener and used in onClick to show the soft keyboard for a tapped input field.
     */
    private InputMethodManager imm;
    /**
     * Captured only when the send button is pressed with exactly 11 characters. It is shown on the
     * second panel and sent in the reset request, while resend requests read etPhone directly
     * instead.
     */
    private String mPhone;//手机号
    /**
     * Captured when the code is confirmed. It is checked only for being non-empty here, and the
     * server receives it with the reset request.
     */
    private String mSmsCode;//短信验证码

    private boolean isLook = false;
    /**
     * The image-code dialog currently on screen. Each ShowPicDialog call overwrites it, and the
     * click handlers cancel it through this field.
     */
    AlertDialog dialog;

    public static UserForgetFragment newInstance() {
        return new UserForgetFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_userforget2;
    }

    @Override
    public void startProgressDialog(String msg) {}

    @Override
    public void hidingProgressDialog() {}

    @Override
    public void setForgetPassword(CommonBean bean) {
        ToastUtils.showShort(bean.getRetMsg());
        //判断重置密码是否成功
        if (bean.getRetFlag().equals("1")){
            getActivity().finish();
        }
    }

    @Override
    public void setVerificationCode(VerificationBean bean) {
        // A loginStatus of "2" stops here with the server's message, so the panels don't switch
        // and no countdown starts.
        if ("2".equals(bean.getLoginStatus())){
            ToastUtils.showShort(bean.getRetMsg());
            return;
        }
        //判断是否进入验证验证码界面
        if (llGetVerifyCode.getVisibility() == View.VISIBLE && llCheckVerifyCode.getVisibility() == View.GONE) {
            tvPhoneNum.setText(String.format(Locale.CHINA,"+86 %s", mPhone));
            llCheckVerifyCode.setVisibility(View.VISIBLE);
            llGetVerifyCode.setVisibility(View.GONE);
        }
        // When the server asks for an image code, an image is fetched instead of starting the
        // countdown. The flow then runs getImageCode, setImageCode, the dialog, and
        // VerificationCode with the typed imgCode. The countdown starts only when a later response
        // has isImageCode other than "1".
        if (bean.getIsImageCode().equals("1")){
            ToolUtils.showLodaing(getActivity());
            presenter.getImageCode(etPhone.getText().toString().trim());
        } else {
            countdown();
        }
    }

    @Override
    public void setImageCode(ImageCodeBean bean) {
        ShowPicDialog(getActivity(),bean.getImgCodeUrl());
    }

    private void ShowPicDialog(FragmentActivity activity, String url) {
        // Called before building the dialog to close any loading dialog opened before
        // getImageCode; getError makes the same call.
        ToolUtils.cancelDialog2();
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.dialog_picvalidate, null);
        TextView btnCancel = (TextView) relativeLayout.findViewById(R.id.btn_pic_validate_cancel);
        TextView btnSure = (TextView) relativeLayout.findViewById(R.id.btn_pic_validate_sure);
        EditText editText = (EditText) relativeLayout.findViewById(R.id.et_pic_validate);
        ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.iv_pic_validate);
        // The same small_picture resource is used while loading and on failure.
        GlideUtils.loadImageViewLoding(getActivity(),url,imageView,R.mipmap.small_picture,R.mipmap.small_picture);
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setView(relativeLayout);
        // The dialog is not cancelable, so only the cancel button, the confirm button, or tapping
        // the image closes it.
        dialog.setCancelable(false);
        this.dialog = dialog.create();
        //去除半透明灰色外边框
        this.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.dialog.show();
        //确定按钮
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed value is stored in the field that VerificationCode reads, then the
                // code request is sent again.
                imgCode = editText.getText().toString().trim();
                VerificationCode();
                UserForgetFragment.this.dialog.cancel();
            }
        });
        //取消按钮
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserForgetFragment.this.dialog.cancel();
            }
        });
        //点击图片更换
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image requests a new image and closes this dialog; setImageCode
                // opens a fresh one when the new URL arrives.
                ToolUtils.showLodaing(getActivity());
                presenter.getImageCode(etPhone.getText().toString().trim());
                UserForgetFragment.this.dialog.cancel();
            }
        });

    }

    @Override
    public void getError(Throwable e) {
        ToolUtils.cancelDialog2();
        ToastUtils.showShort("网络连接超时");
    }

    @Override
    public void initDate() {
        initListener();
        //初始化按钮
        tvSendVerifyCode.setEnabled(false);
        tvConfirmVerifyCode.setEnabled(false);
        tvConfirm.setEnabled(false);
    }

    private void countdown() {
        // A running timer is stopped and onFinish is run by hand to restore the resend text,
        // colour and enabled state. Without this, originText would capture a countdown label such
        // as "(42s)".
        if (timer != null) {
            timer.cancel();
            timer.onFinish();
        }
        final int originColor = tvResend.getCurrentTextColor();
        final String originText = tvResend.getText().toString().trim();
        tvResend.setTextColor(0xFF9D9D9D);
        tvResend.setEnabled(false);
        // 60000 ms with 1000 ms ticks. leftTime / 1000 uses integer division, so 59400 ms shows as
        // 59 seconds.
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long leftTime) {
                // The null checks cover ticks that arrive after the view binding has been cleared
                // and the fields set to null.
                if (tvResend != null) {
                    tvResend.setText(String.format(Locale.CHINA,"重新发送（%ds）", leftTime / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (tvResend != null) {
                    tvResend.setText(originText);
                    tvResend.setTextColor(originColor);
                    tvResend.setEnabled(true);
                }
            }
        }.start();
    }

    @Override
    public UserForgetContract.Presenter setPresenter() {
        return new UserForgetPresenter(this);
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before super.onDestroyView, so no later tick touches views that
        // are being released.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    private void initListener() {
        // imm must be set here, before any click reaches onClick, because the field-tap cases call
        // imm.showSoftInput.
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        btnBack.setOnClickListener(this);
        etCode.setOnClickListener(this);
        etPhone.setOnClickListener(this);
        ivPhoneDelete.setOnClickListener(this);
        tvSendVerifyCode.setOnClickListener(this);
        tvResend.setOnClickListener(this);
        tvConfirmVerifyCode.setOnClickListener(this);
        etNewPassword1.setOnClickListener(this);
        ivPassword1Delete.setOnClickListener(this);
        etNewPassword2.setOnClickListener(this);
        ivPassword2Delete.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        //手机号输入
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String phone = etPhone.getText().toString().trim();
                if (phone.length() > 0) {
                    ivPhoneDelete.setVisibility(View.VISIBLE);
                } else {
                    ivPhoneDelete.setVisibility(View.GONE);
                }
                // The button enables at 11 or more characters, but onClick accepts exactly 11. For
                // example, 12 digits enables the button and then gets the invalid-number toast.
                if (phone.length() >= 11) {
                    tvSendVerifyCode.setEnabled(true);
                } else {
                    tvSendVerifyCode.setEnabled(false);
                }
            }
        });
        //验证码
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String code = etCode.getText().toString().trim();
                // The confirm button enables once the typed code reaches 6 characters.
                if (code.length() >= 6) {
                    tvConfirmVerifyCode.setEnabled(true);
                } else {
                    tvConfirmVerifyCode.setEnabled(false);
                }
            }
        });
        //新密码1
        etNewPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String pswd1Wdh = etNewPassword1.getText().toString().trim();
                if (pswd1Wdh.length() > 0) {
                    ivPassword1Delete.setVisibility(View.VISIBLE);
                } else {
                    ivPassword1Delete.setVisibility(View.GONE);
                }
                // Both password watchers enable the button only when both fields are non-empty and
                // equal in length. "abc" and "xyz" therefore enable it, and the content check is
                // left to onClick.
                if (pswd1Wdh.length() > 0 && pswd1Wdh.length() == etNewPassword2.getText().toString().trim().length()) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });
        //新密码2
        etNewPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String pswd2Wdh = etNewPassword2.getText().toString().trim();
                if (pswd2Wdh.length() > 0) {
                    ivPassword2Delete.setVisibility(View.VISIBLE);
                } else {
                    ivPassword2Delete.setVisibility(View.GONE);
                }
                if (pswd2Wdh.length() > 0 && pswd2Wdh.length() == etNewPassword1.getText().toString().trim().length()) {
                    tvConfirm.setEnabled(true);
                } else {
                    tvConfirm.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The click returns early when ToolUtils.isInvalidClick reports it, before any case is
        // handled.
        if ((ToolUtils.isInvalidClick())){
            return;
        }
        switch (v.getId()) {
            case R.id.tv_send_verify_code:
                if (etPhone.getText().toString().trim().length() == 11) {
                    // imgCode is reset so that a fresh send carries an empty image code. It is
                    // only set again after the server asks for one.
                    imgCode = "";
                    mPhone = etPhone.getText().toString().trim();
                    if (ToolUtils.isOpenNetwork(getActivity())){
                        VerificationCode();
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                } else {
                    ToastUtils.showShort("手机号不正确");
                }
                break;
            case R.id.tv_resend:
                // A resend reads the phone from etPhone at the moment of the click, not from
                // mPhone.
                imgCode = "";
                if (ToolUtils.isOpenNetwork(getActivity())){
                    VerificationCode();
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.tv_confirm_verify_code:
                mSmsCode = etCode.getText().toString().trim();
                if (mSmsCode.length() > 0) {
                    llResetPassword.setVisibility(View.VISIBLE);
                    llCheckVerifyCode.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("验证码不能为空!");
                }
                break;
            case R.id.tv_confirm:
                ToolUtils.closeKeyboard2(getActivity());
                String pswd1 = etNewPassword1.getText().toString().trim();
                String pswd2 = etNewPassword2.getText().toString().trim();
                if (pswd1.length() > 0 && pswd2.length() > 0) {
                    if (pswd1.equals(pswd2)){
                        // Lengths below 6 are rejected, and exactly 6 characters passes.
                        if (pswd1.length() < 6) {
                            ToastUtils.showShort("密码长度必须大于6个字符");
                        } else {
                            if (ToolUtils.isOpenNetwork(getActivity())){
                                HashMap<String, String> forgetmap = new HashMap<>();
                                forgetmap.put("smsCode",mSmsCode);
                                forgetmap.put("phone",mPhone);
                                // Only the MD5 of the new password is sent, together with the code
                                // and phone captured at the earlier steps.
                                forgetmap.put("password", MD5Builder.getMD5Str(pswd1));
                                presenter.getForgetPassword(forgetmap);
                            } else {
                                ToastUtils.showShort("网络连接超时");
                            }
                        }
                    } else {
                        ToastUtils.showShort("两次输入的密码不相同!");
                    }
                } else {
                    ToastUtils.showShort("密码不能为空!");
                }
                break;
            case R.id.iv_phone_delete:
                etPhone.setText("");
                ivPhoneDelete.setVisibility(View.GONE);
                break;
            case R.id.et_phone_num:
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                imm.showSoftInput(etPhone, 0);
                break;
            case R.id.et_verify_code:
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                imm.showSoftInput(etCode, 0);
                break;
            case R.id.et_new_password1:
                etNewPassword1.setFocusable(true);
                etNewPassword1.setFocusableInTouchMode(true);
                etNewPassword1.requestFocus();
                imm.showSoftInput(etNewPassword1, 0);
                break;
            case R.id.et_new_password2:
                etNewPassword2.setFocusable(true);
                etNewPassword2.setFocusableInTouchMode(true);
                etNewPassword2.requestFocus();
                imm.showSoftInput(etNewPassword2, 0);
                break;
            case R.id.iv_password1_delete:
                etNewPassword1.setText("");
                ivPassword1Delete.setVisibility(View.GONE);
                break;
            case R.id.iv_password2_delete:
                etNewPassword2.setText("");
                ivPassword2Delete.setVisibility(View.GONE);
                break;
            case R.id.btn_back:
                // Back steps one panel backward, from reset to code entry and from code entry to
                // phone entry. It closes the activity only from the first panel.
                if (llResetPassword.getVisibility() == View.VISIBLE) {
                    llCheckVerifyCode.setVisibility(View.VISIBLE);
                    llResetPassword.setVisibility(View.GONE);
                } else if (llCheckVerifyCode.getVisibility() == View.VISIBLE) {
                    llGetVerifyCode.setVisibility(View.VISIBLE);
                    llCheckVerifyCode.setVisibility(View.GONE);
                } else {
                    getActivity().finish();
                }
                break;
        }
    }

    /**
     * Empty by default and reset before each send or resend. Only the image dialog's confirm
     * button gives it a value.
     */
    private String imgCode = "";
    /**
     * Builds the code request with type "2", the current phone text and imgCode, then hands it to
     * the presenter.
     */
    private void VerificationCode(){
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(2));
        map.put("phone", etPhone.getText().toString().trim());
        map.put("imgCode",imgCode);
        presenter.getVerificationCode(map);
    }
}
