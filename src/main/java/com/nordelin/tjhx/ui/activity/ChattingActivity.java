/*
 * Runs a one-to-one chat screen on the JMessage IM client. It first makes sure an IM session
 * exists, logging in with the app profile's phone when needed. It then opens or creates the single
 * conversation keyed by the target's phone and the app key, and builds the message list and input
 * handlers. Outgoing text, image, authorization-card and quotation messages carry the sender's
 * profile as extras when its uid is nonzero, are shown through the list adapter, and start a
 * presenter registration of the conversation whose success changes the activity result. Incoming
 * online and offline IM events are filtered to this target and handed to the adapter on the UI
 * thread.
 */
package com.nordelin.tjhx.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.base.BaseActivity;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.event.StartConversationEvent;
import com.nordelin.tjhx.mvp.contract.ChattingContract;
import com.nordelin.tjhx.mvp.presenter.ChattingPresenter;
import com.nordelin.tjhx.ui.adapter.ChattingListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.DropDownListView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAuthPcMessageBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Gets its presenter from setPresenter and its layout from gerResId. The IM event receiver is
 * registered in initFragment and removed in onDestroy. The list and input handlers are built only
 * after checkImLogin reports a session, so mConv and mAdapter stay null until then.
 */
public class ChattingActivity extends BaseActivity<ChattingContract.Presenter> implements ChattingContract.View, ChattingListAdapter.OnItemClickListener {

    /**
     * Result set as soon as the conversation opens; it stays in place until a send leads to a
     * successful conversation registration, which replaces it with RESULT_CODE_SEND.
     */
    public static final int RESULT_CODE_READ_ONLY = 13103;
    public static final int RESULT_CODE_SEND = 13104;
    /**
     * The Handler "what" code posted one second after a pull-down, telling UIHandler to load the
     * previous page of history.
     */
    private static final int REFRESH_LAST_PAGE = 4131;
    /**
     * Request code for AuthorizeToViewActivity; its RESULT_OK reply carries the authorization card
     * JSON handled in onActivityResult.
     */
    private static final int REQUEST_CODE_AUTHORIZE = 4660;
    /**
     * Request code shared by the album and camera launches of GetPhotoActivity; a matching result
     * sends the returned file as an image.
     */
    private static final int CHATTING_REQUEST_CODE = 13105;
    @BindView(R.id.et_send)
    EditText etSend;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    @BindView(R.id.gl_operation_menu)
    GridLayout glOperationMenu;
    @BindView(R.id.iv_operation_menu)
    ImageView ivOperationMenu;

    @BindView(R.id.lv_chat)
    DropDownListView mChatListView;

    /**
     * Null until checkImLogin succeeds in initFragment; every send path and onBackPressed
     * dereference it.
     */
    private Conversation mConv;
    /**
     * The app-side user id of the peer, read with a default of 0, so 0 means none was passed; the
     * homepage actions are skipped for 0.
     */
    private long mTargetUid;
    /**
     * The peer's phone, which doubles as the IM username. It is used for the conversation lookup,
     * the typing command, the event filters and registration.
     */
    private String mTargetId;
    private String mTargetName;
    private String mTargetAvatarUrl;
    /**
     * Always set to SealsManager.JPUSH_APPKEY, so only conversations under this app key match the
     * incoming-event filters.
     */
    private String mTargetAppKey;
    private ChattingListAdapter mAdapter;
    /**
     * Created at construction with a weak reference back to this activity, so delayed page loads
     * do not keep a finished activity reachable.
     */
    private final UIHandler mUIHandler = new UIHandler(this);
    /**
     * Set only by a successful registerConversationRet. Until then, every send calls the presenter
     * again.
     */
    private boolean mIsConversationRegistered;

