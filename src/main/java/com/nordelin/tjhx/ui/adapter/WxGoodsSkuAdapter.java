/*
 * Backs an editable list of goods SKUs, with one row per EditableSku plus a footer row after them,
 * and writes every edit straight back into the shared list. The supply price, sale price, market
 * price and market-price ratio are linked. Editing the supply price recomputes the sale and market
 * price from spuCommissionRate and the shown ratio. Editing the market price recomputes the ratio,
 * and the plus and minus buttons step the ratio and recompute the market price. Image upload state
 * arrives as partial rebinds with a "progress" or "fail" payload, and delete, image, retry and
 * footer taps all go to one OnItemClickListener.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.EditableSku;
import com.nordelin.tjhx.utils.GlideUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class WxGoodsSkuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types: every list entry is TYPE_NORMAL and the one extra position after the last entry
     * is TYPE_FOOTER.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Shared with the caller: watchers and buttons write their edits into these entries, so the
     * caller reads the results from the same list.
     */
    private List<EditableSku> mList;
    private OnItemClickListener mOnItemClickListener;
    /**
     * 货品佣金
     */
    private double spuCommissionRate;

    /**
     * Ratio shown when market price over sale price can't be computed, for example with an empty
     * or zero sale price or an unparsable market price.
     */
    private static final String DEFAULT_MARKET_PRICE_RATIO = "1.3";

    /**
     * Receives taps on a row's delete text, image or retry icon and on the footer, with the
     * holder's adapter position; the listener tells them apart by the view it is given.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * commissionRate is the fraction taken from the sale price, so the shown supply price is
     * salePrice × (1 − rate).
     */
    public WxGoodsSkuAdapter(List<EditableSku> list, double commissionRate) {
        this.mList = list;
        this.spuCommissionRate = commissionRate;
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last list entry is the footer; with a null list, position 0 is
        // the footer and the only row.
        return position == (mList != null ? mList.size() : 0) ? TYPE_FOOTER : TYPE_NORMAL;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_FOOTER) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods_sku_footer, parent, false);
            holder = new Footer(itemView);
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods_sku, parent, false);
            holder = new ViewHolder(itemView);
        }
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        EditText etAttrValue;
        TextView tvDelete;
        EditText etSupplyPrice;
        TextView tvSalePrice;
        EditText etMarketPrice;
        TextView tvMarketPriceRatio;
        ImageView ivMinus;
        ImageView ivPlus;
        EditText etInventory;
        ImageView ivImageAdd;
        ImageView ivImage;
        ProgressBar pbProgress;
        TextView tvProgress;
        ImageView ivRepeat;

        /**
         * One-shot flag set just before this code writes etMarketPrice itself, so the market-price
         * watcher skips that write and leaves the ratio as it was set; the watcher clears it on
         * that change.
         */
        boolean ignoreNextMarketPriceChange;

        /**
         * Kept per holder so the next bind can detach them; otherwise a recycled holder would keep
         * writing into the entry it showed before.
         */
        TextWatcher attrValueWatcher;
        TextWatcher supplyPriceWatcher;
        TextWatcher marketPriceWatcher;
        TextWatcher inventoryWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            etAttrValue = itemView.findViewById(R.id.et_attr_value);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            etSupplyPrice = itemView.findViewById(R.id.et_supply_price);
            tvSalePrice = itemView.findViewById(R.id.tv_sale_price);
            etMarketPrice = itemView.findViewById(R.id.et_market_price);
            tvMarketPriceRatio = itemView.findViewById(R.id.tv_market_price_ratio);
            ivMinus = itemView.findViewById(R.id.iv_minus);
            ivPlus = itemView.findViewById(R.id.iv_plus);
            etInventory = itemView.findViewById(R.id.et_inventory);
            ivImageAdd = itemView.findViewById(R.id.iv_image_add);
            ivImage = itemView.findViewById(R.id.iv_image);
            pbProgress = itemView.findViewById(R.id.pb_progress);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            ivRepeat = itemView.findViewById(R.id.iv_repeat);
        }
    }

    /**
     * Holder for the footer row; its whole item view is the click target.
     */
    static class Footer extends RecyclerView.ViewHolder {
        Footer(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseHolder, int position) {
        // Full bind for SKU rows: it resets the upload indicators, detaches old watchers, fills
        // each field from the entry and only then attaches new watchers, so the setText calls made
        // here don't trigger model writes or recomputation.
        if (baseHolder instanceof ViewHolder) {
            final ViewHolder holder = (ViewHolder) baseHolder;
            // The add icon shows only while no local image path has been chosen.
            holder.ivImageAdd.setVisibility(mList.get(position).path == null ? View.VISIBLE : View.GONE);
            holder.ivRepeat.setVisibility(View.GONE);
            holder.pbProgress.setVisibility(View.GONE);
            holder.tvProgress.setVisibility(View.GONE);
            // Watchers from an earlier bind of this holder are dropped before the fields are refilled.
            holder.etAttrValue.removeTextChangedListener(holder.attrValueWatcher);
            holder.etSupplyPrice.removeTextChangedListener(holder.supplyPriceWatcher);
            holder.etMarketPrice.removeTextChangedListener(holder.marketPriceWatcher);
            holder.etInventory.removeTextChangedListener(holder.inventoryWatcher);
            if (!TextUtils.isEmpty(mList.get(position).path)) {
                //直接显示选择的本地图片
                GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).path, holder.ivImage);
            } else if (!TextUtils.isEmpty(mList.get(position).ossPath)) {
                //以OSS路径加载网络图片
                GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).ossPath, holder.ivImage);
            } else {
                // With neither a local nor a remote image, clear whatever a recycled holder may
                // still show.
                holder.ivImage.setImageDrawable(null);
            }
            holder.etAttrValue.setText(mList.get(position).attrValue);
            holder.etAttrValue.addTextChangedListener(holder.attrValueWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Watchers look up the row at change time through the adapter position; a
                    // holder that is being removed gives a negative position, and its change is
                    // dropped.
                    int pos = holder.getAdapterPosition();
                    if (pos >= 0) {
                        mList.get(pos).attrValue = s.toString().trim();
                    }
                }
            });
            holder.tvSalePrice.setText(mList.get(position).salePrice);
            try {
                // The supply price is derived, not stored: a sale price of 100 with rate 0.2 shows
                // 80.00. An empty or non-numeric sale price throws in parseDouble and leaves the
                // field empty.
                holder.etSupplyPrice.setText(String.format(Locale.CANADA, "%.02f", Double.parseDouble(mList.get(position).salePrice) * (1.0 - spuCommissionRate)));
            } catch (Exception e) {
                holder.etSupplyPrice.setText("");
            }
            //供货价更改自动计算平台售价和市场价
            holder.etSupplyPrice.addTextChangedListener(holder.supplyPriceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int pos = holder.getAdapterPosition();
                    if (pos >= 0) {
                        // Example with rate 0.2 and ratio 1.3: supply 80.01 gives 80.01 / 0.8 =
                        // 100.0125, rounded up to 100.02, and market 100.02 × 1.3 = 130.026, shown
                        // as 130.03. Any parse failure, or a rate of 1 that makes the divisor
                        // zero, lands in the catch, which clears only the sale price; the market
                        // price keeps its previous value.
                        try {
                            //售价 = 供货价 / (1 - 佣金率)，保留两位小数并向上取
                            mList.get(pos).salePrice = String.format(Locale.CHINA, "%.02f",
                                    new BigDecimal(s.toString().trim())
                                            .divide(BigDecimal.valueOf(1.0 - spuCommissionRate), 2, BigDecimal.ROUND_UP));
                            mList.get(pos).marketPrice = String.format(Locale.CHINA, "%.02f",
                                    new BigDecimal(mList.get(pos).salePrice).multiply(new BigDecimal(holder.tvMarketPriceRatio.getText().toString().trim())));//市场价以售价倍率计算
                        } catch (Exception e) {
                            //供货价格式不对
                            mList.get(pos).salePrice = "";
                        }
                        // The sale label and market field are refreshed even after a failure, and
                        // the flag makes the market watcher ignore this write so the ratio isn't
                        // recomputed from it.
                        holder.tvSalePrice.setText(mList.get(pos).salePrice);
                        holder.ignoreNextMarketPriceChange = true;
                        holder.etMarketPrice.setText(mList.get(pos).marketPrice);
                    }
                }
            });
            // The market field is filled before its watcher is attached, and the ratio is then
            // derived from the stored prices.
            holder.etMarketPrice.setText(mList.get(position).marketPrice);
            // Ratio = market / sale, cut to one decimal: 135 / 100 gives 1.3. An empty or zero
            // sale price or an unparsable market price falls back to the default.
            try {
                //市场价与倍率联动
                holder.tvMarketPriceRatio.setText(String.format(Locale.CHINA, "%.01f",
                        new BigDecimal(mList.get(position).marketPrice).divide(new BigDecimal(mList.get(position).salePrice), 1, BigDecimal.ROUND_DOWN)));
            } catch (Exception e) {
                holder.tvMarketPriceRatio.setText(DEFAULT_MARKET_PRICE_RATIO);
            }
            holder.etMarketPrice.addTextChangedListener(holder.marketPriceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skips exactly one change after a write made by the supply watcher or by the
                    // plus or minus button.
                    if (holder.ignoreNextMarketPriceChange) {
                        //自动修改的市场价 不再执行
                        holder.ignoreNextMarketPriceChange = false;
                        return;
                    }
                    int pos = holder.getAdapterPosition();
                    if (pos >= 0) {
                        // A typed market price is stored as entered; if it doesn't parse, the
                        // stored value is cleared and the ratio goes back to the default.
                        try {
                            mList.get(pos).marketPrice = s.toString().trim();
                            BigDecimal marketPrice = new BigDecimal(mList.get(pos).marketPrice);
                            try {
                                //市场价与倍率联动
                                holder.tvMarketPriceRatio.setText(String.format(Locale.CHINA, "%.01f", marketPrice.divide(new BigDecimal(mList.get(pos).salePrice), 1, BigDecimal.ROUND_DOWN)));
                            } catch (Exception ignored) {
                                // Without a usable sale price the market price is kept and the
                                // ratio returns to the default.
                                holder.tvMarketPriceRatio.setText(DEFAULT_MARKET_PRICE_RATIO);
                            }
                        } catch (Exception e) {
                            mList.get(pos).marketPrice = "";
                            holder.tvMarketPriceRatio.setText(DEFAULT_MARKET_PRICE_RATIO);
                        }
                    }
                }
            });



            holder.etInventory.setText(mList.get(position).inventory);
            holder.etInventory.addTextChangedListener(holder.inventoryWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int pos = holder.getAdapterPosition();
                    if (pos >= 0) {
                        mList.get(pos).inventory = s.toString().trim();
                    }
                }
            });

            //+按钮 倍率相应增加0.1 售价不变 市场价增加
            holder.ivPlus.setOnClickListener(v -> {
                // Uses the layout position, not the adapter position. The ratio is read back from
                // its label, so the label text is the state being stepped.
                int adapterPosition = holder.getLayoutPosition();
                if (adapterPosition >= 0) {
                    String mp = holder.tvMarketPriceRatio.getText().toString().trim();
                    try {
                        // Steps the ratio by 0.1 and refuses to go above 2 or to act without a
                        // sale price. For example, a sale price of 100.00 at ratio 1.3 becomes
                        // ratio 1.4 and market price 140.00.
                        double mpr = Double.parseDouble(mp) + 0.1;
                        if (mpr > 2 || TextUtils.isEmpty(mList.get(adapterPosition).salePrice)) {
                            return;
                        }
                        holder.tvMarketPriceRatio.setText(String.format(Locale.CHINA, "%.01f", mpr));
                        mList.get(adapterPosition).marketPrice = String.format(Locale.CHINA, "%.02f",
                                new BigDecimal(mList.get(adapterPosition).salePrice).multiply(new BigDecimal(mpr)));
                        // The flag is set before setText so the market watcher doesn't recompute
                        // the ratio from the rounded market price.
                        holder.ignoreNextMarketPriceChange = true;
                        holder.etMarketPrice.setText(mList.get(adapterPosition).marketPrice);
                    } catch (Exception ignored) {

                    }
                }
            });

            //-按钮 倍率相应减少0.1 售价不变 市场价减少
            holder.ivMinus.setOnClickListener(v -> {
                int adapterPosition = holder.getLayoutPosition();
                if (adapterPosition >= 0) {
                    String mp = holder.tvMarketPriceRatio.getText().toString().trim();
                    try {
                        // Same as plus but with a floor: a ratio that would drop below 1.2 is
                        // rejected, so 1.3 steps down to 1.2 but 1.2 stays.
                        double mpr = Double.parseDouble(mp) - 0.1;
                        if (mpr < 1.2 || TextUtils.isEmpty(mList.get(adapterPosition).salePrice)) {
                            return;
                        }
                        holder.tvMarketPriceRatio.setText(String.format(Locale.CHINA, "%.01f", mpr));
                        mList.get(adapterPosition).marketPrice = String.format(Locale.CHINA, "%.02f",
                                new BigDecimal(mList.get(adapterPosition).salePrice).multiply(new BigDecimal(mpr)));
                        holder.ignoreNextMarketPriceChange = true;
                        holder.etMarketPrice.setText(mList.get(adapterPosition).marketPrice);
                    } catch (Exception ignored) {

                    }
                }
            });
            // These listeners are attached only if one was set before this bind, and each passes
            // on the holder's current adapter position.
            if (mOnItemClickListener != null) {
                holder.tvDelete.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, baseHolder.getAdapterPosition()));
                holder.ivImage.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, baseHolder.getAdapterPosition()));
                holder.ivRepeat.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, baseHolder.getAdapterPosition()));
            }
        } else {
            if (mOnItemClickListener != null) {
                // Footer taps report the footer's position, which equals the list size.
                baseHolder.itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(v, baseHolder.getAdapterPosition()));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Partial rebinds happen only for SKU rows that have a payload; anything else falls back
        // to the full bind. Only the first payload is read, and it must be a String.
        if (payloads.isEmpty() || !(holder instanceof ViewHolder)) {
            onBindViewHolder(holder, position);
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        String payload = (String) payloads.get(0);
        // A progress payload hides the add and retry icons and shows the entry's progress as a bar
        // and a percentage: 45 shows "45%".
        if ("progress".equals(payload)) {
            //progress,更新进度
            viewHolder.ivImageAdd.setVisibility(View.GONE);
            viewHolder.ivRepeat.setVisibility(View.GONE);
            viewHolder.pbProgress.setProgress(mList.get(position).progress);
            viewHolder.tvProgress.setText(String.format(Locale.CHINA, "%d%%", mList.get(position).progress));
            if (viewHolder.pbProgress.getVisibility() != View.VISIBLE) {
                viewHolder.pbProgress.setVisibility(View.VISIBLE);
                viewHolder.tvProgress.setVisibility(View.VISIBLE);
            }
        } else if ("fail".equals(payload)) {
            //fail,显示上传失败
            viewHolder.ivImageAdd.setVisibility(View.GONE);
            // A fail payload shows the retry icon, whose tap goes to the item listener; any other
            // payload string changes nothing.
            viewHolder.ivRepeat.setVisibility(View.VISIBLE);
            viewHolder.pbProgress.setVisibility(View.GONE);
            viewHolder.tvProgress.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // One extra position for the footer, so an empty or null list still shows the footer.
        return mList != null ? mList.size() + 1 : 1;
    }

}
