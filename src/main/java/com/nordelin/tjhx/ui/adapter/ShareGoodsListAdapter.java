/*
 * Shows goods as cards with first image, title and price, and sends taps on the card and on its
 * share button to one listener. The listener gets the tapped view with the current adapter
 * position, so it can tell a card tap from a share tap. Each bind reads one WxSpuGetListBean.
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
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

/**
 * 分享商品列表：整卡打开小程序，分享按钮分享，交给监听
 */
public class ShareGoodsListAdapter extends RecyclerView.Adapter<ShareGoodsListAdapter.ViewHolder> {

    private List<WxSpuGetListBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ShareGoodsListAdapter(List<WxSpuGetListBean> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WxSpuGetListBean bean = mList.get(position);
        // A null or empty image list clears the image so a recycled row doesn't keep the previous
        // picture.
        if (bean.getHead_img() == null || bean.getHead_img().size() == 0) {
            holder.ivImage.setImageDrawable(null);
        } else {
            // Only the first image in the list is shown.
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), bean.getHead_img().get(0), holder.ivImage);
        }
        holder.tvTitle.setText(bean.getTitle());
        // Divides by 100 in float and prints two decimals: 1999 shows "￥19.99", and 500 shows
        // "￥5.00".
        holder.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", bean.getMin_price() / 100F));
        // One handler for both views; listener and position are checked at tap time, and -1 is
        // dropped.
        View.OnClickListener onClickListener = v -> {
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
        };
        holder.item.setOnClickListener(onClickListener);
        holder.tvShare.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The view with id R.id.item inside the row, used as the card's tap target.
         */
        View item;
        ImageView ivImage;
        TextView tvTitle, tvPrice, tvShare;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvShare = (TextView) itemView.findViewById(R.id.tv_share);
        }
    }
}
