/*
 * Lists works that can be added to an order, where tapping a row toggles its checked flag and
 * updates running totals of checked works and their sites. The full list is kept as mSourceList.
 * The filter builds a subset whose model name contains the typed text and swaps it in as mList, so
 * rows index the filtered list. Both lists hold the same bean objects, so a checked flag set on a
 * filtered row stays set when the filter is cleared. setCheckedOverview seeds the totals, each
 * click changes them by one work and that bean's getSiteNum, and every change is reported to the
 * listener.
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

public class OrderAddableWorksAdapter extends RecyclerView.Adapter<OrderAddableWorksAdapter.ViewHolder> implements Filterable {

    private List<OrderWorkBean> mSourceList;
    private List<OrderWorkBean> mList;
    private OnCheckChangedListener mOnCheckChangedListener;
    private Filter mFilter;
    /**
     * Running count of checked works; it changes only through setCheckedOverview and row clicks,
     * not by reading the beans.
     */
    private int mCheckedWorksNum;
    /**
     * Running total of getSiteNum over checked works, held as a long.
     */
    private long mCheckedSitesNum;

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        mOnCheckChangedListener = listener;
    }

    /**
     * The values passed here should match the beans' current checked flags, because clicks only
     * add to or subtract from them and never recount.
     */
    public void setCheckedOverview(int checkedWorks, long checkedSites) {
        mCheckedWorksNum = checkedWorks;
        mCheckedSitesNum = checkedSites;
    }

    public OrderAddableWorksAdapter(List<OrderWorkBean> list) {
        // Both fields start as the same list, so with no filter applied the shown rows are the
        // source rows.
        mList = mSourceList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderaddableworks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getCoverUrl(), holder.ivCover);
        holder.tvProjectName.setText(mList.get(position).getModelName());
        holder.tvTime.setText(mList.get(position).getCreateTime());
        holder.tvAddress.setText(mList.get(position).getAddress() == null ? "" : mList.get(position).getAddress());
        holder.ivCheck.setSelected(mList.get(position).getChecked());

        holder.itemView.setOnClickListener(v -> {
            int i = holder.getAdapterPosition();
            // NO_POSITION comes back while the holder is being rebound or removed; indexing mList
            // with it would throw.
            if (i == RecyclerView.NO_POSITION) return;
            boolean checked = !mList.get(i).getChecked();
            mList.get(i).setChecked(checked);
            holder.ivCheck.setSelected(checked);
            // Example: totals at 2 works and 5 sites, then checking a work with 3 sites gives 3
            // works and 8 sites; unchecking it returns 2 and 5.
            if (checked) {
                mCheckedWorksNum++;
                mCheckedSitesNum += mList.get(i).getSiteNum();
            } else {
                mCheckedWorksNum--;
                mCheckedSitesNum -= mList.get(i).getSiteNum();
            }
            if (mOnCheckChangedListener != null) mOnCheckChangedListener.onCheckChanged(mCheckedWorksNum, mCheckedSitesNum);
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover, ivCheck;
        TextView tvProjectName, tvTime, tvAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivCheck = itemView.findViewById(R.id.iv_check);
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

                    // A null or empty query restores the whole source list instead of building an
                    // empty match list.
                    if (TextUtils.isEmpty(key)) {
                        result = mSourceList;
                    } else {
                        List<OrderWorkBean> listTemp = new ArrayList<>();
                        for (OrderWorkBean bean : mSourceList) {
                            // String.contains is case-sensitive and matches anywhere in the model
                            // name.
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
                    // Android's Filter runs performFiltering off the main thread and delivers
                    // publishResults on the main thread, so mList is replaced here, before the
                    // full rebind.
                    mList = (List<OrderWorkBean>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }

    public interface OnCheckChangedListener {
        void onCheckChanged(int checkedWorks, long checkedSites);
    }
}
