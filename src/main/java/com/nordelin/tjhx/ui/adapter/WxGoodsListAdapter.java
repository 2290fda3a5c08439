/*
 * Lists goods as cards with image, number, title, price, edit state and notes, plus action buttons
 * that depend on a page status given at construction. The status picks the buttons once, when each
 * card is created, and bind then fills the row data. In status 11 bind also hides the shelf button
 * per row. All buttons report to one listener with the view and the current adapter position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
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
import com.nordelin.tjhx.bean.callback.WxSpuGetListBean;
import com.nordelin.tjhx.mvp.model.entity.wxstore.EditStatus;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class WxGoodsListAdapter extends RecyclerView.Adapter<WxGoodsListAdapter.ViewHolder> {
    /**
     * Read in place on every bind; callers change it and then notify the adapter.
     */
    private List<WxSpuGetListBean> mList;
    /**
     * Fixed for the adapter's life; only the values 0, 5 and 11 change the card layout.
     */
    private int mStatus; // 确定页面的状态

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public WxGoodsListAdapter(List<WxSpuGetListBean> list, int status) {
        mList = list;
        mStatus = status;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Because mStatus never changes, visibility set here at creation holds for every later
        // bind of the holder; any other status keeps the layout's default visibility.
        switch (mStatus) {
            case 0:
                holder.tvDelete.setVisibility(View.VISIBLE);
                break;
            case 11:
                holder.tvOnOffShelves.setText("上架");
                holder.tvOnOffShelves.setVisibility(View.VISIBLE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                break;
            case 5:
                holder.tvOnOffShelves.setText("下架");
                holder.tvOnOffShelves.setVisibility(View.VISIBLE);
                holder.tvShare.setVisibility(View.VISIBLE);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.e("test", "onBindViewHolder:" + position);
        // A null or empty image list clears the view so a recycled card does not keep an old
        // picture; otherwise only the first URL is loaded.
        if (mList.get(position).getHead_img() == null || mList.get(position).getHead_img().size() == 0) {
            holder.ivImage.setImageDrawable(null);
        } else {
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getHead_img().get(0), holder.ivImage);
        }
        holder.tvGoodsNum.setText(String.format(Locale.CHINA, "商品编号：%d", mList.get(position).getProduct_id()));
        holder.tvTitle.setText(mList.get(position).getTitle());
        // min_price is in hundredths of the shown amount: 1999 becomes 19.99 and shows as
        // "￥19.99".
        holder.tvPrice.setText(String.format(Locale.CHINA, "￥%.2f", mList.get(position).getMin_price() / 100F));
        // Values outside 0 to 4 fall back to index 0, so an edit_status of 7 shows DESC[0].
        holder.tvState.setText(EditStatus.DESC[mList.get(position).getEdit_status() >= 0 && mList.get(position).getEdit_status() <= 4
                ? mList.get(position).getEdit_status() : 0]);
        // An empty or null remark shows the fixed text "暂无备注".
        holder.tvNotes.setText(TextUtils.isEmpty(mList.get(position).getProduct_remark()) ? "暂无备注" : mList.get(position).getProduct_remark());

        // Set on every bind in status 11, so a recycled card gets the right state: the shelf
        // button is hidden only where edit_status is 2.
        if (mStatus == 11) {
            holder.tvOnOffShelves.setVisibility(mList.get(position).getEdit_status() != 2 ? View.VISIBLE : View.GONE);
        }

        // Listeners are attached only if one was set before binding; all these views share one
        // callback, and the caller tells them apart by the view passed in.
        if (mOnItemClickListener != null) {
            holder.tvOnOffShelves.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.tvDelete.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.tvEdit.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.tvShare.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.tvNotes.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            // The goods info area is clickable only in status 5.
            if (mStatus == 5) {
                holder.llGoodsInfo.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage; // 图片
        TextView tvGoodsNum; // 编号
        TextView tvTitle; // 名称
        TextView tvSubtitle; // 规格
        TextView tvPrice; // 单价
        TextView tvState; // 状态
        TextView tvOnOffShelves; // 上下架
        TextView tvDelete; // 删除
        TextView tvEdit; // 编辑
        TextView tvShare; // 分享
        LinearLayout llGoodsInfo; // 商品信息
        TextView tvNotes; // 备注

        public ViewHolder(View itemView) {
            super(itemView);

            ivImage = itemView.findViewById(R.id.iv_image);
            tvGoodsNum = itemView.findViewById(R.id.tv_goods_num);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubtitle = itemView.findViewById(R.id.tv_subtitle);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvState = itemView.findViewById(R.id.tv_state);
            tvOnOffShelves = itemView.findViewById(R.id.tv_on_off_shelves);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvShare = itemView.findViewById(R.id.tv_share);
            llGoodsInfo = itemView.findViewById(R.id.ll_goods_info);
            tvNotes = itemView.findViewById(R.id.tv_notes);
        }
    }

    /**
     * The position is read when the click happens, so it may be RecyclerView.NO_POSITION if the
     * card was removed first.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
