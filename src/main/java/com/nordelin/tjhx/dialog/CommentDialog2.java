package com.nordelin.tjhx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.nordelin.tjhx.R;

import java.util.Locale;

/**
 * Comment input at the bottom of the screen, for a new comment or a reply, and the comments sheet
 * of a model. Text typed and closed without sending stays as a draft and comes back when the same
 * input (same hint) opens again, until clearCommentContent.
 */
public class CommentDialog2 {
    private static String sDraft = "";
    private static String sDraftHint;

    private CommentDialog2() {
    }

    public static void showCommentDialog(Context context, CommentDialogCallback callback) {
        showInputDialog(context, "说点什么吧...", callback);
    }

    public static void showReplyDialog(Context context, String name, CommentDialogCallback callback) {
        showInputDialog(context, String.format(Locale.CHINA, "回复 %s:", name), callback);
    }

    /**
     * Drops the draft; pages call it when they close.
     */
    public static void clearCommentContent() {
        sDraft = "";
        sDraftHint = null;
    }

    /**
     * Opens the comments sheet of the model, which loads its comments page by page.
     */
    public static void getAndShowCommentContent(Activity activity, long modelUid) {
        if (!(activity instanceof FragmentActivity)) return;
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.isStateSaved()) return;
        Bundle args = new Bundle();
        args.putLong("modelUid", modelUid);
        CommentDialog commentDialog = new CommentDialog();
        commentDialog.setArguments(args);
        commentDialog.show(manager, "comment");
    }

    private static void showInputDialog(Context context, String hint, CommentDialogCallback callback) {
        if (!hint.equals(sDraftHint)) {
            sDraft = "";
            sDraftHint = hint;
        }
        Dialog dialog = new SmartDialog(context, R.style.BaseDialogShowInput);
        dialog.setContentView(R.layout.dialog_comment_input);
        dialog.setCanceledOnTouchOutside(true);
        EditText etContent = dialog.findViewById(R.id.et_content);
        TextView tvSend = dialog.findViewById(R.id.tv_send);
        etContent.setHint(hint);
        etContent.setText(sDraft);
        etContent.setSelection(etContent.length());
        tvSend.setEnabled(!TextUtils.isEmpty(sDraft.trim()));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvSend.setEnabled(s.toString().trim().length() > 0);
            }
        });
        tvSend.setOnClickListener(v -> {
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) return;
            // Emptied first, so the dismiss below keeps no draft of a sent comment.
            etContent.setText("");
            dialog.dismiss();
            if (callback != null) {
                callback.onCommentEditFinished(content);
            }
        });
        dialog.setOnDismissListener(d -> sDraft = etContent.getText().toString());

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.show();
        etContent.requestFocus();
    }

    public interface CommentDialogCallback {
        void onCommentEditFinished(String content);
    }
}
