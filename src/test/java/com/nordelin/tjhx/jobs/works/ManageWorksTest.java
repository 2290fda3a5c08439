/*
 * Robolectric tests of managing a user's works: the works list and its operation sheet, work
 * settings, music and speech, selling and market listing, ad price, authorization and the Mine
 * tab's lists. Each test serves JSON routes with backend and logs in with a profile whose menus
 * list gates the offered entries. It then builds an entry screen and walks on, tapping rows and
 * building each started screen with next. Editors hand their result back to their parent through
 * returnResult. Assertions read the shown or toasted text and the method, query or form fields of
 * the recorded requests, found by path.
 */
package com.nordelin.tjhx.jobs.works;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.bean.callback.ProjectShowBean;
import com.nordelin.tjhx.bean.callback.UserLoginBean;
import com.nordelin.tjhx.ui.activity.AdClickPriceActivity;
import com.nordelin.tjhx.ui.activity.AddMainProjectActivity;
import com.nordelin.tjhx.ui.activity.AuthorizationMgtActivity;
import com.nordelin.tjhx.ui.activity.AuthorizerAddActivity;
import com.nordelin.tjhx.ui.activity.MusicLibraryActivity;
import com.nordelin.tjhx.ui.activity.MyMapActivity;
import com.nordelin.tjhx.ui.activity.MyMusicMgtActivity;
import com.nordelin.tjhx.ui.activity.LocalMusicPickerActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditDefaultSettingActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditPhoneActivity;
import com.nordelin.tjhx.ui.activity.ProjectEditTagsActivity;
import com.nordelin.tjhx.ui.activity.ProjectNotesActivity;
import com.nordelin.tjhx.ui.activity.ProjectSellingActivity;
import com.nordelin.tjhx.ui.activity.ProjectSendToMarketActivity;
import com.nordelin.tjhx.ui.activity.ProjectSettingActivity;
import com.nordelin.tjhx.ui.activity.ProjectSettingSynthesisActivity;
import com.nordelin.tjhx.ui.activity.RentingHouseActivity;
import com.nordelin.tjhx.ui.activity.SellingEditAccountActivity;
import com.nordelin.tjhx.ui.activity.SellingEditPriceActivity;
import com.nordelin.tjhx.ui.activity.SpaceManagementActivity;
import com.nordelin.tjhx.ui.activity.WebViewActivity;
import com.nordelin.tjhx.ui.activity.WorksManagementActivity;
import com.nordelin.tjhx.ui.activity.WxGoodsShareActivity;
import com.nordelin.tjhx.ui.fragment.MusicLibraryImportFragment;
import com.nordelin.tjhx.ui.fragment.MusicLibraryTopFragment;
import com.nordelin.tjhx.utils.SPUtil;
import com.nordelin.tjhx.utils.mediaplay.AudioPlayer;
import com.nordelin.tjhx.view.X5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.nio.file.Files;

import backend.BackendServer.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Managing my works, from the personal space and the works list. */
@RunWith(RobolectricTestRunner.class)
public class ManageWorksTest extends WorksTesting {

    /**
     * The works list has two works: 11 offline, listed first, and 12 online. isLastPage is true,
     * so this is the only page.
     */
    static final String WORKS = "{\"method\":\"GET\",\"path\":\"nordelin/c/my/worksList\",\"body\":{\"code\":0,\"data\":"
            + "{\"isLastPage\":true,\"list\":[{\"uid\":11,\"modelName\":\"Lakeside tea house\",\"onLined\":false},"
            + "{\"uid\":12,\"modelName\":\"Old mill\",\"onLined\":true}]}}}";
    /**
     * A minimal overview for user 7, shared by the Mine tab routes.
     */
    static final String OVERVIEW = "{\"method\":\"GET\",\"path\":\"nordelin/c/my/overview\",\"body\":{\"code\":0,\"data\":{\"uid\":7,\"name\":\"Ann\"}}}";
    /**
     * Edit info for work 11. The settings tests look for its values: the name, desc "A quiet
     * place", contact 021-555 and bgmName Rain.
     */
    static final String EDIT_INFO = "{\"method\":\"GET\",\"path\":\"nordelin/model/11/edit/info\",\"body\":{\"code\":0,\"data\":"
            + "{\"uid\":11,\"modelName\":\"Lakeside tea house\",\"desc\":\"A quiet place\",\"contact\":\"021-555\",\"bgmName\":\"Rain\"}}}";

    /** The personal space, as the mine tab opens it. */
    static SpaceManagementActivity space() {
        // Robolectric fills in the component of this bare Intent; only the invitedCode extra comes
        // from the test.
        return Robolectric.buildActivity(SpaceManagementActivity.class,
                new Intent().putExtra("invitedCode", "123456")).setup().get();
    }

