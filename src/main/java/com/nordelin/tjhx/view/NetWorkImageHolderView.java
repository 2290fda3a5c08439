/*
 * Binds one banner page to an image URL: initView looks up the page's image view once, and
 * updateUI loads each URL into it with Glide.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.utils.GlideUtils;
import com.bigkoo.convenientbanner.holder.Holder;

public class NetWorkImageHolderView extends Holder<String> {
    private ImageView imageView;
    private Context context;
    private Boolean isPadding;

    public NetWorkImageHolderView(View itemView, Context context, boolean isPadding) {
        super(itemView);
        this.context = context;
        this.isPadding = isPadding;
    }

    @Override
    protected void initView(View itemView) {
        imageView = (ImageView) itemView.findViewById(R.id.custom_iv);
    }

    @Override
    public void updateUI(String data) {
        // When requested, clears any padding from the layout so the image fills the page.
        if (isPadding) {
            imageView.setPadding(0, 0, 0, 0);
        }
        // The same color serves as the placeholder while loading and as the error image.
        GlideUtils.loadImageViewLoding(context, data, imageView, R.color.bg_type_view0, R.color.bg_type_view0);
    }
}
