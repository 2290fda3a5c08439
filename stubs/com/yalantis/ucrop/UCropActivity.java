// Stand-in for uCrop's crop screen (the served uCrop 2.2.0 is built on android.support, whose screens cannot open
// next to androidx here): shows the picture; "完成" cuts the middle of it to the asked ratio, scales it down to the
// asked size and writes it as JPEG to the output, which it hands back. Back leaves without a result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    public static final int SCALE = 1;
    public static final int ROTATE = 2;

    private Bitmap picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        TextView done = new TextView(this);
        done.setText("完成");
        done.setOnClickListener(v -> crop());
        page.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        page.addView(done);
        setContentView(page);
        Uri input = getIntent().getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        if (input == null) {
            fail(new IllegalArgumentException("no picture to crop"));
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(input)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            fail(e);
            return;
        }
        if (picture == null) {
            fail(new IllegalArgumentException("not a picture: " + input));
            return;
        }
        image.setImageBitmap(picture);
    }

    /**
     * Unlike uCrop, where the user pans, zooms and rotates the frame, this always cuts the centre:
     * a 4000x3000 picture at 1:1 keeps x 500 to 3500 and all 3000 rows.
     */
    private void crop() {
        float x = getIntent().getFloatExtra(UCrop.EXTRA_RATIO_X, 0);
        float y = getIntent().getFloatExtra(UCrop.EXTRA_RATIO_Y, 0);
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (x > 0 && y > 0) {
            if (width * y > height * x) width = Math.round(height * x / y);
            else height = Math.round(width * y / x);
        }
        Bitmap cut = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2, (picture.getHeight() - height) / 2, width, height);
        int maxWidth = getIntent().getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0);
        int maxHeight = getIntent().getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0);
        float scale = 1;
        if (maxWidth > 0 && maxHeight > 0) scale = Math.min(1, Math.min((float) maxWidth / width, (float) maxHeight / height));
        if (scale < 1) cut = Bitmap.createScaledBitmap(cut, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
        Uri output = getIntent().getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if ("file".equals(output.getScheme())) new File(output.getPath()).getParentFile().mkdirs();
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output)) {
                cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            fail(e);
            return;
        }
        // The result holds only the output Uri, while uCrop also adds the crop's ratio, size and
        // offsets.
        setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void fail(Exception e) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        finish();
    }
}
