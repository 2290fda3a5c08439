/*
 * Turns a JMessage conversation's history into ListView chat rows, choosing one of six row layouts
 * per message from its content type and direction. The constructor loads the newest page of 18
 * messages and reverses it so the list runs from oldest to newest. dropDownToRefresh puts older
 * pages at the front, and the add and send methods append new messages, each calling
 * notifyDataSetChanged so getView redraws. getView binds the time label, avatar, content and send
 * or receive status, and attaches SDK callbacks that update the row's ViewHolder as a send
 * progresses or fails. Image messages queued through setSendMsgs share mMsgQueue and mSendMsgId,
 * which let the send callbacks move through the queue in order.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.utils.ChatTimeFormat;
import com.nordelin.tjhx.utils.GlideUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * Row layouts are keyed by the TYPE_ constants. getViewTypeCount must stay equal to the number of
 * distinct constants so that ListView only hands back a recycled convertView that was built for
 * the same layout.
 */
public class ChattingListAdapter extends BaseAdapter {

    /**
     * Page size for history loads. getView also uses it to decide which rows always show a time
     * label. dropDownToRefresh asks for a literal 18, so a change here must be made there as well
     * to keep page boundaries aligned.
     */
    private static final int PAGE_MESSAGE_COUNT = 18;
    /**
     * The type values must run from 0 without gaps, because BaseAdapter requires getItemViewType
     * to return a value in the range 0 to getViewTypeCount() - 1.
     */
    private final int TYPE_SEND_TXT = 0;
    private final int TYPE_RECEIVE_TXT = 1;
    private final int TYPE_SEND_IMAGE = 2;
    private final int TYPE_RECEIVER_IMAGE = 3;
    private final int TYPE_SEND_AUTH = 4;
    private final int TYPE_RECEIVE_AUTH = 5;

    private Conversation mConv;
    /**
     * Set only for single conversations and null otherwise. The created-status branches use this
     * to decide whether to show the resend button.
     */
    private UserInfo mUserInfo;
    /**
     * Ordered from oldest at index 0 to newest at the end. getLastMsg and every append method rely
     * on this order.
     */
    private List<Message> mMsgList;
    /**
     * A single animation instance is started on every visible loading spinner. clearAnimation on
     * one view stops it only on that view.
     */
    private Animation mSendingAnim;
    /**
     * FIFO of outgoing image messages added by setSendMsgs. The head is the message currently
     * being sent, and the next one is sent only after the head's completion callback polls it.
     */
    private Queue<Message> mMsgQueue;
    /**
     * Id of the queued image most recently passed to sendMessage from getView or the sendingImage
     * callback. That callback compares it with the queue head before polling.
     */
    private int mSendMsgId;
    /**
     * Read once at construction. A later change to the user's avatar is not picked up until a new
     * adapter is built.
     */
    private String mMyAvatarUrl;
    private String mTargetAvatarUrl;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Counts loaded and appended messages. It starts at 18 after construction, grows by one per
     * appended message and by mOffset on each refreshStartPosition call.
     */
    private int mStart;
    /**
     * Size of the most recently prepended page. It equals PAGE_MESSAGE_COUNT until a pull returns
     * some other count, and getView uses that equality to pick its time-label rule. For example,
     * pulling 7 older messages sets this to 7.
     */
    private int mOffset = PAGE_MESSAGE_COUNT;
    /**
     * True when the last dropDownToRefresh returned at least one message. Callers read it through
     * isHasLastPage.
     */
    private boolean mHasLastPage = false;