    /**
     * Starts this screen only after checkImLogin reports a session, showing the retry dialog on
     * login failure. If there is no session and no app login, nothing opens. The phone goes in as
     * "targetPhone", which initFragment uses as the IM username.
     */
    public static void goToChatting(Context context,
                                    long targetUid,
                                    String targetPhone,
                                    String targetUsername,
                                    String targetAvatarUrl) {
        checkImLogin(context, new CheckImLoginCallback() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(context, ChattingActivity.class);
                intent.putExtra("targetUid", targetUid);
                intent.putExtra("targetName", targetUsername);
                intent.putExtra("targetAvatarUrl", targetAvatarUrl);
                intent.putExtra("targetPhone", targetPhone);
                context.startActivity(intent);
            }

            @Override
            public void onLogout() {
            }

            @Override
            public void onRetryAndLogined() {
            }
        }, true);

    }

    /**
     * Values stored under the "bizType" key of custom messages. onItemClick switches on them, and
     * onActivityResult compares AUTH_PC with the card's businessID.
     */
    public interface BizType {
        String AUTH = "auth";
        String AUTH_PC = "auth_pc";
        String QUOTATION = "quotation";
    }

    /**
     * onLogin fires once a session exists or a login succeeds. onLogout fires when there is no app
     * login, on a login failure without retry, or when the retry dialog is cancelled.
     */
    public interface CheckImLoginCallback {
        void onLogin();

        void onLogout();

        void onRetryAndLogined();
    }

    /**
     * Same as goToChatting but launched from the fragment, so the fragment gets this screen's
     * result code (RESULT_CODE_READ_ONLY or RESULT_CODE_SEND) under requestCode.
     */
    public static void goToChattingForResult(final int requestCode,
                                             final Fragment fragment,
                                             final long targetUid,
                                             final String targetPhone,
                                             final String targetUsername,
                                             final String targetAvatarUrl) {
        checkImLogin(fragment.getContext(), new CheckImLoginCallback() {
            @Override
            public void onLogin() {
                Intent intent = new Intent(fragment.getContext(), ChattingActivity.class);
                intent.putExtra("targetUid", targetUid);
                intent.putExtra("targetName", targetUsername);
                intent.putExtra("targetAvatarUrl", targetAvatarUrl);
                intent.putExtra("targetPhone", targetPhone);
                fragment.startActivityForResult(intent, requestCode);
            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onRetryAndLogined() {

            }
        }, true);
    }

    /**
     * Takes one of three paths. If JMessageClient already has a user, onLogin runs at once. If the
     * app itself is logged in, it shows a loading dialog and logs into IM with the profile phone.
     * Otherwise onLogout runs at once. A failed IM login either offers a dialog whose confirm
     * re-enters this method with the same callback, or, when showRetryDialog is false, shows the
     * error as a toast and calls onLogout.
     */
    public static void checkImLogin(Context context, CheckImLoginCallback callback, boolean showRetryDialog) {
        if (JMessageClient.getMyInfo() != null) {
            if (callback != null) {
                callback.onLogin();
            }
        } else if (NordelinLoginManager.getInstance().getNordelinLoginStatus()) {
            String phone = NordelinLoginManager.getInstance().getPersonalInfo().getPhone();
            ToolUtils.showLodaing(context);
            JMessageClient.login(phone, "tjhx"+phone, new BasicCallback() {
                @Override
                public void gotResult(int i, String errDesc) {
                    // Dismissed before any branch, so the loading dialog closes whether login
                    // succeeded or failed.
                    ToolUtils.cancelDialog2();
                    // A code of 0 is the success value of BasicCallback; any other value carries
                    // the reason in errDesc.
                    if (i == 0) {
                        if (callback != null) {
                            callback.onLogin();
                        }
                    } else if (showRetryDialog) {
                        NordelinDialogs.showConfirmDialogSingleton(context, "连接聊天模块失败",
                                errDesc, "重试", false, new NordelinDialogs.FullCallback() {
                                    @Override
                                    public void onConfirmClick() {
                                        // Retrying recurses with showRetryDialog forced to true,
                                        // so each further failure asks again until the user
                                        // cancels.
                                        checkImLogin(context, callback, true);
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        if(callback != null){
                                            callback.onLogout();
                                        }
                                    }
                                });
                    } else {
                        ToastUtils.showShort(errDesc);
                        if (callback != null) {
                            callback.onLogout();
                        }
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onLogout();
            }
        }
    }

    /**
     * Reads the four extras written by goToChatting, then registers for IM events before checking
     * the login. Registering first means events arriving during login reach onEvent, where the
     * offline handler drops them while mAdapter is still null. The view setup inside onLogin runs
     * only after a conversation exists.
     */
    @Override
    public void initFragment() {
        ToolUtils.statusBarColor(this);
        Intent intent = getIntent();
        mTargetUid = intent.getLongExtra("targetUid", 0);
        mTargetId = intent.getStringExtra("targetPhone");
        mTargetAvatarUrl = intent.getStringExtra("targetAvatarUrl");
        mTargetName = intent.getStringExtra("targetName");
        tvUsername.setText(mTargetName);
        mTargetAppKey = SealsManager.JPUSH_APPKEY;
        JMessageClient.registerEventReceiver(this);
        checkImLogin(this, new CheckImLoginCallback() {
            @Override
            public void onLogin() {
                // Looks up a stored conversation first and creates one only if none exists. A null
                // from creation shows a dialog whose dismissal finishes the screen, and the return
                // skips all view setup.
                mConv = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
                if (mConv == null) {
                    mConv = Conversation.createSingleConversation(mTargetId, mTargetAppKey);
                    if (mConv == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ChattingActivity.this);
                        builder.setMessage("无法建立会话").setCancelable(true).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        }).show();
                        return;
                    }
                }

                //init view
                initEditText();
                initChattingListView();
                // Marks the result as "opened only" so a caller using goToChattingForResult sees
                // this code unless a later send registers the conversation.
                setResult(RESULT_CODE_READ_ONLY, getIntent());
            }

            @Override
            public void onLogout() {
                // Without an IM session the screen cannot show a conversation, so it closes.
                finish();
            }

            @Override
            public void onRetryAndLogined() {
            }
        }, true);

    }

    @Override
    public ChattingContract.Presenter setPresenter() {
        return new ChattingPresenter(this);
    }

    /**
     * The adapter is bound to mConv and the peer's avatar URL. A pull-down does not load
     * immediately: it posts REFRESH_LAST_PAGE with a one-second delay, and UIHandler then loads
     * the page and ends the drop-down state.
     */
    private void initChattingListView() {
        mAdapter = new ChattingListAdapter(mConv, mTargetAvatarUrl);
        mAdapter.setOnItemClickListener(this);
        mChatListView.setAdapter(mAdapter);
        mChatListView.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
            @Override
            public void onDropDown() {
                mUIHandler.sendEmptyMessageDelayed(REFRESH_LAST_PAGE, 1000);
            }
        });
        setToBottom();
    }

    /**
     * Sets up two listeners. Focus changes send the peer a transparent command, which carries the
     * typing notice when the field gains focus and an empty message when it loses focus. The
     * keyboard's send action hides the keyboard and sends the field's text.
     */
    private void initEditText() {
        etSend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            String content;
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (focus) {
                    content = "{\"type\": \"input\",\"content\": {\"message\": \"对方正在输入\"}}";
                } else {
                    content = "{\"type\": \"input\",\"content\": {\"message\": \"\"}}";
                }
                // The command result is ignored, so a failed typing notice has no effect on the
                // screen.
                JMessageClient.sendSingleTransCommand(mTargetId, null, content, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        //nothing
                    }
                });
            }
        });

        etSend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returning true only for IME_ACTION_SEND consumes that action; other editor
                // actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    KeyboardUtils.hideSoftInput(ChattingActivity.this);
                    sendText();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Asks the presenter to register the conversation for the peer. The answer comes back through
     * registerConversationRet, which sets the flag on success.
     */
    private void registerConversation() {
        if (!mIsConversationRegistered) {
            presenter.registerConversation(mTargetId);
        }
    }

    /**
     * The list scrolls even when the field is empty, and an empty string sends nothing. For
     * example, "hi" becomes a TextContent. A logged-in profile (uid not 0) adds phone, name,
     * avatarUrl and uid extras plus a notification titled with the sender's name and showing "hi".
     * The message is then sent, appended to the adapter, the field is cleared, and registration is
     * requested.
     */
    private void sendText() {
        String msgContent = etSend.getText().toString();
        scrollToBottom();
        if (msgContent.equals("")) {
            return;
        }
        TextContent textContent = new TextContent(msgContent);
        ProfileBean selfBean = NordelinLoginManager.getInstance().getPersonalInfo();
        // A uid of 0 is treated as no profile, so the message then goes out without sender extras
        // and without custom notification options.
        if(selfBean.getUid() != 0){
            textContent.setStringExtra("phone",selfBean.getPhone());
            textContent.setStringExtra("name",selfBean.getName());
            textContent.setStringExtra("avatarUrl", selfBean.getAvatarUrl());
            textContent.setNumberExtra("uid", selfBean.getUid());
        }
        Message msg = mConv.createSendMessage(textContent);
        // createSendMessage may return null, in which case nothing is sent, the field keeps its
        // text and registration is not requested.
        if (msg == null) {
            return;
        }
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(false);
        if(selfBean.getUid() != 0) {
            options.setShowNotification(true);
            options.setCustomNotificationEnabled(true);
            options.setNotificationTitle(selfBean.getName());
            options.setNotificationAtPrefix(selfBean.getName());
            options.setNotificationText(msgContent);
        }
        JMessageClient.sendMessage(msg, options);
        // Added to the list right after sendMessage, so the bubble appears before the send result
        // is known.
        mAdapter.addMsgFromReceiptToList(msg);
        etSend.setText("");
        registerConversation();
    }

    /**
     * Builds the ImageContent asynchronously. Only on response code 0 does it hide the operation
     * grid, attach the sender extras and give the new message to the adapter through setSendMsgs
     * before scrolling to the last row. A failure shows the response message. Registration is
     * requested right after the build starts, whatever the build later returns.
     */
    private void sendImage(File file) {
        ImageContent.createImageContentAsync(file, new ImageContent.CreateImageContentCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, ImageContent imageContent) {
                if (responseCode == 0) {
                    if (glOperationMenu.getVisibility() == View.VISIBLE) {
                        glOperationMenu.setVisibility(View.GONE);
                    }
                    ProfileBean selfBean = NordelinLoginManager.getInstance().getPersonalInfo();
                    if(selfBean.getUid() != 0){
                        imageContent.setStringExtra("phone", selfBean.getPhone());
                        imageContent.setStringExtra("name", selfBean.getName());
                        imageContent.setStringExtra("avatarUrl", selfBean.getAvatarUrl());
                        imageContent.setNumberExtra("uid", selfBean.getUid());
                    }
                    Message msg = mConv.createSendMessage(imageContent);
                    mAdapter.setSendMsgs(msg);
                    setToBottom();
                } else {
                    showMsg(responseMessage);
                }
            }
        });
        registerConversation();
    }

    /**
     * 发送授权信息
     */
    private void sendAuthorization(@NonNull CustomAuthMessageBean.CustomAuthMessage bean) {
        CustomContent authBean = new CustomContent();
        authBean.setStringValue("bizType", BizType.AUTH);
        authBean.setStringValue("name", bean.name);
        authBean.setStringValue("cover", bean.cover);
        authBean.setStringValue("detailLink", bean.detailLink);
        authBean.setStringValue("modelUid", bean.modelUid);
        ProfileBean selfBean = NordelinLoginManager.getInstance().getPersonalInfo();
        if(selfBean.getUid() != 0){
            authBean.setStringExtra("phone",selfBean.getPhone());
            authBean.setStringExtra("name",selfBean.getName());
            authBean.setStringExtra("avatarUrl", selfBean.getAvatarUrl());
            authBean.setNumberExtra("uid", selfBean.getUid());
        }
        Message msg = mConv.createSendMessage(authBean);
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(false);
        if(selfBean.getUid() != 0) {
            options.setShowNotification(true);
            options.setCustomNotificationEnabled(true);
            options.setNotificationTitle(selfBean.getName());
            options.setNotificationAtPrefix(selfBean.getName());
            options.setNotificationText(bean.name);
        }
        JMessageClient.sendMessage(msg, options);
        mAdapter.addMsgFromReceiptToList(msg);
        registerConversation();
    }

    /**
     * 授权pc端
     */
    private void sendAuthorization(@NonNull CustomAuthPcMessageBean.CustomAuthPcMessage bean) {
        CustomContent authBean = new CustomContent();
        authBean.setStringValue("bizType", BizType.AUTH_PC);
        authBean.setStringValue("detailLink", bean.detailLink);
        ProfileBean selfBean = NordelinLoginManager.getInstance().getPersonalInfo();
        if(selfBean.getUid() != 0){
            authBean.setStringExtra("phone",selfBean.getPhone());
            authBean.setStringExtra("name",selfBean.getName());
            authBean.setStringExtra("avatarUrl", selfBean.getAvatarUrl());
            authBean.setNumberExtra("uid", selfBean.getUid());
        }
        Message msg = mConv.createSendMessage(authBean);
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(false);
        if(selfBean.getUid() != 0) {
            options.setShowNotification(true);
            options.setCustomNotificationEnabled(true);
            options.setNotificationTitle(selfBean.getName());
            options.setNotificationAtPrefix(selfBean.getName());
        }
        JMessageClient.sendMessage(msg, options);
        mAdapter.addMsgFromReceiptToList(msg);
        registerConversation();
    }

    /**
     * 发送报价单
     */
    private void sendQuotation() {
        CustomContent quotationBean = new CustomContent();
        quotationBean.setStringValue("bizType", BizType.QUOTATION);

        ProfileBean selfBean = NordelinLoginManager.getInstance().getPersonalInfo();
        if(selfBean.getUid() != 0){
            quotationBean.setStringExtra("phone",selfBean.getPhone());
            quotationBean.setStringExtra("name",selfBean.getName());
            quotationBean.setStringExtra("avatarUrl", selfBean.getAvatarUrl());
            quotationBean.setNumberExtra("uid", selfBean.getUid());
        }
        Message msg = mConv.createSendMessage(quotationBean);
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(false);
        if(selfBean.getUid() != 0) {
            options.setShowNotification(true);
            options.setCustomNotificationEnabled(true);
            options.setNotificationTitle(selfBean.getName());
            options.setNotificationAtPrefix(selfBean.getName());
            options.setNotificationText("[报价单]");
        }
        JMessageClient.sendMessage(msg, options);
        mAdapter.addMsgFromReceiptToList(msg);
        registerConversation();
    }

    /**
     * Clears focus and posts the selection so it runs after pending layout, once the adapter count
     * reflects newly added rows. With 12 rows it selects index 11.
     */
    private void setToBottom() {
        mChatListView.clearFocus();
        mChatListView.post(new Runnable() {
            @Override
            public void run() {
                mChatListView.setSelection(mChatListView.getAdapter().getCount() - 1);
            }
        });
    }

    /**
     * Requests layout first and posts the selection so it runs after that pass; the position
     * passed is the list's bottom edge value, not a row index.
     */
    private void scrollToBottom() {
        mChatListView.requestLayout();
        mChatListView.post(new Runnable() {
            @Override
            public void run() {
                mChatListView.setSelection(mChatListView.getBottom());
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.ll_authorize, R.id.ll_send_quotation,
            R.id.ll_camera, R.id.ll_album, R.id.btn_more})
    public void onClick(View v) {
        // isInvalidClick filters clicks that ToolUtils rejects, so none of the actions below run
        // for them.
        if (ToolUtils.isInvalidClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.ll_authorize:
                // 授权
                startActivityForResult(new Intent(this, AuthorizeToViewActivity.class)
                        .putExtra("uid", mTargetUid).putExtra("name", mTargetName).putExtra("phone", mTargetId), REQUEST_CODE_AUTHORIZE);
                break;
            case R.id.ll_send_quotation:
                // 发报价单
                sendQuotation();
                break;
            case R.id.iv_operation_menu:
                if (glOperationMenu.getVisibility() != View.VISIBLE) {
                    glOperationMenu.setVisibility(View.VISIBLE);
                } else {
                    glOperationMenu.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_album:
                // Both photo options use CROP_TYPE_NONE and the same request code;
                // onActivityResult tells no difference between album and camera results.
                GetPhotoActivity.startForResult(this,GetPhotoActivity.MODE_CHOOSE,GetPhotoActivity.CROP_TYPE_NONE,CHATTING_REQUEST_CODE);
                break;
            case R.id.ll_camera:
                GetPhotoActivity.startForResult(this,GetPhotoActivity.MODE_TAKE,GetPhotoActivity.CROP_TYPE_NONE,CHATTING_REQUEST_CODE);
                break;
            case R.id.btn_more:
                showMoreDialog();
                break;
        }
    }

    /**
     * Shows a bottom sheet with homepage, report and cancel items that share one listener. Each
     * item first dismisses the sheet. The homepage item needs a nonzero mTargetUid, and the report
     * item shows "举报成功". Setting the peek height to the measured content height lets the whole
     * sheet show at once.
     */
    private void showMoreDialog(){
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_chatting_more, null);
        TextView tvSeeHomepage = dialogView.findViewById(R.id.tv_see_homepage);
        TextView tvReport = dialogView.findViewById(R.id.tv_report);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);

        View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (v.getId()){
                    case R.id.tv_see_homepage:
                        if(mTargetUid != 0){
                            PersonalHomepageActivity.gotoHomepage(ChattingActivity.this, mTargetUid);
                        }
                        break;
                    case R.id.tv_report:
                        showMsg("举报成功");
                        break;
                    default:
                        break;
                }
            }
        };
        tvSeeHomepage.setOnClickListener(itemClickListener);
        tvReport.setOnClickListener(itemClickListener);
        tvCancel.setOnClickListener(itemClickListener);

        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            View parent = (View) dialogView.getParent();//必须用父控件来弹出，否则背景透明无效
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            parent.setBackgroundResource(R.color.transparent);//不然会有白色区域
            dialogView.measure(0, 0);//测量弹出的内容高度并设置弹出被隐藏部分高度，默认为屏幕 3/4，内容小时会变大
            behavior.setPeekHeight(dialogView.getMeasuredHeight());
        }
        dialog.show();
    }

    /**
     * Clears the unread count before leaving so the conversation does not keep its unread badge
     * for messages seen here.
     */
    @Override
    public void onBackPressed() {
        mConv.resetUnreadCount();
        super.onBackPressed();
    }

    /**
     * Pairs with the registerEventReceiver call in initFragment, so no IM events reach this
     * activity after it is destroyed.
     */
    @Override
    public void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    @Override
    public int gerResId() {
        return R.layout.activity_chatting;
    }

    /**
     * Called by the IM client for each new online message, possibly off the UI thread, so list
     * work is moved to runOnUiThread. Only single chats whose target username and app key equal
     * this peer's are handled. If the message has the same id as the adapter's last message, it is
     * treated as an update of that row and only the list is refreshed; otherwise the list scrolls
     * and the message is appended.
     */
    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message.getTargetType() != ConversationType.single) {
                    return;
                }
                UserInfo userInfo = (UserInfo) message.getTargetInfo();
                String username = userInfo.getUserName();
                String appKey = userInfo.getAppKey();
                if (username.equals(mTargetId) && appKey.equals(mTargetAppKey)) {
                    Message lastMsg = mAdapter.getLastMsg();
                    if (lastMsg != null && message.getId() == lastMsg.getId()) {
                        mAdapter.notifyDataSetChanged();
                    } else {
                        scrollToBottom();
                        mAdapter.addMsgToList(message);
                    }
                }
            }
        });
    }

    /**
     * Handles messages synced while offline. It returns while mAdapter is null because the list is
     * built only after login. For a single conversation matching this peer with a non-empty list,
     * it scrolls to the bottom and appends all messages at once.
     */
    public void onEvent(OfflineMessageEvent event) {
        final Conversation conversation = event.getConversation();
        final List<Message> msgList = event.getOfflineMessageList();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mAdapter == null) {
                    return;
                }
                if (conversation.getType().equals(ConversationType.single)) {
                    UserInfo userInfo = (UserInfo) conversation.getTargetInfo();
                    String username = userInfo.getUserName();
                    String appKey = userInfo.getAppKey();
                    if (username.equals(mTargetId) && appKey.equals(mTargetAppKey)) {
                        if (msgList != null && msgList.size() > 0) {
                            setToBottom();
                            mAdapter.addMsgListToList(msgList);
                        }
                    }

                }
            }
        });
    }

    /**
     * Receives the presenter's answer to registerConversation. On success it changes the activity
     * result to RESULT_CODE_SEND, stops further registration calls, and posts
     * StartConversationEvent with the peer's phone. On failure it only shows the reason, and the
     * next send asks again.
     */
    @Override
    public void registerConversationRet(boolean isSuccess, String desc) {
        if (isSuccess) {
            setResult(RESULT_CODE_SEND, getIntent());
            mIsConversationRegistered = true;
            EventBus.getDefault().post(new StartConversationEvent(mTargetId));
        } else {
            showMsg(desc);
        }

    }

    /**
     * 内容的响应点击
     */
    @Override
    public void onItemClick(Message message) {
        switch (message.getContentType()) {
            case image:
                ImageContent imgContent = (ImageContent) message.getContent();
                imgContent.downloadOriginImage(message, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int i, String s, File file) {
                        if (i == 0) {
                            startActivity(new Intent(ChattingActivity.this,
                                    ImagePreviewActivity.class)
                                    .putExtra("imagePath",
                                            file.getPath())
                            );
                        } else {
                            showMsg(s);
                        }
                    }
                });
                break;

            case text:
                break;
            case custom:
                CustomContent customContent = (CustomContent) message.getContent();
                String bizType = customContent.getStringValue("bizType");
                if (bizType == null) {
                    break;
                }
                switch (bizType) {
                    case BizType.AUTH:
                        // The custom content holds modelUid as a string, so it is turned into a
                        // Long for ProjectDetailActivity.
                        String uid = customContent.getStringValue("modelUid");
                        if(uid != null) {
                            startActivity(new Intent(this, ProjectDetailActivity.class)
                                    .putExtra("modelUid", Long.valueOf(uid)));
                        }
                        break;
                    case BizType.AUTH_PC:
                        String link = customContent.getStringValue("detailLink");
                        if(link != null) {
                            startActivity(new Intent(this, WebViewActivity.class).putExtra("url", link));
                        }
                        break;
                    case BizType.QUOTATION:
                        // Reads the sender extras set by sendQuotation, so it opens the quotation
                        // of whoever sent the card, named by that sender's "name" extra.
                        Number uidExtra = customContent.getNumberExtra("uid");
                        String nameExtra = customContent.getStringExtra("name");
                        if(uidExtra != null){
                            QuotationActivity.start(this, uidExtra.longValue(),nameExtra);
                        }else {
                            showMsg("目标uid为空");
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the peer's homepage only when a uid was passed in; with the default 0, the avatar tap
     * does nothing.
     */
    @Override
    public void onAvatarClick() {
        if(mTargetUid != 0){
            PersonalHomepageActivity.gotoHomepage(this, mTargetUid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHATTING_REQUEST_CODE && resultCode == GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE && data != null) {
            String avatarPath = data.getStringExtra("cropPath");
            if (!TextUtils.isEmpty(avatarPath)) {
                File file = new File(avatarPath);
                if (file.exists()) {
                    sendImage(file);
                }
            }
        } else {
            if (requestCode == REQUEST_CODE_AUTHORIZE && resultCode == RESULT_OK && data != null) {
                // The grant screens answer with the card's JSON in "data"; its businessID tells the kind.
                String card = data.getStringExtra("data");
                // Parsed first as the product card type only to read businessID. If that equals
                // "auth_pc", the same JSON is parsed again as the PC card type before sending.
                CustomAuthMessageBean.CustomAuthMessage auth = GsonUtils.fromJson(card, CustomAuthMessageBean.CustomAuthMessage.class);
                if (BizType.AUTH_PC.equals(auth.businessID)) {
                    // 授权pc端
                    sendAuthorization(GsonUtils.fromJson(card, CustomAuthPcMessageBean.CustomAuthPcMessage.class));
                } else {
                    // 授权产品
                    sendAuthorization(auth);
                }
            }
        }
    }

    /**
     * Checks the IM session again each time the screen returns to the front. The empty callbacks
     * mean the check only re-logs in or offers the retry dialog; it does not rebuild the list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkImLogin(this, new CheckImLoginCallback() {
            @Override
            public void onLogin() {

            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onRetryAndLogined() {

            }
        }, true);
    }

    /**
     * Only ACTION_DOWN runs the custom logic. A down on the operation icon hides the keyboard and
     * toggles the grid. Any other down hides the keyboard when outside the focused EditText and
     * hides the grid when outside it. The down event then continues through normal dispatch, while
     * other actions go straight to the window and fall back to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isOperationMenuClick(ev)) {
                View v = getCurrentFocus();
                if (v instanceof EditText) {
                    KeyboardUtils.hideSoftInput(v);
                }
                if (glOperationMenu.getVisibility() != View.VISIBLE) {
                    glOperationMenu.setVisibility(View.VISIBLE);
                } else {
                    glOperationMenu.setVisibility(View.GONE);
                }
            } else {
                View v = getCurrentFocus();
                boolean isShouldHideInput = isShouldHideInput(v, ev);
                boolean isShouldHidePlus = isShouldHidePlus(ev);
                if (isShouldHideInput) {
                    KeyboardUtils.hideSoftInput(v);
                }
                if (isShouldHidePlus) {
                    glOperationMenu.setVisibility(View.GONE);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its bounds; a
     * non-EditText or null focus never hides the keyboard. The comparisons are strict, so a field
     * with left 100 and width 50 counts a touch at x 100 or 150 as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * While the grid is hidden this always returns false. While it is visible, any touch outside
     * its window bounds returns true, so dispatchTouchEvent hides it.
     */
    private boolean isShouldHidePlus(MotionEvent event) {
        if(glOperationMenu.getVisibility() == View.VISIBLE){
            int[] l = new int[]{0,0};
            glOperationMenu.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + glOperationMenu.getHeight();
            int right = left + glOperationMenu.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * Uses the same strict bounds test as the two checks above, but returns true for a touch
     * inside the operation icon.
     */
    private boolean isOperationMenuClick(MotionEvent event) {
        int[] l = new int[]{0, 0};
        ivOperationMenu.getLocationInWindow(l);
        int left = l[0];
        int top = l[1];
        int bottom = top + ivOperationMenu.getHeight();
        int right = left + ivOperationMenu.getWidth();
        return event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom;
    }

    /**
     * Static so it holds no implicit reference to the activity; the weak reference lets a delayed
     * REFRESH_LAST_PAGE be dropped once the activity is gone.
     */
    private static class UIHandler extends Handler{
        private final WeakReference<ChattingActivity> mActivity;

        public UIHandler(ChattingActivity activity){
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChattingActivity activity = mActivity.get();
            if(activity != null){
                switch (msg.what){
                    case REFRESH_LAST_PAGE:
                        // The adapter loads the older page first, then the list leaves its
                        // drop-down state before the position is restored.
                        activity.mAdapter.dropDownToRefresh();
                        activity.mChatListView.onDropDownComplete();
                        // When older messages came in, the row at the adapter's offset is put back
                        // in view. From Lollipop on, it is placed one header height below the top,
                        // so an offset of 18 shows row 18 just under the header. Without more
                        // pages, the list simply jumps to row 0. Both paths then pass the offset
                        // to the list view.
                        if (activity.mAdapter.isHasLastPage()) {
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                activity.mChatListView.setSelectionFromTop(activity.mAdapter.getOffset(), activity.mChatListView.getHeaderHeight());
                            }else{
                                activity.mChatListView.setSelection(activity.mAdapter.getOffset());
                            }
                            activity.mAdapter.refreshStartPosition();
                        } else {
                            activity.mChatListView.setSelection(0);
                        }
                        activity.mChatListView.setOffset(activity.mAdapter.getOffset());
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
