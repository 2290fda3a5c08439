/*
 * Binds a list of merchandise beans to RecyclerView rows, one row per list entry.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its views once.
 * onBindViewHolder fills in the text and cover, shows only the action buttons the bean allows, and
 * then decides which dividers to show between the visible buttons. Taps on a row and on its action
 * buttons all go to one OnItemClickListener, and that listener is attached only during binding.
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
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.MerchandiseBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * 商品管理
 */
public class MerchandiseMgtAdapter extends RecyclerView.Adapter<MerchandiseMgtAdapter.ViewHolder> {

    /**
     * Handlers are attached in onBindViewHolder only while a listener is set, so rows bound before
     * this call have no click handlers until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Stored as the caller's own list reference. A null list gives zero rows, and changes to the
     * list show only after the adapter is notified.
     */
    private List<MerchandiseBean> mList;

    public MerchandiseMgtAdapter(List<MerchandiseBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchandise_mgt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null URL skips the image load, and the cover is cleared so a recycled row shows no old picture.
        if (mList.get(position).getPicUrl() != null) {
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getPicUrl(), holder.ivCover);
        } else {
            holder.ivCover.setImageDrawable(null);
        }
        // The getter results are passed to %s, so any type is formatted through its string form,
        // and a null value prints as "null".
        holder.tvTime.setText(String.format(Locale.CHINA, "下架时间：%s", mList.get(position).getEffectiveTime()));
        holder.tvState.setText(mList.get(position).getStatusDesc());
        holder.tvTitle.setText(mList.get(position).getTitle());
        holder.tvInventory.setText(String.format(Locale.CHINA, "库存 %s  已售出 %s", mList.get(position).getStockQuantity(), mList.get(position).getSoldQuantity()));
        holder.tvOriginalPrice.setText(String.format(Locale.CHINA, "￥%s", mList.get(position).getOriginalPrice()));
        holder.tvDiscountedPrice.setText(String.format(Locale.CHINA, "￥%s", mList.get(position).getDiscountedPrice()));

        holder.llEdit.setVisibility(mList.get(position).isCanEdit() ? View.VISIBLE : View.GONE);
        // The online action wins when a bean allows both, so such a row's shelf button reads 上架.
        // When neither applies, the label is cleared so a recycled row keeps no old text.
        if (mList.get(position).isCanOnline()) {
            holder.llShelf.setVisibility(View.VISIBLE);
            holder.tvShelf.setText("上架");
        } else if (mList.get(position).isCanOffline()) {
            holder.llShelf.setVisibility(View.VISIBLE);
            holder.tvShelf.setText("下架");
        } else {
            holder.llShelf.setVisibility(View.GONE);
            holder.tvShelf.setText("");
        }
        holder.llLink.setVisibility(mList.get(position).isCanGetLink() ? View.VISIBLE : View.GONE);
        holder.llDelete.setVisibility(mList.get(position).isCanDelete() ? View.VISIBLE : View.GONE);

        // A divider shows only when the button it follows is visible and at least one later button
        // is visible too. For example, with edit hidden, link visible, shelf hidden and delete
        // visible, only boundary2 shows; with only edit and delete visible, only boundary1 shows.
        // This way no divider dangles at either end.
        boolean showBoundary1 = holder.llEdit.getVisibility() == View.VISIBLE && (holder.llLink.getVisibility() == View.VISIBLE || holder.llShelf.getVisibility() == View.VISIBLE || holder.llDelete.getVisibility() == View.VISIBLE);
        boolean showBoundary2 = holder.llLink.getVisibility() == View.VISIBLE && (holder.llShelf.getVisibility() == View.VISIBLE || holder.llDelete.getVisibility() == View.VISIBLE);
        boolean showBoundary3 = holder.llShelf.getVisibility() == View.VISIBLE && holder.llDelete.getVisibility() == View.VISIBLE;
        holder.vBoundary1.setVisibility(showBoundary1 ? View.VISIBLE : View.GONE);
        holder.vBoundary2.setVisibility(showBoundary2 ? View.VISIBLE : View.GONE);
        holder.vBoundary3.setVisibility(showBoundary3 ? View.VISIBLE : View.GONE);

        // One callback receives every tap, so the receiver tells the actions apart by the view it
        // is given: the row itself or one of the four button layouts. getAdapterPosition is read
        // at tap time rather than captured, so it follows moves, and it can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.llEdit.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.llLink.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.llShelf.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.llDelete.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // With a null list the count is zero, so onBindViewHolder is never called to index into
        // it.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds each row view after a single lookup at creation, so binds do not repeat findViewById.
     * The three boundary views are the dividers that onBindViewHolder toggles between the action
     * buttons.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTime;
        TextView tvState;
        ImageView ivCover;
        TextView tvTitle;
        TextView tvOriginalPrice;
        TextView tvDiscountedPrice;
        TextView tvInventory;

        LinearLayout llEdit;
        LinearLayout llLink;
        LinearLayout llShelf;
        LinearLayout llDelete;

        TextView tvShelf;

        View vBoundary1;
        View vBoundary2;
        View vBoundary3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvTime = itemView.findViewById(R.id.tv_time);
            tvState = itemView.findViewById(R.id.tv_state);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOriginalPrice = itemView.findViewById(R.id.tv_original_price);
            tvDiscountedPrice = itemView.findViewById(R.id.tv_discounted_price);
            tvInventory = itemView.findViewById(R.id.tv_inventory);

            llEdit = itemView.findViewById(R.id.ll_edit);
            llLink = itemView.findViewById(R.id.ll_link);
            llShelf = itemView.findViewById(R.id.ll_shelf);
            llDelete = itemView.findViewById(R.id.ll_delete);

            tvShelf = itemView.findViewById(R.id.tv_shelf);

            vBoundary1 = itemView.findViewById(R.id.boundary1);
            vBoundary2 = itemView.findViewById(R.id.boundary2);
            vBoundary3 = itemView.findViewById(R.id.boundary3);
        }
    }

    /**
     * A single callback for both row and button taps; the view argument identifies which one was
     * tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
