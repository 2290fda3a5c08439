/*
 * Runs a withdrawal request screen: it shows the user's phone and payout account, takes an amount
 * and an SMS code, and sends them through the presenter. The presenter's callbacks
 * (setUserBaseInfo, setVerificationCode, setImageCode, setApplyCash, getError) update the screen.
 * initDate first fills the screen from cached user data and from the limit passed in the host
 * activity's intent, and onResume then refreshes the user data from the server. Getting a code may
 * pass through an image-code dialog before the 60-second countdown starts. The fields Account and
 * type record whether an account is bound, and the bind screen's result can replace them, while
 * the commit button is enabled only when amount, code and a bound account are all present.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.mvp.contract.ApplyCashContract;
import com.nordelin.tjhx.mvp.presenter.ApplyCashPresenter;
import com.nordelin.tjhx.ui.activity.BindBankCardActivity;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;

public class ApplyCashFragment extends BaseFragment<ApplyCashContract.Presenter> implements ApplyCashContract.View {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.et_applycash_money)
    EditText etMoney;
    @BindView(R.id.tv_applycash_account)
    TextView tvAccount;
    @BindView(R.id.tv_applycash_phone)
    TextView tvPhone;
    @BindView(R.id.et_applycash_code)
    EditText etCode;
    @BindView(R.id.tv_applycash_getcode)
    TextView tvGetcode;
    @BindView(R.id.tv_applycash_commit)
    TextView tvCommit;
    @BindView(R.id.tv_applycash_money)
    TextView tvMoney;
    @BindView(R.id.ll_applycash_card)
    LinearLayout llApplycashCard;
    /**
     * Created by countdown and cancelled in onDestroyView; it stays null until a code request is
     * answered without an image check.
     */
    private CountDownTimer timer;
    private String Account;
    private String name;
    private UserInfoBean infoBean;
    private SPUtil spUtil;
    /**
     * "1" while no account is bound and "2" once one is; it is passed to the bind screen as its
     * "type" extra.
     */
    private String type;
    /**
     * Image code sent with the SMS-code request; the get-code button resets it to empty and the
     * image dialog's confirm button fills it.
     */
    private String imgCode = "";
    /**
     * Read from the intent in initDate; both the input filter and the commit check compare the
     * amount against it.
     */
    private String maxWithdraw = "";//最大提现金额
    private String balance = "";//当前余额

    @Override
    public int getLayoutId() {
        return R.layout.fragment_applycash;
    }

    public static ApplyCashFragment newInstance() {
        return new ApplyCashFragment();
    }

    @Override
    public ApplyCashContract.Presenter setPresenter() {
        return new ApplyCashPresenter(this);
    }

    @Override
    public void getError(Throwable e) {
        ToolUtils.cancelDialog2();
        ToastUtils.showShort("请求失败，请重试");
    }

    @Override
    public void setApplyCash(CommonBean bean) {
        ToolUtils.cancelDialog2();
        if (bean.getRetFlag().equals("1")) {
            getActivity().finish();
        }
        ToastUtils.showShort(bean.getRetMsg());
    }

    @Override
    public void setVerificationCode(VerificationBean bean) {
        if (bean.getIsImageCode().equals("1")) {// 1 需要输入图片验证码
            ToolUtils.showLodaing(getActivity());
            presenter.getImageCode(tvPhone.getText().toString().trim());
        } else {// 不需要输入图片验证码
            countdown();
        }
    }

    /**
     * Holds the current image-code dialog so the button listeners can cancel it.
     */
    AlertDialog dialog;

    @Override
    public void setImageCode(ImageCodeBean bean) {
        ShowPicDialog(getActivity(), bean.getImgCodeUrl());
    }


    /**
     * Builds a dialog that can't be dismissed by back or outside taps and shows the image from the
     * server. Confirm stores the typed text in imgCode and repeats the SMS-code request with it.
     * Tapping the image requests a new one and closes this dialog, because the reply opens a fresh
     * dialog through setImageCode.
     */
    private void ShowPicDialog(FragmentActivity activity, String url) {
        ToolUtils.cancelDialog2();
        RelativeLayout view = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.dialog_picvalidate, null);
        TextView btn_pic_validate_cancel = (TextView) view.findViewById(R.id.btn_pic_validate_cancel);
        TextView btn_pic_validate_sure = (TextView) view.findViewById(R.id.btn_pic_validate_sure);
        EditText etvalidate = (EditText) view.findViewById(R.id.et_pic_validate);
        ImageView iv_validate = (ImageView) view.findViewById(R.id.iv_pic_validate);
        GlideUtils.loadImageViewLoding(getActivity(), url, iv_validate, R.mipmap.small_picture, R.mipmap.small_picture);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        btn_pic_validate_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgCode = etvalidate.getText().toString().trim();
                VerificationCode();
                dialog.cancel();
            }
        });
        btn_pic_validate_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        iv_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolUtils.showLodaing(getActivity());
                presenter.getImageCode(tvPhone.getText().toString().trim());
                dialog.cancel();
            }
        });
    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {
        if (bean.getRetFlag().equals("1")) {
            try {
                spUtil.saveObject("UserInfoBean", "UserInfoBean", bean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            infoBean = bean;
        }
        name = infoBean.getAccountName();//姓名
        tvPhone.setText(infoBean.getPhone());
        if (infoBean.getApplyAccount().equals("0")) {//0 表示未绑定账号
            tvAccount.setText("立即绑定");
            type = "1";
        } else {
            Account = infoBean.getApplyAccount();//帐号信息
            tvAccount.setText(ToolUtils.getHideZFB(Account));
            type = "2";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getUserBaseInfo();
        } else {
            ToastUtils.showShort("网络连接超时");
        }
    }

    @Override
    public void initDate() {
        tvTitle.setText("提现申请");
        spUtil = new SPUtil(getActivity(), "Login");
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");
        maxWithdraw = getActivity().getIntent().getStringExtra("maxWithdraw");
        balance = getActivity().getIntent().getStringExtra("balance");
        tvMoney.setText("当前账户余额" + maxWithdraw + "元");
        initListener();
        // Shows the stored account unmasked, while setUserBaseInfo and onActivityResult mask it.
        if (infoBean.getApplyAccount().equals("0")) {//0 表示未绑定账号
            tvAccount.setText("立即绑定");
            type = "1";
        } else {
            Account = infoBean.getApplyAccount();//帐号信息
            tvAccount.setText(Account);
            type = "2";
        }
        tvCommit.setAlpha((float) 0.4);
        tvCommit.setEnabled(false);
    }

    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same enabling rule appears in etCode's watcher and in onActivityResult; the
                // text "立即绑定" means no account, so it counts as empty.
                if (etMoney.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0
                        && tvAccount.getText().toString().trim().length() > 0
                        && !tvAccount.getText().toString().equals("立即绑定")) {
                    tvCommit.setAlpha(1);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha((float) 0.4);
                    tvCommit.setEnabled(false);
                }
            }
        });

        // Runs before each edit is applied. Returning "" drops the typed text, returning a string
        // replaces it, and null keeps it. The checks append the new text to the old, so "12.3"
        // plus "4" is checked as "12.34".
        etMoney.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //首位输入"."时自动补0
                if (source.equals(".") && dest.toString().length() == 0)
                    return "0.";
                //不能输入两个及以上"."
                if (source.equals(".") && dest.toString().contains("."))
                    return "";
                //当存在"."时，"."后面最多存在2位数字
                if(dest.toString().contains(".")){
                    // byd starts at the dot, so a length of 3 means two decimals are already
                    // present; for "5.25", byd is ".25" and any further typed character is
                    // dropped.
                    int ad = dest.toString().indexOf(".");
                    String byd = dest.toString().substring(ad);
                    if (byd.length() == 3){
                        return "";
                    }
                }
                //输入后总长度不能超过9位
                if (dest.toString().length() + source.toString().length() > 9)
                    return "";

                // Compares the result with maxWithdraw as floats; with maxWithdraw "100", typing
                // "0" after "100" gives 1000, which is rejected with a toast. Float.valueOf throws
                // if maxWithdraw is null or not a number.
                if (dest.toString().length() == 0){
                    if (Float.valueOf(source.toString()) > Float.valueOf(maxWithdraw)){
                        ToastUtils.showShort("输入金额不能大于余额");
                        return "";
                    }
                }else {
                    if (Float.valueOf(dest.toString() +source.toString()) > Float.valueOf(maxWithdraw)){
                        ToastUtils.showShort("输入金额不能大于余额");
                        return "";
                    }
                }
                // null accepts the input unchanged.
                return null;
            }
        }});

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etMoney.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0
                        && tvAccount.getText().toString().trim().length() > 0
                        && !tvAccount.getText().toString().equals("立即绑定")) {
                    tvCommit.setAlpha(1);
                    tvCommit.setEnabled(true);
                } else {
                    tvCommit.setAlpha((float) 0.4);
                    tvCommit.setEnabled(false);
                }
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled while checking so a second tap can't start another round. Each early
                // return and the end of the handler enable it again, so it is active while the
                // request is in flight.
                tvCommit.setEnabled(false);
                if (etMoney.getText().toString().length() <= 0) {
                    ToastUtils.showShort("提现金额不能为空");
                    tvCommit.setEnabled(true);
                    return;
                }
                // Both values are also rounded to one decimal, half up (12.35 becomes 12.4), but the
                // limit check compares the unrounded values. The request carries the raw text of etMoney.
                double withdrawPrice = new BigDecimal(etMoney.getText().toString()).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                double maxYuan = new BigDecimal(maxWithdraw).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                // Compares exact BigDecimal values, so with a limit of "50" an amount of "50.01"
                // is refused. new BigDecimal throws NumberFormatException on non-numeric text.
                if (new BigDecimal(etMoney.getText().toString()).compareTo(new BigDecimal(maxWithdraw)) > 0) {
                    ToastUtils.showShort("不能超出最大提现额度");
                    tvCommit.setEnabled(true);
                    return;
                }

                if (etCode.getText().toString().length() <= 0) {
                    ToastUtils.showShort("验证码不能为空");
                    tvCommit.setEnabled(true);
                    return;
                }

                if (tvAccount.getText().toString().length() <= 0 || tvAccount.getText().toString().equals("立即绑定")) {
                    ToastUtils.showShort("提现账号不能为空");
                    tvCommit.setEnabled(true);
                    return;
                }

                // Sends the raw amount text, the bound account, the displayed phone and the code;
                // setApplyCash or getError handles the reply and closes the loading dialog.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ToolUtils.showLodaing(getActivity());
                    HashMap<String, String> map = new HashMap<>();
                    map.put("withdrawPrice", etMoney.getText().toString());
                    map.put("applyAccount", Account);
                    map.put("phone", tvPhone.getText().toString());
                    map.put("code", etCode.getText().toString());
                    presenter.getApplyCash(map);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                tvCommit.setEnabled(true);
            }
        });
        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears imgCode so the first request goes without one; the request is sent only
                // while the trimmed phone text is at most 11 characters.
                if (tvPhone.getText().toString().trim().length() <= 11) {
                    imgCode = "";
                    VerificationCode();
                } else {
                    ToastUtils.showShort("手机号不正确");
                }
            }
        });
        llApplycashCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Request code 2003 ties the bind screen's answer to onActivityResult.
                    startActivityForResult(new Intent(getActivity(), BindBankCardActivity.class).putExtra("type", type), 2003);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
    }

    //获取验证码
    private void VerificationCode() {
        // Sends type "2" with the phone and the current imgCode; the reply arrives in
        // setVerificationCode.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(2));
        map.put("phone", tvPhone.getText().toString().trim());
        map.put("imgCode", imgCode);
        presenter.getVerificationCode(map);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a 2003 request that finished with result code 3006. Its "name" and "card"
        // extras replace the account, and the commit button is re-evaluated here because setting
        // tvAccount triggers no watcher.
        if (requestCode == 2003 && resultCode == 3006) {
            name = data.getStringExtra("name");
            Account = data.getStringExtra("card");
            tvAccount.setText(ToolUtils.getHideZFB(Account));
            type = "2";
            if (etMoney.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0
                    && tvAccount.getText().toString().trim().length() > 0
                    && !tvAccount.getText().toString().equals("立即绑定")) {
                tvCommit.setAlpha(1);
                tvCommit.setEnabled(true);
            } else {
                tvCommit.setAlpha((float) 0.4);
                tvCommit.setEnabled(false);
            }
        }
    }

    //验证码倒计时60S
    private void countdown() {
        //按钮置灰且不可点击
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_apply_cash_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        // Ticks every 1000 ms for 60000 ms; integer division drops the fraction, so 59400 ms left
        // shows as 59 seconds. onFinish restores the text, background, colour and enabled state.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetcode.setText("剩余" + millisUntilFinished / 1000 + "秒");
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the timer so its callbacks don't update the button after the view is gone.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Left empty; this screen uses ToolUtils loading dialogs instead.
     */
    @Override
    public void startProgressDialog(String hint) {

    }

    @Override
    public void hidingProgressDialog() {

    }
}
