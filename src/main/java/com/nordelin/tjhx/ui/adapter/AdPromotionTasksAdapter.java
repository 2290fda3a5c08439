package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.AdPromotionTaskBean;

import java.util.List;
import java.util.Locale;

public class AdPromotionTasksAdapter extends RecyclerView.Adapter<AdPromotionTasksAdapter.ViewHolder> {

    private List<AdPromotionTaskBean>   mList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public AdPromotionTasksAdapter(List<AdPromotionTaskBean> list) {
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_ad_promotion_tasks, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getTaskName());
        holder.tvState.setText(mList.get(position).getTaskStateDesc());
        // The state text is selected while the remaining count is nonzero, so the layout can style
        // tasks that have run out differently.
        holder.tvState.setSelected(mList.get(position).getLimitSurplus() != 0);
        // The charge is inserted as it is, before the currency unit.
        holder.tvClickPrice.setText(String.format(Locale.CHINA, "%s元", mList.get(position).getCharge()));
        holder.tvBudgetSurplusNum.setText(String.format(Locale.CHINA, "%d次", mList.get(position).getLimitSurplus()));
        holder.tvPosition.setText(mList.get(position).getPositionName());
        // Shows the POI name followed by the address in full-width parentheses.
        holder.tvRegion.setText(String.format(Locale.CHINA, "%s（%s）", mList.get(position).getPoiName(), mList.get(position).getAddress()));
        // A null or empty radius hides the range block. Otherwise the radius text is parsed and
        // divided by 1000 with two decimals, e.g. "1500" shows as 1.50km.
        if (!TextUtils.isEmpty(mList.get(position).getRadius())) {
            holder.llRange.setVisibility(View.VISIBLE);
            holder.tvRange.setText(String.format(Locale.CHINA, "%.2fkm", Double.valueOf(mList.get(position).getRadius()) / 1000));
        } else {
            // Hiding must happen explicitly because a recycled card may still have the block
            // visible from an earlier task.
            holder.llRange.setVisibility(View.GONE);
        }
        holder.tvSpent.setText(mList.get(position).getAccumulatedFee());
        holder.tvBudget.setText(mList.get(position).getBudget());
        // Uses getAdapterPosition at click time so the reported index follows later inserts or
        // removals.
        if (mOnItemClickListener != null) {
            holder.llRegion.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView     tvName, tvState, tvClickPrice, tvBudgetSurplusNum, tvPosition, tvRegion, tvRange, tvSpent, tvBudget;
        LinearLayout llRegion, llRange;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
            tvClickPrice = itemView.findViewById(R.id.tv_click_price);
            tvBudgetSurplusNum = itemView.findViewById(R.id.tv_budget_surplus_num);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvRegion = itemView.findViewById(R.id.tv_region);
            llRegion = itemView.findViewById(R.id.ll_region);
            tvRange = itemView.findViewById(R.id.tv_range);
            llRange = itemView.findViewById(R.id.ll_range);
            tvSpent = itemView.findViewById(R.id.tv_spent);
            tvBudget = itemView.findViewById(R.id.tv_budget);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
