/*
 * A static toolbox for the app's screens: connectivity checks, click throttling, loading and
 * message dialogs, toasts, screen and keyboard helpers, number and text formatting, relative time
 * labels, clipboard and history storage, starting other apps or deep links, sharing, and a request
 * flag for the older API. Its mutable shared state is the three static dialog slots and the two
 * click timestamps. Slot dialogs are shown and cancelled through runOnMain, so calls from any
 * thread reach the main looper in order, and each slot-filling show first dismisses whatever that
 * slot held.
 */
package com.nordelin.tjhx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.SealsManager;
import com.nordelin.tjhx.mvp.model.ToolUtilModel;
import com.nordelin.tjhx.ui.activity.TaobaoH5Activity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;

import rx.schedulers.Schedulers;

public class ToolUtils {

    /**
     * Callback for showConfirmDialog, invoked only when the positive button is pressed.
     */
    public interface DialogConfirmListener {
        void onConfirmClicked();
    }

    /**
     * Package names probed by isAppInstalled and passed to startLauncher to find a launch intent.
     */
    private static final String PKG_WECHAT = "com.tencent.mm";
    private static final String PKG_QQ = "com.tencent.mobileqq";
    private static final String PKG_PDD = "com.xunmeng.pinduoduo";
    private static final String PKG_ALIPAY = "com.eg.android.AlipayGphone";
    /**
     * File and key of the goods search history. The file is separate from the projectSearchHistory
     * file that SearchHistoryUtils uses, even though both use the key history.
     */
    private static final String SEARCH_HISTORY_FILE = "searchHistory";
    private static final String SEARCH_HISTORY_KEY = "history";
    /**
     * Default pattern for dateToString, and for timeStamp2Date when no format is given.
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Handler bound to the main looper; runOnMain posts work to it from background threads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The shared loading dialog (closed by cancelDialog2), the one that responses do not close
     * (closed by cancelLoadingNotAuto) and the message dialog of showDialog (closed by cancelDialog).
     */
    private static Dialog sLoadingDialog;
    private static Dialog sNotAutoDialog;
    private static Dialog sMsgDialog;

    /**
     * Millis of the last click accepted by isInvalidClick and by isFastClick. They are kept
     * separate, so the two throttles do not affect each other. Both start at 0, so the first click
     * after launch always passes.
     */
    private static long sLastValidClick;
    private static long sLastFastClick;

