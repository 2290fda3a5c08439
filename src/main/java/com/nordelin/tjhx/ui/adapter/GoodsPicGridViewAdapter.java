/*
 * Fills the picture grid inside a goods row, showing each product's image and its coupon amount.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.GoodSelectedBean.SelectListBean.ProductsBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * Holds the product list by reference; GoodsListViewAdapter creates one of these on each row bind.
 */
public class GoodsPicGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<ProductsBean> list;

    public GoodsPicGridViewAdapter(Context context, List<ProductsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null; its size is the number of grid cells.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Cells are inflated once and then reused through the ViewHolder kept in the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_goodspicgv, null);
            holder = new ViewHolder();
            holder.ivGoodsGvItem = (ImageView) convertView
                    .findViewById(R.id.iv_goods_gv_item);
            holder.tvGoodsGvItem = (TextView) convertView
                    .findViewById(R.id.tv_goods_gv_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The image is loaded through GlideUtils with select_picture as both placeholder and error
        // image. The label is 领券¥ followed by the coupon value.
        GlideUtils.loadImageViewLoding(context, list.get(position).getPicUrl(), holder.ivGoodsGvItem, R.mipmap.select_picture, R.mipmap.select_picture);
        holder.tvGoodsGvItem.setText("领券¥" + list.get(position).getCoupon());
        return convertView;
    }

    static class ViewHolder {
        ImageView ivGoodsGvItem;
        TextView tvGoodsGvItem;
    }
}
