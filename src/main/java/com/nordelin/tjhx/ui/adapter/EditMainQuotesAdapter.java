/*
 * Lists main-quote names in a RecyclerView, and each row has an edit button and a delete button.
 * Both buttons share one click handler. It passes the clicked view and the holder's current
 * adapter position to the listener given in the constructor, so the listener must tell edit from
 * delete by the view. The adapter reads the list but never changes it.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.MainQuoteBean;

import java.util.List;

/**
 * 编辑主项对话框里的主项列表：编辑、删除交给监听
 */
public class EditMainQuotesAdapter extends RecyclerView.Adapter<EditMainQuotesAdapter.ViewHolder> {

    private List<MainQuoteBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public EditMainQuotesAdapter(List<MainQuoteBean> list, OnItemClickListener onItemClickListener) {
        mList = list;
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_main_quotes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getName());
        View.OnClickListener onClickListener = v -> {
            // The position is read at click time instead of using the bound position, so a row
            // shifted by later inserts or removals reports its current index. A negative value,
            // which means no position yet, is dropped.
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
        };
        holder.tvEdit.setOnClickListener(onClickListener);
        holder.tvDelete.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can exist before data arrives.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvEdit, tvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
