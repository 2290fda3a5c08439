/*
 * Tests viewing works: the full-screen viewer reached from the home list, the detail page reached
 * from the rental list or built directly, the comments dialog with writing, liking and paging,
 * favourites and the screenshot sent with a favourite. WORK, DETAIL and COMMENTS are shared with
 * RulesTest and ShareTest, so their names and counts are what those tests wait for too. homeWith
 * serves a work on the home list together with its comments and the route for posting a new
 * comment, then waits until the list shows it. play advances the main looper so delayed animations
 * and the requests that follow them can run before the next check.
 */
package com.nordelin.tjhx.jobs.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.HSRentingActivity;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.activity.ScreenshotActivity;
import com.nordelin.tjhx.view.PanoramaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Viewing works full screen and on their detail page, comments, favourites, screenshots. */
@RunWith(RobolectricTestRunner.class)
public class ViewWorksTest extends DiscoverTesting {

    /**
     * Work 11 owned by uid 5 with likeNum 4, so one like must show 5; its link is what the viewer
     * loads.
     */
    static final String WORK = "{\"uid\":11,\"modelName\":\"Lakeside tea house\",\"owner\":\"Ann\",\"ownerUid\":5,\"poiName\":\"West Lake\","
            + "\"link\":\"http://127.0.0.1:1/vr/11\",\"coverUrl\":\"http://127.0.0.1:1/c.jpg\",\"likeNum\":4,\"commentNum\":1,\"followStatus\":0,"
            + "\"longitude\":120.1,\"latitude\":30.2}";
    /**
     * Work 42 owned by Ed, uid 6; the tag and the summary's major text are what the detail page
     * must show, and likeNum 3 becomes 4 after a like.
     */
    static final String DETAIL = "{\"uid\":42,\"modelName\":\"Garden studio\",\"owner\":\"Ed\",\"ownerUid\":6,\"poiName\":\"Park\","
            + "\"link\":\"http://127.0.0.1:1/vr/42\",\"likeNum\":3,\"commentNum\":1,\"tags\":[\"Pets\"],"
            + "\"modelSummaries\":[{\"title\":\"Rooms\",\"major\":\"2 bedrooms\"}]}";
    /**
     * A single last page holding comment 91 with likeNum 2, which a like raises to 3.
     */
    static final String COMMENTS = "{\"isLastPage\":true,\"total\":1,\"list\":[{\"id\":91,\"content\":\"Lovely view\",\"fromName\":\"Gus\","
            + "\"fromUid\":8,\"likeNum\":2,\"subComments\":[]}]}";

    /** Lets the app's animations run their course. */
    static void play() {
        // Idling the main looper for three seconds runs every task posted with a delay up to then,
        // so animated taps finish before requests are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    MainActivity homeWith(String work) throws Exception {
        // The parentComment route is under /client/7/, so a comment posted by any user but uid 7
        // would not match it.
        backend(routes(get("nordelin/open/search/recommends", page(work)),
                get("nordelin/open/model/11/detail/comments", COMMENTS),
                ok("POST", "nordelin/client/7/model/11/parentComment", "{\"id\":92,\"content\":\"Great tea\",\"fromName\":\"Me\",\"subComments\":[]}")));
        MainActivity main = main();
        waitFor("the recommended work", 5000, () -> shows(main, "Lakeside tea house"));
        return main;
    }

    @Test
    public void fullScreenViewerShowsTheWorkAndTakesLikesAndFollows() throws Exception {
        logIn("{\"uid\":7,\"name\":\"Me\"}");
        MainActivity main = homeWith(WORK);
        tap(row(decor(main), "Lakeside tea house"));
        ModelDetailActivity viewer = next(main, ModelDetailActivity.class);
        waitFor("the work full screen", 5000, () -> shows(viewer, "@Ann") && shows(viewer, "West Lake"));
        // Opening a work records a click, sent as form field worksUid 11.
        assertEquals("11", form(last("nordelin/open/adClickWorks"), "worksUid"));
        PanoramaView panorama = viewer.findViewById(R.id.panorama_view);
        assertEquals("http://127.0.0.1:1/vr/11", shadowOf(panorama.getWebView()).getLastLoadedUrl());

        tap(viewer.findViewById(R.id.iv_like));
        // The like is animated; play lets the animation end before the like request is looked up.
        play();
        last("nordelin/client/7/model/11/plusLike");
        // The count goes from WORK's likeNum 4 to 5.
        waitFor("one more like", 5000, () -> text(decor(viewer), R.id.tv_like).equals("5"));
        tap(viewer.findViewById(R.id.iv_follow));
        play();
        // Following from the viewer follows the work's owner, uid 5.
        last("nordelin/c/follow/5");
        waitFor("the owner followed", 5000, () -> viewer.findViewById(R.id.iv_follow).isSelected());

        // the thoughts open the work's detail, which takes the live panorama over
        ((PanoramaView) shadowOf(panorama.getWebView()).getJavascriptInterface("LocalJsInterface")).onLoaded();
        tap(viewer.findViewById(R.id.tv_thoughts));
        // The thoughts entry fetches the work's detail by uid 11.
        last("nordelin/open/model/11/detail");
        // The same panorama view is moved into the detail's container instead of a second one
        // being created.
        assertEquals(viewer.findViewById(R.id.fl_panorama_container), panorama.getParent());
        waitFor("the detail", 5000, () -> text(decor(viewer), R.id.tv_title).equals("Lakeside tea house"));
    }

