/*
 * Shows a pickable list of sub-quote beans in a RecyclerView, below one fixed header row. Adapter
 * positions are shifted by one against the list. Position 0 is always the header, and position n
 * maps to mList index n-1 through getItemViewType, getDataPosition and getItemCount. Tapping a
 * data row flips that bean's checked flag in place, so the caller reads the selection back from
 * getData. Tapping the header calls onAddSubQuote on the listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.SubQuoteBean;

import java.util.List;
import java.util.Locale;

public class SubQuotesPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;//头部
    private static final int TYPE_NORMAL = 0;//普通的item

    /**
     * Created lazily from the first parent's context, then reused for every later row.
     */
    private LayoutInflater mLayoutInflater;
    private List<SubQuoteBean> mList;
    private OnItemClickListener mOnItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Stores the caller's list reference and does not notify the RecyclerView, so the caller must
     * refresh after calling this.
     */
    public void setData(List<SubQuoteBean> list) {
        mList = list;
    }

    public List<SubQuoteBean> getData() {
        return mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        if(viewType == TYPE_HEADER) {
            View view = mLayoutInflater.inflate(R.layout.header_sub_quotes_mgt, parent, false);
            return new Header(view);
        } else {
            View view = mLayoutInflater.inflate(R.layout.item_sub_quotes_picker, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            int index = getDataPosition(position);
            viewHolder.tvTitle.setText(mList.get(index).getName());
            // The description row is hidden when the text is null or empty.
            viewHolder.tvDesc.setVisibility(TextUtils.isEmpty(mList.get(index).getProcessDescription()) ? View.GONE : View.VISIBLE);
            viewHolder.tvDesc.setText(mList.get(index).getProcessDescription());

            // Rendered as price, 元/, unit; for example unit price 12.5 and unit 米 give 12.5元/米.
            viewHolder.tvPrice.setText(String.format(Locale.CHINA, "%s元/%s", mList.get(index).getUnitPrice(), mList.get(index).getUnit()));
            viewHolder.ivCheck.setSelected(mList.get(index).isChecked());
            // The bean is looked up from the holder's layout position at click time, so a recycled
            // holder toggles the bean it shows now. The bean and the icon are updated directly,
            // without notifying the adapter.
            viewHolder.itemView.setOnClickListener((v) -> {
                SubQuoteBean bean = mList.get(getDataPosition(viewHolder.getLayoutPosition()));
                boolean chkVal = !bean.isChecked();
                bean.setChecked(chkVal);
                viewHolder.ivCheck.setSelected(chkVal);
            });
        } else if(holder instanceof Header){
            // The header listener is attached only if a listener was set before binding. Setting
            // one later has no effect until the header is bound again.
            if(mOnItemClickListener != null) {
                holder.itemView.setOnClickListener((v) -> mOnItemClickListener.onAddSubQuote());
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; a null list still yields 1, showing only the header.
        return mList != null ? 1 + mList.size() : 1;
    }


    /**
     * Converts an adapter position to a list index, e.g. position 3 gives index 2. Position 0
     * would give -1, so this is only for data rows.
     */
    public int getDataPosition(int position) {
        return position - 1;
    }

    @Override
    public int getItemViewType(int position){
        return (position == 0) ? TYPE_HEADER : TYPE_NORMAL;
    }

    /**
     * Inverse of getDataPosition: list index 2 gives adapter position 3.
     */
    public int getLayoutPosition(int position) {
        return position + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDesc, tvPrice;
        ImageView ivCheck;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvPrice = itemView.findViewById(R.id.tv_price);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }
    static class Header extends RecyclerView.ViewHolder {

        public Header(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener{
        void onSubQuoteClick(View v, int position);
        void onAddSubQuote();
    }
}
