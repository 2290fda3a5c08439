/*
 * Shows one icon per PopupWindowAdapterData entry in a RecyclerView, inflating rows with the
 * context passed to the constructor. A tap reports the row's adapter position to the listener,
 * which is also given at construction. The adapter keeps no selection and never changes the list.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.PopupWindowAdapterData;

import java.util.List;

/**
 * 弹窗图标选项，点击回调选项位置
 */
public class PopupWinImgAdapter extends RecyclerView.Adapter<PopupWinImgAdapter.ViewHolder> {

    private Context mContext;
    private List<PopupWindowAdapterData> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PopupWinImgAdapter(Context context, List<PopupWindowAdapterData> list, OnItemClickListener onItemClickListener) {
        mContext = context;
        mList = list;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_win_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // imgDrawableId is converted with Integer.valueOf, and the result is used as a drawable
        // resource id.
        holder.ivImg.setImageResource(Integer.valueOf(mList.get(position).imgDrawableId));
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at click time so that moved rows report their current index; a
            // negative value (no position yet) is dropped.
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
        }
    }
}
