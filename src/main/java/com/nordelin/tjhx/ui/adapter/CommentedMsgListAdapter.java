/*
 * Shows push messages about comments in a RecyclerView. Each message gets one of two row layouts,
 * chosen by its extras' business type, and an optional "more history" footer row can follow the
 * last message. getItemCount and getItemViewType both read showMoreHistoryButton, so the footer
 * sits at index mList.size() only while that flag is true. showMoreHistoryButton(boolean) is the
 * one place that changes the flag and tells the RecyclerView. onBindViewHolder fills rows from the
 * shared list and forwards taps to the OnItemClickListener, which must be set before rows are
 * bound for their taps to be wired.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.ExtrasCommented;
import com.nordelin.tjhx.mvp.model.entity.PushBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class CommentedMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list object itself, assigned without copying; rows read it only at bind time,
     * so later edits to it need a matching notify call to show.
     */
    private List<PushBean<ExtrasCommented>> mList;
    /**
     * Receives row and footer taps; it is checked for null only when a row binds.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * TYPE_MORE_HISTORY is produced only for the footer position.
     */
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_REPLY = 1;
    public static final int TYPE_MORE_HISTORY = 2;
    /**
     * Starts false, so a new adapter shows messages only until showMoreHistoryButton(true) is
     * called.
     */
    private boolean showMoreHistoryButton = false;

    public CommentedMsgListAdapter(List<PushBean<ExtrasCommented>> pushlist) {
        mList = pushlist;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mOnItemClickListener = listener;
    }

    /**
     * 设置是否可以显示“历史消息”列表项
     * @param show 显示/隐藏
     */
    public void showMoreHistoryButton(boolean show){
        // Only a change of state is announced: the footer is inserted or removed at the index just
        // past the last message. For example, with 5 messages it is at position 5.
        if (showMoreHistoryButton == show) return;
        showMoreHistoryButton = show;
        if (show){
            notifyItemInserted(mList.size());
        } else {
            notifyItemRemoved(mList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check must come first because position mList.size() is one past the list's
        // end, where List.get throws. With 3 messages and the flag on, position 3 gives
        // TYPE_MORE_HISTORY.
        if (showMoreHistoryButton && position == mList.size()) return TYPE_MORE_HISTORY;

        PushBean<ExtrasCommented> bean = mList.get(position);
        // Only the exact string "comment_works" picks the comment layout; any other bizType value
        // falls through to the reply layout.
        String type = bean.getExtras().getBizType();
        if (type.equals("comment_works")) {
            return TYPE_COMMENT;
        } else {
            return TYPE_REPLY;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // TYPE_COMMENT shares its branch with default, so an unexpected view type still gets a
        // comment row; the case order is harmless because every branch ends in break.
        switch (viewType) {
            case TYPE_REPLY:
                // Inflated against parent so the row's layout params resolve, but not attached,
                // because RecyclerView adds the view itself.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentedmsgreply, parent, false);
                viewHolder = new ReplyViewHolder(view);
                break;
            case TYPE_COMMENT:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commentedmsgcomment, parent, false);
                viewHolder = new CommentViewHolder(view);
                break;
            case TYPE_MORE_HISTORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_morehistory, parent, false);
                viewHolder = new MoreHistoryViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed in onCreateViewHolder from the view type, decides which fields
        // are filled.
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

            commentViewHolder.tvContent.setText(mList.get(position).getExtras().getContent());
            commentViewHolder.tvUsername.setText(mList.get(position).getExtras().getFromName());
            commentViewHolder.tvTime.setText(mList.get(position).getFormatTime());
            commentViewHolder.tvProjectName.setText(mList.get(position).getExtras().getModelName());
            commentViewHolder.tvDesc.setText(mList.get(position).getExtras().getDesc());
            // The avatar loader is given R.mipmap.icon_user for both drawable arguments, while the
            // cover goes through the plain loader with no drawable.
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.application,mList.get(position).getExtras().getFromAvatarUrl(),commentViewHolder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
            GlideUtils.loadImageView(SealsApplication.application, mList.get(position).getExtras().getCoverUrl(), commentViewHolder.ivCover);

            // Listeners are attached only if one is set when the row binds; a listener set
            // afterwards reaches only rows bound later. The reply text and the project block both
            // call onItemClick, and the callback tells them apart by the View passed in.
            if (mOnItemClickListener != null){
                // getLayoutPosition is read at tap time instead of capturing position, so the
                // index reflects any shift since the row was bound.
                commentViewHolder.tvReply.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getLayoutPosition()));
                commentViewHolder.rlProject.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getLayoutPosition()));
            }
        } else if (holder instanceof ReplyViewHolder) {
            ReplyViewHolder replyViewHolder = (ReplyViewHolder) holder;

            replyViewHolder.tvContent.setText(mList.get(position).getExtras().getContent());
            // This layout shows the sender name and the description twice, once plain and once
            // prefixed. For example, fromName "abc" becomes "@abc", and desc "ok" becomes "：ok"
            // with a full-width colon.
            replyViewHolder.tvCommentUsername.setText(String.format(Locale.CHINA, "@%s", mList.get(position).getExtras().getFromName()));
            replyViewHolder.tvCommentContent.setText(String.format(Locale.CHINA, "：%s", mList.get(position).getExtras().getDesc()));
            replyViewHolder.tvUsername.setText(mList.get(position).getExtras().getFromName());
            replyViewHolder.tvTime.setText(mList.get(position).getFormatTime());
            replyViewHolder.tvProjectName.setText(mList.get(position).getExtras().getModelName());
            replyViewHolder.tvDesc.setText(mList.get(position).getExtras().getDesc());
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.application,mList.get(position).getExtras().getFromAvatarUrl(),replyViewHolder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
            GlideUtils.loadImageView(SealsApplication.application, mList.get(position).getExtras().getCoverUrl(), replyViewHolder.ivCover);

            if (mOnItemClickListener != null){
                replyViewHolder.tvReply.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getLayoutPosition()));
                replyViewHolder.rlProject.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getLayoutPosition()));
            }
        } else if (holder instanceof MoreHistoryViewHolder){
            // The footer has no data to bind; only its tap is wired, to onMoreHistoryClick, which
            // carries no position.
            if (mOnItemClickListener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onMoreHistoryClick();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty even when the footer flag is on; otherwise the footer adds
        // one, so 5 messages plus the footer give 6 items.
        return mList == null ? 0 : (showMoreHistoryButton? 1 : 0) + mList.size();
    }

    /**
     * Finds the comment row's views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    class CommentViewHolder extends RecyclerView.ViewHolder{
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvTime;
        ImageView ivCover;
        TextView tvProjectName;
        TextView tvDesc;
        TextView tvContent;
        TextView tvReply;
        RelativeLayout rlProject;

        CommentViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvUsername = view.findViewById(R.id.tv_username);
            tvTime = view.findViewById(R.id.tv_time);
            ivCover = view.findViewById(R.id.iv_cover);
            tvProjectName = view.findViewById(R.id.tv_project_name);
            tvDesc = view.findViewById(R.id.tv_description);
            tvContent = view.findViewById(R.id.tv_content);
            tvReply = view.findViewById(R.id.tv_reply);
            rlProject = view.findViewById(R.id.rl_project);
        }
    }

    /**
     * Same lookups as CommentViewHolder plus tv_comment_username and tv_comment_content, which
     * onBindViewHolder fills with prefixed copies of the sender name and description.
     */
    class ReplyViewHolder extends RecyclerView.ViewHolder{
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvTime;
        ImageView ivCover;
        TextView tvProjectName;
        TextView tvDesc;
        TextView tvCommentUsername;
        TextView tvCommentContent;
        TextView tvContent;
        TextView tvReply;
        RelativeLayout rlProject;

        ReplyViewHolder(View view) {
            super(view);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            tvUsername = view.findViewById(R.id.tv_username);
            tvTime = view.findViewById(R.id.tv_time);
            ivCover = view.findViewById(R.id.iv_cover);
            tvProjectName = view.findViewById(R.id.tv_project_name);
            tvDesc = view.findViewById(R.id.tv_description);
            tvCommentUsername = view.findViewById(R.id.tv_comment_username);
            tvCommentContent = view.findViewById(R.id.tv_comment_content);
            tvContent = view.findViewById(R.id.tv_content);
            tvReply = view.findViewById(R.id.tv_reply);
            rlProject = view.findViewById(R.id.rl_project);
        }
    }

    /**
     * Keeps no view references, since the footer uses only itemView for its tap.
     */
    class MoreHistoryViewHolder extends RecyclerView.ViewHolder{
        public MoreHistoryViewHolder(View view){
            super(view);
        }
    }

    /**
     * onItemClick receives the tapped child view and the row's layout position; onMoreHistoryClick
     * serves the footer alone.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onMoreHistoryClick();
    }
}
