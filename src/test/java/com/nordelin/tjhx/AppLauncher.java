package com.nordelin.tjhx;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.nordelin.tjhx.mvp.model.entity.cluster.Cluster;
import com.nordelin.tjhx.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Starts the app with Robolectric as the host (not a test: surefire's default includes skip it):
 *   mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
 *       -Dlauncher.data=examples/data.json -Dlauncher.actions=examples/actions.txt
 * It starts the backend stand-in with the data file, points the app at it, launches the manifest's launcher
 * activity and plays the actions file (the README lists them), printing the screen after each step. It does the
 * host's part for a person: time between taps, the permissions a person allows, the system's pickers, a pushed
 * notification or message, the services and speech engine Android runs, and the apps this machine lacks (WeChat: a
 * payment handed to it is answered as not made).
 */
@RunWith(AppLauncher.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {AppLauncher.WeChat.class, AppLauncher.Page.class, AppLauncher.Speech.class}, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class AppLauncher {

    /** Native graphics (for the PNG) only where the pinned native runtime has a library: Linux x86_64. */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError {
            super(pickGraphics(testClass));
        }

        private static Class<?> pickGraphics(Class<?> testClass) {
            if (canDraw()) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
            return testClass;
        }
    }

    static boolean canDraw() {
        String arch = System.getProperty("os.arch");
        return !System.getProperty("os.name").toLowerCase().contains("linux") || "amd64".equals(arch) || "x86_64".equals(arch);
    }

    private static final String WECHAT = "com.tencent.mm";

    /**
     * WeChat stand-in. The served SDK hands a request over only to a WeChat signed with WeChat's key, which this
     * machine lacks, so the app's WeChat API answers a payment where the SDK would hand it over: as one that
     * nobody made (the app's pay callback opens with no paid response). A mini program launch is taken as WeChat
     * opens one (printed, answered sent). All else goes to the SDK as it is.
     */
    @Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
    public static class WeChat {
        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature, int launchMode) {
            IWXAPI api = reflector(Factory.class).createWXAPI(context, appId, checkSignature, launchMode);
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq") && args[0] instanceof WXLaunchMiniProgram.Req) {
                    WXLaunchMiniProgram.Req launch = (WXLaunchMiniProgram.Req) args[0];
                    System.out.println("[launcher] WeChat: mini program " + launch.userName + " " + launch.path);
                    return true;
                }
                if (method.getName().equals("sendReq") && args[0] instanceof PayReq) {
                    System.out.println("[launcher] WeChat: payment " + ((PayReq) args[0]).prepayId + " not made");
                    Application app = RuntimeEnvironment.getApplication();
                    app.startActivity(new Intent(app, WXPayEntryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return true;
                }
                try {
                    return method.invoke(api, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            });
        }

        @ForType(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
        interface Factory {
            @Static
            @Direct
            IWXAPI createWXAPI(Context context, String appId, boolean checkSignature, int launchMode);
        }
    }

    /**
     * No web engine here: each page a web view is given counts as loaded at once (the first too) and joins its
     * history; a script the app runs in the page loads none, and a destroyed web view gets no more callbacks.
     */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        @Implementation
        @Override
        protected void loadUrl(String url, Map<String, String> headers) {
            if (url.startsWith("javascript:")) {
                performNoPageLoadClientCallbacks();
            } else {
                pushEntryToHistory(url);
                performSuccessfulPageLoadClientCallbacks();
            }
            super.loadUrl(url, headers);
        }

        @Implementation
        @Override
        protected void loadData(String data, String mimeType, String encoding) {
            performSuccessfulPageLoadClientCallbacks();
            super.loadData(data, mimeType, encoding);
        }

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        @Implementation
        @Override
        protected void destroy() {
            super.destroy();
            setWebViewClient(null);
            setWebChromeClient(null);
        }
    }

    /**
     * The system's speech engine: it binds and reports ready, and speaks text into a file with espeak-ng where this
     * machine has it (else the file holds the text, as the shadow writes it); the shadow then ends the synthesis.
     */
    @Implements(TextToSpeech.class)
    public static class Speech extends ShadowTextToSpeech {
        @Implementation
        @Override
        protected void __constructor__(Context context, TextToSpeech.OnInitListener listener, String engine, String packageName, boolean useFallback) {
            super.__constructor__(context, listener, engine, packageName, useFallback);
            simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(TextToSpeech.SUCCESS));
        }

        @Implementation
        @Override
        protected int synthesizeToFile(CharSequence text, Bundle params, File file, String utteranceId) throws IOException {
            boolean spoken;
            try {
                spoken = new ProcessBuilder("espeak-ng", "-w", file.getPath(), text.toString()).inheritIO().start().waitFor() == 0;
            } catch (IOException | InterruptedException e) {
                spoken = false;
            }
            System.setProperty("robolectric.enableShadowTtsSynthesisToFileWriteToFileSuppression", String.valueOf(spoken));
            return super.synthesizeToFile(text, params, file, utteranceId);
        }
    }

    /** An open activity, the request code it was started with (-1: not for a result) and who asked. */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Screen caller;
        /** Finished screens whose results wait for this one to come back. */
        final List<Screen> results = new ArrayList<>();

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Screen caller) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    /** The running services by class name. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;
    private backend.BackendServer server;
    private int step;
    private int toastsSeen;
    private int requestsSeen;
    /** The latest intent for another app started for a result, and who asked. */
    private Intent asked;
    private Activity asker;

    @Test
    public void launch() throws Exception {
        server = new backend.BackendServer(new File(System.getProperty("launcher.data", "examples/data.json")));
        server.start(0);
        // files at the .example addresses the code and data name come from the backend stand-in
        backend.ExampleHosts.install(server.getUrl());
        System.setProperty("tjhx.server", server.getUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            // the person allows what the app asks for
            String[] permissions = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (permissions != null) shadowOf(app).grantPermissions(permissions);
            PackageInfo wechat = new PackageInfo();
            wechat.packageName = WECHAT;
            wechat.applicationInfo = new ApplicationInfo();
            wechat.applicationInfo.packageName = WECHAT;
            // signed, but not with WeChat's own key
            wechat.signatures = new Signature[]{new Signature("00")};
            shadowOf(app.getPackageManager()).installPackage(wechat);
            // the songs and pictures saved on the device, as its media store lists them
            String music = System.getProperty("launcher.music");
            File[] songs = music == null ? null : new File(music).listFiles();
            if (songs != null) for (File song : songs) addMedia(app, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "audio/mpeg", song);
            // the host's player has no decoder: it plays any source the app sets for three seconds
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
            String pictures = System.getProperty("launcher.pictures");
            File[] photos = pictures == null ? null : new File(pictures).listFiles();
            if (photos != null) for (File p : photos) addMedia(app, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, URLConnection.guessContentTypeFromName(p.getName()), p);

            Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("[launcher] application = " + app.getClass().getName());
            open(main, -1);
            System.out.println("[launcher] ---- " + (++step) + ": launch");
            settle(1000);
            show();
            String actions = System.getProperty("launcher.actions");
            if (actions != null) {
                for (String line : Files.readAllLines(new File(actions).toPath(), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    System.out.println("[launcher] ---- " + (++step) + ": " + line);
                    play(line);
                    // about a second passes between a person's actions
                    settle(1000);
                    show();
                }
            }
        } finally {
            server.stop();
        }
    }

    private void play(String line) throws Exception {
        String[] p = line.split("\\s+", 3);
        String rest = line.substring(p[0].length()).trim();
        switch (p[0]) {
            case "tap":
                press(find(p[1]));
                break;
            case "type":
                ((TextView) find(p[1])).setText(p.length > 2 ? p[2] : "");
                break;
            case "text":
                tapText(rest);
                break;
            case "item":
                item(find(p[1]), Integer.parseInt(p[2]));
                break;
            case "enter":
                enter((TextView) find(p[1]), p.length > 2 ? p[2] : "");
                break;
            case "back":
                View top = windows().get(0);
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                settle(Long.parseLong(p[1]));
                break;
            case "pick":
                pick(new File(rest));
                break;
            case "push":
                // the push service's broadcast for a notification the person tapped
                push("NOTIFICATION_OPENED", new Intent().putExtra("cn.jpush.android.EXTRA", rest));
                break;
            case "notification":
            case "message": {
                // a notification or custom message as it arrives: TITLE|TEXT|JSON
                String[] parts = rest.split("\\|", 3);
                Intent extras = new Intent().putExtra("cn.jpush.android.EXTRA", parts[2]);
                if (p[0].equals("notification")) {
                    push("NOTIFICATION_RECEIVED", extras.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", parts[0])
                            .putExtra("cn.jpush.android.ALERT", parts[1]).putExtra("cn.jpush.android.NOTIFICATION_ID", step));
                } else {
                    push("MESSAGE_RECEIVED", extras.putExtra("cn.jpush.android.TITLE", parts[0]).putExtra("cn.jpush.android.MESSAGE", parts[1]));
                }
                break;
            }
            case "draw":
                draw(find(p[1]));
                break;
            case "link":
                WebView page = webView();
                WebViewClient client = shadowOf(page).getWebViewClient();
                // without a client of the app's the link goes where Android sends it
                if (client == null) page.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(rest)).addCategory(Intent.CATEGORY_BROWSABLE));
                else if (!client.shouldOverrideUrlLoading(page, rest)) page.loadUrl(rest);
                break;
            case "js":
                js(webView(), p[1], p.length > 2 ? p[2] : "");
                break;
            case "marker":
                marker(Integer.parseInt(p[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + line);
        }
    }

    /** The push service's broadcast with that action and these extras. */
    private static void push(String action, Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName()).putExtras(extras));
    }

    /** The current activity's shown windows, topmost first: the popup, the dialog, then the activity. */
    private List<View> windows() {
        View decor = current().getWindow().getDecorView();
        // a dialog is given the activity's token, a popup the window token of the window it shows over
        List<IBinder> ours = new ArrayList<>();
        ours.add(((WindowManager.LayoutParams) decor.getLayoutParams()).token);
        ours.add(decor.getWindowToken());
        View popup = null;
        View dialog = null;
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root == decor || !ours.contains(((WindowManager.LayoutParams) root.getLayoutParams()).token)) continue;
            ours.add(root.getWindowToken());
            if (root.getVisibility() != View.VISIBLE) continue;
            if (root.getClass().getName().contains("Popup")) popup = root;
            else dialog = root;
        }
        List<View> windows = new ArrayList<>();
        if (popup != null) windows.add(popup);
        if (dialog != null) windows.add(dialog);
        windows.add(decor);
        return windows;
    }

    /** ID or ID#N: the N-th shown view with that id (0 first). */
    private View find(String spec) {
        String[] idAndN = spec.split("#");
        Activity a = current();
        int app = a.getResources().getIdentifier(idAndN[0], "id", a.getPackageName());
        // the printout's names: the app's ids, else the system's (a dialog's android:id/input)
        int id = app != 0 ? app : a.getResources().getIdentifier(idAndN[0], "id", "android");
        List<View> found = new ArrayList<>();
        for (View root : windows()) collect(root, v -> v.getId() == id && id != 0, found);
        int n = idAndN.length > 1 ? Integer.parseInt(idAndN[1]) : 0;
        if (found.size() <= n) throw new IllegalArgumentException("no shown view " + spec + " on " + a.getClass().getSimpleName());
        return found.get(n);
    }

    /** The view showing that text, the topmost window first; the whole text before a part of it. */
    private View findText(String text) {
        for (View root : windows()) {
            List<View> found = new ArrayList<>();
            collect(root, v -> v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text), found);
            collect(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text), found);
            if (!found.isEmpty()) return found.get(0);
        }
        throw new IllegalArgumentException("no shown text \"" + text + "\" on " + current().getClass().getSimpleName());
    }

    private static void collect(View v, Predicate<View> match, List<View> into) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (match.test(v)) into.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), match, into);
        }
    }

    /** Taps a link shown at that text, else the view showing it as click() does. */
    private void tapText(String text) {
        TextView v = (TextView) findText(text);
        CharSequence shown = v.getText();
        if (shown instanceof Spanned) {
            int at = shown.toString().indexOf(text);
            ClickableSpan[] links = ((Spanned) shown).getSpans(at, at + text.length(), ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(v);
                return;
            }
        }
        click(v);
    }

    /** Saves a copy of the file in that table of the media store, as the media scanner would. */
    private static File addMedia(Application app, Uri table, String type, File file) throws IOException {
        ContentValues media = new ContentValues();
        media.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        media.put(MediaStore.MediaColumns.MIME_TYPE, type);
        media.put(MediaStore.MediaColumns.SIZE, file.length());
        media.put(MediaStore.MediaColumns.DATE_ADDED, file.lastModified() / 1000);
        Uri saved = app.getContentResolver().insert(table, media);
        try (Cursor row = app.getContentResolver().query(saved, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            File copy = new File(row.getString(0));
            copy.getParentFile().mkdirs();
            Files.copy(file.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return copy;
        }
    }

    /** A finger's tap: a disabled view takes none; one without a click listener gets it as a touch of its window. */
    private static void press(View v) {
        if (!v.isEnabled()) {
            System.out.println("[launcher] disabled, not tapped");
        } else if (v.hasOnClickListeners()) {
            v.performClick();
        } else {
            // down and up at its centre, from the window's root, so the activity's dispatchTouchEvent sees it
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f;
            float y = at[1] + v.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
        }
    }

    /** Taps the view, or its nearest clickable parent; a row of a list without one is the list's item click. */
    private void click(View v) {
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.isClickable()) {
                press(c);
                return;
            }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int position = list.getPositionForView(c);
                list.performItemClick(c, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        throw new IllegalArgumentException("nothing clickable around " + v);
    }

    /** Brings row position of the list into view, or takes child position of any other view group, and clicks it as a finger does. */
    private void item(View list, int position) throws Exception {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
            settle(100);
            RecyclerView.ViewHolder row = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
            if (row == null) throw new IllegalArgumentException("no row " + position);
            row.itemView.performClick();
        } else if (list instanceof AbsListView) {
            AbsListView l = (AbsListView) list;
            l.setSelection(position);
            settle(100);
            View row = l.getChildAt(position - l.getFirstVisiblePosition());
            if (row == null) throw new IllegalArgumentException("no row " + position);
            if (row.hasOnClickListeners()) row.performClick();
            else l.performItemClick(row, position, l.getItemIdAtPosition(position));
        } else {
            View child = ((ViewGroup) list).getChildAt(position);
            if (child == null) throw new IllegalArgumentException("no child " + position);
            click(child);
        }
    }

    /** The keyboard's action key on a text field: the named one, else the field's own. */
    private static void enter(TextView field, String key) {
        int action;
        switch (key) {
            case "search": action = EditorInfo.IME_ACTION_SEARCH; break;
            case "go": action = EditorInfo.IME_ACTION_GO; break;
            case "send": action = EditorInfo.IME_ACTION_SEND; break;
            case "done": action = EditorInfo.IME_ACTION_DONE; break;
            default: action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        }
        field.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
    }

    /** One stroke across the view: touch down, moves, up. */
    private static void draw(View v) {
        long t = SystemClock.uptimeMillis();
        float w = v.getWidth();
        float h = v.getHeight();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.5f, 0));
        for (int i = 1; i <= 8; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, w * (0.1f + 0.1f * i), h * (i % 2 == 0 ? 0.3f : 0.7f), 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, w * 0.9f, h * 0.5f, 0));
    }

    /** Taps the N-th printed marker of the shown maps: AMap hands it to the marker click listeners until one takes it. */
    @SuppressWarnings("unchecked")
    private void marker(int n) throws Exception {
        List<View> windows = windows();
        List<View> maps = new ArrayList<>();
        // in the printout's order: the activity, then the windows over it
        for (int i = windows.size() - 1; i >= 0; i--) collect(windows.get(i), v -> v instanceof MapView, maps);
        for (View v : maps) {
            AMap map = ((MapView) v).getMap();
            List<Marker> shown = map.getMapScreenMarkers();
            if (n >= shown.size()) {
                n -= shown.size();
                continue;
            }
            Field f = AMap.class.getDeclaredField("markerClickListeners");
            f.setAccessible(true);
            for (AMap.OnMarkerClickListener l : new ArrayList<>((List<AMap.OnMarkerClickListener>) f.get(map))) {
                if (l.onMarkerClick(shown.get(n))) return;
            }
            return;
        }
        throw new IllegalArgumentException("no shown marker " + n);
    }

    private WebView webView() {
        List<View> found = new ArrayList<>();
        for (View root : windows()) collect(root, v -> v instanceof WebView, found);
        if (found.isEmpty()) throw new IllegalArgumentException("no web page shown on " + current().getClass().getSimpleName());
        return (WebView) found.get(0);
    }

    /** The page's script calls METHOD of an object the app gave the web view, with ARGS split over its parameters. */
    @SuppressWarnings("unchecked")
    private static void js(WebView page, String name, String args) throws Exception {
        Field f = ShadowWebView.class.getDeclaredField("javascriptInterfaces");
        f.setAccessible(true);
        for (Object o : ((Map<String, Object>) f.get(shadowOf(page))).values()) {
            for (Method m : o.getClass().getMethods()) {
                if (!m.getName().equals(name) || !m.isAnnotationPresent(JavascriptInterface.class)) continue;
                Class<?>[] types = m.getParameterTypes();
                String[] given = types.length == 0 ? new String[0] : args.split("\\s+", types.length);
                Object[] values = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    String s = i < given.length ? given[i] : "";
                    // a number or boolean: the valueOf of its wrapper type
                    values[i] = types[i] == String.class ? s : MethodType.methodType(types[i]).wrap().returnType().getMethod("valueOf", String.class).invoke(null, s);
                }
                m.invoke(o, values);
                return;
            }
        }
        throw new IllegalArgumentException("the page has no method " + name);
    }

    /** Answers the latest intent for another app started for a result as the system would, with FILE. */
    private void pick(File file) throws Exception {
        if (asked == null) throw new IllegalStateException("no picker or camera is waiting for a result");
        Intent data = null;
        Uri output = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (OutputStream out = asker.getContentResolver().openOutputStream(output)) {
                out.write(Files.readAllBytes(file.toPath()));
            }
        } else {
            data = new Intent().setData(Uri.fromFile(file.getAbsoluteFile()));
        }
        Intent request = asked;
        asked = null;
        shadowOf(asker).receiveResult(request, Activity.RESULT_OK, data);
    }

    private Activity current() {
        return stack.peek().controller.get();
    }

    private void open(Intent intent, int requestCode) throws Exception {
        Screen caller = stack.peek();
        if (caller != null) caller.controller.pause().stop();
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(new Screen(Robolectric.buildActivity(cls, intent).setup(), intent, requestCode, caller));
    }

    /**
     * The host's part while ms pass on the app's clock and in real time: background work and the main looper
     * run, started activities open, finished ones hand their results back, started services run.
     */
    private void settle(long ms) throws Exception {
        long last = System.currentTimeMillis();
        long end = last + ms;
        do {
            Thread.sleep(20);
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(now, end) - last));
            last = now;
            ShadowActivity.IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
            if (next != null) started(next.intent, next.requestCode);
            finished();
            services();
        } while (System.currentTimeMillis() < end);
    }

    private void started(Intent intent, int requestCode) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo own = intent.getComponent() == null ? app.getPackageManager().resolveActivity(intent, 0) : null;
        if (own != null && app.getPackageName().equals(own.activityInfo.packageName)) {
            intent.setComponent(new ComponentName(app, own.activityInfo.name));
        }
        if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
            open(intent, requestCode);
            return;
        }
        System.out.println("[launcher] intent for another app: " + describe(intent) + (requestCode >= 0 ? " (for a result)" : ""));
        if (requestCode >= 0) {
            asked = intent;
            asker = current();
        }
    }

    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getComponent() != null) s.append(" ").append(intent.getComponent().flattenToShortString());
        if (intent.getData() != null) s.append(" ").append(intent.getData());
        if (intent.getType() != null) s.append(" ").append(intent.getType());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                s.append(" ").append(key).append("=").append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return s.toString();
    }

    /** Finished activities leave; the one that asked for a result, if still open, gets it as it comes back. */
    private void finished() {
        Iterator<Screen> below = stack.iterator();
        below.next();
        while (below.hasNext()) {
            Screen s = below.next();
            if (s.controller.get().isFinishing()) {
                s.controller.destroy();
                below.remove();
                handBack(s);
            }
        }
        while (stack.size() > 1 && current().isFinishing()) {
            Screen done = stack.pop();
            done.controller.pause().stop().destroy();
            handBack(done);
            Screen top = stack.peek();
            top.controller.restart();
            for (Screen r : top.results) {
                ShadowActivity result = shadowOf(r.controller.get());
                shadowOf(current()).receiveResult(r.intent, result.getResultCode(), result.getResultIntent());
            }
            top.results.clear();
            top.controller.resume();
        }
    }

    private void handBack(Screen done) {
        if (done.requestCode >= 0 && stack.contains(done.caller)) done.caller.results.add(done);
    }

    /** Each service the app starts runs as Android runs it: created once, each start handed to it; a stop ends it. */
    private void services() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            String name = start.getComponent().getClassName();
            ServiceController<? extends Service> s = services.get(name);
            if (s == null) services.put(name, s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), start).create());
            s.withIntent(start).startCommand(0, ++serviceStarts);
        }
        for (Intent stop; (stop = shadowOf(app).getNextStoppedService()) != null; ) {
            ServiceController<? extends Service> s = services.remove(stop.getComponent().getClassName());
            if (s != null) s.destroy();
        }
        services.values().removeIf(s -> shadowOf(s.get()).isStoppedBySelf() && s.destroy() != null);
    }

    private void show() throws Exception {
        Activity a = current();
        System.out.println("[launcher] activity = " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
        dump(a.getWindow().getDecorView());
        List<View> windows = windows();
        for (int i = windows.size() - 2; i >= 0; i--) {
            View w = windows.get(i);
            System.out.println("[launcher] " + (w.getClass().getName().contains("Popup") ? "popup" : "dialog") + ":");
            dump(w);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (toasts.size() > toastsSeen) {
            Toast t = toasts.get(toasts.size() - 1);
            List<View> texts = new ArrayList<>();
            if (t.getView() != null) collect(t.getView(), v -> v instanceof TextView, texts);
            StringBuilder s = new StringBuilder(texts.isEmpty() ? ShadowToast.getTextOfLatestToast() : "");
            for (View v : texts) s.append(((TextView) v).getText());
            System.out.println("[launcher] toast = \"" + s + "\"");
            toastsSeen = toasts.size();
        }
        List<backend.BackendServer.RecordedRequest> requests = server.getRequests();
        for (backend.BackendServer.RecordedRequest r : requests.subList(requestsSeen, requests.size())) {
            System.out.println("[launcher] request  = " + r.method + " " + r.path + (r.query.isEmpty() ? "" : " query " + r.query)
                    + (r.form.isEmpty() ? "" : " form " + r.form)
                    + (r.form.isEmpty() && r.body != null && r.body.startsWith("{") ? " body " + r.body : ""));
        }
        requestsSeen = requests.size();
        if (canDraw()) {
            View root = a.getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(System.getProperty("launcher.png", "target/launcher"), "step-" + step + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("[launcher] screen   = " + out.getPath());
        } else {
            System.out.println("[launcher] screen   = skipped (no native graphics on this machine)");
        }
    }

    private void dump(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() != View.NO_ID) {
            String name;
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception e) {
                name = "#" + Integer.toHexString(v.getId());
            }
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            System.out.println("[launcher]   " + name + " (" + v.getClass().getSimpleName() + ")" + text
                    + (v.isEnabled() ? "" : " disabled"));
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("[launcher]   (" + v.getClass().getSimpleName() + ") \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof MapView) {
            // the map stand-in draws nothing: its shown markers are printed instead
            for (Marker m : ((MapView) v).getMap().getMapScreenMarkers()) {
                Object o = m.getObject();
                System.out.println("[launcher]   marker at " + m.getPosition().latitude + "," + m.getPosition().longitude
                        + (o instanceof Cluster ? " cluster of " + ((Cluster) o).getClusterCount() : ""));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
