package com.nordelin.tjhx.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.ConversationBean;
import com.nordelin.tjhx.mvp.model.entity.PushBean;
import com.nordelin.tjhx.utils.ChatTimeFormat;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * Rows start with an optional push-message header, present only when one is set. A
 * system-notification header always follows, and then the conversations come.
 */
public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> {

    /**
     * View types returned by getItemViewType and passed back to the click listener.
     */
    public static final int TYPE_PM = 1;
    public static final int TYPE_SN = 2;
    public static final int TYPE_NORMAL = 0;

    private OnItemClickListener mOnItemClickListener;
    private PushBean mPushMessage;
    private PushBean mSystemNotification;
    private List<ConversationBean> mChatList;

    public MessageListAdapter(List<ConversationBean> chatList) {
        mChatList = chatList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Setting or clearing this changes the header count and shifts every conversation's position,
     * so the adapter must be notified afterwards.
     */
    public void setPushMessage(PushBean pushMessage) {
        mPushMessage = pushMessage;
    }

    public void setSystemNotification(PushBean systemNotification) {
        mSystemNotification = systemNotification;
    }

    /**
     * 通过position获取所在的Type数据的position
     *
     * @param position item position
     * @return type data position
     */
    public int getDataPosition(int position) {
        // For example, with a push message item 3 maps to conversation 1; without one it maps to
        // 2. Header rows give negative results.
        return position - (mPushMessage == null ? 1 : 2);
    }

    /**
     * 通过Type数据的position获取所在的item position
     *
     * @param position data position
     * @return item position
     */
    public int getAdapterPosition(int position) {
        // The inverse of getDataPosition: with a push message, conversation 0 is item 2.
        return position + (mPushMessage == null ? 1 : 2);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messagelist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final int type = holder.getItemViewType();
        // TYPE_PM is only returned while mPushMessage is non-null, so it is not null-checked here.
        if (type == TYPE_PM) {
            holder.ivAvatar.setImageResource(R.mipmap.icon_push_msg);
            holder.tvTitle.setText("推送消息");
            holder.tvMessage.setText(mPushMessage.getTitle());
            holder.tvTime.setText(mPushMessage.getFormatTime());
            holder.ivIndicator.setVisibility(mPushMessage.isUnread() ? View.VISIBLE : View.GONE);
        } else if (type == TYPE_SN) {
            holder.ivAvatar.setImageResource(R.mipmap.icon_sys_notification);
            holder.tvTitle.setText("系统通知");
            // The system-notification row is always shown, even before its data arrives.
            if (mSystemNotification != null) {
                holder.tvMessage.setText(mSystemNotification.getTitle());
                holder.tvTime.setText(mSystemNotification.getFormatTime());
                holder.ivIndicator.setVisibility(mSystemNotification.isUnread() ? View.VISIBLE : View.GONE);
            } else {
                holder.ivIndicator.setVisibility(View.GONE);
            }
        } else {
            // Conversation rows are offset by the header count, which is 1 or 2.
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.application, mChatList.get(position - getHeaderCount()).getTargetAvatarUrl(), holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
            int pos = position - getHeaderCount();
            if (mChatList.get(pos).isLogOff()) {
                SpannableString spUserName = new SpannableString(mChatList.get(pos).getTargetName());
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                ssb.append(spUserName);
                ssb.append(" ");
                SpannableString spLogOff = new SpannableString("[用户已注销]");
                // Only the "[用户已注销]" tag is grey; the name keeps the view's default colour.
                spLogOff.setSpan(new ForegroundColorSpan(Color.parseColor("#696969")), 0, spLogOff.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssb.append(spLogOff);
                holder.tvTitle.setText(ssb);
            } else {
                holder.tvTitle.setText(mChatList.get(pos).getTargetName());
            }

            // The last message and unread count come from the local JMessage conversation, looked
            // up by the target's phone. It is null when no conversation exists locally.
            Conversation conversation = JMessageClient.getSingleConversation(mChatList.get(pos).getTargetPhone());
            if (conversation != null) {
                Message latestMessage = conversation.getLatestMessage();
                if (latestMessage != null) {
                    ChatTimeFormat timeFormat = new ChatTimeFormat(latestMessage.getCreateTime());
                    holder.tvTime.setText(timeFormat.getDetailTime());
                    // Text shows its content and images show a placeholder. Custom messages are
                    // labelled by their "bizType" value, and any other bizType clears the preview.
                    switch (latestMessage.getContentType()) {
                        case text:
                            String msgContent = ((TextContent) latestMessage.getContent()).getText();
                            holder.tvMessage.setText(msgContent);
                            break;
                        case image:
                            holder.tvMessage.setText("[图片]");
                            break;
                        case custom:
                            CustomContent customContent = (CustomContent) latestMessage.getContent();
                            String bizType = customContent.getStringValue("bizType");
                            if (bizType != null) {
                                switch (bizType) {
                                    case "quotation":
                                        holder.tvMessage.setText("[报价单]");
                                        break;
                                    case "auth":
                                        holder.tvMessage.setText("[授权查看]");
                                        break;
                                    default:
                                        holder.tvMessage.setText(null);
                                }
                            } else {
                                holder.tvMessage.setText(null);
                            }
                            break;
                    }
                    // The unread dot follows JMessage's unread count, not the ConversationBean.
                    holder.ivIndicator.setVisibility(conversation.getUnReadMsgCnt() > 0 ? View.VISIBLE : View.GONE);
                } else {
                    holder.ivIndicator.setVisibility(View.GONE);
                }
            } else {
                holder.ivIndicator.setVisibility(View.GONE);
            }
            if (mOnItemClickListener != null) {
                // Only conversation rows have a clickable avatar. The listener gets TYPE_NORMAL
                // and the item position.
                holder.ivAvatar.setOnClickListener(v -> mOnItemClickListener.onItemClick(type, v, holder.getLayoutPosition()));
            }
        }

        // The type is fixed at bind time, and the position is the layout position read at click
        // time. Callers convert it with getDataPosition to index the chat list.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(type, v, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a push message the types are 0 → TYPE_PM, 1 → TYPE_SN and 2 onward → TYPE_NORMAL.
        // Without one they are 0 → TYPE_SN and 1 onward → TYPE_NORMAL.
        if (position == 0) {
            return mPushMessage != null ? TYPE_PM : TYPE_SN;
        } else {
            // with a push message the system notification header always takes position 1
            if (position == 1 && mPushMessage != null) {
                return TYPE_SN;
            } else {
                return TYPE_NORMAL;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count is conversations plus one system row, plus one if a push message is set. For
        // example, 5 chats with a push message gives 7. A null list gives the headers only.
        return (mChatList == null ? 1 : mChatList.size() + 1) + (mPushMessage == null ? 0 : 1);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAvatar;
        TextView tvTitle;
        TextView tvTime;
        TextView tvMessage;
        ImageView ivIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMessage = itemView.findViewById(R.id.tv_message);
            ivIndicator = itemView.findViewById(R.id.iv_indicator);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int type, View view, int position);
    }

    /**
     * This must use the same offset as getDataPosition and getAdapterPosition.
     */
    public int getHeaderCount() {
        return mPushMessage == null ? 1 : 2;
    }
}
