/*
 * Checks first launch under Robolectric: the loading screen shows the user agreement, agreeing
 * stores the choice and opens MainActivity, and the recommended work from the stubbed backend
 * shows on the home tab, while declining finishes the loading screen.
 */
package com.nordelin.tjhx;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nordelin.tjhx.support.AppTesting;
import com.nordelin.tjhx.ui.activity.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTesting {

    /**
     * Stubbed answer for the recommendation search: a single, last page holding one work whose
     * name the home tab is later expected to show.
     */
    private static final String RECOMMENDS = "[{\"method\":\"GET\",\"path\":\"nordelin/open/search/recommends\",\"body\":"
            + "{\"code\":0,\"data\":{\"isLastPage\":true,\"list\":[{\"modelName\":\"Lakeside tea house\",\"owner\":\"Ann\"}]}}}]";

    @Test
    public void agreementThenHomeShowsRecommendedWorks() throws Exception {
        backend(RECOMMENDS);
        assertTrue(RuntimeEnvironment.getApplication() instanceof SealsApplication);

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertEquals(View.VISIBLE, loading.findViewById(R.id.ll_agreement).getVisibility());
        loading.findViewById(R.id.btn_agree).performClick();

        // Waits up to 5000 ms for the intent that the loading screen starts after the tap.
        Intent next = nextStarted(loading, 5000);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(loading.getSharedPreferences(SealsApplication.SP_FILE_NAME_AGREEMENT, Context.MODE_PRIVATE)
                .getBoolean(SealsApplication.SP_KEY_USER_AGREEMENT, false));
        // The recommendation request has been sent exactly once already, before MainActivity is
        // built from the intent below.
        assertEquals(1, requests("nordelin/open/search/recommends"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The list fills asynchronously, so the text is polled rather than asserted at once.
        waitFor("the recommended work on the home tab", 5000, () -> shows(main, "Lakeside tea house"));
    }

    @Test
    public void declinedAgreementEndsTheApp() {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        loading.findViewById(R.id.btn_disagree).performClick();
        assertTrue(loading.isFinishing());
    }
}
