/*
 * Inflates every XML layout found under the app's main layout folder inside a started compat
 * activity, looking up each resource id by reflection on R.layout from the file name. Failures are
 * collected rather than thrown, so one run reports every broken layout, each by the root cause of
 * its exception.
 */
package com.nordelin.tjhx.jobs.screensopen;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.nordelin.tjhx.R;
import com.nordelin.tjhx.support.AppTesting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest extends AppTesting {

    /** Every layout file of the app (not the libraries' ones in R.layout) inflates in a screen with the app's theme. */
    @Test
    public void everyLayoutOfTheAppInflates() {
        // a started host: layouts may declare fragments
        Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(screen);
        // The path is relative to the working directory, so from another directory the listing is
        // null and the next assertion fails.
        String[] files = new File("src/main/res/layout").list();
        assertTrue("no layout files found", files != null && files.length > 0);
        // Sorted so the failure report lists layouts in a stable order.
        Arrays.sort(files);
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            String name = file.replaceFirst("\\.xml$", "");
            try {
                // The id is a static field, hence getInt(null); a file not ending in .xml keeps
                // its full name, finds no field and is reported as a failure.
                int id = R.layout.class.getField(name).getInt(null);
                // The parent lets the root's layout params resolve without attaching the view.
                inflater.inflate(id, new FrameLayout(screen), false);
            } catch (Throwable e) {
                failures.add(name + ": " + rootCause(e));
            }
        }
        assertTrue(failures.size() + " of " + files.length + " layouts fail:\n" + String.join("\n", failures),
                failures.isEmpty());
    }

    private static String rootCause(Throwable e) {
        while (e.getCause() != null && e.getCause() != e) e = e.getCause();
        return e.toString();
    }
}
