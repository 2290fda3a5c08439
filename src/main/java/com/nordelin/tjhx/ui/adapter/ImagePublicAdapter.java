/*
 * Pages through image URLs in a ViewPager, one item_head_vp view per page, with each image loaded
 * by GlideUtils. With more than one URL, the page count is Integer.MAX_VALUE and each page maps
 * back onto the list by modulo, so swiping appears endless. Tapping an image passes the view,
 * tagged with its list index, to the ItemCallBack given at construction.
 */
package com.nordelin.tjhx.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class ImagePublicAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> imgUrl;
    private ViewPager vp;
    private ItemCallBack itemCallBack;
    public ImagePublicAdapter(Context context, List<String> urls, ViewPager headvp, ItemCallBack itemCallBack) {
        this.mContext = context;
        this.imgUrl = urls;
        this.vp = headvp;
        this.itemCallBack = itemCallBack;
    }
    /**
     * Since getItemPosition returns POSITION_NONE, the notify call destroys and rebuilds every
     * existing page with the new URLs.
     */
    public void refreshDatas(List<String> headimgs) {
        this.imgUrl = headimgs;
        notifyDataSetChanged();
    }
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
    @Override
    public int getCount() {
        // A single URL gives one page and an empty list gives none, so instantiateItem is never
        // reached with a list size of zero.
        return (imgUrl.size() > 1) ? Integer.MAX_VALUE : imgUrl.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so identity comparison
        // is enough.
        return (view == object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position1) {

        View inflate = View.inflate(mContext, R.layout.item_head_vp, null);
        ImageView imageView = inflate.findViewById(R.id.viewpager_item_img);
        // For example, with three URLs, page 7 maps to 7 % 3 = 1, the second URL.
        final int index = (position1) % imgUrl.size();
        GlideUtils.loadImageViewLoding(mContext, imgUrl.get(index), imageView, R.mipmap.lod_banner, R.mipmap.lod_banner);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored as the view's tag before the callback so the receiver can
                // read which image was tapped. itemCallBack is called without a null check, so the
                // constructor needs a non-null one.
                v.setTag(index);
                itemCallBack.ItemCall(v);
            }
        });
        container.addView(inflate);
        return inflate;
    }

    public  interface ItemCallBack{
        void ItemCall(View v);
    }



}