    /** A house in the rental list opens its detail page. */
    @Test
    public void detailPageShowsTheWorkWithTagsSummaryAndComments() throws Exception {
        logIn("{\"uid\":7,\"name\":\"Me\",\"menus\":[252]}");
        // The rental item shares uid 42 with DETAIL, so tapping it leads to the detail route
        // served here.
        backend(routes(get("nordelin/open/renting/search/items", page("{\"uid\":42,\"modelName\":\"Garden studio\",\"owner\":\"Ed\"}")),
                get("nordelin/open/model/42/detail", DETAIL),
                get("nordelin/open/model/42/detail/comments", COMMENTS)));
        // The rental screen needs a location and a category id, here the test's current location
        // and 15.
        HSRentingActivity renting = build(HSRentingActivity.class, new Intent(RuntimeEnvironment.getApplication(), HSRentingActivity.class)
                .putExtra("location", here()).putExtra("categoryId", 15));
        waitFor("the rental", 5000, () -> shows(renting, "Garden studio"));
        tap(row(decor(renting), "Garden studio"));
        ProjectDetailActivity detail = next(renting, ProjectDetailActivity.class);
        // Owner, tag and summary all come from DETAIL.
        waitFor("the detail", 5000, () -> shows(detail, "Ed") && shows(detail, "Pets") && shows(detail, "2 bedrooms"));
        // The total from COMMENTS, 1, appears in the comment count line.
        waitFor("the comments", 5000, () -> shows(detail, "共 1 条评论") && shows(detail, "Lovely view"));
        // Comments on the detail page are asked for in a single request with the largest int as
        // page size.
        assertEquals(String.valueOf(Integer.MAX_VALUE), query(last("nordelin/open/model/42/detail/comments"), "pageSize"));
        waitFor("the panorama loading", 5000, () -> "http://127.0.0.1:1/vr/42".equals(shadowOf((WebView) detail.findViewById(R.id.web_view_panorama)).getLastLoadedUrl()));

        tap(detail.findViewById(R.id.iv_like_icon));
        last("nordelin/client/7/model/42/plusLike");
        // The count goes from DETAIL's likeNum 3 to 4.
        waitFor("one more like", 5000, () -> text(decor(detail), R.id.tv_like_num).equals("4"));
    }

