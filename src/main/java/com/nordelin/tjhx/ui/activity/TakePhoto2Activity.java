/*
 * Drives a Wi-Fi panoramic camera and manages the panoramas it produces for one project. Scanning
 * a code of the form "SSID&password" joins the camera's network. The activity then connects and
 * switches the camera into shooting mode, initializing it first when asked. Only setCameraReady
 * changes mIsCameraNotReady, which gates shooting and camera-side deletion and starts or stops the
 * SystemInfoUpdater's battery and storage polling. Each capture callback feeds PhotoDownloader,
 * which pulls files into a shared cache directory and, after its fourth success, hands that
 * directory to the stitcher; the stitched result is stored as a temp image with source "XHW" and
 * shown in the grid. Checked temp images can be deleted, or copied into the project folder as
 * image rows before the activity finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.greendao.FactoryProjectDb;
import com.nordelin.tjhx.greendao.ImageDb;
import com.nordelin.tjhx.greendao.TempImageDb;
import com.nordelin.tjhx.greendao.bean.FactoryProject;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.greendao.bean.TempImage;
import com.nordelin.tjhx.ui.adapter.XhwTempImageListAdapter;
import com.nordelin.tjhx.utils.FileUtil;
import com.nordelin.tjhx.utils.GetFileImg;
import com.nordelin.tjhx.utils.NetworkUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hozo.camera.library.cameramanager.HZCameraConnector;
import com.hozo.camera.library.cameramanager.HZCameraEnv;
import com.hozo.camera.library.cameramanager.HZCameraEvent;
import com.hozo.camera.library.cameramanager.HZCameraManager;
import com.hozo.camera.library.cameramanager.HZCameraSettings;
import com.hozo.camera.library.cameramanager.HZCameraStateModel;
import com.hozo.camera.library.cameramanager.HZICommandCommonResultCallback;
import com.hozo.camera.library.cameramanager.HZSystemInfoModel;
import com.hozo.camera.library.photoprocessor.HZPhotoProcessor;
import com.xiaohongwu.CameraConnector;
import com.yzq.zxinglibrary.android.CaptureActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Registers itself as the connector's callback in initFragment and as the grid adapter's click
 * listener, so connection events and item taps both arrive here.
 */
public class TakePhoto2Activity extends BaseActivity implements HZCameraConnector.ICallback, XhwTempImageListAdapter.OnItemClickListener {

    private static final String TAG = "TakePhoto2Activity";
    /**
     * Request code for the code-scanner activity; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_CODE_SCAN = 10;
    /**
     * Set as the activity result only when addSelectedImageToProject found at least one checked
     * image.
     */
    public static final int TAKE_PHOTO_2_RESULT_CODE = 777;

    @BindView(R.id.btn_reset)
    ImageButton btnReset;
    @BindView(R.id.tv_camera_state)
    TextView tvCameraState;
    @BindView(R.id.tv_battery_info)
    TextView tvBatteryInfo;
    @BindView(R.id.tv_capacity_info)
    TextView tvCapacityInfo;
    @BindView(R.id.btn_camera_delete)
    ImageButton btnCameraDelete;
    @BindView(R.id.take_photo_btn)
    Button btnTakePhoto;
    @BindView(R.id.btn_temp_delete)
    ImageButton btnTempDelete;
    @BindView(R.id.btn_scan_wifi)
    TextView btnScanWifi;
    @BindView(R.id.selectorRecyclerView)
    RecyclerView mSelectorRecyclerView;
    @BindView(R.id.btn_finished)
    ImageButton btnFinished;
    @BindView(R.id.btn_connect)
    Button btnConnect;