    /** Space ▸ works management, showing my works. */
    WorksManagementActivity worksMgt() {
        // The WORKS route must already be served, since this waits up to 5 s for the first work's
        // name.
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_works_mgt));
        WorksManagementActivity works = next(space, WorksManagementActivity.class);
        waitFor("my works", 5000, () -> shows(works, "Lakeside tea house"));
        return works;
    }

    /** Opens the operation sheet of a work and taps one option. */
    static void operate(WorksManagementActivity works, String work, int option) {
        // inRow finds btn_more inside the row that shows the work's name, so the list must be
        // showing that work.
        tap(inRow(works.findViewById(R.id.recyclerview), work, R.id.btn_more));
        // option is a view id in the operation sheet; inDialog finds it in the dialog just shown.
        tap(inDialog(option));
    }

    /** The work settings screen as the works list opens it. */
    static ProjectSettingActivity settings() {
        // modelUid must be a long 11, and the EDIT_INFO route must be served for the wait below to
        // end.
        ProjectSettingActivity s = Robolectric.buildActivity(ProjectSettingActivity.class,
                new Intent().putExtra("modelUid", 11L)).setup().get();
        // The name field fills only after the edit info has arrived, so later taps see loaded
        // values.
        waitFor("the work's settings", 5000, () -> "Lakeside tea house".equals(
                ((TextView) s.findViewById(R.id.tv_project_name)).getText().toString()));
        return s;
    }

    /**
     * Text is set directly, with no key events and no tap, so the tap guard plays no part.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the row of parent, types text into the field of the editor it opens, finishes there and hands the result back. */
    static void edit(Activity parent, int row, Class<? extends Activity> editor, int field, String text) {
        tap(parent.findViewById(row));
        Activity screen = next(parent, editor);
        // The text must be typed before tv_finish, since finishing is what sets the editor's
        // result.
        type(screen, field, text);
        tap(screen.findViewById(R.id.tv_finish));
        // The parent only sees the edit once the finished editor's result is handed back.
        returnResult(parent, screen);
    }

    @Test
    public void worksManagementTurnsAWorkOnlineThenDeletesIt() throws Exception {
        // The menus 33, 119 and 121 are what this profile holds; the list screen reads them.
        backend("[" + WORKS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33,119,121]}");
        WorksManagementActivity works = worksMgt();

        tap(inRow(works.findViewById(R.id.recyclerview), "Lakeside tea house", R.id.btn_more));
        // For the offline work, the sheet's online option carries this label before it is tapped.
        assertEquals("开启作品", ((TextView) inDialog(R.id.tv_up_line)).getText().toString());
        tap(inDialog(R.id.tv_up_line));
        waitFor("online toast", 5000, () -> toasted("作品开启成功"));
        // one returns the single request on that path; the switch is a PATCH with onLined=true in
        // the query.
        RecordedRequest online = one("nordelin/model/11/onLined");
        assertEquals("PATCH", online.method);
        assertEquals("true", query(online, "onLined"));

        // The same row is operated on again, now through operate, and the delete needs a confirm
        // in a second dialog.
        operate(works, "Lakeside tea house", R.id.tv_delete);
        tapText(dialog().getWindow().getDecorView(), "确定");
        waitFor("delete toast", 5000, () -> toasted("作品删除成功"));
        assertEquals("DELETE", one("nordelin/model/11").method);
        // The served list still holds both works, so the deleted row can only vanish by the screen
        // dropping it itself; the next work then moves up into its place.
        waitFor("the next work moving up", 2000, () -> shows(works, "Old mill") && !shows(works, "Lakeside tea house"));
    }

    @Test
    public void markAMainWork() throws Exception {
        backend("[" + WORKS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[]}");
        // The chooser is built with an empty Intent and loads the works list itself.
        AddMainProjectActivity add = Robolectric.buildActivity(AddMainProjectActivity.class, new Intent()).setup().get();
        waitFor("my works to choose from", 5000, () -> shows(add, "Lakeside tea house"));
        tap(row(add.findViewById(R.id.projects_recyclerview), "Lakeside tea house"));
        // Tapping a row asks first; nothing is sent until the dialog is confirmed.
        assertTrue(findText(dialog().getWindow().getDecorView(), "是否设置该作品为推荐作品") != null);
        tap(inDialog(R.id.tv_confirm));
        waitFor("marked and closed", 5000, add::isFinishing);
        assertEquals("POST", one("nordelin/model/11/markAsMain").method);
        // The chooser finishes with its result code and returns the chosen work as a parcelable
        // bean, uid 11.
        assertEquals(AddMainProjectActivity.ADD_MAIN_PROJECT_RESULT_CODE, shadowOf(add).getResultCode());
        ProjectShowBean chosen = shadowOf(add).getResultIntent().getParcelableExtra("bean");
        assertEquals(11, chosen.getUid());
    }

    @Test
    public void editAWorksNameAndPhone() throws Exception {
        backend("[" + EDIT_INFO + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[]}");
        ProjectSettingActivity settings = settings();
        assertTrue(shows(settings, "021-555"));
        // The name is typed straight into the settings field; no editor screen is involved.
        type(settings, R.id.tv_project_name, "Tea house by the lake");

        tap(settings.findViewById(R.id.ll_phone_edit));
        ProjectEditPhoneActivity phone = next(settings, ProjectEditPhoneActivity.class);
        assertEquals("021-555", ((EditText) phone.findViewById(R.id.et_phone_num)).getText().toString());
        // The spaces around the number test trimming: the shown value must contain 021-777, and
        // the saved contact must equal it.
        type(phone, R.id.et_phone_num, " 021-777 ");
        tap(phone.findViewById(R.id.tv_finish));
        returnResult(settings, phone);
        assertTrue(shows(settings, "021-777"));

        // One save sends every edit at once, as a single PATCH with name and contact in its query.
        tap(settings.findViewById(R.id.tv_save));
        waitFor("saved and closed", 5000, settings::isFinishing);
        RecordedRequest attr = one("nordelin/model/11/attr");
        assertEquals("PATCH", attr.method);
        assertEquals("Tea house by the lake", query(attr, "name"));
        // The contact arrives trimmed, without the spaces typed in the editor.
        assertEquals("021-777", query(attr, "contact"));
        assertEquals(ProjectSettingActivity.PROJECT_SETTING_RESULT_CODE, shadowOf(settings).getResultCode());
    }

    @Test
    public void theRotationSwitchEditsAutoRotation() throws Exception {
        // The defaults load with rotation on, movement off and the gyroscope on.
        backend("[" + EDIT_INFO + ",{\"method\":\"GET\",\"path\":\"nordelin/guest/model/11/settings\",\"body\":{\"code\":0,\"data\":"
                + "{\"autoMoveEnabled\":false,\"autoRotateEnabled\":true,\"gyEnabled\":true,\"thumbEnabled\":true,\"moved\":false}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[]}");
        ProjectSettingActivity settings = settings();
        tap(settings.findViewById(R.id.ll_default_setting_edit));
        ProjectEditDefaultSettingActivity defaults = next(settings, ProjectEditDefaultSettingActivity.class);
        Switch rotation = defaults.findViewById(R.id.switch_rotation);
        // A checked gyroscope switch shows that the defaults have loaded; rotation is read only
        // after that.
        waitFor("the work's defaults", 5000, () -> ((Switch) defaults.findViewById(R.id.switch_gyroscope)).isChecked());
        assertTrue(rotation.isChecked());
        // The tap turns rotation off; the other switches stay as loaded.
        tap(rotation);
        tap(defaults.findViewById(R.id.tv_finish));
        returnResult(settings, defaults);

        tap(settings.findViewById(R.id.tv_save));
        waitFor("saved and closed", 5000, settings::isFinishing);
        RecordedRequest saved = one("nordelin/model/11/settings/attr");
        // The form sends every flag, so movement goes out as false, as it was loaded, next to the
        // changed rotation.
        assertEquals("false", form(saved, "autoRotateEnabled"));
        assertEquals("false", form(saved, "autoMoveEnabled"));
    }

    @Test
    public void attachRentingDetailsFromTheTagsEditor() throws Exception {
        // Category 15 comes with two tags; with menus 23 the tags editor shows the housing panel
        // instead of the tag cloud.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/open/categories\",\"body\":{\"code\":0,\"data\":[{\"id\":15,\"name\":\"House\"}]}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/open/category/15/tags\",\"body\":{\"code\":0,\"data\":[\"Sunny\",\"Quiet\"]}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[23]}");
        ProjectEditTagsActivity tags = Robolectric.buildActivity(ProjectEditTagsActivity.class,
                new Intent().putExtra("modelUid", 11L)).setup().get();
        waitFor("the housing panel in place of the tag cloud", 5000, () -> tags.findViewById(R.id.ll_housing_info).isShown()
                && !tags.findViewById(R.id.tags_recyclerview).isShown());
        tap(tags.findViewById(R.id.ll_renting));
        RentingHouseActivity renting = next(tags, RentingHouseActivity.class);
        // Opening the renting screen asks for the detail exactly once; the save is the second
        // request on that path.
        waitFor("the detail asked", 5000, () -> requests("nordelin/model/11/rentingDetail") == 1);
        type(renting, R.id.et_rental_price, "3200");
        type(renting, R.id.et_area, "75.5");
        type(renting, R.id.et_rental_mode, "whole");
        type(renting, R.id.et_room_num, "2");
        type(renting, R.id.et_hall_num, "1");
        type(renting, R.id.et_bathroom_num, "1");
        type(renting, R.id.et_orientation, "south");
        tap(renting.findViewById(R.id.tv_save));
        waitFor("saved and closed", 5000, renting::isFinishing);
        // In this class sent returns every request on the path, so get(1) is the save that follows
        // the first load.
        RecordedRequest r = sent("nordelin/model/11/rentingDetail").get(1);
        assertEquals("POST", r.method);
        // The price typed as 3200 goes out as 3200.0, a parsed decimal, while the area keeps its
        // typed 75.5 and roomNum stays the integer 2.
        assertEquals("3200.0", form(r, "rentalPrice"));
        assertEquals("75.5", form(r, "area"));
        assertEquals("2", form(r, "roomNum"));
        assertEquals("south", form(r, "orientation"));
        // The renting screen closes with its own result code for the tags editor.
        assertEquals(RentingHouseActivity.RENTING_HOUSE_RESULT_CODE, shadowOf(renting).getResultCode());
    }

    /**
     * The music tags and one recommended song, uid 31, for the library's first tab.
     */
    static final String MUSIC = "{\"method\":\"GET\",\"path\":\"nordelin/bgm/tags\",\"body\":{\"code\":0,\"data\":[{\"bgmTagName\":\"Calm\"}]}},"
            + "{\"method\":\"GET\",\"path\":\"nordelin/rand/bgm\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":"
            + "[{\"uid\":31,\"bgmSongName\":\"Morning breeze\",\"bgmResourceUrl\":\"http://127.0.0.1:1/breeze.mp3\"}]}}}";

    @Test
    public void speechTextIsWrittenInTheMusicLibraryAndTravelsWithTheMusic() throws Exception {
        backend("[" + EDIT_INFO + "," + MUSIC + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[294]}");
        ProjectSettingActivity settings = settings();
        tap(settings.findViewById(R.id.ll_music_edit));
        MusicLibraryActivity library = next(settings, MusicLibraryActivity.class);
        TextView speech = library.findViewById(R.id.tv_speech_setting);
        // Before any speech is written, the library's speech entry shows the add label.
        assertEquals("添加语音", speech.getText().toString());

        tap(speech);
        ProjectSettingSynthesisActivity synthesis = next(library, ProjectSettingSynthesisActivity.class);
        // The synthesis screen opens with the work's desc from the edit info, so that text travels
        // from settings through the library.
        assertEquals("A quiet place", ((EditText) synthesis.findViewById(R.id.et_desc)).getText().toString());
        type(synthesis, R.id.et_desc, "Welcome to the tea house");
        tap(synthesis.findViewById(R.id.tv_finish));
        returnResult(library, synthesis);
        // Once the synthesis result is back, the entry shows the added label.
        assertEquals("已添加语音", speech.getText().toString());

        waitFor("recommended music", 5000, () -> shows(library, "Morning breeze"));
        // Tapping the row body plays the song, and only the playing row shows its use button.
        tap(inRow(library.getWindow().getDecorView(), "Morning breeze", R.id.rl_body));
        waitFor("the use button of the song playing", 2000, () -> inRow(library.getWindow().getDecorView(), "Morning breeze", R.id.tv_use).isShown());
        tap(inRow(library.getWindow().getDecorView(), "Morning breeze", R.id.tv_use));
        // Use closes the library and returns both the speech text and the song's uid; getLongExtra
        // falls back to 0 when the uid is missing.
        assertTrue(library.isFinishing());
        assertEquals("Welcome to the tea house", shadowOf(library).getResultIntent().getStringExtra("speechDesc"));
        assertEquals(31, shadowOf(library).getResultIntent().getLongExtra("musicUid", 0));
    }

    @Test
    public void speechTypedInTheSettingsRowGoesToTheMusicLibrary() throws Exception {
        backend("[" + EDIT_INFO + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[294]}");
        ProjectSettingActivity settings = settings();
        // This speech is written from the settings row, not from inside the library.
        edit(settings, R.id.ll_speech_setting, ProjectSettingSynthesisActivity.class, R.id.et_desc, "Welcome to the tea house");
        tap(settings.findViewById(R.id.ll_music_edit));
        MusicLibraryActivity library = next(settings, MusicLibraryActivity.class);
        // The library opened afterwards must already show the speech as added.
        assertEquals("已添加语音", ((TextView) library.findViewById(R.id.tv_speech_setting)).getText().toString());
    }

    @Test
    public void pickBackgroundMusicFromTheLibrary() throws Exception {
        backend("[" + EDIT_INFO + "," + MUSIC + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[]}");
        ProjectSettingActivity settings = settings();
        // The current music name, Rain, comes from the edit info's bgmName.
        assertTrue(shows(settings, "Rain"));
        tap(settings.findViewById(R.id.ll_music_edit));
        MusicLibraryActivity library = next(settings, MusicLibraryActivity.class);
        waitFor("recommended music", 5000, () -> shows(library, "Morning breeze"));
        tap(inRow(library.getWindow().getDecorView(), "Morning breeze", R.id.rl_body));
        waitFor("the use button of the song playing", 2000, () -> inRow(library.getWindow().getDecorView(), "Morning breeze", R.id.tv_use).isShown());
        tap(inRow(library.getWindow().getDecorView(), "Morning breeze", R.id.tv_use));
        returnResult(settings, library);
        // Once the library's result is back, the settings screen shows the chosen song in place of
        // Rain.
        assertTrue(shows(settings, "Morning breeze"));

        tap(settings.findViewById(R.id.tv_save));
        waitFor("saved and closed", 5000, settings::isFinishing);
        // Saving links the work to song 31 with a POST.
        assertEquals("POST", one("nordelin/model/11/bgm/31/correlation").method);
    }

    /** A song of the second page played, the list pulled to refresh, the first song can still be played. */
    @Test
    public void anotherSongPlaysAfterTheListIsRefreshed() throws Exception {
        // This builds 16 songs, uids 101 to 116, named Song 1 to Song 16. isLastPage is false, so
        // a pull up asks again and gets the same 16.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"uid\":").append(100 + i).append(",\"bgmSongName\":\"Song ").append(i)
                    .append("\",\"bgmResourceUrl\":\"http://127.0.0.1:1/").append(i).append(".mp3\"}");
        }
        backend("[" + EDIT_INFO + ",{\"method\":\"GET\",\"path\":\"nordelin/rand/bgm\",\"body\":{\"code\":0,\"data\":"
                + "{\"isLastPage\":false,\"list\":[" + rows + "]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[]}");
        ProjectSettingActivity settings = settings();
        tap(settings.findViewById(R.id.ll_music_edit));
        MusicLibraryActivity library = next(settings, MusicLibraryActivity.class);
        waitFor("recommended music", 5000, () -> shows(library, "Song 1"));
        // The recommended list and its refresh layout live in the top fragment's view, not in the
        // activity's own layout.
        View top = library.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicLibraryTopFragment).findFirst().get().getView();
        View pull = top.findViewById(R.id.refreshLayout);
        RecyclerView list = top.findViewById(R.id.recyclerview);

        // the second page, pulled up at the end of the list
        list.scrollBy(0, 100000);
        drag(pull, 200, 100);
        // The same page served twice gives 16 + 16 = 32 items.
        waitFor("the second page", 5000, () -> list.getAdapter().getItemCount() == 32);
        // Position 20 is 16 + 4, the fifth row of the second page, Song 5. It is tapped so that a
        // second-page song is playing before the refresh.
        list.scrollToPosition(20);
        waitFor("a song of the second page", 2000, () -> list.findViewHolderForAdapterPosition(20) != null);
        tap(list.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.rl_body));

        // pulled down at the top: the first page again
        list.scrollToPosition(0);
        // canScrollVertically(-1) being false means the list is at its top, where a downward drag
        // refreshes.
        waitFor("the top of the list", 2000, () -> !list.canScrollVertically(-1));
        drag(pull, 100, 700);
        // Three list requests, from the first load, the second page and the refresh, and a count
        // back at 16 show that the refresh replaced the list.
        waitFor("the list refreshed", 5000, () -> sent("nordelin/rand/bgm").size() == 3 && list.getAdapter().getItemCount() == 16
                && shows(library, "Song 1"));
        tap(inRow(library.getWindow().getDecorView(), "Song 1", R.id.rl_body));
        // The use button on Song 1 shows that the tapped song, and not the stale second-page one,
        // is now the one playing.
        waitFor("the use button of the song playing", 2000, () -> inRow(library.getWindow().getDecorView(), "Song 1", R.id.tv_use).isShown());
    }

    @Test
    public void extractMusicFromAVideoWhoseNameHasNoDot() throws Exception {
        backend("[" + EDIT_INFO + "," + MUSIC + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[]}");
        ProjectSettingActivity settings = settings();
        tap(settings.findViewById(R.id.ll_music_edit));
        MusicLibraryActivity library = next(settings, MusicLibraryActivity.class);
        tapText(library.getWindow().getDecorView(), "导入音乐");
        Fragment extract = null;
        // The extract button sits in the first child fragment of the import fragment, not in the
        // import fragment itself.
        for (Fragment f : library.getSupportFragmentManager().getFragments()) {
            if (f instanceof MusicLibraryImportFragment) extract = f.getChildFragmentManager().getFragments().get(0);
        }
        tap(extract.getView().findViewById(R.id.tv_extract));
        // The picker was started for a result, so its Intent is taken from the started-for-result
        // queue.
        Intent picker = shadowOf(library).getNextStartedActivityForResult().intent;
        // The video's file name holds no dot, which gives it no extension.
        File video = new File(System.getProperty("java.io.tmpdir"), "VID20240501");
        video.deleteOnExit();
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(video.getPath());
        // The picker is answered as RESULT_OK with the path in the select_result list.
        shadowOf(library).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // three bytes hold no sound: the extraction ends as failed, and the screen says so
        waitFor("the extraction's end", 10000, () -> toasted("提取失败"));
        // A failed extraction leaves the library open.
        assertTrue(!library.isFinishing());
    }

    @Test
    public void uploadAndRenameMyMusic() throws Exception {
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/bgm/list\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":"
                + "[{\"uid\":5,\"bgmSongName\":\"Rain song\"}]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[477]}");
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_music_mgt));
        MyMusicMgtActivity music = next(space, MyMusicMgtActivity.class);
        waitFor("my music", 5000, () -> shows(music, "Rain song"));

        // The edit button opens a dialog whose et_text field takes the new name.
        tap(inRow(music.findViewById(R.id.recyclerview), "Rain song", R.id.ll_edit));
        ((EditText) inDialog(R.id.et_text)).setText("Rain song live");
        tap(inDialog(R.id.tv_confirm));
        waitFor("renamed", 5000, () -> toasted("修改成功") && shows(music, "Rain song live"));
        // The rename goes to song 5's update path with the new name as its bgmSongName query.
        assertEquals("Rain song live", query(one("nordelin/bgm/5/update"), "bgmSongName"));

        // a song saved on the device, as the media store lists it
        ContentValues media = new ContentValues();
        media.put(MediaStore.Audio.Media.DISPLAY_NAME, "Birds.mp3");
        media.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg");
        media.put(MediaStore.Audio.Media.SIZE, 4L);
        // Inserting the row makes the media store give the song a DATA path, and the file is then
        // written there so the picker lists a real 4-byte file.
        Uri saved = music.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, media);
        Cursor row = music.getContentResolver().query(saved, new String[]{MediaStore.Audio.Media.DATA}, null, null, null);
        row.moveToFirst();
        File song = new File(row.getString(0));
        row.close();
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), new byte[]{1, 2, 3, 4});
        // The shadow media player is given a 3000 ms duration for this path so that it can prepare
        // the song.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The storage permission is granted to the application before the tap that opens the local
        // picker.
        shadowOf(music.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(music.findViewById(R.id.tv_add_music_form_local));
        LocalMusicPickerActivity picker = next(music, LocalMusicPickerActivity.class);
        waitFor("my device's music", 5000, () -> shows(picker, "Birds.mp3"));
        tap(inRow(picker.findViewById(R.id.recyclerview), "Birds.mp3", R.id.rl_body));
        tap(inRow(picker.findViewById(R.id.recyclerview), "Birds.mp3", R.id.tv_use));
        assertTrue(picker.isFinishing());
        returnResult(music, picker);
        waitFor("uploaded", 5000, () -> toasted("上传成功"));
        // The recorded form value for the file part holds its size, 4 bytes, which ties the upload
        // to the song written above.
        assertTrue(form(one("nordelin/bgm/file"), "uploadFile").contains("4 bytes"));
        // After the upload the list is asked for a second time.
        waitFor("the list reloaded", 5000, () -> requests("nordelin/bgm/list") == 2);
    }

    /** A song tapped further down the list plays, after the first one played and scrolled away. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the launcher's screen: the first song's row leaves the list's cache
    public void aSongTappedAfterScrollingIsTheOneThatPlays() throws Exception {
        // This builds 20 songs, uids 1 to 20, named Song 0 to Song 19, each with its own URL.
        StringBuilder songs = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            songs.append(i == 0 ? "" : ",").append("{\"uid\":").append(i + 1).append(",\"bgmSongName\":\"Song ").append(i)
                    .append("\",\"bgmResourceUrl\":\"http://127.0.0.1:1/song").append(i).append(".mp3\"}");
        }
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/bgm/list\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[" + songs + "]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[477]}");
        List<DataSource> played = new ArrayList<>();
        // The provider records every source the player asks about and answers each with 3000 ms,
        // so the last entry is the latest song played.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(3000, 0);
        });
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_music_mgt));
        MyMusicMgtActivity music = next(space, MyMusicMgtActivity.class);
        RecyclerView list = music.findViewById(R.id.recyclerview);
        waitFor("my music", 5000, () -> shows(music, "Song 0"));
        tap(row(list, "Song 0"));
        // On this screen size, scrolling to 15 moves the first song's row out of the list's view
        // cache.
        list.scrollToPosition(15);
        waitFor("the list scrolled", 2000, () -> shows(music, "Song 15"));
        tap(row(list, "Song 15"));
        waitFor("the tapped song playing", 2000, () -> played.get(played.size() - 1).equals(DataSource.toDataSource("http://127.0.0.1:1/song15.mp3")));
        // The playing row is marked through its play state view being selected.
        assertTrue(inRow(list, "Song 15", R.id.iv_play_state).isSelected());
        list.scrollToPosition(0);
        waitFor("the list's top", 2000, () -> shows(music, "Song 0"));
        // When the first row comes back into view, it must not keep its old playing mark.
        assertFalse(inRow(list, "Song 0", R.id.iv_play_state).isSelected());
        // AudioPlayer.getInstance gives a shared player, which is released here so it does not
        // carry into other tests.
        AudioPlayer.getInstance().release();
    }

    /** A search typed offline is what the retry bar runs once online, from the first page. */
    @Test
    public void aSearchTypedOfflineIsWhatTheRetryRuns() throws Exception {
        backend("[" + WORKS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33]}");
        WorksManagementActivity works = worksMgt();
        ConnectivityManager cm = (ConnectivityManager) works.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored after going offline.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The search is typed while the active network is null.
        type(works, R.id.et_search, "tea");
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(works.findViewById(R.id.tv_wifi));
        // Two list requests, the first load and the retry, show that the search typed offline sent
        // none.
        waitFor("the retry", 5000, () -> requests("nordelin/c/my/worksList") == 2);
        RecordedRequest retry = sent("nordelin/c/my/worksList").get(1);
        assertEquals("tea", query(retry, "keyword"));
        // The retry carries the typed keyword and starts again from page 1.
        assertEquals("1", query(retry, "pageNum"));
    }

    /** A search typed while the next page loads: that page's late reply no longer lands, and the footer closes. */
    @Test
    public void aSearchTypedWhileThePageLoadsEndsThatLoad() throws Exception {
        StringBuilder rows = new StringBuilder();
        // There are 16 works and isLastPage is false, so a load of more works is allowed.
        for (int i = 1; i <= 16; i++) rows.append(i == 1 ? "" : ",").append("{\"uid\":").append(i).append(",\"modelName\":\"Work ").append(i).append("\"}");
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/my/worksList\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":false,\"list\":[" + rows + "]}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33]}");
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_works_mgt));
        WorksManagementActivity works = next(space, WorksManagementActivity.class);
        waitFor("my works", 5000, () -> shows(works, "Work 1"));
        RecyclerView list = works.findViewById(R.id.recyclerview);
        SmartRefreshLayout pull = works.findViewById(R.id.refreshLayout);
        // The returned counter, fills[0], counts how many times the list is filled after the load
        // starts.
        int[] fills = loadMoreCountingFills(list, pull);
        assertTrue(pull.isLoading());
        type(works, R.id.et_search, "tea");
        waitFor("the search's page", 5000, () -> fills[0] > 0 && shows(works, "Work 1"));
        // The wait and the idle let any late reply of the interrupted load arrive and run before
        // the count is read.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        // The list must have been filled exactly once, by the search, and the load footer must be
        // closed.
        assertEquals("the list is filled once, by the search", 1, fills[0]);
        assertFalse(pull.isLoading());
    }

    @Test
    public void writeCaseNotes() throws Exception {
        backend("[" + WORKS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33]}");
        WorksManagementActivity works = worksMgt();
        operate(works, "Lakeside tea house", R.id.tv_note);
        ProjectNotesActivity notes = next(works, ProjectNotesActivity.class);
        // The spaces around the note test trimming: the sent note must be exactly Shot in spring.
        type(notes, R.id.et_text, "  Shot in spring  ");
        tap(notes.findViewById(R.id.tv_finish));
        waitFor("saved", 5000, () -> toasted("保存成功") && notes.isFinishing());
        assertEquals("Shot in spring", query(one("nordelin/model/11/attr"), "note"));
        returnResult(works, notes);
        // After the notes result is back, the works list is asked again.
        waitFor("the list reloaded", 5000, () -> requests("nordelin/c/my/worksList") == 2);
    }

    @Test
    public void sellAWorkAndListAnotherOnTheMarket() throws Exception {
        backend("[" + WORKS + ",{\"method\":\"GET\",\"path\":\"nordelin/open/model/11/detail\",\"body\":{\"code\":0,\"data\":"
                + "{\"uid\":11,\"modelName\":\"Lakeside tea house\"}}}]");
        // This profile holds menus 33, 103 and 104.
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33,103,104]}");
        WorksManagementActivity works = worksMgt();

        operate(works, "Lakeside tea house", R.id.tv_sell);
        ProjectSellingActivity selling = next(works, ProjectSellingActivity.class);
        waitFor("the work to sell", 5000, () -> shows(selling, "Lakeside tea house"));
        // Confirm stays disabled until a price and an account have been set.
        assertTrue(!selling.findViewById(R.id.tv_confirm).isEnabled());
        edit(selling, R.id.ll_price_edit, SellingEditPriceActivity.class, R.id.et_price, "99.5");
        edit(selling, R.id.ll_user_edit, SellingEditAccountActivity.class, R.id.et_account, "13900000000");
        tap(selling.findViewById(R.id.tv_confirm));
        waitFor("sold", 5000, () -> toasted("出售成功") && selling.isFinishing());
        RecordedRequest sell = one("nordelin/model/11/sellTo");
        assertEquals("13900000000", query(sell, "phoneOrCode"));
        // The sale sends the price as typed, 99.5, while the market below sends 20 as 20.0.
        assertEquals("99.5", query(sell, "sellingPrice"));

        operate(works, "Lakeside tea house", R.id.tv_on_down_market);
        ProjectSendToMarketActivity market = next(works, ProjectSendToMarketActivity.class);
        assertTrue(shows(market, "Lakeside tea house"));
        // The message names what is missing when confirm is found enabled too early.
        assertTrue("no price yet", !market.findViewById(R.id.tv_confirm).isEnabled());
        edit(market, R.id.ll_price_edit, SellingEditPriceActivity.class, R.id.et_price, "20");
        tap(market.findViewById(R.id.tv_confirm));
        waitFor("listed", 5000, () -> toasted("上架市场成功") && market.isFinishing());
        assertEquals("20.0", query(one("nordelin/model/11/market"), "priceInMarket"));
        returnResult(works, market);
        tap(inRow(works.findViewById(R.id.recyclerview), "Lakeside tea house", R.id.btn_more));
        // After the listing, the sheet's market option carries this label.
        assertEquals("下架市场", ((TextView) inDialog(R.id.tv_on_down_market)).getText().toString());
    }

    @Test
    public void theMarketRefusesAPriceInFullWidthDigits() throws Exception {
        backend("[" + WORKS + "]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33,103]}");
        WorksManagementActivity works = worksMgt();
        operate(works, "Lakeside tea house", R.id.tv_on_down_market);
        ProjectSendToMarketActivity market = next(works, ProjectSendToMarketActivity.class);
        // Full-width digits are typed as the price.
        edit(market, R.id.ll_price_edit, SellingEditPriceActivity.class, R.id.et_price, "２０");
        tap(market.findViewById(R.id.tv_confirm));
        // The refusal toast is checked with no wait, so the check runs during the confirm tap, and
        // no market request is sent.
        assertTrue(toasted("无效的价格，请重新输入"));
        assertEquals(0, requests("nordelin/model/11/market"));
        assertTrue(!market.isFinishing());
    }

    @Test
    public void setTheAdClickPrice() throws Exception {
        // The ad price loads as 0.5 and must appear in the field before it is edited.
        backend("[" + WORKS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/works/11/click\",\"body\":{\"code\":0,\"data\":{\"clickPrice\":0.5}}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33,286]}");
        WorksManagementActivity works = worksMgt();
        operate(works, "Lakeside tea house", R.id.tv_stick_promotion);
        AdClickPriceActivity price = next(works, AdClickPriceActivity.class);
        EditText et = price.findViewById(R.id.et_price);
        waitFor("the current price", 5000, () -> "0.5".equals(et.getText().toString()));
        et.setText("0.8");
        tap(price.findViewById(R.id.tv_confirm));
        waitFor("saved", 5000, () -> toasted("保存成功") && price.isFinishing());
        // The same path also answers the GET, so the method filter picks out the saving PUT.
        RecordedRequest r = one("nordelin/c/works/11/click", "PUT");
        assertEquals("0.8", form(r, "clickPrice"));
        assertEquals(AdClickPriceActivity.AD_CLICK_PRICE_RESULT_CODE, shadowOf(price).getResultCode());
    }

    @Test
    public void authorizeAnotherUserToViewAWork() throws Exception {
        // Bob already has access. Searching finds Carl, uid 9, whom the search marks as able to be
        // authorized.
        backend("[" + WORKS + ",{\"method\":\"GET\",\"path\":\"nordelin/c/works/11/alreadyAuthorizers\",\"body\":{\"code\":0,\"data\":"
                + "[{\"authorizerUid\":8,\"authorizerName\":\"Bob\",\"authorizerPhone\":\"138\"}]}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/works/11/searchAuthorizers\",\"body\":{\"code\":0,\"data\":"
                + "[{\"authorizerUid\":9,\"authorizerName\":\"Carl\",\"authorizerPhone\":\"13912345678\",\"canAuthorize\":true,\"canAuthorizeDesc\":\"授权\"}]}}]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[33]}");
        WorksManagementActivity works = worksMgt();
        operate(works, "Lakeside tea house", R.id.tv_authorization_mgt);
        AuthorizationMgtActivity mgt = next(works, AuthorizationMgtActivity.class);
        waitFor("who may view", 5000, () -> shows(mgt, "Bob"));

        tap(mgt.findViewById(R.id.tv_new_authorization));
        AuthorizerAddActivity add = next(mgt, AuthorizerAddActivity.class);
        // Typing alone runs the search; no key action is sent.
        type(add, R.id.et_search, "139");
        waitFor("the found user", 5000, () -> shows(add, "Carl"));
        // Typing may send several searches, so the last one is checked for q=139.
        assertEquals("139", query(sent("nordelin/c/works/11/searchAuthorizers").get(sent("nordelin/c/works/11/searchAuthorizers").size() - 1), "q"));
        tap(add.findViewById(R.id.tv_add));
        // The confirm dialog names the user about to be authorized.
        assertTrue(findText(dialog().getWindow().getDecorView(), "是否授权Carl") != null);
        tap(inDialog(R.id.tv_confirm));
        waitFor("added", 5000, () -> toasted("添加成功") && add.isFinishing());
        RecordedRequest r = one("nordelin/c/authorizeWorks");
        // The grant carries the work's uid and the found user's uid as query values.
        assertEquals("11", query(r, "worksUid"));
        assertEquals("9", query(r, "authorizerUid"));
        returnResult(mgt, add);
        // After the add screen's result is back, the authorizers list is asked again.
        waitFor("the list reloaded", 5000, () -> requests("nordelin/c/works/11/alreadyAuthorizers") == 2);
    }

    @Test
    public void promotionTextAndPicturesAreShownAndTheTextCopied() throws Exception {
        // The spread content for work 11 has a text and two image URLs.
        MainActivity main = openMineTab("{\"method\":\"GET\",\"path\":\"nordelin/c/works/11/spreadContent\",\"body\":{\"code\":0,\"data\":"
                + "{\"content\":\"Visit the tea house in VR\",\"imgs\":[\"http://127.0.0.1:1/a.jpg\",\"http://127.0.0.1:1/b.jpg\"]}}}");
        waitFor("my works on the Mine tab", 5000, () -> shows(main, "Lakeside tea house"));
        tap(inRow(main.getWindow().getDecorView(), "Lakeside tea house", R.id.iv_to_promote));
        WxGoodsShareActivity share = next(main, WxGoodsShareActivity.class);
        waitFor("the promotion text", 5000, () -> shows(share, "Visit the tea house in VR"));
        RecyclerView images = share.findViewById(R.id.rv_images);
        // Two children, the second an ImageView, show that both pictures were bound.
        waitFor("the two pictures", 2000, () -> images.getChildCount() == 2 && images.getChildAt(1) instanceof ImageView);
        tap(share.findViewById(R.id.tv_copy_text));
        assertTrue(toasted("复制成功"));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy must put exactly the promotion text on the clipboard.
        assertEquals("Visit the tea house in VR", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aMainWorkWithoutSummariesIsShownOnTheMineTab() throws Exception {
        // The main work carries only a uid and a name, and both it and the works list must still
        // show.
        MainActivity main = openMineTab("{\"method\":\"GET\",\"path\":\"nordelin/c/my/mainWorksObj\",\"body\":{\"code\":0,\"data\":{\"uid\":13,\"modelName\":\"Riverside loft\"}}}");
        waitFor("my main work and my works on the Mine tab", 5000,
                () -> shows(main, "Riverside loft") && shows(main, "Lakeside tea house"));
    }

    /** After a pull on the Mine tab failed to reload my works, those at their end take the next page that a pull loads. */
    @Test
    public void myWorksAtTheirEndTakeTheNextPageAfterAFailedReload() throws Exception {
        nextPageAfterAFailedReload(true);
    }

    /** As above, but the next page is not the last, so the statement row under my works goes. */
    @Test
    public void myWorksAtTheirEndTakeANextPageNotTheLastAfterAFailedReload() throws Exception {
        nextPageAfterAFailedReload(false);
    }

    /**
     * last sets isLastPage on the page that the load after the failed reload receives.
     */
    private void nextPageAfterAFailedReload(boolean last) throws Exception {
        StringBuilder rows = new StringBuilder();
        // Each row starts with a comma, so substring(1) below drops the first one to give a valid
        // JSON list.
        for (int i = 1; i <= 16; i++) rows.append(",{\"uid\":").append(i).append(",\"modelName\":\"Work ").append(i).append("\"}");
        String works = "{\"method\":\"GET\",\"path\":\"nordelin/c/my/worksList\",\"body\":{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[";
        MainActivity main = openMineTab(works + rows.substring(1) + "]}}}");
        waitFor("my works", 5000, () -> shows(main, "Work 1"));
        // The works list is the row's parent, and the Mine tab's refresh layout is found by
        // climbing up from it.
        RecyclerView list = (RecyclerView) row(main.getWindow().getDecorView(), "Work 1").getParent();
        View mine = (View) list.getParent().getParent();
        while (!(mine instanceof SmartRefreshLayout)) mine = (View) mine.getParent();

        // backendDown stops the server and returns its port, so the restarted backend answers the
        // same address.
        int port = backendDown();
        // The reload of the works list now fails with status 500, while the overview still
        // answers.
        backend("[{\"method\":\"GET\",\"path\":\"nordelin/c/my/worksList\",\"status\":500,\"body\":{}}," + OVERVIEW + "]", port);
        drag(mine, 100, 400);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);  // the pull's release
        waitFor("the failed reload", 5000, () -> requests("nordelin/c/my/worksList") > 0);
        Thread.sleep(500);  // the reload's answer comes in
        ShadowLooper.idleMainLooper();
        backendDown();
        // The prefix holds "true" only in isLastPage, so the replace sets it to last. The prefix
        // ends with "[", so the new page lists Work 17 alone.
        backend("[" + works.replace("true", "" + last) + "{\"uid\":17,\"modelName\":\"Work 17\"}]}}}]", port);
        loadMoreCountingFills(list, (View) list.getParent());
        // Each check scrolls to the end again, so a page appended at the bottom comes into view.
        waitFor("the next page at the end", 5000, () -> {
            list.scrollBy(0, 100000);
            return shows(main, "Work 17");
        });
    }

    /** Ann logged in on the Mine tab: ROUTE, then my works, the older API's user, the token, the profile and the overview. */
    private MainActivity openMineTab(String route) throws Exception {
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[]}");
        // An empty older-API login is saved as well, so the Mine tab finds a stored user for that
        // API.
        new SPUtil(RuntimeEnvironment.getApplication(), "Login").saveObject("UserLoginBean", "UserLoginBean", new UserLoginBean());
        // The given route comes first, then the works list, the older API's user, the token, the
        // profile and the overview.
        backend("[" + route + "," + WORKS + ",{\"method\":\"POST\",\"path\":\"v1.0/member/getUserBaseInfo.do\",\"body\":{\"retFlag\":\"1\",\"phone\":\"138\"}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/open/token\",\"body\":{\"code\":0,\"data\":{\"token\":\"t\"}}},"
                + "{\"method\":\"GET\",\"path\":\"nordelin/c/profile\",\"body\":{\"code\":0,\"data\":{\"uid\":7,\"name\":\"Ann\",\"menus\":[]}}},"
                + OVERVIEW + "]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        tap(main.findViewById(R.id.tv_main_panorama_mine));
        return main;
    }

    @Test
    public void pointCloudsOpenInTheWebWithMyToken() throws Exception {
        // No routes are needed, since both the web page and the map load from their URLs.
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[460]}");
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_point_cloud_mgt));
        WebViewActivity web = next(space, WebViewActivity.class);
        assertTrue(shows(web, "我的点云管理"));
        X5WebView x5 = web.findViewById(R.id.web_view);
        // X5WebView wraps a platform WebView, so its view is cast to read the last URL loaded.
        String url = shadowOf((android.webkit.WebView) x5.getView()).getLastLoadedUrl();
        // The point cloud page URL must end with the logged-in user's token as a query.
        assertTrue(url, url.endsWith("token=test-token"));
    }

    @Test
    public void myMapPageShowsMyMap() throws Exception {
        backend("[]");
        logIn("{\"uid\":7,\"name\":\"Ann\",\"menus\":[529]}");
        SpaceManagementActivity space = space();
        tap(space.findViewById(R.id.ll_my_map_mgt));
        MyMapActivity map = next(space, MyMapActivity.class);
        String url = shadowOf((android.webkit.WebView) map.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The map URL ends with the logged-in profile's uid, 7.
        assertTrue(url, url.endsWith("map?uid=7"));
    }
}
