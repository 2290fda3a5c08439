/*
 * Single-choice filter list. Adapter position 0 is a synthetic 全部位置 (all positions) header, and
 * each later row shows the mList entry at position minus one. The adapter keeps the checked index
 * and the holder last bound or tapped for it, so a tap can clear the old check mark and set the
 * new one directly, without notify calls. Header taps call onHeaderClick. Other taps call
 * onItemClick with the list index, not the adapter position.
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
import com.nordelin.tjhx.mvp.model.entity.AdPositionBean;

import java.util.List;

public class AdPositionFilterAdapter extends RecyclerView.Adapter<AdPositionFilterAdapter.ViewHolder> {

    private List<AdPositionBean> mList;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPosition;
        ImageView ivChecked;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvPosition = view.findViewById(R.id.tv_position);
            ivChecked = view.findViewById(R.id.iv_checked);
        }
    }

    /**
     * The view type only marks row 0 as the header; both types inflate the same layout.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 0;

    public AdPositionFilterAdapter(List<AdPositionBean> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_position_filter, parent, false);
        return new ViewHolder(view);
    }

    private ViewHolder mCheckedHolder;
    /**
     * Starts at 0, so the header row is checked before any tap.
     */
    private int mCheckedPosition;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every bind recomputes the check state from the index, so a recycled holder that shows
        // another row is unchecked.
        boolean selected = mCheckedPosition == position;
        holder.tvPosition.setSelected(selected);
        holder.ivChecked.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (selected) {
            // The holder is remembered so the next tap can clear its check mark without rebinding.
            mCheckedHolder = holder;
        }
        boolean isHeader = getItemViewType(position) == TYPE_HEADER;
        // Rows are offset by one for the header; for example, adapter position 3 shows
        // mList.get(2).
        holder.tvPosition.setText(isHeader ? "全部位置" : mList.get(position - 1).getName());
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(view -> {
                int index = holder.getAdapterPosition();
                // A negative index means the row no longer has an adapter position, so the tap is
                // ignored and the selection is left unchanged.
                if (index < 0)
                    return;
                if (null != mCheckedHolder) {
                    mCheckedHolder.tvPosition.setSelected(false);
                    mCheckedHolder.ivChecked.setVisibility(View.GONE);
                }
                mCheckedPosition = index;
                mCheckedHolder = holder;
                holder.tvPosition.setSelected(true);
                holder.ivChecked.setVisibility(View.VISIBLE);
                // isHeader is captured when the row is bound, which is safe because only position
                // 0 is a header.
                if (isHeader) {
                    mOnItemClickListener.onHeaderClick();
                } else {
                    // index - 1 converts the adapter position to the list index; for example, a
                    // tap at position 1 reports 0.
                    mOnItemClickListener.onItemClick(index - 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // There is always at least one row, the header, even for a null or empty list.
        return mList != null ? mList.size() + 1 : 1;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
        void onHeaderClick();
    }
}
