/*
 * Lists ad tasks in one of two layouts, chosen once by the type given to the constructor: tasks
 * that can still be taken, or tasks already taken. onCreateViewHolder picks the layout from mType
 * rather than viewType, so every row of one adapter uses the same holder class, and
 * onBindViewHolder branches on that class. Both branches fill name, price, remaining count,
 * position and region, and show the range only when a radius exists. The taken variant also shows
 * the state and the accumulated return fee. Every click goes to the single onItemClick, so the
 * listener tells the sources apart by the view it receives.
 */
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

public class AdTaskHallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_AVAILABLE = 0;     // 可接单的
    public static final int TYPE_RECV      = 1;     // 已接单的

    private List<AdPromotionTaskBean> mList;
    /**
     * Fixed at construction; any value other than TYPE_RECV produces the available layout.
     */
    private int                       mType;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public AdTaskHallAdapter(List<AdPromotionTaskBean> list, int type) {
        mList = list;
        mType = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so viewType is always 0 and the layout depends only
        // on mType.
        if (mType == TYPE_RECV) {
            View itemView = LayoutInflater.from(parent.getContext())
                                          .inflate(R.layout.item_ad_task_hall_recv, parent, false);
            return new RecvHolder(itemView);
        }
        View itemView = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_ad_task_hall_available, parent, false);
        return new AvailableHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AvailableHolder) {
            AvailableHolder availableHolder = (AvailableHolder) holder;
            availableHolder.tvName.setText(mList.get(position).getTaskName());
            // In this variant the click price carries a label prefix; the taken variant shows only
            // the amount and unit.
            availableHolder.tvClickPrice.setText(String.format(Locale.CHINA, "点击单价：%s元", mList.get(position).getCharge()));
            availableHolder.tvBudgetSurplusNum.setText(String.format(Locale.CHINA, "%d次", mList.get(position).getLimitSurplus()));
            availableHolder.tvPosition.setText(mList.get(position).getPositionName());
            availableHolder.tvRegion.setText(String.format(Locale.CHINA, "%s（%s）", mList.get(position).getPoiName(), mList.get(position).getAddress()));
            // A null or empty radius hides the range. Otherwise the radius is divided by 1000,
            // e.g. "2000" shows as 2.00km.
            if (TextUtils.isEmpty(mList.get(position).getRadius())) {
                // Visibility is set on both paths because recycled rows keep the state of the task
                // they showed before.
                availableHolder.llRange.setVisibility(View.GONE);
            } else {
                availableHolder.llRange.setVisibility(View.VISIBLE);
                availableHolder.tvRange.setText(String.format(Locale.CHINA, "%.2fkm", Double.valueOf(mList.get(position).getRadius()) / 1000));
            }
            if (mOnItemClickListener != null) {
                // The region block and the receive button share one callback. The listener can
                // tell them apart by the clicked view, and the position is read at click time.
                availableHolder.llRegion.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, availableHolder.getAdapterPosition()));
                availableHolder.tvReceive.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, availableHolder.getAdapterPosition()));
            }
        } else if (holder instanceof RecvHolder) {
            RecvHolder recvHolder = (RecvHolder) holder;
            recvHolder.tvName.setText(mList.get(position).getTaskName());
            recvHolder.tvState.setText(mList.get(position).getTaskStateDesc());
            // The state is selected while the remaining count is nonzero, as in the available
            // branch's count.
            recvHolder.tvState.setSelected(mList.get(position).getLimitSurplus() != 0);
            recvHolder.tvClickPrice.setText(String.format(Locale.CHINA, "%s元", mList.get(position).getCharge()));
            recvHolder.tvBudgetSurplusNum.setText(String.format(Locale.CHINA, "%d次", mList.get(position).getLimitSurplus()));
            recvHolder.tvPosition.setText(mList.get(position).getPositionName());
            recvHolder.tvRegion.setText(String.format(Locale.CHINA, "%s（%s）", mList.get(position).getPoiName(), mList.get(position).getAddress()));
            // The same radius handling as the available branch, applied to the taken layout.
            if (TextUtils.isEmpty(mList.get(position).getRadius())) {
                recvHolder.llRange.setVisibility(View.GONE);
            } else {
                recvHolder.llRange.setVisibility(View.VISIBLE);
                recvHolder.tvRange.setText(String.format(Locale.CHINA, "%.2fkm", Double.valueOf(mList.get(position).getRadius()) / 1000));
            }
            // A null or empty accumulated return fee is shown as 0.00, so the income never
            // displays a bare unit.
            recvHolder.tvIncome.setText(String.format(Locale.CHINA, "%s元", TextUtils.isEmpty(mList.get(position).getAccumulatedReturnFee()) ? "0.00" : mList.get(position).getAccumulatedReturnFee()));
            if (mOnItemClickListener != null) {
                recvHolder.llRegion.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, recvHolder.getAdapterPosition()));
                // A click anywhere on the row also reports, passing the row view itself, so the
                // listener receives either the region block or the whole item.
                recvHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, recvHolder.getAdapterPosition()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holder for the available layout; unlike RecvHolder it has a receive button but no state or
     * income fields.
     */
    static class AvailableHolder extends RecyclerView.ViewHolder {

        TextView     tvName, tvClickPrice, tvBudgetSurplusNum, tvPosition, tvRegion, tvRange, tvReceive;
        LinearLayout llRegion, llRange;

        public AvailableHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvClickPrice = itemView.findViewById(R.id.tv_click_price);
            tvBudgetSurplusNum = itemView.findViewById(R.id.tv_budget_surplus_num);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvRegion = itemView.findViewById(R.id.tv_region);
            llRegion = itemView.findViewById(R.id.ll_region);
            tvRange = itemView.findViewById(R.id.tv_range);
            tvReceive = itemView.findViewById(R.id.tv_receive);
            llRange = itemView.findViewById(R.id.ll_range);
        }
    }

    /**
     * Holder for the taken layout, looked up once per inflated view.
     */
    static class RecvHolder extends RecyclerView.ViewHolder {

        TextView     tvName, tvState, tvClickPrice, tvBudgetSurplusNum, tvPosition, tvRegion, tvRange, tvIncome, tvBudgetSurplusNumTitle;
        LinearLayout llRegion, llRange;

        public RecvHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvState = itemView.findViewById(R.id.tv_state);
            tvClickPrice = itemView.findViewById(R.id.tv_click_price);
            tvBudgetSurplusNum = itemView.findViewById(R.id.tv_budget_surplus_num);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvRegion = itemView.findViewById(R.id.tv_region);
            llRegion = itemView.findViewById(R.id.ll_region);
            tvRange = itemView.findViewById(R.id.tv_range);
            tvIncome = itemView.findViewById(R.id.tv_income);
            tvBudgetSurplusNumTitle = itemView.findViewById(R.id.tv_budget_surplus_num_title);
            llRange = itemView.findViewById(R.id.ll_range);
        }
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }
}
