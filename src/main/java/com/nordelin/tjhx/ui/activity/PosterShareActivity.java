/*
 * Shows a poster image and lets the user share it to a social platform or save it to external
 * storage. The image comes from a byte array extra decoded into mQrBitmap or, when no bytes are
 * passed, from a URL loaded through Glide. Save and share both use the bitmap when it exists and
 * fall back to the URL otherwise. Saving a bitmap runs on the main thread, while saving from the
 * URL downloads on an IO thread and reports back on the main thread. mSharing tracks an open share
 * flow for onResume, and onDestroy cancels pending downloads and recycles the bitmap.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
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

public class PosterShareActivity extends BaseActivity {

    @BindView(R.id.iv_poster)
    ImageView ivPoster;

    /**
     * Non-null only when the "bytes" extra decoded successfully. Its presence selects the bitmap
     * path for both saving and sharing.
     */
    private Bitmap mQrBitmap;
    private String mUrl;
    /**
     * Holds the download started by saveImageFromUrl so onDestroy can cancel it.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private boolean mSharing;//是否处于分享的情况

    @Override
    public int gerResId() {
        return R.layout.activity_postershare;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void initFragment() {
        // When both extras are present, the byte array wins. With neither, nothing is loaded and
        // the image stays empty.
        mUrl = getIntent().getStringExtra("url");
        byte[] bytes = getIntent().getByteArrayExtra("bytes");
        if (bytes != null) {
            getQrPoster(bytes);
        } else if(!TextUtils.isEmpty(mUrl)){
            GlideUtils.loadImageViewASBitmapNoCache(this,mUrl,ivPoster);
        }
    }

    @OnClick({R.id.ll_share_panel, R.id.tv_wechat, R.id.tv_wechat_circle, R.id.tv_qq, R.id.tv_qq_zone, R.id.tv_weibo, R.id.tv_save, R.id.tv_cancel, R.id.mask, R.id.iv_poster})
    public void onClick(View view) {
        // An extra guard on top of the debouncing listener set by the view binding. A click judged
        // invalid is dropped.
        if (ToolUtils.isInvalidClick())
            return;
        // The poster image and the share panel are bound to this handler but have no case, so
        // their clicks are consumed with no effect.
        switch (view.getId()) {
            case R.id.mask:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_weibo:
                share(SHARE_MEDIA.SINA);
                break;
            case R.id.tv_qq_zone:
                share(SHARE_MEDIA.QZONE);
                break;
            case R.id.tv_qq:
                share(SHARE_MEDIA.QQ);
                break;
            case R.id.tv_wechat_circle:
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.tv_wechat:
                share(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_save:
                // With no decoded bitmap the image exists only at mUrl, so it has to be downloaded
                // before it can be stored.
                if(mQrBitmap==null){
                    if (ToolUtils.isOpenNetwork(this)) {
                        saveImageFromUrl();
                    } else {
                        showMsg("网络连接超时");
                    }
                }else{
                    // The bitmap is compressed and written on the main thread, so the loading
                    // dialog wraps a blocking call.
                    ToolUtils.showLoadingCanCancel(this);
                    if(saveImage(mQrBitmap)){
                        ToolUtils.cancelDialog2();
                        showMsg("保存成功");
                        finish();
                    }else{
                        ToolUtils.cancelDialog2();
                        showMsg("保存图片失败");
                    }
                }
                break;
        }
    }

    private void getQrPoster(byte[] bytes) {
        if(bytes==null) return;
        // decodeByteArray returns null for bytes it cannot decode. mQrBitmap then stays null, and
        // save and share fall back to mUrl.
        mQrBitmap = BitmapFactory.decodeByteArray(bytes,0, bytes.length);
        if(mQrBitmap!=null){
            ivPoster.setImageBitmap(mQrBitmap);
        }
    }
    /**
     * 分享
     *
     * @param shareMedia 分享平台
     */
    private void share(SHARE_MEDIA shareMedia) {
        if (shareMedia == null) {
            return;
        }

        // onResult and onCancel close the page. onError only closes the dialog and shows the
        // throwable's message, so the page stays open and the user can try another platform.
        new ShareAction(this).setPlatform(shareMedia)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        ToolUtils.showLoadingCanCancel(PosterShareActivity.this);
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
                        if (throwable != null)
                            ToastUtils.showShort(throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                        finish();
                    }
                })
                .withMedia(mQrBitmap == null ? new UMImage(this, mUrl) : new UMImage(this, mQrBitmap))
                .share();
    }

    /**
     * 保存图片
     *
     * @param bitmap 位图
     * @return 是否保存成功
     */
    private boolean saveImage(Bitmap bitmap) {
        // Writes the bitmap as a JPEG at quality 100 into a new file from getSaveFile. It returns
        // true only if compress reports success, and false on a failed compress or an IOException.
        File file = getSaveFile();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (success) {
                // The scan broadcast lets gallery apps see the new file.
                Uri localUri = Uri.fromFile(file);
                Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                SealsApplication.getInstance().sendBroadcast(localIntent);
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream when an exception skipped the close inside the try block.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    private void saveImageFromUrl() {
        ToolUtils.showLoadingCanCancel(this);
        // On an IO thread, Glide fetches the original-size file and get blocks until it is ready.
        // The file is then copied to a new save location and its Uri is emitted. Any failure, in
        // the download or in the copy, goes to onError.
        mSubscriptions.add(Observable.create((Observable.OnSubscribe<Uri>) subscriber -> {
            try {
                FutureTarget<File> future = Glide.with(PosterShareActivity.this)
                        .load(mUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                File resource = future.get();

                File destFile = getSaveFile();
                FileUtil.copy(resource, destFile);
                subscriber.onNext(Uri.fromFile(destFile));
            } catch (Exception e) {
                subscriber.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (o instanceof Uri) {
                        SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, o));
                    }
                    ToolUtils.cancelDialog2();
                    showMsg("保存成功");
                    finish();
                }, throwable -> {
                    ToolUtils.cancelDialog2();
                    showMsg(throwable.getMessage());
                    throwable.printStackTrace();
                }));
    }

    private File getSaveFile() {
        // Files go to NordelinFactory/Share under the external storage root, and mkdirs creates
        // any missing parent directories.
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Share" + File.separator);
        if (!dir.exists())
            dir.mkdirs();
        // Names the file after the current millisecond: if currentTimeMillis returns 1234, the
        // name is shareImage_1234.jpg. Locale.CHINA fixes how %d renders the digits.
        String fileName = String.format(Locale.CHINA, "shareImage_%d.jpg", System.currentTimeMillis());
        File file = new File(dir, fileName);
        // A file already holding that name is deleted first.
        if (file.exists()) {
            file.delete();
        }
        return file;
    }

    @Override
    public void onResume() {
        // mSharing is cleared only by the share callbacks, so if it is still set on resume, none
        // of them ran after onStart. The page is then ended the same way onResult would end it.
        if (mSharing) {//从分享返回时仍处于分享状态则关闭页面
            ToolUtils.cancelDialog2();
            mSharing = false;
            finish();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending download from calling finish or showing a message on a
        // destroyed activity.
        if (mSubscriptions.hasSubscriptions()) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        // The bitmap was decoded locally and only handed to the ImageView, so it is recycled here.
        if(mQrBitmap!=null&&!mQrBitmap.isRecycled()){
            mQrBitmap.recycle();
        }
        mQrBitmap = null;
        super.onDestroy();
    }
}
