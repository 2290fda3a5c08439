/*
 * Drives an SMS login screen in which the user enters a phone number, requests a login code,
 * passes a picture check if the server asks for one, and then submits the phone number and code. A
 * tap on the get-code button calls VerificationCode, and the presenter's answer arrives in
 * setVerificationCode. That answer either fetches a picture through getImageCode, which
 * setImageCode shows in a dialog whose confirm button asks for the code again, or it starts a
 * 60-second countdown. On submit the phone and code go to getSmsLogin. On success, setSmsLogin
 * stores the login data, sets global login state, returns result 1004 and closes the activity. The
 * isCan and imgCode fields are shared by the button, the picture dialog and the countdown.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.bean.callback.WechatLoginBean;
import com.nordelin.tjhx.mvp.contract.UserSmsLoginContract;
import com.nordelin.tjhx.mvp.presenter.UserSmsLoginPresenter;
import com.nordelin.tjhx.ui.activity.UserRegisterActivity;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

/**
 * Requests go through the inherited presenter field, which is created by setPresenter, and results
 * come back through the View callbacks below.
 */
public class UserSmsLoginFragment extends BaseFragment<UserSmsLoginContract.Presenter> implements UserSmsLoginContract.View {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.et_smslogin_phone)
    EditText etPhone;
    @BindView(R.id.et_smslogin_code)
    EditText etCode;
    @BindView(R.id.tv_smslogin_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_smslogin_commit)
    TextView tvCommit;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Holds the running countdown so that onDestroyView can stop it.
     */
    private CountDownTimer timer;
    /**
     * Created in initDate over the "Login" store, so setSmsLogin depends on initDate having run
     * first.
     */
    private SPUtil spUtil;
    /**
     * Holds the latest picture dialog so that its own buttons can close it.
     */
    AlertDialog dialog;


    @BindView(R.id.ll_smslogin_phone)
    LinearLayout llSmsloginPhone;
    @BindView(R.id.rel_smslogin_code)
    RelativeLayout relSmsloginCode;
    /**
     * Picture code typed in the dialog. It is cleared on each fresh tap of the get-code button, so
     * the first request is sent without one.
     */
    private String imgCode ="";
    /**
     * Only countdown sets this to false. It becomes true again when the timer finishes and on
     * every verification response.
     */
    private  boolean isCan = true;   //控制获取验证码倒计时的标志符，避免多次点击


    public static UserSmsLoginFragment newInstance() {
        UserSmsLoginFragment fragment = new UserSmsLoginFragment();
        return fragment;
    }

    @Override
    public UserSmsLoginContract.Presenter setPresenter() {
        return new UserSmsLoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_usersmslogin;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view returned by the base class and keeps the Unbinder
        // for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is stopped before the views are unbound, so no later tick or finish writes to
        // a view field that has been cleared.
        if (timer != null) {
            timer.cancel();
        }
        unbinder.unbind();
    }

    @Override
    public void setVerificationCode(VerificationBean bean) {
        // A value of "1" means the server wants a picture check, so a picture is requested for the
        // same trimmed phone number and the countdown waits until a later response no longer asks
        // for one.
        isCan = true;
        if(bean.getIsImageCode().equals("1")){ //是否显示验证码图形接口
            ToolUtils.showLodaing(getActivity());
            presenter.getImageCode( etPhone.getText().toString().trim());
        }else {
            countdown();
        }

    }

    @Override
    public void setImageCode(ImageCodeBean bean) {
        // Opens the picture dialog for the returned image URL.
        ShowPicDialog(getActivity(),bean.getImgCodeUrl());
    }

    @Override
    public void setSmsLogin(UserLoginBean bean) {
        // Only a retFlag of "1" counts as success; any other value leaves the screen unchanged.
        // The bean is saved in the "Login" store and a true flag is written to a separate
        // "isLogin" store. If saving throws, the exception is printed and the login still
        // completes.
        if (bean.getRetFlag().equals("1")) {
            try {
                spUtil.saveObject("UserLoginBean", "UserLoginBean", bean);
                SPUtil spUtil = new SPUtil(getContext(), "isLogin");
                spUtil.put("isLogin", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            SealsApplication.isLogin = true;
            SealsApplication.TOKEN = bean.getToken();
            SealsApplication.level = bean.getLeaguer();
            SealsApplication.setAlias(String.valueOf(bean.getPhone()));
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            getActivity().setResult(1004, intent);
            getActivity().finish();
        }
    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void startProgressDialog(String msg) {

    }

    /**
     * These callbacks for other login routes and for progress and errors do nothing on this
     * screen.
     */
    @Override
    public void setShanyanLogin(UserLoginBean bean) {

    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {

    }

    @Override
    public void setWechatLogin(WechatLoginBean bean) {

    }

    @Override
    public void getError(Throwable e) {

    }

    @Override
    public void initDate() {
        spUtil = new SPUtil(getActivity(), "Login");
        tvTitle.setText("免密登录");

        // Submit starts dimmed and disabled; the two TextWatchers below enable it only once both
        // fields are non-empty.
        tvCommit.setEnabled(false);
        tvCommit.setAlpha(0.4f);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCan){

                    // Accepts only numbers of exactly 11 characters after trimming.
                    if (etPhone.getText().toString().trim().length() == 11) {
                        // Clears any earlier picture code so that a new request starts without
                        // one.
                        imgCode="";
                        if (ToolUtils.isOpenNetwork(getActivity())) {
                            VerificationCode();
                        } else {
                            ToastUtils.showShort("网络连接超时");
                            isCan = true;
                        }
                    } else {
                        ToastUtils.showShort("手机号不正确");
                        isCan = true;
                    }
                }

            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // Submit checks only that the fields are not empty; the 11-character rule
                    // applies only to requesting a code.
                    if (etPhone.getText().toString().trim().length() <= 0) {
                        ToastUtils.showShort("手机号不正确");
                        return;
                    }
                    if (etCode.getText().toString().trim().length() <= 0 || etPhone.getText().toString().trim().length() <= 0) {
                        ToastUtils.showShort("验证码或手机号不能为空!");
                        return;
                    }
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        // The response arrives in setSmsLogin.
                        HashMap<String, String> map = new HashMap<>();
                        map.put("smsCode", etCode.getText().toString().trim());
                        map.put("phone", etPhone.getText().toString().trim());
                        presenter.getSmsLogin(map);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                }

        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Uses the same rule as the code field's watcher. For example, phone "13800000000"
                // with an empty code gives alpha 0.4 and a disabled button.
                if (etPhone.getText().toString().trim().length() <= 0 || etCode.getText().toString().trim().length() <= 0) {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                } else {
                    tvCommit.setAlpha(1.0f);
                    tvCommit.setEnabled(true);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (etPhone.getText().toString().trim().length() <= 0 || etCode.getText().toString().trim().length() <= 0) {
                    tvCommit.setAlpha(0.4f);
                    tvCommit.setEnabled(false);
                } else {
                    tvCommit.setAlpha(1.0f);
                    tvCommit.setEnabled(true);
                }
            }
        });

        // Captured by the two row click handlers below.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        llSmsloginPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row focuses the phone field and opens the keyboard for it.
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                imm.showSoftInput(etPhone, 0);
            }
        });
        relSmsloginCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                imm.showSoftInput(etCode, 0);

            }
        });


    }

    private void ShowPicDialog(FragmentActivity activity, String imageUrl) {
        ToolUtils.cancelDialog2();

        View view = (RelativeLayout) activity.getLayoutInflater().inflate(
                R.layout.dialog_picvalidate, null);
        TextView cancelButton = (TextView) view.findViewById(R.id.btn_pic_validate_cancel);
        TextView sureButton = (TextView) view.findViewById(R.id.btn_pic_validate_sure);
        final EditText editText = (EditText) view.findViewById(R.id.et_pic_validate);
        ImageView picImageView = (ImageView) view.findViewById(R.id.iv_pic_validate);
        // The same placeholder image is used while loading and on failure.
        GlideUtils.loadImageViewLoding(getActivity(), imageUrl, picImageView, R.mipmap.small_picture, R.mipmap.small_picture);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        // The dialog cannot be dismissed by back or an outside touch, so only its own buttons
        // close it.
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Stores the typed picture code and asks for the SMS code again; the answer returns
              // to setVerificationCode, which may request another picture or start the countdown.
              imgCode=editText.getText().toString().trim();
              VerificationCode();
              dialog.cancel();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        picImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the picture fetches a new one and closes this dialog; setImageCode opens
                // a fresh dialog with the new picture.
                ToolUtils.showLodaing(getActivity());
                presenter.getImageCode( etPhone.getText().toString().trim());
                dialog.cancel();
            }
        });
    }

    private void ShowDialog() {
        View view = (RelativeLayout) getActivity().getLayoutInflater().inflate(
                R.layout.dialog_login, null);
        // Despite the variable names, tv_btn_cancel only closes the dialog, while tv_btn_regist
        // closes it and opens UserRegisterActivity.
        TextView btn_login = (TextView) view.findViewById(R.id.tv_btn_cancel);
        // 注册
        TextView btn_cancel = (TextView) view.findViewById(R.id.tv_btn_regist);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                getActivity().startActivity(new Intent(getActivity(), UserRegisterActivity.class));
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    private void countdown() {
        // Greys out and disables the button for the whole countdown, so repeated taps cannot send
        // more requests.
        isCan = false;
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_forget_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        //setEnabled是让按钮设置为无效
        timer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long l) {
                if (tvGetcode != null) {
                    // Integer division of the remaining milliseconds gives whole seconds, so
                    // 42,500 ms shows as 42. The null check skips ticks that arrive after the
                    // views were unbound.
                    tvGetcode.setText("剩余" + l / 1000 + "秒");
                }
            }

            @Override
            public void onFinish() {
                // Restores the button's text, colours and enabled state and allows a new request.
                isCan=true;
                tvGetcode.setText("获取验证码");
                tvGetcode.setBackgroundResource(R.drawable.rect_forget_code);
                tvGetcode.setTextColor(getResources().getColor(R.color.white));
                tvGetcode.setEnabled(true);
            }
        }.start();
    }

    private void VerificationCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(2));
        //获取验证码类型，2.登录
        map.put("phone", etPhone.getText().toString().trim());
        // Empty on the first request; after the picture dialog it holds the text the user typed
        // there.
        map.put("imgCode",imgCode);
        presenter.getVerificationCode(map);
    }
}
