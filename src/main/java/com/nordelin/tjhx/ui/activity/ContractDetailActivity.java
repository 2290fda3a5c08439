/*
 * Shows one contract image and lets the receiving party sign and submit it. initFragment reads the
 * "bean" extra, sizes the signature view to the screen and loads the signed image. tv_sign opens
 * SignatureActivity, and onActivityResult shows the signature it leaves in a static field and
 * enables commit. tv_commit renders the page to a bitmap and scales it to 1080 px wide. It then
 * writes a PNG on the io thread, hands the file to OssService, and after the upload asks the
 * presenter to sign; signContractRet finishes with RESULT_OK. onDestroy releases the subscription,
 * the upload task and the shared signature bitmap.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.ContractBean;
import com.nordelin.tjhx.bean.callback.ReceiverContractBean;
import com.nordelin.tjhx.mvp.contract.ContractDetailContract;
import com.nordelin.tjhx.mvp.presenter.ContractDetailPresenter;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.PictureGenerateLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 电子合同详情
 */
public class ContractDetailActivity extends BaseActivity<ContractDetailContract.Presenter> implements ContractDetailContract.View {
    /**
     * Passed to startActivityForResult and matched again in onActivityResult, so only the
     * signature screen's result is handled there.
     */
    private static final int REQUEST_CODE_SIGN = 16;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_content)
    ImageView ivContent;

    @BindView(R.id.iv_signature)
    ImageView ivSignature;

    @BindView(R.id.picture_generate_layout)
    PictureGenerateLayout mPictureGenerateLayout;

    @BindView(R.id.ll_edit)
    LinearLayout llEdit;

    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Taken from the "bean" extra; uploadAgreement and the presenter call later read its signed
     * URL and signing id.
     */
    private ContractBean mContractBean;

    /**
     * Holds the save-to-file pipeline started by commit; onDestroy unsubscribes it so its
     * main-thread callback does not run after the screen is gone.
     */
    private Subscription mSubscription;

    /**
     * The running upload, cancelled in onDestroy only while it is neither completed nor already
     * cancelled.
     */
    private OSSAsyncTask mOSSAsyncTask;

    @Override
    public int gerResId() {
        return R.layout.activity_contractdetail;
    }

    @Override
    public void initFragment() {
        mContractBean = getIntent().getParcelableExtra("bean");
        // Layout sizes of the signature view are multiplied by screen width / 1080, e.g. a 720 px
        // screen gives about 0.667, so a 300 px width becomes 200 after the int cast.
        float scale =Resources.getSystem().getDisplayMetrics().widthPixels / 1080f;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivSignature.getLayoutParams();
        params.width = (int) (params.width * scale);
        params.height = (int) (params.height * scale);
        params.bottomMargin = (int) (params.bottomMargin * scale);
        params.setMarginEnd((int) (params.getMarginEnd() * scale));
        ivSignature.setLayoutParams(params);
        // Scaling runs before this check, so the signature view is resized even when there is no
        // bean or URL and the rest of setup is skipped.
        if (mContractBean == null || mContractBean.getSignedUrl() == null){
            return;
        }
        tvTitle.setText(String.format(Locale.CHINA, "%s合同", mContractBean.getQuoteManagementName()));
        // The sign/commit row is shown only for a ReceiverContractBean whose state is exactly
        // "not_signed"; any other bean type or state hides it.
        boolean hasEditPermission = ((mContractBean instanceof ReceiverContractBean)
                && "not_signed".equals(mContractBean.getState()));
        llEdit.setVisibility(hasEditPermission ? View.VISIBLE : View.GONE);
        // Whichever Glide callback fires, success or failure, closes this dialog.
        ToolUtils.showLoadingCanCancel(this);
        // Disk and memory caches are both off, so the signed image is downloaded again on every
        // open.
        Glide.with(this).asBitmap()
                .load(mContractBean.getSignedUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new CustomTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                        ivContent.setImageBitmap(resource);
                        ToolUtils.cancelDialog2();
                    }

                    @Override
                    public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable errorDrawable) {
                        ToolUtils.cancelDialog2();
                        showMsg("合同加载失败");
                    }

                    @Override
                    public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public ContractDetailContract.Presenter setPresenter() {
        return new ContractDetailPresenter(this);
    }

    @OnClick({R.id.btn_back, R.id.tv_sign, R.id.tv_commit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.tv_sign:  //签字
                // The outcome arrives in onActivityResult under REQUEST_CODE_SIGN.
                startActivityForResult(new Intent(this, SignatureActivity.class), REQUEST_CODE_SIGN);
                break;

            case R.id.tv_commit: //提交
                // This dialog is closed here only on failure; on success the flow continues into
                // the upload with the dialog still showing.
                ToolUtils.showLodaing(this);
                // The page is captured on the main thread; only scaling and file writing move to
                // the io thread below.
                Bitmap bitmap = mPictureGenerateLayout.createBitmap();
                mSubscription = Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                    int bmpWidth = bitmap.getWidth();
                    int bmpHeight = bitmap.getHeight();
                    // Scales width to 1080 keeping aspect, e.g. a 1440x2000 capture gives ratio
                    // 0.75 and a 1080x1500 result.
                    float ratio = 1080F / bmpWidth;
                    Matrix matrix = new Matrix();
                    matrix.setScale(ratio, ratio);
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap,
                            0, 0,
                            bmpWidth,
                            bmpHeight,
                            matrix,
                            true);
                    // Each bitmap is recycled as soon as the next step no longer needs it: the
                    // capture after scaling, the scaled copy after the PNG is written.
                    bitmap.recycle();
                    String path = saveImage(bitmap1);
                    bitmap1.recycle();
                    // Emits null when saveImage fails, which the subscriber turns into a "save
                    // failed" message.
                    subscriber.onNext(path);
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Action1<String>) path -> {
                            if (path == null){
                                ToolUtils.cancelDialog2();
                                showMsg("保存图片失败");
                            } else {
                                uploadAgreement(path);
                            }
                        }, throwable -> {
                            // Exceptions thrown while scaling or saving end up here, closing the
                            // dialog and showing the message.
                            ToolUtils.cancelDialog2();
                            Log.e("SettledInstruction", String.valueOf(throwable.getMessage()));
                            showMsg(throwable.getMessage());
                        });
                break;
        }
    }

    /**
     * Writes the bitmap as PNG under NordelinFactory/Temp in external storage. Returns the file
     * path, or null if compression reports failure or an IOException occurs. Runs on the io thread
     * in the commit flow.
     */
    private String saveImage(Bitmap bitmap){
        File baseDir = new File(Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Temp" + File.separator);
        if (!baseDir.exists()){
            baseDir.mkdirs();
        }
        // The name carries the current time in milliseconds, so each commit normally writes a new
        // file.
        String fineName = String.format(Locale.CHINA,"contract_%d.png", System.currentTimeMillis());
        File imageFile = new File(baseDir, fineName);
        if (imageFile.exists()){
            imageFile.delete();
        }
        FileOutputStream outputStream = null;
        try {
            // 创建图片文件，如果存在则删除重新创建
            outputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            if (isSuccess){
                // 更新媒体数据库
                Uri uri = Uri.fromFile(imageFile);
                // The broadcast goes through the application instance rather than this activity.
                SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                return imageFile.getPath();
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Reached when writing throws before the close in the try block, so the stream is
            // closed here instead.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * 上传合同扫描件
     */
    private void uploadAgreement(String saveUrl){
        // The contract's signed URL and the local PNG path are both passed to the upload;
        // callbacks are moved to the UI thread before touching views or the presenter.
        String fileUrl = mContractBean.getSignedUrl();
        mOSSAsyncTask = OssService.getInstance().asyncPutImageByFile(fileUrl, saveUrl, new OSSUploadCallback() {
            @Override
            public void onSuccess() {
                // Only after the upload succeeds is the presenter asked to record the signature
                // under this contract's signing id.
                runOnUiThread(() -> {
                    //上传成功，向服务器提交信息
                    presenter.signContract(mContractBean.getSigningId());
                });
            }

            @Override
            public void onFailure(String message) {
                runOnUiThread(() -> {
                    // Upload failure ends the commit flow: the dialog closes and the message
                    // carries OSS's text.
                    ToolUtils.cancelDialog2();
                    showMsg("上传失败：" + message);
                });
            }

            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {

            }

            @Override
            public void onStart() {

            }
        });
    }

    @Override
    public void signContractRet() {
        showMsg("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires this request code, SignatureActivity's own result code and a non-null shared
        // bitmap; otherwise commit stays as it was.
        if (requestCode == REQUEST_CODE_SIGN
                && resultCode == SignatureActivity.SIGNATURE_RESULT_CODE
                && SignatureActivity.mSignatureBitmap != null){
            //签字成功
            ivSignature.setImageBitmap(SignatureActivity.mSignatureBitmap);
            tvCommit.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        // The signature is shared through a static field, so it is recycled and cleared here to
        // keep it from carrying over to the next contract.
        if (SignatureActivity.mSignatureBitmap != null){
            SignatureActivity.mSignatureBitmap.recycle();
            SignatureActivity.mSignatureBitmap = null;
        }
        if (mOSSAsyncTask != null && !mOSSAsyncTask.isCompleted()
                && !mOSSAsyncTask.isCanceled()){
            mOSSAsyncTask.cancel();
        }
        mOSSAsyncTask = null;
        super.onDestroy();
    }
}
