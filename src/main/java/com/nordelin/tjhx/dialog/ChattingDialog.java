/*
 * Shows a one-to-one text chat with a single IM user as a bottom sheet, with that user's name and
 * avatar URL passed in as fragment arguments. Setup sizes the sheet, registers for IM events and
 * checks the IM login; only after login does it get or create the single conversation and wire up
 * the input box and message list. Sending builds a text message, sends it through JMessageClient,
 * appends it to the adapter and asks the presenter to register the conversation until that
 * succeeds once. Incoming online and offline messages for this target and app key are added on the
 * UI thread. Pulling the list down loads an earlier page through UIHandler, whose pending messages
 * are cleared in onDestroy.
 */
package com.nordelin.tjhx.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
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
import com.nordelin.tjhx.base.BaseBottomSheetDialogFragment;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.bean.ProfileBean;
import com.nordelin.tjhx.event.StartConversationEvent;
import com.nordelin.tjhx.mvp.contract.ChattingContract;
import com.nordelin.tjhx.mvp.presenter.ChattingPresenter;
import com.nordelin.tjhx.ui.activity.ChattingActivity;
import com.nordelin.tjhx.ui.adapter.ChattingListAdapter;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.DropDownListView;
import com.nordelin.tjhx.view.NoMaskBottomSheetDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter comes from setPresenter, and views are bound into the annotated fields before
 * initDate runs, since initBottomSheet reads their layout params.
 */
