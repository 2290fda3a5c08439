/*
 * Sets up the app process. On creation it opens the local GreenDao database, installs activity
 * lifecycle tracking and pre-initializes Umeng. It initializes the remaining third-party SDKs only
 * when a stored user-agreement flag is true, and otherwise waits for postInitThirdPartySDKs.
 * Static fields hold process-wide session data such as login tokens, the latest started activity
 * and a manual activity list, and the static helpers depend on the application field, which is
 * assigned late in onCreate. SDK setup is split between the main thread and a background thread
 * that sleeps before its lower-priority work, and the class also pins the font scale to the
 * default and trims Glide's memory cache under memory pressure.
 */
package com.nordelin.tjhx;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.UrlBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.greendao.MyOpenHelper;
import com.nordelin.tjhx.greendao.gen.DaoMaster;
import com.nordelin.tjhx.greendao.gen.DaoSession;
import com.nordelin.tjhx.utils.PhotographicDeviceStateManager;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.HttpProxyCacheUtil;
import com.nordelin.tjhx.utils.tim.BrandUtil;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.hozo.camera.library.cameramanager.HZCameraEnv;
import com.iflytek.cloud.SpeechUtility;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SealsApplication extends Application {

    /**
     * Filled by initToken from the stored login bean. It stays empty when no bean is saved, and it
     * becomes null if the bean's token is null, which onActivityStarted treats as its cue to
     * reload.
     */
    public static String TOKEN = "";
    public static String NORDELIN_TOKEN = "";
    public static boolean isUpdata;
    public static boolean isLogin;
    public static boolean isShowPopSearch;              //是否显示弹窗
    public static boolean isDebug;                      // app是否是debug的测试环境
    public static int level;
    public static String copyTxt = "";
    public static String localTxt;
    public static String inviCode = "";
    public static String memberId = "";
    public static String couponPrice;
    public static String applyAccount;
    public static String linkUrl;
    public static String productId;
    /**
     * Per-platform URL match lists, shared and mutable from anywhere in the process; nothing in
     * this class fills them.
     */
    public static ArrayList<UrlBean> tbH5MatchUrlList = new ArrayList<>();
    public static ArrayList<UrlBean> jdH5MatchUrlList = new ArrayList<>();
    public static ArrayList<UrlBean> pddH5MatchUrlList = new ArrayList<>();

    public static AMapLocation preloadedLocation;
    public static List<ProjectShowBean> preloadedFirstPageData;
    /**
     * Preference file and key of the agreement flag checked in onCreate. A missing key reads as
     * false, so a fresh install skips SDK initialization.
     */
    public static final String SP_FILE_NAME_AGREEMENT = "agreement";
    public static final String SP_KEY_USER_AGREEMENT = "user_agreement";
    /**
     * Latest started activity, held weakly so it is not kept alive after it is destroyed.
     */
    private static WeakReference<Activity> sActivity;
    /**
     * Created while the Application is constructed on the main thread, so anything posted to it
     * runs on the main looper.
     */
    private final Handler handler = new Handler();
    public DaoSession mDaoSession;
    /**
     * Started minus stopped activities; only the lifecycle callbacks change it, and they run on
     * the main thread.
     */
    private int mCount; // 前台activity数量
    /**
     * Holds strong references until finishActivity clears the list.
     */
    private static List<Activity> activitiyList = new LinkedList<Activity>();
    /**
     * Assigned only near the end of onCreate, so getInstance and the static helpers see null
     * before that point.
     */
    public static SealsApplication application;
    private static final String TAG = SealsApplication.class.getSimpleName();


    //获得APP
    public static SealsApplication getInstance() {
        return application;
    }

    public DaoSession getDaoSession() {
        return this.mDaoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // FLAG_DEBUGGABLE is one bit of flags; masking and comparing with zero yields true only
        // for debuggable builds.
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

        Utils.init(this);
        // Opened first and synchronously, so getDaoSession is usable by the time any activity
        // starts.
        initGreenDao();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // An empty builder replaces the VM policy with one that enables no checks.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }

        //注册
        registerLifeCycle();
        //隐藏
        disableAPIDialog();
        //刷新
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "更多敬请期待";

        // Umeng pre-init runs on every launch, whether or not the agreement was accepted; the full
        // init happens only in initThirdPartySDKs.
        preInit();

        //判断有没有碰到用户协议
        SharedPreferences sharedPref = getSharedPreferences(SP_FILE_NAME_AGREEMENT, MODE_PRIVATE);
        boolean first = sharedPref.getBoolean(SP_KEY_USER_AGREEMENT, false);
        //出现过就直接初始化
        if (first) {
            initThirdPartySDKs();
        }
        // Published only after SDK setup; initToken, which runs next, and the static helpers read
        // it.
        application = this;
        initToken();
    }

    private void preInit() {
        // 现在的预初始化只有 UM Pre-Init
        // UM Pre-Init 这一步，不采集设备信息，获取不到 device_token，也不会向服务器发送日志，只是加载 SDK 的必要资源。
        // preInit 完成后，调用 UMConfigure.init 完成 SDK 真正的初始化
        UMConfigure.preInit(this, SealsManager.UMEN_KEY, "main");
    }

    /**
     * Posting to the main handler defers initialization until the current message finishes, for
     * example after an agreement dialog's click handler returns. The agreement preference is not
     * written here, so the next launch initializes early only if the caller saved the flag.
     */
    public void postInitThirdPartySDKs() {
        // 用户已同意隐私政策后调用此方法
        handler.post(this::initThirdPartySDKs);
    }

    /**
     * 初始化一些第三方框架
     */
    private void initThirdPartySDKs() {
        // 采集设备信息，获取 device_token，完成 SDK 的初始化
        UMConfigure.init(this, SealsManager.UMEN_KEY, "main", UMConfigure.DEVICE_TYPE_PHONE, "");
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        // The package name is passed as the file-provider authority for WeChat, QQ and Weibo
        // sharing.
        String provideName = getPackageName();
        //设置微信.
        PlatformConfig.setWeixin(SealsManager.WX_KEY, SealsManager.WX_SECRET);
        PlatformConfig.setWXFileProvider(provideName);
        //设置QQ.
        PlatformConfig.setQQZone(SealsManager.QQ_KEY, SealsManager.QQ_SECRET);
        PlatformConfig.setQQFileProvider(provideName);
        //设置微博
        PlatformConfig.setSinaWeibo(SealsManager.WEIBO_KEY, SealsManager.WEIBO_SECRET, "http://sns.whalecloud.com");
        PlatformConfig.setSinaFileProvider(provideName);

        //关于腾讯QQSDK
        Tencent.setIsPermissionGranted(true);

        // isDebug is true only for a debuggable build, so JPush debug logging is on only there.
        if (SealsApplication.isDebug){
            JPushInterface.setDebugMode(true);
        }
        else {
            JPushInterface.setDebugMode(false);
        }

        // Debug mode is set before init so it already applies while JPush starts.
        JPushInterface.init(this);

        //关于极光IMsdk
        JMessageClient.setDebugMode(false);
        JMessageClient.init(this, true);

        //讯飞语音 的语音库初始化
        initXunFei();

         /*异步初始化优先级比较低的部件
        *
        * 为避免在 Application 执行太多耗时操作，导致阻塞 UI 线程及影响应用启动时长，
        * 现将优先级较低的部件初始化放置在后台线程中执行
        */
        initLowerPriorityComponents();

        //获取设备信息并上传到imSdk
        initBuildInformation();
    }


    /**
     * 获取设备信息并上传到im
     *
     */
    private void initBuildInformation() {
        try {
            // Collects brand, manufacturer, model, release and SDK level into JSON for the IM
            // SDK's experimental setBuildInfo call. The outcome is only logged, and a JSON error
            // skips the call.
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("buildBrand", BrandUtil.getBuildBrand());
            jsonParam.put("buildManufacturer", BrandUtil.getBuildManufacturer());
            jsonParam.put("buildModel", BrandUtil.getBuildModel());
            jsonParam.put("buildVersionRelease", BrandUtil.getBuildVersionRelease());
            jsonParam.put("buildVersionSDKInt", BrandUtil.getBuildVersionSDKInt());

            V2TIMManager.getInstance().callExperimentalAPI("setBuildInfo", jsonParam.toString(), new V2TIMValueCallback<Object>() {

                @Override
                public void onSuccess(Object result) {
                    Log.i(TAG, "setBuildInfo success");
                }

                @Override
                public void onError(int code, String desc) {
                    Log.i(TAG, "setBuildInfo code:" + code + " desc:" + ErrorMessageConverter.convertIMError(code, desc));
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步初始化优先级比较低的部件
     * <p>
     * 为避免在 Application 执行太多耗时操作，导致阻塞 UI 线程及影响应用启动时长，
     * 将以下优先级较低的部件放到低优先级的后台线程中延迟初始化
     */
    private void initLowerPriorityComponents() {

        new Thread(()->{
            // X5 initialization starts while the thread still has default priority; the priority
            // is lowered to background only afterwards.
            initX5WebView(); //初始化X5的WebView

            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

            try {
                // The 3-second pause moves the remaining SDK setup past the busy startup window;
                // an interrupt just ends the wait early.
                Thread.sleep(3000);
            } catch (Exception ignored) {
            }

            initAliAuth();  //淘宝初始化
            initJDSDK();    //京东
            initXiaoHongWu();       //小红蜘SDK API 配置
            PhotographicDeviceStateManager.getInstance().detectDeviceState(); //检测拍照硬件设备
            // Runs last; every step in this thread runs in order, one after another.
            HttpProxyCacheUtil.clearCache();     //清除视频缓存
        }).start();
    }

    private void initXunFei() {

        SpeechUtility.createUtility(this, "appid=YOUR_XUNFEI_APPID");

    }

    //-----------初始化数据库GreenDao
    private void initGreenDao() {

        MyOpenHelper helper = new MyOpenHelper(this, "tjhx_gdb");
        // getWritableDatabase opens the database on the calling main thread, and the session built
        // on it is shared through getDaoSession.
        SQLiteDatabase db = helper.getWritableDatabase();
        this.mDaoSession = new DaoMaster(db).newSession();

    }

    private void initXiaoHongWu() {

        // 配置 SDK（只需要在 Application 中 set up 一次）
        HZCameraEnv.setup(this);
    }

    /*
     * 获取token
     */
    private void initToken() {
        try {
            SPUtil sputil = new SPUtil(SealsApplication.this, "Login");
            // The same name serves as both the preference key and the object key. A missing bean
            // leaves TOKEN unchanged.
            UserLoginBean object = (UserLoginBean) sputil.getObject("UserLoginBean", "UserLoginBean");
            if (object != null) {
                TOKEN = object.getToken();
            }

            // Any exception in either lookup is printed and ignored, so TOKEN or NORDELIN_TOKEN may
            // keep its previous value.
            NORDELIN_TOKEN = NordelinLoginManager.getInstance().getToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports logged in purely from whether a UserLoginBean is stored, and any read error counts
     * as logged out. Because it reads application, it is only valid after onCreate.
     */
    public static boolean getLoginStatus() {
        boolean loginStutas = false;
        try {
            SPUtil sputil = new SPUtil(application, "Login");
            UserLoginBean object = (UserLoginBean) sputil.getObject("UserLoginBean", "UserLoginBean");
            if (object != null) {
                Log.i("", "登录状态:" + "已登录");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("", "登录状态: " + "无效");
        return loginStutas;
    }

    /**
     * 初始化 京东的SDK
     */
    private void initJDSDK() {
        // Initialization result arrives through the listener, whose two callbacks are empty, so
        // neither outcome is acted on.
        KeplerApiManager.asyncInitSdk(this, SealsManager.JD_KEY, SealsManager.JD_SECRET, new AsyncInitListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
            }
        });

    }

    /**
     * 应用生命周期控制，主要用在在判断APP在前台还是后台,
     */
    private void registerLifeCycle() {

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            @Override
            public void onActivityStopped(Activity activity) {

                // Balanced against onActivityStarted; a value of 0 means no activity is visible.
                mCount--;
            }

            public void onActivityStarted(Activity activity) {
                // Tokens are reloaded only when TOKEN is null, not when it is empty.
                if (TOKEN == null) {
                    initToken();
                }
                sActivity = new WeakReference<>(activity);

                mCount++;

                // Only the step from 0 to 1 counts as a launch. Opening B from A starts B (count
                // 2) before A stops (back to 1), so in-app navigation never runs the check, while
                // returning from the background does.
                if (mCount == 1) {
                    ToolUtils.checkLaunchTime();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                                                    Bundle outState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity,
                                          Bundle savedInstanceState) {
            }
        });
    }

    public static Activity getActivity() {
        // Returns null once the referenced activity has been collected.
        return sActivity.get();
    }


    /**
     * All four JPush helpers pass the application field, so they need onCreate to have run.
     */
    public static void stopJpush(){
        JPushInterface.stopPush(application);
    }

    public static void restartJpush(){
        JPushInterface.resumePush(application);
    }

    public static void setAlias(String userId){
        JPushInterface.setAlias(application, 8, userId);
    }

    public static void deleteAlias(){
        JPushInterface.deleteAlias(application, 8);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources here resets the configuration to defaults before the superclass
        // handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A font scale other than 1 means the system text size was changed. The configuration is
        // then replaced by defaults, whose font scale is 1, so text keeps its size whatever the
        // setting: at 1.3 the next call resets it to 1, and later calls skip the update.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 初始化 X5
     */
    private void initX5WebView() {

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean b) {
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Uses the application context, and both callbacks ignore their results.
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    /**
     * 接收系统内存不足的警告， 规避系统杀掉进程的风险
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // UI_HIDDEN means the app's UI is no longer visible, so the whole Glide memory cache is
        // dropped; trimMemory still runs afterwards for every level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            //界面隐藏时清理掉所有缓存， 会导致所有图片都重新加载
            Glide.get(this).clearMemory();
        }

        Glide.get(this).trimMemory(level);
    }

    /**
     * 接收获取所有内存不足的警告， 规避系统杀掉进程的风险
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();              //清理内存缓存
    }

    private void initAliAuth() {
        // Both result callbacks are empty, so a failed init is not reported anywhere.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }


    private void disableAPIDialog() {
        // Returns early below API 28, and any reflection failure is printed and ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Marking the warning as already shown keeps ActivityThread from displaying its
            // hidden-API warning dialog.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no duplicate check, so an activity added twice is finished twice.
     */
    public static void addActivity(Activity activity) {
        activitiyList.add(activity);
    }

    public static void finishActivity(){

        // Finishes each registered activity, then empties the list; the size check only skips
        // clearing an already empty list.
        for (Activity activity : activitiyList) {
            activity.finish();
        }
        if (activitiyList.size() != 0) {
            activitiyList.clear();
        }
    }

}
