/*
 * Binds each PromotionWorkBean to a card with a cover image, title, address and state text, and
 * sends taps on its promotion and show areas to one listener. The listener gets the tapped view
 * with the current adapter position and can tell the two actions apart by that view. The promotion
 * area is hidden for beans that report they cannot be promoted, so for those items only the show
 * area can fire.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.PromotionWorkBean;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * 可投放广告的作品：推广、查看交给监听
 */
public class PromotionWorksAdapter extends RecyclerView.Adapter<PromotionWorksAdapter.ViewHolder> {

    private List<PromotionWorkBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public PromotionWorksAdapter(List<PromotionWorkBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion_works, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PromotionWorkBean bean = mList.get(position);
        // The cover goes through GlideUtils with the application context from SealsApplication,
        // not the item view's context.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), bean.getCoverUrl(), holder.ivCover);
        holder.tvTitle.setText(bean.getWorksName());
        holder.tvAddress.setText(bean.getAddress());
        holder.tvState.setText(bean.getStateDesc());
        // Set both ways on every bind so a recycled row never keeps the previous item's
        // visibility; GONE also gives up the area's space.
        holder.llPromotion.setVisibility(bean.isCanPromote() ? View.VISIBLE : View.GONE);
        // One handler for both areas; the position is read at tap time and -1 (not laid out) is
        // dropped.
        View.OnClickListener onClickListener = v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
        };
        // Both areas pass their own view to the listener, and the listener uses it to tell
        // promotion from show.
        holder.llPromotion.setOnClickListener(onClickListener);
        holder.llShow.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvAddress;
        TextView tvState;
        LinearLayout llPromotion;
        LinearLayout llShow;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            llPromotion = (LinearLayout) itemView.findViewById(R.id.ll_promotion);
            llShow = (LinearLayout) itemView.findViewById(R.id.ll_show);
        }
    }
}
