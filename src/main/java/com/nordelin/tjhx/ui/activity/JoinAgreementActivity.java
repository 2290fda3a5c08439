/*
 * Shows an agreement image, lets the user sign it in SignatureActivity and uploads the signed page
 * as a PNG. initFragment picks the image URL and business type from the protocol type, then asks
 * the presenter for the retained-parameter list and any existing agreement. getJoinAgreementRet
 * chooses the mode: with no stored agreement the blank image and sign button show, otherwise the
 * stored picture and a re-sign button show. A signature comes back through the static
 * SignatureActivity.mSignatureBitmap, which this activity recycles and clears on destroy. On
 * commit the composed layout is scaled to 1080 px wide on an IO thread and saved to external
 * storage, and the file path goes to the presenter, whose success callback closes the screen.
 */
package com.nordelin.tjhx.ui.activity;

import android.content.Context;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.bean.callback.JoinAgreementBean;
import com.nordelin.tjhx.bean.callback.RetainedParamBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.mvp.contract.JoinAgreementContract;
import com.nordelin.tjhx.mvp.presenter.JoinAgreementPresenter;
import com.nordelin.tjhx.ui.adapter.RetainedParamsAdapter;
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
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 入驻协议签署界面
 */
public class JoinAgreementActivity extends BaseActivity<JoinAgreementContract.Presenter> implements JoinAgreementContract.View {

    @BindView(R.id.picture_generate_layout) PictureGenerateLayout mPictureGenerateLayout;
    @BindView(R.id.iv_content) ImageView ivContent;
    @BindView(R.id.iv_signature) ImageView ivSignature;

    @BindView(R.id.tv_signature) TextView tvSignature;
    @BindView(R.id.tv_signature_again) TextView tvSignatureAgain;

    @BindView(R.id.rv_retained_params) RecyclerView rvRetainedParams;

    /**
     * Pairs startActivityForResult with onActivityResult so only results from the signature screen
     * are handled.
     */
    private final static int COOPERATION_AGREEMENT_REQUEST_CODE = 659;
    public static final int PROTOCOL_TYPE_FIRST = 0;
    public static final int PROTOCOL_TYPE_SECOND = 1;

    /**
     * Null means the server holds no signed agreement, which puts the screen in signing mode.
     */
    private JoinAgreementBean mJoinAgreementBean;
    /**
     * Holds the bitmap-saving pipeline so onDestroy can stop its callbacks from reaching a
     * destroyed screen.
     */
    private Subscription mSubscription;
    private OSSAsyncTask mOSSAsyncTask;
    /**
     * Chosen in initFragment from the protocol type and sent both when fetching and when saving,
     * so both calls refer to the same agreement kind.
     */
    private String bizType;
    private String agreementUrl;

    private RetainedParamsAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and then the adapter is
     * notified, never replaced.
     */
    private List<RetainedParamBean> mList = new ArrayList<>();
    /**
     * Becomes true only when a signature bitmap has returned; commit is refused until then.
     */
    private boolean mIsSigned;

    /**
     * Only COMMON and COMMON2 are picked in this screen, by protocol type.
     */
    public interface BizType{
        String COMMON = "common";

        String COMMON2 = "common2";

        //经纪人
        String AGENT = "agent";
        //协作者
        String COLLABORATOR = "collaborator";
        //摄影师
        String PHOTOGRAPHER = "camerist";
    }

    /**
     * Signature box sizes in the layout are scaled by screen width over this value. On a 1080 px
     * wide screen the scale is 1080/1191 ≈ 0.907, so a 300 px width becomes 272.
     */
    private static final float SIGNATURE_BASE_RESOLUTION_WIDTH = 1191f;//签名基准分辨率宽度

    /**
     * The protocol type is read back in initFragment; any value other than PROTOCOL_TYPE_SECOND
     * loads the first agreement.
     */
    public static void start(Context context, int protocolType) {
        context.startActivity(new Intent(context, JoinAgreementActivity.class)
                .putExtra("protocolType", protocolType));
    }


