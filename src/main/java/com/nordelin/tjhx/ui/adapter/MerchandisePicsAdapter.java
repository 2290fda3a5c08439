/*
 * Supplies a ViewPager with one full-size, center-cropped ImageView per URL bean. instantiateItem
 * builds the view, starts the image load, adds the view to the container and returns the view
 * itself as the page key. isViewFromObject matches by identity and destroyItem removes that same
 * view, so pages are rebuilt rather than reused.
 */
package com.nordelin.tjhx.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.mvp.model.entity.UrlBean;
import com.nordelin.tjhx.utils.GlideUtils;

import java.util.List;

public class MerchandisePicsAdapter extends PagerAdapter {

    private List<UrlBean> mList;

    public MerchandisePicsAdapter(List<UrlBean> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked to index into it.
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView iv = new ImageView(container.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        iv.setLayoutParams(params);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImageView(SealsApplication.getInstance().getApplicationContext(), mList.get(position).getUrl(), iv);
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
