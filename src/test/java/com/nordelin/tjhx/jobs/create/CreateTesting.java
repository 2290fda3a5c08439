package com.nordelin.tjhx.jobs.create;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.dialog.NordelinDialogs;
import com.nordelin.tjhx.utils.LocationHelperV2;
import com.nordelin.tjhx.support.AppTesting;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The ways in that the message and create tests share. */
abstract class CreateTesting extends AppTesting {

    /** The phone's position, for the location stand-in: the app's own default place. */
    @Before
    public void locate() {
        System.setProperty("tjhx.location", "23.129112243652344,113.2643814086914,广东省,广州市,越秀区,440100,广州市");
    }

    /**
     * The app keeps one confirm dialog at a time in a static field, and the location helper keeps
     * its last fix: both outlive a test, so each test starts without them.
     */
    @Before
    @After
    public void forgetAppWideState() throws Exception {
        Field dialog = NordelinDialogs.class.getDeclaredField("singletonDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
        Field fix = LocationHelperV2.class.getDeclaredField("memoryCache");
        fix.setAccessible(true);
        fix.set(LocationHelperV2.getInstance(), null);
    }

    /** Grants these permissions (e.g. location, storage) as a person would. */
    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The main screen with the message tab chosen (the user must be logged in). */
    protected static MainActivity messageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tv_main_panorama_msg));
        return main;
    }

    /** Builds the screen that from has just started, which must be next. */
    protected static <A extends Activity> A follow(Activity from, Class<A> next) {
        Intent intent = nextStarted(from, 3000);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Clicks as a person does: the app drops clicks closer than 500 ms to the last one. */
    protected static void tap(View v) {
        clickAtPace(v);
        waitFor("the tap to settle", 1000, () -> true);
    }

    /** Taps the list row (a RecyclerView item) that shows text, or the view id inside it (0: the row). */
    protected static void tapRow(View root, String text, int id) {
        View v = findText(root, text);
        assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        tap(id == 0 ? v : v.findViewById(id));
    }

    /** The dialog on top, once it shows text. */
    protected static Dialog dialogShowing(String text) {
        Dialog[] d = new Dialog[1];
        waitFor("a dialog showing " + text, 5000, () -> (d[0] = ShadowDialog.getLatestDialog()) != null
                && d[0].isShowing() && findText(d[0].getWindow().getDecorView(), text) != null);
        return d[0];
    }

    /** The text of the latest toast, shown by ToastUtils (own view) or by Toast.makeText. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return firstText(t.getView());
    }

    protected static void waitForToast(String text) {
        waitFor("the toast " + text, 5000, () -> text.equals(toast()));
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The last request the app sent to path (a regex), waiting for it. */
    protected BackendServer.RecordedRequest last(String path) {
        BackendServer.RecordedRequest[] found = new BackendServer.RecordedRequest[1];
        waitFor("a request to " + path, 5000, () -> {
            for (BackendServer.RecordedRequest r : backend.getRequests()) {
                if (r.path.matches(path)) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Hands the result child set back to parent, as Android does when child finishes. */
    protected static void returnTo(Activity parent, Activity child) {
        assertEquals(true, child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }
}
