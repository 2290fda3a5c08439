package com.nordelin.tjhx.jobs.works;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.support.AppTesting;

import org.junit.Rule;
import org.junit.rules.TestWatcher;
import org.junit.runner.Description;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer.RecordedRequest;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the works and orders tests share: taps as a person makes them, toasts, rows, requests. */
abstract class WorksTesting extends AppTesting {


    /** On a failure, prints what the app sent, to tell a missing request from a wrong screen. */
    @Rule
    public TestWatcher printRequests = new TestWatcher() {
        @Override
        protected void failed(Throwable e, Description d) {
            if (backend != null) backend.getRequests().forEach(r ->
                    System.out.println(d.getMethodName() + " sent " + r.method + " " + r.path + " " + r.query + " " + r.form));
            for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                TextView text = t.getView() == null ? null : findText(t.getView(), "");
                System.out.println(d.getMethodName() + " toast " + (text == null ? "" : text.getText()));
            }
        }
    };

    /** Taps a view; the app drops a tap that follows another within 500 ms, so a person's pace is kept. */
    static void tap(View v) {
        if (!v.isShown()) throw new AssertionError("tapped view is not shown: " + v);
        clickAtPace(v);
        // ButterKnife's click debouncer re-arms from a main-looper message; run it now, or a test that
        // ends here would leave every later ButterKnife click dropped.
        ShadowLooper.idleMainLooper();
    }

    /** Taps the shown text under root. */
    static void tapText(View root, String text) {
        TextView t = findText(root, text);
        assertNotNull("no \"" + text + "\" shown", t);
        tap(t);
    }

    /** True when a toast with this text was shown (the app's toasts carry their own text view). */
    static boolean toasted(String text) {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && findText(t.getView(), text) != null) return true;
        }
        return false;
    }

    /** The view with this id in the list row that shows text. */
    static View inRow(View root, String text, int id) {
        return row(root, text).findViewById(id);
    }

    /** The list row that shows text. */
    static View row(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no row shows \"" + text + "\"", v);
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) {
            ViewParent p = v.getParent();
            if (!(p instanceof View)) throw new AssertionError("\"" + text + "\" is not in a list row");
            v = (View) p;
        }
        return v;
    }

    /** Taps the item of a grid or list that shows text. */
    static void tapItem(AdapterView<?> list, String text) {
        View item = row(list, text);
        if (!item.isShown()) throw new AssertionError("\"" + text + "\" is not shown");
        list.performItemClick(item, list.getPositionForView(item), 0);
        ShadowLooper.idleMainLooper();
    }

    /** The view with this id in the dialog shown last. */
    static View inDialog(int id) {
        View v = dialog().findViewById(id);
        assertNotNull("the dialog has no such view", v);
        return v;
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", d);
        return d;
    }

    /** Builds the activity that from starts next, from the Intent it sent. */
    static <A extends Activity> A next(Activity from, Class<A> expected) {
        Intent intent = nextStarted(from, 5000);
        if (!expected.getName().equals(intent.getComponent().getClassName()))
            throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + expected.getSimpleName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Hands the result that child set back to its parent, as Android does when child finishes. */
    static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    List<RecordedRequest> sent(String pathRegex) {
        return backend.getRequests().stream().filter(r -> r.path.matches(pathRegex)).collect(Collectors.toList());
    }

    /** The only request sent to this path. */
    RecordedRequest one(String pathRegex) {
        List<RecordedRequest> found = sent(pathRegex);
        if (found.size() != 1) throw new AssertionError(found.size() + " requests to " + pathRegex + ": " + backend.getRequests());
        return found.get(0);
    }

    /** The only request sent to this path with this method. */
    RecordedRequest one(String pathRegex, String method) {
        List<RecordedRequest> found = sent(pathRegex).stream().filter(r -> r.method.equals(method)).collect(Collectors.toList());
        if (found.size() != 1) throw new AssertionError(found.size() + " " + method + " requests to " + pathRegex + ": " + backend.getRequests());
        return found.get(0);
    }
}
