/*
 * Shows SKU rows with an image, an attribute key and value, inventory, sale price and market
 * price, taken from EditableSku entries. Each holder attaches its click handler once, in its
 * constructor. The handler reads mOnItemClickListener at click time, so a listener set after rows
 * exist still receives clicks. Binding only fills views from the list entry at the given position.
 */
package com.nordelin.tjhx.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.EditableSku;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class WxGoodsSimpleSkuAdapter extends RecyclerView.Adapter<WxGoodsSimpleSkuAdapter.ViewHolder> {
    private List<EditableSku> mList;
    private WxGoodsSimpleSkuAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(WxGoodsSimpleSkuAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public WxGoodsSimpleSkuAdapter(List<EditableSku> mList) {
        this.mList = mList;
    }

    /**
     * Not static, so the click handler can read the adapter's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvAttr;
        TextView tvInventory;
        TextView tvSalePrice;
        TextView tvMarketPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    // NO_POSITION is returned when the row has been removed or is waiting for
                    // layout, so such clicks are dropped.
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onSkuItemClick(v, pos);
                    }
                }
            });
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvAttr = (TextView) itemView.findViewById(R.id.tv_attr);
            tvInventory = (TextView) itemView.findViewById(R.id.tv_inventory);
            tvSalePrice = (TextView) itemView.findViewById(R.id.tv_sale_price);
            tvMarketPrice = (TextView) itemView.findViewById(R.id.tv_market_price);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wx_goods_simple_sku, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An image loads only when ossPath is non-empty, and path is then preferred. If ossPath is
        // empty the image is cleared even when path is set, so a recycled holder does not keep
        // another SKU's picture.
        if (!TextUtils.isEmpty(mList.get(position).ossPath)) {
            if (!TextUtils.isEmpty(mList.get(position).path)) {
                GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).path, holder.ivImage);
            } else {
                GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).ossPath, holder.ivImage);
            }
        } else {
            holder.ivImage.setImageDrawable(null);
        }
        // With key "Color" and value "Red" this shows "Color Red". A null field prints as "null".
        holder.tvAttr.setText(String.format(Locale.CHINA, "%s %s", mList.get(position).attrKey, mList.get(position).attrValue));
        // %s accepts any field type, so inventory and the prices are shown as their string form
        // without number formatting.
        holder.tvInventory.setText(String.format(Locale.CHINA, "库存 %s", mList.get(position).inventory));
        holder.tvSalePrice.setText(String.format(Locale.CHINA, "¥%s", mList.get(position).salePrice));
        holder.tvMarketPrice.setText(String.format(Locale.CHINA, "市场价：¥%s", mList.get(position).marketPrice));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    public interface OnItemClickListener {
        void onSkuItemClick(View view, int position);
    }
}
