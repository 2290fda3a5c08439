/*
 * Backs a ListView of collected goods, each row showing a title, a share label, a collect icon and
 * a grid of product pictures fed by CollectGoodsPicGridViewAdapter. getView stores the row's
 * position as the tag of the share and collect views and routes both through this adapter's
 * onClick, which hands the view to DialogCallBack or CollectCallBack; callers read the position
 * back from the tag. UpdataView flips an item's collected flag in the list and, when the row is on
 * screen, repaints its icon directly without a full refresh, while Updata swaps the whole list and
 * notifies.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.MyCollectedGoodBean;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.view.GoodsPicGridView;

import java.util.List;

public class CollectGoodsListViewAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<MyCollectedGoodBean.SelectListBean> list;
    /**
     * Shared across getView calls; it holds only the holder of the row currently being built.
     */
    private ViewHolder holder;

    private CollectCallBack collectCallBack;
    private DialogCallBack dialogCallBack;

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the clicked view carries its row position as a tag, set in
        // getView.
        switch (v.getId()) {
            case R.id.iv_goods_collect:
                collectCallBack.CollectCallBack(v);
                break;
            case R.id.tv_goods_share:
                dialogCallBack.DialogClick(v);
                break;
        }
    }

    public CollectGoodsListViewAdapter(Context context, List<MyCollectedGoodBean.SelectListBean> list, DialogCallBack dialogCallBack, CollectCallBack collectCallBack){
        this.context = context;
        this.list = list;
        this.dialogCallBack = dialogCallBack;
        this.collectCallBack = collectCallBack;
    }

    /**
     * Replaces the list reference and redraws every visible row.
     */
    public void Updata(List<MyCollectedGoodBean.SelectListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Toggles one item's collected state without notifyDataSetChanged, so only that row's icon
     * changes on screen.
     */
    public void UpdataView(int position, ListView listView) {
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePostion = listView.getLastVisiblePosition();

        // A new bean replaces the old entry; it carries the detail, goodId and products copied
        // below plus the toggled flag.
        MyCollectedGoodBean.SelectListBean listBean = new MyCollectedGoodBean.SelectListBean();
        listBean.setDetail(list.get(position).getDetail());
        listBean.setGoodId(list.get(position).getGoodId());
        listBean.setProducts(list.get(position).getProducts());

        // Visible rows map to child views by offset from the first visible position, e.g. position
        // 7 with first visible 5 is child 2.
        if (position >= firstVisiblePosition && position <= lastVisiblePostion) {
            View view = listView.getChildAt(position - firstVisiblePosition);
            // Works because getView tags every row view with its ViewHolder.
            ViewHolder holder = (ViewHolder) view.getTag();
            //更新view
            if (list.get(position).getIsCollected() == 1) {
                listBean.setIsCollected(0);
                holder.ivGoodsCollect.setBackgroundResource(R.mipmap.product_collect);
            } else {
                listBean.setIsCollected(1);
                holder.ivGoodsCollect.setBackgroundResource(R.mipmap.product_collected);
            }
        } else {
            //更新数据
            if (list.get(position).getIsCollected() == 1) {
                listBean.setIsCollected(0);
            } else {
                listBean.setIsCollected(1);
            }
        }

        //顺便更新一下数据
        list.set(position, listBean);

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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so layout parameters from the row's root in the layout
            // file are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goodslv, null);
            holder = new ViewHolder();
            holder.tvGoodsTitle = (TextView) convertView.findViewById(R.id.tv_goods_title);
            holder.tvGoodsShare = (TextView) convertView.findViewById(R.id.tv_goods_share);
            holder.gvGoodsPic = (GoodsPicGridView) convertView.findViewById(R.id.gv_goods_pic);
            holder.ivGoodsCollect = (ImageView) convertView.findViewById(R.id.iv_goods_collect);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //设置数据
        holder.tvGoodsTitle.setText(list.get(position).getDetail());
        holder.ivGoodsCollect.setBackgroundResource(R.mipmap.product_collected);
        // A new grid adapter is built on every bind, so the pictures always match this row's
        // product list.
        holder.gvGoodsPic.setAdapter(new CollectGoodsPicGridViewAdapter(context, list.get(position).getProducts()));
        holder.gvGoodsPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int p, long id) {
                // Opens product details for the tapped picture: p indexes into this row's
                // products, and the id goes out both as a String extra and as its raw value.
                Intent intent = new Intent(context, ProductDetailActivityPdd.class);
                intent.putExtra("productId",
                        list.get(position).getProducts().get(p).getId() + "");
                intent.putExtra("platformProductId", list.get(position).getProducts().get(p).getId());
                context.startActivity(intent);
            }
        });
        holder.tvGoodsShare.setOnClickListener(this);
        // Positions are rewritten on every bind because recycled views would otherwise keep the
        // tag of the row they showed before.
        holder.tvGoodsShare.setTag(position);
        holder.ivGoodsCollect.setOnClickListener(this);
        holder.ivGoodsCollect.setTag(position);
        return convertView;
    }

    static class ViewHolder {
        TextView tvGoodsTitle;
        TextView tvGoodsShare;
        GoodsPicGridView gvGoodsPic;
        ImageView ivGoodsCollect;
    }

    /**
     * Invoked with the collect icon view; its tag is the row position.
     */
    public interface CollectCallBack {
        void CollectCallBack(View v);
    }

    /**
     * Invoked with the share label view; its tag is the row position.
     */
    public interface DialogCallBack {
        void DialogClick(View v);
    }
}
