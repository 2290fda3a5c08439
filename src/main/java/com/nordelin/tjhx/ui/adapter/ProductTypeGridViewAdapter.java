/*
 * Fills grid cells with a picture and the type name for each product type, reusing recycled cells.
 * Updata replaces the list reference and refreshes the grid, and a null list shows no cells.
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
import com.nordelin.tjhx.bean.callback.GetTypeBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

/**
 * 商品分类宫格
 */
public class ProductTypeGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<GetTypeBean.TypeListBean> list;

    public ProductTypeGridViewAdapter(Context context, List<GetTypeBean.TypeListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void Updata(List<GetTypeBean.TypeListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
        if (convertView == null) {
            // Inflates only when no recycled cell is offered; the picture and text are set on
            // every call, so a reused cell shows its new type.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sealstypegv, parent, false);
        }
        ImageView ivType = (ImageView) convertView.findViewById(R.id.iv_sealstype_item);
        TextView tvType = (TextView) convertView.findViewById(R.id.tv_sealstype_item);
        // Loads the list picture through GlideUtils and passes R.mipmap.small_picture for both
        // extra image arguments.
        GlideUtils.loadImageViewLoding(context, list.get(position).getListPic(), ivType, R.mipmap.small_picture, R.mipmap.small_picture);
        tvType.setText(list.get(position).getTypeName());
        return convertView;
    }
}
