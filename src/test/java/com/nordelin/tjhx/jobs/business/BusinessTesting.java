package com.nordelin.tjhx.jobs.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.support.AppTesting;
import com.nordelin.tjhx.ui.activity.CustomerActivity;
import com.nordelin.tjhx.ui.activity.SpaceManagementActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ways in and around the business screens that these tests share. */
abstract class BusinessTesting extends AppTesting {

    /** Opens the Space screen as the Mine tab does, taps the row and builds the screen it starts. */
    protected <A extends Activity> A fromSpace(int row, Class<A> next) {
        SpaceManagementActivity space = Robolectric.buildActivity(SpaceManagementActivity.class,
                new Intent().putExtra("invitedCode", "123456")).setup().get();
        tap(space.findViewById(row));
        return follow(space, next);
    }

    /** Logs in with the menus, opens Space ▸ customers (routes: the customer list first) and waits for the row. */
    protected CustomerActivity customers(String routes, String menus) throws Exception {
        backend("[" + routes + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[38," + menus + "]}");
        CustomerActivity customers = fromSpace(R.id.ll_customer, CustomerActivity.class);
        waitFor("the customer", 5000, () -> shows(customers, "Bo Tea Shop"));
        return customers;
    }

    /** Builds the screen that from has just started, which must be next. */
    protected static <A extends Activity> A follow(Activity from, Class<A> next) {
        Intent intent = nextStarted(from, 3000);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Hands the result child set back to parent, as Android does when child finishes. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
    }

    /**
     * Clicks as a person does: the app drops clicks closer than 500 ms to the last one it took, and it
     * takes that time during the click, so the wait counts from the end of the previous click.
     */
    protected static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // lets a pending layout pass run
        boolean tappable = v.isShown() && v.isEnabled() && v.getWidth() > 0 && v.getHeight() > 0;
        assertTrue("a person cannot tap " + v, tappable);
        clickAtPace(v);
        waitFor("the tap to settle", 1000, () -> true);
    }

    /** The list row (a RecyclerView item) that shows text. */
    protected static View row(Activity a, String text) {
        View v = findText(a.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the view id inside the row that shows text. */
    protected static void tapIn(Activity a, String text, int id) {
        tap(row(a, text).findViewById(id));
    }

    /** Confirms the dialog on top. */
    protected static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        tap(d.findViewById(R.id.tv_confirm));
    }

    /** The text of the latest toast, shown by ToastUtils (own view) or by Toast.makeText. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView tv = firstText(t.getView());
        return tv == null ? null : tv.getText().toString();
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The last request the app sent to path. */
    protected BackendServer.RecordedRequest last(String path) {
        return last(".*", path);
    }

    /** The last request the app sent to path with this method (a regex). */
    protected BackendServer.RecordedRequest last(String method, String path) {
        BackendServer.RecordedRequest[] found = new BackendServer.RecordedRequest[1];
        waitFor("a request " + method + " " + path, 5000, () -> {
            for (BackendServer.RecordedRequest r : backend.getRequests()) {
                if (r.method.matches(method) && r.path.matches(path)) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
