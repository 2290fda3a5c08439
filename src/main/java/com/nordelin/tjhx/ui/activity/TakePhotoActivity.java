/*
 * Drives a Theta camera shot for one project. initFragment reads the project extras, starts
 * GetThetaService and points ThetaNet at the stored device. It then asks the camera for its
 * version; a successful reply sets thetaVersion, which gates the take and settings buttons and the
 * live preview. The preview comes from ShowLiveViewTask, and its stream is parsed on a separate
 * thread. take() stops the preview, runs ShootTask and posts the resulting file ids in an EventBus
 * START event before finishing, while onDestroy tears down the tasks and the version subscription.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalnevo.retrofit.ThetaApi;
import com.jalnevo.retrofit.ThetaNet;
import com.jalnevo.service.GetThetaService;
import com.jalnevo.task.ShootTask;
import com.jalnevo.task.ShowLiveViewTask;
import com.jalnevo.utils.MJpegInputStream;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.event.GetThetaEvent;
import com.nordelin.tjhx.greendao.bean.ImageRow;
import com.nordelin.tjhx.mvp.model.entity.PhotographicDeviceInfo;
import com.nordelin.tjhx.utils.PhotographicDeviceUtils;
import com.nordelin.tjhx.utils.ToolUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collections;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Theta 拍摄：连接绑定的相机，可选实时预览，拍一张后把照片交给 GetThetaService 取回并回到编辑页；
 * 设置按钮进入 TakeSettingActivity
 */
