// Stand-in for BigImageViewPager (cc.shinichi.library.ImagePreview): shows one image full screen in
// a dialog; a tap closes it.
package cc.shinichi.library;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Activity activity;
    private String image;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public void start() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A plain ImageView in a dialog shows the one image fitted to the screen, with no pinch
        // zoom, unlike the library's preview, which can be zoomed.
        ImageView view = new ImageView(activity);
        view.setBackgroundColor(Color.BLACK);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Glide.with(activity).load(image).into(view);
        dialog.show();
        activity = null;
    }
}
