/*
 * Abstract base for the app's activities. onCreate runs a fixed setup: it drops saved fragment
 * state, inflates the subclass layout, binds views, creates the presenter, lets the subclass add
 * fragments, registers with ActivityStack and recomputes the global login flag. onDestroy undoes
 * the registration, the presenter subscriptions and the bindings. It implements
 * H5RequestContract.View with mostly empty callbacks, reports Umeng session resume and pause, and
 * exposes a JavaScript entry that opens a JD page.
 */
package com.nordelin.tjhx.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.TbCouponBean;
import com.nordelin.tjhx.bean.callback.CopyTxtDetailBean;
import com.nordelin.tjhx.bean.callback.ProductDetailBean;
import com.nordelin.tjhx.bean.callback.ProductDetailTbBean;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.bean.callback.SealsBannerBean;
import com.nordelin.tjhx.bean.callback.TaobaoProductDetailBean;
import com.nordelin.tjhx.bean.callback.TaobaoSidAndRidBean;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.mvp.contract.H5RequestContract;
import com.nordelin.tjhx.utils.ActivityStack;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kepler.jd.Listener.OpenAppAction;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Subclasses supply the layout, the fragment setup and the presenter through the three abstract
 * methods. T is the presenter type kept in presenter.
 */
public abstract class BaseActivity<T extends BasePresenter> extends FragmentActivity implements H5RequestContract.View {

    public T presenter;
    Unbinder unbinder;
    /**
     * checkLoop in a newer activity of the same class reads this value; it may be null.
     */
    public String primaryParam;
    /**
     * Created on the thread that constructs the activity, so the posts below run on the main
     * thread.
     */
    private Handler mHandler = new Handler();

    public abstract int gerResId();

    public abstract void initFragment();

    /**
     * Called once in onCreate after view binding. It may return null, and then the presenter calls
     * are skipped.
     */
    public abstract T setPresenter();

