/*
 * Shows liked-message push entries as rows of two kinds, chosen per item by its extras' business
 * type, plus an optional trailing "more history" row. The showMoreHistoryButton flag adds one to
 * getItemCount and makes the position just past the list return TYPE_MORE_HISTORY, so the flag and
 * the count must change together, which showMoreHistoryButton handles with its notify calls. Taps
 * go to one listener: data rows report their adapter position, and the trailing row calls a
 * separate method with no position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.ExtrasLiked;
import com.nordelin.tjhx.mvp.model.entity.PushBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class LikedMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and read by onCreateViewHolder; they only need
     * to be distinct.
     */
    public static final int TYPE_WORKS = 0;
    public static final int TYPE_COMMENT = 1;
    public static final int TYPE_MORE_HISTORY = 2;

    /**
     * Data rows map one-to-one to indexes of this list; the optional button row sits at index
     * mList.size(), after every item.
     */
    private List<PushBean<ExtrasLiked>> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Starts false, so a new adapter shows no button row until showMoreHistoryButton(true) is
     * called.
     */
    private boolean showMoreHistoryButton = false;

    public LikedMsgListAdapter(List<PushBean<ExtrasLiked>> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The flag is set before the insert or removal is notified, so getItemCount already counts the
     * change when RecyclerView queries it; a call that changes nothing notifies nothing. The index
     * equals mList.size() because the button row always comes last. mList must be non-null here.
     */
    public void showMoreHistoryButton(boolean show) {
        if (showMoreHistoryButton == show) return;
        showMoreHistoryButton = show;
        if (show) {
            notifyItemInserted(mList.size());
        } else {
            notifyItemRemoved(mList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checked first because position mList.size() has no list item; with 3 items and the
        // button on, positions 0 to 2 are items and position 3 returns TYPE_MORE_HISTORY.
        if (showMoreHistoryButton && position == mList.size()) {
            return TYPE_MORE_HISTORY;
        }
        // Only the exact string "like_comment" selects the comment layout; any other value falls
        // to TYPE_WORKS. The method call on getBizType's result means the extras and the type must
        // be non-null.
        if (mList.get(position).getExtras().getBizType().equals("like_comment")) {
            return TYPE_COMMENT;
        } else {
            return TYPE_WORKS;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_COMMENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_likedmsgcomment, parent, false);
            return new CommentViewHolder(view);
        } else if (viewType == TYPE_MORE_HISTORY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_morehistory, parent, false);
            return new MoreHistoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_likedmsgproject, parent, false);
            return new ProjectViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectViewHolder) {
            ProjectViewHolder projectViewHolder = (ProjectViewHolder) holder;
            projectViewHolder.tvUsername.setText(mList.get(position).getExtras().getFromName());
            projectViewHolder.tvTime.setText(mList.get(position).getFormatTime());
            projectViewHolder.tvProjectName.setText(mList.get(position).getExtras().getModelName());
            projectViewHolder.tvDesc.setText(mList.get(position).getExtras().getDesc());
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.application,
                    mList.get(position).getExtras().getFromAvatarUrl(),
                    projectViewHolder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
            GlideUtils.loadImageView(SealsApplication.application, mList.get(position).getExtras().getCoverUrl(),
                    projectViewHolder.ivCover);
            // Registered only when a listener exists at bind time; the position is looked up on
            // tap, so it matches the row's current place in the adapter.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }
        } else if (holder instanceof CommentViewHolder) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // The comment name gets an "@" prefix and the content a full-width colon, so a sender
            // "abc" who wrote "hi" shows as "@abc" followed by "：hi"; the plain name is also set
            // in tvUsername.
            commentViewHolder.tvCommentUsername.setText(String.format(Locale.CHINA, "@%s",
                    mList.get(position).getExtras().getFromName()));
            commentViewHolder.tvCommentContent.setText(String.format(Locale.CHINA, "：%s",
                    mList.get(position).getExtras().getContent()));
            commentViewHolder.tvUsername.setText(mList.get(position).getExtras().getFromName());
            commentViewHolder.tvTime.setText(mList.get(position).getFormatTime());
            commentViewHolder.tvProjectName.setText(mList.get(position).getExtras().getModelName());
            commentViewHolder.tvDesc.setText(mList.get(position).getExtras().getDesc());
            GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.application,
                    mList.get(position).getExtras().getFromAvatarUrl(),
                    commentViewHolder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
            GlideUtils.loadImageView(SealsApplication.application, mList.get(position).getExtras().getCoverUrl(),
                    commentViewHolder.ivCover);
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }
        } else if (holder instanceof MoreHistoryViewHolder) {
            // The button row binds no data; it only forwards taps to onMoreHistoryClick.
            if (mOnItemClickListener != null) {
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
        // A null list yields zero even with the flag on, so the button row is never shown without
        // a list.
        int moreHistory = showMoreHistoryButton ? 1 : 0;
        return mList == null ? 0 : mList.size() + moreHistory;
    }

    /**
     * Caches the view references for the works layout; CommentViewHolder looks up these same ids
     * and adds the two comment fields.
     */
    class ProjectViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvTime;
        ImageView ivCover;
        TextView tvProjectName;
        TextView tvDesc;

        ProjectViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvDesc = itemView.findViewById(R.id.tv_description);
        }

    }


    class CommentViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvTime;
        ImageView ivCover;
        TextView tvProjectName;
        TextView tvDesc;
        TextView tvCommentUsername;
        TextView tvCommentContent;

        CommentViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvDesc = itemView.findViewById(R.id.tv_description);

            tvCommentUsername = itemView.findViewById(R.id.tv_comment_username);
            tvCommentContent = itemView.findViewById(R.id.tv_comment_content);
        }
    }


    /**
     * Holds no view references because the button row has nothing to fill in.
     */
    class MoreHistoryViewHolder extends RecyclerView.ViewHolder {
        public MoreHistoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onItemClick receives the adapter position of a data row, which indexes mList because the
     * button row stays last; onMoreHistoryClick fires only for the button row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onMoreHistoryClick();
    }
}
