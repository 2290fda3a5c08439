/*
 * A bottom sheet that shares either one product or all of an owner's products as a WeChat
 * mini-program target. The two factories store the mode in the arguments, and onStart reads them,
 * creates the presenter and builds two forms of the target path. Clicks either ask the presenter
 * for a mini code or product poster, start PostersActivity, or share a mini-program card through
 * UMeng. For the card, the cover is first loaded as a thumbnail when there is one. Presenter
 * results come back through getWxMiniProgramCodeRet and getGoodsPosterRet, which open
 * PictureShareActivity and dismiss. mSharing and onResume close the sheet when the user comes back
 * from WeChat.
 */
package com.nordelin.tjhx.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.callback.WxMiniProgramCodeBean;
import com.nordelin.tjhx.mvp.contract.GoodsShareContract;
import com.nordelin.tjhx.mvp.model.entity.UIPermissions;
import com.nordelin.tjhx.mvp.presenter.GoodsSharePresenter;
import com.nordelin.tjhx.ui.activity.PictureShareActivity;
import com.nordelin.tjhx.ui.activity.PostersActivity;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.util.Locale;
import java.util.Objects;

/**
 *
 * 样品分享 弹出框
 */
public class GoodsShareDialog extends DialogFragment implements GoodsShareContract.View {


    /**
     * The views are bound in onCreateView and unbound in onDestroy.
     */
    @BindView(R.id.tv_generate_mini_code)
    TextView tvGenerateMiniCode;

    @BindView(R.id.tv_generate_mini_poster)
    TextView tvGenerateMiniPoster;

    @BindView(R.id.tv_generate_goods_poster)
    TextView tvGenerateGoodsPoster;

    @BindView(R.id.tv_wechat)
    TextView tvWechat;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Created anew in each onStart, so it exists before any click can reach it.
     */
    private GoodsSharePresenter presenter;

    /**
     * Set only in single-product mode; in share-all mode it stays 0.
     */
    private long productId;

    /**
     * Set only in share-all mode.
     */
    private long ownerUid;

    private String coverUrl;

    private String title;

    //微信分享
    private String path;
    private String nordelinPath;
    /**
     * Passed to UMMin as the web URL of the mini-program card.
     */
    private String compatibleUrl;

    private Unbinder unbinder;

    private boolean shareAll;

    /**
     * True from the share listener's onStart until a result, error or cancel arrives. onResume
     * reads it.
     */
    private boolean mSharing;

