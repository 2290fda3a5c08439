/*
 * Runs the sign-in screen, which offers WeChat or SMS login. A WeChat authorization returns the
 * openid, unionid, icon and name, which go to the presenter's WeChat login call; setWechatLogin
 * then either signs in directly or opens a bind-phone or register screen. A completed sign-in
 * saves the login bean in the "Login" store, sets the SealsApplication globals and push alias, and
 * requests base info. setUserBaseInfo stores that info and returns result 1002 to the host
 * activity. initDate must run before any callback, because it creates spUtil and reads the restart
 * flag.
 */
package com.nordelin.tjhx.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.bean.callback.WechatLoginBean;
import com.nordelin.tjhx.mvp.contract.UserLoginContract;
import com.nordelin.tjhx.mvp.presenter.UserLoginPresenter;
import com.nordelin.tjhx.ui.activity.BindPhoneActivity;
import com.nordelin.tjhx.ui.activity.UserRegisterActivity;
import com.nordelin.tjhx.ui.activity.UserSmsLoginActivity;
import com.nordelin.tjhx.utils.ActivityStack;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginFragment extends BaseFragment<UserLoginContract.Presenter> implements UserLoginContract.View,View.OnClickListener {

    /**
     * The four view fields are filled by LoginFragment_ViewBinding when onCreateView binds, and
     * are set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_wechatlogin)
    TextView tvWechatlogin;
    @BindView(R.id.tv_smslogin)
    TextView tvSmslogin;
    private boolean isLook = false;
    /**
     * True when the hosting activity was started with the "restart" extra; it decides whether back
     * and the back icon sign out to MainActivity or just close this screen.
     */
    private boolean restart;//重启APP后重新登录
    Unbinder unbinder;
    /**
     * These four values are written by authListener.onComplete and read again in setWechatLogin,
     * so child screens always receive the latest WeChat authorization.
     */
    private String openId;
    private String unionId;
    private String wechatPic;
    private String wechatNickname;
    /**
     * Set by setLogin or by the "1" branch of setWechatLogin, then sent as the "bean" extra in
     * setUserBaseInfo.
     */
    private UserLoginBean userLoginBean;
    /**
     * Created in initDate over the "Login" preference file; every save and the clear in the
     * handler go through it.
     */
    private SPUtil spUtil;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    //按键监听
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // When restart is false, message 1 just closes this screen.
                    if (restart) {
                        // Resets each login global that setLogin sets, drops the push alias and
                        // wipes the "Login" store before unwinding the stack to MainActivity.
                        ToolUtils.cancelDialog2();
                        SealsApplication.isLogin = false;
                        SealsApplication.TOKEN = "";
                        SealsApplication.level = 0;
                        SealsApplication.deleteAlias();//删除推送别名
                        spUtil.clear();//清空缓存
                        ActivityStack.getInstance().finishToActivity(MainActivity.class, false);
                    } else {
                        getActivity().finish();
                    }
                    break;
            }
        }
    };

    /**
     * 登录
     */
    @Override
    public void setLogin(UserLoginBean userLoginBean) {
        //保存登录实体类本地持久化
        try {
            spUtil.saveObject("UserLoginBean","UserLoginBean",userLoginBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.userLoginBean = userLoginBean;
        SealsApplication.isLogin = true;
        SealsApplication.level = userLoginBean.getLeaguer();
        SealsApplication.TOKEN = userLoginBean.getToken();
        SealsApplication.setAlias(String.valueOf(userLoginBean.getPhone()));//设置推送别名
        // The chain ends in setUserBaseInfo, which finishes the activity.
        presenter.getUserBaseInfo();
    }

    @Override
    public void setWechatLogin(WechatLoginBean t) {
        // "2" opens phone binding with the WeChat ids; its result returns through onActivityResult
        // under request 1001.
        if ("2".equals(t.isIsBunder())) {
            Intent intent = new Intent(getActivity(), BindPhoneActivity.class);
            intent.putExtra("openId", openId);
            intent.putExtra("unionId", unionId);
            startActivityForResult(intent, 1001);
        } else if ("1".equals(t.isIsBunder())) {
            // "1" copies the WeChat reply into a UserLoginBean, so the stored object and the
            // globals match what setLogin produces.
            UserLoginBean b = new UserLoginBean();
            b.setLeaguer(t.getLeaguer());
            b.setMemberId(t.getMemberId());
            b.setNickName(t.getNickName());
            b.setToken(t.getToken());
            b.setPhone(t.getPhone());
            b.setUserPic(t.getUserPic());
            //保存登录实体类本地持久化
            try {
                spUtil.saveObject("UserLoginBean","UserLoginBean",b);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.userLoginBean = b;
            SealsApplication.isLogin = true;
            SealsApplication.level = userLoginBean.getLeaguer();
            SealsApplication.TOKEN = b.getToken();
            SealsApplication.setAlias(String.valueOf(b.getPhone()));//设置推送别名
            presenter.getUserBaseInfo();
        } else if ("0".equals(t.isIsBunder())) {
            // "0" opens registration as type "2", passing the WeChat profile and the invitation
            // code from the reply.
            Intent intent = new Intent(getActivity(), UserRegisterActivity.class);
            intent.putExtra("regType", "2");
            intent.putExtra("openId", openId);
            intent.putExtra("unionId", unionId);
            intent.putExtra("wechatPic", wechatPic);
            intent.putExtra("wechatNickname", wechatNickname);
            intent.putExtra("invitationCode", t.getInvitationCode());
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * 获取用户基本资料
     */
    @Override
    public void setUserBaseInfo(UserInfoBean t) {
        // Closes the loading dialog that onActivityResult opens before it requests base info.
        ToolUtils.cancelDialog2();
        //保存用户信息实体类本地持久化
        try {
            spUtil.saveObject("UserInfoBean","UserInfoBean",t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A custom invite code takes priority; the standard code is used only when the custom one
        // is null or empty by ToolUtils.isNull.
        if (ToolUtils.isNull(t.getCustomizeInviteCode())) {
            SealsApplication.inviCode = t.getInviteCode();
        } else {
            SealsApplication.inviCode = t.getCustomizeInviteCode();
        }
        SealsApplication.memberId = String.valueOf(t.getMemberId());
        Intent intent = new Intent();
        intent.putExtra("bean",userLoginBean);
        // Result code 1002 with the login bean is what this screen returns after a successful
        // sign-in.
        getActivity().setResult(1002,intent);
        getActivity().finish();
    }

    @Override
    public void initDate() {
        // If the extra is missing, restart is false and back only closes this screen.
        restart = getActivity().getIntent().getBooleanExtra("restart",false);
        spUtil = new SPUtil(getActivity(), "Login");
        ViewGroup.LayoutParams layoutParams = relBg.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // Multiplying before dividing keeps precision; for example, a 1080-pixel width gives
        // 1080*14/25 = 604 after integer division.
        layoutParams.height = ScreenUtils.getScreenWidth() * 14 / 25;
        relBg.setLayoutParams(layoutParams);
        initListener();
    }

    /**
     * Only the first press is handled (repeat count 0) and then reported as consumed; held repeats
     * and other keys return false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handler.sendEmptyMessage(1);//这里的1表名了action
            return true;
        }
        return false;
    }

    private void initListener() {
        ivBack.setOnClickListener(this);
        tvWechatlogin.setOnClickListener(this);
        tvSmslogin.setOnClickListener(this);
    }

    @Override
    public UserLoginContract.Presenter setPresenter() {
        return new UserLoginPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView so the views come from the layout given by getLayoutId.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the share API's hold on the activity before the view fields are cleared.
        UMShareAPI.get(getActivity()).release();//释放内存
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.iv_back:
                handler.sendEmptyMessage(1);
                break;
            case R.id.tv_wechatlogin:
                // WeChat must be installed and the network open before authorization starts;
                // either failure only shows a toast.
                if (!ToolUtils.isWeixinAvilible(getActivity())) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    if (!ToolUtils.isOpenNetwork(getActivity())) {
                        ToastUtils.showShort("网络连接超时");
                    } else {
                        WechatLogin();
                    }
                }
                break;
            case R.id.tv_smslogin:
                Intent intent = new Intent(getActivity(), UserSmsLoginActivity.class);
                // SMS login shares request 1001 with the WeChat child screens, so all their
                // results meet in onActivityResult.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 1004 and 5002 take the same path: show loading, fetch base info, and finish in
        // setUserBaseInfo.
        if (requestCode == 1001 && resultCode == 1004) {
            ToolUtils.showLodaing(getActivity());
            presenter.getUserBaseInfo();
        }
        if (requestCode == 1001 && resultCode == 5002) {
            ToolUtils.showLodaing(getActivity());
            presenter.getUserBaseInfo();
        }
        // Code 1005 finishes with 1002 directly, with no base-info fetch and no "bean" extra.
        if (requestCode == 1001 && resultCode == 1005) {
            Intent intent = new Intent();
            getActivity().setResult(1002,intent);
            getActivity().finish();
        }
    }

    /**
     * 微信登录
     */
    private void WechatLogin() {
        UMShareConfig config = new UMShareConfig();
        // The config is set before getPlatformInfo so that it applies to this request.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(getActivity()).setShareConfig(config);
        UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Keys missing from the map become null entries in params.
            openId = data.get("openid");//微信
            unionId = data.get("unionid");
            wechatPic = data.get("iconurl");
            wechatNickname = data.get("name");
            HashMap<String, String> params = new HashMap<>();
            params.put("openId", openId);
            params.put("unionId", unionId);
            params.put("wechatPic", wechatPic);
            params.put("wechatNickname", wechatNickname);
            presenter.getWechatLogin(params);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // The text after the prefix comes from t.getMessage(); a null message shows as "null".
            ToastUtils.showShort("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showShort("取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };

    /**
     * The presenter's progress and error hooks are empty; the loading dialog is driven through
     * ToolUtils instead.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }

}
