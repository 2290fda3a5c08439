/*
 * Covers the rules the discover and view screens must enforce: an empty search word, no network, a
 * missing login, a server refusal and an expired login. Each test builds the screen under test
 * straight from an Intent or reaches it through the home list, drives it, and checks the toast
 * shown, the activity started next and the number of requests that reached the scripted backend.
 * homepageOfAnn and the ANN template serve the follow tests, and the String.format argument sets
 * whether Ann is already followed.
 */
package com.nordelin.tjhx.jobs.discover;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.nordelin.tjhx.MainActivity;
import com.nordelin.tjhx.R;
import com.nordelin.tjhx.ui.activity.ModelDetailActivity;
import com.nordelin.tjhx.ui.activity.PersonalHomepageActivity;
import com.nordelin.tjhx.ui.activity.ProjectDetailActivity;
import com.nordelin.tjhx.ui.activity.ProjectSearchActivity;
import com.nordelin.tjhx.ui.activity.ProjectSearchResultActivity;
import com.nordelin.tjhx.ui.activity.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the discover and view screens rest on: input checks, offline, login, server refusals. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest extends DiscoverTesting {

    /**
     * Template for Ann's overview; the %d is her followStatus, 0 for not followed and 1 for
     * followed as the tests below use it.
     */
    private static final String ANN = "{\"uid\":5,\"name\":\"Ann Li\",\"followStatus\":%d}";

    PersonalHomepageActivity homepageOfAnn() {
        // The user uid is passed as a long extra; 5L matches the /c/5/ routes the tests install.
        return build(PersonalHomepageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalHomepageActivity.class).putExtra("userUid", 5L));
    }

    /** The search wants a word and a network; only searches made are kept in the history, which can be cleared. */
    @Test
    public void searchChecksTheWordAndTheNetworkAndKeepsHistory() throws Exception {
        backend("[]");
        ProjectSearchActivity search = build(ProjectSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProjectSearchActivity.class));
        EditText word = search.findViewById(R.id.et_search);
        // Searching with an empty field must show a notice and start nothing.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(toasted("请输入商品名称"));

        // The current network info is kept so it can be restored after the offline check.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        word.setText("offline tea");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(toasted("网络连接超时"));
        // An offline search starts no result screen.
        assertNull(shadowOf(search).getNextStartedActivity());
        // The network is restored before the next search, which must go through.
        shadowOf(cm).setActiveNetworkInfo(online);

        word.setText("green tea");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(ProjectSearchResultActivity.class.getName(), nextStarted(search, 5000).getComponent().getClassName());

        // A new search screen shows the history as stored, so the online search must be listed and
        // the failed offline search must not be.
        ProjectSearchActivity again = build(ProjectSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProjectSearchActivity.class));
        assertTrue(shows(again, "green tea"));
        assertFalse(shows(again, "offline tea"));
        tap(again.findViewById(R.id.btn_delete));
        // Clearing asks for confirmation first; only the confirm button empties the list.
        tap(dialog().findViewById(R.id.tv_confirm));
        assertFalse(shows(again, "green tea"));
        // A third, fresh screen shows the clearing was stored, not just removed from the open
        // list.
        assertFalse(shows(build(ProjectSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProjectSearchActivity.class)), "green tea"));
    }

    /** Following needs a login. */
    @Test
    public void followingWhileLoggedOutOpensLogin() throws Exception {
        // Ann is served as not followed and no login is made, so the follow button runs in the
        // logged-out state.
        backend(routes(get("nordelin/open/c/5/overview", String.format(ANN, 0))));
        PersonalHomepageActivity home = homepageOfAnn();
        waitFor("the overview", 5000, () -> shows(home, "Ann Li"));
        tap(home.findViewById(R.id.btn_follow));
        assertTrue(toasted("请先登陆"));
        assertEquals(UserLoginActivity.class.getName(), nextStarted(home, 5000).getComponent().getClassName());
        // The pattern covers any follow path, so no follow request of any kind may reach the
        // backend.
        assertEquals(0, requests("nordelin/c/follow/.*"));
    }

    /** Writing a comment needs a login. */
    @Test
    public void commentingWhileLoggedOutOpensLogin() throws Exception {
        // The work and comments are shared with ViewWorksTest, so the texts awaited here come from
        // its WORK and COMMENTS.
        backend(routes(get("nordelin/open/search/recommends", page(ViewWorksTest.WORK)),
                get("nordelin/open/model/11/detail/comments", ViewWorksTest.COMMENTS)));
        MainActivity main = main();
        waitFor("the recommended work", 5000, () -> shows(main, "Lakeside tea house"));
        tap(row(decor(main), "Lakeside tea house"));
        ModelDetailActivity viewer = next(main, ModelDetailActivity.class);
        waitFor("the work full screen", 5000, () -> shows(viewer, "@Ann"));
        tap(viewer.findViewById(R.id.iv_comment));
        waitFor("the comments", 5000, () -> findText(dialog().getWindow().getDecorView(), "Lovely view") != null);
        // Tapping the comment field while logged out opens login instead of the input dialog.
        tap(dialog().findViewById(R.id.tv_comment_edit));
        assertEquals(UserLoginActivity.class.getName(), nextStarted(viewer, 5000).getComponent().getClassName());
    }

    /** Unfollowing asks first; a refusal of the server is shown and changes nothing. */
    @Test
    public void unfollowAsksFirstAndARefusalIsShown() throws Exception {
        logIn("{\"uid\":7,\"name\":\"Me\"}");
        // Ann is served as followed, and the unfollow route answers with code 500 and a message
        // the app must show.
        backend(routes(get("nordelin/open/c/5/overview", String.format(ANN, 1)),
                "{\"method\":\"POST\",\"path\":\"nordelin/c/unFollow/5\",\"body\":{\"code\":500,\"msg\":\"Try again later\"}}"));
        PersonalHomepageActivity home = homepageOfAnn();
        waitFor("the followed user", 5000, () -> text(decor(home), R.id.btn_follow).equals("取消关注"));
        tap(home.findViewById(R.id.btn_follow));
        // The first tap only opens a confirmation dialog; nothing is sent yet.
        assertEquals(0, requests("nordelin/c/unFollow/5"));
        tap(dialog().findViewById(R.id.tv_confirm));
        // Confirming sends the unfollow.
        last("nordelin/c/unFollow/5");
        waitFor("the refusal shown", 5000, () -> toasted("Try again later"));
        // After the refusal the button still shows the followed label, so the follow state is
        // unchanged.
        assertEquals("取消关注", text(decor(home), R.id.btn_follow));
    }

    /** An expired login (401) sends the user to log in again. */
    @Test
    public void expiredLoginOnFavouriteOpensLogin() throws Exception {
        logIn("{\"uid\":7,\"name\":\"Me\"}");
        // The favourite request answers with code 401, the expired-login case.
        backend(routes(get("nordelin/open/model/42/detail", ViewWorksTest.DETAIL),
                "{\"method\":\"POST\",\"path\":\"nordelin/c/footmark\",\"body\":{\"code\":401,\"msg\":\"Login expired\"}}"));
        ProjectDetailActivity detail = build(ProjectDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("modelUid", 42L));
        waitFor("the detail", 5000, () -> shows(detail, "Ed"));
        tap(detail.findViewById(R.id.tv_favourite));
        // The login screen is started by the detail page in answer to the 401.
        Intent login = nextStarted(detail, 5000);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries restart=true, unlike the plain logged-out cases above, which
        // check no extra.
        assertTrue(login.getBooleanExtra("restart", false));
        // The toast shows the server's message as sent.
        assertTrue(toasted("Login expired"));
    }
}