    /**
     * 检查是否要当前 Activity 是否要复用
     * @param primaryParamVale 当前复用码
     */
    public boolean checkLoop(@NonNull String activityFullClassName, String primaryParamVale){
        // Only the entry just before the last one in ActivityUtils' list is checked, and with
        // fewer than two entries nothing is compared. If it is a BaseActivity of the named class
        // and its primaryParam equals primaryParamVale, this activity finishes and true is
        // returned. Two nulls count as equal; "a1" against "a1" finishes, but "a1" against null
        // does not.
        List<Activity> activityList = ActivityUtils.getActivityList();
        if (activityList.size() > 1){
            Activity activity = activityList.get(activityList.size() - 2);
            if (activity instanceof BaseActivity && activityFullClassName.equals(activity.getClass().getName())) {
                String primaryParam1 = ((BaseActivity) activity).primaryParam;
                if (primaryParam1 == null){
                    if (primaryParamVale == null) {
                        finish();
                        return true;
                    }
                } else {
                    if (primaryParam1.equals(primaryParamVale)){
                        finish();
                        return true;
                    }
                }
            }
        }
        return false;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 不恢复系统保存的 Fragment 状态
        if (savedInstanceState != null) {
            // Must run before super.onCreate, which restores fragments from this key. With the key
            // cleared, fragments come only from initFragment and not also from restored state.
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);
        setContentView(gerResId());
        getWindow().getDecorView().requestFocus();
        // Bound after setContentView so that the inflated views exist.
        unbinder = ButterKnife.bind(this);
        // The presenter is created before initFragment, so the fragment setup can already read it.
        presenter = setPresenter();
        if (presenter!=null){
            presenter.getContext(this);
        }
        initFragment();

        ActivityStack.getInstance().addActivity(this);

        //设置字体不跟随系统走
        ToolUtils.initFontScale(this);
        //----------------亚搜登录状态检查----------------
        UserLoginBean userLoginBean = (UserLoginBean) new SPUtil(this, "Login").getObject("UserLoginBean", "UserLoginBean");
        // The login flag comes from the "Login" file, not from NordelinLoginManager's "NordelinLogin"
        // file. It is recomputed on every onCreate.
        if (userLoginBean != null && ToolUtils.isNotNull(userLoginBean.getToken()))
            SealsApplication.isLogin = true;
        else
            SealsApplication.isLogin = false;
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
        if (presenter != null)
            presenter.unsubScribe();
        // unbinder is set in onCreate, and unbinding clears the bound view references.
        unbinder.unbind();

    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Nothing in this class reads this flag back; onCreate recomputes it from preferences.
        outState.putBoolean("isLogin", SealsApplication.isLogin);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter!=null){
            // Hands this activity to the presenter again on every resume, after the first handoff
            // in onCreate.
            presenter.getContext(this);
        }
        // Paired with the onPause call below for Umeng session statistics.
        MobclickAgent.onResume(this);
    }

    /**
     * 淘宝粘贴板
     */
    public synchronized void checkClipBoardText() {

    }

    /**
     * 检验指定url是否为精确链接
     * @param url
     */
    public synchronized void checkUrl(String url) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * This override and the other empty ones are no-op defaults for H5RequestContract.View, so
     * subclasses override only the callbacks they need.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable throwable) {

    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void setUserBaseInfo(UserInfoBean bean) {
    }

    /**
     * 前端调打开京东原生APP
     */
    @JavascriptInterface
    public void openJDHomeWeb(String productUrl) {
        // Status 1 from the JD SDK shows a cancelable loading dialog, and any other value
        // dismisses it.
        OpenAppAction openAppAction = new OpenAppAction() {
            @Override
            public void onStatus(int status) {
                // The post moves the dialog work to the main thread. Both this JavaScript entry
                // and the SDK callback may run off it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (status == 1) {
                            ToolUtils.showLoadingCanCancel(SealsApplication.getActivity());
                        } else {
                            ToolUtils.cancelDialog2();
                        }
                    }
                });
            }
        };
        try {
            //打开电商首页页面
            KeplerAttachParameter keplerAttachParameter = new KeplerAttachParameter();
            // Opens the page over SealsApplication's current activity, not necessarily this one.
            // An exception is only logged, so the JavaScript caller gets no sign of failure.
            KeplerApiManager.getWebViewService().openJDUrlPage(productUrl, keplerAttachParameter, SealsApplication.getActivity(), openAppAction, 15);
        } catch (Exception e) {
            Log.e("lck", "报错了吧:" + e.getMessage());
        }
    }

    public void doCopyTextFromJs(String between) {

    }

    @Override
    public void setJDShareContent(ProductShareBean bean) {

    }

    @Override
    public void setPddShareContent(ProductShareBean bean) {

    }

    @Override
    public void setProduct(ProductDetailBean productDetailBean) {
    }

    @Override
    public void setProduct(ProductDetailTbBean productDetailTbBean) {
    }

    @Override
    public void setJudgeIsProductActivityByUrl(CopyTxtDetailBean copyTxtDetailBean) {
    }

    @Override
    public void setJudgeIsProductActivityByUrlTwo(CopyTxtDetailBean copyTxtDetailBean) {
    }

    @Override
    public void setTaoBaoSidAndRidApi(TaobaoSidAndRidBean taobaoSidAndRidBean) {
    }

    @Override
    public void setTaoBaoProductByTaobaoId(TaobaoProductDetailBean taobaoProductDetailBean) {
    }

    @Override
    public void setBanners(SealsBannerBean sealsBannerBean) {
    }

    @Override
    public void setTbCouponDetail(TbCouponBean tbCouponBean) {
    }


    public void showTbProductDialog(Activity activity, CopyTxtDetailBean copyTxtDetailBean, ToolUtils toolUtils) {
    }

    public void showPddProductDialog(Activity activity, CopyTxtDetailBean copyTxtDetailBean, ToolUtils toolUtils) {
    }

    public void showJDProductDialog(Activity activity, CopyTxtDetailBean copyTxtDetailBean, ToolUtils toolUtils) {
    }

    public void showAuthDialog(String content) {
    }

    private AlibcLogin alibcLogin;
}
