/*
 * Lets the user bind an account with a real name, an account number and an SMS code, then returns
 * the result to the calling activity. initDate wires the buttons and, when the launching intent's
 * "type" is "2", asks the presenter for the saved card to prefill the form. Requesting a code runs
 * a loop: VerificationCode asks the presenter, and setVerificationCode either starts the countdown
 * or fetches a picture code. setImageCode shows a dialog whose confirm button stores the typed
 * code in imgCode and asks again. Submitting sends the form through getAlipay, and setAlipay
 * finishes with result code 3006 on success.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CardDetailBean;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.mvp.contract.BindBankCardContract;
import com.nordelin.tjhx.mvp.presenter.BindBankCardPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

public class BindBankCardFragment extends BaseFragment<BindBankCardContract.Presenter> implements BindBankCardContract.View {

    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.et_bindbank_name)
    EditText etName;
    @BindView(R.id.et_bindbank_bindcard)
    EditText etBindcard;
    @BindView(R.id.tv_bindbank_commit)
    TextView tvCommit;
    @BindView(R.id.tv_bindbank_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bindbank_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_bindbank_code)
    EditText etCode;
    private SPUtil spUtil;
    private UserInfoBean infoBean;
    private CountDownTimer timer;
    /**
     * Copied from the launching intent; it is sent as "type" on submit, and the value "2" triggers
     * loading the existing card.
     */
    private String type;

    /**
     * Picture code sent with the next SMS code request; it is reset to empty when the user asks
     * afresh and set from the dialog after a picture challenge.
     */
    private String imgCode = "";
    /**
     * Picture-code dialog kept as a field so its own button listeners can close it.
     */
    AlertDialog dialog;

    public static BindBankCardFragment newInstance() {
        return new BindBankCardFragment();
    }

    @Override
    public void initDate() {
        tvTitle.setText("支付宝绑定");
        type = getActivity().getIntent().getStringExtra("type");
        spUtil = new SPUtil(getActivity(), "Login");
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in order, and only the first empty one is reported.
                if (etName.getText().toString().length() <= 0) {
                    ToastUtils.showShort("真实姓名不能为空");
                } else if (etBindcard.getText().toString().length() <= 0) {
                    ToastUtils.showShort("支付宝账号不能为空");
                } else if (etCode.getText().toString().length() <= 0) {
                    ToastUtils.showShort("验证码不能为空");
                } else {
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("accountName", etName.getText().toString());
                        map.put("account", etBindcard.getText().toString());
                        // The phone comes from the label, which holds the saved user's phone or,
                        // after prefill, the phone of the loaded card.
                        map.put("phone", tvPhone.getText().toString());
                        map.put("smsCode", etCode.getText().toString());
                        map.put("accountType", "2");
                        map.put("type", type);
                        // The reply arrives in setAlipay; a failure arrives in getError instead.
                        presenter.getAlipay(map);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                }
            }
        });
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取验证码
                imgCode = "";
                VerificationCode();
            }
        });
        // infoBean is read just above from the "Login" preferences and must be present here.
        tvPhone.setText(infoBean.getPhone());
        if (ToolUtils.isOpenNetwork(getActivity())) {
            if ("2".equals(type)) {
                // The loading dialog opened here is closed by setBankCardInfo or by getError.
                ToolUtils.showLodaing(getActivity());
                presenter.getBankCardInfo();
            }
        } else {
            ToastUtils.showShort("网络连接超时");
        }

        // The button starts disabled and dimmed; the three watchers below enable it only when
        // name, code and account all have text after trimming.
        tvCommit.setAlpha((float) 0.4);
        tvCommit.setEnabled(false);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same check runs in all three watchers, so typing in any field updates the
                // button; e.g. name and account filled with the code empty keeps alpha 0.4.
                if (etName.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0 && etBindcard.getText().toString().trim().length() > 0) {
                    tvCommit.setAlpha((float) 1);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha((float) 0.4);
                    tvCommit.setEnabled(false);
                }
            }
        });

        etBindcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etName.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0 && etBindcard.getText().toString().trim().length() > 0) {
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

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etName.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0 && etBindcard.getText().toString().trim().length() > 0) {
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
    public BindBankCardContract.Presenter setPresenter() {
        return new BindBankCardPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void setBankCardInfo(CardDetailBean bean) {
        etName.setText(bean.getAccountName());
        etBindcard.setText(bean.getAccount());
        tvPhone.setText(bean.getPhone());
        // Puts the cursor at the end of the prefilled name.
        etName.setSelection(etName.getText().length());
        ToolUtils.cancelDialog2();
    }

    @Override
    public void setAlipay(CommonBean bean) {
        // Only retFlag "1" counts as success; the server message is shown as a toast in both
        // cases.
        if (bean.getRetFlag().equals("1")) {
            Intent intent = new Intent();
            intent.putExtra("name", etName.getText().toString().trim());
            intent.putExtra("card", etBindcard.getText().toString().trim());
            // Result code 3006 carries the trimmed name and account back to the caller.
            getActivity().setResult(3006, intent);
            getActivity().finish();
        }
        ToastUtils.showShort(bean.getRetMsg());
    }

    @Override
    public void setVerificationCode(VerificationBean bean) {
        // When isImageCode is "1", a picture challenge comes first and no countdown starts yet;
        // otherwise the countdown begins at once.
        if (bean.getIsImageCode().equals("1")) {
            //显示图形验证码
            ToolUtils.showLodaing(getActivity());
            presenter.getImageCode(tvPhone.getText().toString().trim());
        } else {
            countdown();
        }
    }

    @Override
    public void setImageCode(ImageCodeBean bean) {
        ShowPicDialog(getActivity(), bean.getImgCodeUrl());
    }

    /**
     * Closes the loading dialog from the image request first, then shows a non-cancelable dialog
     * with the picture, so the user can leave it only through its buttons or by tapping the
     * picture.
     */
    private void ShowPicDialog(final FragmentActivity activity, String imgUrl) {
        ToolUtils.cancelDialog2();
        RelativeLayout dialogView = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_picvalidate, null);
        TextView btnCancel = (TextView) dialogView.findViewById(R.id.btn_pic_validate_cancel);
        TextView btnSure = (TextView) dialogView.findViewById(R.id.btn_pic_validate_sure);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_pic_validate);
        final ImageView ivPicValidate = (ImageView) dialogView.findViewById(R.id.iv_pic_validate);

        GlideUtils.loadImageViewLoding(getActivity(), imgUrl, ivPicValidate, R.mipmap.small_picture, R.mipmap.small_picture);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgCode = editText.getText().toString().trim();
                // The typed code is stored before the request so VerificationCode sends it as
                // "imgCode".
                VerificationCode();
                dialog.cancel();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        ivPicValidate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture requests a new one and closes this dialog; setImageCode then
                // opens a fresh dialog with the new image.
                ToolUtils.showLodaing(getActivity());
                presenter.getImageCode(tvPhone.getText().toString().trim());
                dialog.cancel();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //倒计时
    private void countdown() {
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_apply_cash_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        // Sixty seconds in one-second ticks; the button stays disabled until onFinish restores its
        // label, background and color.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division of the remaining milliseconds, e.g. 45500 ms shows 45.
                tvGetcode.setText("剩余" + (millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                tvGetcode.setText("获取验证码");
                tvGetcode.setBackgroundResource(R.drawable.rect_apply_cash_code);
                tvGetcode.setTextColor(getResources().getColor(R.color.white));
                tvGetcode.setEnabled(true);
            }
        }.start();
    }

    /**
     * Sends the SMS code request with type "2", the shown phone and the current imgCode, which is
     * empty unless a picture code was just confirmed.
     */
    private void VerificationCode() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(2));
        map.put("phone", tvPhone.getText().toString().trim());
        map.put("imgCode", imgCode);
        presenter.getVerificationCode(map);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bindbankcard;
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable error) {
        ToolUtils.cancelDialog2();
        ToastUtils.showShort("网络连接超时");
    }
}
