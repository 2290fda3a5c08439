/*
 * Shows a single-choice list of text items in which one position is marked as checked.
 * onBindViewHolder selects the TextView whose position equals mCheckedPosition. A click on another
 * row moves the check, redraws the whole list and reports the new position to the listener.
 * setCheckedPosition only stores the value, so the caller refreshes the list after changing it.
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
 * 首页可选中的文本列表适配器
 */
public class MainQuotesAdapter extends RecyclerView.Adapter<MainQuotesAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private List<MainQuoteBean> mList;
    /**
     * Created from the first parent's context and reused for every later row.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Defaults to 0, so the first item shows as checked until the value changes.
     */
    private int mCheckedPosition;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    public void setCheckedPosition(int checkedPosition) {
        mCheckedPosition = checkedPosition;
    }

    public MainQuotesAdapter(List<MainQuoteBean> list) {
        mList = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        View view = mLayoutInflater.inflate(R.layout.item_main_quotes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(mList.get(position).getName());
        //设置点击选中时当前状态
        holder.text.setSelected(mCheckedPosition == position);
        holder.itemView.setOnClickListener(view -> {
            // Read at click time. -1 means the holder is not laid out, and a click on the row
            // already checked is ignored, so the listener fires only on a real change.
            int currentPosition = holder.getLayoutPosition();
            if (currentPosition >= 0 && currentPosition != mCheckedPosition) {
                mCheckedPosition = currentPosition;
                // A full refresh rebinds both the old and the new checked rows.
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMainQuoteClick(currentPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The root of the item layout must itself be a TextView, or this cast throws.
            text = (TextView) itemView;
        }
    }

    public interface OnItemClickListener {
        void onMainQuoteClick(int position);
    }
}
