/*
 * Binds a list of FollowBean entries into item_follow_list rows for a RecyclerView: name, a
 * works-and-fans line, an avatar, and one of two follow icons picked by follow status. The list
 * passed to the constructor is kept by reference and read on every bind, so changes to it show
 * once the adapter is notified. Clicks go to one OnItemClickListener, which has to be set before
 * rows are bound, because binding attaches handlers only when it is non-null.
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
import com.nordelin.tjhx.bean.callback.FollowBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * 用户列表adapter
 */

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {

    /**
     * Rows to show; null is allowed and getItemCount treats it as zero rows.
     */
    private List<FollowBean> mList;

    public UserListAdapter(List<FollowBean> list) {
        mList = list;
    }

    /**
     * Checked at bind time to decide whether handlers are attached; the handlers themselves read
     * this field when tapped.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvUsername.setText(mList.get(position).getName());

        String fansText;
        // Counts of 10,000 and above are shown in units of 万 with one decimal, so 12,345
        // fans shows as "1.2万".
        if (mList.get(position).getFansNum() >= 10_000) {
            fansText = String.format(Locale.CHINA, "%.1f万", (mList.get(position).getFansNum()/(float)10_000f));
        } else {
            fansText = String.valueOf(mList.get(position).getFansNum());
        }
        // For 8 works and 12,345 fans this gives 作品·8丨粉丝 1.2万.
        holder.tvInfo.setText(String.format(Locale.CHINA, "作品·%d丨粉丝 %s", mList.get(position).getWorksNum(), fansText));
        // Statuses 0 and 1 both show ivFollow, unselected and selected, and hide the mutual icon;
        // 2 shows only ivFollowEachOther. Any other value leaves both icons as this holder had
        // them from its previous binding.
        switch (mList.get(position).getFollowStatus()) {
            case 0:
                holder.ivFollowEachOther.setVisibility(View.GONE);
                holder.ivFollow.setVisibility(View.VISIBLE);
                holder.ivFollow.setSelected(false);
                break;
            case 1:
                holder.ivFollowEachOther.setVisibility(View.GONE);
                holder.ivFollow.setVisibility(View.VISIBLE);
                holder.ivFollow.setSelected(true);
                break;
            case 2:
                holder.ivFollow.setVisibility(View.GONE);
                holder.ivFollowEachOther.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // The avatar goes through GlideUtils with R.mipmap.icon_user passed for both of its last
        // two image arguments.
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.application, mList.get(position).getAvatarUrl(), holder.ivAvatar, R.mipmap.icon_user, R.mipmap.icon_user);
        // Handlers ask the holder for its adapter position when tapped instead of capturing
        // position, so a row shifted by inserts or removals reports where it is now; RecyclerView
        // gives NO_POSITION (-1) for a holder no longer in the data set.
        if (mOnItemClickListener != null) {
            holder.ivFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
            holder.ivFollowEachOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
            // A tap on the row itself passes a null view, which lets the listener tell it apart
            // from taps on the two follow icons.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(null, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the five child views of item_follow_list once per created row, so binding does no
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivAvatar;
        TextView tvUsername;
        TextView tvInfo;
        ImageView ivFollow;
        ImageView ivFollowEachOther;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvInfo = itemView.findViewById(R.id.tv_info);
            ivFollow = itemView.findViewById(R.id.iv_follow);
            ivFollowEachOther = itemView.findViewById(R.id.iv_follow_each_other);
        }
    }

    /**
     * view is the tapped follow icon, or null for a whole-row tap; position is the adapter
     * position at tap time.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