    private static void runOnMain(Runnable r) {
        // On the main thread the work runs inline. From any other thread it is posted and runs
        // later, so a caller there must not expect the dialog to exist when the call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    // ---------------- network ----------------

    public static boolean isOpenNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and having no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Like isOpenNetwork, with a toast when there is no connection.
     */
    public static boolean checkNetwork(Context context) {
        boolean open = isOpenNetwork(context);
        if (!open) {
            ToastUtils.showShort("网络连接超时");
        }
        return open;
    }

    // ---------------- clicks ----------------

    /**
     * True for a click within 500 ms of the last accepted one; such a click is not recorded.
     */
    public static boolean isInvalidClick() {
        long now = System.currentTimeMillis();
        // Example: a click accepted at t=1000 and another at 1400 gives 400 < 500, so the second
        // is rejected without moving sLastValidClick, and a click at 1500 is accepted again.
        if (now - sLastValidClick < 500) {
            return true;
        }
        sLastValidClick = now;
        return false;
    }

    /**
     * True when at least one second has passed since the last accepted click, i.e. the click
     * may proceed.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The sense is the opposite of isInvalidClick: true here means accepted. Example: last
        // accepted at 2000, a call at 2999 returns false, and a call at 3000 returns true and
        // records 3000.
        if (now - sLastFastClick >= 1000) {
            sLastFastClick = now;
            return true;
        }
        return false;
    }

    // ---------------- loading dialogs ----------------

    private static Dialog newLoadingDialog(Context context, String message, boolean cancelable) {
        // Without a live Activity there is no window to show a dialog in, so nothing is shown and
        // the caller's slot receives null.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return null;
        }
        // Built in code as a vertical, centred column holding a spinner and, only when message is
        // non-empty, a text line below it.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels, e.g. 48 px at density 3.0 (16*3+0.5, truncated).
        int pad = dp2px(context, 16);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView tv = new TextView(context);
            tv.setText(message);
            tv.setTextColor(Color.WHITE);
            tv.setPadding(0, pad / 2, 0, 0);
            content.addView(tv);
        }
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            // Clears the default dialog frame so only the spinner and text show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // cancelable governs the back button only; touching outside never closes these dialogs.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        // show can still fail if the activity's window goes away between the finishing check and
        // here; the dialog is then dropped and null returned.
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            return null;
        }
        return dialog;
    }

    private static void dismiss(Dialog dialog) {
        // Accepts null or an already hidden dialog, so each cancel method can call it
        // unconditionally.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone
            }
        }
    }

    /**
     * Shared by showLodaing and the two cancelable variants, which differ only in whether back
     * closes the dialog.
     */
    private static void showLoading(Context context, boolean cancelable) {
        runOnMain(() -> {
            // Replaces any loading dialog still showing, so sLoadingDialog holds at most one; a
            // null result leaves the slot empty.
            dismiss(sLoadingDialog);
            sLoadingDialog = newLoadingDialog(context, null, cancelable);
        });
    }

    /**
     * Back does not close this one; only cancelDialog2 or clearDialog does.
     */
    public static void showLodaing(Context context) {
        showLoading(context, false);
    }

    public static void showLoadingCanCancel(Context context) {
        showLoading(context, true);
    }

    /**
     * Same behaviour as showLoadingCanCancel: back-button cancelling is on.
     */
    public static void showLodaingCanCancel(Context context) {
        showLoading(context, true);
    }

    public static void cancelDialog2() {
        // The slot is cleared as well, so the next show starts from an empty slot and a dismissed
        // dialog is not held.
        runOnMain(() -> {
            dismiss(sLoadingDialog);
            sLoadingDialog = null;
        });
    }

    /**
     * A list request failed: a running load-more closes its footer and gives its page back, so
     * the next load-more asks for that page again; otherwise the header closes. Returns the page
     * to keep.
     */
    public static int pageAfterFailedLoad(RefreshLayout refreshLayout, int currPage) {
        // Example: currPage 3 failing while the layout is in the Loading state returns 2. A
        // failure on page 1, or in any other state, closes the header and returns currPage
        // unchanged.
        if (currPage > 1 && refreshLayout.getState() == RefreshState.Loading) {
            refreshLayout.finishLoadMore(false);
            return currPage - 1;
        }
        refreshLayout.finishRefresh(false);
        return currPage;
    }

    public static void showLoadingNotAutoCancel(Context context) {
        runOnMain(() -> {
            // Uses its own slot, so cancelDialog2 and the loading dialogs of showLodaing never
            // close this one.
            dismiss(sNotAutoDialog);
            sNotAutoDialog = newLoadingDialog(context, null, false);
        });
    }

    public static void cancelLoadingNotAuto() {
        runOnMain(() -> {
            dismiss(sNotAutoDialog);
            sNotAutoDialog = null;
        });
    }

    public static void showDialog(Context context, String message) {
        runOnMain(() -> {
            dismiss(sMsgDialog);
            // Same layout as the loading dialog, with the message under the spinner. It is
            // cancelable, so back can close it while sMsgDialog still refers to it until
            // cancelDialog runs.
            sMsgDialog = newLoadingDialog(context, message, true);
        });
    }

    public static void cancelDialog() {
        runOnMain(() -> {
            dismiss(sMsgDialog);
            sMsgDialog = null;
        });
    }

    /**
     * Each cancel goes through runOnMain separately, so from a background thread all three close
     * on a later main-loop turn.
     */
    public static void clearDialog() {
        cancelDialog2();
        cancelLoadingNotAuto();
        cancelDialog();
    }

    // ---------------- message dialogs ----------------

    public static void showMsgAlertDialog(Context context, String message) {
        // The button only closes the dialog; nothing is reported back.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("知道了", null).show();
    }

    public static void showSureDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
    }

