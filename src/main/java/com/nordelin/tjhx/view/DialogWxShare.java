/*
 * Shows a share dialog whose content is the dialog_wxshare layout instead of AlertDialog's stock
 * content. The Builder creates the dialog up front and forwards title, message and button calls
 * straight to it; the positive button maps to setButton, which wires btn_share, and the negative
 * button maps to setButton3, which wires btn_close. Because the layout is inflated in the
 * constructor, those button calls work before the dialog is shown. onCreate later attaches the
 * layout at full width and a fixed height on a transparent window.
 */
package com.nordelin.tjhx.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nordelin.tjhx.R;
import com.blankj.utilcode.util.ConvertUtils;

/**
 * 自定义dialog
 */

public class DialogWxShare extends AlertDialog {
    private static final int DEFAULT_HEGHT = ConvertUtils.dp2px(150f);
    private static final int DEFAULT_WIDTH = ConvertUtils.dp2px(270f);

    private LinearLayout mView;
    private EditText editText;
    private ImageView imageView;
    private Button sure,cancel;
    private Context context;
    private LayoutInflater mInflater;

    public DialogWxShare(Context context) {
        super(context);
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
        mView = (LinearLayout) mInflater.inflate(R.layout.dialog_wxshare, null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);

        // Non-null here because setContentView has just attached the view; width fills the window
        // and height is pinned to 150dp in pixels whatever the layout asks for.
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DEFAULT_HEGHT;
        mView.setLayoutParams(layoutParams);
        // A transparent window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    @Override
    public void setButton(CharSequence text, final OnClickListener listener) {
        Button button = mView.findViewById(R.id.btn_share);
        button.setText(text);
        button.setVisibility(android.view.View.VISIBLE);
        // The listener gets this dialog and a which value of 0 rather than an AlertDialog button
        // constant, and the dialog stays open after a share tap.
        button.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                if (listener != null)
                    listener.onClick(DialogWxShare.this, 0);
            }
        });
        super.setButton(text, listener);
    }

    @Override
    public void setButton3(CharSequence text, final OnClickListener listener) {
        Button button = mView.findViewById(R.id.btn_close);
        // btn_close's background must be a GradientDrawable, or this cast throws
        // ClassCastException.
        GradientDrawable mGroupDrawable = (GradientDrawable) button.getBackground();
        button.setText(text);
        button.setVisibility(android.view.View.VISIBLE);
        button.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                if (listener != null)
                    listener.onClick(DialogWxShare.this, 0);
                // The listener runs first and the dismiss follows, so the listener still sees a
                // showing dialog.
                dismiss();
            }
        });
        super.setButton3(text, listener);


    }


    /**
     * 内部类builder
     */
    public static class Builder extends AlertDialog.Builder {
        private DialogWxShare dialog;
        private Context mContext;

        public Builder(Context context) {
            super(context);
            dialog = new DialogWxShare(context);
            // Back key and outside touches cannot close the dialog, so the close button or a
            // dismiss call from code closes it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            this.mContext = context;
        }

        @Override
        public Builder setMessage(int message) {
            this.dialog.setMessage(mContext.getResources().getString(message));
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            this.dialog.setMessage(message);
            return this;
        }

        @Override
        public Builder setTitle(int title) {
            this.dialog.setTitle(mContext.getResources().getString(title));
            return this;
        }

        @Override
        public Builder setTitle(CharSequence title) {
            this.dialog.setTitle(title);
            return this;
        }

        @Override
        public Builder setPositiveButton(int okText, OnClickListener listener) {
            dialog.setButton(mContext.getResources().getString(okText), listener);
            return this;
        }

        @Override
        public Builder setPositiveButton(CharSequence okText, OnClickListener listener) {
            dialog.setButton(okText, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(int cancelText, OnClickListener listener) {
            // The negative button goes to setButton3, AlertDialog's neutral-button method, which
            // this class uses for btn_close.
            dialog.setButton3(mContext.getResources().getString(cancelText), listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(CharSequence cancelText, OnClickListener listener) {
            dialog.setButton3(cancelText, listener);
            return this;
        }


        @Override
        public DialogWxShare create() {
            // Returns the same instance on every call, so repeated create() calls share one dialog
            // and its button wiring.
            return dialog;
        }
    }
}
