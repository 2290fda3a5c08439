/*
 * Lists the works already added to an order, with the same model-name filter as the addable list
 * but no check state. The source list is kept for filtering, and the filtered result replaces
 * mList before a full rebind. Clicks pass the row's index to the listener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.OrderWorkBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderAddedWorksAdapter extends RecyclerView.Adapter<OrderAddedWorksAdapter.ViewHolder> implements Filterable {

    private List<OrderWorkBean> mSourceList;
    private List<OrderWorkBean> mList;
    private OnItemClickListener mOnItemClickListener;
    private Filter mFilter;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OrderAddedWorksAdapter(List<OrderWorkBean> list) {
        // Both references start on the caller's list; filtering reassigns only mList.
        mList = mSourceList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderaddedworks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every bind loads the cover through the no-cache Glide helper.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getCoverUrl(), holder.ivCover);
        holder.tvProjectName.setText(mList.get(position).getModelName());
        holder.tvTime.setText(mList.get(position).getCreateTime());
        holder.tvAddress.setText(mList.get(position).getAddress() == null ? "" : mList.get(position).getAddress());

        if (mOnItemClickListener != null) {
            // The index captured here is the row's place in mList at bind time; after filtering it
            // can differ from the same bean's index in the list given to the constructor.
            holder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvProjectName, tvTime, tvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String key = constraint == null ? null : constraint.toString();

                    List<OrderWorkBean> result;
                    // A null or empty query shows the full source list again.
                    if (TextUtils.isEmpty(key)) {
                        result = mSourceList;
                    } else {
                        List<OrderWorkBean> listTemp = new ArrayList<>();
                        for (OrderWorkBean bean : mSourceList) {
                            // Matching is a case-sensitive substring test on the model name.
                            if (bean.getModelName().contains(key)) {
                                listTemp.add(bean);
                            }
                        }
                        result = listTemp;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The swap happens on the main thread, and notifyDataSetChanged rebinds every
                    // row, so each click handler captures a new position.
                    mList = (List<OrderWorkBean>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
