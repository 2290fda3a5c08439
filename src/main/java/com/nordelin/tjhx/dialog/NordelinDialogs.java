/*
 * Builds and shows the app's dialogs: confirm prompts, an item list sheet, wheel pickers, a
 * sliding number picker, a tip box, text input and date or date-range pickers. Each static method
 * inflates its layout, fills text with a fallback where the input is null, wires the clicks and
 * shows the dialog. Results go back only through the callback interfaces at the end. Click
 * handlers dismiss the dialog before calling back, so a callback may open another dialog. The
 * singleton confirm variants and showTextInputDialog share one static slot, so only one of them
 * shows at a time. A call made while one of them shows does nothing.
 */
package com.nordelin.tjhx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.utils.ToolUtils;
import com.nordelin.tjhx.view.NordelinNumberPicker;
import com.nordelin.tjhx.view.RangeSelectorView;
import com.nordelin.tjhx.view.picker.DatePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * description ：自定义对话框
 */
public class NordelinDialogs {
    /**
     * Holds the dialog of whichever singleton method is showing. Each of those methods clears it
     * in its dismiss listener. Null, or a dialog that is no longer showing, lets a new singleton
     * dialog open and replace it.
     */
    private static AlertDialog singletonDialog;
    /**
     * 简单确认框 BottomSheet
     */
    public static void showConfirmDialog(Context context, String title, String confirmText, ConfirmCallback callback){
        // Bottom-sheet confirm with a title and a confirm label. Both buttons dismiss, but only
        // confirm calls back. Swiping the sheet away or tapping outside closes it with no callback
        // at all.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_bottom_sheet, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        // A null title shows blank, and a null confirm label falls back to 确认.
        tvTitle.setText(title == null ? "" : title);
        tvConfirm.setText(confirmText == null ? "确认" : confirmText);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the sheet is already closing when the callback runs.
                bottomSheetDialog.dismiss();
                if(v.getId() == R.id.tv_confirm && callback != null){
                    callback.onConfirmClick();
                }
            }
        };
        tvConfirm.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        bottomSheetDialog.setContentView(view);
        if(bottomSheetDialog.getWindow() != null){
            // After setContentView the inflated view sits inside the sheet's container. Clearing
            // the container's background leaves only the layout's own background drawn.
            View parent = (View) view.getParent();
            parent.setBackgroundResource(R.color.transparent);
            // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the content's
            // natural height. Using it as the peek height makes the collapsed sheet show the whole
            // layout rather than a cut-off part.
            view.measure(0,0);
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(parent);
            bottomSheetBehavior.setPeekHeight(view.getMeasuredHeight());
        }
        bottomSheetDialog.show();
    }

    /**
     * 简单确认框（仅能单一存在）
     */
    public static void showConfirmDialogSingleton(Context context, String title, String content, String confirmText, ConfirmCallback callback){
        //单例模式的，如果正在弹出着，则返回。
        if (singletonDialog != null && singletonDialog.isShowing())
            return;
        // Reached only when no singleton dialog is showing. The new dialog is stored in the shared
        // field, which the click handler below dismisses through.
        singletonDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_normal, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvTitle.setText(title == null ? "" : title);
        tvContent.setText(content == null ? "" : content);
        tvConfirm.setText(confirmText == null ? "确认" : confirmText);
        // Clearing the shared field on dismiss, while it still holds this dialog, is what lets the
        // next call create a dialog.
        // This covers the buttons and also back-press or outside-tap cancels, since a cancel ends
        // in a dismiss.
        singletonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (singletonDialog == dialog)
                    singletonDialog = null;
            }
        });
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared field still holds this dialog while it shows, because no other call
                // can replace a showing one. Cancel calls nothing back.
                singletonDialog.dismiss();
                if(v.getId() == R.id.tv_confirm && callback != null){
                    callback.onConfirmClick();
                }
            }
        };
        tvConfirm.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        singletonDialog.setView(view);
        // A transparent window background leaves only the layout's own background visible.
        Window window = singletonDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(R.color.transparent);
        singletonDialog.show();
    }

    /**
     * 简单确认框（仅能单一存在）(点空白处可以取消)
     */
    public static void showConfirmDialogSingleton(Context context, String title, String content, String confirmText, FullCallback callback){
        // Delegates with cancelable true, so back press and other cancels close the dialog without
        // calling either callback method.
        showConfirmDialogSingleton(context, title, content, confirmText, true, callback);
    }

    /**
     * 简单确认框（仅能单一存在）
     */
    public static void showConfirmDialogSingleton(Context context, String title, String content, String confirmText, boolean cancelable, FullCallback callback){
        //单例模式的，如果正在弹出着，则返回。
        if (singletonDialog != null && singletonDialog.isShowing())
            return;
        // Same build as the ConfirmCallback variant, but cancel is reported separately and
        // cancelability is chosen by the caller.
        singletonDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_normal, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvTitle.setText(title == null ? "" : title);
        tvContent.setText(content == null ? "" : content);
        tvConfirm.setText(confirmText == null ? "确认" : confirmText);
        // The identity check keeps a late dismiss event from an older dialog from clearing a newer
        // dialog already stored in the field.
        singletonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (singletonDialog == dialog)
                    singletonDialog = null;
            }
        });
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button maps to its own callback method. A close by back press, when
                // cancelable, reaches neither.
                singletonDialog.dismiss();
                switch (v.getId()){
                    case R.id.tv_confirm:
                        if(callback != null){
                            callback.onConfirmClick();
                        }
                        break;
                    case R.id.tv_cancel:
                        if(callback != null){
                            callback.onCancelClick();
                        }
                        break;
                }
            }
        };
        tvConfirm.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        singletonDialog.setView(view);
        Window window = singletonDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(R.color.transparent);
        // With false, only the two buttons can close it, and each one reports through its own
        // callback method.
        singletonDialog.setCancelable(cancelable);
        singletonDialog.show();
    }

    /**
     * 可自定义取消文字的确认框
     */
    public static void showConfirmDialog3(Context context, String title, String content, String cancelText, String confirmText, ConfirmCallback callback){
        // Centred confirm with title, content and custom labels. Each call creates a separate
        // dialog, unlike the singleton variants, so repeated calls can stack.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_normal_2, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvTitle.setText(title == null ? "" : title);
        tvContent.setText(content == null ? "" : content);
        tvConfirm.setText(confirmText == null ? "确认" : confirmText);
        // A null cancel label falls back to 取消, and a null confirm label to 确认.
        tvCancel.setText(cancelText == null ? "取消" : cancelText);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(v.getId() == R.id.tv_confirm && callback != null){
                    callback.onConfirmClick();
                }
            }
        };
        tvConfirm.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        dialog.setView(view);
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(R.color.transparent);
        // Not cancelable, so only the buttons close it, and only confirm calls back.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 仅有标题、可自定义取消文字的确认框
     */
    public static void showConfirmDialog4(Context context, String title, String cancelText, String confirmText, ConfirmCallback callback){
        // Title-only version of showConfirmDialog3, with the same fallbacks, not cancelable, and
        // only confirm reports back.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_normal_4, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvTitle.setText(title == null ? "" : title);
        tvConfirm.setText(confirmText == null ? "确认" : confirmText);
        tvCancel.setText(cancelText == null ? "取消" : cancelText);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(v.getId() == R.id.tv_confirm && callback != null){
                    callback.onConfirmClick();
                }
            }
        };
        tvConfirm.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        dialog.setView(view);
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 确认框
     */
    public static void showConfirmDialog5(Context context, String text, String cancelText, String confirmText, ConfirmCallback callback){
        // The layout is set directly on the dialog rather than through AlertDialog.setView, so the
        // views are looked up on the dialog itself.
        Dialog dialog = new SmartDialog(context, R.style.BaseDialog);    //弹出对话框
        dialog.setCancelable(false);//用户在点击屏幕不会让对话框消失
        dialog.setContentView(R.layout.dialog_confirm_normal_5);//加载布局xml
        //获取弹出对话框中控件实例
        TextView tvText= dialog.findViewById(R.id.tv_text);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvText.setText(text);
        // Null labels keep whatever text the layout defines, instead of a coded default.
        if(cancelText != null){
            tvCancel.setText(cancelText);
        }
        if(confirmText != null){
            tvConfirm.setText(confirmText);
        }

        //对控件设置点击事件
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm calls back. Cancel just closes the dialog, and setCancelable(false)
                // above rules out back press and outside taps.
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();//让对话框消失
                        break;
                    case R.id.tv_confirm:
                        dialog.dismiss();
                        if(callback != null){
                            callback.onConfirmClick();
                        }
                        break;
                }
            }
        };
        tvCancel.setOnClickListener(clickListener);
        tvConfirm.setOnClickListener(clickListener);

        Window window = dialog.getWindow();
        if (window != null) {
            // Centred with WRAP_CONTENT width, so the dialog is as wide as its content rather than
            // the window's default width.
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;//设置对话框的宽度
            window.setAttributes(layoutParams);
        }
        dialog.show();
    }

    /**
     * 无定位信息设置对话框
     */
    public static void showNoLocationDialog(Context context, String content, FullCallback callback){
        // Not cancelable, so every close goes through a button, and each button reports through
        // its own FullCallback method.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_no_location, null);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContent = view.findViewById(R.id.tv_content);
        // Null content keeps the layout's own text.
        if (content != null) {
            tvContent.setText(content);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (v.getId()) {
                    case R.id.tv_confirm:
                        if (callback != null) {
                            callback.onConfirmClick();
                        }
                        break;
                    case R.id.tv_cancel:
                        if (callback != null) {
                            callback.onCancelClick();
                        }
                        break;
                }
            }
        };
        tvConfirm.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        dialog.setView(view);
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 通用ITEM选择框Buttom Sheet
     */
    public static void showItemBottomSheet(Context context, String title, String cancelText, ItemClickCallback callback, String... items){
        // Adds one row per item string, and an empty items array leaves only the title and cancel.
        // Only the cancel label reports onCancel. Swiping the sheet away, back press or an outside
        // tap close it with no callback.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View bottomSheetRoot = LayoutInflater.from(context).inflate(R.layout.dialog_nordelin_item_bottom_sheet, null);
        TextView tvTitle = bottomSheetRoot.findViewById(R.id.tv_title);
        LinearLayout llContainer = bottomSheetRoot.findViewById(R.id.ll_container);
        TextView tvCancel = bottomSheetRoot.findViewById(R.id.tv_cancel);

        // A null title hides the title row entirely.
        if(title == null){
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setText(title);
        }
        tvCancel.setText(cancelText == null ? "取消" : cancelText);
        tvCancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            if(callback != null){
                callback.onCancel();
            }
        });

        for (int i = 0; i < items.length; ++i){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_nordelin_item_bottom_sheet, null);
            // With no title shown, the first row's boundary view is hidden, since nothing sits
            // above that row to separate it from.
            if(title == null && i == 0){
                itemView.findViewById(R.id.boundary).setVisibility(View.GONE);
            }
            TextView tvItem = itemView.findViewById(R.id.tv_item);
            tvItem.setText(items[i]);
            // Each lambda captures its own copy of the index. For items ("A", "B"), tapping B
            // reports 1.
            final int position = i;
            tvItem.setOnClickListener(v -> {
                bottomSheetDialog.dismiss();
                if(callback != null){
                    callback.onItemClick(position);
                }
            });
            llContainer.addView(itemView);
        }

        bottomSheetDialog.setContentView(bottomSheetRoot);
        // Same container background and peek-height setup as showConfirmDialog, so the whole list
        // shows when the sheet opens.
        if(bottomSheetDialog.getWindow() != null){
            View parent = (View) bottomSheetRoot.getParent();
            parent.setBackgroundResource(R.color.transparent);
            bottomSheetRoot.measure(0,0);
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(parent);
            bottomSheetBehavior.setPeekHeight(bottomSheetRoot.getMeasuredHeight());
        }
        bottomSheetDialog.show();
    }

    /**
     * Picker单列选择
     */
    public static BottomSheetDialog showSinglePicker(Context context, int currentPos, NumberPicker.OnValueChangeListener listener, PickerCallback callback, String... options){
        // Returns null and shows nothing when there are no options. Otherwise it returns the shown
        // dialog so the caller can dismiss it later.
        if(options.length == 0){
            return null;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nordelin_single_picker, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        NordelinNumberPicker picker = view.findViewById(R.id.picker);
        // Wrapping is turned off so the wheel stops at the ends. Blocking descendant focus keeps
        // the wheel's inner text field from taking focus and editing.
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Picker values are indices into options: three options give the range 0 to 2, shown as
        // the three strings.
        picker.setDisplayedValues(options);
        picker.setMinValue(0);
        picker.setMaxValue(options.length-1);
        // A negative currentPos starts the wheel on the first option.
        picker.setValue(currentPos < 0 ? 0 : currentPos);
        // The listener sees every scroll change before confirm. The final index reaches the caller
        // only through onConfirm.
        picker.setOnValueChangedListener(listener);
        picker.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        picker.setDividerWidth(ToolUtils.dp2px(context,1));

        dialog.setContentView(view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(callback != null){
                    callback.onCancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports the index the wheel rests on, and cancel reports onCancel.
                // Closing the sheet any other way reports nothing.
                dialog.dismiss();
                if(callback != null){
                    callback.onConfirm(picker.getValue());
                }
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Picker三联选择
     */
    public static BottomSheetDialog showTriplePicker(Context context, TriplePickerCallback callback, String[] options1, String[] options2, String[] options3){
        // Returns null if any array is null. Otherwise the three wheels are set up independently,
        // each starting at index 0.
        if(options1 == null || options2 == null || options3 == null){
            return null;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_nordelin_triple_picker, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        final NordelinNumberPicker picker1 = view.findViewById(R.id.picker1);
        picker1.setWrapSelectorWheel(false);
        picker1.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker1.setDisplayedValues(options1);
        picker1.setMinValue(0);
        picker1.setMaxValue(options1.length-1);
        picker1.setValue(0);
        picker1.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        picker1.setDividerWidth(ToolUtils.dp2px(context,1));

        final NordelinNumberPicker picker2 = view.findViewById(R.id.picker2);
        picker2.setWrapSelectorWheel(false);
        picker2.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker2.setDisplayedValues(options2);
        picker2.setMinValue(0);
        picker2.setMaxValue(options2.length-1);
        picker2.setValue(0);
        picker2.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        picker2.setDividerWidth(ToolUtils.dp2px(context,1));

        final NordelinNumberPicker picker3 = view.findViewById(R.id.picker3);
        picker3.setWrapSelectorWheel(false);
        picker3.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker3.setDisplayedValues(options3);
        picker3.setMinValue(0);
        picker3.setMaxValue(options3.length-1);
        picker3.setValue(0);
        picker3.setDividerColor(new ColorDrawable(Color.parseColor("#E6E6E6")));
        picker3.setDividerWidth(ToolUtils.dp2px(context,1));

        dialog.setContentView(view);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(callback != null){
                    callback.onCancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(callback != null){
                    // Reports the three wheel indices in wheel order. For example, the second
                    // option on each wheel gives (1, 1, 1).
                    callback.onConfirm(picker1.getValue(),picker2.getValue(),picker3.getValue());
                }
            }
        });

        dialog.show();
        return dialog;
    }

    /**
     * 可滑动选择数值对话框
     *
     * @param title  标题
     * @param min    最小值
     * @param max    最大值
     * @param center 中心值
     * @param curVal 当前值
     */
    public static void showNumSlidingPicker(Context context, String title, final int min, final int max, int center, int curVal, final OnValuePickedListener listener) {
        // The value label follows the selector as it moves. The listener runs from the dismiss
        // listener, so any close, including back press or an outside tap, reports a value. Nothing
        // here wires a confirm button.
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_num_sliding_picker, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvValue = view.findViewById(R.id.tv_value);
        RangeSelectorView rangeSelectorView = view.findViewById(R.id.rangeSelectorView);

        tvTitle.setText(title);
        // The label starts at curVal, the same value handed to the selector, so the two agree
        // before the first change.
        tvValue.setText(String.valueOf(curVal));
        rangeSelectorView.setData(min, max, center, curVal);
        rangeSelectorView.setOnValueChangedListener((previousLeftValue, newLeftValue) ->
                tvValue.setText(String.valueOf(newLeftValue)));

        dialog.setView(view);

        if (listener != null) {
            dialog.setOnDismissListener(dialog1 -> listener.onValuePicked(rangeSelectorView.getCurRightValue()));
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 提示对话框(标题+内容)
     */
    public static void showTipDialog(Context context, String title, String content, String confirmText){
        // Title, content and button label are set as given, with no null fallbacks. The button
        // only dismisses, and nothing is reported back.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null, false);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(contentView)
                .create();
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);

        tvTitle.setText(title);
        tvContent.setText(content);
        tvConfirm.setText(confirmText);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    /**
     * 文本输入对话框（仅能单一存在）
     */
    public static void showTextInputDialog(Context context, String title, String inputedText, String hint, OnTextInputtedListener callback){
        //单例模式的，如果正在弹出着，则返回。
        if (singletonDialog != null && singletonDialog.isShowing())
            return;
        // Shares the singleton slot with the confirm variants, so it does not open while one of
        // them is up, and they do not open while it is.
        singletonDialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_text_input, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        EditText etText = view.findViewById(R.id.et_text);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        tvTitle.setText(title == null ? "" : title);
        // Null preset text shows an empty field, and the hint is applied as given.
        etText.setText(inputedText == null ? "" : inputedText);
        etText.setHint(hint);
        // The identity check keeps a late dismiss event from an older dialog from clearing a newer
        // one stored after it.
        singletonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (singletonDialog == dialog)
                    singletonDialog = null;
            }
        });
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                singletonDialog.dismiss();
                // Confirm reports the trimmed text, which may be empty: "  ab " becomes "ab".
                // Cancel and back press report nothing.
                if(v.getId() == R.id.tv_confirm && callback != null){
                    callback.onTextInputted(etText.getText().toString().trim());
                }
            }
        };
        tvConfirm.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener);
        singletonDialog.setView(view);
        Window window = singletonDialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(R.color.transparent);
        singletonDialog.show();
    }

    /**
     * 文本输入对话框V2
     */
    public static void showTextInputV2Dialog(Context context, String inputedText, String hint, OnTextInputtedListener listener){
        // Defaults to rejecting empty input.
        showTextInputV2Dialog(context, inputedText, hint, listener, false);
    }

    public static void showTextInputV2Dialog(Context context, String inputedText, String hint, OnTextInputtedListener listener, boolean allowEmpty){
        // A null maxLength means no length filter is applied.
        showTextInputV2Dialog(context, inputedText, hint, listener, allowEmpty, null);
    }

    public static void showTextInputV2Dialog(Context context, String inputedText, String hint, OnTextInputtedListener callback, boolean allowEmpty, Integer maxLength) {
        // Not cancelable, so only the two buttons close the dialog. The preset text is set as
        // given, without a null fallback.
        Dialog dialog = new SmartDialog(context, R.style.BaseDialogShowInput);    //弹出对话框
        dialog.setCancelable(false);//用户在点击屏幕不会让对话框消失
        dialog.setContentView(R.layout.dialog_text_input_v2);//加载布局xml
        EditText etText = dialog.findViewById(R.id.et_text);
        etText.setHint(hint);
        etText.setText(inputedText);

        if (maxLength != null) {
            // setFilters replaces any filters the layout set on the field. With maxLength 10,
            // typed or pasted text past 10 characters is cut.
            etText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            new InputFilter.AllCaps();
        }

        //对控件设置点击事件
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that ToolUtils.isInvalidClick() rejects are dropped before either button
                // acts.
                if (ToolUtils.isInvalidClick()) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        dialog.dismiss();//让对话框消失
                        break;
                    case R.id.tv_confirm:
                        String input = etText.getText().toString().trim();
                        // Without allowEmpty, input that trims to empty, such as three spaces,
                        // shows a toast and returns before the dismiss, so the dialog stays open.
                        if (!allowEmpty && input.isEmpty()) {
                            Toast.makeText(context.getApplicationContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onTextInputted(input);
                        }
                        break;
                }
            }
        };
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(clickListener);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full screen width in pixels, so the input dialog spans the display.
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;//设置对话框的宽度
            window.setAttributes(layoutParams);
        }
        dialog.show();
    }

    /**
     * <h3>时间选择对话框</h3>
     *
     * @param title        标题
     * @param selectedTime 初始选中时间
     * @param listener     选中时间回调
     */
    public static void showDatePicker(Context context, String title, String selectedTime, OnDatePickedListener listener) {

        // Cancelable, including by outside tap. The close button and cancels report nothing, and
        // only a successful confirm calls the listener.
        Dialog dialog = new Dialog(context, R.style.DateTimePickerDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);

        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        DatePickerView datePickerView = dialog.findViewById(R.id.date_picker_view);
        tvTitle.setText(title);
        datePickerView.setSelectedTime(selectedTime);

        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.btn_close:
                    dialog.dismiss();
                    break;
                case R.id.tv_confirm:
                    String date = datePickerView.getSelectedFormatTime();
                    // An empty formatted time shows a toast, and the break skips the dismiss, so
                    // the user can keep picking.
                    if (TextUtils.isEmpty(date)) {
                        ToastUtils.showShort("请选择截止时间");
                        break;
                    }
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onDatePicked(date);
                    }
                    break;
            }
        };

        btnClose.setOnClickListener(onClickListener);
        tvConfirm.setOnClickListener(onClickListener);

        Window window = dialog.getWindow();
        // Bottom gravity plus full screen width make the dialog a panel along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;//设置对话框的宽度
        window.setAttributes(layoutParams);

        dialog.show();
    }

    /**
     * <h3>时间范围选择对话框</h3>
     *
     * @param title     标题
     * @param startTime 开始时间，默认值，形式“yyyy-MM-dd HH:mm:ss”
     * @param endTime   结束时间，默认值，形式“yyyy-MM-dd HH:mm:ss”
     * @param listener  选中时间回调
     */
    public static void showDateRangePicker(Context context, String title, String startTime, String endTime, OnDateRangePickedListener listener) {
        // One shared wheel edits whichever of the two time rows is selected. Confirm checks both
        // labels and the order of start and end before reporting.
        Dialog dialog = new Dialog(context, R.style.DateTimePickerDialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_range_picker);

        ImageView btnClose = dialog.findViewById(R.id.btn_close);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        LinearLayout llStartTime = dialog.findViewById(R.id.ll_start_time);
        LinearLayout llEndTime = dialog.findViewById(R.id.ll_end_time);
        TextView tvStartTime = dialog.findViewById(R.id.tv_start_time);
        TextView tvEndTime = dialog.findViewById(R.id.tv_end_time);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        DatePickerView datePickerView = dialog.findViewById(R.id.date_picker_view);
        tvTitle.setText(title);
        // The picker writes only into the row that is selected. The row clicks below keep exactly
        // one row selected at a time.
        datePickerView.setOnSelectedChangedCallback(date -> {
            if (llStartTime.isSelected()) {
                tvStartTime.setText(date);
            }
            if (llEndTime.isSelected()) {
                tvEndTime.setText(date);
            }
        });
        // Starts with the start row selected and the wheel on startTime, so the first wheel
        // changes write the start label. endTime is only displayed until the end row is chosen.
        llStartTime.setSelected(true);
        tvStartTime.setText(startTime);
        datePickerView.setSelectedTime(startTime);
        tvEndTime.setText(endTime);

        View.OnClickListener onClickListener = v -> {
            switch (v.getId()) {
                case R.id.btn_close:
                    dialog.dismiss();
                    break;
                case R.id.ll_start_time:
                    llStartTime.setSelected(true);
                    llEndTime.setSelected(false);
                    break;
                // Selecting a row does not move the wheel to that row's time. Only the next wheel
                // change writes into the newly selected row.
                case R.id.ll_end_time:
                    llStartTime.setSelected(false);
                    llEndTime.setSelected(true);
                    break;
                case R.id.tv_confirm:
                    // The values checked and reported are the label texts, trimmed, not values
                    // read from the wheel.
                    String start = tvStartTime.getText().toString().trim();
                    String end = tvEndTime.getText().toString().trim();
                    if (TextUtils.isEmpty(start)) {
                        ToastUtils.showShort("请选择开始时间");
                        break;
                    }
                    if (TextUtils.isEmpty(end)) {
                        ToastUtils.showShort("请选择结束时间");
                        break;
                    }
                    // The pattern must match the one the picker and the caller's default times use
                    // ("yyyy-MM-dd HH:mm:ss"), or the parse below throws ParseException.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    try {
                        // after() is false for equal instants, so a range whose start equals its
                        // end passes, and only a start later than the end is rejected. Bad order
                        // and parse errors both show a toast and break before the dismiss, keeping
                        // the dialog open.
                        if (simpleDateFormat.parse(start).after(simpleDateFormat.parse(end))) {
                            ToastUtils.showShort("结束时间必须在开始时间之后");
                            break;
                        }
                    } catch (ParseException e) {
                        ToastUtils.showShort(e.getMessage());
                        break;
                    }
                    // Reached only after both labels are non-empty, parse with the pattern and are
                    // in order.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onDateRangePicked(start, end);
                    }
                    break;
            }
        };

        btnClose.setOnClickListener(onClickListener);
        tvConfirm.setOnClickListener(onClickListener);
        llStartTime.setOnClickListener(onClickListener);
        llEndTime.setOnClickListener(onClickListener);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;//设置对话框的宽度
        window.setAttributes(layoutParams);

        dialog.show();
    }

    /**
     * Receives the selector's value when the sliding dialog closes by any route.
     */
    public interface OnValuePickedListener {
        void onValuePicked(int value);
    }

    /**
     * Confirm-only result. Cancel buttons and other closes report nothing through it.
     */
    public interface ConfirmCallback{
        void onConfirmClick();
    }

    /**
     * Used where cancel must be reported. onCancelClick comes only from the cancel button, never
     * from back press.
     */
    public interface FullCallback{
        void onConfirmClick();
        void onCancelClick();
    }

    /**
     * position is the chosen index into the options passed to showSinglePicker.
     */
    public interface PickerCallback{
        void onCancel();
        void onConfirm(int position);
    }

    /**
     * Each position is the index chosen on the matching wheel.
     */
    public interface TriplePickerCallback{
        void onCancel();
        void onConfirm(int position1, int position2, int position3);
    }

    /**
     * onItemClick gets the index into items, and onCancel comes only from the cancel label.
     */
    public interface ItemClickCallback{
        void onCancel();
        void onItemClick(int position);
    }

    /**
     * Receives the input trimmed of leading and trailing whitespace.
     */
    public interface OnTextInputtedListener {
        void onTextInputted(String text);
    }

    /**
     * Receives the picker's formatted time, which confirm has checked is not empty.
     */
    public interface OnDatePickedListener {
        void onDatePicked(String time);
    }

    /**
     * Receives the trimmed label texts, which parsed with the pattern and have a start not later
     * than the end.
     */
    public interface OnDateRangePickedListener {
        void onDateRangePicked(String startTime, String endTime);
    }
}
