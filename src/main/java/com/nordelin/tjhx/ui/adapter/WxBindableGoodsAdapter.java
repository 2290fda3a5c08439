/*
 * Shows bindable goods with cover, title, first-SKU prices and edit status, and filters them by a
 * substring of the title. Selection is stored as product ids in mCheckedList rather than
 * positions, so a checked item keeps its state while filtering changes positions. A click checks
 * an item only when nothing is checked yet, and clicking the checked item clears it. Clearing
 * re-runs the payload bind path on every row to refresh the badges. updateCheckedState reports
 * only the transitions between "none checked" and "some checked". getCheckedList turns the stored
 * ids back into beans from the full source list.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.BindingProductBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可绑定商品列表适配器，和搜索框架联动
 */

public class WxBindableGoodsAdapter extends RecyclerView.Adapter<WxBindableGoodsAdapter.ViewHolder> implements Filterable {

    private List<BindingProductBean> mSourceList, mList;
    private Filter mFilter;
    /**
     * Product ids in selection order; an item's badge shows its index plus one.
     */
    private ArrayList<Long> mCheckedList = new ArrayList<>();
    /**
     * The last state sent to the listener, so the listener fires only when that state actually
     * flips.
     */
    private boolean oldChecked;
    private OnCheckedChangedListener mOnCheckedChangedListener;

    public interface OnCheckedChangedListener {
        void onCheckedChanged(boolean checked);
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener onCheckedChangedListener) {
        mOnCheckedChangedListener = onCheckedChangedListener;
    }

    public WxBindableGoodsAdapter(List<BindingProductBean> sourceList) {
        this.mSourceList = sourceList;
        mList = sourceList;
    }


    /**
     * Returns null, not an empty list, when there is no source data or nothing is checked.
     * Otherwise it returns source-order beans whose id is checked, including any the filter
     * currently hides.
     */
    public ArrayList<BindingProductBean> getCheckedList() {
        ArrayList<BindingProductBean> checkedList = null;
        if (mSourceList != null && mSourceList.size() != 0 && mCheckedList.size() != 0) {
            checkedList = new ArrayList<>();
            for (BindingProductBean bean : mSourceList) {
                if (mCheckedList.contains(bean.getProduct_id())) {
                    checkedList.add(bean);
                }
            }
        }
        return checkedList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_bindable_goods, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getCover_img(), holder.ivCover);
        holder.tvTitle.setText(mList.get(position).getTitle());
        // Prices come from the first SKU only; with no SKUs the price row is INVISIBLE, so it
        // still keeps its space.
        if (mList.get(position).getSkus() != null && mList.get(position).getSkus().size() > 0) {
            holder.llPrice.setVisibility(View.VISIBLE);
            holder.tvSalePrice.setText(mList.get(position).getSkus().get(0).getSale_price_value());
            holder.tvMarketPrice.setText(mList.get(position).getSkus().get(0).getMarket_price_value());
        } else {
            holder.llPrice.setVisibility(View.INVISIBLE);
        }
        // Status 4 hides the label. Status 0 shows the fixed text "创建中", and any other status
        // shows the bean's own description.
        if (mList.get(position).getEdit_status() == 4) {
            holder.tvEditStatus.setVisibility(View.GONE);
        } else {
            holder.tvEditStatus.setVisibility(View.VISIBLE);
            holder.tvEditStatus.setText(mList.get(position).getEdit_status() == 0 ? "创建中" : mList.get(position).getEdit_status_desc());
        }

        if (mCheckedList.contains(mList.get(position).getProduct_id())) {
            // Badge number is the selection order: the first id in mCheckedList shows "1".
            holder.ctvCheck.setText(String.valueOf(mCheckedList.indexOf(mList.get(position).getProduct_id()) + 1));
            holder.ctvCheck.setChecked(true);
        } else {
            holder.ctvCheck.setText("");
            holder.ctvCheck.setChecked(false);
        }
        holder.itemView.setOnClickListener(view -> {
            int position1 = holder.getAdapterPosition();
            // A holder that is no longer bound reports a negative position, so the click is
            // ignored.
            if (position1 < 0) return;
            long productId = mList.get(position1).getProduct_id();
            if (mCheckedList.contains(productId)) {
                // The long argument boxes to Long, which picks remove(Object), so the id is
                // removed by value and not by index.
                mCheckedList.remove(productId);
                // The non-null payload routes every row through the three-argument bind,
                // refreshing only the check badge. The whole range is refreshed because removing
                // an id shifts the badge numbers of the others.
                notifyItemRangeChanged(0, mList.size(), "1");
                updateCheckedState();
            } else {
                // While an item is checked, clicking a different item does nothing, so at most one
                // id is ever stored.
                if (mCheckedList.size() == 0) { //单选：已有选中项时不再添加
                    mCheckedList.add(productId);
                    // Updates this holder directly instead of notifying, since no other row's
                    // badge changes when the first item is added.
                    holder.ctvCheck.setText(String.valueOf(mCheckedList.size()));
                    holder.ctvCheck.setChecked(true);
                    updateCheckedState();
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // A payload means only the check state changed. Without one, the super call falls through
        // to the full two-argument bind.
        if (payloads.size() > 0) {
            if (mCheckedList.contains(mList.get(position).getProduct_id())) {
                holder.ctvCheck.setText(String.valueOf(mCheckedList.indexOf(mList.get(position).getProduct_id()) + 1));
                holder.ctvCheck.setChecked(true);
            } else {
                holder.ctvCheck.setText("");
                holder.ctvCheck.setChecked(false);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private void updateCheckedState() {
        if (mOnCheckedChangedListener != null) {
            // Reports false only on going from some checked to none, and true only on going from
            // none to some.
            if (oldChecked && mCheckedList.size() == 0) {
                oldChecked = false;
                mOnCheckedChangedListener.onCheckedChanged(false);
            } else if (!oldChecked && mCheckedList.size() > 0) {
                oldChecked = true;
                mOnCheckedChangedListener.onCheckedChanged(true);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle, tvSalePrice, tvMarketPrice, tvEditStatus;
        LinearLayout llPrice;
        CheckedTextView ctvCheck;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSalePrice = itemView.findViewById(R.id.tv_sale_price);
            tvMarketPrice = itemView.findViewById(R.id.tv_market_price);
            llPrice = itemView.findViewById(R.id.ll_price);
            ctvCheck = itemView.findViewById(R.id.ctv_check);
            tvEditStatus = itemView.findViewById(R.id.tv_edit_status);
        }
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence charSequence) {
                    String key = charSequence == null ? null : charSequence.toString();
                    List<BindingProductBean> resultList;
                    // A null or empty key shows the whole source list object again.
                    if (TextUtils.isEmpty(key)) {
                        resultList = mSourceList;
                    } else {
                        List<BindingProductBean> tempList = new ArrayList<>();
                        for (BindingProductBean bean : mSourceList) {
                            // Case-sensitive substring match on the product title.
                            if (bean.getTitle().contains(key)) {
                                tempList.add(bean);
                            }
                        }
                        resultList = tempList;
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = resultList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                    // mCheckedList is left as it is, so a checked item shows its badge again when
                    // it reappears in the results.
                    mList = (List<BindingProductBean>) filterResults.values;
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }

    public List<BindingProductBean> getShowingList() {
        return mList;
    }
}