    /**
     * Created once, with this activity registered as its callback; onDestroy unregisters the
     * callback and drops the reference.
     */
    private CameraConnector mCameraConnector;
    private HZCameraManager mCameraManager = HZCameraManager.sharedManager();//相机指令管理类
    /**
     * Used for the delayed camera connection after joining Wi-Fi; onDestroy removes its pending
     * callbacks.
     */
    private Handler mHandler = new Handler();
    //是否相机处于未就绪状态(不能拍照   资源不能删除   无法切换到相机模式  且提示用户去链接相机)
    private boolean mIsCameraNotReady;
    /**
     * Created in initFragment before initCameraStatus runs, because setCameraReady calls it on
     * every state change.
     */
    private SystemInfoUpdater mSystemInfoUpdater;
    private PhotoDownloader mPhotoDownloader;
    private XhwTempImageListAdapter mXhwTempImageListAdapter;//图片列表适配器
    /**
     * The same list instance is handed to the adapter, so it is refilled in place with
     * clear/addAll rather than reassigned; deleteSelectedImages also removes from it on an io
     * thread.
     */
    private List<TempImage> mTempImageList = new ArrayList<>();//当前显示的图片列表
    private TempImageDb mTempImageDb;//图片数据库操作
    private ImageDb mImageDb;//关联图片数据库对象
    private FactoryProject factoryProject;//查找的工厂项目信息
    private FactoryProjectDb mFactoryProjectDb;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Set when the scanner is launched and cleared in onActivityResult, so repeated taps do not
     * open a second scanner.
     */
    private boolean mScanning = false;//是否正在扫描识别码
    /**
     * Captured from the current Wi-Fi connection in connectToCamera and reused by switchToCamera.
     */
    private String mSSIDStr;//连接的SSID
    /**
     * Non-null only while waiting for Wi-Fi to switch on; cleared on success, on timeout and in
     * onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public int gerResId() {
        return R.layout.activity_takephoto2;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // Long.MAX_VALUE is the default when the "projectUid" extra is missing and serves as the
        // "no project" marker.
        long projectUid = getIntent().getLongExtra("projectUid", Long.MAX_VALUE);
        if (projectUid == Long.MAX_VALUE) {
            finish();
        }
        mTempImageDb = new TempImageDb();
        mImageDb = new ImageDb();
        mFactoryProjectDb = new FactoryProjectDb();
        // The loaded project supplies the uid, name and image counter later used when copying
        // images into it.
        factoryProject = mFactoryProjectDb.findProjectByUid(projectUid);
        if (mCameraConnector == null) {
            mCameraConnector = new CameraConnector();
            mCameraConnector.registerCallback(this);
        }
        // Both helpers hold only weak references to this activity, so they cannot keep it alive
        // after destruction.
        mPhotoDownloader = new PhotoDownloader(this);
        mSystemInfoUpdater = new SystemInfoUpdater(this);
        // The adapter must exist before getXhwTempImageList, which notifies it.
        initAdapter();
        getXhwTempImageList();
        initCameraStatus();
    }

    private void initAdapter() {
        if (mXhwTempImageListAdapter == null) {
            mXhwTempImageListAdapter = new XhwTempImageListAdapter(this, mTempImageList);
            mXhwTempImageListAdapter.setOnItemClickListener(this);
        }
        // Three-column grid of temp image thumbnails.
        GridLayoutManager mIconGridLayoutManager = new GridLayoutManager(this, 3);
        mSelectorRecyclerView.setLayoutManager(mIconGridLayoutManager);
        mSelectorRecyclerView.setAdapter(mXhwTempImageListAdapter);
    }

    /**
     * Reloads every temp image whose source is "XHW" and unchecks each one, so no selection
     * survives a reload; the shared list is then refilled and the adapter notified.
     */
    public void getXhwTempImageList() {
        List<TempImage> xhwTempImageList = mTempImageDb.findTempImageBySource("XHW");
        if (xhwTempImageList.size() > 0) {
            for (TempImage temp : xhwTempImageList) {
                temp.setChecked(false);
            }
        }
        mTempImageList.clear();
        mTempImageList.addAll(xhwTempImageList);
        mXhwTempImageListAdapter.notifyDataSetChanged();
    }

    //UI控制,随着相机链接状态的改变,变化按钮的显示以及可以点击的状态
    private void setCameraConnectState(boolean isConnected) {
        if (isConnected) {
            btnConnect.setText("已连接");
            btnConnect.setEnabled(false);
        } else {
            btnConnect.setText("点击连接相机");
            btnConnect.setEnabled(true);
        }
    }

    /**
     * Lets a connection that already exists when the activity opens mark the camera ready at once;
     * otherwise polling stays stopped and shooting disabled.
     */
    public void initCameraStatus() {
        boolean isConnected = mCameraConnector.isConnected();
        setCameraReady(isConnected);
    }


    @OnClick({R.id.btn_camera_delete, R.id.btn_reset, R.id.btn_connect, R.id.btn_scan_wifi, R.id.btn_finished, R.id.take_photo_btn,
            R.id.btn_temp_delete})
    public void OnClick(View v) {
        // The take-photo and camera-delete cases need a ready camera; the temp-image actions work
        // offline.
        switch (v.getId()) {
            case R.id.take_photo_btn:       //拍照
                //是否相机处于未就绪状态
                if (getIsCameraNotReady()) {
                    showMsg("请先连接相机");
                    return;
                }
                takePhoto();
                break;
            case R.id.btn_temp_delete:      //从本地删除照片
                // The confirmation dialog appears only when there is at least one temp image; its
                // confirm action runs deleteSelectedImages on the checked items.
                if (hasTempImages()) {
                    NordelinDialogs.showConfirmDialog3(this, "是否确定删除选中照片", null, null, null, () -> deleteSelectedImages());
                } else {
                    showMsg("临时图片库中没有照片");
                }
                break;
            case R.id.btn_camera_delete:    // 从相机删除相机资源
            {
                //是否相机处于未就绪状态
                if (getIsCameraNotReady()) {
                    showMsg("请先连接相机");
                    return;
                }
                NordelinDialogs.showConfirmDialog3(this, "是否确定清空相机图片", null, null, null, () -> deleteAllPhotosInCamera());
            }
            break;
            case R.id.btn_reset:        // 重置相机方位
                resetCameraPosition();
                break;
            case R.id.btn_scan_wifi:    //扫描识别码连接对应wifi
                // Ignores taps while a scan is already in progress.
                if (mScanning) {
                    return;
                }
                requestAllPower();
                break;
            case R.id.btn_connect:
                //连接相机热点,同时做到切换到拍照模式
                connectToCamera();
                break;
            case R.id.btn_finished:
                addSelectedImageToProject();
                break;
            default:
                break;
        }
    }

