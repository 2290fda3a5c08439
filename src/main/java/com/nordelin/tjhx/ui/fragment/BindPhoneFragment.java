/*
 * Binds a phone number to an account identified by the openId and unionId extras of the hosting
 * activity's intent. Tapping get-code sends a type 1 code request through the presenter. When
 * setVerificationCode reports that an image code is required, the presenter fetches an image,
 * ShowPicDialog shows it, and the typed answer is sent back through VerificationCode. Otherwise
 * the 60-second countdown starts. Commit sends openId, unionId, smsCode and phone, then
 * getBindingPhone and setUserBaseInfo run in that order to store the results before the activity
 * finishes with result 1005.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.event.HomeProjectRefreshEvent;
import com.nordelin.tjhx.mvp.contract.BindPhoneContract;
import com.nordelin.tjhx.mvp.presenter.BindPhonePresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneFragment extends BaseFragment<BindPhoneContract.Presenter> implements BindPhoneContract.View, View.OnClickListener {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.et_bindphone_phone)
    EditText etPhone;
    @BindView(R.id.et_bindphone_code)
    EditText etCode;
    @BindView(R.id.tv_bindphone_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_bindphone_commit)
    TextView tvCommit;
    /**
     * Created by countdown and cancelled in onDestroyView, so it stays null until the first
     * countdown starts.
     */
    private CountDownTimer timer;
    private InputMethodManager imm;
    private SPUtil spUtil;
    /**
     * Image-code dialog, replaced on each ShowPicDialog call; its button listeners read this field
     * at click time, so they cancel whichever dialog it currently holds.
     */
    AlertDialog dialog;
    /**
     * Image-code answer sent with every code request; get-code resets it to empty so a new request
     * starts without an answer, and the dialog's confirm button fills it.
     */
    private String imgCode = "";
    /**
     * Read from intent extras in initDate and forwarded unchanged in the binding request;
     * getStringExtra yields null when an extra is absent.
     */
    private String openId;
    private String unionId;

    public static BindPhoneFragment newInstance() {
        return new BindPhoneFragment();
    }

    @Override
    public BindPhoneContract.Presenter setPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bindphone;
    }

    @Override
    public void initDate() {
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        openId = getActivity().getIntent().getStringExtra("openId");
        unionId = getActivity().getIntent().getStringExtra("unionId");
        spUtil = new SPUtil(getActivity(), "Login");
        ivBack.setOnClickListener(this);
        etPhone.setOnClickListener(this);
        tvGetcode.setOnClickListener(this);
        etCode.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // The commit button starts disabled at 40% opacity and is switched only by the two text
        // watchers below.
        tvCommit.setAlpha((float) 0.4);
        tvCommit.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text size is 20 once the field has non-blank text and 14 when it is empty or
                // only spaces.
                if (etPhone.getText().toString().trim().length() > 0) {
                    etPhone.setTextSize(20);
                } else {
                    etPhone.setTextSize(14);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers run the same check, so typing in either order enables commit; for
                // example phone "13800138000" with code "" stays disabled, and a code of "  " also
                // counts as empty after trim.
                if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha((float) 1);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha((float) 0.4);
                    tvCommit.setEnabled(false);
                }
            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etCode.getText().toString().trim().length() > 0) {
                    etCode.setTextSize(20);
                } else {
                    etCode.setTextSize(14);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher, re-evaluated after each edit of the code field.
                if (etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha((float) 1);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha((float) 0.4);
                    tvCommit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_include://返回
                getActivity().finish();
                break;
            case R.id.et_bindphone_phone://输入手机号

                // Tapping the field makes it focusable, takes focus and opens the soft keyboard
                // through the manager fetched in initDate.
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                imm.showSoftInput(etPhone, 0);

                break;
            case R.id.et_bindphone_code://输入验证码

                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                imm.showSoftInput(etCode, 0);

                break;
            case R.id.tv_bindphone_getcode://发送验证码
                // Only the trimmed length is checked: a 10-character entry is rejected and any
                // entry of 11 or more characters passes.
                if (etPhone.getText().toString().trim().length() < 11) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                // Clearing the previous image answer means each tap asks the server fresh; the
                // server can then demand a new image through setVerificationCode.
                imgCode = "";
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    VerificationCode();
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.tv_bindphone_commit://绑定
                ToolUtils.closeKeyboard2(getActivity());
                // Checks run in order: a phone shorter than 11 characters, then a code shorter
                // than 6 characters. Each failure shows its own toast and sends nothing.
                if (etPhone.getText().toString().trim().length() < 11) {
                    ToastUtils.showShort("请输入正确的手机号码");
                } else if (etCode.getText().toString().trim().length() < 6) {
                    ToastUtils.showShort("请输入正确的验证码");
                } else {
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        // The loading indicator shown here stays up across both the binding and
                        // the user-info requests; setUserBaseInfo or getError dismisses it.
                        ToolUtils.showLodaing(getActivity());

                        HashMap<String, String> map = new HashMap<>();
                        map.put("openId", openId);
                        map.put("unionId", unionId);
                        map.put("smsCode", etCode.getText().toString().trim());
                        map.put("phone", etPhone.getText().toString().trim());
                        presenter.setBindingPhone(map);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void VerificationCode() {
        // Request body uses type "1", the trimmed phone and the current imgCode, which is empty
        // unless the image dialog supplied an answer.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(1));
        map.put("phone", etPhone.getText().toString().trim());
        map.put("imgCode", imgCode);
        presenter.getVerificationCode(map);
    }

    /**
     * 验证码倒计时
     */
    private void countdown() {
        // Disables the button and greys it out before the timer starts, so no second code request
        // can be sent during the 60 seconds.
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_forget_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        // 60000 ms total with 1000 ms ticks. The label shows whole seconds by integer division, so
        // 45300 ms left displays as 45.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetcode.setText("剩余" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Restores the label, background, white text and enabled state so another code can
                // be requested.
                tvGetcode.setText("获取验证码");
                tvGetcode.setBackgroundResource(R.drawable.rect_forget_code);
                tvGetcode.setTextColor(getResources().getColor(R.color.white));
                tvGetcode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 页面销毁时停止倒计时，避免回调访问已脱离的页面
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Dismisses the shared loading indicator for any failed request and shows one generic toast;
     * no countdown starts on failure.
     */
    @Override
    public void getError(Throwable e) {
        ToolUtils.cancelDialog2();
        ToastUtils.showShort("请求失败，请重试");
    }

    @Override
    public void setVerificationCode(VerificationBean bean) {
        // A value of "1" means an image code is required, so the presenter fetches an image
        // instead of starting the countdown. Any other value means the SMS was sent, so the
        // countdown begins.
        if (bean.getIsImageCode().equals("1")) {
            ToolUtils.showLodaing(getActivity());
            presenter.getImageCode(etPhone.getText().toString().trim());
        } else {
            countdown();
        }
    }

    @Override
    public void setImageCode(ImageCodeBean bean) {
        ShowPicDialog(getActivity(), bean.getImgCodeUrl());
    }

    /**
     * 弹出图片验证码
     *
     * @param activity
     * @param url      验证码图片地址
     */
    private void ShowPicDialog(FragmentActivity activity, String url) {
        // Closes the loading indicator shown before the image request, so the dialog is not
        // covered by it.
        ToolUtils.cancelDialog2();
        RelativeLayout page = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_picvalidate, null);
        TextView cancel = page.findViewById(R.id.btn_pic_validate_cancel);
        TextView sure = page.findViewById(R.id.btn_pic_validate_sure);
        EditText etPic = page.findViewById(R.id.et_pic_validate);
        ImageView ivPic = page.findViewById(R.id.iv_pic_validate);

        // The same placeholder is used while loading and on load failure.
        GlideUtils.loadImageViewLoding(getActivity(), url, ivPic, R.mipmap.small_picture, R.mipmap.small_picture);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(page);
        // Not cancelable, so back presses and outside taps leave it open; only the three listeners
        // below close it.
        builder.setCancelable(false);
        dialog = builder.create();
        // A transparent window background lets the inflated layout's own drawable define the
        // dialog's shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        //确定按钮的点击事件
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the typed answer and resends the code request. The reply comes back
                // through setVerificationCode, which either starts the countdown or asks for
                // another image.
                imgCode = etPic.getText().toString().trim();
                VerificationCode();
                dialog.cancel();
            }
        });
        // 取消按钮的点击事件
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        // 点击图片刷新验证码
        ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for a new image and closes this dialog; setImageCode then opens a fresh
                // dialog with the new image.
                ToolUtils.showLodaing(getActivity());
                presenter.getImageCode(etPhone.getText().toString().trim());
                dialog.cancel();
            }
        });

    }

    @Override
    public void getBindingPhone(UserLoginBean bean) {
        // A failure to persist the login bean is only printed, and the binding flow carries on.
        try {
            spUtil.saveObject("UserLoginBean", "UserLoginBean", bean);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Level, token and alias are set from the login response before the user-info request is
        // issued.
        SealsApplication.level = bean.getLeaguer();
        SealsApplication.TOKEN = bean.getToken();
        SealsApplication.setAlias(String.valueOf(bean.getPhone()));

        presenter.getUserBaseInfo();

    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {

        // Ends the loading indicator started on commit, since this is the last step of the binding
        // flow.
        ToolUtils.cancelDialog2();

        try {
            spUtil.saveObject("UserInfoBean", "UserInfoBean", bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The custom invite code wins when ToolUtils.isNull reports it as present; otherwise the
        // standard invite code is used.
        if (ToolUtils.isNull(bean.getCustomizeInviteCode())) {
            SealsApplication.inviCode = bean.getInviteCode();
        } else {
            SealsApplication.inviCode = bean.getCustomizeInviteCode();
        }

        SealsApplication.memberId = String.valueOf(bean.getMemberId());
        // Posts the home refresh event, returns result 1005 with an empty intent and closes the
        // activity.
        EventBus.getDefault().post(new HomeProjectRefreshEvent());
        Intent intent = new Intent();
        getActivity().setResult(1005, intent);
        getActivity().finish();

    }

    /**
     * Left empty; progress here is shown and hidden through ToolUtils instead.
     */
    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public void startProgressDialog(String s) {
    }

}