public class ChattingDialog extends BaseBottomSheetDialogFragment<ChattingContract.Presenter> implements ChattingContract.View, ChattingListAdapter.OnItemClickListener {
    /**
     * Message code that UIHandler acts on; it is sent one second after a pull-down.
     */
    private static final int REFRESH_LAST_PAGE = 4131;
    /**
     * Null until the login callback in initDate gets or creates it; sendText and the adapter both
     * depend on it being set.
     */
    private Conversation mConv;
    private String mTargetId;
    private String mTargetAvatarUrl;
    @BindView(R.id.lv_chat)
    DropDownListView mChatListView;
    @BindView(R.id.et_send)
    EditText etSend;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.compensation)
    View vCompensation;

    /**
     * Set only by a successful registerConversationRet, so a failed registration is retried on the
     * next send.
     */
    private boolean mIsConversationRegistered;
    private ChattingListAdapter mAdapter;
    private UIHandler mUIHandler;

    /**
     * The "phone" value becomes mTargetId and is used as the IM user name; both keys are read back
     * in initDate.
     */
    public static ChattingDialog newInstance(String phone, String avatarUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("avatarUrl", avatarUrl);
        ChattingDialog chattingDialog = new ChattingDialog();
        chattingDialog.setArguments(bundle);
        return chattingDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a context the default dialog is returned; otherwise a NoMaskBottomSheetDialog
        // with the edit style is used.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        return new NoMaskBottomSheetDialog(getContext(), R.style.BottomSheetEditShow);
    }

    @Override
    public ChattingContract.Presenter setPresenter() {
        return new ChattingPresenter(this);
    }

    @Override
    public void initDate() {
        initBottomSheet();
        // Missing arguments close the dialog at once, and no event receiver is registered in that
        // case.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTargetId = bundle.getString("phone");
            mTargetAvatarUrl = bundle.getString("avatarUrl");
            JMessageClient.registerEventReceiver(this);

            ChattingActivity.checkImLogin(requireContext(), new ChattingActivity.CheckImLoginCallback() {
                @Override
                public void onLogin() {
                    // An existing single conversation is reused; otherwise one is created, and if
                    // creation also fails an alert is shown that closes this dialog when it is
                    // dismissed, leaving the list and input unwired.
                    mConv = JMessageClient.getSingleConversation(mTargetId);
                    if (mConv == null) {
                        mConv = Conversation.createSingleConversation(mTargetId);
                        if (mConv == null) {
                            new AlertDialog.Builder(requireContext())
                                    .setMessage("无法建立会话")
                                    .setCancelable(true)
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            dismiss();
                                        }
                                    })
                                    .show();
                            return;
                        }
                    }

                    // These run only once mConv is non-null, because the adapter and sendText both
                    // use it.
                    initEditText();
                    initChattingListView();
                }

                @Override
                public void onLogout() {
                    dismiss();
                }

                @Override
                public void onRetryAndLogined() {
                }
            }, true);

        } else {
            dismiss();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initBottomSheet() {
        // The division happens before the multiplication, so for 1920 pixels the height is 1920 /
        // 3 = 640, then 640 * 2 = 1280; for 2000 pixels it is 666 * 2 = 1332.
        final int height = getResources().getDisplayMetrics().heightPixels / 3 * 2;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) llContainer.getLayoutParams();
        params.height = height;
        llContainer.setLayoutParams(params);

        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) llContent.getLayoutParams();
        // The content area is 29dp shorter than the container.
        params1.height = height - ToolUtils.dp2px(getContext(), 29);
        llContent.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) vCompensation.getLayoutParams();
        // The compensation view fills the gap between the full sheet height and the 200dp peek
        // height, e.g. 1280 pixels minus 200dp.
        params2.height = height - getPeekHeight();
        vCompensation.setLayoutParams(params2);

        // List height while collapsed: the 200dp peek minus 83dp, i.e. 117dp; onStateChanged
        // restores this value on collapse.
        int listShortLen = getPeekHeight() - ToolUtils.dp2px(getContext(), 83);
        FrameLayout.LayoutParams params3 = (FrameLayout.LayoutParams) mChatListView.getLayoutParams();
        params3.height = listShortLen;
        mChatListView.setLayoutParams(params3);

        // 监听展开/折叠状态，滚动scrollView并修改列表高度
        getBehavior().setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // The views are held only weakly, so each branch below checks for null before touching
            // them.
            private WeakReference<ScrollView> scrollViewRef;
            private WeakReference<View> listViewRef;

            // Returns this so it can be chained inside setBottomSheetCallback, which sets both
            // references before the behavior can report any state.
            public BottomSheetBehavior.BottomSheetCallback setScrollViewRef(ScrollView scrollView, View listView) {
                scrollViewRef = new WeakReference<>(scrollView);
                listViewRef = new WeakReference<>(listView);
                return this;
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                ScrollView scrollView = scrollViewRef.get();
                View listView = listViewRef.get();
                switch (newState) {
                    // When expanded, the scroll view goes to its top and the list is stretched to
                    // fill its parent.
                    case BottomSheetBehavior.STATE_EXPANDED: // 展开
                        if (scrollView != null) {
                            scrollView.fullScroll(ScrollView.FOCUS_UP);
                        }
                        if (listView != null) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listView.getLayoutParams();
                            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
                            listView.setLayoutParams(params);
                        }
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        break;
                    // When collapsed, the scroll view goes to its bottom and the list shrinks back
                    // to listShortLen.
                    case BottomSheetBehavior.STATE_COLLAPSED: // 折叠
                        if (scrollView != null) {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                        if (listView != null) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) listView.getLayoutParams();
                            params.height = listShortLen;
                            listView.setLayoutParams(params);
                        }
                        break;
                    case BottomSheetBehavior.STATE_DRAGGING: // 拖动
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        }.setScrollViewRef(mScrollView, mChatListView));

        // Returning true consumes every touch, so the ScrollView's own touch handling never runs
        // and it moves only through the fullScroll calls; it also stops parents from intercepting.
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mScrollView.requestDisallowInterceptTouchEvent(true);
                return true; // True if the listener has consumed the event, false otherwise.
            }
        });

        // The sheet starts collapsed; the posted runnable runs after layout, so fullScroll sees
        // the sized content before the input box takes focus.
        getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        mScrollView.post(() -> {
            mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
            etSend.requestFocusFromTouch();
        });
    }

    @Override
    protected int getPeekHeight() {
        return ToolUtils.dp2px(getContext(), 200);
    }

    private void initEditText() {
        // Each focus change sends a transparent command to the target user: a typing notice when
        // the box gains focus and a blank message when it loses it. The result is ignored.
        etSend.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            private String content;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    content = "{\"type\": \"input\",\"content\": {\"message\": \"对方正在输入\"}}";
                } else {
                    content = "{\"type\": \"input\",\"content\": {\"message\": \"\"}}";
                }
                JMessageClient.sendSingleTransCommand(mTargetId, null, content, new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // 此处不作提示
                    }
                });
            }
        });
        etSend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is consumed; any other action returns false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText();
                    return true;
                }
                return false;
            }
        });
        tvSend.setOnClickListener(v -> sendText());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initChattingListView() {
        // The adapter reads its messages from mConv and shows the target's avatar from
        // mTargetAvatarUrl.
        mAdapter = new ChattingListAdapter(mConv, mTargetAvatarUrl);
        mAdapter.setOnItemClickListener(this);
        mChatListView.setAdapter(mAdapter);
        mChatListView.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
            @Override
            public void onDropDown() {
                // 下拉刷新
                mUIHandler.sendEmptyMessageDelayed(REFRESH_LAST_PAGE, 1000);
            }
        });
        // 会话窗口的触摸监听器，点击到EditText的外部可以关闭软键盘
        mChatListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // 点击到会话窗口中时，不让父布局拦截触摸事件
                mChatListView.requestDisallowInterceptTouchEvent(true);
                // The keyboard is hidden only on a touch-down while it is visible; returning false
                // lets the list still scroll and handle item clicks.
                if (arg1.getActionMasked() == MotionEvent.ACTION_DOWN
                        && getActivity() != null && KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.hideSoftInput(etSend); // 关闭软键盘
                }
                return false;
            }
        });
        // The handler holds this dialog weakly, and onDestroy clears its queue.
        mUIHandler = new UIHandler(this);
        setToBottom();
    }

    private void registerConversation() {
        // Skips the presenter call once registration has succeeded; until then every send triggers
        // another attempt.
        if (!mIsConversationRegistered) {
            presenter.registerConversation(mTargetId);
        }
    }

    /**
     * 发送文本
     */
    private void sendText() {
        String msgContent = etSend.getText().toString();
        // The list scrolls even when the input is empty and nothing is sent.
        scrollToBottom();
        if (msgContent.equals("")) {
            return;
        }
        TextContent content = new TextContent(msgContent);
        ProfileBean profileBean = NordelinLoginManager.getInstance().getPersonalInfo();
        // A uid of 0 sends plain text with no sender extras and no custom notification.
        if (profileBean.getUid() != 0) {
            // 额外添加的参数
            content.setStringExtra("phone", profileBean.getPhone());
            content.setStringExtra("name", profileBean.getName());
            content.setStringExtra("avatarUrl", profileBean.getAvatarUrl());
            content.setNumberExtra("uid", profileBean.getUid());
        }
        Message msg = mConv.createSendMessage(content);
        // If no message can be created, the text stays in the input box.
        if (msg == null) {
            return;
        }
        MessageSendingOptions options = new MessageSendingOptions();
        // Read receipts are turned off for every message.
        options.setNeedReadReceipt(false);
        if (profileBean.getUid() != 0) {
            options.setShowNotification(true);
            options.setCustomNotificationEnabled(true);
            options.setNotificationTitle(profileBean.getName());
            options.setNotificationAtPrefix(profileBean.getName());
            options.setNotificationText(msgContent);
        }
        JMessageClient.sendMessage(msg, options);
        // The message is added to the list right after sending, without waiting for the send
        // result, and the input is cleared before registration is attempted.
        mAdapter.addMsgFromReceiptToList(msg);
        etSend.setText("");
        registerConversation();
    }

    /**
     * 滚动到最后一行
     */
    private void setToBottom() {
        // Posting defers the selection until the list has processed its adapter, so the count
        // reflects the latest data.
        mChatListView.clearFocus();
        mChatListView.post(new Runnable() {
            @Override
            public void run() {
                // 选择列表最后一行
                mChatListView.setSelection(mChatListView.getAdapter().getCount() - 1);
            }
        });
    }

    /**
     * 滚动到最后
     */
    private void scrollToBottom() {
        // The selection is posted so it runs after the requested relayout.
        mChatListView.requestLayout();
        mChatListView.post(new Runnable() {
            @Override
            public void run() {
                mChatListView.setSelection(mChatListView.getBottom());
            }
        });
    }

    @Override
    public void registerConversationRet(boolean ret, String msg) {
        if (ret) {
            mIsConversationRegistered = true;
            EventBus.getDefault().post(new StartConversationEvent(mTargetId));
        } else {
            showMsg(msg);
        }
    }

    @Override
    public void getError(Throwable throwable) {
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void startProgressDialog(String msg) {
    }

    @Override
    public void hidingProgressDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_chatting;
    }

    @Override
    public void onResume() {
        super.onResume();

        ChattingActivity.checkImLogin(requireContext(), new ChattingActivity.CheckImLoginCallback() {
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

    @Override
    public void onDestroy() {
        // Clearing the handler drops a pending page-load so it is not delivered after the dialog
        // is destroyed.
        JMessageClient.unRegisterEventReceiver(this);
        if (mUIHandler != null) {
            mUIHandler.removeCallbacksAndMessages(null);
            mUIHandler = null;
        }
        super.onDestroy();
    }

    /**
     * The event is handled on the UI thread and only for single conversations whose user name
     * equals mTargetId and whose app key equals SealsManager.JPUSH_APPKEY.
     */
    public void onEvent(MessageEvent event) {
        final Message message = event.getMessage();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (message.getTargetType() == ConversationType.single) {
                    UserInfo userInfo = (UserInfo) message.getTargetInfo();
                    String userName = userInfo.getUserName();
                    String appKey = userInfo.getAppKey();
                    if (userName.equals(mTargetId) && appKey.equals(SealsManager.JPUSH_APPKEY)) {
                        Message lastMsg = mAdapter.getLastMsg();
                        // 与最后一条是同一条消息时只刷新列表
                        if (lastMsg != null && message.getId() == lastMsg.getId()) {
                            mAdapter.notifyDataSetChanged();
                            return;
                        }
                        // 刷新消息
                        scrollToBottom();
                        mAdapter.addMsgToList(message);
                    }
                }
            }
        });
    }

    /**
     * Like onEvent(MessageEvent), this updates the list on the UI thread. An empty or null batch
     * changes nothing.
     */
    public void onEvent(OfflineMessageEvent event) {
        // The target filter runs before posting to the UI thread, and a runnable is posted only
        // when the batch is non-empty.
        Conversation conv = event.getConversation();
        if (conv.getType().equals(ConversationType.single)) {
            UserInfo userInfo = (UserInfo) conv.getTargetInfo();
            String userName = userInfo.getUserName();
            String appKey = userInfo.getAppKey();
            if (userName.equals(mTargetId) && appKey.equals(SealsManager.JPUSH_APPKEY)) {
                final List<Message> newMessageList = event.getOfflineMessageList();//获取此次离线期间会话收到的新消息列表
                if (newMessageList != null && newMessageList.size() > 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // mAdapter is null until the login path has set up the list.
                            if (mAdapter == null) {
                                return;
                            }
                            setToBottom();
                            mAdapter.addMsgListToList(newMessageList);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onItemClick(Message msg) {

    }

    @Override
    public void onAvatarClick() {

    }

    /**
     * Holds the dialog weakly, so a message that arrives after the dialog is collected is ignored.
     */
    private static class UIHandler extends Handler {
        private final WeakReference<ChattingDialog> mDialog;

        public UIHandler(ChattingDialog dialog) {
            mDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            ChattingDialog dialog = mDialog.get();
            if (dialog != null) {
                if (msg.what == REFRESH_LAST_PAGE) {
                    // Loads the earlier page and ends the pull-down. If an earlier page exists,
                    // the list keeps the previously shown messages in view at the adapter's offset
                    // (below the header on API 21+) and the adapter's start position is reset;
                    // otherwise it jumps to the first row. In both cases the list then gets the
                    // adapter's offset.
                    dialog.mAdapter.dropDownToRefresh();
                    dialog.mChatListView.onDropDownComplete();
                    if (dialog.mAdapter.isHasLastPage()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            dialog.mChatListView.setSelectionFromTop(dialog.mAdapter.getOffset(),
                                    dialog.mChatListView.getHeaderHeight());
                        } else {
                            dialog.mChatListView.setSelection(dialog.mAdapter.getOffset());
                        }
                        dialog.mAdapter.refreshStartPosition();
                    } else {
                        dialog.mChatListView.setSelection(0);
                    }
                    dialog.mChatListView.setOffset(dialog.mAdapter.getOffset());
                }
            }
        }
    }
}
