/*
 * Drives a full-screen panorama page in a web view and lets the user record the screen to an MP4
 * or take a single screenshot, both after the system screen-capture consent. A recording starts
 * when the record button fires onRecordStart: startRecord sets the button's max time from the
 * selected duration and asks for consent, onActivityResult hands the projection to
 * ScreenRecordService writing to mFile, and when the button finishes, recordDone stops capture,
 * opens the share screen and publishes the file. Screenshots use the same consent with their own
 * request code, mirror the screen into an ImageReader and save one frame as a JPEG. The page calls
 * back through the registered JavaScript bridge to hide the cover, supply a share URL for the QR
 * overlay and control background music.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebStorage;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.service.MediaRecordService;
import com.nordelin.tjhx.service.ScreenRecordService;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ImageUtil;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.view.PanoramaX5WebView;
import com.nordelin.tjhx.view.RecordButtonView;
import com.nordelin.tjhx.view.TextScaleView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * VR录屏
 */
public class PanoramaRecorderActivity extends BaseActivity {

    private static final String TAG = "PanoramaRecorder";
    /**
     * Selectable recording lengths in seconds; startRecord indexes this array with the selector
     * position and parses the entry as the button's max time, so each entry must be an integer
     * string.
     */
    private static final String[] RECORD_TIME = {"15", "20", "25", "30"};
    /**
     * Request codes that onActivityResult uses to tell a recording consent from a screenshot
     * consent, so they must differ.
     */
    private static final int REQUEST_RECORD = 234;
    private static final int REQUEST_SCREENSHOT = 235;
    /**
     * Request code used when opening the share screen after a recording.
     */
    private static final int PANORAMA_RECORDER_REQUEST_CODE = 333;
    @BindView(R.id.web_view_panorama)
    PanoramaX5WebView mWebView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tsv_record_time_selector)
    TextScaleView tsvRecordTimeSelector;
    @BindView(R.id.rbv_record) //录屏控制按钮
    RecordButtonView rbvRecord;
    @BindView(R.id.tv_start_record)
    TextView tvStartRecord;
    @BindView(R.id.ll_record_status)
    LinearLayout llRecordStatus;
    @BindView(R.id.tv_current_time)//当前时间
    TextView tvCurTime;
    @BindView(R.id.tv_max_time)//最大时间
    TextView tvMaxTime;
    @BindView(R.id.rl_record_time_selector)
    FrameLayout rlRecordTimeSelector;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.rl_control_panel)
    RelativeLayout rlControlPanel;
    @BindView(R.id.ll_screenshot_panel)
    LinearLayout llScreenshotPanel;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ll_qr_code)
    LinearLayout llQrCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_screenshot_qr_state)
    TextView tvScreenshotQrState;
    @BindView(R.id.cb_screenshot_qr)
    CheckBox cbScreenshotQr;

    /**
     * Screen size read once in initView; it sizes both the recording and the screenshot's
     * ImageReader and virtual display.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    /**
     * Absolute path of the current recording, set in onActivityResult and passed to the share
     * screen as the "path" extra.
     */
    private String mFilePath;
    /**
     * Created lazily by startRecord or screenshot; onActivityResult reads it and relies on one of
     * those having run first.
     */
    private MediaProjectionManager mProjectionManager;
    private MediaRecordService mMediaRecordService;
    /**
     * Set while a recording runs; stopRecord quits it and clears the field, so a second stopRecord
     * call does nothing.
     */
    private ScreenRecordService mScreenRecordService;

    /**
     * Whether the page's icons are hidden; the pure-mode button flips it and calls the matching
     * page script.
     */
    private boolean mInPureMode;

    /** 拍照时是否同时生成二维码，默认不生成 */
    private boolean mIsOpenScreenshotQrCode;

    @Override
    public int gerResId() {
        // Adds the fullscreen window flag as a side effect of supplying the layout id.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_panoramarecorder;
    }

    @Override
    public void initFragment() {
        initView();
        // Without a network neither the cover nor the page loads and only an error message is
        // shown; the cover then stays visible, so pure mode and QR screenshots keep refusing.
        if (ToolUtils.isOpenNetwork(this)) {
            // The cover image stays over the web view until the page reports
            // onPanoramaLoadFinished.
            GlideUtils.loadImageViewNoCache(getApplicationContext(), getIntent().getStringExtra("coverUrl"), ivCover);
            mWebView.loadUrl(getIntent().getStringExtra("link"));
        } else {
            showMsg("网络连接错误");
        }
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter; this screen does its work itself.
        return null;
    }

    /**
     * 初始化页面
     */
    private void initView() {
        tsvRecordTimeSelector.setShieldLeftTouch(true);
        tsvRecordTimeSelector.showItems(RECORD_TIME, 0);

        mScreenWidth = ScreenUtils.getScreenWidth();
        mScreenHeight = ScreenUtils.getScreenHeight();

        rbvRecord.setOnTimerUpdatedListener(new RecordButtonView.OnTimerUpdatedListener() {
            @Override
            public void onTick(float currentTime, float maxTime) {
                // Elapsed time with one decimal, e.g. 12.46 shows as "12.5".
                tvCurTime.setText(String.format(Locale.CHINA, "%.1f", currentTime));
            }
        });
        rbvRecord.setOnRecordChangedListener(new RecordButtonView.OnRecordChangedListener() {
            @Override
            public void onRecordStart() {
                // Only requests capture consent here; the button's own startRecord is called in
                // onActivityResult once a projection exists.
                startRecord();
            }

            @Override
            public void onRecordFinished() {
                // Finishing stops capture and opens the share screen, then brings back the
                // controls hidden during recording.
                recordDone();
                showControlPanel(true);
            }
        });
        // 拍照是否需要二维码
        cbScreenshotQr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Read by onClick to choose between a plain screenshot and one with the QR
                // overlay.
                mIsOpenScreenshotQrCode = isChecked;
                tvScreenshotQrState.setText(
                        mIsOpenScreenshotQrCode ? "拍照二维码开" : "拍照二维码关");
            }
        });
        initWebView();
    }

    private void initWebView() {

        // Registered under the name "LocalJsInterface", the same name onDestroy removes; view
        // changes from these callbacks are posted with runOnUiThread.
        mWebView.addJavascriptInterface(new LocalJsInterface(new LocalJsInterface.JsCallback() {
            @Override
            public void monitorPasteboard(String data) {
                doCopyTextFromJs(data);
            }

            @Override
            public void onPanoramaLoadFinished() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removing the cover is what unlocks pure mode and QR screenshots in
                        // onClick.
                        ivCover.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void callPhone(String url) {
                if (url != null) {
                    ToolUtils.callPhone(getApplicationContext(), url);
                }
            }

            @Override
            public void callTaobao(String url) {
                checkUrl(url);
            }
        }, new LocalJsInterface.VRJsCallback() {
            @Override
            public void onGetPresentViewUrl(String url) {
                // Arrives after onClick asked the page for its share URL; the QR code is built
                // from it before the screenshot.
                getQrCodeAndScreenshot(url);
            }

            @Override
            public void onBackgroundMusicEnable(boolean enable) {
                if (enable) {
                    AudioPlayer.getInstance().resume();
                } else {
                    AudioPlayer.getInstance().pause();
                }
            }

            @Override
            public void switchScene(long sceneId) {
                // Builds the per-scene music URL from the scene id and plays it.
                String url = String.format(Locale.CHINA, "https://cdn.panorama-host.example/panorama/%d/bgmusic.mp3",
                        sceneId);
                AudioPlayer.getInstance().play(url);
            }
        }), "LocalJsInterface");

    }

    /**
     * 控制面板状态
     *
     * @param showControl true显示控制面板 false隐藏控制面板
     */
    private void showControlPanel(boolean showControl) {
        // Hiding leaves llQrCode as it is, so a QR shown for a screenshot stays in the captured
        // frame and is hidden only when the controls come back.
        if (showControl) {
            btnBack.setVisibility(View.VISIBLE);
            rlControlPanel.setVisibility(View.VISIBLE);
            rlRecordTimeSelector.setVisibility(View.VISIBLE);
            llQrCode.setVisibility(View.GONE);
        } else {
            btnBack.setVisibility(View.GONE);
            rlControlPanel.setVisibility(View.GONE);
            rlRecordTimeSelector.setVisibility(View.GONE);
        }
    }

    /**
     * 开始录屏,先申请屏幕共享
     */
    private void startRecord() {
        // The selector position picks the duration, e.g. position 2 gives "25", parsed to 25 as
        // the button's max time.
        rbvRecord.setMaxTime(Integer.valueOf(RECORD_TIME[tsvRecordTimeSelector.getSelectedItemPos()]));
        if (mProjectionManager == null) {
            mProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        // The consent result returns to onActivityResult with REQUEST_RECORD.
        Intent captureIntent = mProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, REQUEST_RECORD);
    }

    /**
     * 停止录屏
     */
    private void stopRecord() {
        // Each service is released once and its field cleared, so stopRecord can run from both
        // recordDone and onDestroy.
        if (mMediaRecordService != null) {
            mMediaRecordService.release();
            mMediaRecordService = null;
        }
        if (mScreenRecordService != null) {
            mScreenRecordService.quit();
            mScreenRecordService = null;
        }
    }

    /**
     * 录屏结束
     */
    private void recordDone() {
        llRecordStatus.setVisibility(View.GONE);
        tvStartRecord.setVisibility(View.VISIBLE);
        stopRecord();
        // The share screen receives the finished file's path.
        Intent intent = new Intent(this, RecordShareActivity.class);
        intent.putExtra("path", mFilePath);
        startActivityForResult(intent, PANORAMA_RECORDER_REQUEST_CODE);
        // Must run before mFile is cleared, since it reads mFile.
        updateSysDb();
        // With mFile null, onDestroy will not delete the finished file.
        mFile = null;
    }

    /**
     * 立即更新数据库 并在相册显示
     */
    private void updateSysDb() {
        // Asks the media scanner to index the file so it shows in the gallery; nothing is sent if
        // the file is missing.
        if (mFile != null && mFile.exists()) {
            Uri uri = Uri.fromFile(mFile);
            Intent intentBc = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            SealsApplication.getInstance().sendBroadcast(intentBc);
        }
    }

    @OnClick({R.id.btn_back, R.id.iv_pure_mode, R.id.iv_screenshot})
    public void onClick(View view) {
        // Rapid repeated taps are dropped before any branch runs.
        if (ToolUtils.isInvalidClick()) { //防暴力点击
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_pure_mode:
                // While the cover is visible the page has not reported load finished, so the
                // toggle is refused with a wait message.
                if (ivCover.getVisibility() == View.VISIBLE) {
                    showMsg("请等待VR加载完成");
                    return;
                }
                // Flips the flag and calls the opposite page script, so repeated taps alternate
                // show and hide.
                if (mInPureMode) {
                    mInPureMode = false;
                    mWebView.evaluateJavascript("javascript:showCurrentIcon()", null);
                } else {
                    mInPureMode = true;
                    mWebView.evaluateJavascript("javascript:hideCurrentIcon()", null);
                }
                break;
            case R.id.iv_screenshot:
                // With the QR option on, the screenshot waits for the page to return its share URL
                // through onGetPresentViewUrl; otherwise it starts at once.
                if (mIsOpenScreenshotQrCode) {
                    if (ivCover.getVisibility() == View.VISIBLE) {
                        showMsg("请等待VR加载完成");
                        return;
                    }
                    // 拍照二维码开
                    ToolUtils.showLoadingNotAutoCancel(this);
                    // web脚本获取当前分享地址
                    mWebView.evaluateJavascript("javascript:getPresentViewUrl()", null);
                } else {
                    screenshot();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a 115dp square QR code from the share URL on the calling thread, then on the UI
     * thread shows it, closes the loading dialog shown by onClick and starts the screenshot, so
     * the QR is in the captured image.
     */
    private void getQrCodeAndScreenshot(final String url) {
        // 生成二维码
        final Bitmap qrBitmap = CodeCreator.createQRCode(url, ConvertUtils.dp2px(115),
                ConvertUtils.dp2px(115), null);
        runOnUiThread(() -> {
            llQrCode.setVisibility(View.VISIBLE);
            ivQrCode.setImageBitmap(qrBitmap);
            ToolUtils.cancelLoadingNotAuto();
            screenshot();
        });
    }

    /**
     * 截屏
     */
    private void screenshot() {
        // 隐藏其他图标
        showControlPanel(false);
        // Controls are hidden first so they stay out of the frame; the screenshot branch of
        // onActivityResult shows them again on both its failure and success paths.
        if (mProjectionManager == null) {
            mProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        Intent captureIntent = mProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, REQUEST_SCREENSHOT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RECORD) {
            // A null projection means no usable grant; the method returns without starting
            // anything.
            MediaProjection mediaProjection = mProjectionManager.getMediaProjection(resultCode, data);
            if (mediaProjection == null) {
                Log.e(TAG, "media projection is null");
                return;
            }
            // Encoder bit rate, 6,000,000 bits per second.
            final int outputVideoBitRate = 6000000;

            File folder = new File(Environment.getExternalStorageDirectory() + File.separator
                    + "DemoStudio" + File.separator + "ScreenRecord" + File.separator);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // The file is named by the current time in milliseconds.
            String filename = String.format(Locale.CHINA, "%d.mp4", System.currentTimeMillis());
            // Setting mFile marks a recording in progress: recordDone clears it, and if onDestroy
            // still finds it, the partial file is deleted.
            mFile = new File(folder, filename);
            mFilePath = mFile.getAbsolutePath();
            getWindow().getDecorView().getDrawingCache();
            mScreenRecordService = new ScreenRecordService(mScreenWidth, mScreenHeight,
                    outputVideoBitRate, 1, mediaProjection, mFilePath);
            mScreenRecordService.start();
            // The button's timer starts only now that capture is running; its finish triggers
            // recordDone.
            rbvRecord.startRecord();
            llRecordStatus.setVisibility(View.VISIBLE);
            tvStartRecord.setVisibility(View.GONE);
            // Max time label, e.g. 20 shows as "20.0".
            tvMaxTime.setText(String.format(Locale.CHINA, "%.1f", rbvRecord.getMaxTime()));

            // Controls stay hidden for the whole recording so they are not captured.
            showControlPanel(false);
        } else if (requestCode == REQUEST_SCREENSHOT) {
            MediaProjection mediaProjection = mProjectionManager.getMediaProjection(resultCode, data);
            if (mediaProjection == null) {
                Log.e(TAG, "media projection is null");
                showControlPanel(true);
                return;
            }
            // The reader holds at most one RGBA image at screen size, matching the virtual display
            // below.
            final ImageReader imageReader = ImageReader.newInstance(mScreenWidth, mScreenHeight,
                    PixelFormat.RGBA_8888, 1);
            // Mirrors the screen into the reader's surface; the delayed handler releases it
            // together with the projection and reader.
            final VirtualDisplay virtualDisplay = mediaProjection.createVirtualDisplay("screen-mirror",
                    mScreenWidth, mScreenHeight, Resources.getSystem().getDisplayMetrics().densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    imageReader.getSurface(), null, null);

            imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                /**
                 * 重复多次回调该方法，在第一次回调时获取图像，后续回调不做处理
                 */
                boolean isImageGot;
                @Override
                public synchronized void onImageAvailable(ImageReader imageReader) {
                    if (isImageGot) return; // 第一次之后的回调不做处理
                    isImageGot = true;

                    // The frame is read 300 ms after the first callback, on the main thread,
                    // taking the newest image queued by then.
                    Observable.just(1).delay(300, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                Image image = imageReader.acquireLatestImage();
                                boolean saveImage = false;
                                if (image != null) {
                                    // saveImage closes the image; a non-null path means the JPEG
                                    // was written.
                                    saveImage = (saveImage(image) != null);
                                }
                                // Capture resources are released whether or not a frame was saved,
                                // then the controls return.
                                virtualDisplay.release();
                                mediaProjection.stop();
                                imageReader.close();
                                showControlPanel(true);

                                if (saveImage) {
                                    showMsg("拍照成功");
                                } else {
                                    showMsg("拍照失败");
                                }
                            });
                }
            }, null);
        }
    }

    /**
     * 保存图像
     *
     * @param image Image对象
     * @return 图片文件路径
     */
    private String saveImage(Image image) {
        final int width = image.getWidth();
        final int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int pixelStride = planes[0].getPixelStride();
        int rowStride = planes[0].getRowStride();
        // Extra bytes each row carries beyond the visible pixels, e.g. width 1080, pixel stride 4
        // and row stride 4352 give 4352 - 4320 = 32.
        int rowPadding = rowStride - pixelStride * width;

        // create bitmap
        Bitmap bmp = Bitmap.createBitmap(width + rowPadding / pixelStride, height,
                Bitmap.Config.ARGB_8888);
        // The bitmap was widened by rowPadding / pixelStride pixels so its rows match the buffer
        // stride, 1080 + 32 / 4 = 1088 in the example, letting the whole buffer copy in one call.
        bmp.copyPixelsFromBuffer(buffer);
        // Crops the padding columns off, back to width by height.
        bmp = Bitmap.createBitmap(bmp, 0, 0, width, height);
        // The image is closed once its pixels are copied, returning its buffer to the reader.
        image.close();

        String dir = Environment.getExternalStorageDirectory() + File.separator
                + "DemoStudio" + File.separator + "ScreenRecord" + File.separator;
        String filename = String.format(Locale.CHINA, "%s_%d.jpg", "screenshot", System.currentTimeMillis());
        // Returns the full path only when ImageUtil reports the write succeeded, otherwise null.
        if (ImageUtil.saveImage(bmp, dir, filename)) {
            return dir + filename;
        }
        return null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Recording output file; non-null only from the start of a recording until recordDone.
     */
    private File mFile;

    @Override
    public void onDestroy() {
        // The timer is released and capture stopped before the partial-file check below.
        rbvRecord.release();
        stopRecord();

        // mFile is non-null here only if recording started and recordDone never ran. The partial
        // file is deleted here.
        if (mFile != null && mFile.exists()) {
            mFile.delete();
        }

        // The web view is detached from its parent, its script bridge removed and the page blanked
        // before it is destroyed.
        if (mWebView != null) {
            ViewGroup viewGroup = (ViewGroup) mWebView.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.removeJavascriptInterface("LocalJsInterface");
            mWebView.clearHistory();
            mWebView.loadUrl("about:blank");
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        // Clears all stored web data when the screen goes away.
        WebStorage.getInstance().deleteAllData();

        super.onDestroy();
    }
}
