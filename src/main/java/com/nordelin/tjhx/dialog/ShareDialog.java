/*
 * Shows a bottom-sheet share panel for a link, with optional rows for posters, a business card, a
 * mini official website, screen recording and "current view" variants. A caller gets an instance
 * from of(), sets data and flags with the chained setters, then calls show(), which inflates the
 * panel, hides or reveals rows from the flags and routes every tap through one click listener.
 * Direct platform shares download a thumbnail with Glide and hand a UMWeb to a Umeng ShareAction.
 * The "current view" rows ask OnShareDataRequestListener for a URL and do their work in the
 * returned callback. The QR row opens a second sheet, built in generateQrCode, whose rendered card
 * can be shared as an image or saved through saveImage.
 */
package com.nordelin.tjhx.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.ui.activity.BusinessCardActivity;
import com.nordelin.tjhx.ui.activity.PanoramaRecorderActivity;
import com.nordelin.tjhx.ui.activity.PictureShareActivity;
import com.nordelin.tjhx.ui.activity.PostersActivity;
import com.nordelin.tjhx.utils.ImageDispose;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.ShareView;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;

public class ShareDialog {

    /**
     * Held weakly so this object does not keep the Activity from being garbage collected; show()
     * and generateQrCode() both return without doing anything once the reference has been cleared.
     */
    private WeakReference<Activity> mActivityRef;
    /**
     * mShareUrl and mShareImgUrl are required: show() returns without building the panel when
     * either is null or empty.
     */
    private String mShareUrl;
    private String mShareImgUrl;
    private String mShareTitle;
    private String mShareDesc;
    /**
     * These three QR-card values go only to ShareView.setInfo in generateQrCode, and stay null if
     * qrCodeInfo() was never called.
     */
    private String mQrCodeAvatarUrl;
    private String mQrCodeUsername;
    private String mQrCodeTitle;
    /**
     * Link handed to the screen recorder; when null the recorder gets mShareUrl instead.
     */
    private String mVrLink;

    /**
     * All flags start false, so show() hides each optional row unless the matching setter ran
     * first.
     */
    private boolean mIsShowRecordButton;
    private boolean mIsShowBusinessCard;
    private boolean mIsShowShareCurView;
    private boolean mIsShowGeneratePoster;
    private boolean mIsShowMicroOfficialWebsite;

    /**
     * Rewritten on every poster tap: the share URL for H5 posters, a mini-program page path for
     * mini posters.
     */
    private String mPosterPath;
    private String mPosterType;
    private long mUid;

    private UMShareListener mShareListener;
    private OnShareDataRequestListener mOnShareDataRequestListener;
    private OnDismissListener mOnDismissListener;

    public static ShareDialog of(Activity activity) {
        return new ShareDialog(activity);
    }

    private ShareDialog(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    public ShareDialog shareInfo(String shareUrl, String shareImgUrl, String shareTitle, String shareDesc) {
        mShareUrl = shareUrl;
        mShareImgUrl = shareImgUrl;
        mShareTitle = shareTitle;
        mShareDesc = shareDesc;
        return this;
    }

    /**
     * Same as the four-argument overload but also stores vrLink; the shorter overload leaves any
     * earlier mVrLink in place.
     */
    public ShareDialog shareInfo(String shareUrl, String shareImgUrl, String shareTitle, String shareDesc, String vrLink) {
        mShareUrl = shareUrl;
        mShareImgUrl = shareImgUrl;
        mShareTitle = shareTitle;
        mShareDesc = shareDesc;
        mVrLink = vrLink;
        return this;
    }

    public ShareDialog qrCodeInfo(String qrCodeAvatarUrl, String qrCodeUserName, String qrCodeTitle) {
        mQrCodeAvatarUrl = qrCodeAvatarUrl;
        mQrCodeUsername = qrCodeUserName;
        mQrCodeTitle = qrCodeTitle;
        return this;
    }

    public ShareDialog showRecordButton(boolean isShow) {
        mIsShowRecordButton = isShow;
        return this;
    }

    public ShareDialog showShareCurView(boolean isShow) {
        mIsShowShareCurView = isShow;
        return this;
    }

    public ShareDialog enableBusinessCard() {
        this.mIsShowBusinessCard = true;
        return this;
    }

    /**
     * When the logged-in user's menus lack the poster permission this returns without setting the
     * flag, so both poster rows stay hidden and uid and type are not stored.
     */
    public ShareDialog enableGeneratePoster(long uid, String type) {
        if (!NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.POSTER.ALL))
            return this;
        this.mIsShowGeneratePoster = true;
        this.mUid = uid;
        this.mPosterType = type;
        return this;
    }

