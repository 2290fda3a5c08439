/*
 * Renders the business card passed in the intent into a bitmap, shows it, and lets the user share
 * it to a social platform or save it as a JPEG on external storage. initFragment reads the bean
 * and starts rendering through BusinessCardFactory. The factory listener stores the result in
 * mCardBitmap; share and save both need that bitmap and do nothing without it. mSharing records
 * that a share is under way, so onResume can close the screen when the user comes back. onDestroy
 * detaches the bitmap from the ImageView and recycles it.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.BasePresenter;
import com.nordelin.tjhx.mvp.model.entity.businesscard.BusinessCardBean;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.BusinessCardFactory;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import rx.subscriptions.CompositeSubscription;

/**
 * 查看并分享名片
 */
public class BusinessCardDetailActivity extends BaseActivity {

    @BindView(R.id.iv_card)
    ImageView ivCard;

    /**
     * Set in the share listener's onStart; cleared in each other share callback and in onResume.
     */
    private boolean mSharing;
    /**
     * Null until rendering succeeds, and stays null after onFailed.
     */
    private Bitmap mCardBitmap;
    private BusinessCardBean mBusinessCardBean;
    private CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public void initFragment() {
        // Null when the extra is missing; then nothing is rendered and the screen stays empty.
        mBusinessCardBean = getIntent().getParcelableExtra("bean");
        generateBusinessCard();
    }

    private void generateBusinessCard() {
        if (mBusinessCardBean != null) {
            // The loading dialog opened here is closed in both listener callbacks.
            ToolUtils.showLoadingCanCancel(this);
            BusinessCardFactory mFactory = new BusinessCardFactory(this);
            mFactory.generateBitmap(R.layout.layout_business_card_template1, mBusinessCardBean,
                    new BusinessCardFactory.OnBitmapFinishedListener() {
                        @Override
                        public void onBitmapFinished(Bitmap cardBitmap) {
                            // Kept so share and save can reuse the rendered image.
                            mCardBitmap = cardBitmap;
                            ivCard.setImageBitmap(mCardBitmap);
                            ToolUtils.cancelDialog2();
                        }

                        @Override
                        public void onFailed() {
                            ToolUtils.cancelDialog2();
                            showMsg("生成名片失败");
                        }
                    });
        }
    }

    @OnClick({R.id.tv_wechat, R.id.tv_wechat_circle, R.id.tv_qq, R.id.tv_qq_zone, R.id.tv_weibo, R.id.tv_save,
            R.id.tv_cancel, R.id.mask, 2131362600, 2131363123})
    public void onClick(View view) {
        // Returns at once when ToolUtils.isInvalidClick reports true.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (view.getId()) {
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
                // Nothing happens before rendering finishes or after it fails.
                if (mCardBitmap == null) {
                    break;
                }
                ToolUtils.showLoadingCanCancel(this);
                boolean isSaved = saveImage(mCardBitmap);
                // A successful save closes the screen. A failed one keeps it open so the user can
                // try again or share.
                if (isSaved) {
                    ToolUtils.cancelDialog2();
                    showMsg("保存成功");
                    finish();
                } else {
                    ToolUtils.cancelDialog2();
                    showMsg("保存图片失败");
                }
                break;
            case R.id.tv_cancel:
            case R.id.mask:
                finish();
                break;
        }
    }

    private void share(SHARE_MEDIA share_media) {
        // Without a rendered bitmap there is nothing to send, so the call does nothing.
        if (share_media == null || mCardBitmap == null) {
            return;
        }
        new ShareAction(this)
                .setPlatform(share_media)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        ToolUtils.showLoadingCanCancel(BusinessCardDetailActivity.this);
                        // If the user returns while this is still true, onResume closes the dialog
                        // and the screen.
                        mSharing = true;
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                        // Success and cancel both close the screen. Only onError keeps it open,
                        // showing the error message when there is one.
                        finish();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                        if (throwable != null) {
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        ToolUtils.cancelDialog2();
                        mSharing = false;
                        finish();
                    }
                })
                .withMedia(new UMImage(BusinessCardDetailActivity.this, mCardBitmap))
                .share();
    }

    /**
     * 保存名片图片
     *
     * @param bitmap 需要保存图片
     */
    private boolean saveImage(Bitmap bitmap) {
        // Each call gets a new file name, so saved cards do not overwrite one another.
        File file = getSaveFile();
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // JPEG at full quality; compress returns false when encoding fails, and saveImage then
            // returns false.
            boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            if (result) {
                Uri uri = Uri.fromFile(file);
                // Asks the media scanner to index the new file so it appears in gallery apps.
                SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取保存图片的地址
     */
    private File getSaveFile() {
        // Builds the path <external storage>/NordelinFactory/Share/.
        StringBuilder builder = new StringBuilder();
        builder.append(Environment.getExternalStorageDirectory())
                .append(File.separator)
                .append("NordelinFactory")
                .append(File.separator)
                .append("Share")
                .append(File.separator);
        File file = new File(builder.toString());
        // Creates the folder and any missing parents the first time a card is saved.
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name comes from the current time in milliseconds, so a time of 123456789 gives
        // shareImage_123456789.jpg.
        String picName = String.format(Locale.CHINA, "shareImage_%d.jpg", System.currentTimeMillis());
        File picFile = new File(file, picName);
        // Removes a file already at that name so the new stream starts from an empty file.
        if (picFile.exists()) {
            picFile.delete();
        }
        return picFile;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public int gerResId() {
        return R.layout.activity_businesscarddetail;
    }

    @Override
    public void onResume() {
        // mSharing still being true here means no share callback has cleared it, so the dialog is
        // closed and the screen finished.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
            finish();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mSubscriptions.hasSubscriptions()) {
            mSubscriptions.unsubscribe();
            mSubscriptions = null;
        }
        // Skips recycling when rendering never produced a bitmap or the bitmap was already
        // recycled.
        if (mCardBitmap != null && !mCardBitmap.isRecycled()) {
            // 去掉ImageView对图片的引用
            ivCard.setImageBitmap(null);
            // 再回收
            mCardBitmap.recycle();
        }
        mCardBitmap = null;
        super.onDestroy();
    }

}