    /**
     * A message with two text buttons; the listeners decide whether the dialog closes.
     */
    public static AlertDialog ShowDialogTwoBtn(Context context, String message, String leftText, String rightText,
                                               View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // 20 dp padding goes around the message. Both buttons share the width equally through
        // weight 1 and are 48 dp high.
        int pad = dp2px(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView msg = new TextView(context);
        msg.setText(message);
        msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        msg.setTextColor(Color.parseColor("#333333"));
        msg.setGravity(Gravity.CENTER);
        msg.setPadding(pad, pad, pad, pad);
        root.addView(msg);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(newDialogButton(context, leftText, Color.parseColor("#666666"), leftListener),
                new LinearLayout.LayoutParams(0, dp2px(context, 48), 1));
        buttons.addView(newDialogButton(context, rightText, Color.parseColor("#FF3323"), rightListener),
                new LinearLayout.LayoutParams(0, dp2px(context, 48), 1));
        root.addView(buttons);
        // Back and outside touches cannot close it, and the buttons do not dismiss it on their
        // own, so a listener must call dismiss on the returned dialog or it stays open.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(root).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    /**
     * Builds one text button. Only the given listener reacts to the click; nothing here closes the
     * dialog.
     */
    private static TextView newDialogButton(Context context, String text, int color, View.OnClickListener l) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(l);
        return tv;
    }

    public static void showConfirmDialog(Context context, String message, DialogConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    // Runs only for the positive button; the negative button and a null listener
                    // just close the dialog.
                    if (listener != null) {
                        listener.onConfirmClicked();
                    }
                })
                .show();
    }

    /**
     * The activity picture in a dialog; tapping it opens activityUrl, the button below closes it.
     */
    public static void show618ActDialog(Context context, String activityUrl, String picUrl) {
        // A vertical column with the full-width picture on top and a large white × below it as the
        // close button.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        close.setGravity(Gravity.CENTER);
        root.addView(close);
        // A dialog with no title and a transparent window, so only the picture and the close mark
        // show.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Closes the dialog first, then hands the link to jump2AppOrWebView, which opens web
        // addresses in the H5 page and sends other schemes to their app.
        image.setOnClickListener(v -> {
            dialog.dismiss();
            jump2AppOrWebView(context, activityUrl);
        });
        close.setOnClickListener(v -> dialog.dismiss());
        // GlideUtils starts loading the picture before the dialog shows; adjustViewBounds keeps
        // its aspect ratio at full width.
        GlideUtils.loadImageView(context, picUrl, image);
        dialog.show();
    }

    // ---------------- toasts ----------------

    /**
     * Resets the default toast style to the library's.
     */
    public static void InitToast() {
        resetToastStyle();
    }

    /**
     * Undoes the gravity and colours a screen gave the default toast.
     */
    public static void resetToast(Context context) {
        resetToastStyle();
    }

    private static void resetToastStyle() {
        // -1 and 0xFEFFFFFF are ToastUtils' "not set" values.
        ToastUtils.getDefaultMaker().setGravity(-1, -1, -1).setBgColor(0xFEFFFFFF).setTextColor(0xFEFFFFFF);
    }

    public static void showCenterToast(String text) {
        // Uses a fresh maker, so the centred gravity applies to this toast only and leaves the
        // default maker's style as it is.
        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(text);
    }

    // ---------------- screen ----------------

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 +
        // 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Unrounded pixels, for size ratios.
     */
    public static float dip2px(Context context, float dp) {
        // Example: 5 dp at density 2.75 gives 13.75, where dp2px would give 14.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // The system dimension is looked up by name at run time; when the platform has none, id is
        // 0 and the height is reported as 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * White status bar with dark icons.
     */
    public static void statusBarColor(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        // Dark status bar icons exist only from API 23; below that the bar is white with the
        // default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Keeps text at its own size whatever font scale the system is set to.
     */
    @SuppressWarnings("deprecation")
    public static void initFontScale(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // The configuration is rewritten only when scaling is in effect. Views already inflated
        // keep their old text sizes, so this belongs before content is set.
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
    }

    public static void closeKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        // With no focused view there is no window token to use, so nothing happens; closeKeyboard2
        // covers that case.
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Hides the keyboard through the window, also when no view has focus.
     */
    public static void closeKeyboard2(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View decor = ((Activity) context).getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(decor.getWindowToken(), 0);
    }

    /**
     * Shows popup below anchor. From Android 7 a full-height popup would cover the anchor, so its
     * height is limited to the space under the anchor first.
     */
    public static void showAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff) {
        // Below API 24 the popup keeps the height it was given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            // Space from the anchor's visible bottom to the bottom of the screen: a 2340 px screen
            // with the anchor ending at 400 gives 1940.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - visible.bottom;
            // The height is set on the popup itself, so it stays for later shows of the same
            // popup.
            popup.setHeight(h);
        }
        popup.showAsDropDown(anchor, xoff, yoff);
    }

    public static void CleanWebview(android.webkit.WebView webView) {
        if (webView == null) {
            return;
        }
        // Loading is stopped and an empty page swapped in before the view is detached and
        // destroyed.
        webView.stopLoading();
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        // The view is removed from its parent first, so destroy is called on a detached view.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    /**
     * The same teardown for the com.tencent.smtt WebView, which is a separate class from the
     * platform WebView.
     */
    public static void CleanWebview(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    /**
     * Draws the view's current content at its current size into a new ARGB_8888 bitmap that the
     * caller then owns.
     */
    public static Bitmap getBitmapFromView(View view) {
        // A view not yet laid out has width or height 0, which createBitmap rejects; clamping to 1
        // yields a 1-pixel bitmap instead.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // ---------------- text ----------------

    public static void setTextStyle(TextView textView, String text, int textSizePx, String color) {
        textView.setText(text);
        // textSizePx is applied as raw pixels, not sp, so the system font scale does not change
        // it.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        textView.setTextColor(convertColor(color));
    }

    /**
     * Width in pixels of text drawn at textSizeSp.
     */
    public static float getTextWidth(String text, int textSizeSp) {
        // A default Paint, so the text is measured in the default typeface; text shown in another
        // font can measure differently.
        Paint paint = new Paint();
        // Uses the system display metrics, not an activity's, so the size follows the device
        // density and font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                Resources.getSystem().getDisplayMetrics()));
        return paint.measureText(text == null ? "" : text);
    }

    /**
     * The picture resId in front of text, the text in color.
     */
    public static SpannableString getSpanStrStartPic(Context context, String text, int resId, int color) {
        String body = text == null ? "" : text;
        // Two leading spaces: the picture replaces the first and the second separates it from the
        // text. The colour span starts at index 2, so only the text is coloured.
        SpannableString span = new SpannableString("  " + body);
        Drawable d = ContextCompat.getDrawable(context, resId);
        if (d != null) {
            // An ImageSpan needs bounds to be drawn; the intrinsic size keeps the picture at its
            // own size. A missing drawable leaves just the two spaces before the coloured text.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            span.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        span.setSpan(new ForegroundColorSpan(color), 2, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * "#RRGGBB", "RRGGBB" or "#AARRGGBB" as a color int.
     */
    public static int convertColor(String color) {
        // color must not be null; text that parseColor cannot read throws
        // IllegalArgumentException.
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    public static boolean isNull(String s) {
        // Blank text and the word null, in any letter case and with surrounding spaces, count as
        // no value: " NULL " is null.
        return s == null || s.trim().isEmpty() || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isNotNull(String s) {
        return !isNull(s);
    }

    /**
     * Only checks the reference.
     */
    public static boolean isNotNull(ImageView view) {
        return view != null;
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * True for a missing value or a number equal to zero ("0", "0.00"); other text is not zero.
     */
    public static boolean isZero(String s) {
        if (isNull(s)) {
            return true;
        }
        try {
            // signum ignores scale, so "0.00" and "-0" are zero; "abc" fails to parse and counts
            // as not zero.
            return new BigDecimal(s.trim()).signum() == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Drops trailing zeros of a decimal: "12.50" gives "12.5", "3.00" gives "3". Other text is
     * returned as given.
     */
    public static String DeleteZero(String s) {
        if (s == null) {
            return "";
        }
        try {
            // stripTrailingZeros alone would give "1E+2" for "100"; toPlainString keeps it as
            // "100". Text is trimmed only when it parses as a number.
            return new BigDecimal(s.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return s;
        }
    }

    /**
     * Exact decimal sum; a value that is no number counts as 0.
     */
    public static String add(String a, String b) {
        // Example: "1.10" plus "abc" is 1.1 + 0, giving "1.1", with no trailing zeros.
        return toDecimal(a).add(toDecimal(b)).stripTrailingZeros().toPlainString();
    }

    private static BigDecimal toDecimal(String s) {
        try {
            // Every exception is caught, so a null string, which fails at trim, also counts as
            // zero.
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /**
     * The integer part of a number ("5.80" gives 5); 0 for no number.
     */
    public static int str2int(String s) {
        // intValue truncates toward zero, so "-5.8" gives -5.
        return toDecimal(s).intValue();
    }

    /**
     * A positive amount with at most two decimals.
     */
    public static boolean isValidPrice(String price) {
        // The pattern admits only digits with up to two decimals, so the BigDecimal parse after it
        // cannot fail; the sign check then rejects "0" and "0.00".
        return price != null && price.matches("\\d+(\\.\\d{1,2})?") && new BigDecimal(price).signum() > 0;
    }

    /**
     * A count in units of ten thousand with one decimal: 12345 gives "1.2".
     */
    public static String getConvertNumber(double count) {
        // RoundingMode.DOWN truncates: 19999 gives 1.9999 and then "1.9", while 20000 gives "2"
        // once the zero is stripped. 5000 gives "0.5" and 300 gives "0".
        return BigDecimal.valueOf(count / 10000).setScale(1, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * Masks an account: a phone keeps its first 3 and last 4 digits, an e-mail the first 3
     * characters of its name.
     */
    public static String getHideZFB(String account) {
        if (account == null) {
            return "";
        }
        // An @ after the first character marks an e-mail; an @ at index 0 falls through to the
        // phone rules.
        int at = account.indexOf('@');
        if (at > 0) {
            String name = account.substring(0, at);
            return (name.length() > 3 ? name.substring(0, 3) : name.substring(0, 1)) + "****" + account.substring(at);
        }
        if (account.length() >= 7) {
            // Example: "12345678901" gives "123****8901". Any text of 7 or more characters is
            // masked this way, not only digits.
            return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
        }
        // Shorter accounts keep only the first character; a single character or an empty string
        // comes back unmasked.
        return account.length() > 1 ? account.charAt(0) + "****" : account;
    }

    /**
     * The string value of key in a JSON object, "" when it cannot be read.
     */
    public static String parseNodeResult(String json, String key) {
        try {
            // optString returns a non-string value as text and "" for a missing key; invalid or
            // null json ends in the catch.
            return new JSONObject(json).optString(key, "");
        } catch (Exception e) {
            return "";
        }
    }

    // ---------------- dates ----------------

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 for January.
     */
    public static int getMonth() {
        // Calendar months are 0-based, hence the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The last day number of month (1-12) in year.
     */
    public static int getLastdayOfMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear drops the current time fields, so set() gives exactly the 1st of that month at
        // midnight; month is shifted to Calendar's 0-based value. February in a leap year gives
        // 29.
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String dateToString(Date date) {
        // A new formatter is made per call, so no SimpleDateFormat is shared between threads.
        // Locale.CHINA fixes digits and separators whatever the device locale.
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.CHINA).format(date);
    }

    /**
     * Millis as text in format (yyyy-MM-dd HH:mm:ss when null); "" for no time.
     */
    public static String timeStamp2Date(Long millis, String format) {
        if (millis == null) {
            return "";
        }
        return new SimpleDateFormat(format == null ? DATE_TIME_PATTERN : format, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Whether two timeStamp2Date texts fall on the same calendar day.
     */
    public static boolean isSameDay(String date1, String date2) {
        // Compares the first 10 characters, the yyyy-MM-dd part of the default pattern; texts in
        // other formats are compared by whatever sits in those positions.
        if (date1 == null || date2 == null || date1.length() < 10 || date2.length() < 10) {
            return false;
        }
        return date1.substring(0, 10).equals(date2.substring(0, 10));
    }

    /**
     * Millis from a timestamp text in seconds or milliseconds; -1 when it is none.
     */
    private static long toMillis(String timestamp) {
        try {
            long t = Long.parseLong(timestamp.trim());
            // Values below 10^11 are read as seconds, so a 10-digit value is multiplied by 1000
            // and a 13-digit millis value is kept. Null or non-numeric text is caught and gives
            // -1.
            return t < 100_000_000_000L ? t * 1000 : t;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * How long ago: "刚刚", "5分钟前", "3小时前", "2天前", then the date.
     */
    public static String getStandardDate(String timestamp) {
        long t = toMillis(timestamp);
        // Both unparsable text and a negative timestamp end here and show as "".
        if (t < 0) {
            return "";
        }
        // A timestamp in the future gives a negative diff, which is below one minute and takes the
        // first label.
        long diff = System.currentTimeMillis() - t;
        long minute = 60_000L, hour = 60 * minute, day = 24 * hour;
        // Example: a diff of 150000 ms is 2 whole minutes, so the minutes label shows 2; integer
        // division rounds down at every step.
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        // From 30 days on, only the calendar date is shown.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(t));
    }

    /**
     * "刚刚", "5分钟前", "今天 HH:mm", "昨天 HH:mm", "MM-dd HH:mm" this year, else yyyy-MM-dd HH:mm.
     */
    public static String getTimeStateNew(String timestamp) {
        long t = toMillis(timestamp);
        if (t < 0) {
            return "";
        }
        long now = System.currentTimeMillis();
        long diff = now - t;
        // Unlike getStandardDate, future times skip the relative labels and fall through to the
        // day checks.
        if (diff >= 0 && diff < 60_000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 3_600_000L) {
            return diff / 60_000L + "分钟前";
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(t);
        Calendar today = Calendar.getInstance();
        // HH:mm of the timestamp, used by both the today and yesterday labels.
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(t));
        // Both calendars use the device's default time zone, so today and yesterday follow local
        // midnight.
        if (sameDay(then, today)) {
            return "今天 " + hm;
        }
        // Moves today back one day to test for yesterday; adding to DAY_OF_MONTH rolls over month
        // and year boundaries.
        today.add(Calendar.DAY_OF_MONTH, -1);
        if (sameDay(then, today)) {
            return "昨天 " + hm;
        }
        if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(t));
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(t));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        // DAY_OF_YEAR repeats every year, so the year has to match too.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    // ---------------- clipboard, history ----------------

    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the clipboard is left unchanged and no error is raised.
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * copy with a toast.
     */
    public static void copyCode(Context context, String code) {
        copy(context, code);
        ToastUtils.showShort("复制成功");
    }

    /**
     * The goods search history text ("₩"-separated), null when none is stored.
     */
    public static String getSearchHistory(Context context) {
        // Returns the whole stored text; splitting it on the separator is left to the caller.
        return context.getSharedPreferences(SEARCH_HISTORY_FILE, Context.MODE_PRIVATE).getString(SEARCH_HISTORY_KEY, null);
    }

    public static void setSearchHistory(String history, Context context) {
        SharedPreferences sp = context.getSharedPreferences(SEARCH_HISTORY_FILE, Context.MODE_PRIVATE);
        // Replaces the whole stored text. apply writes in the background, so the new value is
        // readable at once in this process and reaches disk later.
        sp.edit().putString(SEARCH_HISTORY_KEY, history).apply();
    }

    // ---------------- app info, other apps ----------------

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            // versionCode is the int field; the catch falls back to 0 when the package lookup
            // fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        return isAppInstalled(context, PKG_WECHAT);
    }

    public static boolean isQQClientAvailable(Context context) {
        return isAppInstalled(context, PKG_QQ);
    }

    public static boolean isPDDClientAvailable(Context context) {
        return isAppInstalled(context, PKG_PDD);
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isAppInstalled(context, PKG_ALIPAY);
    }

    /**
     * Starts Alipay; false when it could not be started.
     */
    public static boolean openAlipayPayPage(Context context) {
        return startLauncher(context, PKG_ALIPAY);
    }

    /**
     * Starts WeChat, or says it is missing.
     */
    public static void getWechatApi(Context context) {
        // A false result from startLauncher covers both a missing app and a start that failed.
        if (!startLauncher(context, PKG_WECHAT)) {
            ToastUtils.showShort("您还没有安装微信");
        }
    }

    private static boolean startLauncher(Context context, String packageName) {
        // No launch intent means the package is absent or has no launcher activity; both cases
        // return false.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets the start work from a non-Activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static boolean startView(Context context, String uri) {
        // The URI goes to whatever app handles its scheme. When none is installed the result is
        // false rather than an exception.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens a WeChat mini program (release version) by its original id and page path.
     */
    public static void gotoMiniprogram(Context context, String originId, String path) {
        // Uses the app id from SealsManager. A false result from sendReq means the request could
        // not be handed to WeChat, and the user gets a toast.
        IWXAPI api = WXAPIFactory.createWXAPI(context, SealsManager.WX_KEY);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = originId;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if (!api.sendReq(req)) {
            ToastUtils.showShort("无法打开微信小程序");
        }
    }

    /**
     * Opens url inside the JD app through its public deep link.
     */
    public static void openJDHomeWeb(String url) {
        try {
            // The parameters are built as JSON and URL-encoded into the params query, so the
            // target url stays intact inside the deep link.
            JSONObject params = new JSONObject();
            params.put("category", "jump");
            params.put("des", "m");
            params.put("url", url);
            // Started from the application context, which works because startView adds NEW_TASK.
            // When no app handles the link, startView returns false and nothing else happens.
            startView(SealsApplication.getInstance(), "openapp.jdmobile://virtual?params="
                    + Uri.encode(params.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A web address opens in the app's H5 page; any other scheme goes to the app that handles it.
     */
    public static void jump2AppOrWebView(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            Intent intent = new Intent(context, TaobaoH5Activity.class);
            // TaobaoH5Activity receives the address and an empty title as the extras url and
            // title.
            intent.putExtra("url", url);
            intent.putExtra("title", "");
            // A non-Activity context needs NEW_TASK to start an activity; from an Activity the
            // page joins the current task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (!startView(context, url)) {
            ToastUtils.showShort("未安装对应的应用");
        }
    }

    public static void loadUrlBySysWebBrowser(Context context, String url) {
        // The result of startView is dropped, so nothing is shown when no browser can open the
        // url.
        startView(context, url);
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only fills in the number, so no call permission is needed and the user
        // places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("无法拨打电话");
        }
    }

    // ---------------- sharing ----------------

    /**
     * Shares the image at url: 0 WeChat, 1 WeChat Moments, 2 QQ.
     */
    public static void shareImage(int platform, Activity activity, String url, UMShareListener listener) {
        // Any value other than 0 or 1 selects QQ, so 2 is not checked explicitly.
        SHARE_MEDIA media = platform == 0 ? SHARE_MEDIA.WEIXIN : platform == 1 ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.QQ;
        // The listener receives the outcome from the share library; nothing here waits for it.
        new ShareAction(activity).setPlatform(media).withMedia(new UMImage(activity, url)).setCallback(listener).share();
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        // The bitmap is recycled only after compressing and only on request; a recycled bitmap
        // cannot be drawn afterwards.
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }

    /**
     * A unique WeChat transaction id for a request of the given type.
     */
    public static String buildTransaction(String type) {
        // Example: type "img" gives "img" followed by the current millis.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Saves the pictures at urls to the gallery, then closes the loading dialog.
     */
    public static void saveImage(Activity activity, ArrayList<String> urls) {
        // The callback closes sLoadingDialog, so the caller is expected to have shown it first
        // with showLodaing. cancelDialog2 goes through runOnMain, so the callback may run on any
        // thread.
        ImageUtil.saveImage(activity, urls, () -> {
            cancelDialog2();
            ToastUtils.showShort("图片已保存到相册");
        });
    }

    // ---------------- older API ----------------

    /**
     * Reports an app start to the older backend; the answer is not used.
     */
    public static void checkLaunchTime() {
        // The request runs on the io scheduler and its result is discarded; errors are only
        // printed.
        new ToolUtilModel().checkLaunchTime()
                .subscribeOn(Schedulers.io())
                .subscribe(bean -> {
                }, Throwable::printStackTrace);
    }

    /**
     * The check flag the older API takes in its checkFlagStr header: the current time in millis,
     * encrypted by the app's native crypt (NdkBuildUtils, whose key lives in the native library)
     * and Base64-encoded. Without that library the flag is "".
     */
    public static String getAESCode() {
        try {
            // The plain text is the current millis as decimal digits (for example 13 ASCII bytes),
            // and its length is passed along to the native call.
            byte[] plain = String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8);
            byte[] code = NdkBuildUtils.crypt(plain, plain.length, Cipher.ENCRYPT_MODE);
            // NO_WRAP keeps the Base64 text on one line, as a header value needs. A null result
            // from crypt also gives "".
            return code == null ? "" : Base64.encodeToString(code, Base64.NO_WRAP);
        } catch (LinkageError e) {
            // UnsatisfiedLinkError / NoClassDefFoundError: the native library is not there
            return "";
        }
    }
}
