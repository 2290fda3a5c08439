/*
 * Fills the picture grid inside a collected-goods row: each cell loads a product image through
 * GlideUtils, using the same placeholder while loading and on error, and shows the product's
 * coupon value under a coupon label with a yuan sign. The list is held by reference and must not
 * be null, since getCount reads its size directly.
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
import com.nordelin.tjhx.bean.callback.MyCollectedGoodBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class CollectGoodsPicGridViewAdapter extends BaseAdapter {

    private Context context;
    private List<MyCollectedGoodBean.SelectListBean.ProductsBean> list;
    /**
     * Shared across getView calls; it holds only the holder of the cell being bound at the moment.
     */
    private ViewHolder holder;

    public CollectGoodsPicGridViewAdapter(Context context, List<MyCollectedGoodBean.SelectListBean.ProductsBean> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Cells are inflated once and recycled through the holder stored as the view tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goodspicgv, null);
            holder = new ViewHolder();
            holder.ivGoodsGvItem = (ImageView) convertView.findViewById(R.id.iv_goods_gv_item);
            holder.tvGoodsGvItem = (TextView) convertView.findViewById(R.id.tv_goods_gv_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reloaded on every bind so a recycled cell never keeps the previous product's image.
        GlideUtils.loadImageViewLoding(context, list.get(position).getPicUrl(), holder.ivGoodsGvItem, R.mipmap.select_picture, R.mipmap.select_picture);
        holder.tvGoodsGvItem.setText("领券¥" + list.get(position).getCoupon());

        return convertView;
    }

    static class ViewHolder {
        ImageView ivGoodsGvItem;
        TextView tvGoodsGvItem;
    }
}