    @Override
    public void initFragment() {
        int protocolType = getIntent().getIntExtra("protocolType", PROTOCOL_TYPE_FIRST);
        if (protocolType == PROTOCOL_TYPE_SECOND) {
            agreementUrl = "https://cdn.vendor.example/panoramaWX/protocol/proxy.png";
            bizType = BizType.COMMON2;
        }else {
            agreementUrl = "https://cdn.vendor.example/panoramaWX/protocol/agency.png";
            bizType = BizType.COMMON;
        }
        initRecyclerView();
        // With no network no request is sent and no loading dialog shows, but the signature box is
        // still resized below.
        if (ToolUtils.checkNetwork(this)) {
            ToolUtils.showLoadingCanCancel(this);
            presenter.getRetainedParamList();
            // Both requests share the single loading dialog shown above.
            presenter.getJoinAgreement(bizType);
        }

        //动态调整控件
        float scale = 1f * Resources.getSystem().getDisplayMetrics().widthPixels / SIGNATURE_BASE_RESOLUTION_WIDTH;

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivSignature.getLayoutParams();
        // The compound assignment multiplies in float and truncates back to int.
        layoutParams.width *= scale;
        layoutParams.height *= scale;
        layoutParams.bottomMargin *= scale;
        // Margin end has no public field here, so it is read, scaled and cast through its getter
        // and setter.
        layoutParams.setMarginEnd((int) (layoutParams.getMarginEnd() * scale));
        ivSignature.setLayoutParams(layoutParams);

    }

    @Override
    public JoinAgreementContract.Presenter setPresenter() {
        return new JoinAgreementPresenter(this);
    }

    @Override
    public int gerResId() {
        return R.layout.activity_joinagreement;
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mAdapter = new RetainedParamsAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRetainedParams.setLayoutManager(layoutManager);
        rvRetainedParams.setAdapter(mAdapter);
    }

