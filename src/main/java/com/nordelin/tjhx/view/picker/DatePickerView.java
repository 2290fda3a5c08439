/*
 * Five NordelinNumberPicker wheels of equal width, side by side. Month, hour and minute have fixed
 * ranges. setSelectedTime sets the year range, and updateDays sets the day range again whenever
 * the year or month changes, so February shows 28 or 29 days. All wheels share one listener: it
 * updates the days if needed, then reports the formatted selection. setSelectedTime sets values in
 * code, and NumberPicker does not notify its value-change listener for those, so the callback does
 * not fire for them.
 */
package com.nordelin.tjhx.view.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.nordelin.tjhx.view.NordelinNumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time wheels (year, month, day, hour, minute). The selection is given and read as
 * "yyyy-MM-dd HH:mm:ss" with the seconds at 00. The callback fires when the user turns a wheel.
 */
public class DatePickerView extends LinearLayout {
    /**
     * One pattern both parses the input and formats the output; seconds that are parsed are
     * dropped, and the output always has 00.
     */
    private static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Years offered on each side of the current year (widened to include a selected year).
     */
    private static final int YEAR_SPAN = 10;

    private final NordelinNumberPicker mYearPicker;
    private final NordelinNumberPicker mMonthPicker;
    private final NordelinNumberPicker mDayPicker;
    private final NordelinNumberPicker mHourPicker;
    private final NordelinNumberPicker mMinutePicker;
    private OnSelectedChangedCallback mCallback;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The order of these calls is the order of the wheels from left to right.
        mYearPicker = addPicker(context);
        mMonthPicker = addPicker(context);
        mDayPicker = addPicker(context);
        mHourPicker = addPicker(context);
        mMinutePicker = addPicker(context);
        setRange(mMonthPicker, 1, 12, "%02d月");
        setRange(mHourPicker, 0, 23, "%02d时");
        setRange(mMinutePicker, 0, 59, "%02d分");
        // Sets the first year and day ranges; before this the year and day wheels have no labels.
        setSelectedTime(Calendar.getInstance().getTime());

        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> {
            if (picker == mYearPicker || picker == mMonthPicker) {
                updateDays();
            }
            if (mCallback != null) {
                mCallback.onSelectedChanged(getSelectedFormatTime());
            }
        };
        mYearPicker.setOnValueChangedListener(listener);
        mMonthPicker.setOnValueChangedListener(listener);
        mDayPicker.setOnValueChangedListener(listener);
        mHourPicker.setOnValueChangedListener(listener);
        mMinutePicker.setOnValueChangedListener(listener);
    }

    private NordelinNumberPicker addPicker(Context context) {
        NordelinNumberPicker picker = new NordelinNumberPicker(context);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by turning the wheel.
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        // A width of 0 with weight 1 gives each of the five wheels a fifth of the width.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static void setRange(NumberPicker picker, int min, int max, String format) {
        // For example, min 1 and max 12 with "%02d月" give 12 labels, "01月" to "12月".
        String[] values = new String[max - min + 1];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.format(Locale.CHINA, format, min + i);
        }
        // The current value is clamped into the new range first: day 31 becomes 30 when the new
        // maximum is 30.
        int value = Math.max(min, Math.min(picker.getValue(), max));
        // The displayed values are cleared first: the picker checks them against the new range.
        picker.setDisplayedValues(null);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDisplayedValues(values);
        picker.setValue(value);
        picker.setWrapSelectorWheel(false);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() and day 1 make getActualMaximum read only the month's length. The wheel's month
        // is 1-based and Calendar's is 0-based, so wheel month 2 is February, with 29 days in a
        // leap year.
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, 1);
        setRange(mDayPicker, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), "%02d日");
    }

    /**
     * Empty or unreadable text selects the current time.
     */
    public void setSelectedTime(String time) {
        Date date = null;
        if (!TextUtils.isEmpty(time)) {
            try {
                // The text must match the pattern from its start; a ParseException falls back to
                // the current time.
                date = new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time);
            } catch (ParseException e) {
                date = null;
            }
        }
        setSelectedTime(date == null ? Calendar.getInstance().getTime() : date);
    }

    public void setSelectedTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The range is ten years on each side of the current year Y, widened to reach a year
        // outside it: a selected Y-17 gives Y-17 to Y+10.
        setRange(mYearPicker, Math.min(year, thisYear - YEAR_SPAN), Math.max(year, thisYear + YEAR_SPAN), "%d年");
        mYearPicker.setValue(year);
        mMonthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // The day range must fit the new month before the day is set; otherwise day 31 could be
        // clamped to the old month's maximum.
        updateDays();
        mDayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        mHourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        mMinutePicker.setValue(calendar.get(Calendar.MINUTE));
    }

    public String getSelectedFormatTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // The month wheel is 1-based, so 1 is subtracted for Calendar; seconds are always 0.
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue() - 1, mDayPicker.getValue(),
                mHourPicker.getValue(), mMinutePicker.getValue(), 0);
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(calendar.getTime());
    }

    public void setOnSelectedChangedCallback(OnSelectedChangedCallback callback) {
        mCallback = callback;
    }

    /**
     * Gets the same string that getSelectedFormatTime returns.
     */
    public interface OnSelectedChangedCallback {
        void onSelectedChanged(String selectedFormatTime);
    }
}
