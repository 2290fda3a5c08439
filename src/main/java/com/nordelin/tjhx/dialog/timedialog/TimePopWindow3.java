package com.nordelin.tjhx.dialog.timedialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.view.NordelinNumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Drop-down picker of a past month, or of a past day when built with showDay. Confirm closes it
 * and hands the year, month and day as digits (month and day two-digit, month 1-based; the day is
 * "01" when days are not shown). Cancel and a tap on the shaded area call onCancel.
 */
public class TimePopWindow3 extends PopupWindow {
    private static final int YEAR_COUNT = 10;
    private final boolean mShowDay;
    private final NordelinNumberPicker npYear;
    private final NordelinNumberPicker npMonth;
    private final NordelinNumberPicker npDay;
    private OnBirthListener mListener;

    public TimePopWindow3(Context context) {
        this(context, false);
    }

    public TimePopWindow3(Context context, boolean showDay) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_time_select, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mShowDay = showDay;
        View view = getContentView();
        npYear = view.findViewById(R.id.np_year);
        npMonth = view.findViewById(R.id.np_month);
        npDay = view.findViewById(R.id.np_day);
        npDay.setVisibility(showDay ? View.VISIBLE : View.GONE);
        for (NordelinNumberPicker picker : new NordelinNumberPicker[]{npYear, npMonth, npDay}) {
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            picker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
            picker.setWrapSelectorWheel(false);
        }
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        setRange(npYear, thisYear - YEAR_COUNT + 1, thisYear, "%d年");
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        NumberPicker.OnValueChangeListener rangeListener = (picker, oldVal, newVal) -> updateRanges();
        npYear.setOnValueChangedListener(rangeListener);
        npMonth.setOnValueChangedListener(rangeListener);

        view.findViewById(R.id.v_empty).setOnClickListener(v -> {
            if (mListener != null) mListener.onCancel();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mListener != null) mListener.onCancel();
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onClick(String.valueOf(npYear.getValue()),
                        String.format(Locale.CHINA, "%02d", npMonth.getValue()),
                        String.format(Locale.CHINA, "%02d", mShowDay ? npDay.getValue() : 1));
            }
        });
    }

    public void setBirthdayListener(OnBirthListener listener) {
        mListener = listener;
    }

    public void setDate(int year, int month) {
        setDate(year, month, 1);
    }

    /**
     * month is 1-based; values outside the offered range are clamped to it.
     */
    public void setDate(int year, int month, int day) {
        npYear.setValue(year);
        updateRanges();
        npMonth.setValue(month);
        updateRanges();
        npDay.setValue(day);
    }

    /**
     * Months and days after today are not offered.
     */
    private void updateRanges() {
        Calendar now = Calendar.getInstance();
        boolean thisYear = npYear.getValue() == now.get(Calendar.YEAR);
        setRange(npMonth, 1, thisYear ? now.get(Calendar.MONTH) + 1 : 12, "%02d月");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        boolean thisMonth = thisYear && npMonth.getValue() == now.get(Calendar.MONTH) + 1;
        setRange(npDay, 1, thisMonth ? now.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d日");
    }

    private static void setRange(NumberPicker picker, int min, int max, String format) {
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format(Locale.CHINA, format, min + i);
        }
        int value = Math.max(min, Math.min(picker.getValue(), max));
        // The displayed values are cleared first: the picker checks them against the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(values);
        picker.setValue(value);
    }

    public interface OnBirthListener {
        void onClick(String year, String month, String day);

        void onCancel();
    }
}
