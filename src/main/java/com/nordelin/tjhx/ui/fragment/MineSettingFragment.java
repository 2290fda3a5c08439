/*
 * Drives the signed-in user's settings screen as the view half of an MVP pair. initDate reads the
 * stored user and the push preference, wires the rows and asks the presenter for settings. The
 * presenter answers through the set* callbacks, which update rows and show toasts. WeChat binding,
 * unbinding and profile sync first go through UMShareAPI authorization and then call the
 * presenter. A new avatar passes through a chain of activity results: album or camera, then a crop
 * written to uritempFile, then decode, save and multipart upload. On server flag "1", sign-out and
 * account deletion clear static and stored session state and finish the activity.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.bean.callback.GetSettingBean;
import com.nordelin.tjhx.bean.callback.UpdateHeadFaceBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.cache.GlideCacheUtil;
import com.nordelin.tjhx.mvp.contract.MineSettingContract;
import com.nordelin.tjhx.mvp.presenter.MineSettingPresenter;
import com.nordelin.tjhx.receive.NordelinPushMessageHelper;
import com.nordelin.tjhx.ui.activity.AgreeServiceActivity;
import com.nordelin.tjhx.ui.activity.ChangePasswordActivity;
import com.nordelin.tjhx.ui.activity.ContactUsActivity;
import com.nordelin.tjhx.ui.activity.SetNicknameActivity;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.RoundImageView;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MineSettingFragment extends BaseFragment<MineSettingContract.Presenter> implements MineSettingContract.View, View.OnClickListener {
    @BindView(R.id.ll_contact_service)
    LinearLayout llContactService;    // 联系客服
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.ll_minesetting_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_minesetting_state)
    TextView tvState;
    @BindView(R.id.ll_minesetting_bindwc)
    LinearLayout llBindwc;
    @BindView(R.id.ll_minesetting_present)
    LinearLayout llPresent;
    @BindView(R.id.tv_minesetting_present)
    TextView tvPresent;
    @BindView(R.id.tv_minesetting_nichen)
    TextView tvNichen;
    @BindView(R.id.iv_minesetting_headimage)
    RoundImageView ivHeadimage;
    @BindView(R.id.tv_minesetting_cache)
    TextView tvCache;
    @BindView(R.id.ll_minesetting_notic)
    LinearLayout llNotic;
    @BindView(R.id.cb_minesetting_notice)
    CheckBox cbNotice;
    @BindView(R.id.ll_minesetting_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_minesetting_loginout)
    TextView tvLoginout;
    @BindView(R.id.iv_minesetting_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_minesetting_setwechatid)
    TextView tvMinesettingSetwechatid;
    @BindView(R.id.ll_minesetting_setwechatid)
    LinearLayout llMinesettingSetwechatid;
    @BindView(R.id.ll_minesetting_head)
    LinearLayout llHead;
    @BindView(R.id.ll_minesetting_nichen)
    LinearLayout llNichen;
    @BindView(R.id.ll_minesetting_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_user_agreement)
    LinearLayout llUserAgreement;       // 协议和条款
    @BindView(R.id.ll_privacy_policy)
    LinearLayout llPrivacyPolicy;       // 隐私政策
    @BindView(R.id.rel_sync_wechat)
    RelativeLayout relSyncWechat;           // 同步微信资料
    @BindView(R.id.ll_minesetting_auth)
    LinearLayout llMinesettingAuth;

    @BindView(R.id.ll_minesetting_logoffaccount)
    LinearLayout ll_minesetting_logoffaccount;

    /**
     * Account-deletion dialog. It is built once by ShowLoginOffDialog and then reused.
     * setLogOffAccount and onDestroyView dismiss it and set it back to null, so the next call
     * builds a fresh one.
     */
    private Dialog dialog_loginOff;
    /**
     * Read in initDate from the "Login" store under the key "UserInfoBean". initDate dereferences
     * it at once, so that object must be stored before this screen opens.
     */
    private UserInfoBean infoBean;
    /**
     * Kept from onCreateView so that onDestroyView can release the bindings.
     */
    Unbinder unbinder;
    /**
     * Wraps the "Login" preferences. clear() on sign-out or deletion wipes them, including the
     * stored UserInfoBean.
     */
    private SPUtil spUtil;
    /**
     * The "JPush" preferences that hold the "isPush" flag. Neither teardown path clears them, so
     * the push choice outlives a sign-out.
     */
    private SharedPreferences sp;
    /**
     * Set from "isPush" in initDate, where a missing key counts as true.
     */
    private boolean isPush = true;

    /**
     * Request codes for the avatar chain, matched in the switch of onActivityResult. They do not
     * overlap 3001, 3003 or 3005, which are checked earlier in the same method.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int CAMERA_REQUEST_CODE = 2;
    private static final int CROP_REQUEST_CODE = 3;
    /**
     * Set by getPicFromCamera just before the camera is launched. The CAMERA_REQUEST_CODE branch
     * reads it back, so that result has to come from the same launch.
     */
    private File tempFile;
    /**
     * Crop output target. cropPhoto passes it as "output", and the CROP_REQUEST_CODE branch
     * decodes from this same Uri, so both sides must refer to one location.
     */
    private Uri uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/small.jpg");
    /**
     * WeChat name captured in WechatAccredit. setWeChat shows it once the server accepts the
     * binding.
     */
    private String nickname;
    /**
     * Decides what a tap on the bind row does: the unbind dialog when true, a new authorization
     * when false. setSetting, setWeChat and setdeleteWeChat keep it in step with the server.
     */
    private boolean isBind = false;
    /**
     * Filled by authListener from the authorization result just before syncWeChat is called.
     */
    private String wechatPic, wechatNickname;
    private String openId, unionId;
    /**
     * wechatId is passed on to SetNicknameActivity. type is "1" while no payout account is bound
     * and "2" once one is.
     */
    private String wechatId, type;

    public static MineSettingFragment newInstance() {
        return new MineSettingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_minesetting;
    }

    /**
     * Answers the getSetting request from initDate and also the one made after a successful sync.
     * For example, a present account of "0" hides the payout icon, shows "立即绑定" and sets type "1".
     * Any other value is masked by ToolUtils.getHideZFB and sets type "2".
     */
    @Override
    public void setSetting(GetSettingBean bean) {
        this.wechatId = bean.getWechatId();
        // Only the value 1 counts as bound; any other value shows the bind prompt.
        if (bean.getIsBindingWX() == 1) {
            isBind = true;
            tvState.setText(bean.getWechatNickname());
        } else {
            isBind = false;
            tvState.setText("立即绑定");
        }
        if (bean.getPresentAccoun().equals("0")) {
            ivAlipay.setVisibility(View.GONE);
            tvPresent.setText("立即绑定");
            this.type = "1";
        } else {
            ivAlipay.setVisibility(View.VISIBLE);
            tvPresent.setText(ToolUtils.getHideZFB(bean.getPresentAccoun()));
            this.type = "2";
        }
        if (ToolUtils.isNotNull(bean.getWechatId())) {
            tvMinesettingSetwechatid.setText(bean.getWechatId());
        } else {
            tvMinesettingSetwechatid.setText("设置微信号便于直属会员联系");
        }
        // 显示注销按钮
        if ("1".equals(bean.getIsShowLogoff())) {
            // The logoff row appears only when the flag is exactly "1". Calling equals on the
            // literal keeps a null flag from throwing.
            ll_minesetting_logoffaccount.setVisibility(View.VISIBLE);
        } else {
            ll_minesetting_logoffaccount.setVisibility(View.GONE);
        }
        // Closes the loading dialog opened at the end of initDate.
        ToolUtils.cancelDialog2();
    }

    @Override
    public void setHeadFace(UpdateHeadFaceBean bean) {
        ToolUtils.cancelDialog2();
        ToastUtils.showShort(bean.getRetMsg());
    }

    @Override
    public void setWeChat(CommonBean bean) {
        if (bean.getRetFlag().equals("1")) {
            isBind = true;
            ToastUtils.showShort("绑定成功");
            tvState.setText(nickname);
        } else {
            ToastUtils.showShort(bean.getRetMsg());
        }
    }

    @Override
    public void setSyncWeChat(CommonBean result) {
        if (super.checkResult(result, "微信资料同步成功")) {
            presenter.getSetting();
        }
    }


    @Override
    public void setdeleteWeChat(CommonBean bean) {
        if (bean.getRetFlag().equals("1")) {
            isBind = false;
            ToastUtils.showShort("解绑成功");
            tvState.setText("立即绑定");
        } else {
            ToastUtils.showShort(bean.getRetMsg());
        }
    }

    @Override
    public void setLogOffAccount(CommonBean bean) {
        ToolUtils.cancelDialog2();
        if (bean.getRetFlag().equals("1")) {
            //退出百川账号
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            // The AlibcLogin logout runs asynchronously and shows a toast only on success. The
            // local teardown below does not wait for it.
            alibcLogin.logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    ToastUtils.showShort(  "账号注销成功 ");
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
            // Resets the static session fields in SealsApplication, so other screens see a
            // logged-out user.
            SealsApplication.isLogin = false;
            SealsApplication.NORDELIN_TOKEN = "";
            SealsApplication.TOKEN = "";
            SealsApplication.level = 0;
            NordelinLoginManager.getInstance().clear();
            NordelinPushMessageHelper.getInstance().clear();
            SealsApplication.deleteAlias();
            // Wipes the "Login" preferences. The "JPush" preferences held by sp are left
            // untouched.
            spUtil.clear();
            JMessageClient.logout();
            // Removes the WeChat authorization. Every listener method is empty, so the result of
            // the call is ignored.
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
            // The dialog is dismissed before finish so that its window is not left attached to a
            // finishing activity.
            if (dialog_loginOff != null) {
                dialog_loginOff.dismiss();
                dialog_loginOff = null;
            }
            Intent intent = new Intent();
            // Ends the host activity with result code 3009 and an empty intent.
            getActivity().setResult(3009, intent);
            getActivity().finish();
        }
    }

    @Override
    public void setLoginout(CommonBean bean) {
        if (bean.getRetFlag().equals("1")) {
            //退出百川账号
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            alibcLogin.logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int i, String s, String s1) {
                    Toast.makeText(getContext(), "登出成功 ", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
            SealsApplication.isLogin = false;
            SealsApplication.NORDELIN_TOKEN = "";
            SealsApplication.TOKEN = "";
            SealsApplication.level = 0;
            NordelinLoginManager.getInstance().clear();
            NordelinPushMessageHelper.getInstance().clear();
            SealsApplication.deleteAlias();
            spUtil.clear();
            JMessageClient.logout();
            UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {

                }
            });
            Intent intent = new Intent();
            getActivity().setResult(3009, intent);
            getActivity().finish();
        }
    }

    @Override
    public void initDate() {
        tvTitle.setText("设置");
        try {
            tvCache.setText(getCacheSize());//缓存大小
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Centers every default toast from this screen, including those shown by ShowChangeOk and
        // ShowBindOk.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        spUtil = new SPUtil(getActivity(), "Login");
        sp = getActivity().getSharedPreferences("JPush", Context.MODE_PRIVATE);
        infoBean = (UserInfoBean) spUtil.getObject("UserInfoBean", "UserInfoBean");
        isPush = sp.getBoolean("isPush", true);
        tvNichen.setText(infoBean.getNickName());
        GlideUtils.loadImageViewASBitmap(getActivity(), infoBean.getHeadFace(), ivHeadimage, R.mipmap.icon_head_log, R.mipmap.icon_head_log);
        // A level of 0 hides the payout-account row; any other level shows it.
        if (SealsApplication.level == 0) {
            llPresent.setVisibility(View.GONE);
        } else {
            llPresent.setVisibility(View.VISIBLE);
        }
        ivBack.setOnClickListener(this);
        llBindwc.setOnClickListener(this);
        llPassword.setOnClickListener(this);
        llPresent.setOnClickListener(this);
        cbNotice.setOnClickListener(this);
        llClear.setOnClickListener(this);
        llUserAgreement.setOnClickListener(this);
        llPrivacyPolicy.setOnClickListener(this);
        llContactService.setOnClickListener(this);
        llAbout.setOnClickListener(this);
        tvLoginout.setOnClickListener(this);

        relSyncWechat.setOnClickListener(this);
        llMinesettingAuth.setOnClickListener(this);
        llMinesettingSetwechatid.setOnClickListener(this);
        ll_minesetting_logoffaccount.setOnClickListener(this);
        cbNotice.setChecked(isPush);
        cbNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = sp.edit();
                if (isChecked) {
                    editor.putBoolean("isPush", true);
                    SealsApplication.restartJpush();
                    ToastUtils.showShort("开启");
                } else {
                    editor.putBoolean("isPush", false);
                    SealsApplication.stopJpush();
                    ToastUtils.showShort("关闭");
                }
                editor.commit();
            }
        });
        // The loading dialog shown here is closed by setSetting.
        ToolUtils.showLodaing(getActivity());
        presenter.getSetting();
    }

    @Override
    public MineSettingContract.Presenter setPresenter() {
        return new MineSettingPresenter(this);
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

    private String getCacheSize() {
        // Returns null when GlideCacheUtil throws, so callers may pass null to setText.
        try {
            return GlideCacheUtil.getInstance().getCacheSize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void clearCache() {
        // Clears the memory cache on the calling thread. Only the disk cache is cleared on the
        // worker thread below.
        GlideCacheUtil.getInstance().clearImageMemoryCache(getContext());
        // Taken now: the user may leave the screen before the worker thread ends.
        final Activity activity = getActivity();
        try {
            // Disk clearing runs off the main thread. The message and, while the view is still
            // bound, the new size are posted back to the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GlideCacheUtil.getInstance().clearImageAllDiskCache(activity);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showMsg("缓存清除成功");
                            if (tvCache != null) {
                                tvCache.setText(getCacheSize());
                            }
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UMShareAPI.get(getActivity()).release();
        ToolUtils.resetToast(getActivity());
        unbinder.unbind();
        if (dialog_loginOff != null) {
            dialog_loginOff.dismiss();
            dialog_loginOff = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_include:
                // Returns the nickname currently shown, under "nickname", with result code 3002.
                Intent intent = new Intent();
                intent.putExtra("nickname", tvNichen.getText().toString().trim());
                getActivity().setResult(3002, intent);
                getActivity().finish();
                break;
            case R.id.ll_minesetting_bindwc:     // 绑定微信
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // A bound account gets the unbind dialog; an unbound one starts WeChat
                    // authorization.
                    if (isBind) {
                        ShowWcDialog();
                    } else {
                        WechatAccredit();
                    }
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.ll_contact_service:
                startActivity(new Intent(requireContext(), ContactUsActivity.class));
                break;
            case R.id.ll_minesetting_password:   //修改密码
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    Intent intent1 = new Intent(getActivity(), ChangePasswordActivity.class);
                    // Request 3003 pairs with result 3004 in onActivityResult, which shows the
                    // success toast.
                    startActivityForResult(intent1, 3003);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.ll_minesetting_clear:
                // Argument 1 turns the shared dialog into a cache-clear confirmation; 2 below
                // turns it into a sign-out confirmation.
                ShowDialogClear(1);
                break;
            case R.id.tv_minesetting_loginout:      //登出
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    ShowDialogClear(2);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            case R.id.ll_user_agreement: // 用户协议和条款
                startActivity(new Intent(requireContext(), AgreeServiceActivity.class).putExtra("url", "https://api.shop.example/h5/serviceAgreement.do"));
                break;
            case R.id.ll_privacy_policy: // 隐私政策
                startActivity(new Intent(requireContext(), AgreeServiceActivity.class).putExtra("url", "https://cdn.shop.example/privacy/privacy.html"));
                break;
            case R.id.ll_minesetting_setwechatid:      // 设置微信号
                Intent intentNick = new Intent(getActivity(), SetNicknameActivity.class);
                intentNick.putExtra("wechatId", wechatId);
                // Request 3001 pairs with result 3002 in onActivityResult, which shows the
                // returned wechatId.
                startActivityForResult(intentNick, 3001);
                break;
            case R.id.rel_sync_wechat:      // 同步微信资料
                WechatAuth();
                break;
            case R.id.ll_minesetting_logoffaccount: // 注销账号
                ShowLoginOffDialog();
                break;
        }
    }

    private void WechatAuth() {
        // Setting isNeedAuthOnGetUserInfo(true) asks for authorization each time the user info is
        // fetched. The result goes to authListener, which sends it on to syncWeChat.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The custom codes are checked first, then the switch handles the three avatar codes. All
        // six codes differ, so at most one branch acts on a given result.
        super.onActivityResult(requestCode, resultCode, data);
        // 微信
        if (requestCode == 3001 && resultCode == 3002) {
            // Reads the extra from data without a null check, so result 3002 must carry an intent.
            tvMinesettingSetwechatid.setText(data.getStringExtra("wechatId"));
            ShowChangeOk();
        }
        if (requestCode == 3003 && resultCode == 3004) {
            ShowChangeOk();
        }
        // Expects result 3006 to carry the new account in "card". It is masked the same way
        // setSetting masks it, and type becomes "2".
        if (requestCode == 3005 && resultCode == 3006) {
            String card = data.getStringExtra("card");
            ivAlipay.setVisibility(View.VISIBLE);
            tvPresent.setText(ToolUtils.getHideZFB(card));
            this.type = "2";
            ShowBindOk();
        }

        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked image's Uri goes straight to the crop step; a cancelled pick
                    // stops the chain.
                    cropPhoto(data.getData());
                }
                break;
            case CAMERA_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Uri imageUri = null;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(getActivity(), "com.nordelin.tjhx", tempFile);
                        cropPhoto(imageUri);
                    } else {
                        cropPhoto(Uri.fromFile(tempFile));
                    }
                }
                break;
            case CROP_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bitmap bitmap;
                    try {
                        // The crop result is read from uritempFile, not from the "return-data"
                        // extra. A FileNotFoundException is logged and leaves the avatar
                        // unchanged.
                        bitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(uritempFile));
                        // Order matters here: the decoded bitmap is first re-saved as crop.jpg, then
                        // uploaded, then shown. If saveImage returns null, UpdataPic still runs, with
                        // an empty part map. A crop that does not decode changes nothing.
                        if (bitmap != null) {
                            UpdataPic(saveImage("crop", bitmap));
                            ivHeadimage.setImageBitmap(bitmap);
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Writes bmp to the root of external storage as name + ".jpg", overwriting any earlier file.
     * For example, "crop" gives <external>/crop.jpg. Returns the file on success and null on any
     * IOException.
     */
    public File saveImage(String name, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        // mkdir creates just this one directory and no missing parents.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void ShowDialogClear(int type) {
        // Builds a full-width dialog anchored at the bottom. It cannot be cancelled, so only its
        // two buttons close it. A type of 1 confirms a cache clear; any other value confirms
        // sign-out.
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Light_Dialog);
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View v = inflater.inflate(R.layout.dialog_set_clear, null);
        TextView tvSure = (TextView) v.findViewById(R.id.tv_set_clear_sure_dialog);
        TextView tv_dis = (TextView) v.findViewById(R.id.tv_set_clear_dis_dialog);
        //初始化控件
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(v);
        dialog.setCancelable(false);    //用户不能取消
        if (type == 1) {
            tvSure.setText("确定");
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearCache();
                    dialog.cancel();
                }
            });
        } else {
            tvSure.setText("退出登录");
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the request is made. The answer arrives in
                    // setLoginout.
                    dialog.cancel();
                    presenter.Loginout();
                }
            });
        }
        tv_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    private void getPicFromCamera() {// 拍照获得头像
        // The file is named after the current time in milliseconds, for example 1700000000000.jpg.
        // The camera writes into it, and the CAMERA_REQUEST_CODE branch crops it.
        tempFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The write grant lets the camera app write through the content Uri from FileProvider.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            Uri contentUri = FileProvider.getUriForFile(requireActivity(), "com.nordelin.tjhx", tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void getPicFromAlbm() {      // 相册中获取头像
        // The picker returns a content Uri in data, which the ALBUM_REQUEST_CODE branch hands to
        // cropPhoto.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, ALBUM_REQUEST_CODE);
    }

    private void cropPhoto(Uri uri) {     // 裁剪照片
        // Asks a crop activity for a 1:1 crop scaled to 300 by 300 and written to uritempFile. The
        // read and write grants let it open the source Uri and write the output.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("output", uritempFile);
        startActivityForResult(intent, CROP_REQUEST_CODE);
    }

    private void UpdataPic(File file) {
        // The loading dialog is closed in setHeadFace. A file part is added only for a non-null,
        // non-empty file.
        ToolUtils.showLodaing(getActivity());
        HashMap<String, RequestBody> params = new HashMap<>();
        if (file != null && file.length() > 0) {
            params.put(parseMapKey("file", file.getName()), parseRequestBody(file));
        }
        presenter.getHeadFace(params);
    }

    public static RequestBody parseRequestBody(File file) {
        // The whole file becomes the request body, with the content type multipart/form-data.
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    public static String parseMapKey(String key, String filename) {
        // Builds a key that carries the filename. For example, ("file", "crop.jpg") gives file";
        // filename="crop.jpg.
        return key + "\"; filename=\"" + filename;
    }


    /**
     * Listener for the profile sync started by WechatAuth. onComplete reads "openid", "unionid",
     * "iconurl" and "name" and sends them to syncWeChat under the server's own field names. A
     * missing key puts a null value into the map.
     */
    UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ToolUtils.cancelDialog2();
            openId = data.get("openid");
            unionId = data.get("unionid");
            wechatPic = data.get("iconurl");
            wechatNickname = data.get("name");
            HashMap<String, String> map = new HashMap<>();
            map.put("openId", openId);
            map.put("unionId", unionId);
            map.put("userPic", wechatPic);
            map.put("userName", wechatNickname);
            presenter.syncWeChat(map);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.showShort("微信资料同步失败：" + t.getMessage());
        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showShort("取消了微信资料同步");
        }
    };

    private void WechatAccredit() {
        // Binding flow. The authorization result is sent to getWeChat under the keys wxUnionId,
        // wxOpenId and wxNikeName, which differ from the sync keys in authListener. The name is
        // kept in nickname so setWeChat can show it.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                nickname = data.get("name");
                HashMap<String, String> map = new HashMap<>();
                map.put("wxUnionId", data.get("unionid"));
                map.put("wxOpenId", data.get("openid"));
                map.put("wxNikeName", nickname);
                presenter.getWeChat(map);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShort("拉取授权失败：" + throwable.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort("取消了");
            }
        });
    }

    private void WechatDelete() {
        // The server unbind request is made only after the local WeChat authorization has been
        // removed. On error or cancel, the server binding is left in place.
        UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            /**
             * @desc 授权开始的回调
             * @param platform 平台名称
             */
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            /**
             * @desc 授权成功的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param data 用户资料返回
             */
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                presenter.deleteWeChat();
            }

            /**
             * @desc 授权失败的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             * @param t 错误原因
             */
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                ToastUtils.showShort("拉取授权失败：" + t.getMessage());
            }

            /**
             * @desc 授权取消的回调
             * @param platform 平台名称
             * @param action 行为序号，开发者用不上
             */
            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                ToastUtils.showShort("取消了");
            }
        });
    }

    private void ShowWcDialog() {
        // Shown only when the account is already bound. tv_btn_look just closes the dialog;
        // tv_btn_cancel closes it and starts WechatDelete. The window background is made
        // transparent so the layout's own background shows.
        LinearLayout llt = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_bindwechat, null);
        TextView tvDlook = (TextView) llt.findViewById(R.id.tv_btn_look);
        TextView tvDcancel = (TextView) llt.findViewById(R.id.tv_btn_cancel);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(llt);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        tvDlook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        tvDcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                WechatDelete();
            }
        });
    }

    /**
     * Toggled by tvCheck. ShowLoginOffDialog resets it to false each time the dialog is shown.
     */
    boolean isAggremmentSelect = false; // 注销账号协议是否选中了
    /**
     * The agreement checkbox in the deletion dialog, kept so that each showing can reset its
     * image.
     */
    TextView tvCheck;

    private void ShowLoginOffDialog() {
        // The dialog is built only when none exists, then reused. The confirm button refuses to
        // act until the agreement is ticked. It then shows loading and calls LogOffAccount. The
        // dialog stays open until setLogOffAccount succeeds.
        if (dialog_loginOff == null) {
            LinearLayout llt = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.dialog_loginoff, null);
            TextView tvDlook = (TextView) llt.findViewById(R.id.tv_btn_look);
            TextView tvDcancel = (TextView) llt.findViewById(R.id.tv_btn_cancel);
            tvCheck = llt.findViewById(R.id.tv_check_dialog);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(llt);
            builder.setCancelable(false);
            tvDlook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel hides the dialog but keeps the instance, so the next showing reuses
                    // it.
                    dialog_loginOff.cancel();
                }
            });
            tvDcancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isAggremmentSelect) {
                        ToastUtils.showShort("请确认已知晓账号注销后数据清空且无法恢复。");
                        return;
                    }
                    ToolUtils.showLodaing(getActivity());
                    presenter.LogOffAccount();

                }
            });
            tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAggremmentSelect = !isAggremmentSelect;
                    if (isAggremmentSelect) {
                        tvCheck.setBackgroundResource(R.mipmap.message_choose);
                    } else {
                        tvCheck.setBackgroundResource(R.mipmap.message_unchoose);
                    }
                }
            });
            dialog_loginOff = builder.create();
            Window window = dialog_loginOff.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Runs on every showing, so a tick left from an earlier showing never carries over to the
        // next confirm.
        if (tvCheck != null) { // 默认不选中协议
            isAggremmentSelect = false;
            tvCheck.setBackgroundResource(R.mipmap.message_unchoose);
        }
        dialog_loginOff.show();
    }

    private void ShowChangeOk() {
        // Shows the toast_setting layout as a centered custom toast after a successful change.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().show(View.inflate(getActivity(), R.layout.toast_setting, null));
    }

    private void ShowBindOk() {
        // Same as ShowChangeOk but with the toast_bindcard layout, shown after a payout account is
        // bound.
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        ToastUtils.getDefaultMaker().show(View.inflate(getActivity(), R.layout.toast_bindcard, null));
    }
}
