package com.nordelin.tjhx.dialog.timedialog;

import android.content.Context;

/**
 * TimePopWindow2's picker with the listener its callers implement here: Cancel and a tap on the
 * shaded area both call onCancel. setDate(year, month) picks the first of the month.
 */
public class TimePopWindow3 extends TimePopWindow2 {

    public TimePopWindow3(Context context) {
        this(context, false);
    }

    public TimePopWindow3(Context context, boolean showDay) {
        super(context, showDay);
    }

    public void setBirthdayListener(OnBirthListener listener) {
        super.setBirthdayListener(new TimePopWindow2.OnBirthListener() {
            @Override
            public void onClick(String year, String month, String day) {
                listener.onClick(year, month, day);
            }

            @Override
            public void onCancelClick() {
                listener.onCancel();
            }
        });
        setEmptyClick(v -> listener.onCancel());
    }

    public void setDate(int year, int month) {
        setDate(year, month, 1);
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);

        void onCancel();
    }
}
