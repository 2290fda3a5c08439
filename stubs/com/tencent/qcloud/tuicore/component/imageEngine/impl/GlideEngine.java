// Stand-in for Tencent TUICore's Glide image engine: loads an image with rounded corners and no
// placeholder, on the served Glide.
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

public class GlideEngine {

    public static void loadCornerImageWithoutPlaceHolder(ImageView imageView, String url, RequestListener listener, float radius) {
        Glide.with(imageView.getContext())
                .load(url)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, (int) radius)))
                .listener(listener)
                .into(imageView);
    }
}