    /**
     * 根据情况加载不同的数据
     *
     * @param needSign 是否需要签名
     */
    private void loadData(boolean needSign) {
        // Signing mode reloads the blank agreement bypassing disk and memory caches, shows the
        // sign button and the retained-parameter list, and hides re-sign.
        if (needSign) {
            ToolUtils.showLoadingCanCancel(this);
            //加载签署内容
            Glide.with(this).asBitmap()
                    .load(agreementUrl)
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
                    });
            tvSignature.setVisibility(View.VISIBLE);
            tvSignatureAgain.setVisibility(View.GONE);
            rvRetainedParams.setVisibility(View.VISIBLE);
        } else {
            // Reached only when a stored agreement exists, so the bean is non-null here; the
            // stored signed picture is shown and the list hidden.
            GlideUtils.loadImageView(this, mJoinAgreementBean.getPicUrl(), ivContent);
            tvSignature.setVisibility(View.GONE);
            tvSignatureAgain.setVisibility(View.VISIBLE);
            rvRetainedParams.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_back, R.id.tv_signature, R.id.tv_signature_again, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_signature:
                Intent intent = new Intent(this, SignatureActivity.class);
                startActivityForResult(intent, COOPERATION_AGREEMENT_REQUEST_CODE);
                break;
            // Re-signing asks for confirmation and then switches back to signing mode with the
            // blank agreement.
            case R.id.tv_signature_again:
                NordelinDialogs.showConfirmDialogSingleton(this, "提示", "请确认是否重新签约",
                        null, new NordelinDialogs.ConfirmCallback() {
                            @Override
                            public void onConfirmClick() {
                                loadData(true);
                            }
                        });
                break;
            case R.id.tv_commit:
                if (mIsSigned) {
                    ToolUtils.showLoadingCanCancel(this);
                    // The layout is drawn to a bitmap on the main thread; only scaling and saving
                    // run on the IO thread.
                    final Bitmap bitmap = mPictureGenerateLayout.createBitmap();
                    //合成图片
                    mSubscription = Observable.create(e -> {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        //固定图片宽度，不管长宽压缩比例，保持等比例缩放
                        int dstWidth = 1080;
                        // The width is fixed at 1080 and both axes use the same factor. A
                        // 2160×3000 bitmap gives sx = 0.5 and a 1080×1500 result.
                        float sx = 1f * dstWidth / width;
                        Matrix matrix = new Matrix();
                        matrix.setScale(sx, sx);
                        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        bitmap.recycle();
                        //保存到本地
                        String path = saveImage(dstbmp);
                        dstbmp.recycle();
                        //将路径返回，用于上传
                        e.onNext(path);
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(data -> {
                                // A null path means the PNG could not be written, so the dialog is
                                // closed and a failure message shown instead of uploading.
                                if (data != null) {
                                    uploadAgreement(data.toString());
                                } else {
                                    ToolUtils.cancelDialog2();
                                    showMsg("保存图片失败");
                                }
                            }, throwable -> {
                                ToolUtils.cancelDialog2();
                                Log.e("JoinAgreement", String.valueOf(throwable.getMessage()), throwable);
                                showMsg(throwable.getMessage());
                            });
                } else {
                    showMsg("请先签名");
                }
                break;
        }
    }

    /**
     * 上传本地图片文件
     *
     * @param absolutePath 图片保存到本地得到的路径
     */
    private void uploadAgreement(String absolutePath) {
        // The dialog is shown again before the upload; saveJoinAgreementRet finishes the screen on
        // success.
        ToolUtils.showLoadingCanCancel(this);
        presenter.saveJoinAgreement(bizType,new File(absolutePath));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and SignatureActivity's own result code must match; the bitmap
        // itself comes through the static field, not the Intent.
        if (requestCode == COOPERATION_AGREEMENT_REQUEST_CODE && resultCode == SignatureActivity.SIGNATURE_RESULT_CODE) {
            if (SignatureActivity.mSignatureBitmap != null) {
                ivSignature.setImageBitmap(SignatureActivity.mSignatureBitmap);
                mIsSigned = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a pending save from calling back into views of a destroyed activity.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }

        //防止内存泄漏在销毁时将静态变量置空
        if (SignatureActivity.mSignatureBitmap != null) {
            SignatureActivity.mSignatureBitmap.recycle();
            SignatureActivity.mSignatureBitmap = null;
        }

        //如果上传线程还没结束，则取消
        if (mOSSAsyncTask != null && !mOSSAsyncTask.isCompleted() && !mOSSAsyncTask.isCanceled()) {
            mOSSAsyncTask.cancel();
        }
        mOSSAsyncTask = null;

        super.onDestroy();
    }

    /**
     * 保存图片到本地并刷新系统相册
     */
    private String saveImage(Bitmap bitmap) {
        // Saves under NordelinFactory/Temp on external storage and returns the file path. It returns
        // null if compression fails or an IOException occurs.
        File folder = new File(Environment.getExternalStorageDirectory() + File.separator
                + "NordelinFactory" +
                File.separator + "Temp" + File.separator);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The millisecond timestamp keeps names distinct across commits; the fixed locale keeps
        // the digits ASCII.
        String fileName = String.format(Locale.CHINA, "join_agreement_%d.png", System.currentTimeMillis());
        File file = new File(folder, fileName);
        // Deletes a leftover file of the same name so the new PNG replaces it.
        if (file.exists()) {
            file.delete();
        }
        try {
            OutputStream out = new FileOutputStream(file);
            boolean compress;
            try {
                // PNG is lossless, so the quality argument of 100 has no effect; the result tells
                // whether the write succeeded.
                compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            } finally {
                // Closing in finally releases the file even when compress or flush throws.
                out.close();
            }
            if (compress) {
                //扫描文件刷新系统相册并返回文件位置
                Uri uri = Uri.fromFile(file);
                // The media-scanner broadcast makes the new file visible to gallery apps.
                SealsApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                return file.getPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void getRetainedParamListRet(List<RetainedParamBean> retainedParamBeans) {
        // Cleared first so a repeated result replaces the list rather than adding to it.
        mList.clear();
        if (retainedParamBeans != null && retainedParamBeans.size() > 0) {
            for (RetainedParamBean retainedParamBean : retainedParamBeans) {
                //只保留数值大于0的参数，无法转换的跳过
                try {
                    // A value of "12.5" is kept, "0" or "-1" is dropped, and an unparsable or null
                    // value throws and is skipped by the catch.
                    if (Double.valueOf(retainedParamBean.getValue()) > 0) {
                        mList.add(retainedParamBean);
                    }
                } catch (Exception e) {

                }
            }
        }
        // Called even when nothing passed the filter, so an emptied list is redrawn as empty.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getJoinAgreementRet(JoinAgreementBean joinAgreementBean) {
        mJoinAgreementBean = joinAgreementBean;
        // A null result means there is nothing signed yet, so signing mode is entered; otherwise
        // the stored picture is shown.
        loadData(mJoinAgreementBean == null);
    }

    @Override
    public void saveJoinAgreementRet() {
        showMsg("提交成功");
        // Closing the screen after a successful upload keeps the agreement from being submitted
        // twice.
        finish();
    }
}