    /**
     * Works like enableGeneratePoster: without the micro-website permission the row simply stays
     * hidden.
     */
    public ShareDialog enableMicroOfficialWebsite() {
        if (!NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.SPACE_SHARE.MICRO_OFFICIAL_WEBSITE))//权限验证
            return this;
        this.mIsShowMicroOfficialWebsite = true;
        return this;
    }

    /**
     * This listener is given to every ShareAction built here, and the thumbnail-failure path also
     * reports to it.
     */
    public ShareDialog sharelistener(UMShareListener listener) {
        mShareListener = listener;
        return this;
    }

    public ShareDialog setOnShareDataRequestListener(OnShareDataRequestListener listener) {
        mOnShareDataRequestListener = listener;
        return this;
    }

    public ShareDialog setOnDismissListener(OnDismissListener onDismissListener){
        mOnDismissListener = onDismissListener;
        return this;
    }

    /**
     * Builds a fresh dialog on every call, so flag or data changes made before a later call take
     * effect on that call.
     */
    public void show() {
        Activity activity = mActivityRef.get();
        if (activity == null
                || TextUtils.isEmpty(mShareUrl)
                || TextUtils.isEmpty(mShareImgUrl)) return;
        View view;

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_panorama, null);
        TextView tvOnsitefriend = view.findViewById(R.id.tv_onsite_friend);
        TextView tvWechat = view.findViewById(R.id.tv_wechat);
        TextView tvMicroOfficialWebsite = view.findViewById(R.id.tv_generate_micro_official_website);
        TextView tvWechatCur = view.findViewById(R.id.tv_wechat_cur);
        TextView tvWechatCircle = view.findViewById(R.id.tv_wechat_circle);
        TextView tvQQ = view.findViewById(R.id.tv_qq);
        TextView tvQQZone = view.findViewById(R.id.tv_qq_zone);
        TextView tvWeibo = view.findViewById(R.id.tv_weibo);
        TextView tvGenerateQR = view.findViewById(R.id.tv_generate_qr);
        TextView tvGenerateQRCur = view.findViewById(R.id.tv_generate_qr_cur);
        TextView tvCopyLink = view.findViewById(R.id.tv_copy_link);
        TextView tvCopyLinkCur = view.findViewById(R.id.tv_copy_link_cur);
        TextView tvRecord = view.findViewById(R.id.tv_screen_record);
        TextView tvBusinessCard = view.findViewById(R.id.tv_generate_business_card);
        TextView tvH5Poster = view.findViewById(R.id.tv_generate_h5_poster);
        TextView tvCurH5Poster = view.findViewById(R.id.tv_generate_cur_h5_poster);
        TextView tvMiniPoster = view.findViewById(R.id.tv_generate_mini_poster);

        // The current-view H5 poster row needs both flags, so showShareCurView(true) alone does
        // not reveal it.
        tvMicroOfficialWebsite.setVisibility(mIsShowMicroOfficialWebsite ? View.VISIBLE : View.GONE);
        tvBusinessCard.setVisibility(mIsShowBusinessCard ? View.VISIBLE : View.GONE);
        tvH5Poster.setVisibility(mIsShowGeneratePoster ? View.VISIBLE : View.GONE);
        tvCurH5Poster.setVisibility(mIsShowShareCurView && mIsShowGeneratePoster ? View.VISIBLE : View.GONE);
        tvMiniPoster.setVisibility(mIsShowGeneratePoster ? View.VISIBLE : View.GONE);
        tvRecord.setVisibility(mIsShowRecordButton ? View.VISIBLE : View.GONE);
        // The three current-view rows are only switched on here; when the flag is false they keep
        // whatever visibility the layout gives them.
        if (mIsShowShareCurView) {
            tvWechatCur.setVisibility(View.VISIBLE);
            tvGenerateQRCur.setVisibility(View.VISIBLE);
            tvCopyLinkCur.setVisibility(View.VISIBLE);
        }
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // One listener serves every row. It dismisses the panel first, then either sets media for
        // a plain platform share or performs its action inline and leaves media null, so the
        // thumbnail-and-share block at the end runs only for the platform rows.
        View.OnClickListener shareListener = v -> {
            dialog.dismiss();
            SHARE_MEDIA media = null;
            switch (v.getId()) {
                case R.id.tv_wechat:
                    media = SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.tv_onsite_friend:
                    // This row only shows a toast and shares nothing.
                    ToastUtils.showShort("功能开发中，请待后续");
                    break;
                case R.id.tv_wechat_circle:
                    media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case R.id.tv_wechat_cur:
                    // Without a data listener this row just closes the panel. With one, the share
                    // runs inside the callback through runOnUiThread, so the host may deliver the
                    // URL from any thread. Unlike the direct shares, the thumbnail is passed as
                    // the image URL string rather than a downloaded bitmap.
                    if (mOnShareDataRequestListener != null) {
                        OnShareDataResultCallback callback = url -> {
                            UMImage image = new UMImage(activity, mShareImgUrl);
                            UMWeb web = new UMWeb(url);
                            web.setTitle(mShareTitle);
                            // A null or empty description is replaced by a single space instead of
                            // being passed through.
                            web.setDescription(TextUtils.isEmpty(mShareDesc) ? " " : mShareDesc);
                            web.setThumb(image);
                            activity.runOnUiThread(() -> new ShareAction(activity)
                                    .setPlatform(SHARE_MEDIA.WEIXIN)
                                    .withMedia(web)
                                    .setCallback(mShareListener)
                                    .share());
                        };
                        mOnShareDataRequestListener.requestCurViewUrl(callback);
                    }
                    break;
                case R.id.tv_qq:
                    media = SHARE_MEDIA.QQ;
                    break;
                case R.id.tv_qq_zone:
                    media = SHARE_MEDIA.QZONE;
                    break;
                case R.id.tv_weibo:
                    media = SHARE_MEDIA.SINA;
                    break;
                case R.id.tv_generate_qr:
                    generateQrCode(mShareUrl);
                    break;
                case R.id.tv_copy_link:
                    ToolUtils.copy(activity, mShareUrl);
                    ToastUtils.showShort("复制成功");
                    break;
                case R.id.tv_copy_link_cur:
                    if (mOnShareDataRequestListener != null) {
                        // The copy runs on whichever thread delivers the URL; only the toast is
                        // posted to the UI thread.
                        mOnShareDataRequestListener.requestCurViewUrl(url -> {
                            ToolUtils.copy(activity, url);
                            activity.runOnUiThread(() -> ToastUtils.showShort("复制成功"));
                        });
                    }
                    break;
                case R.id.tv_generate_qr_cur:
                    if (mOnShareDataRequestListener != null) {
                        OnShareDataResultCallback callback = url -> activity.runOnUiThread(() -> generateQrCode(url));
                        mOnShareDataRequestListener.requestCurViewUrl(callback);
                    }
                    break;
                case R.id.tv_screen_record:
                    // Asks for both storage permissions and opens the recorder only when they are
                    // granted; a denial does nothing further.
                    new RxPermissions(activity)
                            .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if(granted) {
                                    activity.startActivity(new Intent(activity, PanoramaRecorderActivity.class)
                                            .putExtra("link", mVrLink == null ? mShareUrl : mVrLink)
                                            .putExtra("coverUrl", mShareImgUrl));
                                }
                            });
                    break;
                case R.id.tv_generate_micro_official_website:
                    // Builds a page URL containing the logged-in user's uid, encodes it into a
                    // 300x300 QR bitmap and passes the bytes together with the URL to
                    // PictureShareActivity.
                    String url = String.format(Locale.CHINA, "https://www.vr-share.example/space/new?uid=%s", NordelinLoginManager.getInstance().getPersonalInfo().getUid());
                    Bitmap b = CodeCreator.createQRCode(url, 300, 300, null);
                    byte[] bytes = ImageDispose.bitmap2Bytes(b);
                    PictureShareActivity.start(activity, bytes, url);
                    break;
                case R.id.tv_generate_business_card:
                    activity.startActivity(new Intent(activity, BusinessCardActivity.class)
                            .putExtra("url", mShareUrl));
                    break;
                case R.id.tv_generate_h5_poster:
                    // H5 posters always point at the full share URL, not the current-view URL.
                    mPosterPath = mShareUrl;
                    PostersActivity.startForQrCode(activity, "H5海报", mPosterType, mUid, mPosterPath);
                    break;
                case R.id.tv_generate_cur_h5_poster:
                    if (mOnShareDataRequestListener != null) {
                        OnShareDataResultCallback callback = url1 -> {
                            activity.runOnUiThread(() -> {
                                PostersActivity.startForCurQrCode(activity, "当前H5海报", url1);
                            });
                        };

                        mOnShareDataRequestListener.requestCurViewUrl(callback);
                    }
                    break;
                case R.id.tv_generate_mini_poster:
                    // Mini-program page path depends on poster type; other types keep the previous path
                    switch (mPosterType){
                        case "model":
                            mPosterPath = String.format(Locale.CHINA, "pages/viewModel/viewModel?%d", mUid);
                            break;
                        case "space":
                            mPosterPath = String.format(Locale.CHINA, "pages/Homepage/Homepage?%d",mUid);
                            break;
                    }
                    PostersActivity.startForMiniCode(activity, "小程序海报", mPosterType, mUid, mPosterPath);
                    break;
                // Cancel and any unlisted id return at once, so nothing after the switch runs for
                // them.
                case R.id.tv_cancel:
                default:
                    return;
            }
            // media is copied to a final local so the anonymous Glide target can read it. The load
            // uses the application context, skips the disk cache and is sized to 300x300, so each
            // tap downloads the thumbnail again.
            if(media != null) {
                SHARE_MEDIA tempShareMedia = media;
                Glide.with(SealsApplication.getInstance().getApplicationContext())
                        .asBitmap()
                        .load(mShareImgUrl)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .override(300, 300)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Bitmap> transition) {
                            // The share starts only once the thumbnail bitmap has arrived, so a
                            // slow image download delays the platform hand-off.
                            UMImage image = new UMImage(activity, resource);
                            UMWeb umWeb = new UMWeb(mShareUrl);
                            umWeb.setTitle(mShareTitle);//标题
                            umWeb.setDescription(TextUtils.isEmpty(mShareDesc) ? " " : mShareDesc);
                            umWeb.setThumb(image);  //缩略图
                            new ShareAction(activity)
                                    .setPlatform(tempShareMedia)//传入平台
                                    .withMedia(umWeb)
                                    .setCallback(mShareListener)//回调监听器
                                    .share();
                        }

                        @Override
                        public void onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed thumbnail download is reported to the share listener as an
                            // error for the chosen platform, and no share is attempted.
                            mShareListener.onError(tempShareMedia, new Exception("缩略图下载失败"));
                        }
                    });
            }
        };

        // Every row gets the listener, hidden ones included; a hidden row cannot be tapped, so
        // this is harmless.
        tvCancel.setOnClickListener(shareListener);
        tvOnsitefriend.setOnClickListener(shareListener);
        tvWechat.setOnClickListener(shareListener);
        tvWechatCur.setOnClickListener(shareListener);
        tvWechatCircle.setOnClickListener(shareListener);
        tvQQ.setOnClickListener(shareListener);
        tvQQZone.setOnClickListener(shareListener);
        tvWeibo.setOnClickListener(shareListener);
        tvGenerateQR.setOnClickListener(shareListener);
        tvCopyLink.setOnClickListener(shareListener);
        tvRecord.setOnClickListener(shareListener);
        tvGenerateQRCur.setOnClickListener(shareListener);
        tvCopyLinkCur.setOnClickListener(shareListener);
        tvMicroOfficialWebsite.setOnClickListener(shareListener);
        tvBusinessCard.setOnClickListener(shareListener);
        tvH5Poster.setOnClickListener(shareListener);
        tvCurH5Poster.setOnClickListener(shareListener);
        tvMiniPoster.setOnClickListener(shareListener);

        // Because the click listener dismisses the panel first, this callback also fires after any
        // row is tapped, not only on cancel or on swipe-away.
        if(mOnDismissListener != null) {
            dialog.setOnDismissListener(dialogInterface -> mOnDismissListener.onDismiss());
        }

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Second bottom sheet for the given URL, which is either mShareUrl or a current-view URL. A
     * ShareView card is filled with the URL and the QR fields and placed in the layout's
     * container. Tapping a platform shares the rendered card as an image, while the two save rows
     * write a bitmap to external storage.
     */
    private void generateQrCode(String url) {
        Activity activity = mActivityRef.get();
        if (activity == null) return;

        ShareView shareView = new ShareView(activity);
        shareView.setInfo(url, mQrCodeAvatarUrl, mQrCodeUsername, mQrCodeTitle);
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share_panorama_image, null);
        TextView tvWechat = view.findViewById(R.id.tv_wechat);
        TextView tvWechatCircle = view.findViewById(R.id.tv_wechat_circle);
        TextView tvQQ = view.findViewById(R.id.tv_qq);
        TextView tvQQZone = view.findViewById(R.id.tv_qq_zone);
        TextView tvWeibo = view.findViewById(R.id.tv_weibo);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSave = view.findViewById(R.id.tv_save);
        TextView tvSaveIndividual = view.findViewById(R.id.tv_save_individual);
        FrameLayout flContainer = view.findViewById(R.id.fl_container);
        flContainer.addView(shareView);

        // As in show(), the sheet closes first; save and cancel rows return early, and only
        // platform rows fall through to the image share.
        View.OnClickListener onClickListener = v -> {
            dialog.dismiss();
            SHARE_MEDIA media = null;
            switch (v.getId()) {
                case R.id.tv_wechat:
                    media = SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.tv_wechat_circle:
                    media = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case R.id.tv_qq:
                    media = SHARE_MEDIA.QQ;
                    break;
                case R.id.tv_qq_zone:
                    media = SHARE_MEDIA.QZONE;
                    break;
                case R.id.tv_weibo:
                    media = SHARE_MEDIA.SINA;
                    break;
                case R.id.tv_save:
                    // Saves the whole rendered card, the same bitmap the platform rows share.
                    Bitmap saveBitmap = shareView.createImage();
                    if (saveImage(saveBitmap)) {
                        ToastUtils.showShort("保存图片成功");
                    } else {
                        ToastUtils.showShort("保存图片失败");
                    }
                    return;
                case R.id.tv_save_individual:
                    // Saves only a bare 1000x1000 QR code of the URL, without the card; a null
                    // bitmap counts as failure.
                    Bitmap qrCodeBitmap = CodeCreator.createQRCode(url, 1000, 1000, null);
                    if (qrCodeBitmap == null || !saveImage(qrCodeBitmap)) {
                        ToastUtils.showShort("保存图片失败");
                        return;
                    }

                    ToastUtils.showShort("保存图片成功");
                    return;
                default:
                    return;
            }
            // The card is rendered again on each share tap, and the image goes out as a UMImage,
            // not a web link.
            Bitmap shareBitmap = shareView.createImage();
            UMImage image = new UMImage(activity, shareBitmap);
            new ShareAction(activity)
                    .setPlatform(media)//传入平台
                    .withMedia(image)
                    .setCallback(mShareListener)//回调监听器
                    .share();

        };

        tvCancel.setOnClickListener(onClickListener);
        tvSave.setOnClickListener(onClickListener);
        tvSaveIndividual.setOnClickListener(onClickListener);
        tvWechat.setOnClickListener(onClickListener);
        tvWechatCircle.setOnClickListener(onClickListener);
        tvQQ.setOnClickListener(onClickListener);
        tvQQZone.setOnClickListener(onClickListener);
        tvWeibo.setOnClickListener(onClickListener);

        dialog.setContentView(view);
        // The window fills the screen and the sheet's container, which is the view's parent after
        // setContentView, is made transparent. Setting the peek height to the full screen height
        // makes the sheet open fully expanded.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View parentView = ((View) view.getParent());
            parentView.setBackgroundResource(R.color.transparent);
            view.measure(0, 0);

            BottomSheetBehavior behavior = BottomSheetBehavior.from(parentView);
            behavior.setPeekHeight(ScreenUtils.getScreenHeight());
        }

        dialog.show();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under NordelinFactory/Share on external storage.
     * Returns false if compression reports failure or an IOException occurs.
     */
    private boolean saveImage(Bitmap bitmap) {
        // Directory NordelinFactory/Share under the external storage root, created with its
        // parents when missing.
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + "NordelinFactory" + File.separator + "Share" + File.separator);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name is "shareImage_" plus the current epoch milliseconds plus ".jpg", so two saves
        // in the same millisecond would share a name.
        String fileName = String.format(Locale.CHINA, "shareImage_%d.jpg", System.currentTimeMillis());

        File file = new File(appDir, fileName);
        // Any file already at that name is removed before writing.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // The stream is flushed and closed whatever compress returns. Only on success is the
            // media scanner told about the file so it shows up in the gallery.
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            if (isSuccess) {
                Uri uri = Uri.fromFile(file);
                SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                return true;
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The host implements this to produce the URL of what is currently on screen, then passes it
     * to the callback. The callers post their UI work to the main thread, so the callback may be
     * invoked from a background thread.
     */
    public interface OnShareDataRequestListener {
        void requestCurViewUrl(OnShareDataResultCallback callback);
    }

    public interface OnShareDataResultCallback {
        void onCurViewUrlGenerated(String url);
    }

    /**
     * Called from the dialog's own dismiss listener, so it fires for cancel, swipe-away and every
     * row tap alike.
     */
    public interface OnDismissListener{
        void onDismiss();
    }

}
