/*
 * Hands banner pictures to GlideUtils, loading each from its path.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.widget.ImageView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.utils.GlideUtils;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path + "" turns any path object into its string, and a null path into "null"; the same
        // drawable fills both drawable arguments.
        GlideUtils.loadImageViewLoding(context, path + "", imageView, R.mipmap.particular_picture, R.mipmap.particular_picture);
    }

    //提供createImageView 方法，如果不用可以不重写这个方法，主要是方便自定义ImageView的创建
    @Override
    public ImageView createImageView(Context context) {

        return super.createImageView(context);
    }
}
