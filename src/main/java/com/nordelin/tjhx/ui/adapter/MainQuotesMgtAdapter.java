/*
 * Shows a list of main quotes with a fixed header row at adapter position 0, followed by one text
 * row per quote. Data rows are offset by one, so the bind and click code subtract 1 to get the
 * list index. mCheckedPosition holds the selected list index. A click on a different row moves the
 * selection, refreshes every row and notifies the listener. A click on the header calls
 * onEditMainQuotes instead.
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

public class MainQuotesMgtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HEADER = 1;
    private LayoutInflater mLayoutInflater;
    private List<MainQuoteBean> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * List index of the selected quote, not an adapter position. Java's default of 0 means the
     * first quote starts selected.
     */
    private int mCheckedPosition;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public int getCheckedPosition() {
        return mCheckedPosition;
    }

    /**
     * Only stores the index. Rows show the new selection after they are bound again, so the caller
     * must refresh the adapter.
     */
    public void setCheckedPosition(int checkedPosition) {
        mCheckedPosition = checkedPosition;
    }

    public MainQuotesMgtAdapter(List<MainQuoteBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (mLayoutInflater == null)
            mLayoutInflater = LayoutInflater.from(parent.getContext());

        // Only adapter position 0 has the header type; every other position inflates a quote row.
        if (viewType == TYPE_HEADER) {
            View view = mLayoutInflater.inflate(R.layout.header_main_quotes_mgt, parent, false);
            return new Header(view);
        }

        View view = mLayoutInflater.inflate(R.layout.item_main_quotes, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Converts the adapter position to a list index by removing the header offset. For
            // example, adapter position 2 binds mList.get(1).
            position--;
            viewHolder.text.setText(mList.get(position).getName());
            viewHolder.text.setSelected(mCheckedPosition == position);
            viewHolder.itemView.setOnClickListener(view -> {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after rows shift. If the holder has no position, getLayoutPosition
                // returns -1, which becomes -2 here and is rejected by the check below.
                int layoutPosition = viewHolder.getLayoutPosition() - 1;
                if (layoutPosition >= 0 && layoutPosition != mCheckedPosition) {
                    mCheckedPosition = layoutPosition;
                    // Refreshes every row so the previously selected one loses its selected state.
                    notifyDataSetChanged();
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onMainQuoteClick(layoutPosition);
                }
            });
            return;
        }

        if (holder instanceof Header) {
            if (mOnItemClickListener != null)
                holder.itemView.setOnClickListener(view -> mOnItemClickListener.onEditMainQuotes());
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so a list of 3 gives a count of 4; a null list still
        // shows the header.
        return mList != null ? mList.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    /**
     * The reverse of the offset in onBindViewHolder: list index 1 maps to adapter position 2.
     */
    public int getLayoutPosition(int position) {
        return position + 1;
    }

    static class Header extends RecyclerView.ViewHolder {

        public Header(@NonNull View itemView) {
            super(itemView);
        }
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
        void onEditMainQuotes();
    }
}
