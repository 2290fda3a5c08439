/*
 * Fills a grid with one cell per type entry, each showing the type's index picture and its name.
 * getView reuses a recycled cell when one is offered and reads its cached ViewHolder from the tag.
 * Otherwise it inflates a new cell and stores a ViewHolder in the tag. UpData swaps in a new list
 * and tells the grid to redraw.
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
 * 印章类型
 */
public class SealsTypeGridViewAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must not be null, because getCount calls size() without a check.
     */
    private List<GetTypeBean.TypeListBean> list;
    /**
     * getView overwrites this on each call; it only carries the holder of the cell being filled.
     */
    private SealsTypeGridViewAdapter.ViewHolder holder;
    public SealsTypeGridViewAdapter(Context context, List<GetTypeBean.TypeListBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the grid asks for the count
     * and the cells again.
     */
    public void UpData(List<GetTypeBean.TypeListBean> typelist) {
        this.list=typelist;
        this.notifyDataSetChanged();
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
        // The ids are just positions, so they change when entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inFlate=LayoutInflater.from(context);
        if (convertView==null){
            holder=new ViewHolder();
            // Inflated with a null parent, so the layout's root layout parameters are not applied
            // from the grid.
            convertView=inFlate.inflate(R.layout.item_sealstypegv,null);
            holder.ivSealstypeItem=convertView.findViewById(R.id.iv_sealstype_item);
            holder.tvSealstypeItem=convertView.findViewById(R.id.tv_sealstype_item);
            //设置Tag的值
            convertView.setTag(holder);
        }else{
            //如果不为空的话就去缓存中拿
            holder=(SealsTypeGridViewAdapter.ViewHolder)convertView.getTag();
        }
        // Image and text are set on every call, whether the cell is new or reused, so a reused
        // cell never keeps another entry's content.
        GlideUtils.loadImageViewLoding(context,list.get(position).getIndexPic(),holder.ivSealstypeItem,R.mipmap.small_picture,R.mipmap.small_picture);
        holder.tvSealstypeItem.setText(list.get(position).getTypeName());
        return convertView;
    }


    static class ViewHolder {
        private ImageView ivSealstypeItem;
        private TextView tvSealstypeItem;
    }
}
