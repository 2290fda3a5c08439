/*
 * Renders a quotation being edited: a header row that asks the listener to add items, then one row
 * per main quote that can expand to show its sub-quotes. Expansion state lives on each
 * MainQuoteWrapperBean. Tapping a name flips that state and rebinds the row, which rebuilds its
 * sub-quote views from scratch. Plus and minus change the sub-quote count directly on the
 * SubQuoteWrapperBean. Plus, edit, delete, and minus above one also report to the listener with
 * the main and sub indices.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.MainQuoteWrapperBean;
import com.nordelin.tjhx.bean.callback.SubQuoteWrapperBean;

import java.util.List;
import java.util.Locale;

/**
 * 编辑报价单。位置 0 是“添加项目”头部，主项 i 在位置 i + 1，主项下列出其分项；
 * 分项数量的增减在这里改，编辑、删除交给监听
 */
public class QuotationEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 0;

    private List<MainQuoteWrapperBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onAddItems();

        void onSubQuoteClick(View view, int mainIndex, int subIndex);
    }

    public QuotationEditAdapter(List<MainQuoteWrapperBean> list, OnItemClickListener onItemClickListener) {
        mList = list;
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Main quote index to adapter position.
     */
    public int getLayoutPosition(int position) {
        // Skips the header row: main quote 0 is at position 1, and main quote 4 at position 5.
        return position + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new Header(inflater.inflate(R.layout.header_quotation_edit, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_quotation_edit_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header has no data and only needs its tap handler.
        if (holder instanceof Header) {
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onAddItems();
            });
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Minus one skips the header, so position 2 reads main quote 1.
        MainQuoteWrapperBean main = mList.get(position - 1);
        viewHolder.tvName.setText(main.getMainQuoteName());
        // The name's selected state follows expansion, so the layout can style expanded rows.
        viewHolder.tvName.setSelected(main.isExpanded());
        viewHolder.tvName.setOnClickListener(v -> {
            main.setExpanded(!main.isExpanded());
            // Rebinding this row rebuilds or hides its sub-quote views to match the new state.
            notifyItemChanged(holder.getAdapterPosition());
        });
        // Sub views are rebuilt on every bind because a recycled row may hold another main quote's
        // subs; without clearing, old sub rows would stack up.
        viewHolder.llSubs.removeAllViews();
        viewHolder.llSubs.setVisibility(main.isExpanded() ? View.VISIBLE : View.GONE);
        // A collapsed main quote, or one with a null sub list, ends with an empty hidden
        // container.
        if (!main.isExpanded() || main.getSubQuoteList() == null) return;
        LayoutInflater inflater = LayoutInflater.from(viewHolder.itemView.getContext());
        for (int i = 0; i < main.getSubQuoteList().size(); i++) {
            // Captured per iteration so each sub row's handler keeps its own index.
            final int subIndex = i;
            SubQuoteWrapperBean sub = main.getSubQuoteList().get(i);
            View subView = inflater.inflate(R.layout.item_quotation_edit_sub, viewHolder.llSubs, false);
            ((TextView) subView.findViewById(R.id.tv_title)).setText(sub.getSubQuoteName());
            ((TextView) subView.findViewById(R.id.tv_price)).setText(String.format(Locale.CHINA, "%s元/%s", sub.getSubQuoteUnitPrice(), sub.getSubQuoteUnit()));
            TextView tvCount = (TextView) subView.findViewById(R.id.tv_count);
            tvCount.setText(String.valueOf(sub.getSubQuoteCnt()));
            View.OnClickListener onClickListener = v -> {
                // Main index read at tap time from the row's current position; -1 (not laid out)
                // gives -2 and is dropped.
                int mainIndex = holder.getAdapterPosition() - 1;
                if (mainIndex < 0) return;
                if (v.getId() == R.id.iv_plus) {
                    sub.setSubQuoteCnt(sub.getSubQuoteCnt() + 1);
                } else if (v.getId() == R.id.iv_minus) {
                    // The count stops at 1: minus at 2 gives 1, and minus at 1 returns before the
                    // listener is called.
                    if (sub.getSubQuoteCnt() <= 1) return;
                    sub.setSubQuoteCnt(sub.getSubQuoteCnt() - 1);
                }
                // Edit and delete match neither branch, so the count is unchanged and the tap is
                // only forwarded; the count text is set directly without rebuilding the row.
                tvCount.setText(String.valueOf(sub.getSubQuoteCnt()));
                if (mOnItemClickListener != null) mOnItemClickListener.onSubQuoteClick(v, mainIndex, subIndex);
            };
            subView.findViewById(R.id.iv_plus).setOnClickListener(onClickListener);
            subView.findViewById(R.id.iv_minus).setOnClickListener(onClickListener);
            subView.findViewById(R.id.tv_edit).setOnClickListener(onClickListener);
            subView.findViewById(R.id.tv_delete).setOnClickListener(onClickListener);
            viewHolder.llSubs.addView(subView);
        }
    }

    @Override
    public int getItemCount() {
        // The header row is always present, so a null list still gives 1 row.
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
        TextView tvName;
        LinearLayout llSubs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            llSubs = (LinearLayout) itemView.findViewById(R.id.ll_subs);
        }
    }
}
