/*
 * Shows orders as cards and can narrow them by a substring of the order id. Two lists are kept:
 * the full source list and the list on screen. A Filter builds a matching subset from the source
 * and swaps it in as the shown list. Every bind reads the shown list, and click positions index
 * that same list, which getShowingList exposes. Bind sets each view on every call, so a recycled
 * card keeps nothing from its last order.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.bean.callback.WxGoodsOrderBean;
import com.nordelin.tjhx.mvp.model.entity.wxstore.Attr;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WxGoodsOrdersAdapter extends RecyclerView.Adapter<WxGoodsOrdersAdapter.ViewHolder> implements Filterable {
    /**
     * The full set of orders; every filter pass starts from this list.
     */
    private List<WxGoodsOrderBean> mSourceList;
    /**
     * The list on screen; it is the same object as mSourceList until a non-empty filter publishes
     * a new list.
     */
    private List<WxGoodsOrderBean> mList;
    /**
     * Built on first request and then reused.
     */
    private Filter mFilter;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public WxGoodsOrdersAdapter(List<WxGoodsOrderBean> list) {
        mSourceList = list;
        mList = mSourceList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods_orders, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With an empty thumb_img ivImage is cleared for this bind.
        if (!TextUtils.isEmpty(mList.get(position).getThumb_img())) {
            GlideUtils.loadImageViewNoCache(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getThumb_img(), holder.ivImage);
        } else {
            holder.ivImage.setImageDrawable(null);
        }
        // The pickup time alone decides the method: empty shows "快递", any text shows "自提".
        holder.tvDeliveryMethod.setText(TextUtils.isEmpty(mList.get(position).getOffline_pickup_time()) ? "快递" : "自提");
        holder.tvOrderNum.setText(String.format(Locale.CHINA, "订单编号：%d", mList.get(position).getOrder_id()));
        holder.tvStatus.setText(mList.get(position).getStatus_desc());
        holder.tvTitle.setText(mList.get(position).getTitle());

        // Attribute values are joined by single spaces: ["Red", "XL"] shows as "Red XL". When
        // sku_attrs is null, tvSubtitle is cleared.
        if (mList.get(position).getSku_attrs() != null) {
            StringBuilder subtitle = new StringBuilder();
            for (Attr attr : mList.get(position).getSku_attrs()) {
                if (subtitle.length() > 0) {
                    subtitle.append(" ");
                }
                subtitle.append(attr.getAttr_value());
            }
            holder.tvSubtitle.setText(subtitle.toString());
        } else {
            holder.tvSubtitle.setText("");
        }

        // Price, total and creation time are shown as given by the bean, with no formatting here.
        holder.tvPrice.setText(mList.get(position).getSale_price_value_desc());
        // With sku_cnt 3 the card shows "*3" and "共3件商品，合计".
        holder.tvCount.setText(String.format(Locale.CHINA, "*%d", mList.get(position).getSku_cnt()));
        holder.tvCountDesc.setText(String.format(Locale.CHINA, "共%d件商品，合计", mList.get(position).getSku_cnt()));
        holder.tvTotalCost.setText(mList.get(position).getSku_portion_desc());
        holder.tvTime.setText(mList.get(position).getCreate_time());

        // Keyed on the same pickup time as the delivery method, so a "自提" order also shows its
        // pickup-time row.
        holder.llSelfDeliveryTime.setVisibility(TextUtils.isEmpty(mList.get(position).getOffline_pickup_time()) ? View.GONE : View.VISIBLE);
        holder.tvSelfDeliveryTime.setText(mList.get(position).getOffline_pickup_time());
        // Whether each delivery button shows comes only from the bean's flags.
        holder.tvExpressDelivery.setVisibility(mList.get(position).isCanExpressDelivery() ? View.VISIBLE : View.GONE);
        holder.tvSelfDelivery.setVisibility(mList.get(position).isCanSelfDelivery() ? View.VISIBLE : View.GONE);

        holder.tvRemark.setText(mList.get(position).getRemark());
        // The remark line is hidden when the remark is empty or null.
        holder.tvRemark.setVisibility(TextUtils.isEmpty(mList.get(position).getRemark()) ? View.GONE : View.VISIBLE);
        // The status is compared as text, so only a status of 20 shows the out-of-stock refund
        // button.
        holder.tvRemarkOutOfStock.setVisibility("20".equals(String.valueOf(mList.get(position).getStatus())) ? View.VISIBLE : View.GONE);

        holder.tvNotes.setText(TextUtils.isEmpty(mList.get(position).getProduct_remark()) ? "暂无备注" : mList.get(position).getProduct_remark());

        // Listeners are attached only if one was set before binding; the four views share one
        // callback, and the caller tells them apart by the view passed in.
        if (mOnItemClickListener != null) {
            holder.tvExpressDelivery.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.tvSelfDelivery.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.tvContact.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
            holder.tvRemarkOutOfStock.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no cards.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Calling getFilter().filter(text) runs performFiltering off the main thread, then runs
     * publishResults on the main thread.
     */
    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // A null constraint is treated like an empty one.
                    String charString = constraint == null ? null : constraint.toString();
                    List<WxGoodsOrderBean> result;
                    // With no text the source list itself is shown again, not a copy.
                    if (TextUtils.isEmpty(charString)) {
                        result = mSourceList;
                    } else {
                        List<WxGoodsOrderBean> filteredList = new ArrayList<>();
                        // Matches any position in the decimal order id: "12" matches 1203 and 5512
                        // but not 1302.
                        for (WxGoodsOrderBean bean : mSourceList) {
                            if (String.valueOf(bean.getOrder_id()).contains(charString)) {
                                filteredList.add(bean);
                            }
                        }
                        result = filteredList;
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = result;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The new list replaces the shown one and every card is rebound, so positions
                    // now index the filtered list.
                    mList = (List<WxGoodsOrderBean>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }

    /**
     * Click positions from the listener refer to this list, not to the source list.
     */
    public List<WxGoodsOrderBean> getShowingList() {
        return mList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStatus;
        ImageView ivImage; // 图片
        TextView tvOrderNum;
        TextView tvTitle; // 名称
        TextView tvSubtitle; // 规格
        TextView tvPrice; // 单价
        TextView tvCount;
        TextView tvCountDesc;
        TextView tvTotalCost;
        TextView tvTime;
        TextView tvExpressDelivery; // 发货 (快递发货)
        TextView tvSelfDelivery; // 确认自提
        LinearLayout llSelfDeliveryTime;
        TextView tvSelfDeliveryTime;
        TextView tvDeliveryMethod; // 自提/快递
        TextView tvContact; // 联系买家
        TextView tvRemark; // 退款信息
        TextView tvRemarkOutOfStock; // 已缺货退款
        TextView tvNotes; // 备注

        public ViewHolder(View itemView) {
            super(itemView);

            tvStatus = itemView.findViewById(R.id.tv_status);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvSubtitle = itemView.findViewById(R.id.tv_subtitle);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvCountDesc = itemView.findViewById(R.id.tv_count_desc);
            tvTotalCost = itemView.findViewById(R.id.tv_total_cost);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvExpressDelivery = itemView.findViewById(R.id.tv_express_delivery);
            tvSelfDelivery = itemView.findViewById(R.id.tv_self_delivery);
            llSelfDeliveryTime = itemView.findViewById(R.id.ll_self_delivery_time);
            tvSelfDeliveryTime = itemView.findViewById(R.id.tv_self_delivery_time);
            tvDeliveryMethod = itemView.findViewById(R.id.tv_delivery_method);
            tvContact = itemView.findViewById(R.id.tv_contact);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvRemarkOutOfStock = itemView.findViewById(R.id.tv_remark_out_of_stock);
            tvNotes = itemView.findViewById(R.id.tv_notes);
        }
    }

    /**
     * The position is read at click time, so it may be RecyclerView.NO_POSITION if the card was
     * removed first.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
