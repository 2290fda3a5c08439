/*
 * Runs the phone-number registration screen, and also completes a WeChat sign-up when the host
 * intent carries regType "2". Tapping the code button asks the presenter for an SMS code. The
 * reply either offers login for an already registered number, detours through an image-code dialog
 * that re-sends the request with imgCode filled, or starts a 60-second countdown. Submitting
 * verifies the SMS code, then registers, stores the login result and global session fields, and
 * loads the user profile before closing. A broadcast receiver registered in initDate and removed
 * in onDestroyView forwards push events to the presenter with the registered phone.
 */
package com.nordelin.tjhx.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.ImageCodeBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.VerificationBean;
import com.nordelin.tjhx.event.HomeProjectRefreshEvent;
import com.nordelin.tjhx.mvp.contract.UserRegisterContract;
import com.nordelin.tjhx.mvp.presenter.UserRegisterPresenter;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class UserRegisterFragment extends BaseFragment<UserRegisterContract.Presenter> implements UserRegisterContract.View, View.OnClickListener {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_phone_num)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetcode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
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

    Unbinder unbinder;
    /**
     * Holds the running resend countdown so onDestroyView can cancel it; it is null until the
     * first countdown starts.
     */
    private CountDownTimer timer;
    private boolean isLook = false;
    /**
     * Shared by the already-registered dialog and the image-code dialog; each button listener
     * dismisses whatever dialog this field holds when tapped, which is the one shown most
     * recently.
     */
    AlertDialog dialog;
    /**
     * The four WeChat fields stay empty strings unless regType is "2", and all four are sent with
     * every registration request.
     */
    private String openId = "";
    private String unionId = "";
    private String wechatPic = "";
    private String wechatNickname = "";

    private SPUtil spUtil;
    /**
     * Phone number passed in by the host intent, used only to prefill the phone field.
     */
    private String phones;
    private String maybeCode = "";
    /**
     * Image code typed in the picture dialog; it is empty on the first code request and reset
     * before each new tap of the code button.
     */
    private String imgCode = "";
    private JpushReceive receive;
    private String regType;
    /**
     * Phone number from the registration result; the push receiver sends it, so it is null until
     * setRegisterNew has run.
     */
    private String phone;

    public static UserRegisterFragment newInstance() {
        return new UserRegisterFragment();
    }

    @Override
    public void setRegisterNew(UserLoginBean bean) {
        // Recreated here as in initDate, on the same "Login" store; setUserBaseInfo later writes
        // through this instance.
        spUtil = new SPUtil(getActivity(), "Login");
        try {
            // The loading dialog opened here stays up while getUserBaseInfo runs and is closed in
            // setUserBaseInfo.
            ToolUtils.showLoadingCanCancel(getActivity());
            spUtil.saveObject("UserLoginBean", "UserLoginBean", bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SealsApplication.isLogin = true;
        SealsApplication.TOKEN = bean.getToken();
        SealsApplication.level = bean.getLeaguer();
        phone = bean.getPhone();
        // The returned phone becomes the push alias, the same value JpushReceive later reports.
        SealsApplication.setAlias(phone);
        // Profile loading is the last request of the chain; its reply arrives in setUserBaseInfo.
        presenter.getUserBaseInfo();
    }

    /**
     * 获取验证码
     */
    private void VerificationCode() {
        // Sends type 1 with the trimmed phone; imgCode is empty unless the image dialog supplied
        // one.
        HashMap<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(1));
        map.put("phone", etPhone.getText().toString().trim());
        map.put("imgCode", imgCode);
        presenter.getVerificationCode(map);
    }

    @Override
    public void setVerificationCode(VerificationBean bean) {
        // Registered status is checked before the image-code flag, so a registered number never
        // reaches the image or countdown branches.
        if ("2".equals(bean.getLoginStatus())) {//已注册
            ToolUtils.cancelDialog2();
            ToolUtils.closeKeyboard2(getActivity());
            dialog = ToolUtils.ShowDialogTwoBtn(getActivity(), "当前手机号已注册，请重新输入 或直接使用该手机号登录。", "重新输入", "立即登录", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //重新输入
                    etPhone.setText("");
                    dialog.dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //立即登录
                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("phone", etPhone.getText().toString().trim());
                    // Result code 0 with the phone extra hands the number back to the calling
                    // screen for login.
                    getActivity().setResult(0, intent);
                    getActivity().finish();
                }
            });
        } else if (bean.getIsImageCode().equals("1")) {
            ToolUtils.showLodaing(getActivity());
            presenter.getImageCode(etPhone.getText().toString().trim());
        } else {
            countdown();
        }
    }

    @Override
    public void setMemberPush(CommonBean bean) {
        ToolUtils.cancelDialog2();

    }

    @Override
    public void setImageCode(ImageCodeBean bean) {
        // Reply to getImageCode; the returned URL fills a new picture dialog.
        ShowPicDialog(getActivity(),bean.getImgCodeUrl());
    }

    @Override
    public void setVertifyPhone(CommonBean bean) {
        // Runs after the SMS code is verified and builds the registration request from the phone
        // field plus the WeChat fields.
        HashMap<String, String> map = new HashMap<>();
        // invitationCode is always the fixed value written here, not user input.
        map.put("invitationCode", "888888");
        map.put("phone", etPhone.getText().toString().trim());
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("wechatPic", wechatPic);
        map.put("wechatNickname", wechatNickname);
        presenter.getRegisterNew(map);
    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {
        ToolUtils.cancelDialog2();
        try {
            spUtil.saveObject("UserInfoBean", "UserInfoBean", bean);
            // A custom invite code wins over the default one whenever ToolUtils treats it as
            // present.
            if (ToolUtils.isNull(bean.getCustomizeInviteCode())) {
                SealsApplication.inviCode = bean.getInviteCode();
            } else {
                SealsApplication.inviCode = bean.getCustomizeInviteCode();
            }
            SealsApplication.memberId = String.valueOf(bean.getMemberId());
            // Posting the refresh event and closing run only if saving the profile did not throw,
            // since they share the try block.
            EventBus.getDefault().post(new HomeProjectRefreshEvent());
            SealsApplication.finishActivity();
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog around the picture code loaded from url, closing the loading dialog the
     * image request opened. Back and outside taps cannot close it; only the three handlers below
     * do.
     */
    private void ShowPicDialog(FragmentActivity mContext, String url) {
        ToolUtils.cancelDialog2();
        RelativeLayout viewShare = (RelativeLayout) mContext.getLayoutInflater().inflate(
                R.layout.dialog_picvalidate, null);
        TextView btn_cancel = viewShare.findViewById(R.id.btn_pic_validate_cancel);
        TextView btn_ok = viewShare.findViewById(R.id.btn_pic_validate_sure);
        EditText et_code = viewShare.findViewById(R.id.et_pic_validate);
        ImageView iv_code = viewShare.findViewById(R.id.iv_pic_validate);
        // The placeholder image shows both while loading and if loading fails.
        GlideUtils.loadImageViewLoding(getActivity(), url, iv_code, R.mipmap.small_picture, R.mipmap.small_picture);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(viewShare);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        // Confirm stores the typed image code and retries the code request with it; an empty entry
        // is sent as an empty imgCode.
        btn_ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                imgCode = et_code.getText().toString().trim();
                VerificationCode();
                dialog.cancel();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        // Tapping the picture asks for a new image and closes this dialog; setImageCode opens a
        // fresh one when the reply comes.
        iv_code.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToolUtils.showLodaing(getActivity());
                presenter.getImageCode(etPhone.getText().toString().trim());
                dialog.cancel();
            }
        });
    }

    @Override
    public UserRegisterContract.Presenter setPresenter() {
        return new UserRegisterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_userregisterphone;
    }

    @Override
    public void initDate() {
        SealsApplication.addActivity(getActivity());
        // Prefill phone and registration type come from the host activity's intent; a missing
        // regType becomes an empty string so it can still be sent with the verify request.
        phones = getActivity().getIntent().getStringExtra("phone");
        regType = getActivity().getIntent().getStringExtra("regType");
        if (regType == null) {
            regType = "";
        }
        spUtil = new SPUtil(getActivity(), "Login");

        // Only regType "2" reads the WeChat extras; any extra absent from the intent becomes null
        // here.
        if ("2".equals(regType)) {
            openId = getActivity().getIntent().getStringExtra("openId");
            unionId = getActivity().getIntent().getStringExtra("unionId");
            wechatPic = getActivity().getIntent().getStringExtra("wechatPic");
            wechatNickname = getActivity().getIntent().getStringExtra("wechatNickname");
        }

        if (ToolUtils.isNotNull(phones)) {
            etPhone.setText("" + phones);
        }

        initListener();

        // Listens for the "JpushReceive" action on the host activity; onDestroyView unregisters
        // it, so the two calls must stay paired.
        receive = new JpushReceive();
        IntentFilter filter=new IntentFilter();
        filter.addAction("JpushReceive");
        getActivity().registerReceiver(receive,filter);
    }

    private void initListener() {
        btnBack.setOnClickListener(this);
        tvGetcode.setOnClickListener(this);
        etCode.setOnClickListener(this);
        etPhone.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        tvUserAgreement.setOnClickListener(this);
        tvPrivacyAgreement.setOnClickListener(this);
        llAgreement.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the trimmed phone text is nonblank, so a phone
                // of only spaces hides it.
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
            public void onClick(View view) {
                // Clearing the text also fires the text watcher, which re-evaluates the submit
                // button.
                etPhone.setText("");
                btnPhoneDelete.setVisibility(View.GONE);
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
                updateConfirmState();
            }
        });
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isSelected) {
                updateConfirmState();
            }
        });
    }

    /**
     * Submit is enabled only when the agreement is checked and both trimmed phone and code fields
     * are nonblank; all three listeners call this, so any change re-evaluates it.
     */
    private void updateConfirmState() {
        if (cbAgreement.isChecked() && etPhone.getText().toString().trim().length() > 0 && etCode.getText().toString().trim().length() > 0) {
            tvCommit.setEnabled(true);
        } else {
            tvCommit.setEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null)
            timer.cancel();
        // Pairs with registerReceiver in initDate; the timer is cancelled first so no tick runs
        // after the view is gone.
        getActivity().unregisterReceiver(receive);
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
    public void onClick(View view) {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.et_phone_num:
                // Makes the field focusable and opens the soft keyboard on it on each tap.
                etPhone.setFocusable(true);
                etPhone.setFocusableInTouchMode(true);
                etPhone.requestFocus();
                inputManager.showSoftInput(etPhone, 0);
                break;
            case R.id.et_verify_code:
                etCode.setFocusable(true);
                etCode.setFocusableInTouchMode(true);
                etCode.requestFocus();
                inputManager.showSoftInput(etCode, 0);
                break;
            case R.id.ll_agreement:
                cbAgreement.setChecked(!cbAgreement.isChecked());
                break;
            case R.id.tv_get_verify_code:
                // This is only a length check: fewer than 11 trimmed characters is rejected and 11
                // or more is sent, so 11 digits pass while 7 digits do not.
                if (etPhone.getText().toString().trim().length() < 11) {
                    ToastUtils.showShort("请输入正确的手机号码");
                } else {
                    // A fresh tap drops any earlier image code so the server decides again whether
                    // one is needed.
                    imgCode = "";
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        VerificationCode();
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                }

                break;
            case R.id.tv_commit:
                // The second branch is reached only with a nonblank phone, so it catches an empty
                // code.
                if (etPhone.getText().toString().trim().length() <= 0) {
                    ToastUtils.showShort("手机号不正确");
                } else if (etCode.getText().toString().trim().length() == 0 || etPhone.getText().toString().trim().length() == 0) {
                    ToastUtils.showShort("手机号、验证码、密码或认证码不能为空!");
                } else {
                    KeyboardUtils.hideSoftInput(getActivity());
                    if (ToolUtils.isOpenNetwork(getActivity())) {
                        HashMap<String, String> map = new HashMap<>();
                        // Verification sends regType, SMS code and phone; the reply continues in
                        // setVertifyPhone.
                        map.put("regType", regType);
                        map.put("smsCode", etCode.getText().toString().trim());
                        map.put("phone", etPhone.getText().toString().trim());
                        presenter.vertifyPhone(map);
                    } else {
                        ToastUtils.showShort("网络连接超时");
                    }
                }
                break;
            case R.id.tv_user_agreement:
                // Both agreement links open AgreeServiceActivity with the page address passed as
                // the url extra.
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", "https://api.app.example/h5/serviceAgreement.do"));
                break;
            case R.id.tv_privacy_agreement:
                startActivity(new Intent(getActivity(), AgreeServiceActivity.class).putExtra("url", "https://cdn.app.example/privacy/privacy.html"));
                break;
        }
    }

    /**
     * 发送验证码 倒计时
     */
    private void countdown() {
        // 设置不可点击
        Drawable originDrawable = tvGetcode.getBackground();
        // Keeps the original look so onFinish can restore it after the countdown.
        int originColor = tvGetcode.getCurrentTextColor();
        final String originText = tvGetcode.getText().toString().trim();
        tvGetcode.setBackground(getResources().getDrawable(R.drawable.rect_forget_codegay));
        tvGetcode.setTextColor(getResources().getColor(R.color.gray9));
        tvGetcode.setEnabled(false);
        // Runs 60 000 ms in total with one tick per second; millisUntilFinished / 1000 truncates,
        // so 42 700 ms left shows 42.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check keeps a tick from touching the button after unbinding has reset
                // the field to null.
                if (tvGetcode != null)
                    tvGetcode.setText("剩余" + millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                if (tvGetcode != null) {
                    tvGetcode.setText(originText);
                    tvGetcode.setBackground(originDrawable);
                    tvGetcode.setTextColor(originColor);
                    tvGetcode.setEnabled(true);
                }
            }
        }.start();
    }

    /**
     * 请求相机权限
     */
    public void requestAllPower() {
        // Opens the scanner with request code 5000 only when camera permission is already granted;
        // otherwise it requests the permission, and this must be called again afterwards.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 5000);
        } else {
            ToastUtils.showShort("权限不足,请打开权限");
            PermissionUtils.permission(Manifest.permission.CAMERA).request();
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 closes the loading dialog and finishes the host with result code 5002.
            if (msg.what == 1) {
                ToolUtils.cancelDialog2();
                Intent intent = new Intent();
                getActivity().setResult(5002, intent);
                getActivity().finish();
            }
        }
    };

    /**
     * Declared as an inner class so it can read the fragment's phone field and presenter.
     */
    public class JpushReceive extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("Alias");
            HashMap<String, String> map = new HashMap<>();
            // Sends the phone stored by setRegisterNew; the reply arrives in setMemberPush, which
            // only closes the loading dialog.
            map.put("phone",phone);
            presenter.getMemberPush(map);
        }
    }
}
