/*
 * Shows the sub-items of a quota library in a RecyclerView, behind a fixed add-item header at
 * position 0, so list item i sits at adapter position i + 1. Each row shows name, an optional
 * process description, and a price made of unit price and unit. Edit and delete both call
 * onSubQuoteClick with the tapped view and the list index; the header calls onAddSubQuote. setData
 * swaps the list without notifying.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;

import java.util.List;
import java.util.Locale;

/**
 * 定额库分项。位置 0 是“新增分项”头部，分项 i 在位置 i + 1；编辑、删除交给监听
 */
public class SubQuotesMgtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 0;

    private List<SubQuoteBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onSubQuoteClick(View v, int position);

        void onAddSubQuote();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<SubQuoteBean> list) {
        mList = list;
    }

    /**
     * List index to adapter position.
     */
    public int getLayoutPosition(int position) {
        // Adds the header offset: list index 2 is adapter position 3.
        return position + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new Header(inflater.inflate(R.layout.header_sub_quotes_mgt, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_sub_quotes_mgt, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Subtracts the header, so position 1 reads list index 0.
            SubQuoteBean bean = mList.get(position - 1);
            viewHolder.tvTitle.setText(bean.getName());
            // A null or empty description hides the line instead of leaving a blank gap.
            viewHolder.tvDesc.setVisibility(TextUtils.isEmpty(bean.getProcessDescription()) ? View.GONE : View.VISIBLE);
            viewHolder.tvDesc.setText(bean.getProcessDescription());
            // Unit price 120 with unit m² reads 120元/m².
            viewHolder.tvPrice.setText(String.format(Locale.CHINA, "%s元/%s", bean.getUnitPrice(), bean.getUnit()));
            View.OnClickListener onClickListener = v -> {
                // Index taken at tap time; NO_POSITION (-1) becomes -2 and the check drops it.
                int index = holder.getAdapterPosition() - 1;
                if (index >= 0 && mOnItemClickListener != null) mOnItemClickListener.onSubQuoteClick(v, index);
            };
            viewHolder.tvEdit.setOnClickListener(onClickListener);
            // One listener serves both buttons; the receiver tells edit from delete by the view
            // passed in.
            viewHolder.tvDelete.setOnClickListener(onClickListener);
        } else {
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onAddSubQuote();
            });
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so a null list still shows one row.
        return mList == null ? 1 : mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    static class Header extends RecyclerView.ViewHolder {
        public Header(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDesc, tvPrice, tvEdit, tvDelete;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.tv_desc);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
        }
    }
}
