package com.nordelin.tjhx.jobs.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.support.AppTesting;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the discover and view-works tests share: routes, taps at a person's pace, screens, requests. */
abstract class DiscoverTesting extends AppTesting {

    private final List<ActivityController<?>> built = new ArrayList<>();

    /** A route answering {"code":0,"data":data}. */
    static String ok(String method, String path, String data) {
        return "{\"method\":\"" + method + "\",\"path\":\"" + path + "\",\"body\":{\"code\":0,\"msg\":\"\",\"data\":" + data + "}}";
    }

    static String get(String path, String data) {
        return ok("GET", path, data);
    }

    static String routes(String... routes) {
        return "[" + String.join(",", routes) + "]";
    }

    /** A page of the given rows, the last one. */
    static String page(String... rows) {
        return "{\"isLastPage\":true,\"total\":" + rows.length + ",\"list\":[" + String.join(",", rows) + "]}";
    }

    /** Where the app takes the user to be: without a location fix its default place, or the place last chosen. */
    static AMapLocation here() {
        AMapLocation[] found = new AMapLocation[1];
        LocationHelperV2.getInstance().getLocation(true, true, true, l -> found[0] = l);
        return found[0];
    }

    static String hereLngLat() {
        return here().getLongitude() + "," + here().getLatitude();
    }

    /** Builds a screen as Android does and closes it after the test. */
    <A extends Activity> A build(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        built.add(c);
        return c.get();
    }

    /** Builds the screen that from started last, from the Intent it sent. */
    <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = nextStarted(from, 5000);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return build(expected, intent);
    }

    MainActivity main() {
        return build(MainActivity.class, new Intent());
    }

    /** Logs in as the Mine tab needs it: the profile and the stored login of the older API. */
    void logInFully(String profileJson) {
        logIn(profileJson);
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", new UserLoginBean());
    }

    @After
    public void closeScreens() {
        for (int i = built.size() - 1; i >= 0; i--) {
            try {
                built.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen already finished or failing on close must not hide the test's result
            }
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Taps a view; the app drops a tap that follows another within 500 ms, so a person's pace is kept. */
    static void tap(View v) {
        clickAtPace(v);
        waitFor("the tap handled", 100, () -> true);
    }

    static void tapText(View root, String text) {
        TextView t = findText(root, text);
        assertNotNull("no \"" + text + "\" shown", t);
        tap(t);
    }

    /** The list row (a RecyclerView or AdapterView child) showing text. */
    static View row(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no row shows \"" + text + "\"", v);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView)) {
            ViewParent p = v.getParent();
            if (!(p instanceof View)) throw new AssertionError("\"" + text + "\" is not in a list row");
            v = (View) p;
        }
        return v;
    }

    /** The first view with this id under root that is shown (hidden tabs keep their views). */
    static View shownView(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownView(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** True when a toast with this text was shown (plain, or ToastUtils' own view). */
    static boolean toasted(String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && findText(t.getView(), text) != null) return true;
        }
        return false;
    }

    /** The latest dialog still showing. */
    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d;
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    List<RecordedRequest> sent(String pathRegex) {
        return backend.getRequests().stream().filter(r -> r.path.matches(pathRegex)).collect(Collectors.toList());
    }

    /** The last request to this path, waiting for it. */
    RecordedRequest last(String pathRegex) {
        waitFor("a request to " + pathRegex, 5000, () -> requests(pathRegex) > 0);
        List<RecordedRequest> found = sent(pathRegex);
        return found.get(found.size() - 1);
    }
}
