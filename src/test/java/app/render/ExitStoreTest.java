/*
 * Checks that the exit screen opens the store page of the promoted app once when asked twice in a
 * row. Robolectric's package manager is told which activity handles a view intent for the market
 * URI, and the promo label is set to that app's package. After two openStore calls exactly one
 * started activity is queued, aimed at that component with that URI.
 */
package app.render;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import asd.kids_games.escape.GameDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitStoreTest {
    GameDriver game;

    @After
    public void tearDown() {
        game.finish();
    }

    @Test
    public void theStoreAppOpensOnceWithinTwoSeconds() {
        game = new GameDriver();
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        Uri page = Uri.parse("market://details?id=asd.other.app");
        // Without this entry no activity resolves the view intent; the started intent's component
        // is taken from it.
        shadowOf(game.activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), store);
        // openStore builds the page URI from this package, so it must equal the id in the URI
        // above.
        game.activity.getAdControl().promo.promoLabel = "asd.other.app";

        ExitScreen exit = game.renderer.touchController.exitState;
        exit.openStore();
        // Called again at once, well within the two seconds in the test's name.
        exit.openStore();
        Intent started = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.vending", "StoreActivity"), started.getComponent());
        assertEquals(page, started.getData());
        // getNextStartedActivity removes what it returns, so null here means only one activity was
        // started.
        assertNull(shadowOf(game.activity).getNextStartedActivity());
    }
}