    @Test
    public void commentsListWriteAndLike() throws Exception {
        logIn("{\"uid\":7,\"name\":\"Me\"}");
        MainActivity main = homeWith(WORK);
        tap(row(decor(main), "Lakeside tea house"));
        ModelDetailActivity viewer = next(main, ModelDetailActivity.class);
        waitFor("the work full screen", 5000, () -> shows(viewer, "@Ann"));
        tap(viewer.findViewById(R.id.iv_comment));
        waitFor("the comments", 5000, () -> findText(dialog().getWindow().getDecorView(), "Lovely view") != null);
        // The dialog's count line shows the comment total of 1.
        assertTrue(findText(dialog().getWindow().getDecorView(), "1条评论") != null);
        android.app.Dialog comments = dialog();

        tap(comments.findViewById(R.id.tv_comment_edit));
        // Tapping the edit field opens a separate input dialog on top of the comments dialog.
        android.app.Dialog input = dialog();
        ((EditText) input.findViewById(R.id.et_content)).setText("Great tea");
        tap(input.findViewById(R.id.tv_send));
        RecordedRequest sent = last("nordelin/client/7/model/11/parentComment");
        // The comment text is sent as form field content.
        assertEquals("Great tea", form(sent, "content"));
        ExpandableListView list = comments.findViewById(R.id.elv_comments);
        // The new comment is expected as group 1, right after comment 91 in group 0.
        waitFor("the new comment, scrolled to", 5000, () -> {
            // The list is scrolled to the new comment on each check, because only rows on screen
            // can be found by their text.
            list.setSelection(list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)));
            return findText(list, "Great tea") != null;
        });

        // Scrolling back brings the first comment into view so its row can be tapped.
        list.setSelection(0);
        waitFor("the first comment, scrolled back to", 5000, () -> findText(list, "Lovely view") != null);
        // Liking a comment posts to that comment's id, 91.
        tap(row(list, "Lovely view").findViewById(R.id.ll_like));
        play();
        last("nordelin/comment/91/plusLike");
        // The comment's count goes from 2 to 3.
        waitFor("the comment liked", 5000, () -> text(row(list, "Lovely view"), R.id.tv_like_num).equals("3"));
    }

    /** More comments come each time the list is pulled up at its end. */
    @Test
    public void commentsLoadPageAfterPage() throws Exception {
        logIn("{\"uid\":7,\"name\":\"Me\"}");
        // Builds the twelve comments ids 101 to 112, with a comma before every entry but the first
        // so the JSON array stays valid.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"id\":").append(100 + i).append(",\"content\":\"Comment ").append(i)
                    .append("\",\"fromName\":\"Gus\",\"fromUid\":8,\"likeNum\":0,\"subComments\":[]}");
        }
        backend(routes(get("nordelin/open/search/recommends", page(WORK)),
                get("nordelin/open/model/11/detail/comments", "{\"isLastPage\":false,\"total\":36,\"list\":[" + rows + "]}")));
        MainActivity main = main();
        waitFor("the recommended work", 5000, () -> shows(main, "Lakeside tea house"));
        tap(row(decor(main), "Lakeside tea house"));
        ModelDetailActivity viewer = next(main, ModelDetailActivity.class);
        waitFor("the work full screen", 5000, () -> shows(viewer, "@Ann"));
        tap(viewer.findViewById(R.id.iv_comment));
        waitFor("the comments", 5000, () -> findText(dialog().getWindow().getDecorView(), "Comment 1") != null);
        // The list and the pull layout are taken from the comments dialog that is current at this
        // point.
        ExpandableListView list = dialog().findViewById(R.id.elv_comments);
        View pull = dialog().findViewById(R.id.refreshLayout);
        for (int page = 2; page <= 3; page++) {
            // A copy of page that the lambda can capture.
            int pages = page;
            waitFor("page " + page + " of the comments", 5000, () -> {
                // Each check scrolls a screen further and pulls again, so retries keep the list at
                // its end until the next page is requested.
                list.scrollListBy(list.getHeight());
                // a finger pulling up at the end of the list
                drag(pull, 200, 100);
                // One request was made on opening, so page n is reached when n requests have been
                // recorded; page 2 needs 2 and page 3 needs 3.
                return requests("nordelin/open/model/11/detail/comments") == pages;
            });
            // Each new request asks for the next page number.
            assertEquals(String.valueOf(page), query(last("nordelin/open/model/11/detail/comments"), "pageNum"));
            // Every page adds twelve rows, so the list must hold at least 24 rows after page 2 and
            // 36 after page 3.
            waitFor("the comments of page " + page, 5000, () -> list.getCount() >= 12 * pages);
        }
    }

    /** A work favourited on its detail page refreshes my 推荐 page, where I can also remove it. */
    @Test
    public void favouriteOnDetailPageListsOnMyRecommendedPage() throws Exception {
        String me = "{\"uid\":7,\"name\":\"Me\",\"menus\":[]}";
        // The full login is needed for the Mine tab, and an empty menus array is served with it.
        logInFully(me);
        // The recommended list item carries footmarkId 301, which is the id removed at the end.
        backend(routes(get("nordelin/c/my/overview", "{\"uid\":7,\"name\":\"Me\"}"), get("nordelin/c/profile", me),
                get("nordelin/c/recommendedList", page("{\"footmarkId\":301,\"uid\":42,\"modelName\":\"Garden studio\",\"owner\":\"Ed\"}")),
                get("nordelin/open/model/42/detail", DETAIL)));
        MainActivity main = main();
        tap(main.findViewById(R.id.tv_main_panorama_mine));
        tapText(shownView(decor(main), R.id.slider_tab_top), "推荐");
        waitFor("my recommended works", 5000, () -> shows(main, "Garden studio"));
        // The number of list requests so far, to tell a later reload from the first load.
        long listed = requests("nordelin/c/recommendedList");

        // as a map result or a chat card opens it
        ProjectDetailActivity detail = build(ProjectDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("modelUid", 42L));
        waitFor("the detail", 5000, () -> shows(detail, "Ed"));
        tap(detail.findViewById(R.id.tv_favourite));
        // Favouriting sends the work's uid 42 as worksUid.
        assertEquals("42", form(last("nordelin/c/footmark"), "worksUid"));
        // The list on the Mine tab is fetched again after the favourite, so the count must rise
        // above the snapshot.
        waitFor("the favourite confirmed and my list reloaded", 5000,
                () -> toasted("收藏成功") && requests("nordelin/c/recommendedList") > listed);

        tap(row(decor(main), "Garden studio").findViewById(R.id.iv_delete));
        tap(dialog().findViewById(R.id.tv_confirm));
        // Removing asks for confirmation, then deletes by footmarkId 301, not by the work's uid.
        assertEquals("DELETE", last("nordelin/c/footmark/301").method);
        waitFor("the work gone from my list", 5000, () -> !shows(main, "Garden studio") && toasted("删除成功"));
    }

    /** Favouriting the current view takes a screenshot of it and sends it with the view's position. */
    @Test
    public void screenshotOfTheCurrentViewIsSentWithTheFavourite() throws Exception {
        logIn("{\"uid\":7,\"name\":\"Me\"}");
        MainActivity main = homeWith(WORK);
        tap(row(decor(main), "Lakeside tea house"));
        ModelDetailActivity viewer = next(main, ModelDetailActivity.class);
        waitFor("the work full screen", 5000, () -> shows(viewer, "@Ann"));
        PanoramaView panorama = viewer.findViewById(R.id.panorama_view);
        // The registered JavaScript interface is the PanoramaView itself, so its callbacks can be
        // called directly as the page would.
        PanoramaView page = (PanoramaView) shadowOf(panorama.getWebView()).getJavascriptInterface("LocalJsInterface");
        page.onLoaded();  // the panorama page reports it has loaded
        // The cover is hidden once the page reports loading; favouriting works on the loaded view.
        waitFor("the cover gone", 5000, () -> panorama.getCoverView().getVisibility() != View.VISIBLE);

        tap(viewer.findViewById(R.id.iv_favourite));
        play();
        // Favouriting first asks the page for its current view through this script.
        assertEquals("javascript:getPresentViewUrl()", shadowOf(panorama.getWebView()).getLastEvaluatedJavascript());
        // The page's answer carries the view's position in its query; the favourite request below
        // is checked for its cf, dy and pn values.
        page.onGetPresentViewUrl("http://127.0.0.1:1/vr/11?cf=3&dx=1.5&dy=-2&pn=7");
        // Receiving the view address starts the screenshot screen.
        Intent shot = nextStarted(viewer, 5000);
        assertEquals(ScreenshotActivity.class.getName(), shot.getComponent().getClassName());

        // the screenshot screen asks Android for the screen; refused, it closes without a picture
        ScreenshotActivity screenshot = build(ScreenshotActivity.class, shot);
        Intent capture = nextStarted(screenshot, 5000);
        // Answering the capture request with a cancel makes the screenshot screen finish without a
        // picture.
        shadowOf(screenshot).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertTrue(screenshot.isFinishing());

        // granted, it hands back the saved picture
        File picture = File.createTempFile("screenshot", ".jpg");
        // A small temp file stands for the saved picture; it only has to exist and be named.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The viewer receives SCREENSHOT_RESULT_CODE with the picture's path, as the screenshot
        // screen would return it after a granted capture.
        shadowOf(viewer).receiveResult(shot, ScreenshotActivity.SCREENSHOT_RESULT_CODE, new Intent().putExtra("path", picture.getPath()));
        RecordedRequest favourite = last("nordelin/c/footmark");
        assertEquals("11", form(favourite, "worksUid"));
        // The view position values from the page's address reach the favourite request as separate
        // form fields.
        assertEquals("3", form(favourite, "cf"));
        assertEquals("-2", form(favourite, "dy"));
        assertEquals("7", form(favourite, "pn"));
        assertTrue(form(favourite, "cover"), form(favourite, "cover").startsWith("<file " + picture.getName()));
        waitFor("the favourite confirmed", 5000, () -> toasted("收藏成功"));
    }
}
