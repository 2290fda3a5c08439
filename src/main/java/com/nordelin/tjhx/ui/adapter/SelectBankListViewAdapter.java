/*
 * Feeds a ListView with rows pairing a label from listCh and a drawable resource id from listPic
 * at the same index. The count comes from listCh, so listPic must have at least as many entries.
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

import java.util.List;

public class SelectBankListViewAdapter extends BaseAdapter{

    private Context context;
    List<String> listCh;
    List<Integer> listPic;
    /**
     * One shared field, overwritten on every getView call. It is meaningful only within the call
     * that set it.
     */
    private ViewHolder holder;

    public SelectBankListViewAdapter(Context context,List<String> listCh,List<Integer> listPic){
        this.context=context;
        this.listCh=listCh;
        this.listPic=listPic;
    }

    @Override
    public int getCount() {
        return listCh.size();
    }

    @Override
    public Object getItem(int position) {
        return listCh.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater=LayoutInflater.from(context);
        // A fresh row is inflated and tagged with its holder. A recycled convertView hands its
        // holder back through getTag, so findViewById runs once per row view.
        if (convertView==null){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.item_selectbank,null);
            holder.tv=(TextView)convertView.findViewById(R.id.tv_select_item);
            holder.iv=(ImageView)convertView.findViewById(R.id.iv_select_item);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }

        holder.tv.setText(listCh.get(position));
        // listPic values are used as drawable resource ids and set as the background, not as the
        // image source.
        holder.iv.setBackgroundResource(listPic.get(position));
        return  convertView;
    }
    static class ViewHolder {
        TextView tv;
        ImageView iv;
    }

}
