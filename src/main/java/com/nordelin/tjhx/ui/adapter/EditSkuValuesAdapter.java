/*
 * Shows the value text of each SkuValue in a RecyclerView row with edit and delete buttons. The
 * listener is set after construction through setOnItemClickListener, and taps before that are
 * ignored. Both buttons share one handler that hands over the clicked view and the row's current
 * position, so the listener tells edit from delete by the view.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.WxAddGoodsSkuV2Activity;

import java.util.List;

/**
 * 编辑规格值：每行可编辑、删除，交给监听
 */
public class EditSkuValuesAdapter extends RecyclerView.Adapter<EditSkuValuesAdapter.ViewHolder> {

    private List<WxAddGoodsSkuV2Activity.SkuValue> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public EditSkuValuesAdapter(List<WxAddGoodsSkuV2Activity.SkuValue> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_sku_values, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvValue.setText(mList.get(position).value);
        View.OnClickListener onClickListener = v -> {
            // Reads the position when clicked, so a row shifted by earlier deletions still reports
            // its present index; a negative value (no position yet) is ignored.
            if (mOnItemClickListener != null && holder.getAdapterPosition() >= 0)
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition());
        };
        holder.tvEdit.setOnClickListener(onClickListener);
        holder.tvDelete.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue, tvEdit, tvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvValue = (TextView) itemView.findViewById(R.id.tv_value);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
