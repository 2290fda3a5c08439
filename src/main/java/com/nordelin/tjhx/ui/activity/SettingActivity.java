/*
 * Settings screen that sends taps on its rows to other screens and uses one bottom dialog both to
 * clear the image cache and to confirm logout. Clearing empties the memory cache on the UI thread
 * and the disk cache on a worker thread, then reports back on the UI thread. Logout goes through
 * SettingPresenter, which answers via setLoginout. On a success flag, that method signs out of the
 * Alibaba trade, JMessage and WeChat sessions, resets the app's login globals and the "Login"
 * preferences, and finishes with result code 3009.
 */
package com.nordelin.tjhx.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.callback.CommonBean;
import com.nordelin.tjhx.cache.GlideCacheUtil;
import com.nordelin.tjhx.mvp.contract.SettingContract;
import com.nordelin.tjhx.mvp.presenter.SettingPresenter;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Locale;
import java.util.Map;

/**
 * 页面UI：设置
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {
    /**
     * Created in initFragment, and used by the logout confirm button to start the logout request.
     */
    private SettingPresenter mPresenter;
    private SPUtil spUtil;

    @Override
    public void initFragment() {
        mPresenter = new SettingPresenter(this);
        mPresenter.getContext(this);
        // Opens the "Login" preferences file that setLoginout empties after a successful logout.
        spUtil = new SPUtil(this, "Login");
    }

    /**
     * SettingActivity_ViewBinding gives each of these seven views a click listener that forwards
     * to this one method, which then branches on the view id.
     */
    @OnClick({R.id.btn_back, R.id.ll_about, R.id.ll_business_cooperation,
            R.id.ll_encourage, R.id.ll_clear_cache, R.id.tv_logout, R.id.ll_edit_personal_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_edit_personal_info:
                startActivity(new Intent(this,EditPersonalInfoActivity.class));
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_clear_cache:
                showDialog(true);
                break;
            case R.id.ll_business_cooperation:
                startActivity(new Intent(this, BusinessCooperationActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutNordelinActivity.class));
                break;
            case R.id.ll_encourage:
                ToastUtils.showShort("功能开发中，请待后续");
                break;
            case R.id.tv_logout:
                // The logout dialog appears only when ToolUtils reports an open network; otherwise
                // the user just sees a timeout toast.
                if (ToolUtils.isOpenNetwork(this)) {
                    showDialog(false);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int gerResId() {
        return R.layout.activity_setting;
    }

    /**
     * 弹出确认对话框
     * @param isClear 判断点击的是哪个页面（清除缓存：true,退出登录：false）
     */
    private void showDialog(boolean isClear) {
        // Both actions use the same dialog layout; only the confirm text and its listener depend
        // on isClear, and the cancel button always just closes the dialog.
        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View probationDialog = LayoutInflater.from(this).inflate(R.layout.dialog_set_clear, null);
        TextView sureClear = (TextView) probationDialog.findViewById(R.id.tv_set_clear_sure_dialog);
        TextView disClear = (TextView) probationDialog.findViewById(R.id.tv_set_clear_dis_dialog);

        // The window settings pin the dialog to the bottom edge at full width, with no decor
        // padding and the dialogStyle animations.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(probationDialog);
        // Because the dialog is not cancelable, the back key cannot dismiss it and the user must
        // tap one of its two buttons.
        dialog.setCancelable(false);

        if (isClear) {
            // The confirm text carries the current cache size; for example, if getCacheSize
            // returns "12MB", it reads "确定清除(12MB)".
            sureClear.setText(String.format(Locale.CHINA, "确定清除(%s)", GlideCacheUtil.getInstance().getCacheSize(this)));
            sureClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearCache();
                    dialog.cancel();
                }
            });
        } else {
            sureClear.setText("退出登录");
            sureClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the logout request starts, and the answer arrives
                    // later in setLoginout.
                    dialog.cancel();
                    mPresenter.Loginout();
                }
            });
        }
        disClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 清除app缓存
     */
    private void clearCache() {
        // The memory part runs here on the UI thread, and the disk part runs on a separate thread
        // started below.
        GlideCacheUtil.getInstance().clearImageMemoryCache(this);
        // The try only covers creating and starting the thread; an exception thrown inside run()
        // is not caught by it.
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    GlideCacheUtil.getInstance().clearImageAllDiskCache(SettingActivity.this);
                    // The success message is posted back to the UI thread once the disk clear has
                    // returned.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 回调到主线程
                            showMsg("缓存清除成功");
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出登录成功
     */
    @Override
    public void setLoginout(CommonBean bean) {
        // Only a retFlag of "1" counts as success; any other value leaves the session and the
        // screen as they are, and a null retFlag would throw here.
        if (bean.getRetFlag().equals("1")) {
            //退出淘宝登入
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            // The Alibaba logout runs asynchronously, so its success toast can appear after the
            // finish() call below, and failures do nothing.
            alibcLogin.logout(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    Toast.makeText(SettingActivity.this, "登出成功 ", Toast.LENGTH_LONG).show();
                }
                @Override
                public void onFailure(int code, String msg) {
                }
            });

            //清除登录状态，登出极光IM
            SealsApplication.isLogin=false;
            // The global login fields are reset to logged-out values (empty tokens, level 0)
            // before the preferences are cleared and JMessage is logged out.
            SealsApplication.NORDELIN_TOKEN = "";
            NordelinLoginManager.getInstance().clear();
            SealsApplication.TOKEN = "";
            SealsApplication.level = 0;
            SealsApplication.deleteAlias();
            spUtil.clear();
            JMessageClient.logout();

            //登出微信登陆
            UMShareAPI mShareAPI = UMShareAPI.get(SettingActivity.this);
            // Removing the WeChat authorization is asynchronous, and all four callbacks are empty,
            // so its outcome has no effect on the rest of logout.
            mShareAPI.deleteOauth(SettingActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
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
            // Result code 3009 goes, with an empty intent, to the screen that started this one for
            // a result; the activity closes without waiting for the asynchronous logouts above.
            SettingActivity.this.setResult(3009, intent);
            SettingActivity.this.finish();
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // Returns null, because the presenter lives in mPresenter and is not handed to the base
        // class.
        return null;
    }
}