    public static GoodsShareDialog newInstance(long id, String title, String coverUrl) {
        GoodsShareDialog dialog = new GoodsShareDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("shareAll", false);
        bundle.putLong("id", id);
        bundle.putString("title", title);
        bundle.putString("coverUrl", coverUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Stores no cover URL, so the WeChat share in this mode is sent without a thumbnail.
     */
    public static GoodsShareDialog newShareAllInstance(long ownerUid, String title) {
        GoodsShareDialog dialog = new GoodsShareDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("shareAll", true);
        bundle.putLong("ownerUid", ownerUid);
        bundle.putString("title", title);
        dialog.setArguments(bundle);
        return dialog;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(Objects.requireNonNull(requireContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_goods, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter = new GoodsSharePresenter(this);
        presenter.getContext(getActivity());
        Bundle arguments = getArguments();
        if (arguments != null) {
            shareAll = arguments.getBoolean("shareAll", false);
            String authCode = "";
            // The invite code is added to the paths only when the user's menus hold this
            // permission; otherwise authCode stays empty. With ownerUid 7 and no code, path ends
            // in scene=..7.
            if (NordelinLoginManager.getInstance().getPersonalInfo().getMenus().contains(UIPermissions.SPACE_MGT.ACQUIRE_CERTIFIED_CUSTOMER.INVITED_CODE_SHARE_SINGLE_GOODS)) {
                authCode = NordelinLoginManager.getInstance().getPersonalInfo().getInviteCode();
            }

            if (shareAll) {
                ownerUid = arguments.getLong("ownerUid");
                title = arguments.getString("title");
                // Two forms of one target: path (leading slash and scene=) goes into the WeChat
                // share, nordelinPath into the mini code and posters. With authCode AB and ownerUid
                // 7, path ends in scene=.AB.7 and nordelinPath in userList?.AB.7.
                path = String.format(Locale.CHINA, "/pagesA/commodity/userList?scene=.%s.%d", authCode, ownerUid);
                nordelinPath = String.format(Locale.CHINA, "pagesA/commodity/userList?.%s.%d", authCode, ownerUid);
                // The product poster needs a single productId, so this option is hidden in
                // share-all mode.
                tvGenerateGoodsPoster.setVisibility(View.GONE);
            } else {
                productId = arguments.getLong("id");
                title = arguments.getString("title");
                coverUrl = arguments.getString("coverUrl");
                // The order is reversed from share-all mode, with the product id first. With
                // productId 5 and code AB the path ends in scene=5.AB, and with no code it ends in
                // scene=5. — the trailing dot stays.
                path = String.format(Locale.CHINA, "/pagesA/commodity/userList?scene=%d.%s", productId, authCode);
                nordelinPath = String.format(Locale.CHINA, "pagesA/commodity/userList?%d.%s", productId, authCode);
            }
            compatibleUrl = "https://www.panorama-app.example";
        }
    }

    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable e) {

    }

    @OnClick({R.id.tv_generate_mini_code, R.id.tv_generate_mini_poster, R.id.tv_generate_goods_poster, R.id.tv_wechat, R.id.tv_cancel})
    public void onClick(View v) {
        if (ToolUtils.isInvalidClick()) return;
        switch (v.getId()) {
            case R.id.tv_generate_mini_code: //生成小程序码
                ToolUtils.showLoadingCanCancel(getContext());
                presenter.getWxMiniProgramCode(nordelinPath);
                break;
            case R.id.tv_generate_mini_poster: //生成小程序海报
                // The poster takes the owner id or the product id, depending on the mode.
                PostersActivity.startForMiniCode(Objects.requireNonNull(requireContext()), "小程序海报", "product", shareAll ? ownerUid : productId, nordelinPath);
                dismiss();
                break;
            case R.id.tv_generate_goods_poster:
                ToolUtils.showLoadingCanCancel(getContext());
                // Uses productId, so it is reachable only in single-product mode, where this
                // option stays visible.
                presenter.getGoodsPoster(productId, "WX_APP_ID_PLACEHOLDER", nordelinPath);
                break;
            case R.id.tv_wechat:
                // coverUrl is null in share-all mode, so that mode takes the branch with no
                // thumbnail.
                if (coverUrl != null) {
                    Glide.with(SealsApplication.getInstance().getApplicationContext()).asBitmap().load(coverUrl)
                            .diskCacheStrategy(DiskCacheStrategy.NONE).override(300, 300).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The image can arrive after the sheet has been dismissed. In that
                            // case no share starts.
                            if (getActivity() == null || !isAdded()) return;
                            UMImage umImage = new UMImage(getActivity(), resource);
                            UMMin umin = new UMMin(compatibleUrl);
                            umin.setTitle(title);
                            umin.setThumb(umImage);
                            umin.setPath(path);
                            umin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
                            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umin).setCallback(mShareListener).share();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            // A failed thumbnail load goes through the listener's onError, so the
                            // loading dialog is cleared and a toast is shown as for a share error.
                            mShareListener.onError(SHARE_MEDIA.WEIXIN, new Exception("缩略图下载失败"));
                        }
                    });
                } else {
                    UMMin umin = new UMMin(compatibleUrl);
                    umin.setTitle(title);
                    umin.setPath(path);
                    umin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umin).setCallback(mShareListener).share();
                }

                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void getWxMiniProgramCodeRet(WxMiniProgramCodeBean wxMiniProgramCodeBean) {
        if (wxMiniProgramCodeBean != null) {
            // The mini code comes back as Base64 text. The decoded bytes go to
            // PictureShareActivity as an extra.
            byte[] img = Base64.decode(wxMiniProgramCodeBean.getBufferInBase64(), Base64.DEFAULT);
            if (img != null) {
                startActivity(new Intent(getActivity(), PictureShareActivity.class)
                        .putExtra("bytes", img));
                dismiss();
            }
        }
    }

    @Override
    public void getGoodsPosterRet(String fileFullName) {
        if (!TextUtils.isEmpty(fileFullName)) {
            startActivity(new Intent(getActivity(), PictureShareActivity.class).putExtra("url", fileFullName));
            dismiss();
        }
    }

    //分享回调
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ToolUtils.showLoadingCanCancel(getActivity());
            mSharing = true;
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToolUtils.cancelDialog2();
            mSharing = false;
            dismiss();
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
            dismiss();
        }
    };

    @Override
    public void onResume() {
        // If the app resumes with mSharing still true, no listener callback has arrived. The
        // loading dialog is cleared and the sheet closed here instead.
        if (mSharing) {
            ToolUtils.cancelDialog2();
            mSharing = false;
            dismiss();
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreateView.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Removing an already-added instance first lets show be called again without the fragment
        // manager rejecting a second add.
        if (isAdded()) {
            manager.beginTransaction().remove(this).commit();
        }
        super.show(manager, tag);
    }

}
