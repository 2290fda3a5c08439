/*
 * Shows a picture passed in as a URL or as raw bytes, and lets the user share it through the Umeng
 * share SDK, copy an optional link, or save the picture to external storage. initFragment reads
 * the intent extras that the start overloads set. Decoded bytes go into mBitmap, and whether
 * mBitmap is null then picks the share payload and the save route. Saving writes mBitmap directly
 * when it exists, and otherwise downloads the URL through Glide on an IO thread; both routes end
 * with a media-scanner broadcast. mSharing marks a share in flight so that coming back to the
 * screen closes it, and onDestroy cancels pending downloads and recycles the bitmap.
 */
package com.nordelin.tjhx.ui.activity;

import static com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.utils.FileUtil;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PictureShareActivity extends BaseActivity {
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_copy_link)
    TextView tvCopyLink;

    /**
     * Image address from the "url" extra. It is null when the activity was started with bytes.
     */
    private String mUrl;
    /**
     * Only the three-argument start sets this. When it is null the copy button is hidden.
     */
    private String mCopyLink;
    /**
     * True from the share listener's onStart until any of its end callbacks. onResume also reads
     * it to close the screen.
     */
    private boolean mSharing;
    /**
     * Set only from decoded bytes. In the URL case Glide loads straight into the view, so a null
     * here selects the URL branches in share and save.
     */
    private Bitmap mBitmap;
    /**
     * Holds the download started by saveImageFromUrl so that onDestroy can cancel it.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * The URL image is shown without keeping a bitmap, so saving it downloads it again.
     */
    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, PictureShareActivity.class).putExtra("url", url));
    }

    public static void start(Context context, byte[] bytes) {
        context.startActivity(new Intent(context, PictureShareActivity.class).putExtra("bytes", bytes));
    }

    /**
     * Same as the bytes variant, but also shows the copy-link button with the given text.
     */
    public static void start(Context context, byte[] bytes, String copyLink) {
        context.startActivity(new Intent(context, PictureShareActivity.class).putExtra("bytes", bytes).putExtra("copyLink", copyLink));
    }

    @Override
    public int gerResId() {
        return R.layout.activity_pictureshare;
    }

    @Override
    public void initFragment() {
        mUrl = getIntent().getStringExtra("url");
        byte[] bytes = getIntent().getByteArrayExtra("bytes");
        // Bytes take priority over the URL. If they fail to decode, mBitmap stays null and the
        // view stays empty, because the URL branch does not run.
        if (bytes != null) {
            getBitmap(bytes);
        } else if (!TextUtils.isEmpty(mUrl)) GlideUtils.loadImageViewASBitmapNoCache(this, mUrl, ivImage);

        mCopyLink = getIntent().getStringExtra("copyLink");
        // Only null hides the button; an empty string still shows it.
        tvCopyLink.setVisibility(mCopyLink == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.iv_image, R.id.ll_share_panel, R.id.tv_cancel, R.id.mask, R.id.tv_copy_link, R.id.tv_wechat,
            R.id.tv_wechat_circle, R.id.tv_qq, R.id.tv_qq_zone, R.id.tv_weibo, R.id.tv_save})
    public void onClick(View v) {
        // Drops rapid repeat taps, on top of the debouncing that the binding class applies.
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.tv_copy_link:
                // There is no break after the toast, so this case falls into tv_cancel/mask and
                // copying also closes the screen.
                ToolUtils.copy(this, mCopyLink);
                showMsg("复制成功");
            case R.id.tv_cancel:
            case R.id.mask:
                finish();
                break;
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_qq_zone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_weibo:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_save:
                // Without a bitmap the image exists only behind mUrl, so saving needs the network.
                // Connectivity is checked before any loader is shown.
                if (mBitmap == null) {
                    if (ToolUtils.isOpenNetwork(this)) saveImageFromUrl();
                    else showMsg("网络连接超时");
                } else {
                    // This branch saves synchronously on the main thread, so both outcomes dismiss
                    // the loader immediately afterwards.
                    ToolUtils.showLoadingCanCancel(this);
                    if (saveImage(mBitmap)) {
                        ToolUtils.cancelDialog2();
                        showMsg("保存成功");
                        finish();
                    } else {
                        ToolUtils.cancelDialog2();
                        showMsg("保存图片失败");
                    }
                }

                break;
        }
    }

    private void getBitmap(byte[] bytes) {
        if (bytes == null) return;

        // decodeByteArray returns null for data it cannot decode, and the image view is then left
        // untouched.
        mBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (mBitmap != null) ivImage.setImageBitmap(mBitmap);
    }

    /**
     * Sends mBitmap when present, otherwise the URL, to the chosen platform. The listener closes
     * the screen on result or cancel, but keeps it open on error so another target can be tried.
     */
    private void share(SHARE_MEDIA media) {
        if (media == null) return;
        new ShareAction(this).setPlatform(media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        ToolUtils.showLoadingCanCancel(PictureShareActivity.this);
                        mSharing = true;
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                        finish();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                        if (throwable != null) ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                        finish();
                    }
                }).withMedia(mBitmap == null ? new UMImage(this, mUrl) : new UMImage(this, mBitmap))
                .share();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a fresh path from getSaveFile. It then asks the
     * media scanner to index the file. It returns false when compress reports failure or an
     * IOException occurs.
     */
    private boolean saveImage(Bitmap bitmap) {
        File saveFile = getSaveFile();
        try {
            FileOutputStream fos = new FileOutputStream(saveFile);
            boolean compress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            if (compress) {
                Uri uri = Uri.fromFile(saveFile);
                SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Glide's get() blocks, so the download runs on the IO scheduler. The result is handled on the
     * main thread: a scan broadcast, a toast, then finish. Any exception goes to onError, which
     * shows its message and keeps the screen open.
     */
    private void saveImageFromUrl() {
        ToolUtils.showLoadingCanCancel(this);
        mSubscriptions.add(Observable.create(subscriber -> {
            try {
                File file = Glide.with(PictureShareActivity.this)
                        .load(mUrl)
                        .downloadOnly(SIZE_ORIGINAL, SIZE_ORIGINAL).get();
                File saveFile = getSaveFile();
                FileUtil.copy(file, saveFile);

                // Only onNext is emitted, never onCompleted, and the success handler closes the
                // activity on that single value.
                subscriber.onNext(Uri.fromFile(saveFile));
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The stream is untyped here, so the value is checked before it is cast to
                    // Uri.
                    if (result instanceof Uri) {
                        SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, (Uri) result));
                    }

                    ToolUtils.cancelDialog2();
                    showMsg("保存成功");
                    finish();
                }, e -> {
                    ToolUtils.cancelDialog2();
                    showMsg(e.getMessage());
                    e.printStackTrace();
                }));
    }

    /**
     * Builds <external storage>/NordelinFactory/Share/shareImage_<millis>.jpg; for example, millis
     * 1234 gives shareImage_1234.jpg. A fixed locale keeps the digits independent of the device
     * locale.
     */
    private File getSaveFile() {
        File parent = new File(Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Share" + File.separator);
        if (!parent.exists()) {
            parent.mkdirs();
        }

        String fileName = String.format(Locale.CHINA, "shareImage_%d.jpg", System.currentTimeMillis());
        File saveFile = new File(parent, fileName);
        // A leftover file with the same millisecond name is deleted so the new write starts from
        // nothing.
        if (saveFile.exists()) saveFile.delete();
        return saveFile;
    }

    @Override
    public void onResume() {
        // If a share is still marked in flight when the activity resumes, for example after
        // returning from the target app before a callback arrives, it is treated as done and the
        // screen closes.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
            finish();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The set is only torn down when something was added to it. Unsubscribing stops delivery
        // of a pending download's result.
        if (mSubscriptions.hasSubscriptions()) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        // Frees the pixels of a bitmap this activity decoded itself. In the URL case mBitmap is
        // null and nothing is recycled.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
        }
        mBitmap = null;

        super.onDestroy();
    }
}
