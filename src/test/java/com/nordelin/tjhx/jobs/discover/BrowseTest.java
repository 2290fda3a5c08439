/*
 * Robolectric tests that drive the discovery and browsing screens against a fake backend, which
 * records the requests it gets. Most tests install JSON routes with backend(routes(get(...))),
 * build a screen, tap and wait at a person's pace, then check both the text shown and the query
 * parameters of the recorded requests. A screen that another one starts is built from the Intent
 * it sent by next(), and results go back to the caller through receiveResult. The failure tests
 * stop the backend with backendDown() and pass the returned port back to backend() so later
 * requests are answered again. A few tests exercise FlowLayout and the rent price adapter
 * directly, with explicit measure and layout passes.
 */
package com.nordelin.tjhx.jobs.discover;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.mvp.model.entity.TagEntity;
import com.nordelin.tjhx.mvp.model.entity.cluster.Cluster;
import com.nordelin.tjhx.ui.activity.AddressDetailActivity;
import com.nordelin.tjhx.ui.activity.FindHouseActivity;
import com.nordelin.tjhx.ui.activity.HSRentingActivity;
import com.nordelin.tjhx.ui.activity.LookAround2Activity;
import com.nordelin.tjhx.ui.activity.MapFindHouseActivity;
import com.nordelin.tjhx.ui.activity.MapSearchActivity;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.NavigationActivity;
import com.nordelin.tjhx.ui.activity.PanoramaEarthActivity;
import com.nordelin.tjhx.ui.activity.PlaceChooseActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.activity.ProjectSearchActivity;
import com.nordelin.tjhx.ui.activity.ProjectSearchResultActivity;
import com.nordelin.tjhx.ui.activity.TagDetailActivity;
import com.nordelin.tjhx.ui.adapter.PopupHSPriceSelectorAdapter;
import com.nordelin.tjhx.view.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Discovering and browsing panoramas. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends DiscoverTesting {

    /**
     * One work shared by several tests. Its longitude 120.1, latitude 30.2 and poiName "West Lake"
     * come back later as "120.1,30.2" in a request query and as "geo:30.200000,120.100000" in the
     * navigation Intent.
     */
    private static final String WORK = "{\"uid\":11,\"modelName\":\"Lakeside tea house\",\"owner\":\"Ann\",\"ownerUid\":5,"
            + "\"poiName\":\"West Lake\",\"address\":\"1 Lake Rd\",\"longitude\":120.1,\"latitude\":30.2}";

    /**
     * The home screen's first search uses the user's place as "longitude,latitude" and asks for
     * page 1 with 16 rows. Switching to the 附近 tab sends a second search from the same place.
     */
    @Test
    public void homeListsRecommendedAndNearbyWorks() throws Exception {
        // The tab check further down needs both the recommended work and the category tile
        // "Hotels", so both routes are installed before the home screen is built.
        backend(routes(get("nordelin/open/search/recommends", page(WORK)),
                get("nordelin/open/near/search/items", page("{\"uid\":12,\"modelName\":\"Corner bakery\",\"owner\":\"Bo\",\"poiName\":\"Old Town\"}")),
                get("nordelin/open/index/mixCategories", "[{\"id\":3,\"name\":\"Hotels\",\"category\":true}]")));
        MainActivity main = main();
        waitFor("the recommended work", 5000, () -> shows(main, "Lakeside tea house") && shows(main, "Hotels"));
        RecordedRequest recommends = last("nordelin/open/search/recommends");
        assertEquals(hereLngLat(), query(recommends, "remoteLngLat"));
        assertEquals("1", query(recommends, "pageNum"));
        assertEquals("16", query(recommends, "pageSize"));

        // tapText looks for the tab by its visible label inside the tab strip, not by an id.
        tapText(main.findViewById(R.id.slider_tab_top), "附近");
        waitFor("the nearby work", 5000, () -> shows(main, "Corner bakery"));
        assertEquals(hereLngLat(), query(last("nordelin/open/near/search/items"), "remoteLngLat"));
    }

    /** A place chosen by typing its name moves the home search there and shows its nearby works. */
    @Test
    public void choosingAPlaceSearchesNearIt() throws Exception {
        // Three places: "pier" matches the first by its name and the second by its address "Pier
        // Lane". Tower Square matches neither, so the lowercase query finds names and addresses
        // regardless of case.
        places("[{\"name\":\"Victoria Pier\",\"address\":\"Harbour Rd\",\"latitude\":22.3,\"longitude\":114.2,\"city\":\"香港\"},"
                + "{\"name\":\"Old Mill\",\"address\":\"Pier Lane\",\"latitude\":23.1,\"longitude\":113.2,\"city\":\"广州市\"},"
                + "{\"name\":\"Tower Square\",\"address\":\"1 Tower Sq\",\"latitude\":23.2,\"longitude\":113.3,\"city\":\"广州市\"}]");
        // Only the nearby route is needed, because the test checks the search made after the place
        // is chosen.
        backend(routes(get("nordelin/open/near/search/items", page("{\"uid\":12,\"modelName\":\"Harbour view\",\"owner\":\"Bo\",\"poiName\":\"Pier\"}"))));
        MainActivity main = main();
        tap(main.findViewById(R.id.ll_location_switch));
        // without location permission the app explains it, and still lets the user choose
        tap(dialog().findViewById(R.id.tv_cancel));
        // The Intent main sent toward the chooser. It is built later by hand so the network can be
        // switched off first.
        Intent choose = nextStarted(main, 5000);
        assertEquals(PlaceChooseActivity.class.getName(), choose.getComponent().getClassName());

        // shown offline, the chooser searches nothing
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored once the chooser is built. The typed
        // search below then has a connection.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // The chooser is built while no network is active. Its prompt 想逛哪 must still be shown.
        PlaceChooseActivity chooser = build(PlaceChooseActivity.class, choose);
        assertTrue(shows(chooser, "想逛哪"));
        shadowOf(cm).setActiveNetworkInfo(online);

        // the name finds the place, the address another one; other places stay out
        ((EditText) chooser.findViewById(R.id.et_search)).setText("pier");
        waitFor("the places found", 5000, () -> shows(chooser, "Victoria Pier") && shows(chooser, "Old Mill"));
        assertFalse(shows(chooser, "Tower Square"));
        // Tapping the row finishes the chooser, and its result code and Intent are read back from
        // the shadow.
        tap(row(decor(chooser), "Victoria Pier"));
        assertTrue(chooser.isFinishing());
        // Robolectric does not deliver results between screens built separately, so the chooser's
        // result is handed to main's onActivityResult here.
        shadowOf(main).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        waitFor("the place's nearby works", 5000, () -> shows(main, "Victoria Pier") && shows(main, "Harbour view"));
        // The new search centres on the chosen place, written longitude first: Victoria Pier's
        // latitude 22.3 and longitude 114.2 give "114.2,22.3".
        assertEquals("114.2,22.3", query(last("nordelin/open/near/search/items"), "remoteLngLat"));
        // After the choice, the home pager must be on index 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_fragment)).getCurrentItem());
    }

    /**
     * Search from home: hot words load first, the search field's action key opens the results, and
     * the Users tab searches the same word. Following a found user sends a follow request and
     * marks the row.
     */
    @Test
    public void searchFindsWorksAndUsers() throws Exception {
        // Logged in as uid 7, which differs from the found user 31, before the home screen is
        // built.
        logIn("{\"uid\":7,\"name\":\"Me\"}");
        backend(routes(get("nordelin/open/top/8/words", "[\"tea\",\"lake\"]"),
                get("nordelin/open/search/items", page(WORK)),
                get("nordelin/open/search/users", page("{\"uid\":31,\"name\":\"Tea Master\",\"followStatus\":0,\"worksNum\":4,\"fansNum\":9}"))));
        MainActivity main = main();
        tap(main.findViewById(R.id.ll_search_keyword));
        // next() asserts that the Intent main started names ProjectSearchActivity, then builds
        // that screen.
        ProjectSearchActivity search = next(main, ProjectSearchActivity.class);
        waitFor("the hottest words", 5000, () -> shows(search, "lake"));

        EditText word = search.findViewById(R.id.et_search);
        word.setText("tea");
        // Masking the IME options with IME_MASK_ACTION gives the action id the field is set up
        // with. Calling onEditorAction with it acts like pressing the keyboard's action key.
        word.onEditorAction(word.getImeOptions() & EditorInfo.IME_MASK_ACTION);  // the field's own key
        ProjectSearchResultActivity result = next(search, ProjectSearchResultActivity.class);
        waitFor("the found work", 5000, () -> shows(result, "Lakeside tea house"));
        RecordedRequest works = last("nordelin/open/search/items");
        assertEquals("tea", query(works, "keyword"));
        assertEquals(hereLngLat(), query(works, "remoteLngLat"));
        assertTrue(shows(search, "tea"));  // kept in the search history

        tapText(result.findViewById(R.id.slider_tab_top), "用户");
        waitFor("the found user", 5000, () -> shows(result, "Tea Master"));
        // The user search sends the word under "q", while the work search used "keyword".
        assertEquals("tea", query(last("nordelin/open/search/users"), "q"));
        tap(row(decor(result), "Tea Master").findViewById(R.id.iv_follow));
        // last() waits up to 5 s for a request to the follow path of uid 31 and fails if none
        // arrives.
        last("nordelin/c/follow/31");
        // The row is looked up again on each poll because the adapter may rebind the row after the
        // follow succeeds.
        waitFor("the user shown as followed", 5000, () -> row(decor(result), "Tea Master").findViewById(R.id.iv_follow).isSelected());
    }

    /** A found work opens when tapped. */
    @Test
    public void aFoundWorkOpens() throws Exception {
        backend(routes(get("nordelin/open/search/items", page(WORK))));
        // Results come from the shared searchTea helper, so only the result route is needed.
        ProjectSearchResultActivity result = searchTea();
        waitFor("the found work", 5000, () -> shows(result, "Lakeside tea house"));
        tap(row(decor(result), "Lakeside tea house"));
        ModelDetailActivity work = next(result, ModelDetailActivity.class);
        // "West Lake" is WORK's poiName, shown once the work's page has loaded.
        waitFor("the work opened", 5000, () -> shows(work, "West Lake"));
    }

    /** Searches "tea" from home, with the search field's own key. */
    private ProjectSearchResultActivity searchTea() {
        // Same steps as in searchFindsWorksAndUsers, without waiting for hot words. The result
        // screen opens from the action key even when no top-words route exists.
        MainActivity main = main();
        tap(main.findViewById(R.id.ll_search_keyword));
        ProjectSearchActivity search = next(main, ProjectSearchActivity.class);
        EditText word = search.findViewById(R.id.et_search);
        word.setText("tea");
        word.onEditorAction(word.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        return next(search, ProjectSearchResultActivity.class);
    }

    /** The search history's flow layout takes items given without margins, as from a layout file. */
    @Test
    public void flowLayoutTakesItemsWithoutMargins() {
        // The first child gets whatever default params addView supplies. The second gets plain
        // ViewGroup.LayoutParams of 100 x 20, which carry no margins.
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        flow.addView(new TextView(RuntimeEnvironment.getApplication()));
        flow.addView(new TextView(RuntimeEnvironment.getApplication()), new ViewGroup.LayoutParams(100, 20));
        // 320 px wide exactly and unbounded in height, so the layout decides its own height.
        flow.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 320, flow.getMeasuredHeight());
        // The plain-params child must still receive its requested 20 px height.
        assertEquals(20, flow.getChildAt(1).getHeight());
    }

    /** In the flow layout, a taller item wrapped onto a new row sits right below the row above it. */
    @Test
    public void flowLayoutRowsAreAsHighAsTheirOwnItems() {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        // Both views are 200 px wide in a 320 px layout. Since 200 + 200 = 400 > 320, the second
        // one wraps onto a new row.
        View low = new View(RuntimeEnvironment.getApplication()), high = new View(RuntimeEnvironment.getApplication());
        flow.addView(low, new ViewGroup.MarginLayoutParams(200, 20));
        flow.addView(high, new ViewGroup.MarginLayoutParams(200, 60));
        flow.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        flow.layout(0, 0, 320, flow.getMeasuredHeight());
        // The second row starts at 20, the height of the first row's only item, not at any fixed
        // row height.
        assertEquals(20, high.getTop());
        // Total height is 20 for the first row plus 60 for the taller second row, which gives 80.
        assertEquals(80, flow.getMeasuredHeight());
    }

    /** A page of found works that failed to load is asked for again by the next pull, not skipped. */
    @Test
    public void aFailedPageOfFoundWorksIsAskedForAgain() throws Exception {
        // 16 rows fill one page of the size the app asks for (16, as asserted on the home screen).
        // With isLastPage false and total 40 below, more pages remain.
        String[] rows = new String[16];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = "{\"uid\":" + (100 + i) + ",\"modelName\":\"Tea room " + i + "\",\"owner\":\"Ann\",\"ownerUid\":5,\"poiName\":\"Lake\"}";
        }
        // The same route answers every page, so a retry of page 2 gets these 16 rows again.
        String found = routes(get("nordelin/open/search/items", "{\"isLastPage\":false,\"total\":40,\"list\":[" + String.join(",", rows) + "]}"));
        backend(found);
        ProjectSearchResultActivity result = searchTea();
        waitFor("the found works", 5000, () -> shows(result, "Tea room 0"));
        // The row's parent is the results RecyclerView, and that list's parent is the view that
        // shows the load-more footer.
        RecyclerView list = (RecyclerView) row(decor(result), "Tea room 0").getParent();
        View refresh = (View) list.getParent();

        // the server is gone while the next page loads
        int port = backendDown();
        // A huge scroll reaches the end of the list and starts loading more. The footer text
        // 正在加载... must appear at once.
        list.scrollBy(0, 100000);
        assertTrue(findText(refresh, "正在加载...") != null);
        // The footer must go away after the failed load instead of hanging.
        waitFor("the failed load-more closed", 5000, () -> findText(refresh, "正在加载...") == null);

        backend(found, port);
        // Scrolling back 200 px and then to the end again makes the list reach its end anew, which
        // starts another load.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
        // The retry asks for page 2 again. Page 2 was never loaded, so it is not counted as done.
        assertEquals("2", query(last("nordelin/open/search/items"), "pageNum"));
    }

    /** After a new search failed, the found works at their end take the next page that a pull loads. */
    @Test
    public void foundWorksAtTheirEndTakeTheNextPage() throws Exception {
        nextPageAfterAFailedSearch(true);
    }

    /** As above, but the next page is not the last, so the statement row under the found works goes. */
    @Test
    public void foundWorksAtTheirEndTakeANextPageNotTheLast() throws Exception {
        nextPageAfterAFailedSearch(false);
    }

    /**
     * The first search for "tea" shows 16 rows from a last page. A second search for "tea house"
     * then fails while the backend is down, shown by the "Wifi" text. The backend comes back with
     * one row, and pulls at the end of the list must bring that row in.
     */
    private void nextPageAfterAFailedSearch(boolean last) throws Exception {
        String[] rows = new String[16];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = "{\"uid\":" + (100 + i) + ",\"modelName\":\"Tea room " + i + "\",\"owner\":\"Ann\",\"ownerUid\":5,\"poiName\":\"Lake\"}";
        }
        backend(routes(get("nordelin/open/search/items", page(rows))));
        ProjectSearchResultActivity result = searchTea();
        waitFor("the found works", 5000, () -> shows(result, "Tea room 0"));
        RecyclerView list = (RecyclerView) row(decor(result), "Tea room 0").getParent();

        int port = backendDown();
        EditText again = result.findViewById(R.id.et_search);
        again.setText("tea house");
        again.onEditorAction(again.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        waitFor("the failed search", 5000, () -> shows(result, "Wifi"));
        // page() writes isLastPage:true, and neither the row nor anything else here contains
        // "true". The replace therefore only sets isLastPage to the value of last, e.g. false
        // gives {"isLastPage":false,...}.
        backend(routes(get("nordelin/open/search/items", page("{\"uid\":200,\"modelName\":\"Tea house\",\"owner\":\"Bo\"}").replace("true", "" + last))), port);
        loadMoreCountingFills(list, (View) list.getParent());
        // Each poll scrolls to the end again, because one pull may not be enough to reach the
        // loaded row.
        waitFor("the next page at the end", 5000, () -> {
            list.scrollBy(0, 100000);
            return shows(result, "Tea house");
        });
    }

    /** A category tile lists its works newest first; the tag filter narrows them. */
    @Test
    public void categoryListsWorksAndFiltersByTag() throws Exception {
        backend(routes(get("nordelin/open/index/mixCategories", "[{\"id\":3,\"name\":\"Hotels\",\"category\":true}]"),
                get("nordelin/open/category/3/tags", "[\"Spa\",\"Pool\"]"),
                get("nordelin/open/lookAround/search/items", page("{\"uid\":21,\"modelName\":\"Grand Hotel\",\"owner\":\"Cy\",\"poiName\":\"Centre\"}"))));
        MainActivity main = main();
        waitFor("the category tile", 5000, () -> shows(main, "Hotels"));
        // The tap goes to the parent of the "Hotels" label, the tile itself.
        tap((View) findText(decor(main), "Hotels").getParent());
        LookAround2Activity category = next(main, LookAround2Activity.class);
        waitFor("the category's works", 5000, () -> shows(category, "Grand Hotel"));
        assertTrue(shows(category, "Hotels"));
        // The category screen sends several searches to the same path. The one with order=newest
        // is picked, and get() fails the test if none was sent.
        RecordedRequest newest = sent("nordelin/open/lookAround/search/items").stream().filter(r -> "newest".equals(query(r, "order"))).findFirst().get();
        assertEquals("3", query(newest, "categoryId"));
        assertEquals(hereLngLat(), query(newest, "remoteLngLat"));
        // Only asserts that the category's ads were requested within 5 s.
        last("nordelin/open/category/3/ads");

        // The filter button appears only once the category's tags have loaded.
        waitFor("the tag filter", 5000, () -> category.findViewById(R.id.tv_filter).getVisibility() == View.VISIBLE);
        tap(category.findViewById(R.id.tv_filter));
        // The tag filter opens as a PopupWindow, which the application shadow keeps track of.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A MeasureSpec of 0 is UNSPECIFIED with size 0. This measure pass runs on the popup
        // content before its rows are looked up and tapped.
        filter.getContentView().measure(0, 0);
        tap(row(filter.getContentView(), "Pool"));
        tap(filter.getContentView().findViewById(R.id.tv_confirm));
        // anyMatch is used because the tag search is one of several requests to the same path.
        waitFor("the search by tag", 5000, () -> sent("nordelin/open/lookAround/search/items").stream().anyMatch(r -> "Pool".equals(query(r, "tags"))));
    }

    /** A page of a category that failed to load, the server being down, is asked for again by the next pull. */
    @Test
    public void categoryPageThatFailedIsAskedForAgain() throws Exception {
        // Rows "Hotel 1" to "Hotel 16" with uids 201 to 216, joined with commas before each row
        // except the first. With total 48 and isLastPage false, more pages remain.
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            rows.append(i == 1 ? "" : ",").append("{\"uid\":").append(200 + i).append(",\"modelName\":\"Hotel ").append(i)
                    .append("\",\"owner\":\"Cy\",\"poiName\":\"Centre\"}");
        }
        String routes = routes(get("nordelin/open/index/mixCategories", "[{\"id\":3,\"name\":\"Hotels\",\"category\":true}]"),
                get("nordelin/open/lookAround/search/items", "{\"isLastPage\":false,\"total\":48,\"list\":[" + rows + "]}"));
        backend(routes);
        MainActivity main = main();
        waitFor("the category tile", 5000, () -> shows(main, "Hotels"));
        tap((View) findText(decor(main), "Hotels").getParent());
        LookAround2Activity category = next(main, LookAround2Activity.class);
        waitFor("the category's works", 5000, () -> shows(category, "Hotel 1"));
        // shownView is used because hidden tabs keep views with the same ids, and findViewById
        // could return one of those.
        SmartRefreshLayout pull = (SmartRefreshLayout) shownView(decor(category), R.id.refreshLayout);
        RecyclerView list = (RecyclerView) shownView(pull, R.id.recyclerview);

        int port = backendDown();
        pullUp(pull, list);
        // Right after the pull the layout must be loading. The load then fails because the backend
        // is down.
        assertTrue(pull.isLoading());
        // Loading must end even though the request failed.
        waitFor("the failed page given up", 5000, () -> !pull.isLoading());

        backend(routes, port);
        pullUp(pull, list);
        // As with the search results, the failed page 2 is asked for again rather than skipped to
        // page 3.
        assertEquals("2", query(last("nordelin/open/lookAround/search/items"), "pageNum"));
    }

    /** A finger pulling up at the end of the list. */
    private static void pullUp(View pull, RecyclerView list) {
        // The list is scrolled to its end first, so that the drag on the refresh layout counts as
        // a pull for more.
        list.scrollBy(0, 100000);
        drag(pull, 200, 100);
    }

    /** A work tapped on a detail page's tag page is reported as one ad click. */
    @Test
    public void tagPageReportsOneAdClickPerTap() throws Exception {
        // Work 42 carries the single tag "Pets". The tag page then lists WORK through the general
        // search route.
        backend(routes(get("nordelin/open/model/42/detail", "{\"uid\":42,\"modelName\":\"Garden studio\",\"tags\":[\"Pets\"],\"modelSummaries\":[]}"),
                get("nordelin/open/search/items", page(WORK))));
        // The detail screen is built directly from an Intent carrying modelUid 42 as a long.
        ProjectDetailActivity detail = build(ProjectDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("modelUid", 42L));
        waitFor("the work's tag", 5000, () -> shows(detail, "Pets"));
        tap(row(decor(detail), "Pets"));
        TagDetailActivity tag = next(detail, TagDetailActivity.class);
        waitFor("the tag's works", 5000, () -> shows(tag, "Lakeside tea house"));
        tap(row(decor(tag), "Lakeside tea house"));
        // Waits for the first ad-click report.
        last("nordelin/open/adClickWorks");
        // The 500 ms pause gives a duplicate report time to arrive before the count is checked.
        Thread.sleep(500);
        // Exactly one report must arrive for one tap.
        assertEquals(1, requests("nordelin/open/adClickWorks"));
    }

    /** The map search screen searches the category once the map is up and counts the works it shows in clusters. */
    @Test
    public void mapSearchSearchesTheCategoryOnTheMap() throws Exception {
        // The first two numbers, 23.1291 and 113.2644, match the place the works below are set
        // "near the phone".
        System.setProperty("tjhx.location", "23.1291,113.2644,广东省,广州市,越秀区,440104,1 Lake Rd");
        // Location permissions are granted so the screens are not held up by a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // two works side by side near the phone, one a street away, one in another city
        backend(routes(get("nordelin/open/index/mixCategories", "[{\"id\":3,\"name\":\"Hotels\",\"category\":true}]"),
                get("nordelin/open/category/3/tags", "[\"Spa\"]"),
                get("nordelin/open/map/search", "{\"isLastPage\":true,\"list\":["
                        + "{\"uid\":21,\"modelName\":\"Grand Hotel\",\"lngLat\":{\"lng\":113.2645,\"lat\":23.1292}},"
                        + "{\"uid\":22,\"modelName\":\"Grand Spa\",\"lngLat\":{\"lng\":113.2646,\"lat\":23.1293}},"
                        + "{\"uid\":23,\"modelName\":\"Corner Inn\",\"lngLat\":{\"lng\":113.2654,\"lat\":23.1291}},"
                        + "{\"uid\":24,\"modelName\":\"Bund Hotel\",\"lngLat\":{\"lng\":121.49,\"lat\":31.24}}]}")));
        MainActivity main = main();
        waitFor("the category tile", 5000, () -> shows(main, "Hotels"));
        tap((View) findText(decor(main), "Hotels").getParent());
        LookAround2Activity category = next(main, LookAround2Activity.class);
        tap(category.findViewById(R.id.iv_map_search));
        MapSearchActivity map = next(category, MapSearchActivity.class);
        // The map screen names the user's place, here().getPoiName(), on opening.
        assertTrue(shows(map, here().getPoiName()));
        waitFor("the category's tags for the filter", 5000, () -> map.findViewById(R.id.tv_filter).getVisibility() == View.VISIBLE);

        AMap aMap = ((MapView) map.findViewById(R.id.map_view)).getMap();
        // Expected clusters: Grand Hotel and Grand Spa, about 0.0001 degrees apart, in one cluster
        // of 2; Corner Inn alone as 1; Bund Hotel off screen. Sorted counts give [1, 2].
        waitFor("the works counted in clusters", 5000, () -> clusterCounts(aMap).equals(Arrays.asList(1, 2)));
        assertEquals("3", query(last("nordelin/open/map/search"), "categoryId"));
        // The camera must sit at zoom 17 exactly (delta 0).
        assertEquals(17, aMap.getCameraPosition().zoom, 0);
    }

    /** The counts of the clusters the map shows, smallest first. */
    private static List<Integer> clusterCounts(AMap aMap) {
        // Each on-screen marker's object is cast to Cluster, and the counts are sorted ascending
        // so the comparison ignores marker order.
        return aMap.getMapScreenMarkers().stream().map(m -> ((Cluster) m.getObject()).getClusterCount()).sorted().collect(Collectors.toList());
    }

    /** The house category opens house finding; renting lists houses near the user. */
    @Test
    public void findHouseListsRentalsNearby() throws Exception {
        // Category 15 is the house tile. Its tags route supplies the feature tag that the map
        // Intent must carry at the end.
        backend(routes(get("nordelin/open/index/mixCategories", "[{\"id\":15,\"name\":\"Houses\",\"category\":true}]"),
                get("nordelin/open/search/items", page("{\"uid\":41,\"modelName\":\"Sunny flat\",\"owner\":\"Di\",\"poiName\":\"Park\"}")),
                get("nordelin/open/renting/search/items", page("{\"uid\":42,\"modelName\":\"Garden studio\",\"owner\":\"Ed\",\"priceTag\":\"2000元/月\"}")),
                get("nordelin/open/category/15/tags", "[\"Pets\"]")));
        MainActivity main = main();
        waitFor("the house tile", 5000, () -> shows(main, "Houses"));
        tap((View) findText(decor(main), "Houses").getParent());
        FindHouseActivity find = next(main, FindHouseActivity.class);
        waitFor("the houses of the category", 5000, () -> shows(find, "Sunny flat"));
        // The location line is the prefix 当前定位： followed by the user's poi name.
        assertTrue(shows(find, "当前定位：" + here().getPoiName()));
        assertEquals("15", query(last("nordelin/open/search/items"), "categoryId"));

        tap(find.findViewById(R.id.ll_house_renting));
        HSRentingActivity renting = next(find, HSRentingActivity.class);
        waitFor("the rentals", 5000, () -> shows(renting, "Garden studio") && shows(renting, "2000元/月"));
        RecordedRequest rentals = last("nordelin/open/renting/search/items");
        assertEquals(hereLngLat(), query(rentals, "remoteLngLat"));
        // Rentals are paged by 10, unlike the 16 of the other searches.
        assertEquals("10", query(rentals, "pageSize"));

        tap(renting.findViewById(R.id.tv_price));
        PopupWindow prices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        prices.getContentView().measure(0, 0);
        tap(row(prices.getContentView(), "2000-3000元"));
        tap(prices.getContentView().findViewById(R.id.tv_confirm));
        // The chosen label "2000-3000元" is sent as "2000-3000", without its unit suffix.
        waitFor("the search by price", 5000, () -> "2000-3000".equals(query(last("nordelin/open/renting/search/items"), "rentalPriceRanges")));

        // the map opens once the category's feature tags are in (a tap before asks for them again)
        Intent[] opened = new Intent[1];
        // The map button is tapped on each poll until a screen starts, because a tap made before
        // the tags arrive only asks for them again.
        waitFor("the map of houses", 5000, () -> {
            tap(renting.findViewById(R.id.tv_map));
            return (opened[0] = shadowOf(renting).getNextStartedActivity()) != null;
        });
        Intent map = opened[0];
        assertEquals(MapFindHouseActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("isRenting", false));
        // The first feature tag passed to the map is the category's "Pets".
        TagEntity feature = map.<TagEntity>getParcelableArrayListExtra("featureList").get(0);
        assertEquals("Pets", feature.name);
    }

    /** In a price list short enough to scroll, the price chosen last is the only one checked. */
    @Test
    public void aRentPriceChosenAfterScrollingIsTheOnlyOneChecked() {
        // Each price label becomes a TagEntity, with the first one checked as the starting choice.
        List<TagEntity> prices = Arrays.stream(HSRentingActivity.PRICE_ARRAY).map(TagEntity::new).collect(Collectors.toList());
        prices.get(0).isChecked = true;
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new PopupHSPriceSelectorAdapter(prices));
        // A RecyclerView not attached to a window gets no rows until it is measured and laid out.
        // 120 px high is short enough that the list must scroll to reach its last price.
        Runnable layOut = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 120);
        };
        layOut.run();
        tap(row(list, "600元以下"));
        // Scrolling to the end recycles the first rows, including the one with the earlier choice.
        list.scrollBy(0, 100000);
        tap(row(list, "8000元以上"));
        // Only the price tapped last may stay checked in the backing list, even though the earlier
        // choice was scrolled out of view.
        assertEquals(Arrays.asList("8000元以上"), prices.stream().filter(p -> p.isChecked).map(p -> p.name).collect(Collectors.toList()));
    }

    /** Landlord renting lists the landlords' own rentals. */
    @Test
    public void landlordRentingSearchesTheLandlordsRentals() throws Exception {
        backend(routes(get("nordelin/open/renting/search/items", page("{\"uid\":42,\"modelName\":\"Garden studio\",\"owner\":\"Ed\"}")),
                get("nordelin/open/category/15/tags", "[\"Pets\"]")));
        // The extras give the place, category 15 and the flag "landloards", spelled as the screen
        // reads it.
        build(HSRentingActivity.class, new Intent(RuntimeEnvironment.getApplication(), HSRentingActivity.class)
                .putExtra("location", here()).putExtra("categoryId", 15).putExtra("landloards", true));
        // The count check comes first because last() waits and fails on its own. The guard keeps
        // each poll quick until the first request exists, and the tags value must then be 房东直租.
        waitFor("the search for landlords' rentals", 5000,
                () -> requests("nordelin/open/renting/search/items") > 0 && "房东直租".equals(query(last("nordelin/open/renting/search/items"), "tags")));
    }

    /** The earth loads the map data and plays the recommended music. */
    @Test
    public void panoramaEarthLoadsMapDataAndMusic() throws Exception {
        // Only the music route is answered. The other requests of the earth screen are checked
        // only for having been sent.
        backend(routes(get("nordelin/rand/bgm", page("{\"bgmResourceUrl\":\"http://127.0.0.1:1/song.mp3\"}"))));
        MainActivity main = main();
        tap(main.findViewById(R.id.tv_main_panorama_earth));
        PanoramaEarthActivity earth = next(main, PanoramaEarthActivity.class);
        // Each last() call fails the test if its request is not sent within 5 s.
        last("nordelin/open/search/distributeData");
        assertEquals("image", query(last("nordelin/open/aMap/layerOptionsList"), "bizTypes"));
        last("nordelin/open/map/search");
        RecordedRequest music = last("nordelin/rand/bgm");
        // Music is asked for 20 at a time, and the turntable below must be visible.
        assertEquals("20", query(music, "pageSize"));
        assertEquals(View.VISIBLE, earth.findViewById(R.id.iv_turntable).getVisibility());
    }

    /** A work's location page lists works around it, opens one, and hands navigation to a map app. */
    @Test
    public void workLocationAndNavigation() throws Exception {
        backend(routes(get("nordelin/open/search/recommends", page(WORK)),
                get("nordelin/open/near/search/items", page("{\"uid\":13,\"modelName\":\"Boat house\",\"owner\":\"Fay\",\"poiName\":\"Shore\"}"))));
        MainActivity main = main();
        waitFor("the recommended work", 5000, () -> shows(main, "Lakeside tea house"));
        tap(row(decor(main), "Lakeside tea house"));
        ModelDetailActivity detail = next(main, ModelDetailActivity.class);
        waitFor("the work's place", 5000, () -> shows(detail, "West Lake"));
        // The place name on the work's page leads to the location page.
        tapText(decor(detail), "West Lake");
        AddressDetailActivity place = next(detail, AddressDetailActivity.class);
        // The address "1 Lake Rd" comes from WORK and must show before the nearby works load.
        assertTrue(shows(place, "1 Lake Rd"));
        waitFor("works around the place", 5000, () -> shows(place, "Boat house"));
        RecordedRequest around = last("nordelin/open/near/search/items");
        assertEquals("120.1,30.2", query(around, "remoteLngLat"));
        // The radius is sent as a decimal number of 50000.
        assertEquals("50000.0", query(around, "radius"));
        tap(row(decor(place), "Boat house"));
        ModelDetailActivity work = next(place, ModelDetailActivity.class);
        waitFor("the work around opened", 5000, () -> shows(work, "Shore"));

        // The location page is still built after the nearby work opened, so its navigation button
        // can be tapped.
        tap(place.findViewById(R.id.tv_navigation));
        NavigationActivity navigation = next(place, NavigationActivity.class);
        tap(navigation.findViewById(R.id.tv_navigation));
        Intent geo = nextStarted(navigation, 5000);
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // The geo URI puts latitude first with six decimals, 30.2 becoming 30.200000. The label is
        // WORK's poiName with its space encoded as %20.
        assertTrue(geo.getDataString(), geo.getDataString().startsWith("geo:30.200000,120.100000?q=30.200000,120.100000(West%20Lake)"));
    }
}
