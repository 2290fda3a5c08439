/*
 * Shows SKU rows from EditableSkuV2 entries. The attribute line is built by joining every Attr
 * pair, and whether an image loads depends on wxPath. Each holder attaches its click handler once,
 * in its constructor. The handler reads mOnItemClickListener at click time, so setting the
 * listener later still works for existing rows. The row layout is the same one used by the non-V2
 * SKU adapter.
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
import com.nordelin.tjhx.mvp.model.entity.EditableSkuV2;
import com.nordelin.tjhx.mvp.model.entity.wxstore.Attr;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;
import java.util.Locale;

public class WxGoodsSimpleSkuAdapterV2 extends RecyclerView.Adapter<WxGoodsSimpleSkuAdapterV2.ViewHolder> {
    private List<EditableSkuV2> mList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public WxGoodsSimpleSkuAdapterV2(List<EditableSkuV2> mList) {
        this.mList = mList;
    }

    /**
     * Not static, so the click handler can reach the adapter's listener field.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvAttr;
        TextView tvInventory;
        TextView tvSalePrice;
        TextView tvMarketPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvAttr = (TextView) itemView.findViewById(R.id.tv_attr);
            tvInventory = (TextView) itemView.findViewById(R.id.tv_inventory);
            tvSalePrice = (TextView) itemView.findViewById(R.id.tv_sale_price);
            tvMarketPrice = (TextView) itemView.findViewById(R.id.tv_market_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Clicks on a row with no adapter position, such as one being removed, are
                    // ignored.
                    if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onSkuItemClick(v, position);
                    }
                }
            });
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
        // wxPath decides whether an image is shown, and a non-empty path is loaded in its place.
        // With no wxPath the drawable is cleared, so a recycled holder does not show a stale
        // image.
        if (!TextUtils.isEmpty(mList.get(position).wxPath)) {
            if (!TextUtils.isEmpty(mList.get(position).path)) {
                GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).path, holder.ivImage);
            } else {
                GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).wxPath, holder.ivImage);
            }
        } else {
            holder.ivImage.setImageDrawable(null);
        }
        // Pairs are joined with single spaces, and the separator goes only before the second and
        // later pairs. For (Color, Red) and (Size, L) the text is "Color Red Size L", with no
        // leading space.
        if (mList.get(position).attrs != null && mList.get(position).attrs.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (Attr attr : mList.get(position).attrs) {
                if (builder.length() > 0) builder.append(" ");
                builder.append(attr.getAttr_key());
                builder.append(" ");
                builder.append(attr.getAttr_value());
            }
            holder.tvAttr.setText(builder.toString());
        } else {
            // Clearing the text stops a recycled holder from keeping the previous SKU's
            // attributes.
            holder.tvAttr.setText(null);
        }

        // Fields print through %s, so a null value appears as "null".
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