    /**
     * conv must be non-null because its type is read at once. The login manager's personal info
     * must already be loaded, since its avatar URL is read here. avatarUrl is used for every
     * received message.
     */
    public ChattingListAdapter(Conversation conv, String avatarUrl) {
        mMsgList = new ArrayList<>();
        mMsgQueue = new LinkedList<>();
        this.mConv = conv;
        // Only single conversations carry a UserInfo target, so the cast is done only for that
        // type.
        if (conv.getType() == ConversationType.single) {
            mUserInfo = (UserInfo) conv.getTargetInfo();
        }
        mMyAvatarUrl = NordelinLoginManager.getInstance().getPersonalInfo().getAvatarUrl();
        mTargetAvatarUrl = avatarUrl;

        initSendingAnimation();
        // Replaces the empty list created above. The SDK returns up to 18 messages starting from
        // the newest. Reversing them puts the oldest of the page at index 0 and the newest at the
        // end, where new messages are appended.
        mMsgList = mConv.getMessagesFromNewest(0, mOffset);
        reverse(mMsgList);
        // mStart begins at the page size, 18, even if fewer messages came back.
        mStart = mOffset;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Builds a continuous spinner: one full 0 to 360 degree turn about the view's centre every 700
     * ms, restarting forever. The linear interpolator keeps the speed constant rather than easing
     * at each end of the turn.
     */
    private void initSendingAnimation() {
        RotateAnimation ra = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        ra.setDuration(700);
        ra.setRepeatCount(Animation.INFINITE);
        ra.setRepeatMode(Animation.RESTART);
        ra.setStartTime(Animation.START_ON_FIRST_FRAME);
        LinearInterpolator lin = new LinearInterpolator();
        ra.setInterpolator(lin);
        mSendingAnim = ra;
    }

    /**
     * Reverses the given list in place. The parameter hides the field of the same name, so any
     * list can be passed.
     */
    private void reverse(List<Message> mMsgList) {
        if (mMsgList.size() > 0) {
            Collections.reverse(mMsgList);
        }
    }

    @Override
    public int getCount() {
        return mMsgList.size();
    }

    @Override
    public Object getItem(int position) {
        return mMsgList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of TYPE_ constants, which is 6, or recycling may hand back a view
        // built for another layout.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        Message msg = mMsgList.get(position);
        switch (msg.getContentType()) {
            case text:
                if (msg.getDirect() == MessageDirect.send) {
                    return TYPE_SEND_TXT;
                } else {
                    return TYPE_RECEIVE_TXT;
                }
            case image:
                if (msg.getDirect() == MessageDirect.send) {
                    return TYPE_SEND_IMAGE;
                } else {
                    return TYPE_RECEIVER_IMAGE;
                }
            case custom:
                CustomContent content = (CustomContent) msg.getContent();
                // A custom message without a "bizType" string skips the inner switch and ends at
                // the final return.
                String bizType = content.getStringValue("bizType");
                if (msg.getContent() instanceof CustomContent && bizType != null) {
                    switch (bizType) {
                        case "auth":
                            if (msg.getDirect() == MessageDirect.send) {
                                return TYPE_SEND_AUTH;
                            } else {
                                return TYPE_RECEIVE_AUTH;
                            }
                        default:
                            // 其他自定义消息按文字消息展示
                            if (msg.getDirect() == MessageDirect.send) {
                                return TYPE_SEND_TXT;
                            } else {
                                return TYPE_RECEIVE_TXT;
                            }
                    }
                }
        }
        // Fallback for custom messages with no bizType and for any other content type: these are
        // drawn with the received-text layout.
        return TYPE_RECEIVE_TXT;
    }

    private View createViewByType(Context context, int position) {
        // Uses the same value getItemViewType returns, so the view inflated here always has the
        // view ids that getView looks up for that type.
        switch (getItemViewType(position)) {
            case TYPE_SEND_TXT:
                return LayoutInflater.from(context).inflate(R.layout.chat_item_send_text, null);
            case TYPE_RECEIVE_TXT:
                return LayoutInflater.from(context).inflate(R.layout.chat_item_receive_text, null);
            case TYPE_SEND_IMAGE:
                return LayoutInflater.from(context).inflate(R.layout.chat_item_send_image, null);
            case TYPE_RECEIVER_IMAGE:
                return LayoutInflater.from(context).inflate(R.layout.chat_item_receive_image, null);
            case TYPE_SEND_AUTH:
                return LayoutInflater.from(context).inflate(R.layout.chat_item_send_auth, null);
            case TYPE_RECEIVE_AUTH:
                return LayoutInflater.from(context).inflate(R.layout.chat_item_receive_auth, null);
            default:
                return LayoutInflater.from(context).inflate(R.layout.chat_item_receive_text, null);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        final Message msg = mMsgList.get(position);
        ViewHolder holder;
        // A received message is marked read as soon as its row is bound, that is, when it first
        // scrolls into view. The callback result is ignored.
        if (msg.getDirect() == MessageDirect.receive) {
            // 将未读消息置为已读并发送已读回执
            if (!msg.haveRead()) {
                msg.setHaveRead(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                    }
                });
            }
        }
        if (convertView == null) {
            // Only views present in the chosen layout are looked up. Other holder fields stay
            // null, which is why later code checks ivLoading and ibResend for null. Received text
            // rows have neither view.
            holder = new ViewHolder();
            view = createViewByType(parent.getContext(), position);
            holder.tvMsgTime = (TextView) view.findViewById(R.id.tv_send_time);
            holder.ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
            switch (getItemViewType(position)) {
                case TYPE_SEND_TXT:
                    holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
                    holder.ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
                    holder.ibResend = (ImageButton) view.findViewById(R.id.ib_resend);
                    break;
                case TYPE_RECEIVE_TXT:
                    holder.tvContent = (TextView) view.findViewById(R.id.tv_content);
                    break;
                // Received image rows have no progress text, so tvProgress stays null for them.
                case TYPE_RECEIVER_IMAGE:
                    holder.ivContent = (ImageView) view.findViewById(R.id.iv_content);
                    holder.ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
                    holder.ibResend = (ImageButton) view.findViewById(R.id.ib_resend);
                    break;
                case TYPE_SEND_IMAGE:
                    holder.ivContent = (ImageView) view.findViewById(R.id.iv_content);
                    holder.ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
                    holder.ibResend = (ImageButton) view.findViewById(R.id.ib_resend);
                    holder.tvProgress = (TextView) view.findViewById(R.id.tv_progress);
                    holder.ivContent = (ImageView) view.findViewById(R.id.iv_content);
                    holder.ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
                    holder.ibResend = (ImageButton) view.findViewById(R.id.ib_resend);
                    break;
                case TYPE_SEND_AUTH:
                case TYPE_RECEIVE_AUTH:
                    // Auth layouts reuse ivContent for the cover image and tvContent for the
                    // title, so the shared binding code can treat them like other rows.
                    holder.ivContent = (ImageView) view.findViewById(R.id.iv_cover);
                    holder.tvContent = (TextView) view.findViewById(R.id.tv_title);
                    holder.ivLoading = (ImageView) view.findViewById(R.id.iv_loading);
                    holder.ibResend = (ImageButton) view.findViewById(R.id.ib_resend);
                    break;
                default:
                    break;
            }
            // Storing the holder as the view's tag lets recycled views skip findViewById.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        if (msg.getDirect() == MessageDirect.receive) {
            // The avatar click listener is attached only on received rows.
            if (mOnItemClickListener != null)
                holder.ivAvatar.setOnClickListener(v -> mOnItemClickListener.onAvatarClick());
        }

        long msgTime = msg.getCreateTime();
        // mOffset equals 18 when no older page has been loaded, or when the last pull returned
        // exactly 18. Rows 0, 18, 36 and so on always show their time. Other rows show it only
        // when more than 300000 ms (five minutes) have passed since the row above: 10:00:00 then
        // 10:04:59 hides the label, while 10:05:01 shows it.
        if (mOffset == PAGE_MESSAGE_COUNT) {
            if (position % PAGE_MESSAGE_COUNT == 0) {
                //刚开始只显示最新的18条消息记录，每页第一条消息显示时间
                ChatTimeFormat format = new ChatTimeFormat(msgTime);
                String msgDate = format.getDetailTime();
                holder.tvMsgTime.setText(msgDate);
                holder.tvMsgTime.setVisibility(View.VISIBLE);
            } else {
                //与上一条消息间隔超过五分钟时才显示时间
                if (msgTime - mMsgList.get(position - 1).getCreateTime() > 300 * 1000) {
                    ChatTimeFormat format = new ChatTimeFormat(msgTime);
                    String msgDate = format.getDetailTime();
                    holder.tvMsgTime.setText(msgDate);
                    holder.tvMsgTime.setVisibility(View.VISIBLE);
                } else {
                    holder.tvMsgTime.setVisibility(View.GONE);
                }
            }
        } else {
            // 根据偏移量显示每下拉n次刷新的m条消息中第一条消息的时间(间隔超过5分钟)
            // 和当前第一条消息的时间(间隔超过5分钟)
            if (position == 0 || position == mOffset || (position - mOffset) % PAGE_MESSAGE_COUNT == 0) {
                ChatTimeFormat format = new ChatTimeFormat(msgTime);
                String msgDate = format.getDetailTime();
                holder.tvMsgTime.setText(msgDate);
                holder.tvMsgTime.setVisibility(View.VISIBLE);
            } else {
                //与上一条消息间隔超过五分钟时才显示时间
                if (msgTime - mMsgList.get(position - 1).getCreateTime() > 300 * 1000) {
                    ChatTimeFormat format = new ChatTimeFormat(msgTime);
                    String msgDate = format.getDetailTime();
                    holder.tvMsgTime.setText(msgDate);
                    holder.tvMsgTime.setVisibility(View.VISIBLE);
                } else {
                    holder.tvMsgTime.setVisibility(View.GONE);
                }
            }
        }

        //处理聊天信息
        if (msg.getDirect() == MessageDirect.send && mMyAvatarUrl != null) {
            // Sent rows show the user's own avatar and received rows show the target's. icon_user
            // is used both as the placeholder and as the error image.
            GlideUtils.loadImageViewAsMemoryCache(SealsApplication.application, mMyAvatarUrl, holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        } else if (msg.getDirect() == MessageDirect.receive && mTargetAvatarUrl != null) {
            GlideUtils.loadImageViewAsMemoryCache(SealsApplication.application, mTargetAvatarUrl, holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        }

        switch (msg.getContentType()) {
            case image:
                final ImageContent imgContent = (ImageContent) msg.getContent();
                String thumbPath = imgContent.getLocalThumbnailPath();
                // Tags the image view with the message id. The asynchronous thumbnail callback
                // then only draws if the recycled view still shows the same message.
                holder.ivContent.setTag(R.id.iv_content, msg.getId());
                if (thumbPath == null) {
                    final ViewHolder finalHolder = holder;
                    // The thumbnail is not stored locally yet, so it is downloaded. On completion
                    // it is drawn only when the status is 0 and the tag still matches.
                    // Integer.valueOf is used so that equals compares the boxed id values.
                    imgContent.downloadThumbnailImage(msg, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int status, String desc, File file) {
                            if (status == 0 && Integer.valueOf(msg.getId()).equals(finalHolder.ivContent.getTag(R.id.iv_content))) {
                                // Sizes the view from the downloaded thumbnail's dimensions before
                                // Glide loads the image into it.
                                ImageView i = setPictureScale(null, msg, file.getPath(), finalHolder.ivContent);
                                GlideUtils.loadImageView(SealsApplication.application, file.getPath(), i);
                            }
                        }
                    });
                } else {
                    ImageView imageView1 = setPictureScale(null, msg, thumbPath, holder.ivContent);
                    GlideUtils.loadImageView(SealsApplication.application, thumbPath, imageView1);
                }
                if (msg.getDirect() == MessageDirect.receive) {
                    switch (msg.getStatus()) {
                        // A failed receive shows a placeholder and a resend button that downloads
                        // the original image. On success the spinner is hidden and the whole list
                        // is redrawn.
                        case receive_fail:
                            holder.ivContent.setImageResource(R.mipmap.particular_picture);
                            holder.ibResend.setVisibility(View.VISIBLE);
                            final ViewHolder finalHolder2 = holder;
                            holder.ibResend.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    imgContent.downloadOriginImage(msg, new DownloadCompletionCallback() {
                                        @Override
                                        public void onComplete(int status, String desc, File file) {
                                            if (status == 0) {
                                                ToastUtils.showShort("下载成功");
                                                finalHolder2.ivLoading.setVisibility(View.GONE);
                                                notifyDataSetChanged();
                                            } else {
                                                ToastUtils.showShort("下载失败" + desc);
                                            }
                                        }
                                    });
                                }
                            });
                            break;
                        case receive_going:
                        case receive_success:
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (msg.getStatus()) {
                        // A created outgoing image is shown disabled with the spinner visible and
                        // 0% progress until its status changes.
                        case created:
                            holder.ivContent.setEnabled(false);
                            holder.ibResend.setEnabled(false);
                            holder.ivLoading.setVisibility(View.VISIBLE);
                            holder.ibResend.setVisibility(View.GONE);
                            holder.tvProgress.setText("" + 0 + "%");
                            break;
                        case send_success:
                            holder.ivContent.setEnabled(true);
                            holder.ivLoading.clearAnimation();
                            holder.ivLoading.setVisibility(View.GONE);
                            holder.ivContent.setAlpha((float) 1.0);
                            holder.tvProgress.setVisibility(View.GONE);
                            holder.ibResend.setVisibility(View.GONE);
                            break;
                        case send_fail:
                            holder.ibResend.setEnabled(true);
                            holder.ivContent.setEnabled(true);
                            holder.ivLoading.clearAnimation();
                            holder.ivLoading.setVisibility(View.GONE);
                            holder.ivContent.setAlpha((float) 1.0);
                            holder.tvProgress.setVisibility(View.GONE);
                            holder.ibResend.setVisibility(View.VISIBLE);
                            break;
                        // The send is already under way. sendingImage only attaches the progress
                        // and completion callbacks and shows the sending state.
                        case send_going:
                            holder.ivContent.setEnabled(false);
                            holder.ibResend.setEnabled(false);
                            holder.ibResend.setVisibility(View.GONE);
                            sendingImage(msg, holder);
                            break;
                        default:
                            // Other statuses show the sending state. If this message is at the
                            // head of the image queue, it is sent here and its id is recorded in
                            // mSendMsgId, so the sendingImage completion callback can poll it and
                            // send the next message.
                            holder.ivContent.setAlpha((float) 0.75);
                            holder.ivLoading.setVisibility(View.VISIBLE);
                            holder.ivLoading.startAnimation(mSendingAnim);
                            holder.tvProgress.setVisibility(View.VISIBLE);
                            holder.tvProgress.setText("" + 0 + "%");
                            holder.ibResend.setVisibility(View.GONE);
                            if (!mMsgQueue.isEmpty()) {
                                Message firstMsg = mMsgQueue.element();
                                // Only the queue head is sent, so images further back wait for the
                                // messages ahead of them to complete.
                                if (firstMsg.getId() == msg.getId()) {
                                    MessageSendingOptions options = new MessageSendingOptions();
                                    options.setNeedReadReceipt(true);
                                    JMessageClient.sendMessage(firstMsg, options);
                                    mSendMsgId = firstMsg.getId();
                                    sendingImage(firstMsg, holder);
                                }
                            }
                            break;
                    }
                }
                // Tapping the image hands the message to the listener, for example to open a full
                // view.
                if (holder.ivContent != null && mOnItemClickListener != null) {
                    holder.ivContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onItemClick(msg);
                        }
                    });
                }
                // Sent images get a resend listener on every bind, so it captures the message
                // currently shown in the row. Received rows keep the download listener set above.
                if (msg.getDirect().equals(MessageDirect.send) && holder.ibResend != null) {
                    final ViewHolder finalHolder = holder;
                    holder.ibResend.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            resendImage(finalHolder, msg);
                        }
                    });
                }
                break;
            case text:
                Log.e("test", "text:" + msg.getContent().toJson());
                final TextContent content1 = (TextContent) msg.getContent();
                String msgBody = content1.getText();
                holder.tvContent.setText(msgBody);
                holder.tvContent.setTag(position);
                //消息出现的状态，图片文字都一样
                if (msg.getDirect() == MessageDirect.send) {
                    // The sending state is shown in the same way for images and text; only the
                    // helper used for a send in progress differs.
                    switch (msg.getStatus()) {
                        case created:
                            // In a single conversation, a created but unsent text shows the resend
                            // button. In other conversations the button is left as it was.
                            if (mUserInfo != null) {
                                holder.ivLoading.setVisibility(View.GONE);
                                holder.ibResend.setVisibility(View.VISIBLE);
                            }
                            break;
                        case send_success:
                            holder.ivLoading.clearAnimation();
                            holder.ivLoading.setVisibility(View.GONE);
                            holder.ibResend.setVisibility(View.GONE);
                            break;
                        case send_fail:
                            holder.ivLoading.clearAnimation();
                            holder.ivLoading.setVisibility(View.GONE);
                            holder.ibResend.setVisibility(View.VISIBLE);
                            break;
                        case send_going:
                            sendingTextOrVoice(holder, msg);
                            break;
                        default:
                            break;
                    }
                    // The listener is replaced on every bind so it always refers to the message
                    // currently in the row.
                    if (holder.ibResend != null) {
                        final ViewHolder finalHolder = holder;
                        holder.ibResend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                resendTextOrVoice(finalHolder, msg);
                            }
                        });
                    }
                }
                break;
            case custom:
                final CustomContent customContent = (CustomContent) msg.getContent();
                Log.e("test", "custom:" + customContent.toJson());
                String bizType = customContent.getStringValue("bizType");
                // Decides the link colour in the spans below: dark grey on sent bubbles and blue
                // on received ones.
                boolean isSend = msg.getDirect() == MessageDirect.send;
                if (bizType != null) {
                    switch (bizType) {
                        case "auth":
                            // The auth card takes its title from the "name" value and its cover
                            // image from the "cover" value. Tapping either one calls onItemClick
                            // with the message.
                            String title = customContent.getStringValue("name");
                            String cover = customContent.getStringValue("cover");
                            holder.tvContent.setText(title);
                            GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), cover, holder.ivContent);
                            if (mOnItemClickListener != null) {
                                View.OnClickListener listener = v -> mOnItemClickListener.onItemClick(msg);
                                holder.ivContent.setOnClickListener(listener);
                                holder.tvContent.setOnClickListener(listener);
                            }
                            break;
                        case "auth_pc":
                            // "auth_pc" and "quotation" rows use the text layouts, as
                            // getItemViewType maps them, and build a sentence whose "点击这里" part is
                            // clickable.
                            SpannableStringBuilder builder1 = new SpannableStringBuilder();
                            builder1.append("我已授权您查看我的点云房子，");
                            SpannableString s = new SpannableString("点击这里");
                            // The span covers the whole of "点击这里". The listener is checked when
                            // the tap happens, because it may be set after the row is bound.
                            s.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View view) {
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onItemClick(msg);
                                    }
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // super applies the standard link colour and underline.
                                    // Setting the colour afterwards overrides only the colour and
                                    // keeps the underline.
                                    ds.setColor(Color.parseColor(isSend ? "#333333" : "#5991E0"));
                                }
                            }, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder1.append(s).append("查看，或登录点云宝官网-服务项目中查看");
                            holder.tvContent.setText(builder1);
                            // Without LinkMovementMethod, the TextView does not pass taps to the
                            // ClickableSpan.
                            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                            break;
                        case "quotation":
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append("您好，");
                            SpannableString spanText = new SpannableString("点击这里");
                            spanText.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View view) {
                                    if (mOnItemClickListener != null) {
                                        mOnItemClickListener.onItemClick(msg);
                                    }
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor(isSend ? "#333333" : "#5991E0"));
                                }
                            }, 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.append(spanText).append("查看我们报价单");
                            holder.tvContent.setText(builder);
                            holder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                            break;
                    }
                }
                if (msg.getDirect() == MessageDirect.send) {
                    switch (msg.getStatus()) {
                        case created:
                            // The ivLoading check covers custom layouts that lack a spinner.
                            if (mUserInfo != null && holder.ivLoading != null) {
                                holder.ivLoading.setVisibility(View.GONE);
                                holder.ibResend.setVisibility(View.VISIBLE);
                            }
                            break;
                        case send_success:
                            holder.ivLoading.clearAnimation();
                            holder.ivLoading.setVisibility(View.GONE);
                            holder.ibResend.setVisibility(View.GONE);
                            break;
                        case send_fail:
                            holder.ivLoading.clearAnimation();
                            holder.ivLoading.setVisibility(View.GONE);
                            holder.ibResend.setVisibility(View.VISIBLE);
                            break;
                        case send_going:
                            sendingCustom(holder, msg);
                            break;
                        default:
                            break;
                    }
                    if (holder.ibResend != null) {
                        final ViewHolder finalHolder = holder;
                        // Resending attaches the completion callback first and then sends again
                        // with a read receipt requested.
                        holder.ibResend.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                sendingCustom(finalHolder, msg);
                                MessageSendingOptions options = new MessageSendingOptions();
                                options.setNeedReadReceipt(true);
                                JMessageClient.sendMessage(msg, options);
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Shows the spinner and attaches a completion callback only if none exists, so repeated taps
     * do not stack callbacks. The callback updates the holder captured here. The message is then
     * sent with a read receipt requested, and on failure the resend button is shown again.
     */
    private void resendTextOrVoice(ViewHolder holder, Message msg) {
        holder.ibResend.setVisibility(View.GONE);
        holder.ivLoading.setVisibility(View.VISIBLE);
        holder.ivLoading.startAnimation(mSendingAnim);
        if (!msg.isSendCompleteCallbackExists()) {
            msg.setOnSendCompleteCallback(new BasicCallback() {

                @Override
                public void gotResult(int status, String desc) {
                    holder.ivLoading.clearAnimation();
                    holder.ivLoading.setVisibility(View.GONE);
                    if (status != 0) {
                        Log.e("ChattingListAdapter", "msg send err, code:" + status);
                        holder.ibResend.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        JMessageClient.sendMessage(msg, options);
    }

    /**
     * Sends nothing. It shows the sending state for a message whose send is already under way and
     * attaches a completion callback if the message has none.
     */
    private void sendingTextOrVoice(ViewHolder holder, Message msg) {
        holder.ibResend.setVisibility(View.GONE);
        holder.ivLoading.setVisibility(View.VISIBLE);
        holder.ivLoading.startAnimation(mSendingAnim);
        if (!msg.isSendCompleteCallbackExists()) {
            msg.setOnSendCompleteCallback(new BasicCallback() {

                @Override
                public void gotResult(int status, String desc) {
                    holder.ivLoading.setVisibility(View.GONE);
                    holder.ivLoading.clearAnimation();
                    // For status 803008, no resend button is shown. Instead, a local custom
                    // message with the boolean "blackList" set to true is created in the
                    // conversation and appended through addMsgToList.
                    if (status == 803008) {
                        CustomContent customContent = new CustomContent();
                        customContent.setBooleanValue("blackList", true);
                        Message blacklist = mConv.createSendMessage(customContent);
                        addMsgToList(blacklist);
                    } else if (status != 0) {
                        //发送失败,显示重发键
                        holder.ibResend.setVisibility(View.VISIBLE);
                        Log.e("ChattingListAdapter", "send fail!" + "code:" + status);
                    }
                }
            });
        }
    }

    /**
     * Shows the sending state for an image and attaches progress and completion callbacks only
     * when they are missing. The progress fraction is multiplied by 100 and truncated, so 0.456
     * shows as "45%".
     */
    private void sendingImage(final Message msg, final ViewHolder holder) {
        holder.ivContent.setAlpha((float) 0.75);
        holder.ivLoading.setVisibility(View.VISIBLE);
        holder.ivLoading.startAnimation(mSendingAnim);
        holder.tvProgress.setVisibility(View.VISIBLE);
        holder.tvProgress.setText("" + 0 + "%");
        holder.ibResend.setVisibility(View.GONE);
        if (!msg.isContentUploadProgressCallbackExists()) {
            msg.setOnContentUploadProgressCallback(new ProgressUpdateCallback() {
                @Override
                public void onProgressUpdate(double percent) {
                    int progress = (int) (percent * 100);
                    String progressStr = progress + "%";
                    holder.tvProgress.setText(progressStr);
                }
            });
        }
        if (!msg.isSendCompleteCallbackExists()) {
            msg.setOnSendCompleteCallback(new BasicCallback() {

                @Override
                public void gotResult(int status, String desc) {
                    // The queue moves forward whatever the status: if the head is the message
                    // recorded in mSendMsgId, it is polled and the next queued message is sent and
                    // recorded.
                    if (!mMsgQueue.isEmpty()) {
                        Message firstMsg = mMsgQueue.element();
                        if (firstMsg.getId() == mSendMsgId) {
                            mMsgQueue.poll();
                            if (!mMsgQueue.isEmpty()) {
                                Message nextMsg = mMsgQueue.element();
                                MessageSendingOptions options = new MessageSendingOptions();
                                options.setNeedReadReceipt(true);
                                JMessageClient.sendMessage(nextMsg, options);
                                mSendMsgId = nextMsg.getId();
                            }
                        }
                    }
                    holder.ivContent.setAlpha((float) 1.0);
                    holder.ivLoading.clearAnimation();
                    holder.ivLoading.setVisibility(View.GONE);
                    holder.tvProgress.setVisibility(View.GONE);
                    if (status == 803008) {
                        CustomContent customContent = new CustomContent();
                        customContent.setBooleanValue("blackList", true);
                        Message blacklist = mConv.createSendMessage(customContent);
                        addMsgToList(blacklist);
                    } else if (status != 0) {
                        holder.ibResend.setVisibility(View.VISIBLE);
                    }
                    // Replaces the list entry with a fresh copy from the conversation so later
                    // binds see the final status. The message must still be in mMsgList, because
                    // indexOf returning -1 would make set throw.
                    Message temp = mConv.getMessage(msg.getId());
                    int position = mMsgList.indexOf(msg);
                    mMsgList.set(position, temp);
                }
            });
        }
    }

    /**
     * Always replaces the progress callback, but attaches a completion callback only if none
     * exists. It then sends with a read receipt requested. Exceptions from these SDK calls are
     * printed rather than thrown.
     */
    private void resendImage(ViewHolder holder, Message msg) {
        holder.ivLoading.setVisibility(View.VISIBLE);
        holder.ivLoading.startAnimation(mSendingAnim);
        holder.ivContent.setAlpha((float) 0.75);
        holder.ibResend.setVisibility(View.GONE);
        holder.tvProgress.setVisibility(View.VISIBLE);
        try {
            msg.setOnContentUploadProgressCallback(new ProgressUpdateCallback() {
                @Override
                public void onProgressUpdate(double percent) {
                    int progress = (int) (percent * 100);
                    String progressStr = progress + "%";
                    holder.tvProgress.setText(progressStr);
                }
            });
            if (!msg.isSendCompleteCallbackExists()) {
                msg.setOnSendCompleteCallback(new BasicCallback() {

                    @Override
                    public void gotResult(int status, String desc) {
                        holder.ivLoading.clearAnimation();
                        holder.ivLoading.setVisibility(View.GONE);
                        holder.tvProgress.setVisibility(View.GONE);
                        holder.ivContent.setAlpha((float) 1.0);
                        if (status != 0) {
                            holder.ibResend.setVisibility(View.VISIBLE);
                            Log.e("ChattingListAdapter", "send fail!" + "code:" + status);
                        }
                    }
                });
            }
            MessageSendingOptions options = new MessageSendingOptions();
            options.setNeedReadReceipt(true);
            JMessageClient.sendMessage(msg, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as sendingTextOrVoice but used for custom messages. It only attaches a callback and
     * sends nothing itself.
     */
    private void sendingCustom(ViewHolder holder, Message msg) {
        holder.ibResend.setVisibility(View.GONE);
        holder.ivLoading.setVisibility(View.VISIBLE);
        holder.ivLoading.startAnimation(mSendingAnim);
        if (!msg.isSendCompleteCallbackExists()) {
            msg.setOnSendCompleteCallback(new BasicCallback() {
                @Override
                public void gotResult(int status, String desc) {
                    holder.ivLoading.setVisibility(View.GONE);
                    holder.ivLoading.clearAnimation();
                    if (status == 803008) {
                        CustomContent customContent = new CustomContent();
                        customContent.setBooleanValue("blackList", true);
                        Message blacklist = mConv.createSendMessage(customContent);
                        addMsgToList(blacklist);
                    } else if (status != 0) {
                        //发送失败,显示重发键
                        holder.ibResend.setVisibility(View.VISIBLE);
                        Log.e("ChattingListAdapter", "send fail!" + "code:" + status);
                    }
                }
            });
        }
    }

    private ImageView setPictureScale(String type, Message msg, String msgThumbPath, ImageView picture) {
        // 只解码图片尺寸，不加载像素
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(msgThumbPath, options);
        double height = options.outHeight;
        double width = options.outWidth;
        return setDensity(type, msg, width, height, picture);
    }

    /**
     * Picks a fixed size in pixels, testing the thresholds in order; both calls here pass a null
     * type. 400x300 gives 550x250 because width > 350. 200x600 keeps the default 300x450. 30x100
     * gives 200x300. 10x10 gives 100x150. 100x100 keeps 300x450.
     */
    private ImageView setDensity(String type, Message msg, double width, double height, ImageView picture) {
        double pictureWidth = 300.00;
        double pictureHeight = 450.00;
        if (type != null) {
            pictureWidth = 200.00;
            pictureHeight = 200.00;
        } else if (width > 350) {
            pictureWidth = 550.00;
            pictureHeight = 250.00;
        } else if (height > 450) {
            //图片很长
        } else if ((width < 50 && width > 20) || (height < 50 && height > 20)) {
            pictureWidth = 200.00;
            pictureHeight = 300.00;
        } else if (width < 20 || height < 20) {
            pictureWidth = 100.00;
            pictureHeight = 150.00;
        }
        ViewGroup.LayoutParams photoParams = picture.getLayoutParams();
        photoParams.width = (int) pictureWidth;
        photoParams.height = (int) pictureHeight;
        picture.setLayoutParams(photoParams);
        return picture;
    }

    /**
     * Caches the row's child views. Fields that the row's layout lacks stay null.
     */
    private static class ViewHolder {
        TextView tvMsgTime;
        ImageView ivAvatar;

        ImageView ivContent;
        TextView tvContent;
        TextView tvProgress;
        ImageView ivLoading;
        ImageButton ibResend;
    }

    public void dropDownToRefresh() {
        // Fetches up to 18 messages older than those already held, using the current list size as
        // the offset; that size includes appended messages. The SDK returns them newest first, so
        // inserting each one at index 0 leaves the oldest at the top. For example, with 18 held, a
        // pull returns the 19th to 36th newest, and the 36th ends at index 0.
        if (mConv != null) {
            List<Message> msgList = mConv.getMessagesFromNewest(mMsgList.size(), 18);
            if (msgList != null) {
                for (Message message : msgList) {
                    mMsgList.add(0, message);
                }
                if (msgList.size() > 0) {
                    // The page size is recorded for the time-label rule in getView. An empty
                    // result sets it to 0 and clears mHasLastPage.
                    mOffset = msgList.size();
                    mHasLastPage = true;
                } else {
                    mOffset = 0;
                    mHasLastPage = false;
                }
                notifyDataSetChanged();
            }
        }
    }

    public boolean isHasLastPage() {
        return mHasLastPage;
    }

    public int getOffset() {
        return mOffset;
    }

    /**
     * Adds the last pull's size to mStart. It is meant to be called after dropDownToRefresh has
     * set mOffset.
     */
    public void refreshStartPosition() {
        mStart += mOffset;
    }

    /**
     * Returns the newest message, or null when the list is empty.
     */
    public Message getLastMsg() {
        if (mMsgList.size() > 0)
            return mMsgList.get(mMsgList.size() - 1);
        return null;
    }

    public void addMsgToList(Message msg) {
        mMsgList.add(msg);
        incrementStartPosition();
        notifyDataSetChanged();
    }

    /**
     * Appends messages in the given order without changing mStart.
     */
    public void addMsgListToList(List<Message> msgList) {
        mMsgList.addAll(msgList);
        notifyDataSetChanged();
    }

    /**
     * Appends the message without redrawing and replaces any existing completion callback. The
     * list is redrawn when the send completes, and mStart grows only on success.
     */
    public void addMsgFromReceiptToList(final Message msg) {
        mMsgList.add(msg);
        msg.setOnSendCompleteCallback(new BasicCallback() {

            @Override
            public void gotResult(int status, String desc) {
                if (status == 0) {
                    incrementStartPosition();
                    notifyDataSetChanged();
                } else {
                    Log.e("ChattingListAdapter", "msg send err, code:" + status);
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * A non-null message is appended and queued. A send starts only when the head is this message,
     * meaning the queue was empty, or when msg is null, which sends the current head again.
     * Example: with [A] queued, adding B sends nothing; when A completes, the queue is polled and
     * B is sent.
     */
    public void setSendMsgs(Message msg) {
        if (msg != null) {
            mMsgList.add(msg);
            incrementStartPosition();
            mMsgQueue.offer(msg);
        }
        if (mMsgQueue.size() > 0) {
            Message firstMsg = mMsgQueue.element();
            if (msg == null || firstMsg == msg) {
                sendNextImgMsg(firstMsg);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Sends without requesting a read receipt, then attaches a callback that polls the queue
     * whatever the status and sends the next head recursively. The callback is attached after
     * sendMessage has been called.
     */
    private void sendNextImgMsg(final Message msg) {
        MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(false);
        JMessageClient.sendMessage(msg, options);
        msg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                mMsgQueue.poll();
                if (!mMsgQueue.isEmpty()) {
                    Message nextMsg = mMsgQueue.element();
                    sendNextImgMsg(nextMsg);
                }
                notifyDataSetChanged();
            }
        });
    }

    private void incrementStartPosition() {
        mStart++;
    }

    /**
     * onItemClick is used for taps on images, auth cards and link spans. onAvatarClick is used for
     * taps on avatars in received rows.
     */
    public interface OnItemClickListener {
        void onItemClick(Message msg);

        void onAvatarClick();
    }
}
