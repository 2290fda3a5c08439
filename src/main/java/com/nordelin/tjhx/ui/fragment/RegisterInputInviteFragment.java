/*
 * Collects an invite code or phone number, looks up the inviter through the presenter, and passes
 * the result on to ConfirmInviteActivity. initDate reads the user's WeChat and phone extras from
 * the host activity's intent and wires the three click targets to onClick. Confirm sends the
 * trimmed text under the key "phoneOrCode" to presenter.getInviterInfo. The presenter answers
 * through setInviterInfo, which forwards both the stored extras and the inviter's details. The
 * scan icon opens a QR scanner once the camera permission is held, and a successful scan only
 * fills the text field, so the user still has to confirm.
 */
package com.nordelin.tjhx.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.RegisterInputInviteBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.mvp.contract.RegisterInputInviteContract;
import com.nordelin.tjhx.mvp.presenter.RegisterInputInvitePresenter;
import com.nordelin.tjhx.ui.activity.ConfirmInviteActivity;
import com.nordelin.tjhx.ui.activity.ScanActivity;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;

/**
 * 输入邀请码
 */
public class RegisterInputInviteFragment extends BaseFragment<RegisterInputInviteContract.Presenter> implements RegisterInputInviteContract.View, View.OnClickListener {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_invite_code)
    EditText etInviteCode;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * These identity values are read from the host activity's intent in initDate. Each is null
     * when that extra is absent, and they are only passed on again in setInviterInfo.
     */
    private String wechatNickname;
    private String openId;
    private String unionId;
    private String wechatPic;
    private String phone;
    /**
     * Request code shared by the startActivityForResult call in requestAllPower and the check in
     * onActivityResult, so both places must use this same field.
     */
    private int REQUEST_CODE_SCAN = 111;


    public static RegisterInputInviteFragment newInstance() {
        return new RegisterInputInviteFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_registerinputinvite;
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; this listener is registered only on the back button, the confirm
        // text and the scan icon.
        switch (v.getId()) {
            case R.id.btn_back:
                getActivity().finish();
                break;
            case R.id.tv_confirm:
                // The text is trimmed before both the emptiness check and the request, so input
                // such as " 12345 " is sent as "12345".
                if (ToolUtils.isNull(etInviteCode.getText().toString().trim())) {
                    ToastUtils.showShort("请输入认证码或手机号码");
                    return;
                }
                HashMap<String, String> maps = new HashMap<>();
                maps.put("phoneOrCode", etInviteCode.getText().toString().trim());
                // No navigation happens here; the next screen opens only when the presenter calls
                // back setInviterInfo.
                presenter.getInviterInfo(maps);
                break;
            case R.id.iv_scan:
                requestAllPower();
                break;
        }

    }

    @Override
    public void initDate() {
        SealsApplication.addActivity(getActivity());

        wechatNickname = getActivity().getIntent().getStringExtra("wechatNickname");
        openId = getActivity().getIntent().getStringExtra("openId");
        unionId = getActivity().getIntent().getStringExtra("unionId");
        wechatPic = getActivity().getIntent().getStringExtra("wechatPic");
        phone = getActivity().getIntent().getStringExtra("phone");
        // Listeners are attached in code here, so all three views route through this fragment's
        // onClick.
        tvConfirm.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public RegisterInputInviteContract.Presenter setPresenter() {
        return new RegisterInputInvitePresenter(this);
    }

    @Override
    public void setRegisterNew(UserLoginBean userLoginBean) {

    }

    @Override
    public void setUserBaseInfo(UserInfoBean userInfoBean) {

    }

    @Override
    public void setMemberPush(CommonBean commonBean) {

    }

    @Override
    public void setInviterInfo(RegisterInputInviteBean inviterInfo) {
        // Merges the values stored in initDate with the inviter returned by the lookup. The
        // inviter's phone goes under "invitePhone" so it does not collide with the user's own
        // "phone" extra.
        Intent intent = new Intent(getActivity(), ConfirmInviteActivity.class);
        intent.putExtra("wechatNickname", wechatNickname);
        intent.putExtra("openId", openId);
        intent.putExtra("unionId", unionId);
        intent.putExtra("wechatPic", wechatPic);
        intent.putExtra("phone", phone);
        intent.putExtra("headFace", inviterInfo.getHeadFace());
        intent.putExtra("inviteCode", inviterInfo.getInviteCode());
        intent.putExtra("invitePhone", inviterInfo.getPhone());
        intent.putExtra("nickName", inviterInfo.getNickName());
        startActivity(intent);
    }

    @Override
    public void startProgressDialog(String message) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }


    /**
     * 权限管理
     */
    public void requestAllPower() {
        // Without camera permission the scanner is not opened: the user is told, a request is
        // made, and the scan icon must be tapped again unless the permission callback below starts
        // a scanner.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            ToastUtils.showShort("权限不足,请打开权限");
            PermissionUtils.permission(Manifest.permission.CAMERA).request();
        } else {
            // Scanner options reach ScanActivity as the serialisable "zxingConfig" extra; colours
            // are passed as resource ids, not colour values.
            ZxingConfig config = new ZxingConfig();
            config.setPlayBeep(true);//扫描成功是否播放声音
            config.setShake(true);//扫描成功是否震动
            config.setDecodeBarCode(true);//是否扫描条形码
            config.setReactColor(R.color.scancornor);//设置扫描框四个角的颜色
            config.setScanLineColor(R.color.scanline);//设置扫描线的颜色
            config.setFullScreenScan(true);//是否全屏扫描
            Intent intent = new Intent(getActivity(), ScanActivity.class);
            intent.putExtra("zxingConfig", config);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked, which matches the single camera
        // permission requested. On a grant, CaptureActivity is started directly with request code
        // 5000 and without the zxingConfig extra.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {            //动态申请权限成功
            startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 5000);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                etInviteCode.setText(content);
            }
        }
    }

}
