/*
 * Shows an invite screen whose swipeable cards each combine a background image, the app-wide
 * invite code and a QR code of an upload URL, and lets the user copy an invite command or share
 * the current card as an image. initDate shows a loading dialog and, when the network is up, asks
 * the presenter for data, which returns through setInvitationFriend to fill the card pager. The
 * static MyCardHandler reads the static url and stores every card view it builds into the static
 * viewmap by position, and the share button snapshots viewmap at the current index. Sharing
 * therefore depends on setInvitationFriend having allocated viewmap and the pager having bound the
 * cards. The share dialog hands the bitmap to shareImage, which logs a share record through the
 * presenter and then sends the image through a UMeng ShareAction.
 */
package com.nordelin.tjhx.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.BaseFragment;
import com.nordelin.tjhx.bean.callback.InvitationFriendBean;
import com.nordelin.tjhx.bean.callback.StringBean;
import com.nordelin.tjhx.mvp.contract.InvitationFriendContract;
import com.nordelin.tjhx.mvp.presenter.InvitationFriendPresenter;
import com.nordelin.tjhx.utils.GlideUtils;
import com.nordelin.tjhx.utils.ToolUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.crazysunj.cardslideview.CardHandler;
import com.crazysunj.cardslideview.CardViewPager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 邀请好友
 */
public class InvitationFriendFragment extends BaseFragment<InvitationFriendContract.Presenter> implements InvitationFriendContract.View {
    /**
     * These views are assigned by the generated binding when onCreateView runs and set back to
     * null by unbind in onDestroyView, so they are only usable while the view exists.
     */
    @BindView(R.id.iv_back_include)
    ImageView ivBack;

    @BindView(R.id.tv_title_include)
    TextView tvTitle;
    @BindView(R.id.vp_invitation)
    CardViewPager vp;

    @BindView(R.id.tv_invitation_copy)
    TextView tvCopy;
    @BindView(R.id.tv_invitation_share)
    TextView tvShare;
    @BindView(R.id.rl_invitation_btn)
    RelativeLayout rlInvitationBtn;
    @BindView(R.id.sv_invitation)
    ScrollView svInvitation;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    /**
     * Background picture URLs from the last response, one per card, in list order.
     */
    private String[] imagesArray;
    /**
     * Static so the static MyCardHandler can read it; every card's QR code encodes this value,
     * which setInvitationFriend sets before the pager binds.
     */
    private static String url = "";
    /**
     * Holds the position of the card most recently built; it is only used as the index inside
     * onBind.
     */
    private static int viewPosition;
    /**
     * Card views indexed by pager position, sized to the number of pictures; written by
     * MyCardHandler.onBind and read by the share button to build the bitmap.
     */
    private static View[] viewmap;
    /**
     * Invite command copied by the copy button; stays empty until the first response arrives.
     */
    private String command = "";
    Unbinder unbinder;

    /**
     * Parameters sent with each share record; filled in initDate with clientType 2 and shareType
     * 1.
     */
    private HashMap<String, String> mapShare = new HashMap<>();


    public static InvitationFriendFragment newInstance() {
        return new InvitationFriendFragment();
    }

    /**
     * Rebuilds every array from the response: with 3 pictures, imagesArray and viewmap get length
     * 3 and beanList gets three StringBeans. Clearing beanList first keeps a retry from the
     * offline panel from appending cards to the previous set. The loading dialog opened in
     * initDate is closed at the end.
     */
    @Override
    public void setInvitationFriend(InvitationFriendBean data) {
        command = data.getCommand();
        url = data.getUploadUrl();
        int length = data.getMemberBackgroundPictureList().size();
        imagesArray = new String[length];
        viewmap = new View[length];
        for (int i = 0; i < length; i++) {
            imagesArray[i] = data.getMemberBackgroundPictureList().get(i).getBackgroundPicture();
        }

        vp.setCardTransformer(180f, 0.1f);
        beanList.clear();
        for (int i = 0; i < imagesArray.length; i++) {
            StringBean sb = new StringBean();
            sb.setMsg(imagesArray[i]);
            beanList.add(sb);
        }
        // viewmap must already be allocated here, because the handler's onBind writes card views
        // into it by position.
        vp.bind(getFragmentManager(), new MyCardHandler(), beanList);
        vp.setCardPadding(55f);
        vp.setCardMargin(35f);
        vp.notifyUI(0);
        ToolUtils.cancelDialog2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invitationfriend;
    }

