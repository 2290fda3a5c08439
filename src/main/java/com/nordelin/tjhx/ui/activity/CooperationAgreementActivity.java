/*
 * Shows a merchant cooperation agreement, collects a commission rate and a handwritten signature,
 * and submits the signed agreement as an image. initFragment reads the intent extras: with no
 * "bean" it loads the blank template with an editable rate, and with a bean it shows that bean's
 * picture read-only. onActivityResult takes the signature from SignatureActivity's static bitmap
 * and sets mIsSigned. Commit runs in order: validate the rate, require the signature, render
 * mPictureGenerateLayout to a bitmap, scale and save it off the main thread, upload it to OSS, and
 * hand the path and rate to the presenter. uploadCommissionProtocolRet then returns the URL to the
 * caller and finishes.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseEditActivity;
import com.nordelin.tjhx.bean.callback.GetCommissionProtocolBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.CooperationAgreementContract;
import com.nordelin.tjhx.mvp.presenter.CooperationAgreementPresenter;
import com.nordelin.tjhx.oss.OSSUploadCallback;
import com.nordelin.tjhx.oss.OssService;
import com.nordelin.tjhx.utils.GlideUtils;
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
import rx.schedulers.Schedulers;

/**
 * 签约商家：合作协议
 *
 */
public class CooperationAgreementActivity extends BaseEditActivity<CooperationAgreementContract.Presenter> implements CooperationAgreementContract.View {

    /**
     * Matches the signature screen's reply in onActivityResult.
     */
    private static final int COOPERATION_AGREEMENT_REQUEST_CODE = 659;
    /**
     * Returned to the caller together with the "url" extra once the presenter reports success.
     */
    public static final int COOPERATION_AGREEMENT_RESULT_CODE = 660;