public class TakePhotoActivity extends BaseActivity {
    /**
     * Cameras that report only API level 1 speak the older command set.
     */
    private static final String THETA_VERSION_LEVEL_ONE = "2.0";
    /**
     * Chosen for any camera not identified as API level 1, including a reply with a null or empty
     * level list.
     */
    private static final String THETA_VERSION_LEVEL_TWO = "2.1";
    /**
     * Lets onActivityResult recognise a return from TakeSettingActivity.
     */
    private static final int REQUEST_CODE_SETTING = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_live_view)
    ImageView ivLiveView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_take)
    TextView tvTake;

    /**
     * mProjectName and mProjectUid come from the launching intent and are copied into each
     * ImageRow and the START event.
     */
    private String mProjectName;
    private long mProjectUid;
    private String thetaIp;
    private String thetaUserName;
    private String thetaPassword;
    /**
     * Null until the version request succeeds; the take and settings branches treat null as not
     * connected.
     */
    private String thetaVersion;
    private String thetaModel;
    private final String thetaHeader = "";
    /**
     * Held so onDestroy can cancel the version request before its callbacks touch views.
     */
    private Subscription mInfoSubscription;
    private ShowLiveViewTask mLiveViewTask;
    private ShootTask mShootTask;
    /**
     * The preview reader thread; interrupting it ends the read loop at the next loop check.
     */
    private Thread mLiveViewThread;

    /**
     * projectUid is a boxed Long, and a null value reads back as the 0 default in initFragment.
     */
    public static void gotoTaking(Context context, String projectName, Long projectUid) {
        context.startActivity(new Intent(context, TakePhotoActivity.class)
                .putExtra("projectName", projectName)
                .putExtra("projectUid", projectUid));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_takephoto;
    }

    @Override
    public void initFragment() {
        mProjectName = getIntent().getStringExtra("projectName");
        mProjectUid = getIntent().getLongExtra("projectUid", 0);
        tvTitle.setText(mProjectName);
        // Shooting stays disabled until the camera answers the version request.
        tvTake.setEnabled(false);
        // The service is started before the device check, so it runs even when no camera is
        // recorded.
        startService(new Intent(this, GetThetaService.class));

        PhotographicDeviceInfo device = PhotographicDeviceUtils.getInstance().getThetaDevice();
        if (device == null || device.ip == null) {
            tvState.setText("未连接");
            showMsg("无设备记录，请先获取设备信息");
            return;
        }
        // ThetaNet gets the address and credentials before its Retrofit client is used for the
        // version request.
        thetaIp = "http://" + device.ip + "/";
        thetaUserName = device.username;
        // The password passed to ThetaNet is the device's num field.
        thetaPassword = device.num;
        ThetaNet.getInstance().setThetaData(thetaIp, thetaUserName, thetaPassword);
        tvState.setText("设备连接中");
        // The request runs on the IO scheduler and its result arrives on the main thread, so both
        // callbacks can update views directly.
        mInfoSubscription = ThetaNet.getInstance().getRetrofit().create(ThetaApi.class).getThetaVersion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(info -> {
                    thetaModel = info.getModel();
                    // Example: levels [1] give "2.0"; [1, 2] have max 2 and give "2.1"; a null or
                    // empty list also gives "2.1".
                    thetaVersion = info.getApiLevel() != null && !info.getApiLevel().isEmpty()
                            && Collections.max(info.getApiLevel()) == 1 ? THETA_VERSION_LEVEL_ONE : THETA_VERSION_LEVEL_TWO;
                    tvState.setText("已连接");
                    tvTake.setEnabled(true);
                    // The preview starts only after thetaVersion is set, because ShowLiveViewTask
                    // is built with it.
                    if (PhotographicDeviceUtils.getInstance().isShowLive()) startLiveView();
                }, throwable -> {
                    tvState.setText("未连接");
                    showMsg("相机连接失败，请检查设备是否在线");
                });
    }

    private void startLiveView() {
        // The task fetches from thetaIp and passes its MJpegInputStream to showLiveView through
        // the method reference.
        mLiveViewTask = new ShowLiveViewTask(this::showLiveView, thetaVersion, thetaHeader);
        mLiveViewTask.execute(thetaIp);
    }

    /**
     * Reads the preview as a stream of JPEG frames (FFD8 ... FFD9) and shows each one.
     */
    private void showLiveView(MJpegInputStream mis) {
        // A null stream shows an error and starts no reader thread.
        if (mis == null) {
            showMsg("实时预览获取失败");
            return;
        }
        // Reading blocks, so it runs off the main thread; decoded frames are posted back with
        // runOnUiThread.
        mLiveViewThread = new Thread(() -> {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            // prev holds the previous byte so the two-byte markers can be matched across loop
            // turns.
            int prev = -1;
            boolean inFrame = false;
            try {
                int b;
                while (!Thread.currentThread().isInterrupted() && (b = mis.read()) != -1) {
                    if (!inFrame) {
                        // Bytes before a start marker are skipped; on FF D8 the buffer is reset
                        // and the marker is written back, since both bytes were already read.
                        if (prev == 0xFF && b == 0xD8) {
                            inFrame = true;
                            frame.reset();
                            frame.write(0xFF);
                            frame.write(0xD8);
                        }
                    } else {
                        // Each byte is written before the end test, so the closing D9 is part of
                        // the frame: FF D8 aa bb FF D9 yields a six-byte buffer.
                        frame.write(b);
                        if (prev == 0xFF && b == 0xD9) {
                            inFrame = false;
                            byte[] data = frame.toByteArray();
                            // Bytes that do not decode give a null bitmap, and that frame is
                            // dropped without stopping the loop.
                            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                            if (bitmap != null) runOnUiThread(() -> ivLiveView.setImageBitmap(bitmap));
                        }
                    }
                    prev = b;
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    // The stream is closed whether the loop ended by interruption, end of stream
                    // or an IOException.
                    mis.close();
                } catch (IOException ignored) {
                }
            }
        });
        mLiveViewThread.start();
    }

    /**
     * Nulls both references after stopping them, so a repeated call does nothing.
     */
    private void stopLiveView() {
        if (mLiveViewTask != null) {
            mLiveViewTask.cancel(true);
            mLiveViewTask = null;
        }
        if (mLiveViewThread != null) {
            mLiveViewThread.interrupt();
            mLiveViewThread = null;
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_take, R.id.iv_setting})
    public void onClick(View view) {
        if (ToolUtils.isInvalidClick()) return;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_take:
                // thetaVersion is still null if the version request failed or has not returned
                // yet.
                if (thetaVersion == null) {
                    showMsg("相机未连接");
                } else if (GetThetaService.getIsGetting()) {
                    showMsg("请等待照片取回完成");
                } else {
                    take();
                }
                break;
            case R.id.iv_setting:
                if (thetaVersion == null) {
                    showMsg("相机未连接");
                    return;
                }
                // The preview is stopped before opening settings; onActivityResult restarts it on
                // return.
                stopLiveView();
                startActivityForResult(new Intent(this, TakeSettingActivity.class)
                        .putExtra("thetaVersion", thetaVersion)
                        .putExtra("thetaModel", thetaModel)
                        .putExtra("thetaHeader", thetaHeader)
                        .putExtra("thetaIp", thetaIp), REQUEST_CODE_SETTING);
                break;
        }
    }

    private void take() {
        // The preview stops and the button is disabled before shooting, so no second take can
        // start until takeError re-enables it or the activity finishes.
        stopLiveView();
        tvTake.setEnabled(false);
        tvState.setText("拍摄中");
        mShootTask = new ShootTask(this, this, new ShootTask.ShootTaskListener() {
            @Override
            public void readTake(String[] objects) {
                ImageRow row = new ImageRow();
                row.setProjectName(mProjectName);
                row.setProjectUid(mProjectUid);
                // objects[0] becomes the file id; a second element, when present, is stored as the
                // DNG file id, otherwise that id is null.
                row.setFileId(objects[0]);
                row.setDngFileId(objects.length > 1 ? objects[1] : null);
                // The START event carries the row and all connection data, so the fetch can
                // continue after this activity is gone.
                EventBus.getDefault().post(new GetThetaEvent(GetThetaEvent.START, row, mProjectName, mProjectUid,
                        null, thetaVersion, thetaHeader, thetaIp, thetaUserName, thetaPassword));
                finish();
            }

            @Override
            public void takeError(String err) {
                // On failure the connected state and the take button are restored so the user can
                // try again.
                tvState.setText("已连接");
                tvTake.setEnabled(true);
                showMsg("拍摄失败：" + err);
            }
        }, thetaVersion, thetaHeader);
        mShootTask.execute(thetaIp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts the preview after settings whatever the resultCode, but only if still connected
        // and the preview option is on.
        if (requestCode == REQUEST_CODE_SETTING && thetaVersion != null
                && PhotographicDeviceUtils.getInstance().isShowLive()) {
            startLiveView();
        }
    }

    @Override
    protected void onDestroy() {
        stopLiveView();
        // The shoot task's timer is cancelled as well as the task itself.
        if (mShootTask != null) {
            mShootTask.timerCancel();
            mShootTask.cancel(true);
        }
        // Unsubscribing stops the version callbacks from reaching views of a destroyed activity.
        if (mInfoSubscription != null) mInfoSubscription.unsubscribe();
        super.onDestroy();
    }
}
