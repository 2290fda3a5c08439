/*
 * An EditText that keeps its cursor at the end of the text and ignores presses that come too soon
 * after the previous one.
 */
package com.nordelin.tjhx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class VerificationEditText extends AppCompatEditText {

    public VerificationEditText(Context context) {
        super(context);
    }

    public VerificationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any cursor move or range selection is undone by putting the cursor back at the end.
        setSelection(length());
    }

    private long lastTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            // A press within 500 ms of the previous press is consumed without reaching the
            // EditText; the time is still updated, so a run of quick taps keeps being ignored.
            if (currentTimeMillis - lastTime < 500) {
                lastTime = currentTimeMillis;
                return true;
            }
            lastTime = currentTimeMillis;
        }
        return super.onTouchEvent(event);
    }
}
