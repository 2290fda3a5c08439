package com.nordelin.tjhx;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app with Robolectric as the host (not a test: surefire's default includes skip it):
 *   mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false \
 *       -Dlauncher.data=examples/data.json -Dlauncher.actions=examples/actions.txt
 * It starts the backend stand-in with the data file, points the app at it, launches the manifest's launcher
 * activity and plays the actions file (tap ID, type ID TEXT, back, wait MS), printing the screen after each step.
 */
@RunWith(AppLauncher.Host.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int step;

    @Test
    public void launch() throws Exception {
        backend.BackendServer server = new backend.BackendServer(new File(System.getProperty("launcher.data", "examples/data.json")));
        server.start(0);
        System.setProperty("tjhx.server", server.getUrl());
        try {
            Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            System.out.println("[launcher] application = " + RuntimeEnvironment.getApplication().getClass().getName());
            open(Class.forName(main.getComponent().getClassName()).asSubclass(Activity.class), main);
            settle(300);
            show("launch");
            String actions = System.getProperty("launcher.actions");
            if (actions != null) {
                for (String line : Files.readAllLines(new File(actions).toPath(), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    play(line);
                    show(line);
                }
            }
        } finally {
            server.stop();
        }
    }

    private void play(String line) throws Exception {
        String[] p = line.split("\\s+", 3);
        Activity a = current();
        switch (p[0]) {
            case "tap":
                find(a, p[1]).performClick();
                settle(300);
                break;
            case "type":
                ((TextView) find(a, p[1])).setText(p.length > 2 ? p[2] : "");
                settle(100);
                break;
            case "back":
                a.onBackPressed();
                settle(300);
                break;
            case "wait":
                settle(Long.parseLong(p[1]));
                break;
            default:
                throw new IllegalArgumentException("unknown action: " + line);
        }
    }

    private View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    private Activity current() {
        return stack.peek().get();
    }

    private void open(Class<? extends Activity> cls, Intent intent) {
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** The host's part: lets background work and the main looper run, follows started and finished activities. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(current()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
            while (stack.size() > 1 && current().isFinishing()) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume();
            }
        } while (System.currentTimeMillis() < end);
    }

    private void show(String what) throws Exception {
        Activity a = current();
        System.out.println("[launcher] ---- " + (++step) + ": " + what);
        System.out.println("[launcher] activity = " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
        dump(a.getWindow().getDecorView());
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
            System.out.println("[launcher]   " + name + " (" + v.getClass().getSimpleName() + ")" + text);
        } else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("[launcher]   (" + v.getClass().getSimpleName() + ") \"" + ((TextView) v).getText() + "\"");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i));
        }
    }
}
