/*
 * Shows a dialog with a picture, a text field and two buttons, where the user reads a code from
 * the picture and types it in. The constructor inflates dialog_picvalidate and looks up each child
 * view at once, so setImageView can load a picture before the dialog is first shown. onCreate runs
 * on first show; it only attaches that view and wires the listeners. Taps on the picture and on
 * the confirm button go out through the two callbacks, and the confirm handler does not dismiss
 * the dialog itself.
 */
package com.nordelin.tjhx.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.utils.GlideUtils;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * description ：自定义dialog
 */

public class DialogWithPicValidateView extends AlertDialog {
    private static final int DEFAULT_HEGHT = ConvertUtils.dp2px(180f);
    private static final int DEFAULT_WIDTH =  ConvertUtils.dp2px(290f);

    private LinearLayout mView;
    private EditText editText;
    private ImageView imageView;
    private Button sure, cancel;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Callbacks belong to this instance and are set by its constructor.
     */
    private DialogPicCallBack callBack;
    private DialogSureCallBack sureCallBack;


    /**
     * 用于点击事件的接口回调
     */
    public interface DialogPicCallBack {
        public void DialogPicClick(View view);
    }

    /**
     * 用于点击事件的接口回调
     */
    public interface DialogSureCallBack {
        public void DialogSureClick(View view, String code);
    }

    /**
     * Either callback may be null; each click handler checks for null and then does nothing. The
     * view is inflated with no parent, so it gets layout params only once setContentView attaches
     * it.
     */
    public DialogWithPicValidateView(Context context, DialogPicCallBack callBack, DialogSureCallBack sureCallBack) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.sureCallBack = sureCallBack;

        mInflater = LayoutInflater.from(this.context);
        mView = (LinearLayout) mInflater.inflate(R.layout.dialog_picvalidate, null);

        //图形验证码
        editText = mView.findViewById(R.id.et_pic_validate);
        imageView = mView.findViewById(R.id.iv_pic_validate);
        sure = mView.findViewById(R.id.btn_pic_validate_sure);
        cancel = mView.findViewById(R.id.btn_pic_validate_cancel);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);


        // The field takes focus, but SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed until the
        // user taps the field, and ADJUST_RESIZE shrinks the window while the keyboard is open.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        editText.requestFocusFromTouch();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String code = editText.getText().toString().trim();
                if (code != null && !"".equals(code) && !"null".equals(code)) {
                }
            }
        });


        imageView.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                if (callBack != null) {
                    callBack.DialogPicClick(view);
                }
            }
        });
        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                // Dialog.cancel() dismisses the dialog and fires any cancel listener;
                // setCancelable(false) from the Builder blocks only back-key and outside-touch
                // cancels, not this call.
                cancel();
            }
        });

        sure.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                if (sureCallBack != null) {
                    // The typed code is trimmed, so it may be empty, and the dialog stays open
                    // unless the callback dismisses it.
                    sureCallBack.DialogSureClick(view, editText.getText().toString().trim());
                }
            }
        });

    }


    /**
     * 设置图片
     * @param url
     */
    public void setImageView(String url) {
        // imageView is assigned in the constructor, so this works before show; the same drawable
        // goes in both drawable arguments of the helper.
        GlideUtils.loadImageViewLoding(imageView.getContext(), url, imageView, R.mipmap.small_picture, R.mipmap.small_picture);
    }

    /**
     * 内部类builder
     */
    public static class Builder extends AlertDialog.Builder {
        private DialogWithPicValidateView dialog;
        private Context context;

        public Builder(Context context) {
            super(context);
            // Built with null callbacks, so through this Builder the picture and confirm taps do
            // nothing; back key and outside touches cannot close it, leaving the cancel button as
            // the user's way to close it.
            dialog = new DialogWithPicValidateView(context, null, null);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            this.context = context;

        }


        @Override
        public DialogWithPicValidateView create() {
            // Returns the same instance on every call; a title, message or buttons set through the
            // inherited AlertDialog.Builder setters are never applied to it.
            return dialog;
        }
    }
}