    /**
     * Sets the title and back button, shows a loading dialog, then either requests data (online)
     * or swaps to the offline panel and closes the dialog, since no response will arrive to close
     * it. It also wires the copy, share and retry buttons and fills the share-record parameters.
     */
    @Override
    public void initDate() {
        tvTitle.setText("邀请好友");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        ToolUtils.showLodaing(getActivity());
        if (ToolUtils.isOpenNetwork(getActivity())) {
            presenter.getInvitationFriend();
            svInvitation.setVisibility(View.VISIBLE);
            rlInvitationBtn.setVisibility(View.VISIBLE);
            llWifi.setVisibility(View.GONE);
        } else {
            svInvitation.setVisibility(View.GONE);
            rlInvitationBtn.setVisibility(View.GONE);
            llWifi.setVisibility(View.VISIBLE);
            ToolUtils.cancelDialog2();
        }
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToolUtils.copyCode(getContext(), command);
                // The command is copied in every case, but it is saved under "copyTxt" in shared
                // preferences only when ToolUtils.isNotNull accepts it.
                if (ToolUtils.isNotNull(command)) {
                    SPUtils.getInstance().put("copyTxt", command);
                }
            }
        });

        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (ToolUtils.isOpenNetwork(getActivity())) {
                    // Captures the card currently shown by the pager as a bitmap so the shared
                    // image matches what the user sees.
                    Bitmap bitmap = ToolUtils.getBitmapFromView(viewmap[vp.getCurrentIndex()]);
                    ShowShareDiaolg(bitmap);
                } else {
                    // Offline at share time: hides the content and buttons and shows the retry
                    // panel instead.
                    svInvitation.setVisibility(View.GONE);
                    rlInvitationBtn.setVisibility(View.GONE);
                    llWifi.setVisibility(View.VISIBLE);
                }

            }
        });
        tvWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the initDate online branch; when still offline it only shows a
                // timeout toast and leaves the panel visible.
                if (ToolUtils.isOpenNetwork(getActivity())) {
                    presenter.getInvitationFriend();
                    svInvitation.setVisibility(View.VISIBLE);
                    rlInvitationBtn.setVisibility(View.VISIBLE);
                    llWifi.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort("网络连接超时");
                }
            }
        });
        mapShare.put("clientType", "2");
        mapShare.put("shareType", "1");

    }

    /**
     * One StringBean per card whose msg holds the picture URL; the same list instance is cleared
     * and refilled on each response.
     */
    private ArrayList<StringBean> beanList = new ArrayList<>();


    @Override
    public InvitationFriendContract.Presenter setPresenter() {
        return new InvitationFriendPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass inflates the layout; views are bound to it here and the Unbinder is kept
        // so onDestroyView can release them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Static, so it holds no fragment reference; it shares state only through the static url and
     * viewmap fields.
     */
    public static class MyCardHandler implements CardHandler<StringBean> {

        @Override
        public View onBind(Context context, StringBean data, int position, int mode) {
            View viewCard = LayoutInflater.from(context).inflate(R.layout.item_cardvewpager, null);
            ImageView iv = viewCard.findViewById(R.id.item_invi_image);
            ImageView iv_code = viewCard.findViewById(R.id.item_invi_code);
            TextView tv_code = viewCard.findViewById(R.id.item_invi_tv_code);
            // The card background is loaded from the URL stored in the bean's msg.
            GlideUtils.loadImageView(context, data.getMsg(), iv);
            tv_code.setText(SealsApplication.inviCode);
            viewPosition = position;
            // Builds an 88dp square QR code of url with no logo bitmap; every card encodes the
            // same url.
            Bitmap bitmap = CodeCreator.createQRCode(url, ConvertUtils.dp2px(88),
                    ConvertUtils.dp2px(88), null);
            iv_code.setImageBitmap(bitmap);
            // Records the built view so the share button can later convert the card at the current
            // index into a bitmap.
            viewmap[viewPosition] = viewCard;
            return viewCard;
        }
    }

    /**
     * Opens a full-width dialog anchored to the bottom with three share targets and a close
     * button. setCancelable(false) stops the back key and outside touches from closing it, so each
     * button cancels it explicitly, whether or not the target app is installed.
     */
    public void ShowShareDiaolg(Bitmap bitmap) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
        ImageView iv_share_close = view.findViewById(R.id.iv_shareclose_dialog);
        ImageView iv_weChat = view.findViewById(R.id.iv_sharewechat_dialog);
        ImageView iv_weChatFriend = view.findViewById(R.id.iv_sharepyq_dialog);
        ImageView iv_QQ = view.findViewById(R.id.iv_shareqq_dialog);
        final Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        window.setWindowAnimations(R.style.dialogStyle);  //添加动画
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //此处可以设置dialog宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setContentView(view);
        dialog.setCancelable(false); //设置点击屏幕Dialog不消失
        iv_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        iv_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares only when the WeChat client is detected; otherwise a toast says it is not
                // installed.
                if (!ToolUtils.isWeixinAvilible(getActivity())) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    shareImage(0, bitmap);
                }
                dialog.cancel();
            }
        });
        iv_weChatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToolUtils.isWeixinAvilible(getActivity())) {
                    ToastUtils.showShort("您还没有安装微信");
                } else {
                    shareImage(1, bitmap);
                }
                dialog.cancel();
            }
        });
        iv_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same check for QQ before sharing through it.
                if (!ToolUtils.isQQClientAvailable(getActivity())) {
                    ToastUtils.showShort("您还没有安装QQ");
                } else {
                    shareImage(2, bitmap);
                }
                dialog.cancel();
            }
        });

        dialog.show();
    }

    /**
     * Reports the share outcome as a toast; nothing happens when the share starts.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("取消了");
        }
    };

    /**
     * index 0 sends to a WeChat chat, 1 to WeChat Moments, and any other value to QQ. The share
     * record goes to the presenter before the share starts, so it is sent even when the user later
     * cancels or the share fails.
     */
    private void shareImage(int index, Bitmap sb) {
        presenter.addShareRecord(mapShare);
        UMImage image = new UMImage(getActivity(), sb);//bitmap文件
        if (index == 0) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(image).setCallback(shareListener).share();
        } else if (index == 1) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withMedia(image).setCallback(shareListener).share();
        } else {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(image).setCallback(shareListener).share();
        }
    }


    /**
     * These contract callbacks are empty; the loading dialog is driven through ToolUtils in
     * initDate and setInvitationFriend instead.
     */
    @Override
    public void startProgressDialog(String msg) {

    }

    @Override
    public void hidingProgressDialog() {

    }

    @Override
    public void getError(Throwable throwable) {

    }
}
