package com.nordelin.tjhx.jobs.store;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.SealsApplication;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.UserInfoBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.receive.MyJPReceiver;
import com.nordelin.tjhx.support.AppTesting;
import com.nordelin.tjhx.ui.activity.GetPhotoActivity;
import com.nordelin.tjhx.ui.activity.SpaceImageMgtActivity;
import com.nordelin.tjhx.ui.activity.SpaceManagementActivity;
import com.nordelin.tjhx.ui.activity.WxMerchantMgtActivity;
import com.nordelin.tjhx.utils.SPUtil;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the store tests share: the ways in (Mine, merchant assistant) and a person's taps. */
abstract class StoreTesting extends AppTesting {

    /** Starts the backend with these routes, written with ' for " (see route). */
    void serve(String... routes) throws Exception {
        backend("[" + String.join(",", routes).replace('\'', '"') + "]");
    }

    static String route(String method, String path, String body) {
        return "{'method':'" + method + "','path':'" + path + "','body':" + body + "}";
    }

    /** A newer-API success answering data. */
    static String get(String path, String data) {
        return route("GET", path, "{'code':0,'data':" + data + "}");
    }

    static String post(String path, String data) {
        return route("POST", path, "{'code':0,'data':" + data + "}");
    }

    /** An older-API success with these fields. */
    static String old(String path, String fields) {
        return route("POST", path, "{'retFlag':'1','retMsg':''," + fields + "}");
    }

    /** The screen a person opens by tapping a pushed notification carrying this extra (' for "). */
    static Intent pushOpened(String extra) {
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", extra.replace('\'', '"'));
        new MyJPReceiver().onReceive(RuntimeEnvironment.getApplication(), opened);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Logs in as the app keeps a user of both backends (the older one's login too). */
    void logInBoth(String profile) {
        SealsApplication.isLogin = true;
        logIn(profile.replace('\'', '"'));
        UserLoginBean login = new UserLoginBean();
        login.setToken("seals-token");
        SPUtil sp = new SPUtil(RuntimeEnvironment.getApplication(), "Login");
        sp.saveObject("UserLoginBean", "UserLoginBean", login);
        sp.saveObject("UserInfoBean", "UserInfoBean", new UserInfoBean());
    }

    @After
    public void logOutOld() {
        SealsApplication.isLogin = false;
    }

    /** The Mine tab of a logged-in user whose profile (from the backend) holds these menus. */
    MainActivity openMine(String menus, String... routes) throws Exception {
        String[] all = new String[routes.length + 4];
        all[0] = route("POST", "v1.0/member/getUserBaseInfo.do", "{'retFlag':'1','phone':'13800000000'}");
        all[1] = get("nordelin/open/token", "{'token':'t'}");
        all[2] = get("nordelin/c/profile", "{'uid':7,'name':'Ann','phone':'13800000000','inviteCode':'INV7','menus':" + menus + "}");
        all[3] = get("nordelin/c/my/overview", "{'uid':7,'name':'Ann Lake','inviteCode':'INV7'}");
        System.arraycopy(routes, 0, all, 4, routes.length);
        serve(all);
        logInBoth("{'uid':7,'name':'Ann','menus':" + menus + "}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_main_panorama_mine).performClick();
        waitFor("the overview on the mine tab", 5000, () -> shows(main, "Ann Lake"));
        return main;
    }

    /** The merchant assistant of a logged-in user, opened as Mine opens it (no extras). */
    WxMerchantMgtActivity merchant(String profile, String... routes) throws Exception {
        serve(routes);
        logInBoth(profile);
        return Robolectric.buildActivity(WxMerchantMgtActivity.class).setup().get();
    }

    /** The space management of a logged-in user, opened as Mine opens it. */
    SpaceManagementActivity space(String profile, String... routes) throws Exception {
        serve(routes);
        logInBoth(profile);
        return Robolectric.buildActivity(SpaceManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpaceManagementActivity.class).putExtra("invitedCode", "INV7")).setup().get();
    }

    /** The profile screen of a logged-in user, opened as Mine and space management open it (no extras). */
    SpaceImageMgtActivity profile(String profile, String... routes) throws Exception {
        serve(routes);
        logInBoth(profile);
        return Robolectric.buildActivity(SpaceImageMgtActivity.class).setup().get();
    }

    /** Taps the item with this text in the sheet or dialog just shown. */
    static void choose(String item) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor(item + " offered", 2000, () -> findText(root, item) != null);
        tap(findText(root, item));
    }

    /** Answers the photo screen the app just opened with a new picture, as that screen answers (999, "cropPath"). */
    static void takePhoto(Activity a) throws Exception {
        Intent photo = nextStarted(a, 3000);
        assertEquals(GetPhotoActivity.class.getName(), photo.getComponent().getClassName());
        File pic = File.createTempFile("photo", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        shadowOf(a).receiveResult(photo, GetPhotoActivity.GET_CROPPED_PHOTO_RESULT_CODE, new Intent().putExtra("cropPath", pic.getPath()));
    }

    /** Taps a view as a person does: the app drops a tap that follows another within 500 ms. */
    static void tap(View v) {
        clickAtPace(v);
    }

    /** Taps a view by id and builds the screen it starts. */
    static <T extends Activity> T open(Activity from, int id, Class<T> cls) {
        return open(from, from.findViewById(id), cls);
    }

    /** Taps a view and builds the screen it starts. */
    static <T extends Activity> T open(Activity from, View v, Class<T> cls) {
        tap(v);
        Intent next = nextStarted(from, 3000);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Taps the list item at pos (laying the list out first). */
    static void tapItem(Activity a, int listId, int pos) {
        tap(item(a.findViewById(listId), pos));
    }

    /** The item view at pos of a list (laid out first). */
    static View item(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, 2000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Taps the confirm button of the confirm dialog just shown. */
    static void confirm() {
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** Answers the picture picker the screen just opened with one new picture file. */
    static void pickPicture(Activity a) throws Exception {
        Intent picker = nextStarted(a, 3000);
        File pic = File.createTempFile("pic", ".jpg");
        Files.write(pic.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(pic.getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }

    /** Whether the latest toast (the app's toasts carry their own text view) says text. */
    static boolean toasted(String text) {
        Toast t = ShadowToast.getLatestToast();
        String s = ShadowToast.getTextOfLatestToast();
        return t != null && (s != null ? s.contains(text) : t.getView() != null && findText(t.getView(), text) != null);
    }

    /** The one request sent to this path. */
    BackendServer.RecordedRequest sent(String pathRegex) {
        waitFor("a request to " + pathRegex, 5000, () -> requests(pathRegex) > 0);
        return backend.getRequests().stream().filter(r -> r.path.matches(pathRegex)).findFirst().get();
    }
}
