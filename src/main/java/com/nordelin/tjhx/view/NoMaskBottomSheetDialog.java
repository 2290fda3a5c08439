/*
 * A bottom sheet dialog that leaves the screen behind it undimmed and usable: tapping outside the
 * sheet does not dismiss it, and touches outside the sheet also reach the host activity. onStart
 * finds the sheet view and installs this behavior, and dispatchTouchEvent relies on that lookup,
 * so nothing is forwarded before the dialog has started.
 */
package com.nordelin.tjhx.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.nordelin.tjhx.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NoMaskBottomSheetDialog extends BottomSheetDialog {
    private Context mContext;

    private View bottomSheet;
    private Rect tempRect = new Rect();

    public NoMaskBottomSheetDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public NoMaskBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected NoMaskBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Looked up after super.onStart so the sheet container exists; kept for the hit test in
        // dispatchTouchEvent.
        bottomSheet = getDelegate().findViewById(R.id.design_bottom_sheet); // material库中BottomSheetDialog.findViewById()
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(0f);
        }
        View view = getDelegate().findViewById(R.id.touch_outside);
        if (view != null) {
            // Consuming every touch on the outside area keeps its click handling from running, so
            // outside taps cannot cancel the dialog.
            view.setOnTouchListener(new View.OnTouchListener() {
              @Override
              public boolean onTouch(View v, MotionEvent event) {
                return true;
              }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if (mContext instanceof Activity && bottomSheet != null) {
            bottomSheet.getHitRect(tempRect);
            // Events outside the sheet's hit rectangle go to the activity as well, only when the
            // dialog was built with an Activity context; the dialog still receives every event
            // afterwards.
            if (!tempRect.contains((int) ev.getX(), (int) ev.getY()))
                ((Activity) mContext).dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }
}
