/*
 * Shows text options from PopupWindowAdapterData in a RecyclerView, and each entry's check flag
 * sets the row's selected state. A tap only reports the adapter position to the listener. The
 * adapter never changes check itself, so moving the highlight needs the caller to update the flags
 * and notify.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.PopupWindowAdapterData;

import java.util.List;

/**
 * 弹窗文字选项，点击回调选项位置
 */
public class PopupWinTextAdapter extends RecyclerView.Adapter<PopupWinTextAdapter.ViewHolder> {

    private Context mContext;
    private List<PopupWindowAdapterData> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PopupWinTextAdapter(Context context, List<PopupWindowAdapterData> list, OnItemClickListener onItemClickListener) {
        mContext = context;
        mList = list;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_popup_win_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvText.setText(mList.get(position).show);
        // Sets the view's selected state from check on every bind, so a recycled row never keeps
        // the highlight of another entry.
        holder.tvText.setSelected(mList.get(position).check);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position when tapped, and a negative value (no position yet) is ignored.
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvText = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
