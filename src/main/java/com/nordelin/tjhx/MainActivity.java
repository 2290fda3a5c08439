/*
 * Main screen with a bottom bar that switches between home, message and "mine" fragments and opens
 * the earth and plus screens. onCreate starts the two upload services, the network receiver, the
 * EventBus subscription and WeChat registration, and onDestroy releases each of them. initFragment
 * builds the fragments, wires the bar and asks the presenter for update info, which comes back
 * through getUpdateInfoRet. currentIndex and oldIndex are positions shared by the fragments array,
 * the views list and MainFragmentIndex, so all three must keep the same order.
 */
package com.nordelin.tjhx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.UpdateInfoBean;
import com.nordelin.tjhx.broadcast.NetStateChangeReceiver;
import com.nordelin.tjhx.event.MineRefreshEvent;
import com.nordelin.tjhx.mvp.contract.MainContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.MainPresenter;
import com.nordelin.tjhx.service.AutoUploadService;
import com.nordelin.tjhx.service.ImageUploadService;
import com.nordelin.tjhx.ui.activity.PanoramaEarthActivity;
import com.nordelin.tjhx.ui.activity.PlusActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;
import com.nordelin.tjhx.ui.fragment.HomeFragment;
import com.nordelin.tjhx.ui.fragment.MessageFragment;
import com.nordelin.tjhx.ui.fragment.MineNordelinFragment;
import com.nordelin.tjhx.ui.fragment.SealsTbFragment;
import com.nordelin.tjhx.utils.AppUpdateUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.zachary.imageselector.utils.ImageSelector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View, View.OnClickListener {
    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.btn_main_panorama_plus)
    ImageButton btnMainPanoramaPlus;
    @BindView(R.id.tv_main_panorama_home)
    TextView tvMainPanoramaHome;
    @BindView(R.id.tv_main_panorama_earth)
    TextView tvMainPanoramaEarth;
    @BindView(R.id.tv_main_panorama_msg)
    TextView tvMainPanoramaMsg;
    @BindView(R.id.tv_main_panorama_mine)
    TextView tvMainPanoramaMine;

    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private SealsTbFragment sealsTbFragment;
    private MineNordelinFragment mineNordelinFragment;
    /**
     * Bar labels in the same order as fragments, so one index selects both the label and its
     * fragment; the earth label is not here because it opens an activity instead of a tab.
     */
    private List<TextView> views;
    private int currentIndex = 0;
    /**
     * Index of the tab now showing; starts at 0 because initFragment adds and shows the home
     * fragment first.
     */
    private int oldIndex = 0;

    private Fragment[] fragments;
    private ClickHomeInterface homeInterface;
    private ClickHomeTbInterface homeTbInterface;
    /**
     * Time of the last back press that showed the exit hint; 0 until then, so the first press
     * always shows the hint.
     */
    private long mExitTime;

    /**
     * Kept in a field so onDestroy can unregister it.
     */
    BroadcastReceiver mWxStartReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(SealsApplication.getInstance().getApplicationContext(), AutoUploadService.class));
        startService(new Intent(SealsApplication.getInstance().getApplicationContext(), ImageUploadService.class));
        NetStateChangeReceiver.registerReceiver(this); // 注册网络广播监听
        EventBus.getDefault().register(this);
        regToWx();
        initImageSelector();

    }

    private void initImageSelector() {
        // Preloads only when write access is already granted; otherwise onRequestPermissionsResult
        // preloads once the grant for request code 17 arrives.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            ImageSelector.preload(this);
        }
    }

    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 17;

    // 向微信注册
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        final IWXAPI api = WXAPIFactory.createWXAPI(this, SealsManager.WX_KEY, true);
        // 将应用的appId注册到微信
        api.registerApp(SealsManager.WX_KEY);

        // Registers again on each WeChat refresh broadcast, in addition to the registration made
        // just above.
        mWxStartReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(SealsManager.WX_KEY);
            }
        };
        // 建议动态监听微信启动广播进行注册到微信
        registerReceiver(mWxStartReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_WRITE_EXTERNAL_REQUEST_CODE) {
            // An empty result array means the request was interrupted, so the length is checked
            // before reading the first entry.
            if (grantResults.length> 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImageSelector.preload(this);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one that first
        // started the activity.
        setIntent(intent);
    }

    @Override
    public void initFragment() {
        initJpush();
        ToolUtils.InitToast();
        // Each fragment is created only when its field is still null, so a repeated call reuses
        // the existing instances.
        if (sealsTbFragment == null) {
            sealsTbFragment = SealsTbFragment.newInstance();
        }
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
        if (mineNordelinFragment == null) {
            mineNordelinFragment = new MineNordelinFragment();
        }
        // Order must match MainFragmentIndex and the views list built below.
        fragments = new Fragment[]{homeFragment, messageFragment, mineNordelinFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, homeFragment).show(homeFragment).commit();

        btnMainPanoramaPlus.setOnClickListener(this);
        tvMainPanoramaHome.setOnClickListener(this);
        tvMainPanoramaEarth.setOnClickListener(this);
        tvMainPanoramaMsg.setOnClickListener(this);
        tvMainPanoramaMine.setOnClickListener(this);
        views = new ArrayList<>();
        views.add(tvMainPanoramaHome);
        views.add(tvMainPanoramaMsg);
        views.add(tvMainPanoramaMine);
        // The plus button stays visible only when the user's menus include the plus permission;
        // onReceive rechecks this on MineRefreshEvent.
        if (!NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.PLUS.ALL)) {
            btnMainPanoramaPlus.setVisibility(View.GONE);
        }
        tvMainPanoramaHome.setSelected(true);
        // Asks for update info only when a network is available; no request is made offline.
        if (ToolUtils.isOpenNetwork(MainActivity.this)) {
            presenter.getUpdateInfo();
        }

    }

    @Override
    public MainContract.Presenter setPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void getUpdateInfoRet(UpdateInfoBean bean) {
        // Shows the dialog only when the server gives an APK URL and a higher version code, for
        // example server 12 against installed 11; 11 against 11 shows nothing.
        if (bean != null && bean.getApkUrl() != null && bean.getVersionCode() > ToolUtils.getVersionCode(getApplicationContext())) {
            AppUpdateUtils.getInstance().showUpdateDialog(this, bean.getVersionName(), bean.getUpdateContent(), bean.getApkUrl());
        }

    }

    @Override
    public int gerResId() {
        return R.layout.activity_main;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_main_panorama_earth:
                startActivity(new Intent(this, PanoramaEarthActivity.class));
                break;
            case R.id.btn_main_panorama_plus:
                // With no token, login opens with request 1001; otherwise the plus screen opens
                // with 501, which onActivityResult watches for.
                if (TextUtils.isEmpty(SealsApplication.NORDELIN_TOKEN)) {
                    startActivityForResult(new Intent(MainActivity.this, UserLoginActivity.class), 1001);
                } else {
                    startActivityForResult(new Intent(this, PlusActivity.class), 501);
                }
                break;
            case R.id.tv_main_panorama_home:
                currentIndex = MainFragmentIndex.INDEX_PANORAMA_HOME;
                showCurrentFragment(currentIndex);
                break;
            case R.id.tv_main_panorama_msg:
                if (TextUtils.isEmpty(SealsApplication.NORDELIN_TOKEN)) {
                    startActivityForResult(new Intent(this, UserLoginActivity.class), 1001);
                } else {
                    currentIndex = MainFragmentIndex.INDEX_PANORAMA_MESSAGE;
                    showCurrentFragment(currentIndex);
                }
                break;
            case R.id.tv_main_panorama_mine:
                // The mine tab checks the login status, while the message tab checks the token, so
                // the two can disagree.
                if (!SealsApplication.getLoginStatus()) {
                    startActivityForResult(new Intent(this, UserLoginActivity.class), 1001);
                } else {
                    currentIndex = MainFragmentIndex.INDEX_PANORAMA_MINE;
                    showCurrentFragment(currentIndex);
                }
                break;
            default:
                // Other views reshow the current tab, which does nothing when it is already
                // showing.
                showCurrentFragment(currentIndex);
                break;
        }
    }

    /**
     * 切换fragment
     */
    public void showCurrentFragment(int currentIndex) {
        // Works only when the index changes: hides the old fragment, adds the new one tagged with
        // its class name the first time, shows it, then records it as old; an index of 3 or more
        // would fail on the list and array lookups.
        if (currentIndex != oldIndex) {
            views.get(oldIndex).setSelected(false);
            views.get(currentIndex).setSelected(true);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[oldIndex]);
            if (!fragments[currentIndex].isAdded()) {
                transaction.add(R.id.fl_main, fragments[currentIndex], fragments[currentIndex].getClass().getName());
            }
            transaction.show(fragments[currentIndex]).commit();
            oldIndex = currentIndex;
        }
    }

    /**
     * 退出登录后，跳转页面
     */
    public void afterLogout() {
        // Goes back to the home tab before opening login so no logged-in tab stays on screen.
        currentIndex = MainFragmentIndex.INDEX_PANORAMA_HOME;
        showCurrentFragment(currentIndex);
        startActivityForResult(new Intent(this, UserLoginActivity.class), 1001);
    }

    /**
     * init the jpush
     */
    private void initJpush() {
        SharedPreferences preference = getSharedPreferences("JPush", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preference.edit();
        // The stored flag defaults to true, so push is started unless it was turned off; the value
        // read is written back unchanged.
        if (preference.getBoolean("isPush", true)) {
            edit.putBoolean("isPush", true);
            SealsApplication.restartJpush();
        } else {
            edit.putBoolean("isPush", false);
            SealsApplication.stopJpush();
        }
        // commit writes to disk synchronously before the push setting is used again.
        edit.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key is consumed; repeats go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Two back presses within 2000 ms finish the activity; for example presses at 10000 and
        // 11500 ms exit, while a second press at 12500 ms only shows the hint again.
        if ((System.currentTimeMillis() - mExitTime) > 2000L) {
            ToastUtils.showShort("  再按一次返回键退出   ");
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    public void setHomeInterface(ClickHomeInterface homeInterface) {
        this.homeInterface = homeInterface;
    }

    public void setHomeTbInterface(ClickHomeTbInterface homeTbInterface) {
        this.homeTbInterface = homeTbInterface;
    }


    /**
     * Tab positions used by currentIndex, fragments and views.
     */
    public interface MainFragmentIndex {
        int INDEX_PANORAMA_HOME = 0;
        int INDEX_PANORAMA_MESSAGE = 1;
        int INDEX_PANORAMA_MINE = 2;
    }

    public interface ClickHomeInterface {
        void onClickHome();
    }

    public interface ClickHomeTbInterface {
        void onClickHome();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * Runs on the main thread because it changes a view's visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(final MineRefreshEvent event) {
        if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.PLUS.ALL)) {
            btnMainPanoramaPlus.setVisibility(View.VISIBLE);
        } else {
            btnMainPanoramaPlus.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the update helper and the share API first, since either may own
        // the request code.
        AppUpdateUtils.getInstance().onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A 1501 result from the plus screen opened with 501 switches to the mine tab.
        if (requestCode == 501 && resultCode == 1501) {
            currentIndex = MainFragmentIndex.INDEX_PANORAMA_MINE;
            showCurrentFragment(currentIndex);
        }

    }


    @Override
    public void onDestroy() {
        // Releases what onCreate set up: share API, EventBus, network receiver, upload services,
        // dialogs and the WeChat receiver, with the field cleared after unregistering.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
        NetStateChangeReceiver.unregisterReceiver(this); // 取消网络广播监听
        stopService(new Intent(this, AutoUploadService.class));
        stopService(new Intent(this, ImageUploadService.class));
        ToolUtils.clearDialog();
        if (mWxStartReceiver != null) {
            unregisterReceiver(mWxStartReceiver);
            mWxStartReceiver = null;
        }
        super.onDestroy();
    }
}
