/*
 * Shows a list of works with a cover image, name, time and address, and narrows it with a search
 * key matched against each work's model name. mSourceList keeps the full data. mList is what is
 * drawn: it starts as the same list and is replaced each time the Filter publishes a result. Click
 * positions index into mList, not the source, so callers map them back through getShowingList().
 * The click listener is only attached while binding, so it must be set before rows are bound.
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
import com.nordelin.tjhx.bean.callback.WxAddWorkBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可添加的作品的列表适配器，和搜索框架联动
 */
public class WxAvailableWorksAdapter extends RecyclerView.Adapter<WxAvailableWorksAdapter.ViewHolder> implements Filterable {
    private OnItemClickListener mOnItemClickListener;
    private List<WxAddWorkBean> mSourceList;//源数据列表
    /**
     * Points either to mSourceList itself (no key) or to a new list built by the filter.
     */
    private List<WxAddWorkBean> mList;//展示列表
    private Filter mFilter;

    public WxAvailableWorksAdapter(List<WxAddWorkBean> sourceList) {
        this.mSourceList = sourceList;
        mList = sourceList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_available_works, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Loads the cover through the application context rather than the item view's context.
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getCoverUrl(), holder.ivCover);
        holder.tvProjectName.setText(mList.get(position).getModelName());
        holder.tvTime.setText(mList.get(position).getCreateTime());
        // A null address shows as an empty string, so no stale text is left from a recycled row.
        holder.tvAddress.setText(mList.get(position).getAddress() == null ? "" : mList.get(position).getAddress());
        // The first row hides its boundary view, so a separator shows only between consecutive
        // rows.
        holder.boundary.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (mOnItemClickListener != null) {
            // Reads the position at click time, so it stays correct after filtering changes what
            // this holder shows.
            holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvProjectName, tvTime, tvAddress;
        View boundary;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvProjectName = itemView.findViewById(R.id.tv_project_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvAddress = itemView.findViewById(R.id.tv_address);
            boundary = itemView.findViewById(R.id.boundary);
        }
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String key = charSequence == null ? null : charSequence.toString();
                    List<WxAddWorkBean> result;
                    // A null or empty key gives back the source list object itself, restoring the
                    // full list without copying.
                    if (TextUtils.isEmpty(key)) {
                        result = mSourceList;
                    } else {
                        List<WxAddWorkBean> tempList = new ArrayList<>();
                        for (WxAddWorkBean bean : mSourceList) {
                            // Case-sensitive substring match: key "ab" matches "xaby" but not
                            // "XAB".
                            if (bean.getModelName().contains(key)) {
                                tempList.add(bean);
                            }
                        }
                        result = tempList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // Android's Filter calls publishResults on the UI thread, so the list is
                    // swapped there before the rows are redrawn.
                    mList = (List<WxAddWorkBean>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Callers use this to turn a clicked position into a bean from the list that is currently
     * shown.
     */
    public List<WxAddWorkBean> getShowingList() {
        return mList;
    }
}
