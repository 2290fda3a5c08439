/*
 * Renders a list of income records as RecyclerView rows, where one income-type code fixed at
 * construction picks a single layout and holder class for every row. onCreateViewHolder ignores
 * viewType and branches on that code, and onBindViewHolder branches on the holder's class. It
 * casts mList's item at the position to the bean subclass that holder expects, so the list must
 * hold only beans of the subclass matching the code, or the cast throws ClassCastException. Three
 * of the four bind branches share a step that flattens a JSON SKU attribute array into one text
 * line, and all four wire row taps to the optional listener.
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
import com.nordelin.tjhx.bean.callback.IncomeRecBean;
import com.nordelin.tjhx.bean.callback.IncomeRecEnterpriseProjectBean;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsPromotionBean;
import com.nordelin.tjhx.bean.callback.IncomeRecGoodsSaleBean;
import com.nordelin.tjhx.bean.callback.IncomeRecMerchantPromotionBean;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class IncomeRecordsV2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so changes the caller makes to this list show up here only
     * after the matching notify call; a null list gives zero rows.
     */
    private List<IncomeRecBean> mList;
    /**
     * Read at bind time, so a listener set after rows are bound reaches those rows only once they
     * are rebound.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Decides the layout and holder for every row; it is not a per-item view type, so one adapter
     * shows one kind of record.
     */
    private int mIncomeType;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Neither argument is checked; incomeType is kept for onCreateViewHolder and the list is kept
     * as given.
     */
    public IncomeRecordsV2Adapter(List<IncomeRecBean> list, int incomeType) {
        mList = list;
        mIncomeType = incomeType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row gets the same holder because the branch tests mIncomeType, not viewType, which
        // stays at the default since getItemViewType is not overridden. Codes 11, 7, 8 and the
        // pair 9 and 10 each map to one holder; for example, code 10 inflates the goods-promotion
        // layout just like 9.
        if (mIncomeType == 11) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records_enterprise_project, parent, false);
            return new EnterpriseProjectHolder(view);
        }
        else if (mIncomeType == 7) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records_goods_sale, parent, false);
            return new GoodsSaleHolder(view);
        } else if (mIncomeType == 8) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records_merchant_promotion, parent, false);
            return new MerchantPromotionHolder(view);
        } else if (mIncomeType == 9 || mIncomeType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records_goods_promotion, parent, false);
            return new GoodsPromotionHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income_records_goods_sale, parent, false);
            return new ViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof chain picks the bean cast: the item at position must be an
        // IncomeRecGoodsSaleBean here, and likewise each holder below needs its own bean subclass.
        if (holder instanceof GoodsSaleHolder) {
            GoodsSaleHolder goodsSaleHolder = (GoodsSaleHolder) holder;
            IncomeRecGoodsSaleBean bean = (IncomeRecGoodsSaleBean) mList.get(position);
            goodsSaleHolder.tvTitle.setText(bean.getTitle());
            goodsSaleHolder.tvOrderNum.setText(String.valueOf(bean.getOrder_id()));
            goodsSaleHolder.tvTime.setText(bean.getCreate_time());
            goodsSaleHolder.tvOrderState.setText(bean.getStatus_desc());
            goodsSaleHolder.tvConsigneeName.setText(bean.getUser_name());
            // The four address parts are joined with no separator, and with %s a null part prints
            // as the text "null". For example, parts "A", "B", "C" and "12 Road" give "ABC12
            // Road".
            goodsSaleHolder.tvConsigneeAddress.setText(String.format(Locale.CHINA, "%s%s%s%s", bean.getProvince_name(),
                    bean.getCity_name(), bean.getCounty_name(), bean.getDetail_info()));
            goodsSaleHolder.tvConsigneePhone.setText(bean.getTel_number());
            goodsSaleHolder.tvBuyerNotes.setText(bean.getCustomer_notes());
            // Parses the attribute string as a JSON array of objects and joins them as key:value
            // pairs separated by semicolons. For
            // [{"attr_key":"Color","attr_value":"Red"},{"attr_key":"Size","attr_value":"M"}] the
            // text becomes "Color:Red;Size:M". A missing key makes opt return null, which
            // StringBuilder appends as "null".
            try {
                if (!TextUtils.isEmpty(bean.getJson_sku_attrs())) {
                    JSONArray arr = new JSONArray(bean.getJson_sku_attrs());
                    StringBuilder skuDesc = new StringBuilder();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        if (obj != null) {
                            // The separator goes before every pair except the first, so no leading
                            // or trailing semicolon appears.
                            if (skuDesc.length() > 0) {
                                skuDesc.append(";");
                            }
                            skuDesc.append(obj.opt("attr_key"));
                            skuDesc.append(":");
                            skuDesc.append(obj.opt("attr_value"));
                        }
                    }
                    goodsSaleHolder.tvGoodsAttr.setText(skuDesc.toString());
                } else {
                    goodsSaleHolder.tvGoodsAttr.setText("");
                }
            } catch (Exception e) {
                goodsSaleHolder.tvGoodsAttr.setText("");
            }

            // Amounts are inserted as given with the yuan suffix; no rounding or number formatting
            // happens here, and the income line adds a leading plus sign.
            goodsSaleHolder.tvFreight.setText(String.format(Locale.CHINA, "%s元", bean.getFreight_value()));
            goodsSaleHolder.tvActualAmount.setText(String.format(Locale.CHINA, "%s元", bean.getActual_payment()));
            goodsSaleHolder.tvCommissionRate.setText(bean.getSpu_commission_rate_desc());
            goodsSaleHolder.tvMerchantIncome.setText(bean.getReturn_formula_desc());
            goodsSaleHolder.tvIncome.setText(String.format(Locale.CHINA, "+%s元", bean.getReturn_amount()));
            // The click position is read when the tap happens via getAdapterPosition, so it
            // follows later inserts and removals rather than the position bound here; it can be
            // NO_POSITION while the row is being removed.
            if (mOnItemClickListener != null) {
                goodsSaleHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, goodsSaleHolder.getAdapterPosition()));
            }
        } else if (holder instanceof MerchantPromotionHolder) {
            MerchantPromotionHolder promotionHolder = (MerchantPromotionHolder) holder;
            IncomeRecMerchantPromotionBean bean = (IncomeRecMerchantPromotionBean) mList.get(position);
            promotionHolder.tvTitle.setText(bean.getTitle());
            // Unlike the goods-sale branch, the order number gets a label prefix and uses %d, so
            // getOrder_id must return an integral type here.
            promotionHolder.tvOrderNum.setText(String.format(Locale.CHINA, "订单号：%d", bean.getOrder_id()));
            // This branch and the goods-promotion one show the pay time, while goods sale shows
            // the create time.
            promotionHolder.tvTime.setText(bean.getPay_time());
            try {
                if (!TextUtils.isEmpty(bean.getJson_sku_attrs())) {
                    JSONArray arr = new JSONArray(bean.getJson_sku_attrs());
                    StringBuilder skuDesc = new StringBuilder();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        if (obj != null) {
                            if (skuDesc.length() > 0) {
                                skuDesc.append(";");
                            }
                            skuDesc.append(obj.opt("attr_key"));
                            skuDesc.append(":");
                            skuDesc.append(obj.opt("attr_value"));
                        }
                    }
                    promotionHolder.tvGoodsAttr.setText(skuDesc.toString());
                } else {
                    promotionHolder.tvGoodsAttr.setText("");
                }
            } catch (Exception e) {
                promotionHolder.tvGoodsAttr.setText("");
            }
            promotionHolder.tvActualAmount.setText(String.format(Locale.CHINA, "%s元", bean.getActual_payment()));
            promotionHolder.tvIncomeSource.setText(bean.getReturn_desc());
            promotionHolder.tvEstimatedCommission.setText(bean.getReturn_formula_desc());
            if (mOnItemClickListener != null) {
                promotionHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, promotionHolder.getAdapterPosition()));
            }
        } else if (holder instanceof GoodsPromotionHolder) {
            GoodsPromotionHolder promotionHolder = (GoodsPromotionHolder) holder;
            IncomeRecGoodsPromotionBean bean = (IncomeRecGoodsPromotionBean) mList.get(position);
            promotionHolder.tvTitle.setText(bean.getTitle());
            promotionHolder.tvOrderNum.setText(String.format(Locale.CHINA, "订单号：%d", bean.getOrder_id()));
            promotionHolder.tvTime.setText(bean.getPay_time());
            try {
                if (!TextUtils.isEmpty(bean.getJson_sku_attrs())) {
                    JSONArray arr = new JSONArray(bean.getJson_sku_attrs());
                    StringBuilder skuDesc = new StringBuilder();
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject obj = arr.getJSONObject(i);
                        if (obj != null) {
                            if (skuDesc.length() > 0) {
                                skuDesc.append(";");
                            }
                            skuDesc.append(obj.opt("attr_key"));
                            skuDesc.append(":");
                            skuDesc.append(obj.opt("attr_value"));
                        }
                    }
                    promotionHolder.tvGoodsAttr.setText(skuDesc.toString());
                } else {
                    promotionHolder.tvGoodsAttr.setText("");
                }
            } catch (Exception e) {
                promotionHolder.tvGoodsAttr.setText("");
            }
            promotionHolder.tvActualAmount.setText(String.format(Locale.CHINA, "%s元", bean.getActual_payment()));
            promotionHolder.tvIncomeSource.setText(bean.getReturn_desc());
            promotionHolder.tvEstimatedCommission.setText(bean.getReturn_formula_desc());
            if (mOnItemClickListener != null) {
                promotionHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, promotionHolder.getAdapterPosition()));
            }
        } else if (holder instanceof EnterpriseProjectHolder) {
            EnterpriseProjectHolder promotionHolder = (EnterpriseProjectHolder) holder;
            IncomeRecEnterpriseProjectBean bean = (IncomeRecEnterpriseProjectBean) mList.get(position);
            promotionHolder.tvTitle.setText(bean.getProjectName());
            promotionHolder.tvOrderNum.setText(String.format(Locale.CHINA, "订单号：%d", bean.getRecordId()));
            promotionHolder.tvTime.setText(bean.getPayTime());
            promotionHolder.tvCustomer.setText(bean.getEnterpriseName());
            promotionHolder.tvIncomeSource.setText(bean.getReturnDesc());
            promotionHolder.tvEstimatedCommission.setText(bean.getReturnFormulaDesc());
            if (mOnItemClickListener != null) {
                promotionHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, promotionHolder.getAdapterPosition()));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound and onBindViewHolder never reads it.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Used only for unrecognised income codes; it holds no view references.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class EnterpriseProjectHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvOrderNum;
        TextView tvTime;
        TextView tvCustomer;
        TextView tvIncomeSource;
        TextView tvEstimatedCommission;

        public EnterpriseProjectHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvCustomer = itemView.findViewById(R.id.tv_customer);

            tvIncomeSource = itemView.findViewById(R.id.tv_income_source);
            tvEstimatedCommission = itemView.findViewById(R.id.tv_estimated_commission);
        }
    }

    /**
     * Looks up every view once when the holder is created, so binding a recycled row only sets
     * text; an id missing from the inflated layout leaves its field null.
     */
    static class GoodsSaleHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvOrderNum;
        TextView tvTime;
        TextView tvOrderState;
        TextView tvConsigneeName;
        TextView tvConsigneeAddress;
        TextView tvConsigneePhone;
        TextView tvBuyerNotes;
        TextView tvFreight;
        TextView tvGoodsAttr;
        TextView tvSettlementPattern;
        LinearLayout llActualAmount;
        LinearLayout llCommissionRate;
        LinearLayout llMerchantIncome;
        TextView tvActualAmount;
        TextView tvCommissionRate;
        TextView tvMerchantIncome;
        LinearLayout llSettlementPrice;
        TextView tvSettlementPriceKey;
        TextView tvSettlementPriceValue;
        TextView tvIncome;

        public GoodsSaleHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvOrderState = itemView.findViewById(R.id.tv_order_state);
            tvConsigneeName = itemView.findViewById(R.id.tv_consignee_name);
            tvConsigneeAddress = itemView.findViewById(R.id.tv_consignee_address);
            tvConsigneePhone = itemView.findViewById(R.id.tv_consignee_phone);
            tvBuyerNotes = itemView.findViewById(R.id.tv_buyer_notes);
            tvFreight = itemView.findViewById(R.id.tv_freight);
            tvGoodsAttr = itemView.findViewById(R.id.tv_goods_attr);
            tvSettlementPattern = itemView.findViewById(R.id.tv_settlement_pattern);
            llActualAmount = itemView.findViewById(R.id.ll_actual_amount);
            llCommissionRate = itemView.findViewById(R.id.ll_commission_rate);
            llMerchantIncome = itemView.findViewById(R.id.ll_merchant_income);
            tvActualAmount = itemView.findViewById(R.id.tv_actual_amount);
            tvCommissionRate = itemView.findViewById(R.id.tv_commission_rate);
            tvMerchantIncome = itemView.findViewById(R.id.tv_merchant_income);
            llSettlementPrice = itemView.findViewById(R.id.ll_settlement_price);
            tvSettlementPriceKey = itemView.findViewById(R.id.tv_settlement_price_key);
            tvSettlementPriceValue = itemView.findViewById(R.id.tv_settlement_price_value);
            tvIncome = itemView.findViewById(R.id.tv_income);
        }
    }

    /**
     * Looks up the same view ids as GoodsPromotionHolder; the two classes differ only in which
     * bean the bind step casts to.
     */
    static class MerchantPromotionHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvOrderNum;
        TextView tvTime;
        TextView tvGoodsAttr;
        TextView tvActualAmount;
        TextView tvIncomeSource;
        TextView tvEstimatedCommission;

        public MerchantPromotionHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvGoodsAttr = itemView.findViewById(R.id.tv_goods_attr);
            tvActualAmount = itemView.findViewById(R.id.tv_actual_amount);
            tvIncomeSource = itemView.findViewById(R.id.tv_income_source);
            tvEstimatedCommission = itemView.findViewById(R.id.tv_estimated_commission);
        }
    }

    static class GoodsPromotionHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvOrderNum;
        TextView tvTime;
        TextView tvGoodsAttr;
        TextView tvActualAmount;
        TextView tvIncomeSource;
        TextView tvEstimatedCommission;

        public GoodsPromotionHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvOrderNum = itemView.findViewById(R.id.tv_order_num);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvGoodsAttr = itemView.findViewById(R.id.tv_goods_attr);
            tvActualAmount = itemView.findViewById(R.id.tv_actual_amount);
            tvIncomeSource = itemView.findViewById(R.id.tv_income_source);
            tvEstimatedCommission = itemView.findViewById(R.id.tv_estimated_commission);
        }
    }

    /**
     * position is the adapter position at tap time, taken from getAdapterPosition.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
