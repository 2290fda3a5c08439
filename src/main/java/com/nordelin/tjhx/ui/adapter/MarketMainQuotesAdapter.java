/*
 * Shows market main quotes as a single-selection list of text rows with no header. The adapter
 * position and the list index are the same, so the selection is stored and compared directly. A
 * click on a row other than the selected one updates mCheckedPosition, redraws every row so
 * exactly one appears selected, then reports the index to the listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.MarketMainQuoteBean;

import java.util.List;

public class MarketMainQuotesAdapter extends RecyclerView.Adapter<MarketMainQuotesAdapter.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private List<MarketMainQuoteBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Index of the selected row, 0 by default, so the first row starts selected.
     * setCheckedPosition does not refresh the rows.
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

    public MarketMainQuotesAdapter(List<MarketMainQuoteBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mLayoutInflater == null)
            mLayoutInflater = LayoutInflater.from(parent.getContext());

        View view = mLayoutInflater.inflate(R.layout.item_market_main_quotes, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(mList.get(position).getName());
        holder.text.setSelected(mCheckedPosition == position);
        holder.itemView.setOnClickListener(view -> {
            // Read at click time so the index reflects the row's current place. A holder with no
            // position gives -1, which the >= 0 check rejects; clicking the row that is already
            // selected does nothing.
            int layoutPosition = holder.getLayoutPosition();
            if (layoutPosition >= 0 && layoutPosition != mCheckedPosition) {
                mCheckedPosition = layoutPosition;
                // Full refresh so the old selection's row is rebound and cleared.
                notifyDataSetChanged();
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onMainQuoteClick(layoutPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = (TextView) itemView;
        }
    }

    public interface OnItemClickListener {
        void onMainQuoteClick(int position);
    }
}
