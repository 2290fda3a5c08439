/*
 * Shows push notifications in a RecyclerView, with one of three row layouts chosen from each
 * item's extras bizType, plus an optional "more history" row after the last notification.
 * getItemViewType turns the bizType string into a type constant. onCreateViewHolder inflates the
 * layout for that type, and onBindViewHolder fills the views by holder class and routes clicks to
 * the listener. getItemCount adds one row while the button flag is set, so that row always sits at
 * index mList.size(). The adapter keeps the caller's list reference rather than a copy of its own.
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
import com.nordelin.tjhx.mvp.model.entity.ExtrasNotification;
import com.nordelin.tjhx.mvp.model.entity.PushBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class NotificationMsgListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //0:领用消息
    public final static int TYPE_RECEIVING = 0;
    /**
     * Rows whose bizType is "flow_not_enough" use the plain text layout.
     */
    public final static int TYPE_FLOW = 1;
    /**
     * Rows whose bizType is "works_status" also use the plain text layout.
     */
    public final static int TYPE_WORKS_STATUS = 2;
    //分配拍摄需求
    public final static int TYPE_ALLOCATE_SHOOT_DEMAND = 3;
    //更多历史按钮
    public final static int TYPE_MORE_HISTORY = 4;
    private List<PushBean<ExtrasNotification>> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * While true, one extra row is counted after the list, and getItemViewType reports it as
     * TYPE_MORE_HISTORY.
     */
    private boolean showMoreHistoryButton = false;

    public NotificationMsgListAdapter(List<PushBean<ExtrasNotification>> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Showing or hiding the button announces one row inserted or removed at index mList.size(),
     * directly after the last notification; a call that changes nothing announces nothing.
     */
    public void showMoreHistoryButton(boolean showButton) {
        // Returning early keeps a repeated call from announcing a second insert or remove at the
        // same index, which would put RecyclerView out of step with getItemCount.
        if (showMoreHistoryButton == showButton) return;
        showMoreHistoryButton = showButton;
        if (showMoreHistoryButton) {
            notifyItemInserted(mList.size());
        } else {
            notifyItemRemoved(mList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // This check must come before mList.get, because position mList.size() lies one past the
        // last notification; with 3 notifications and the button shown, position 3 is the button
        // row.
        if (showMoreHistoryButton && position == mList.size()) return TYPE_MORE_HISTORY;

        String bizType = mList.get(position).getExtras().getBizType();
        // A Java switch on a null String throws NullPointerException, so every item needs a
        // non-null bizType; any other unmatched string, including an empty one, falls to
        // TYPE_RECEIVING.
        switch (bizType) {
            case "allocate_agent_shoot_demand":
                return TYPE_ALLOCATE_SHOOT_DEMAND;
            case "works_status":
                return TYPE_WORKS_STATUS;
            case "flow_not_enough":
                return TYPE_FLOW;
            default:
                return TYPE_RECEIVING;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // TYPE_RECEIVING, and any value not listed, takes the default branch with the cover-image
        // layout.
        switch (viewType) {
            case TYPE_ALLOCATE_SHOOT_DEMAND:
            case TYPE_WORKS_STATUS:
            case TYPE_FLOW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notificationtext, parent, false);
                return new TextViewHolder(view);
            case TYPE_MORE_HISTORY:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_morehistory, parent, false);
                return new MoreHistoryViewHolder(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notificationreceiving, parent, false);
                return new ReceivingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding branches on the holder's class, not on the view type, so the three text-based
        // types share one binding path.
        if (holder instanceof ReceivingViewHolder) {
            ((ReceivingViewHolder) holder).tvTitle.setText(mList.get(position).getTitle());
            ((ReceivingViewHolder) holder).tvTime.setText(mList.get(position).getFormatTime());

            ((ReceivingViewHolder) holder).tvProjectName.setText(mList.get(position).getExtras().getGoodsName());
            ((ReceivingViewHolder) holder).tvDesc.setText(mList.get(position).getExtras().getDesc());
            GlideUtils.loadImageView(SealsApplication.application, mList.get(position).getExtras().getCoverUrl(), ((ReceivingViewHolder) holder).ivCover);
            // The click handler is attached only when a listener is already set, so a listener set
            // after rows are bound reaches only rows bound later.
            if (mOnItemClickListener != null) holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it follows inserts and removes made since binding.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });

        } else if (holder instanceof TextViewHolder) {
            ((TextViewHolder) holder).tvTitle.setText(mList.get(position).getTitle());
            ((TextViewHolder) holder).tvTime.setText(mList.get(position).getFormatTime());
            ((TextViewHolder) holder).tvAlert.setText(mList.get(position).getAlert());
            if (mOnItemClickListener != null) holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            });

        } else if (holder instanceof MoreHistoryViewHolder) {
            if (mOnItemClickListener != null) holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The history row passes no position, since it stands for no list entry.
                    mOnItemClickListener.onMoreHistoryClick();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows even while the flag is set; with 5 notifications and the button
        // shown the count is 6.
        return mList == null ? 0 : ((showMoreHistoryButton ? 1 : 0) + mList.size());
    }

    class ReceivingViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, tvProjectName, tvDesc;
        ImageView ivCover;

        ReceivingViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            ivCover = view.findViewById(R.id.iv_cover);
            tvProjectName = view.findViewById(R.id.tv_project_name);
            tvDesc = view.findViewById(R.id.tv_description);

        }
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, tvAlert;

        TextViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvAlert = view.findViewById(R.id.tv_alert);
        }
    }

    class MoreHistoryViewHolder extends RecyclerView.ViewHolder {

        public MoreHistoryViewHolder(View view) {
            super(view);
        }
    }

    /**
     * onItemClick gets the adapter position of a notification row; onMoreHistoryClick is fired
     * only by the history row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onMoreHistoryClick();
    }
}
