/*
 * Runs a product share screen. It reads a JSON product bean and several extras from the host
 * activity's intent, fills the share text and builds a horizontal strip of product pictures that
 * the user can select, up to a countdown limit. Each share button first rebuilds the list of
 * chosen URLs, with the share poster appended last. It then copies text or a link to the
 * clipboard, saves the pictures, hands them to a WeChat or QQ component from a download thread, or
 * posts the poster to Moments through Umeng's ShareAction. The loading dialog opened before
 * sharing is closed by a handler message, by onResume, by the Umeng result callback or by the
 * "showDialog" broadcast.
 */
package com.nordelin.tjhx.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.ProductShareBean;
import com.nordelin.tjhx.mvp.contract.ProductShareContract;
import com.nordelin.tjhx.mvp.presenter.ProductSharePresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.DialogWxShare;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the View of the share MVP contract. Its presenter is told about each share through
 * addShareRecord, which receives the fixed map built in initDate.
 */
public class ProductShareFragment extends BaseFragment<ProductShareContract.Presenter> implements ProductShareContract.View, View.OnClickListener {
    @BindView(R.id.iv_back_include)
    ImageView ivBack;
    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.ll_copytxt)
    LinearLayout llCopytxt;
    @BindView(R.id.ll_dowmpic)
    LinearLayout llDowmpic;
    @BindView(R.id.et_productshare)
    EditText etProductshare;
    @BindView(R.id.tv_productshare_number)
    TextView tvNumber;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_productshare_pic)
    LinearLayout ll_pic;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_qq2)
    LinearLayout llQq2;
    @BindView(R.id.view_qq)
    View view_qq;
    @BindView(R.id.ll_bottom_share)
    LinearLayout ll_bottom_share;
    @BindView(R.id.ll_link)
    LinearLayout ll_link;
    @BindView(R.id.ll_friendcircle)
    LinearLayout llFriendcircle;
    @BindView(R.id.rl_productshare_mark)
    RelativeLayout rlProductshareMark;
    @BindView(R.id.tv_productshare_money)
    TextView tvMoney;
    @BindView(R.id.hcv_productshare_sv)
    HorizontalScrollView hcvProductshare;
    @BindView(R.id.rl_earn_share)
    RelativeLayout rlEarnShare;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound views are
     * only usable between those two calls.
     */
    Unbinder unbinder;
    /**
     * Saved in onCreateView. initPic inflates the picture items with it, so initDate and
     * ShareContent must run after onCreateView.
     */
    private LayoutInflater mInflater;
    private ProductShareBean productShareBean;
    /**
     * A timestamp taken once, when the class is initialised, so every download in the process
     * shares this prefix; the static counter i tells the files apart.
     */
    public static String IMAGE_NAME = System.currentTimeMillis() + "";
    /**
     * A copy of the latest share list built by getShareList, handed to ToolUtils.saveImage by the
     * download button.
     */
    private ArrayList<String> picList = new ArrayList<>();
    private String shareStr;
    private String shareId;
    private String shareMoney = "";
    private String couponPrice;
    /**
     * Starts at the picture count capped at 8, so 3 pictures give 3 and 12 give 8. The picture
     * click handler counts it down and up.
     */
    private int number = 8;
    private List<String> listBean;
    /**
     * One selection flag per inflated picture, at the same index as listBean.
     */
    private ArrayList<Boolean> listpic = new ArrayList<>();
    /**
     * Scratch list rebuilt from scratch by each getShareList call.
     */
    private ArrayList<String> list = new ArrayList<>();
    private String productUrl = "";
    private String picShareUrl = "";
    /**
     * Fixed parameters sent with every addShareRecord call. They are filled in initDate, so a
     * share made before that would send an empty map.
     */
    private HashMap<String, String> map = new HashMap<>();
    private boolean isPdd;
    private String productId;
    private boolean saveResult = false;
    /**
     * Array form of list, rebuilt by getShareList and passed to shareImage as the URLs to
     * download.
     */
    private String[] sharePic;
    /**
     * Static, so it is shared by all instances; each worker run in shareImage clears it and
     * refills it with the files it downloaded.
     */
    private static ArrayList<File> files = new ArrayList<>();
    /**
     * Static counter raised once per download, so file names stay distinct across shares and
     * instances within the process.
     */
    public static int i = 0;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the fragment. The shareImage worker thread can therefore ask for the loading
     * dialog to be closed on that thread instead of touching the UI itself.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ToolUtils.cancelDialog2();
            }
        }
    };

    @Override
    public ProductShareContract.Presenter setPresenter() {
        return new ProductSharePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_productshare;
    }

    /**
     * Takes no arguments; all share data comes from the activity's intent in initDate.
     */
    public static ProductShareFragment newInstance() {
        ProductShareFragment fragment = new ProductShareFragment();
        return fragment;
    }

    /**
     * Resets the countdown to the picture count capped at 8 without touching the existing
     * selection flags. getProductPics() must not be null here, because size() is called on it
     * directly.
     */
    @Override
    public void setShareContent(ProductShareBean s) {
        productUrl = s.getPingduoduoUrl();
        picShareUrl = s.getProductSharePicUrl();
        etProductshare.setText(s.getEditContent());
        if (s.getProductPics().size() > 8) {
            number = 8;
        } else {
            number = s.getProductPics().size();
        }
        tvNumber.setText(String.valueOf(number));
        // With no pictures, both the picture strip and the selection counter area are hidden.
        if (s.getProductPics().size() <= 0) {
            hcvProductshare.setVisibility(View.GONE);
            rlProductshareMark.setVisibility(View.GONE);
        }
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    public void startProgressDialog(String progressMsg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    /**
     * Reads everything from the activity intent. The "productsharebean" extra must be present:
     * Gson returns null for a null string, and the bean is dereferenced right after.
     */
    @Override
    public void initDate() {
        String bean = getActivity().getIntent().getStringExtra("productsharebean");
        productShareBean = new Gson().fromJson(bean, ProductShareBean.class);
        shareStr = getActivity().getIntent().getStringExtra("shareStr");
        shareId = getActivity().getIntent().getStringExtra("shareId");
        shareMoney = getActivity().getIntent().getStringExtra("shareMoney");
        couponPrice = getActivity().getIntent().getStringExtra("couponPrice");
        isPdd = getActivity().getIntent().getBooleanExtra("isPdd", false);
        // Only the isPdd case replaces the notice text; otherwise the layout's own text stays.
        if (isPdd) {
            tv_notice.setText("分享至微信好友、朋友圈及QQ好友时会自动复制文案\n");
        }

        // A value of "1" shows the bottom link bar and swaps the second QQ button in for the
        // first. Any other value, including null, hides the bar and shows the first QQ button with
        // its divider.
        if ("1".equals(productShareBean.getIsShowLink())) {
            ll_bottom_share.setVisibility(View.VISIBLE);
            llQq2.setVisibility(View.VISIBLE);
            llQq.setVisibility(View.GONE);
            view_qq.setVisibility(View.GONE);
        } else {
            ll_bottom_share.setVisibility(View.GONE);
            llQq.setVisibility(View.VISIBLE);
            view_qq.setVisibility(View.VISIBLE);
        }
        // Must come after the isPdd and couponPrice reads above, because ShareContent branches on
        // both.
        ShareContent(productShareBean);
        tvTitle.setText("分享");
        initListener();

        // Fixed values sent with each share record.
        map.put("clientType", "2");
        map.put("shareType", "1");

        // Listens for the plain "showDialog" action. It is unregistered in onDestroyView, so every
        // registration here must be paired with that call.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("showDialog");
        getContext().registerReceiver(receiver, intentFilter);

    }

    /**
     * Puts the intent's shareStr into the text box, sets the countdown and builds the picture
     * strip. listBean is assigned only here, and getShareList and the picture handlers index into
     * it.
     */
    @SuppressLint("SetTextI18n")
    public void ShareContent(ProductShareBean s) {
        productUrl = s.getPingduoduoUrl();
        picShareUrl = s.getProductSharePicUrl();
        String shareTxt = "";
        if (!isPdd) {
            shareTxt = "长按识别二维码或复制本条信息打开【手机淘宝】即可购买{---" + s.getTaobaoShibboleth() + "---}";
        }
        if (!"0".equals(couponPrice)) {
            shareTxt = "领券价¥" + ToolUtils.DeleteZero(s.getDiscountPrice() + "") + "元\n";
        }
        etProductshare.setText(shareStr);
        if (s.getProductPics() != null) {
            if (s.getProductPics().size() > 8) {
                number = 8;
            } else {
                number = s.getProductPics().size();
            }
        }
        tvNumber.setText(String.valueOf(number));
        // An empty picture list skips initPic, so listpic stays empty and getShareList yields only
        // the poster URL.
        if (s.getProductPics().size() > 0) {
            listBean = s.getProductPics();
            initPic();
        } else {
            hcvProductshare.setVisibility(View.GONE);
            rlProductshareMark.setVisibility(View.GONE);
        }
        // A user level of 0 hides the earnings block.
        if (SealsApplication.level == 0) {
            rlEarnShare.setVisibility(View.GONE);
        }
    }

    /**
     * The back icon finishes the host activity; every other button goes to onClick below.
     */
    private void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        llCopytxt.setOnClickListener(this);
        llDowmpic.setOnClickListener(this);
        llWechat.setOnClickListener(this);
        llFriendcircle.setOnClickListener(this);
        llQq.setOnClickListener(this);
        llQq2.setOnClickListener(this);
        ll_link.setOnClickListener(this);
    }


    /**
     * Each share branch calls getShareList first, so sharePic and picList match the current
     * selection at the moment of the click.
     */
    @Override
    public void onClick(View view) {
        String shareTxt = "";
        switch (view.getId()) {
            case R.id.ll_copytxt:
                if (!isPdd) {
                    shareTxt = "长按识别二维码或复制本条信息打开【手机淘宝】即可购买{---" + productShareBean.getTaobaoShibboleth() + "---}";
                }
                if (!"0".equals(couponPrice)) {
                    shareTxt = "领券价¥" + ToolUtils.DeleteZero(productShareBean.getDiscountPrice() + "") + "元\n";
                }
                // Copies the intent's shareStr, which is the same text shown in the box.
                copyCode(shareStr);
                break;
            case R.id.ll_link:
                // Copies the bean's link URL. This button sits in the bottom bar, which is visible
                // only when isShowLink is "1".
                copyCode(productShareBean.getLinkUrl());
                break;
            // Both QQ buttons share one path; only one of them is visible at a time.
            case R.id.ll_qq2:
            case R.id.ll_qq:
                // The list is rebuilt before the install check, so it is refreshed even when the
                // share is abandoned with a toast.
                getShareList();
                if (!ToolUtils.isQQClientAvailable(getContext())) {
                    ToastUtils.showShort("您还没有安装QQ");
                    return;
                }
                // Flag 2 targets QQ's JumpActivity with every selected picture plus the poster.
                shareImage(2, getContext(), sharePic);
                break;
            case R.id.ll_wechat:
                getShareList();
                if (!ToolUtils.isWeixinAvilible(getContext())) {
                    ToastUtils.showShort("您还没有安装微信");
                    return;
                }
                // Flag 0 targets WeChat's image share screen with the same picture set.
                shareImage(0, getContext(), sharePic);
                break;
            case R.id.ll_friendcircle:
                getShareList();
                if (!ToolUtils.isWeixinAvilible(getContext())) {
                    ToastUtils.showShort("您还没有安装微信");
                    return;
                }
                // Moments does not use shareImage. Only the poster URL is sent, wrapped in a
                // UMImage and posted through Umeng.
                presenter.addShareRecord(map);
                ToolUtils.showLoadingCanCancel(getContext());
                new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("")
                        .withMedia(getSharePic())
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                // Only a successful result closes the loading dialog here; after
                                // an error or a cancel it stays until onResume or the broadcast
                                // closes it.
                                ToolUtils.cancelDialog2();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                            }
                        }).share();
                break;
            case R.id.ll_dowmpic:
                getShareList();
                ToolUtils.showLoadingCanCancel(getContext());
                // Saves the selected pictures plus the poster, then copies the same text the copy
                // button copies.
                ToolUtils.saveImage(getActivity(), picList);
                if (!isPdd) {
                    shareTxt = "长按识别二维码或复制本条信息打开【手机淘宝】即可购买{---" + productShareBean.getTaobaoShibboleth() + "---}";
                }
                if (!"0".equals(couponPrice)) {
                    shareTxt = "领券价¥" + ToolUtils.DeleteZero(productShareBean.getDiscountPrice() + "") + "元\n";
                }
                copyCode(shareStr);
                break;
        }
    }

    /**
     * Inflates one item per picture URL into ll_pic, with 5dp side margins, and gives each item a
     * tap handler that toggles its mark and moves the countdown.
     */
    private void initPic() {
        for (int i = 0; i < listBean.size(); i++) {
            View view = mInflater.inflate(R.layout.item_productshare, ll_pic, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ViewGroup.MarginLayoutParams marginLayoutParams;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                // Wraps the inflated item's params when they carry no margins, so setMargins
                // always has a MarginLayoutParams to work on.
                marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
            }
            marginLayoutParams.setMargins(ConvertUtils.dp2px(5), 0, ConvertUtils.dp2px(5), 0);
            view.setLayoutParams(marginLayoutParams);


            ImageView image = (ImageView) view.findViewById(R.id.iv_productshare_item);
            ImageView imageMark = (ImageView) view.findViewById(R.id.iv_productshare_click_item);
            GlideUtils.loadImageViewLoding(getActivity(), listBean.get(i), image, R.mipmap.home_picture, R.mipmap.home_picture);
            ll_pic.addView(view);
            // The list starts empty, so index i equals the current size and the flag lands at the
            // same index as its URL.
            listpic.add(i, false);
            final int finalI = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // number holds how many more pictures may still be selected
                    if (number > 0 || listpic.get(finalI)) {
                        // With the countdown at 0, a selected picture can still be cleared (the
                        // count goes to 1), while tapping an unselected one only shows the limit
                        // toast.
                        if (listpic.get(finalI)) {
                            imageMark.setBackgroundResource(R.mipmap.share_pic_unclick);
                            listpic.set(finalI, false);
                            number++;
                        } else {
                            imageMark.setBackgroundResource(R.mipmap.share_pic_click);
                            listpic.set(finalI, true);
                            number--;
                        }
                        tvNumber.setText(String.valueOf(number));
                    } else {
                        ToastUtils.showShort("最多选择8张图片");
                    }
                }
            });
        }
    }

    /**
     * Closes the loading dialog, then shows a centred dialog whose positive button opens WeChat
     * through ToolUtils.getWechatApi. The negative listener has no action of its own.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context c, Intent i) {
            if (i.getAction().equals("showDialog")) {
                ToolUtils.cancelDialog2();
                DialogWxShare dialog = new DialogWxShare.Builder(getContext())
                        .setTitle("")
                        .setMessage("")
                        .setPositiveButton("去微信分享", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                ToolUtils.getWechatApi(getContext());
                            }
                        })
                        .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .create();
                // The window attributes are changed before show() so the dialog opens centred.
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(params);
                dialog.show();
            }
        }
    };

    /**
     * Builds a full-width bottom dialog with WeChat, Moments and QQ icons. Each icon checks that
     * its app is installed, shares stringItem or the poster, then cancels the dialog.
     */
    private void ShowShareDiaolg(final Context context, final String[] stringItem) {
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_shareclose_dialog);
        ImageView ivWechat = (ImageView) view.findViewById(R.id.iv_sharewechat_dialog);
        ImageView ivPyq = (ImageView) view.findViewById(R.id.iv_sharepyq_dialog);
        ImageView ivQq = (ImageView) view.findViewById(R.id.iv_shareqq_dialog);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogStyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(view);
        // The back key cannot dismiss it; only the close icon or one of the share icons cancels
        // it.
        dialog.setCancelable(false);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        ivWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolUtils.isWeixinAvilible(context)) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    shareImage(0, context, stringItem);
                }
                dialog.cancel();
            }
        });

        ivPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolUtils.isWeixinAvilible(context)) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    presenter.addShareRecord(map);
                    ToolUtils.showLoadingCanCancel(context);
                    new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withText("")
                            .withMedia(getSharePic())
                            .setCallback(new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {
                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    ToolUtils.cancelDialog2();
                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                }
                            }).share();
                }
                dialog.cancel();
            }
        });
        ivQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ToolUtils.isQQClientAvailable(context)) {
                    ToastUtils.showShort("您还没有安装QQ");
                } else {
                    shareImage(2, context, stringItem);
                }
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Wraps the poster URL in a Umeng image for the Moments share.
     */
    private UMImage getSharePic() {
        return new UMImage(getContext(), picShareUrl);
    }

    /**
     * Records the share and shows the loading dialog on the calling thread, then downloads on a
     * new thread, because Android forbids network I/O on the main thread. The worker then starts
     * the target app with ACTION_SEND_MULTIPLE. Any exception is only printed; if it happens
     * before the handler message, the dialog stays until onResume.
     */
    private void shareImage(int flag, final Context context, final String[] stringItem) {
        presenter.addShareRecord(map);
        ToolUtils.showLoadingCanCancel(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Files left over from an earlier share are dropped so only this run's downloads
                // are sent.
                files.clear();
                try {
                    // Moments takes the single poster; the other targets take every URL in
                    // stringItem, in order. A picture that failed to download is left out.
                    if (flag == 1) {
                        File f = saveImageToSdCard(context, picShareUrl);
                        if (f != null) files.add(f);
                    } else {
                        for (int i = 0; i < stringItem.length; i++) {
                            File f = saveImageToSdCard(context, stringItem[i]);
                            if (f != null) files.add(f);
                        }
                    }
                    Intent intent = new Intent();
                    ComponentName comp;
                    if (flag == 0) {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
                    } else if (flag == 1) {
                        comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                        // Extra read by the Moments screen; the other targets get no description.
                        intent.putExtra("Kdescription", "分享朋友圈的图片说明");
                    } else {
                        comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                    }
                    intent.setComponent(comp);
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    // The other app reads the pictures through the app's FileProvider: Android 7
                    // and later refuse to hand it file:// URIs.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ArrayList<Uri> imageUris = new ArrayList<Uri>();
                    for (File file : files) {
                        // The authority must match a FileProvider the app declares, and the file
                        // must sit under one of its configured paths, or getUriForFile throws
                        // IllegalArgumentException and the worker ends in the catch.
                        Uri imageUri = FileProvider.getUriForFile(context, "com.nordelin.tjhx", file);
                        imageUris.add(imageUri);
                    }
                    // Closes the loading dialog before the other app is launched.
                    handler.sendEmptyMessage(1);

                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Raises the counter first, then builds the name from it: with prefix T and i going from 4 to
     * 5, the file is T5.jpg in the external cache directory. It downloads and decodes the image
     * and writes it as PNG. The quality value is ignored for PNG. The file is returned only when
     * every step in the first block succeeded, and null otherwise.
     */
    private final File saveImageToSdCard(Context context, String imageUrl) {
        boolean result = true;
        URL url = null;
        i++;
        Bitmap bitmap = null;
        File file = null;
        try {
            file = new File(context.getExternalCacheDir(), IMAGE_NAME + i + ".jpg");
            url = new URL(imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream is = conn.getInputStream();
            // decodeStream returns null for data it cannot decode; compress then throws, and the
            // catch marks the download as failed.
            bitmap = BitmapFactory.decodeStream(is);
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        try {
            // Also inserts a copy into the gallery under the same name. A missing file here is
            // only printed and does not change the result.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), IMAGE_NAME + i + ".jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Asks the media scanner to index the saved path.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.getAbsolutePath())));
        return result ? file : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; ButterKnife binds to that view afterwards.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mInflater = inflater;
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views, then removes the receiver registered in initDate.
        unbinder.unbind();
        if (receiver != null)
            getContext().unregisterReceiver(receiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any loading dialog still open, for example when the user returns from the app the
        // pictures were sent to.
        handler.sendEmptyMessage(1);
    }

    /**
     * Puts data on the system clipboard as plain text and shows a toast. Text that
     * ToolUtils.isNotNull accepts is also stored under "copyTxt" in the default SPUtils
     * preferences.
     */
    private void copyCode(String data) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", data);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        ToastUtils.showShort("已复制到剪切板");
        if (ToolUtils.isNotNull(data)) {
            SPUtils.getInstance().put("copyTxt", data);
        }
    }

    /**
     * Collects the selected picture URLs in strip order, then adds the poster URL in every case.
     * With pictures A, B and C and only B selected, list, sharePic and picList all become [B,
     * poster].
     */
    private void getShareList() {
        list.clear();
        for (int i = 0; i < listpic.size(); i++) {
            if (listpic.get(i)) {
                list.add(listBean.get(i));
            }
        }
        list.add(picShareUrl);
        sharePic = new String[list.size()];
        picList.clear();
        for (int i = 0; i < list.size(); i++) {
            sharePic[i] = list.get(i);
            picList.add(list.get(i));
        }
    }
}
