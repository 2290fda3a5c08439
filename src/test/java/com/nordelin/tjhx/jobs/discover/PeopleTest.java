/*
 * Drives the people, showroom and panorama screens under Robolectric against a scripted backend.
 * Each test installs the routes the screens will call, opens a screen, waits for the served data
 * to appear, taps through, and then checks what is shown and which requests were recorded.
 * minePage is the shared way into the Mine tab: it logs in, serves the overview, profile and token
 * routes plus any extra routes, opens the tab and optionally picks a sub-tab. The panorama viewers
 * are driven by calling their WebView client and JavaScript interface directly, as a loaded page
 * would.
 */
package com.nordelin.tjhx.jobs.discover;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.base.LocalJsInterface;
import com.nordelin.tjhx.ui.activity.MyFansActivity;
import com.nordelin.tjhx.ui.activity.MyFollowsActivity;
import com.nordelin.tjhx.ui.activity.PanoramaViewerActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ShootingVersionActivity;
import com.nordelin.tjhx.ui.activity.TujingxiuViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** People's homepages, follows and fans, 途景秀, nearby showrooms, panorama links. */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest extends DiscoverTesting {

    /**
     * Profile of the logged-in user, uid 7; the uid reappears in expected request paths and
     * queries such as ownerUid below, and the menus array is passed through as it stands.
     */
    private static final String ME = "{\"uid\":7,\"name\":\"Me\",\"menus\":[607,608]}";

    /** Logs me in and opens the Mine tab on the page with this title. */
    MainActivity minePage(String title, String... moreRoutes) throws Exception {
        // The full login runs before any routes are installed; the backend call below then
        // installs the routes the tab fetches.
        logInFully(ME);
        // Three fixed routes come first and the caller's routes follow, so two extra routes give
        // an array of length 5 with the extras at indexes 3 and 4.
        String[] all = new String[moreRoutes.length + 3];
        // The overview's followNum and fansNum of 1 are what myFollowsAndFans waits on before it
        // taps the follow and fans entries.
        all[0] = get("nordelin/c/my/overview", "{\"uid\":7,\"name\":\"My Space\",\"followNum\":1,\"fansNum\":1}");
        all[1] = get("nordelin/c/profile", ME);
        all[2] = get("nordelin/open/token", "{\"token\":\"t\"}");
        // Copies every extra route after the three fixed ones; with no extras it copies nothing
        // and the array holds just those three.
        System.arraycopy(moreRoutes, 0, all, 3, moreRoutes.length);
        backend(routes(all));
        MainActivity main = main();
        tap(main.findViewById(R.id.tv_main_panorama_mine));
        // The tab has loaded once the overview's name "My Space" is shown; tapping a sub-tab
        // before then could find no tab strip.
        waitFor("my overview", 5000, () -> shows(main, "My Space"));
        // A null title keeps whichever sub-tab the Mine page opens on; otherwise the tab with that
        // exact label is tapped inside the visible slider_tab_top strip.
        if (title != null) tapText(shownView(decor(main), R.id.slider_tab_top), title);
        return main;
    }

    /** A work's owner on the home list opens their homepage, with their works, to follow them. */
    @Test
    public void homepageShowsTheUserAndTheirWorksAndFollows() throws Exception {
        logIn("{\"uid\":7,\"name\":\"Me\"}");
        // The recommended work's ownerUid of 5 is the user whose overview and works routes follow,
        // so tapping the owner's name must lead to /c/5/ paths.
        backend(routes(get("nordelin/open/search/recommends", page("{\"uid\":11,\"modelName\":\"Lakeside tea house\",\"owner\":\"Ann\",\"ownerUid\":5,\"poiName\":\"Lake\"}")),
                get("nordelin/open/c/5/overview", "{\"uid\":5,\"name\":\"Ann Li\",\"profile\":\"Tea lover\",\"followNum\":12,\"fansNum\":34,\"likeNum\":56,\"followStatus\":0}"),
                get("nordelin/open/c/5/defaultWorksList", page("{\"uid\":15,\"modelName\":\"Tea garden\",\"owner\":\"Ann Li\",\"ownerUid\":5,\"poiName\":\"Hill\"}"))));
        MainActivity main = main();
        waitFor("the recommended work", 5000, () -> shows(main, "Lakeside tea house"));
        tap(row(decor(main), "Lakeside tea house").findViewById(R.id.tv_username));
        PersonalHomepageActivity home = next(main, PersonalHomepageActivity.class);
        // The profile text and the fan count of 34 come from the overview route, which shows the
        // homepage is filled from that response.
        waitFor("the user's overview", 5000, () -> shows(home, "Ann Li") && shows(home, "Tea lover") && shows(home, "34"));
        waitFor("the user's works", 5000, () -> shows(home, "Tea garden"));
        // The works list is asked for from its first page.
        assertEquals("1", query(last("nordelin/open/c/5/defaultWorksList"), "pageNum"));
        // The returned request is not used, so only the lookup itself matters here.
        last("nordelin/open/c/5/promotion/channels");

        tap(home.findViewById(R.id.btn_follow));
        // Following is sent as a POST to the followed user's uid.
        assertEquals("POST", last("nordelin/c/follow/5").method);
        // After the follow succeeds the button shows the label used for an already followed user,
        // the same label RulesTest expects for followStatus 1.
        waitFor("the user followed", 5000, () -> text(decor(home), R.id.btn_follow).equals("取消关注"));
    }

    @Test
    public void myFollowsAndFans() throws Exception {
        // No title is given, so the test stays on the Mine page's first view, where the follow and
        // fans entries live.
        MainActivity main = minePage(null,
                get("nordelin/c/follows", page("{\"uid\":51,\"name\":\"Flo\",\"followStatus\":1}")),
                get("nordelin/c/fans", page("{\"uid\":52,\"name\":\"Fitz\",\"followStatus\":0}")));
        // The entries can be tapped only once they are visible, which depends on the overview
        // having loaded.
        waitFor("the follow and fans entries", 5000, () -> main.findViewById(R.id.tv_follow).getVisibility() == View.VISIBLE);
        tap(main.findViewById(R.id.tv_follow));
        MyFollowsActivity follows = next(main, MyFollowsActivity.class);
        waitFor("whom I follow", 5000, () -> shows(follows, "Flo"));

        // The fans entry is tapped on the main activity, not the follows screen, so this opens a
        // second screen from the same page.
        tap(main.findViewById(R.id.tv_fans));
        MyFansActivity fans = next(main, MyFansActivity.class);
        waitFor("my fans", 5000, () -> shows(fans, "Fitz"));
        // Fitz's followStatus is 0, so the row offers to follow back; tapping it should post a
        // follow for uid 52.
        tap(row(decor(fans), "Fitz").findViewById(R.id.iv_follow));
        last("nordelin/c/follow/52");
        // The mutual-follow marker of the same row turns visible once the follow-back succeeds.
        waitFor("the fan followed back", 5000, () -> row(decor(fans), "Fitz").findViewById(R.id.iv_follow_each_other).getVisibility() == View.VISIBLE);
    }

    @Test
    public void tujingxiuListAndViewer() throws Exception {
        // The template route carries uid 7, the logged-in user, so the list is fetched for that
        // user.
        MainActivity main = minePage("途景秀",
                get("nordelin/open/7/template", page("{\"id\":61,\"shareTitle\":\"Spring show\",\"shareImg\":\"http://127.0.0.1:1/s.jpg\"}")));
        waitFor("my 途景秀", 5000, () -> shows(main, "Spring show"));
        tap(row(decor(main), "Spring show"));
        TujingxiuViewerActivity viewer = next(main, TujingxiuViewerActivity.class);
        assertTrue(shows(viewer, "Spring show"));
        // The viewer builds its page address from the tapped item's id, 61, not from its shareImg.
        assertEquals("https://www.tour-app.example/space/template?id=61",
                shadowOf((WebView) viewer.findViewById(R.id.web_view_panorama)).getLastLoadedUrl());
    }

    /** My 附近 page lists my showrooms around where I am. */
    @Test
    public void myNearbyShowrooms() throws Exception {
        // The nearby items are searched with the user's own uid as owner, checked on the recorded
        // query below.
        MainActivity main = minePage("附近",
                get("nordelin/open/near/search/items", page("{\"uid\":71,\"modelName\":\"Harbour showroom\",\"owner\":\"Me\",\"ownerUid\":7,\"poiName\":\"Pier\"}")));
        waitFor("my showroom nearby", 5000, () -> shows(main, "Harbour showroom"));
        RecordedRequest near = last("nordelin/open/near/search/items");
        // ownerUid is the logged-in uid 7 from ME.
        assertEquals("7", query(near, "ownerUid"));
        // The search is centred on the test's current location, as reported by hereLngLat.
        assertEquals(hereLngLat(), query(near, "remoteLngLat"));
        // The radius reaches the query in its floating-point form, hence the trailing ".0".
        assertEquals("50000.0", query(near, "radius"));
    }

    /** A shooting version's case opens in the panorama viewer, which drops its cover once the page has loaded. */
    @Test
    public void shootingCaseOpensInThePanoramaViewer() throws Exception {
        logIn(ME);
        // Only the first version has a caseLink; the second has none, which is the case that must
        // show a toast instead of opening a viewer.
        backend(routes(get("nordelin/c/shootVersions", "[{\"id\":1,\"versionName\":\"Basic\",\"caseLink\":\"http://127.0.0.1:1/case/1\",\"coverUrl\":\"http://127.0.0.1:1/c1.jpg\"},"
                + "{\"id\":2,\"versionName\":\"Premium\"}]")));
        // as the visiting-shooting order screen opens it
        ShootingVersionActivity versions = build(ShootingVersionActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShootingVersionActivity.class));
        waitFor("the versions", 5000, () -> shows(versions, "Premium"));
        tap(row(decor(versions), "Premium").findViewById(R.id.tv_see_case));
        // A version without a case link shows a notice and opens no viewer.
        assertTrue(toasted("该版本暂未设置案例"));

        tap(row(decor(versions), "Basic").findViewById(R.id.tv_see_case));
        // A version with a case link opens the panorama viewer on exactly that link.
        PanoramaViewerActivity viewer = next(versions, PanoramaViewerActivity.class);
        WebView web = viewer.findViewById(R.id.web_view_panorama);
        assertEquals("http://127.0.0.1:1/case/1", shadowOf(web).getLastLoadedUrl());
        // The cover stays over the web view until the page reports it has loaded.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.iv_cover).getVisibility());
        ((LocalJsInterface) shadowOf(web).getJavascriptInterface("LocalJsInterface")).onLoaded();
        // The page's onLoaded callback, reached through the registered JavaScript interface, is
        // what hides the cover.
        waitFor("the cover gone", 5000, () -> viewer.findViewById(R.id.iv_cover).getVisibility() == View.GONE);
    }

    /** The panorama viewer hands my token to the app's own pages only, not to a case on another site. */
    @Test
    public void panoramaViewerGivesMyTokenToOwnPagesOnly() throws Exception {
        logIn(ME);
        PanoramaViewerActivity viewer = build(PanoramaViewerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                PanoramaViewerActivity.class).putExtra("link", "https://pano.example/case/1"));
        WebView web = viewer.findViewById(R.id.web_view_panorama);
        // Finishing a page on the foreign host must evaluate no script at all.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pano.example/case/1");
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        // The same path on the app's own host gets a script that carries the token value under
        // nordelinToken.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://vr.nordelin.com/case/1");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("nordelinToken"));
    }
}
