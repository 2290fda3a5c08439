/*
 * Dialog that hides the soft keyboard when a touch starts outside the focused EditText, and again
 * when the dialog is dismissed. Both paths go through hideSoftInput, using the focused view's
 * window token. Touches are still passed on to the normal dispatch afterwards.
 */
package com.nordelin.tjhx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * Dialog for forms with text fields: a tap outside the focused field closes the soft keyboard,
 * and so does dismissing the dialog.
 */
public class SmartDialog extends Dialog {

    public SmartDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Only the first touch of a gesture is tested, so a drag that leaves the field hides the
        // keyboard at most once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = getCurrentFocus();
            if (focused instanceof EditText) {
                int[] location = new int[2];
                focused.getLocationOnScreen(location);
                // Built in screen coordinates to match getRawX and getRawY. A field at (40, 300)
                // that is 600 by 80 gives the rect 40-640 by 300-380, so a tap at (100, 500) falls
                // outside it and hides the keyboard.
                Rect rect = new Rect(location[0], location[1], location[0] + focused.getWidth(),
                        location[1] + focused.getHeight());
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    hideSoftInput(focused);
                }
            }
        }
        // The event is always passed on, so the tap also reaches the view beneath it or the
        // outside-touch handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void dismiss() {
        // Focus is read before super.dismiss, while the window and its token still exist.
        View focused = getCurrentFocus();
        if (focused != null) {
            hideSoftInput(focused);
        }
        super.dismiss();
    }

    private void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
