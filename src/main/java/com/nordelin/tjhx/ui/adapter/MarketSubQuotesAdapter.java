/*
 * Binds market sub-quotes, each shown with a title, an optional description, a unit price, and the
 * owner's name and avatar. The list is supplied through setData rather than the constructor, and
 * is null until then, which counts as an empty list. Clicks on the avatar or the owner name both
 * go to one listener method with the row's current position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.MarketSubQuoteBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class MarketSubQuotesAdapter extends RecyclerView.Adapter<MarketSubQuotesAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<MarketSubQuoteBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only replaces the reference; the caller must notify the adapter for the rows to change.
     */
    public void setData(List<MarketSubQuoteBean> list) {
        mList = list;
    }

    public List<MarketSubQuoteBean> getData() {
        return mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null)
            mLayoutInflater = LayoutInflater.from(parent.getContext());

        View view = mLayoutInflater.inflate(R.layout.item_market_sub_quotes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(mList.get(position).getName());
        // Hides the description line when the text is null or empty, so that no blank gap is left
        // in the row.
        holder.tvDesc.setVisibility(TextUtils.isEmpty(mList.get(position).getProcessDescription()) ? View.GONE : View.VISIBLE);
        holder.tvDesc.setText(mList.get(position).getProcessDescription());
        // Builds text of the form "<unitPrice>元/<unit>" from the item's unit price and unit.
        holder.tvPrice.setText(String.format(Locale.CHINA, "%s元/%s", mList.get(position).getUnitPrice(), mList.get(position).getUnit()));
        holder.tvUsername.setText(mList.get(position).getOwnerName());
        GlideUtils.loadImageViewASBitmapNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getOwnerAvatarUrl(), holder.ivAvatar);
        if (mOnItemClickListener != null) {
            // The position is read at click time, so it matches the row's current index.
            holder.ivAvatar.setOnClickListener(view -> mOnItemClickListener.onSubQuoteClick(view, holder.getLayoutPosition()));
            // Passes ivAvatar rather than the clicked name view, so the listener gets the same
            // view whichever of the two was tapped.
            holder.tvUsername.setOnClickListener(view -> mOnItemClickListener.onSubQuoteClick(holder.ivAvatar, holder.getLayoutPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // Null data, as before setData, gives no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDesc, tvPrice;
        ImageView ivAvatar;
        TextView tvUsername;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvPrice = itemView.findViewById(R.id.tv_price);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvUsername = itemView.findViewById(R.id.tv_username);
        }
    }

    public interface OnItemClickListener {
        void onSubQuoteClick(View v, int position);
    }
}
