/*
 * Shows an instruction image loaded from the "url" extra, collects a signature from
 * SignatureActivity, and submits a snapshot of the signed page. On submit, the
 * PictureGenerateLayout is rendered to a bitmap, scaled to 1080 pixels wide and saved as a PNG on
 * an io thread. The file and bizType then go to the presenter on the main thread.
 * saveSignaturePicRet returns result code 660 with bizType to the caller. The signature bitmap is
 * shared through a static field of SignatureActivity and is released here on destroy.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.mvp.contract.SettledInstructionContract;
import com.nordelin.tjhx.mvp.presenter.SettledInstructionPresenter;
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

public class SettledInstructionActivity extends BaseActivity<SettledInstructionContract.Presenter>
        implements SettledInstructionContract.View {
    private static final int SETTLED_INSTRUCTION_REQUEST_CODE = 659;
    public static final int SETTLED_INSTRUCTION_RESULT_CODE = 660;
    @BindView(R.id.iv_content)
    ImageView ivContent;

    @BindView(R.id.picture_generate_layout)
    PictureGenerateLayout mPictureGenerateLayout;
    @BindView(R.id.iv_signature)
    ImageView ivSignature;
    /**
     * Set only when SignatureActivity returns its result code with a bitmap; commit is refused
     * until then.
     */
    private boolean mIsSigned;
    private String mBizType;
    /**
     * Kept so onDestroy can cancel a save that is still running.
     */
    private Subscription mSubscription;

    @Override
    public int gerResId() {
        return R.layout.activity_settledinstruction;
    }

    @Override
    public SettledInstructionContract.Presenter setPresenter() {
        return new SettledInstructionPresenter(this);
    }

    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        mBizType = getIntent().getStringExtra("bizType");
        ToolUtils.showLoadingCanCancel(this);
        // Memory and disk caching are both off, so each open fetches the image again; the loading
        // dialog shown above closes on success or on failure.
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getStringExtra("url"))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ivContent.setImageBitmap(resource);
                        ToolUtils.cancelDialog2();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        ToolUtils.cancelDialog2();
                        showMsg("加载失败");
                        // A failed load closes the screen instead of leaving it blank.
                        finish();
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.tv_commit, R.id.tv_signature})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_signature:
                startActivityForResult(new Intent(this, SignatureActivity.class), SETTLED_INSTRUCTION_REQUEST_CODE);
                break;
            case R.id.tv_commit:
                // 生成截图并上传
                if (!mIsSigned) {
                    showMsg("请先签名");
                    return;
                }
                ToolUtils.showLodaing(this);
                // The snapshot is taken here on the main thread; only the scaling and saving run
                // on the io scheduler.
                Bitmap bitmap = mPictureGenerateLayout.createBitmap();
                mSubscription = Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                    //按1080宽缩放并保存到本地
                    int bWidth = bitmap.getWidth();
                    int bHeight = bitmap.getHeight();
                    // Example: a 720x1280 snapshot gives a ratio of 1.5 and a 1080x1920 result;
                    // wider snapshots are scaled down the same way.
                    float ratio = 1080 / (float) bWidth;
                    Matrix matrix = new Matrix();
                    matrix.setScale(ratio, ratio);
                    Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bWidth, bHeight, matrix, true);
                    // Both bitmaps are recycled once used, so neither may be touched after this
                    // block.
                    bitmap.recycle();
                    String path = saveImage(bmp);
                    bmp.recycle();
                    // A null path from saveImage goes to onNext and is shown as a save-failure
                    // message, not sent to the error handler.
                    subscriber.onNext(path);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    if (o != null) {
                        File file = new File(o);
                        presenter.saveJoinAgreement(file, mBizType);
                    } else {
                        ToolUtils.cancelDialog2();
                        showMsg("保存图片失败");
                    }
                }, throwable -> {
                    ToolUtils.cancelDialog2();
                    Log.e("SettledInstruction", String.valueOf(throwable.getMessage()));
                    // Exceptions thrown while scaling or saving arrive here.
                    showMsg(throwable.getMessage());
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so a cancelled signature leaves mIsSigned unchanged.
        if (requestCode == SETTLED_INSTRUCTION_REQUEST_CODE && resultCode == SignatureActivity.SIGNATURE_RESULT_CODE &&
                SignatureActivity.mSignatureBitmap != null) {
            ivSignature.setImageBitmap(SignatureActivity.mSignatureBitmap);
            mIsSigned = true;
        }
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        // The static signature bitmap is recycled and cleared so a later screen starts without it.
        if (SignatureActivity.mSignatureBitmap != null) {
            SignatureActivity.mSignatureBitmap.recycle();
            SignatureActivity.mSignatureBitmap = null;
        }
        super.onDestroy();
    }


    /**
     * Writes the bitmap as a PNG named settled_instruction_ plus the current milliseconds into
     * NordelinFactory/Temp on external storage. It returns the file path, or null when compression
     * fails or an IOException is thrown.
     */
    private String saveImage(Bitmap bitmap) {
        boolean success;
        // Files are written to NordelinFactory/Temp on external storage, which needs write access
        // there.
        File path = new File(Environment.getExternalStorageDirectory() + File.separator
                + "NordelinFactory" + File.separator + "Temp" + File.separator);
        if (!path.exists()) {
            success = path.mkdirs(); // 创建文件所在路径
        }
        String fileName = String.format(Locale.CHINA, "settled_instruction_%d.png", System.currentTimeMillis());
        File file = new File(path, fileName);
        if (file.exists()) {
            success = file.delete();  //如果所选文件存在，删除该文件
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            if (success) {
                // 保存图片后发送广播通知更新数据库
                Uri uri = Uri.fromFile(file);
                // The media-scanner broadcast is sent through the application instance rather than
                // this activity.
                SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                return file.getPath();
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void saveSignaturePicRet() {
        // The caller gets back the same bizType it passed in.
        setResult(SETTLED_INSTRUCTION_RESULT_CODE, new Intent().putExtra("bizType", mBizType));
        showMsg("提交成功");
        finish();
    }

    /**
     * Values expected in the bizType extra; they pass unchanged to the presenter and into the
     * result.
     */
    public interface BizType {
        // 摄影师，合作商，代理商
        String PHOTOGRAPHER = "camerist";
        String COLLABORATOR = "collaborator";
        String AGENT = "agent";
    }
}