    /**
     * Null when the caller passes no "bean" extra, which makes loadData fetch the blank template.
     */
    private GetCommissionProtocolBean mGetCommissionProtocolBean;
    //为某个下级绑定协议
    private long mSubordinateUid;
    /**
     * Checked before commit; set to true only when the signature screen returns a non-null bitmap.
     */
    private boolean mIsSigned;
    @BindView(R.id.picture_generate_layout)
    PictureGenerateLayout mPictureGenerateLayout;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.et_rate)
    EditText etRate;
    @BindView(R.id.iv_signature)
    ImageView ivSignature;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_signature_again)
    TextView tvSignatureAgain;

    /**
     * Kept so onDestroy can stop the scale-and-save pipeline if the screen closes mid-commit.
     */
    private Subscription mSubscription;
    /**
     * Kept so onDestroy can cancel an upload that is still running.
     */
    private OSSAsyncTask mOSSAsyncTask;

    @Override
    public void initFragment() {
        Intent intent = getIntent();
        // -1 when the extra is absent; uploadAgreement treats -1 as binding the protocol to the
        // logged-in user.
        mSubordinateUid = intent.getLongExtra("uid", -1);
        mGetCommissionProtocolBean = intent.getParcelableExtra("bean");
        loadData(mGetCommissionProtocolBean == null);
        initEditText();
        //布局适应不同机型
        float screenWidthRatio = Resources.getSystem().getDisplayMetrics().widthPixels / 1080f;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llRate.getLayoutParams();
        // The compound assignment casts the float product back to int, truncating any fraction.
        params.width *= screenWidthRatio;
        params.height *= screenWidthRatio;
        params.bottomMargin *= screenWidthRatio;
        params.setMarginEnd((int) (params.getMarginEnd() * screenWidthRatio));
        llRate.setLayoutParams(params);
        params = (FrameLayout.LayoutParams) ivSignature.getLayoutParams();
        params.width *= screenWidthRatio;
        params.height *= screenWidthRatio;
        params.bottomMargin *= screenWidthRatio;
        params.setMarginEnd((int) (params.getMarginEnd() * screenWidthRatio));
        ivSignature.setLayoutParams(params);
    }

    @Override
    public CooperationAgreementContract.Presenter setPresenter() {
        return new CooperationAgreementPresenter(this);
    }

    /**
     * fromUrl true resets to an unsigned template with a 30% default rate; false shows the
     * existing agreement picture with editing disabled and the rate overlay hidden.
     */
    private void loadData(boolean fromUrl) {
        if (fromUrl) {
            ToolUtils.showLoadingCanCancel(this);
            // Both caches are skipped so the template is downloaded again on every reset; the
            // loading dialog is dismissed on success and on failure.
            Glide.with(this).asBitmap()
                    .load("https://cdn.vendor.example/panoramaWX/protocol/merchant_protocol.png")
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(new CustomTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            ivContent.setImageBitmap(resource);
                            ToolUtils.cancelDialog2();
                        }

                        @Override
                        public void onLoadCleared(@Nullable @org.jetbrains.annotations.Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            ToolUtils.cancelDialog2();
                        }
                    });
            tvSignature.setVisibility(View.VISIBLE);
            tvSignatureAgain.setVisibility(View.GONE);
            // setText fires the watcher from initEditText, which also copies the value into tvRate
            // and shows llRate.
            etRate.setText("30");
            etRate.setEnabled(true);
            tvRate.setText("30");
            llRate.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.loadImageView(this, mGetCommissionProtocolBean.getPicUrl(), ivContent);
            tvSignature.setVisibility(View.GONE);
            tvSignatureAgain.setVisibility(View.VISIBLE);
            // With an empty rate, commit fails its rate check until the user chooses to re-sign,
            // which calls loadData(true).
            etRate.setText("");
            etRate.setEnabled(false);
            tvRate.setText("");
            llRate.setVisibility(View.INVISIBLE);
        }
    }

    private void initEditText() {
        etRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvRate mirrors the input onto the agreement overlay, and the overlay is hidden
                // while the input is empty.
                llRate.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                tvRate.setText(s);
            }
        });
    }

    @Override
    public int gerResId() {
        return R.layout.activity_cooperationagreement;
    }

    @OnClick({R.id.btn_back, R.id.tv_commit, R.id.tv_signature, R.id.tv_signature_again})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_signature:
                startActivityForResult(new Intent(this, SignatureActivity.class), COOPERATION_AGREEMENT_REQUEST_CODE);
                break;
            case R.id.tv_signature_again:
                // After confirmation the screen resets to the blank template through
                // loadData(true).
                NordelinDialogs.showConfirmDialogSingleton(this, "提示",
                        "请确认是否重新签约", null,
                        new NordelinDialogs.ConfirmCallback() {
                            @Override
                            public void onConfirmClick() {
                                loadData(true);
                            }
                        });
                break;
            case R.id.tv_commit:
                // Reads the mirrored overlay text, which afterTextChanged keeps equal to etRate.
                String strRate = tvRate.getText().toString().trim();
                double rate;
                try {
                    // Input is a percentage: "30" gives 0.30, "100" gives 1.0 and is rejected, and
                    // "" or "abc" throw NumberFormatException and reach the catch.
                    rate = Double.parseDouble(strRate) / 100;
                    if (rate < 0 || rate >= 1) {
                        showMsg("请填入有效的佣金比例[0,100)");
                        return;
                    }
                } catch (Exception e) {
                    showMsg("请填入有效的佣金比例[0,100)");
                    return;
                }

                // The signature is checked after the rate, so a bad rate is reported first.
                if (!mIsSigned) {
                    showMsg("请先签名");
                    return;
                }
                ToolUtils.showLoadingCanCancel(this);
                // The overlay is captured on the main thread before the work moves to the io
                // scheduler.
                Bitmap bitmap = mPictureGenerateLayout.createBitmap();
                mSubscription = Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                    int originalWidth = bitmap.getWidth();
                    int originalHeight = bitmap.getHeight();
                    float destinationWidth = 1080;
                    // Scales to a width of 1080 while keeping the aspect ratio: a 720x1280 capture
                    // uses factor 1.5 and becomes 1080x1920.
                    float wRatio = destinationWidth / originalWidth;
                    Matrix matrix = new Matrix();
                    matrix.setScale(wRatio, wRatio);
                    Bitmap finalBitmap = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
                    // The captured bitmap is recycled once the scaled copy exists, and the scaled
                    // copy is recycled after saving, so neither one can be reused.
                    bitmap.recycle();
                    String storePath = saveImage(finalBitmap);
                    finalBitmap.recycle();
                    // Emits null when saveImage fails, which the subscriber reports as a save
                    // error.
                    subscriber.onNext(storePath);
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            if (result != null) {
                                uploadAgreement(result);
                            } else {
                                ToolUtils.cancelDialog2();
                                showMsg("保存图片失败");
                            }
                        }, throwable -> {
                            ToolUtils.cancelDialog2();
                            Log.e("SettledInstruction", String.valueOf(throwable.getMessage()));
                            showMsg(throwable.getMessage());
                        });
                break;
        }
    }

    /**
     * Shows the loading dialog again and uploads the saved file; the dialog stays up on success
     * until the presenter responds.
     */
    private void uploadAgreement(String storePath) {
        ToolUtils.showLoadingCanCancel(this);
        // Object path is made unique per user and upload by combining the current uid with the
        // millisecond timestamp.
        final String OSSPath = String.format(Locale.CHINA, "https://vendor-bucket.oss.example/wxStoreMedia/%d/protocol/%d.jpg",
                NordelinLoginManager.getInstance().getPersonalInfo().getUid(), System.currentTimeMillis());
        mOSSAsyncTask = OssService.getInstance().asyncPutImageByFile(OSSPath, storePath, new OSSUploadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(long progress, long max, int current) {

            }

            @Override
            public void onSuccess() {
                // The callback is moved to the UI thread because it reads etRate and calls the
                // presenter.
                runOnUiThread(() -> {
                    if (mSubordinateUid == -1) {
                        //给自己绑定协议
                        presenter.uploadCommissionProtocol(OSSPath, Double.parseDouble(etRate.getText().toString().trim()) / 100);
                    } else {
                        //给某个下级绑定协议
                        presenter.uploadCommissionProtocolCustomer(mSubordinateUid, OSSPath, Double.parseDouble(etRate.getText().toString().trim()) / 100);
                    }
                });
            }

            @Override
            public void onFailure(String errorMessage) {
                // Failure also hops to the UI thread to dismiss the dialog and show the message.
                runOnUiThread(() -> {
                    ToolUtils.cancelDialog2();
                    showMsg("上传失败：" + errorMessage);
                });
            }
        });
    }

    @Override
    public void uploadCommissionProtocolRet(String url) {
        // The caller receives the URL reported by the presenter in the "url" extra.
        setResult(COOPERATION_AGREEMENT_RESULT_CODE, new Intent().putExtra("url", url));
        showMsg("提交成功");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the signature screen without a matching result code,
        // leaves mIsSigned unchanged.
        if (requestCode == COOPERATION_AGREEMENT_REQUEST_CODE && resultCode == SignatureActivity.SIGNATURE_RESULT_CODE) {
            if (SignatureActivity.mSignatureBitmap != null) {
                ivSignature.setImageBitmap(SignatureActivity.mSignatureBitmap);
                mIsSigned = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        // The signature bitmap is a static field shared with SignatureActivity; it is recycled and
        // cleared here because this screen is the one that displayed it.
        if (SignatureActivity.mSignatureBitmap != null) {
            SignatureActivity.mSignatureBitmap.recycle();
            SignatureActivity.mSignatureBitmap = null;
        }

        // Cancels only a task that is still running, then drops the reference in every case.
        if (mOSSAsyncTask != null && !mOSSAsyncTask.isCompleted() && !mOSSAsyncTask.isCanceled()) {
            mOSSAsyncTask.cancel();
        }
        mOSSAsyncTask = null;
        super.onDestroy();
    }

    /**
     * Writes the bitmap as a PNG under the external storage's VendorApp/Temp folder and returns
     * its path, or null when compression fails or an IOException occurs.
     */
    private String saveImage(Bitmap bitmap) {
        File sdcardDir = new File(Environment.getExternalStorageDirectory() + File.separator + "VendorApp" + File.separator + "Temp" + File.separator);
        if (!sdcardDir.exists()) {
            sdcardDir.mkdirs();
        }

        // The timestamp keeps names distinct; any file that already has the same name is deleted
        // first.
        String storeName = String.format(Locale.CHINA, "cooperation_agreement_%d.png", System.currentTimeMillis());
        File file = new File(sdcardDir, storeName);
        if (file.exists())
            file.delete();
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            boolean result = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            if (result) {
                Uri uri = Uri.fromFile(file);
                // The media scanner broadcast makes the new image visible to gallery apps.
                SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                return file.getPath();
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }
}
