/*
 * Binds AdOrderBean items into item_ad_orders rows, showing the work name, order state, ad region,
 * ad time, fee text and trade number. Row taps and taps on the copy block go to one listener with
 * the tapped view, which lets it tell a copy request from a request to open the order. Handlers
 * are set only if a listener exists when the row is bound.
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
import com.nordelin.tjhx.bean.callback.AdOrderBean;

import java.util.List;
import java.util.Locale;

public class AdOrdersAdapter extends RecyclerView.Adapter<AdOrdersAdapter.ViewHolder> {

    /**
     * The list is kept as passed; null means zero rows.
     */
    private List<AdOrderBean> mList;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProjectName;
        TextView tvState;
        TextView tvPosition;
        TextView tvTime;
        TextView tvPrice;
        TextView tvOrderNum;
        LinearLayout llCopy;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvProjectName = view.findViewById(R.id.tv_project_name);
            tvState = view.findViewById(R.id.tv_state);
            tvPosition = view.findViewById(R.id.tv_position);
            tvTime = view.findViewById(R.id.tv_time);
            tvPrice = view.findViewById(R.id.tv_price);
            tvOrderNum = view.findViewById(R.id.tv_order_num);
            llCopy = view.findViewById(R.id.ll_copy);
        }
    }

    public AdOrdersAdapter(List<AdOrderBean> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvProjectName.setText(mList.get(position).getWorksName());
        holder.tvState.setText(mList.get(position).getOrderStateDesc());
        // The selected state is set from isCanHighlight on every bind, so a recycled row never
        // keeps another order's highlight. Any styling comes from whatever selector the layout
        // attaches to tv_state.
        holder.tvState.setSelected(mList.get(position).isCanHighlight());
        // Locale.CHINA does not change %s output. It only keeps formatting locale-fixed. A null
        // region is rendered as the text "null" after the prefix.
        holder.tvPosition.setText(String.format(Locale.CHINA, "投放位置：%s", mList.get(position).getAdvertisingRegion()));
        holder.tvTime.setText(String.format(Locale.CHINA, "投放时间：%s", mList.get(position).getAdvertisingTime()));
        holder.tvPrice.setText(mList.get(position).getTradeFeeDesc());
        // The raw trade number is shown here. The llCopy tap is reported separately so the
        // listener can act on this value.
        holder.tvOrderNum.setText(mList.get(position).getOutTradeNo());
        if (null != mOnItemClickListener) {
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
            // The listener receives llCopy as the view for copy taps and itemView for row taps.
            // Both pass the adapter position read at tap time, which may be -1 during removal.
            holder.llCopy.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
