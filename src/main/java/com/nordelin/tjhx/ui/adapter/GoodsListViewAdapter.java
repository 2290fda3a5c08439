/*
 * Backs a ListView of selected-goods rows, each with a title, a nested grid of product pictures, a
 * share button and a collect toggle. getView binds a row and tags the share and collect views with
 * the row position. The single onClick then hands the view to DialogCallBack or CollectCallBack,
 * which can read the position from the tag. Updata replaces the whole list and redraws, while
 * UpdataView flips one item's collected flag and repaints only that row if it is on screen.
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
import com.nordelin.tjhx.bean.callback.GoodSelectedBean.SelectListBean;
import com.nordelin.tjhx.ui.activity.ProductDetailActivityPdd;
import com.nordelin.tjhx.view.GoodsPicGridView;

import java.util.List;

/**
 * 商品列表适配器，每项带商品图片网格、分享和收藏按钮
 */
public class GoodsListViewAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private List<SelectListBean> list;
    private DialogCallBack dialogCallBack;
    private CollectCallBack collectCallBack;

    public GoodsListViewAdapter(Context context, List<SelectListBean> list, DialogCallBack dialogCallBack, CollectCallBack collectCallBack) {
        this.context = context;
        this.list = list;
        this.dialogCallBack = dialogCallBack;
        this.collectCallBack = collectCallBack;
    }

    /**
     * Swaps in the new list reference and asks the ListView to rebind its rows.
     */
    public void Updata(List<SelectListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Toggles the collected flag at position without a full refresh. The item is replaced by a new
     * bean that carries over detail, goodId and products plus the flipped flag.
     */
    public void UpdataView(int position, ListView listView) {
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();
        SelectListBean selectListBean = new SelectListBean();
        selectListBean.setDetail(list.get(position).getDetail());
        selectListBean.setGoodId(list.get(position).getGoodId());
        selectListBean.setProducts(list.get(position).getProducts());
        //判断需要更新的数据是否在屏幕可见范围内
        if (position >= first && position <= last) {
            //获取指定位置view对象
            View view = listView.getChildAt(position - first);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            // A flag of 1 becomes 0 and shows the uncollected icon. Any other value becomes 1 and
            // shows the collected icon.
            if (list.get(position).getIsCollected() == 1){
                selectListBean.setIsCollected(0);
                viewHolder.ivGoodsCollect.setBackgroundResource(R.mipmap.product_collect);
            } else {
                selectListBean.setIsCollected(1);
                viewHolder.ivGoodsCollect.setBackgroundResource(R.mipmap.product_collected);
            }
        } else {
            if (list.get(position).getIsCollected() == 1) {
                selectListBean.setIsCollected(0);
            } else {
                selectListBean.setIsCollected(1);
            }
        }
        list.set(position,selectListBean);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Rows are inflated once and then reused. The ViewHolder kept in the tag avoids
            // repeating the findViewById calls on each bind.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_goodslv, null);
            holder = new ViewHolder();
            holder.tvGoodsTitle = (TextView) convertView
                    .findViewById(R.id.tv_goods_title);
            holder.tvGoodsShare = (TextView) convertView
                    .findViewById(R.id.tv_goods_share);
            holder.gvGoodsPic = (GoodsPicGridView) convertView.findViewById(R.id.gv_goods_pic);
            holder.ivGoodsCollect = (ImageView) convertView.findViewById(R.id.iv_goods_collect);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tvGoodsTitle.setText(list.get(position).getDetail());
        if (list.get(position).getIsCollected() == 1) {
            holder.ivGoodsCollect.setBackgroundResource(R.mipmap.product_collected);
        } else {
            holder.ivGoodsCollect.setBackgroundResource(R.mipmap.product_collect);
        }
        // A new grid adapter is built on each bind from this item's products.
        holder.gvGoodsPic.setAdapter(new GoodsPicGridViewAdapter(context, list.get(position).getProducts()));
        holder.gvGoodsPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                Intent intent = new Intent(context, ProductDetailActivityPdd.class);
                intent.putExtra("productId", list.get(position).getProducts().get(position1).getProductId() + "");
                intent.putExtra("platformProductId", list.get(position).getProducts().get(position1).getProductId());
                context.startActivity(intent);
            }
        });

        holder.tvGoodsShare.setOnClickListener(this);
        // The tag is reset on every bind because a recycled view would otherwise carry the
        // position of the row it showed before.
        holder.tvGoodsShare.setTag(position);
        holder.ivGoodsCollect.setOnClickListener(this);
        holder.ivGoodsCollect.setTag(position);
        return convertView;
    }

    static class ViewHolder {
        TextView tvGoodsTitle;
        TextView tvGoodsShare;
        ImageView ivGoodsCollect;
        GoodsPicGridView gvGoodsPic;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, and the matching callback is called without a null check. Both
        // callbacks must therefore be supplied before these views can be clicked.
        switch (v.getId()) {
            case R.id.tv_goods_share:
                dialogCallBack.DialogClick(v);
                break;
            case R.id.iv_goods_collect:
                collectCallBack.CollectCallBack(v);
                break;
        }

    }

    public interface DialogCallBack {
        void DialogClick(View view);
    }

    public interface CollectCallBack {
        void CollectCallBack(View view);
    }
}
