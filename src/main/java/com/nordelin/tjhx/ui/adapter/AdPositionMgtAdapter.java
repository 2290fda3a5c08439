/*
 * Shows ad positions in a RecyclerView with a fixed header row at adapter position 0, so each data
 * row's list index is its adapter position minus one. Tapping a row makes it the only checked row,
 * redraws the list so only that row is selected, and passes its index to the listener. The delete
 * icon passes its index and clears the check. Tapping the header reports a header click. Click
 * handlers are attached only when a listener was set before the row was bound.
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
import java.util.Locale;

public class AdPositionMgtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: position 0 is always the header and every other position is a data row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;
    private OnItemClickListener mOnItemClickListener;
    private List<AdPositionBean> mList;
    /**
     * List index of the checked row, or -1 when no row is checked; binding compares it with the
     * adapter position minus one.
     */
    private int mCheckedPos = -1;

    public AdPositionMgtAdapter(List<AdPositionBean> list) {
        mList = list;
    }

    public int getCheckedPos() {
        return mCheckedPos;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View itemView = LayoutInflater.from(parent.getContext())
                                          .inflate(R.layout.item_ad_position_mgt_header, parent, false);
            return new HeaderHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_position_mgt, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListener.onHeaderClick();
                    }
                });
            }
        } else {
            // Converts the adapter position to a list index, e.g. adapter position 3 shows
            // mList.get(2).
            position -= 1;
            ViewHolder viewHolder = (ViewHolder) holder;
            // Only the row whose index equals mCheckedPos gets the selected state, which the
            // layout can use to style the checked row.
            viewHolder.itemView.setSelected(position == mCheckedPos);
            viewHolder.tvName.setText(mList.get(position).getName());
            // The charge is shown with two decimals, e.g. 12.5 becomes 12.50, followed by the unit
            // suffix.
            viewHolder.tvPrice.setText(String.format(Locale.CHINA, "%.2f元/周", mList.get(position).getCharge()));

            if (mOnItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Reads the holder's position at click time rather than the bound one, so
                        // the index stays correct after rows move. A holder with no position (-1)
                        // becomes -2 and is ignored.
                        int pos = viewHolder.getAdapterPosition() - 1;
                        if (pos < 0) return;
                        if (pos != mCheckedPos) {
                            mCheckedPos = pos;
                            // Rebinds every row so the previously checked row loses its selected
                            // state before the listener is told.
                            notifyDataSetChanged();
                            mOnItemClickListener.onCheckedChanged(pos);
                        }
                    }
                });
                viewHolder.ivDelete.setOnClickListener(v -> {
                    int pos = viewHolder.getAdapterPosition() - 1;
                    if (pos < 0) return;
                    mOnItemClickListener.onDeleteClick(pos);
                    // The check is cleared after the listener handles the delete; no redraw
                    // happens here.
                    mCheckedPos = -1;
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so a null or empty list still shows the header.
        return mList != null ? mList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView  tvName, tvPrice;
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPrice = itemView.findViewById(R.id.tv_price);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface OnItemClickListener {

        void onCheckedChanged(int position);

        void onDeleteClick(int position);

        void onHeaderClick();
    }
}
