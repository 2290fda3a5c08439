/*
 * Dialog without a title bar that shows a message, a horizontal bar and a percentage text. The
 * layout is inflated and its views are found in the constructor, so setMessage and setProgress may
 * be called before show.
 */
package com.nordelin.tjhx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.R;

import java.util.Locale;

/**
 * Dialog with a message and a horizontal bar showing a 0-100 progress with its percentage.
 */
public class ProgressDialog extends Dialog {
    private final TextView tvMessage;
    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public ProgressDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        tvMessage = findViewById(R.id.tv_message);
        progressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tv_progress);
        // With the maximum fixed at 100, the raw value is the percent shown: 45 fills 45% of the
        // bar and prints "45%".
        progressBar.setMax(100);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * The bar clamps values to 0-100 but the text does not, so 150 shows a full bar labelled
     * "150%".
     */
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        tvProgress.setText(String.format(Locale.CHINA, "%d%%", progress));
    }
}
