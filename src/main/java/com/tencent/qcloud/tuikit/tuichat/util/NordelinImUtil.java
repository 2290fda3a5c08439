/*
 * Starts other screens through implicit intents: each method builds an Intent with one of the
 * action strings below and the default category, attaches its arguments as extras, and calls
 * context.startActivity. An activity whose intent filter matches that action and category receives
 * it; with none, startActivity throws ActivityNotFoundException.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.content.Context;
import android.content.Intent;

public class NordelinImUtil {
    public static final String ACTION_MODEL_DETAIL = "nordelin.intent.ModelDetail";
    public static final String ACTION_WEB_VIEW = "nordelin.intent.WebView";
    public static final String ACTION_AUTH_TO_VIEW = "nordelin.intent.AuthorizeToView";
    public static final String ACTION_QUOTATION = "nordelin.intent.Quotation";
    public static final String ACTION_CANCEL_AUTH_PC = "nordelin.intent.CancelAuthPC";

    public static void startAuthorizeToViewActivity() {
    }

    /**
     * The uid travels as a long extra named modelUid, so receivers must read it with getLongExtra.
     */
    public static void startModelDetailActivity(Context context, long modelUid) {
        Intent intent = new Intent(ACTION_MODEL_DETAIL);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("modelUid", modelUid);
        context.startActivity(intent);
    }

    public static void startWebViewActivity(Context context, String url) {
        Intent intent = new Intent(ACTION_WEB_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public static void startQuotationActivity(Context context, long uid, String name) {
        Intent intent = new Intent(ACTION_QUOTATION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("uid", uid);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * Starts an activity for the cancellation rather than cancelling here; isSend carries whether
     * the message was sent by this user.
     */
    public static void cancelAuthPC(Context context, String authorizationId, boolean isSend) {
        Intent intent = new Intent(ACTION_CANCEL_AUTH_PC);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra("authorizationId", authorizationId);
        intent.putExtra("isSend", isSend);
        context.startActivity(intent);
    }
}
