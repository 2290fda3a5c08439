package com.nordelin.tjhx.support;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.base.NordelinLoginManager;
import com.nordelin.tjhx.bean.ProfileBean;

import com.nordelin.tjhx.utils.ToolUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in on loopback with the routes a test gives (the app's base URL
 * setting points at it), and the host's waiting: background work, the main looper, started activities.
 */
public abstract class AppTesting {

    protected BackendServer backend;

    /** Starts the backend stand-in with these routes (a JSON array, see stubs/backend) and points the app at it. */
    protected BackendServer backend(String routesJson) throws IOException {
        return backend(routesJson, 0);
    }

    /** The same at this port (0: a free one), as where a stopped stand-in comes back. */
    protected BackendServer backend(String routesJson, int port) throws IOException {
        File data = File.createTempFile("routes", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), routesJson.getBytes(StandardCharsets.UTF_8));
        backend = new BackendServer(data);
        backend.start(port);
        System.setProperty("tjhx.server", backend.getUrl());
        return backend;
    }

    /** Stops the backend stand-in, as a server gone away, and gives its port. */
    protected int backendDown() {
        int port = URI.create(backend.getUrl()).getPort();
        backend.stop();
        return port;
    }

    /** A finger dragging on a view from height fromY to toY: up at a list's end loads more, down at its top refreshes. */
    protected static void drag(View v, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * Loads a list's next page as a finger does (scrolled to its end, then dragged up on its refresh layout) and
     * counts, from then on, the adapter's whole-list fills, as a first page's answer makes them.
     */
    protected static int[] loadMoreCountingFills(RecyclerView list, View refreshLayout) {
        int[] fills = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                fills[0]++;
            }
        });
        list.scrollBy(0, 100000);
        drag(refreshLayout, 200, 100);
        return fills;
    }

    /** The places AMap's search knows, a JSON list as the places file holds them. */
    protected static void places(String json) throws IOException {
        File file = File.createTempFile("places", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("tjhx.places", file.getPath());
    }

    @After
    public void forgetPlaces() {
        System.clearProperty("tjhx.places");
        System.clearProperty("tjhx.location");
    }

    /**
     * Each test starts as a person's first tap would: the app's double-tap guards (ToolUtils, ButterKnife's
     * debouncer) keep static state that would otherwise carry over from the previous test.
     */
    @Before
    public void resetClickGuards() throws Exception {
        for (String name : new String[]{"sLastValidClick", "sLastFastClick"}) {
            Field f = ToolUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0);
        }
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Logs a user in as the app keeps it (profile and token in the "NordelinLogin" preferences).
     * profileJson holds ProfileBean's fields, e.g. {"uid":7,"name":"Ann","menus":[33,40]}.
     */
    protected ProfileBean logIn(String profileJson) {
        ProfileBean profile = new Gson().fromJson(profileJson, ProfileBean.class);
        NordelinLoginManager.getInstance().saveNordelinLoginStatus(profile, "test-token");
        SealsApplication.NORDELIN_TOKEN = "test-token";
        return profile;
    }

    @After
    public void stopBackend() {
        // runs what a test's last tap left posted (ButterKnife re-enables its clicks that way)
        ShadowLooper.idleMainLooper();
        if (backend != null) backend.stop();
        System.clearProperty("tjhx.server");
        NordelinLoginManager.getInstance().clear();
        SealsApplication.NORDELIN_TOKEN = "";
        SealsApplication.TOKEN = "";
        SealsApplication.isLogin = false;
    }

    private static long lastTap;

    /**
     * Clicks as a person does: the app's guards drop a click within 500 ms of the previous one, and a click may take
     * time, so the wait counts from the end of the previous click.
     */
    protected static void clickAtPace(View v) {
        waitFor("the tap guard", 2000, () -> System.currentTimeMillis() - lastTap > 520);
        v.performClick();
        lastTap = System.currentTimeMillis();
    }

    /** Runs the main looper and lets background threads work until the condition holds; fails after ms. */
    public static void waitFor(String what, long ms, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first value of a query parameter of a recorded request, or null. */
    protected static String query(BackendServer.RecordedRequest r, String name) {
        return r.query.containsKey(name) ? r.query.get(name).get(0) : null;
    }

    /** The first value of a form field of a recorded request, or null. */
    protected static String form(BackendServer.RecordedRequest r, String name) {
        return r.form.containsKey(name) ? r.form.get(name).get(0) : null;
    }

    /** The next activity that {@code from} starts, waiting up to ms for it. */
    public static Intent nextStarted(Activity from, long ms) {
        Intent[] next = new Intent[1];
        waitFor("an activity started by " + from.getClass().getSimpleName(), ms,
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The first shown TextView under root whose text contains text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shows(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text) != null;
    }

    /** The requests the app sent to this path (regex without the leading slash). */
    protected long requests(String pathRegex) {
        return backend.getRequests().stream().filter(r -> r.path.matches(pathRegex)).count();
    }
}