    //申请相机权限,已授权则打开扫一扫界面
    public void requestAllPower() {
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            mScanning = true;
            Intent intent1 = new Intent(TakePhoto2Activity.this, CaptureActivity.class);
            startActivityForResult(intent1, REQUEST_CODE_SCAN);
        } else {
            ToastUtils.showShort("权限不足,请打开权限");
            //重新申请权限
            PermissionUtils.permission("android.permission-group.CAMERA").request();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is inspected; a grant opens the scanner the same way
        // requestAllPower does.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //申请成功  跳转到扫一扫界面
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mScanning = true;
            Intent intent1 = new Intent(TakePhoto2Activity.this, CaptureActivity.class);
            startActivityForResult(intent1, REQUEST_CODE_SCAN);
        }
    }

    /**
     * Runs in stages. It refuses while the device hotspot is on. If Wi-Fi is off, it turns Wi-Fi
     * on and polls until it is enabled, then calls itself again. Otherwise it parses the code,
     * starts a scan, waits 2 s to connect to the network, and 4 s after that calls
     * connectToCamera. The loading dialog stays up across these stages until a later callback
     * dismisses it.
     */
    public void findAndConnectToCameraWifi(String xhwWifiInfo) {
        if (!NetworkUtils.getInstance().isWifiApDisabled()) {
            showMsg("热点已打开，请手动关闭后重试");
            return;
        }
        if (!NetworkUtils.getInstance().isWifiEnabled()) {
            if (ActivityCompat.checkSelfPermission(SealsApplication.application, Manifest.permission.CHANGE_WIFI_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                showMsg("无法获取权限，请手动打开WIFI后重试");
                return;
            }
            ToolUtils.showLodaing(this);
            NetworkUtils.getInstance().openWifi();
            // Runs for 10 000 ms with a 500 ms tick, so Wi-Fi state is checked about 20 times
            // before onFinish gives up.
            mCountDownTimer = new CountDownTimer(10 * 1000, 500) {
                @Override
                public void onTick(long l) {
                    Log.e(TAG, "searching wifi millisUntilFinished:" + l);
                    if (NetworkUtils.getInstance().isWifiEnabled()) {
                        // Cancels before re-entering so onFinish cannot also fire and report a
                        // timeout after success.
                        cancel();
                        mCountDownTimer = null;
                        findAndConnectToCameraWifi(xhwWifiInfo);
                    }
                }

                @Override
                public void onFinish() {
                    mCountDownTimer = null;
                    ToolUtils.cancelDialog2();
                    showMsg("无法打开WIFI开关，请手动打开后重试");
                }
            };
            mCountDownTimer.start();
            return;
        }
        //识别码格式:SSID&密码
        String[] wifiData = xhwWifiInfo == null ? new String[0] : xhwWifiInfo.split("&");
        if (wifiData.length < 2) {
            ToolUtils.cancelDialog2();
            showMsg("识别码无效，请扫描相机识别码");
            return;
        }
        String ssid = wifiData[0];
        String pwd = wifiData[1];
        //Wifi 扫描需要时间，这边先延时2秒在进行连接
        ToolUtils.showLodaing(this);
        NetworkUtils.getInstance().startScan();
        // Added to mSubscriptions so the delayed connect is dropped if the activity is cleared
        // first; the result is handled on the main thread.
        mSubscriptions.add(Observable.just(1).delay(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    boolean result = NetworkUtils.getInstance().connectToWiFiNetwork(ssid, pwd);
                    Log.e(TAG, "connect to wifi:" + ssid + ",result:" + result);
                    if (result) {
                        // Posted on mHandler so onDestroy can remove it before it fires.
                        mHandler.postDelayed(() -> {
                            Log.e(TAG, "auto connect to camera");
                            connectToCamera();
                        }, 4000);
                    } else {
                        ToolUtils.cancelDialog2();
                        showMsg("连接相机WIFI失败，请确认相机电源是否打开");
                    }
                }, throwable -> {
                    ToolUtils.cancelDialog2();
                    Log.e(TAG, throwable.toString());
                }));
    }

    //连接相机热点
    public void connectToCamera() {
        tvCameraState.setText("");
        //如果是已连接状态
        if (mCameraConnector.isConnected()) {
            setCameraReady(true);
            return;
        }
        //获取WifiManager
        WifiManager mWifiManager = (WifiManager) SealsApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager != null) {
            //当前连接的wifi信息
            WifiInfo wiFiInfo = mWifiManager.getConnectionInfo();
            //获取wifi名称
            mSSIDStr = (wiFiInfo != null ? wiFiInfo.getSSID() : "").replace("\"", "");
            //未找到热点,请链接
            if (TextUtils.isEmpty(mSSIDStr)) {
                showMsg("未找到热点，请先连接相机热点");
                return;
            }
            ToolUtils.showLodaing(this);
            //依据wifi名称连接相机热点
            mCameraConnector.connectCamera(mSSIDStr);
        }
    }

    //成功连接相机
    @Override
    public void onCameraConnected() {
        //切换到拍照模式
        switchToCamera();
    }

    //连接失败
    @Override
    public void onCameraConnectFailed(HZCameraConnector.ErrorType type) {
        Log.e(TAG, "onCameraConnectFailed:" + type);
        // UI work in this and the other library callbacks is posted with runOnUiThread.
        runOnUiThread(() -> {
            ToolUtils.cancelDialog2();
            setCameraReady(false);
            if (type == HZCameraConnector.ErrorType.kHotspotInvalid) {
                //显示热点无效的提示信息,可以特殊处理
                showMsg("无效的热点，请连接相机热点");
            } else {
                showMsg("连接失败:" + type);
            }
        });
    }

    //连接断开
    @Override
    public void onCameraDisconnected(HZCameraConnector.ErrorType type) {
        runOnUiThread(() -> {
            Log.e(TAG, "onCameraDisconnected");
            ToolUtils.cancelDialog2();
            showMsg("已断开连接");
            setCameraReady(false);
        });
    }

    //切换到拍照模式
    public void switchToCamera() {
        // Ends in one of four callbacks: success marks the camera ready, failure marks it not
        // ready, a required init hands over to initCamera, and a required update disables
        // shooting.
        HZCameraEnv.sharedEnv().switchToCamera(mSSIDStr, new HZCameraEnv.ISwitchCameraDelegate() {
            //切换成功
            @Override
            public void onSwitchToCameraSucceed(String resultMessage) {
                runOnUiThread(() -> {
                    ToolUtils.cancelDialog2();
                    tvCameraState.setText("");
                    setCameraReady(true);
                });
            }

            //切换失败
            @Override
            public void onSwitchToCameraFailed(String resultMessage) {
                Log.e(TAG, "Switch to camera failed!" + resultMessage);
                runOnUiThread(() -> {
                    ToolUtils.cancelDialog2();
                    setCameraReady(false);
                    showMsg("Switch to camera failed!" + resultMessage);
                });
            }

            //需要初始化
            @Override
            public void onNeedInitCamera(String resultMessage) {
                //初始化相机
                runOnUiThread(() -> ToolUtils.cancelDialog2());
                // Called outside runOnUiThread; initCamera's own callbacks post their UI work.
                initCamera();
            }

            //需要升级,禁用掉有关拍摄功能,引导用户进行升级后再使用,本例中只做提示
            @Override
            public void onNeedUpdateCamera(String resultMessage) {
                Log.e(TAG, resultMessage);
                runOnUiThread(() -> {
                    ToolUtils.cancelDialog2();
                    showMsg("Camera need update!");
                    // Disables shooting and shows the disconnected button state, but leaves
                    // mIsCameraNotReady as it was.
                    btnTakePhoto.setEnabled(false);
                    setCameraConnectState(false);
                    tvCameraState.setText("Camera need update!");
                });
            }
        });
    }

    //初始化相机
    private void initCamera() {
        // The progress dialog lives in a field of this anonymous delegate so that all four
        // callbacks share it; it is created in onInitStart on the UI thread.
        HZCameraEnv.sharedEnv().initCamera(new HZCameraEnv.IInitProgressDelegate() {
            MaterialDialog dialog;

            @Override
            public void onInitStart() {
                //显示初始化进度对话框
                runOnUiThread(() -> {
                    // A determinate, non-cancelable progress bar with a maximum of 100.
                    dialog = new MaterialDialog.Builder(TakePhoto2Activity.this).progress(false, 100)
                            .content("首次连接相机，初始化大约需要50秒，请不要关闭APP。").cancelable(false).
                                    canceledOnTouchOutside(false).build();
                    dialog.setProgress(0);
                    dialog.show();
                });
            }

            @Override
            public void onInitProgress(int progress) {
                //更新初始化进度
                runOnUiThread(() -> dialog.setProgress(progress));
            }

            @Override
            public void onInitSucceed() {
                runOnUiThread(() -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    setCameraReady(true);
                });

            }

            @Override
            public void onInitFailed(int errorCode) {
                Log.e(TAG, "Camera init failed, errorCode:" + errorCode);
                //显示失败原因
                runOnUiThread(() -> {
                    // Unlike the success path, this one checks the dialog for null before
                    // dismissing it.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    tvCameraState.setText("Camera init failed, errorCode:" + errorCode);
                    showMsg("Camera init failed, errorCode:" + errorCode);
                });
            }
        });
    }

    //设置相机模式就绪，就绪之后才可以进行拍照、删除等操作
    private void setCameraReady(boolean isReady) {
        //模式切换成功，记录当前状态
        if (isReady) {
            mIsCameraNotReady = false;
            mSystemInfoUpdater.startUpdate();
            setCameraConnectState(true);
            btnTakePhoto.setEnabled(true);
        } else {
            mIsCameraNotReady = true;
            mSystemInfoUpdater.stopUpdate();
            setCameraConnectState(false);
            btnTakePhoto.setEnabled(false);
        }
    }

    //拍摄以及下载过程中  禁用各种操作
    private void setOperationEnable(boolean isEnable) {
        btnTempDelete.setEnabled(isEnable);
        btnReset.setEnabled(isEnable);
        btnCameraDelete.setEnabled(isEnable);
        btnScanWifi.setEnabled(isEnable);
        btnFinished.setEnabled(isEnable);
    }

    //是否相机处于未就绪状态(不能拍照   资源不能删除   无法切换到相机模式  且提示用户去链接相机)
    public boolean getIsCameraNotReady() {
        return mIsCameraNotReady;
    }

    //拍照,延迟3秒后拍摄
    public void takePhoto() {
        // kDelaySec3 makes the camera wait 3 seconds before shooting.
        mCameraManager.takePhoto(HZCameraStateModel.HZTakePhotoDelayInterval.kDelaySec3, new HZCameraManager.HZITakePhotoProgressDelegate() {
            @Override
            public void onTakePhotoStart() {
                //开始拍摄   应该给用户提示信息
                //当前正在测光
                runOnUiThread(() -> {
                    btnTakePhoto.setEnabled(false);
                    setOperationEnable(false);
                    tvCameraState.setText("相机正在测光…");
                });
            }

            @Override
            public void onValidateLight(HZCameraSettings.HZSteeringEnginePosition hzSteeringEnginePosition) {
                //测光成功，舵机的方位
                if (hzSteeringEnginePosition == HZCameraSettings.HZSteeringEnginePosition.kPosition4) {    //只更新最后一次,即舵机转动到 4 时发送的信息
                    //当前正在拍照
                    runOnUiThread(() -> tvCameraState.setText("相机正在拍摄…"));
                }

            }

            @Override
            public void onTakePhotoEnd() {
                //拍摄结束
                Log.e(TAG, "onTakePhotoEnd");
            }

            @Override
            public void onFailed(HZCameraEvent hzCameraEvent, int errCode) {
                //拍摄失败
                runOnUiThread(() -> {
                    Log.e(TAG, "Take Photo fail, errCode:" + errCode);
                    showMsg("Take photo fail, errCode:" + errCode);
                    btnTakePhoto.setEnabled(true);
                    setOperationEnable(true);
                });
            }

            //拍摄成功，请求下载图片资源文件
            @Override
            public void onCapture(String filePath, int fileTotalSize, boolean isDNG) {
                Log.e(TAG, "onCapture");
                PhotoInfo photoInfo = new PhotoInfo(filePath, fileTotalSize);
                mPhotoDownloader.download(photoInfo);
            }
        });
    }

    public void addSelectedImageToProject() {
        mSubscriptions.add(Observable.<Integer>create(subscriber -> {
            // Becomes true as soon as any image is checked, whether or not its copy succeeds.
            boolean hasAdded = false;
            if (mTempImageList.size() > 0) {
                for (TempImage tempImage : mTempImageList) {
                    if (tempImage.isChecked()) {
                        hasAdded = true;
                        // The row is built from a freshly obtained Parcel, which is recycled right
                        // after construction; all needed fields are then set explicitly.
                        Parcel parcel = Parcel.obtain();
                        ImageRow projectImage = new ImageRow(parcel);
                        parcel.recycle();
                        projectImage.setLoading(true);
                        // The project counter is incremented and saved before the copy is
                        // attempted.
                        projectImage.setFileName(getProjectSingleOriginalName());
                        GetFileImg.creatFile(factoryProject.getUid(), "thetas");
                        String imageDirPath = GetFileImg.getProjectDir(factoryProject.getUid(), "thetas", true);
                        String targetPath = imageDirPath + projectImage.getFileName();
                        boolean isSuccess = FileUtil.copyFile(tempImage.getPath(), targetPath);
                        if (isSuccess) {    //将存在的图片拷贝到项目目录下
                            //对图片属性进行修改标注信息
                            try {
                                ExifInterface exifInterface = new ExifInterface(targetPath);
                                exifInterface.setAttribute(ExifInterface.TAG_ARTIST, "Nordelin");
                                exifInterface.setAttribute(ExifInterface.TAG_COPYRIGHT, "NordelinVR");
                                exifInterface.saveAttributes();
                            } catch (Exception e) {
                                // An EXIF error stops the loop; rows already saved stay saved, and
                                // the error handler only logs, so the activity stays open.
                                subscriber.onError(e);
                                return;
                            }
                            projectImage.setProjectName(factoryProject.getProjectName());
                            projectImage.setProjectUid(factoryProject.getUid());
                            // Every row gets the fixed height "1500" and no DNG path.
                            projectImage.setHeight("1500");
                            projectImage.setFilePath(targetPath);
                            projectImage.setDngFilePath(null);
                            projectImage.setLoading(false);
                            mImageDb.saveImage(projectImage);
                            Log.e(TAG, "add img: " + projectImage.getFilePath());
                        }
                    }
                }
                if (hasAdded) {
                    subscriber.onNext(1);
                    return;
                }
            }
            // Reached when the list is empty or nothing is checked.
            subscriber.onNext(0);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    ToolUtils.cancelDialog2();
                    if (o == 1) {
                        setResult(TAKE_PHOTO_2_RESULT_CODE);
                    }
                    finish();
                }, throwable -> {
                    ToolUtils.cancelDialog2();
                    Log.e(TAG, throwable.toString());
                }));
    }

    public boolean hasTempImages() {
        return mTempImageList.size() > 0;
    }

    //点击删除临时图片库中的图片,点击只是删除选中的图片
    public void deleteSelectedImages() {
        ToolUtils.showLodaing(this);
        mXhwTempImageListAdapter.setSelectable(false);
        mSubscriptions.add(Observable.<Integer>create(subscriber -> {
            if (mTempImageList.size() > 0) {
                List<TempImage> deletedImages = new ArrayList<>();
                try {
                    for (TempImage tempImage : mTempImageList) {
                        if (tempImage.isChecked()) {
                            deletedImages.add(tempImage);
                            mTempImageDb.deleteTempImage(tempImage);
                            // Deletes the whole directory containing the image file, not just the
                            // file.
                            FileUtil.deleteDirectory(new File(tempImage.getPath()).getParentFile());
                        }
                    }
                } catch (Exception e) {
                    // An exception skips the list cleanup below, so entries already deleted from
                    // the database stay in the list until the next reload.
                    subscriber.onError(e);
                    return;
                }
                if (deletedImages.size() > 0) {
                    // Removal happens after the for-each loop because removing during that
                    // iteration would throw ConcurrentModificationException.
                    for (TempImage tempImage : deletedImages) {
                        mTempImageList.remove(tempImage);
                    }
                }
            }
            subscriber.onNext(0);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            mXhwTempImageListAdapter.notifyDataSetChanged();
            ToolUtils.cancelDialog2();
            showMsg("删除完成");
            mXhwTempImageListAdapter.setSelectable(true);
        }, throwable -> {
            ToolUtils.cancelDialog2();
            Log.e(TAG, throwable.toString());
            mXhwTempImageListAdapter.notifyDataSetChanged();
            mXhwTempImageListAdapter.setSelectable(true);
            showMsg("删除失败");
        }));
    }

    /**
     * Example: a counter of 7 yields "8.JPG" and persists 8, so the next call yields "9.JPG".
     */
    private String getProjectSingleOriginalName() {
        String name;
        long projectCurrentIndex = factoryProject.getImageCounter() + 1;
        name = projectCurrentIndex + ".JPG";
        factoryProject.setImageCounter(projectCurrentIndex);
        mFactoryProjectDb.saveProject(factoryProject);
        return name;
    }

    //点击查看图片
    @Override
    public void onItemClick(int position) {
        // The viewer gets the text after the last '/', e.g. ".../pano/a1.jpg" gives "a1.jpg", plus
        // the full path.
        String imagePath = mTempImageList.get(position).getPath();
        //打开查看大图界面
        GLPhotoActivity.startActivity(this, imagePath.substring(imagePath.lastIndexOf("/") + 1), imagePath);
    }

    //更新系统信息
    private void onSystemInfoUpdated(HZSystemInfoModel model) {
        //电量
        tvBatteryInfo.setText(String.format(Locale.CHINA, "%d%%", model.mBatteryPercent));
        //剩余存储空间
        tvCapacityInfo.setText(String.format(Locale.CHINA, "%d%%", model.mMemoryFreeSpacePercent));
    }

    //删除资源
    public void deleteAllPhotosInCamera() {
        ToolUtils.showLodaing(this);
        mCameraManager.deleteAllPhotoResList(new HZICommandCommonResultCallback() {
            @Override
            public void onSucceed(HZCameraEvent hzCameraModel) {
                runOnUiThread(() -> {
                    ToolUtils.cancelDialog2();
                    showMsg("删除成功");
                });
            }

            @Override
            public void onFailed(HZCameraEvent hzCameraModel, int errorCode) {
                runOnUiThread(() -> {
                    ToolUtils.cancelDialog2();
                    Log.e(TAG, "delete fail! errorCode:" + errorCode);
                    showMsg("删除失败:" + errorCode);
                });
            }
        });
    }

    //重置相机方位
    public void resetCameraPosition() {
        // Only toast messages report the rotation's progress; no controls are disabled.
        mCameraManager.resetCameraPosition(new HZCameraManager.HZIResetCameraPositionDelegate() {
            @Override
            public void onRotateStart() {
                runOnUiThread(() -> {
                    showMsg("正在重置相机方位");
                });
            }

            @Override
            public void onRotateEnd() {
                runOnUiThread(() -> {
                    showMsg("重置完成");
                });
            }

            @Override
            public void onFailed(HZCameraEvent hzCameraModel, int errorCode) {
                runOnUiThread(() -> {
                    Log.e(TAG, "reset fail! errorCode:" + errorCode);
                    showMsg("重置失败:" + errorCode);
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mScanning is cleared for any outcome of the scan; only an OK result with data proceeds
        // to join Wi-Fi.
        if (requestCode == REQUEST_CODE_SCAN) {
            mScanning = false;
            if (resultCode == RESULT_OK && data != null) {
                String content = data.getStringExtra("codedContent");
                findAndConnectToCameraWifi(content);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops async work first (rx subscriptions, polling timer and queued messages, delayed
        // handler callbacks, the Wi-Fi countdown) so nothing reaches the UI after destruction,
        // then unregisters the connector callback.
        ToolUtils.cancelDialog2();
        mSubscriptions.clear();
        mSubscriptions = null;
        if (mSystemInfoUpdater != null) {
            mSystemInfoUpdater.stopUpdate();
            mSystemInfoUpdater.removeCallbacksAndMessages(null);
            mSystemInfoUpdater = null;
        }
        mCameraManager = null;
        if (mCameraConnector != null) {
            mCameraConnector.unregisterCallback(this);
            mCameraConnector = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mPhotoDownloader = null;
        super.onDestroy();
    }

    /**
     * Returns early when onDestroy has already dropped the downloader. It resets the downloader's
     * queue and count for the next shot, then stitches the images in the given directory. On
     * success it saves the panorama as an "XHW" temp image, appends it to the grid, and re-enables
     * the controls.
     */
    private void onPhotoDownloaded(String fullDirToImages) {
        if (mPhotoDownloader == null) {
            return;
        }
        //重置相机下载器
        mPhotoDownloader.reset();
        runOnUiThread(() -> tvCameraState.setText("开始拼接图片"));
        HZPhotoProcessor.sharedProcessor().genPanoramaPhoto(fullDirToImages, new HZPhotoProcessor.IProcessorStitchPhotoResult() {
            /**
             * 合成成功
             * @param panoramaPath 合成后的图片路径
             */
            @Override
            public void onStitchSucceed(String panoramaPath) {
                // Saved to the database on the callback's thread; the list and adapter are changed
                // only on the UI thread.
                TempImage tempImage = new TempImage();
                tempImage.setPath(panoramaPath);
                tempImage.setSource("XHW");
                mTempImageDb.saveTempImage(tempImage);
                runOnUiThread(() -> {
                    mTempImageList.add(tempImage);
                    tvCameraState.setText("图片拼接完成");
                    btnTakePhoto.setEnabled(true);
                    setOperationEnable(true);
                    mXhwTempImageListAdapter.notifyItemInserted(mTempImageList.size() - 1);
                });
            }

            /**
             * 合成失败
             */
            @Override
            public void onStitchFailed() {
                //提示合成失败信息
                runOnUiThread(() -> {
                    tvCameraState.setText("图片拼接失败");
                    btnTakePhoto.setEnabled(true);
                    setOperationEnable(true);
                });
            }

            /**
             * 合成进度回调
             * @param progress 进度
             */
            @Override
            public void onStitchProgress(int progress) {
                //进度更新
                runOnUiThread(() -> tvCameraState.setText("正在拼接图片：" + progress + "%"));
            }

        });
    }

    private void onPhotoDownloadFailed(int errCode) {
        //处理请求资源文件错误信息
        Log.e(TAG, "Photo download fail, errCode:" + errCode);
        runOnUiThread(() -> {
            showMsg("Photo download fail, errCode:" + errCode);
            tvCameraState.setText("图片下载失败:" + errCode);
            btnTakePhoto.setEnabled(true);
            setOperationEnable(true);
        });

    }

    /**
     * Carries the two values onCapture supplies; name holds the capture's file path and index
     * holds its total size.
     */
    private class PhotoInfo {

        private String name;
        private int index;

        public PhotoInfo(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    //获取资源文件的对象
    private static class PhotoDownloader {

        /**
         * Captures that arrive while a download is running wait here; adds and removes lock on the
         * list itself.
         */
        private final List<PhotoInfo> mNeedDownloadList;
        /**
         * Held weakly so a pending camera callback does not keep a destroyed activity alive.
         */
        private WeakReference<TakePhoto2Activity> mActivityRef;
        private boolean mIsDownloading = false;
        /**
         * Counts successful downloads since the last reset; the fourth success triggers stitching.
         */
        private int mDownloadedCount;
        private HZCameraManager mCameraManager;

        PhotoDownloader(TakePhoto2Activity activity) {
            mNeedDownloadList = new ArrayList<>();
            mCameraManager = HZCameraManager.sharedManager();
            mActivityRef = new WeakReference<>(activity);
        }

        /**
         * Clears the queue, idle flag and count so the next shot starts a fresh batch of four.
         */
        public void reset() {
            synchronized (mNeedDownloadList) {
                mNeedDownloadList.clear();
            }
            mIsDownloading = false;
            mDownloadedCount = 0;
        }

        /**
         * Queues the photo if a download is running, otherwise starts it at once.
         */
        public void download(PhotoInfo photoInfo) {
            if (mIsDownloading) {
                synchronized (mNeedDownloadList) {
                    mNeedDownloadList.add(photoInfo);
                }
            } else {
                doDownload(photoInfo);
            }
        }

        //从相机下载图片资源到缓存目录,下载满4次后开始拼接
        private void doDownload(PhotoInfo photo) {
            // Drops the request when the activity is gone.
            if (mActivityRef.get() == null) {
                return;
            }
            mIsDownloading = true;
            String fullDirToSave = getPublicImageCacheDir();
            mCameraManager.requestPhotoResFile(photo.name, photo.index, fullDirToSave, new HZICommandCommonResultCallback() {
                @Override
                public void onSucceed(HZCameraEvent hzCameraModel) {
                    mDownloadedCount++;
                    if (mDownloadedCount < 4) {
                        doNext();
                    } else {
                        String fullDirToImages = getPublicImageCacheDir() + photo.getName() + "/";
                        // mIsDownloading stays true here until onPhotoDownloaded calls reset.
                        mActivityRef.get().onPhotoDownloaded(fullDirToImages);
                    }
                }

                @Override
                public void onFailed(HZCameraEvent hzCameraModel, int errorCode) {
                    //处理请求资源文件错误信息
                    reset();
                    mActivityRef.get().onPhotoDownloadFailed(errorCode);
                }
            });
        }

        /**
         * Takes the head of the queue if any; with an empty queue the downloader goes idle and the
         * next capture downloads immediately.
         */
        private void doNext() {
            if (mNeedDownloadList.size() > 0) {
                PhotoInfo photoInfo = mNeedDownloadList.get(0);
                synchronized (mNeedDownloadList) {
                    mNeedDownloadList.remove(0);
                }
                doDownload(photoInfo);
            } else {
                mIsDownloading = false;
            }
        }

        //获取路径
        private String getPublicImageCacheDir() {
            // External storage root plus a fixed subpath ending in '/', so a photo name can be
            // appended directly.
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/NordelinFactory/XiaoHongWu/";
        }
    }

    //每隔10秒获取一次系统信息
    private static class SystemInfoUpdater extends Handler {

        /**
         * Polls camera system info on a Timer thread and delivers it on the Handler's own thread,
         * bound to the looper of the thread that constructs it; the activity is held weakly.
         */
        private WeakReference<TakePhoto2Activity> mActivityRef;
        /**
         * Written by the library callback and read in handleMessage; each message shows the latest
         * value stored.
         */
        private HZSystemInfoModel mSystemInfo;
        private Timer mUpdatingTimer;

        SystemInfoUpdater(TakePhoto2Activity activity) {
            mActivityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mActivityRef.get().onSystemInfoUpdated(mSystemInfo);
        }

        /**
         * Returns while a timer already exists, so repeated ready calls do not stack timers. The
         * task runs at once and then every 10 000 ms, each time requesting system info and posting
         * message 0 when it arrives.
         */
        void startUpdate() {
            if (mUpdatingTimer != null) {
                return;
            }
            mUpdatingTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    HZCameraSettings.sharedSettings().getSystemInfo(new HZCameraSettings.HZIReadSystemInfoCallback() {
                        @Override
                        public void onFailed(HZCameraEvent event, int errorCode) {
                        }

                        @Override
                        public void onSystemInfoReceived(HZSystemInfoModel systemInfo) {
                            mSystemInfo = systemInfo;
                            // Moves delivery from the callback's thread onto the handler's thread.
                            sendEmptyMessage(0);
                        }

                        @Override
                        public void onSucceed(HZCameraEvent hzCameraEvent) {
                        }
                    });
                }
            };
            //设置更新频率
            mUpdatingTimer.schedule(timerTask, 0, 10000);
        }

        /**
         * Clearing the timer lets a later startUpdate create a new one; messages already queued
         * are still delivered unless removed, which onDestroy does.
         */
        void stopUpdate() {
            if (mUpdatingTimer != null) {
                mUpdatingTimer.cancel();
                mUpdatingTimer = null;
            }
        }

    }
}
