/*
 * Checks the ad pipeline against stub consent and ad-unit classes. Each test sets the static
 * consent state before building a GameDriver, because the activity reads it while starting. The
 * tests then wait on AdControl.loadTask, call showAd between frames and check the units' consent,
 * ready, shown and loadCount fields. tearDown restores that static state so the next test starts
 * from a user outside the EEA, an unknown status, no failure and a non-personalised form answer.
 */
package app.render;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import app.render.stub.StubAdUnit;
import asd.kids_games.escape.GameDriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 10: the consent answer reaches the ad units, which load in turn; an ad shows once per delay. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    GameDriver game;

    @After
    public void tearDown() {
        // Finishes the game before the static consent fields are reset, so nothing still running
        // reads the reset values.
        game.finish();
        ConsentInformation information = ConsentInformation.getInstance(null);
        information.inEea = false;
        information.status = ConsentStatus.UNKNOWN;
        information.failure = null;
        ConsentForm.answer = ConsentStatus.NON_PERSONALIZED;
    }

    @Test
    public void theGamesUnitLoadsAndShowsAtMostOncePerDelay() throws Exception {
        game = new GameDriver();
        AdControl ads = game.activity.getAdControl();
        StubAdUnit unit = (StubAdUnit) ads.units.get(ads.unitIds.get(0));
        assertTrue("consent is not required here", unit.consent);
        assertNotNull("the consent answer starts loading", ads.loadTask);
        // Waits at most five seconds and expects true, so the consent answer must lead to a
        // finished, successful load.
        assertEquals(true, ads.loadTask.get(5, TimeUnit.SECONDS));
        assertTrue(ads.isAdReady());

        ads.showAd();
        // The show counts only after a frame, so each showAd is followed by game.frame before
        // shown is read.
        game.frame();
        assertEquals(1, unit.shown);
        assertFalse(ads.isAdReady());
        ads.showAd();
        game.frame();
        assertEquals("within the delay", 1, unit.shown);

        // Moving the last show time back by one full delay makes the next showAd fall past the
        // delay without a real wait.
        ads.lastShownTime -= game.activity.getAdDelay();
        ads.showAd();
        game.frame();
        assertEquals("past the delay", 2, unit.shown);
    }

    @Test
    public void whereConsentIsRequiredAdsStayNonPersonalisedUntilTheFormSaysSo() {
        // Set before the driver is built so the activity finds consent required when it starts;
        // the PERSONALIZED answer is given only when the form is shown.
        ConsentInformation.getInstance(null).inEea = true;
        ConsentForm.answer = ConsentStatus.PERSONALIZED;
        game = new GameDriver();
        AdControl ads = game.activity.getAdControl();
        AdUnit unit = ads.units.get(ads.unitIds.get(0));
        assertTrue(game.activity.consentController.required);
        assertFalse(unit.consent);

        game.activity.consentController.show();
        assertTrue(unit.consent);
    }

    @Test
    public void withoutAConsentAnswerNonPersonalisedAdsStillLoad() throws Exception {
        // A consent lookup failure; the test expects loading to start anyway, with consent left
        // false.
        ConsentInformation.getInstance(null).failure = "no connection";
        game = new GameDriver();
        AdControl ads = game.activity.getAdControl();
        assertNotNull("the failure starts loading", ads.loadTask);
        assertEquals(true, ads.loadTask.get(5, TimeUnit.SECONDS));
        assertFalse(ads.units.get(ads.unitIds.get(0)).consent);
    }

    /** A unit that never loads. */
    static class FailingUnit extends AdUnit {
        FailingUnit() {
            super("failing");
        }

        @Override
        public Future<Boolean> load() {
            // Counts attempts so a test can see how many loads reached this unit; the future has
            // already completed with false.
            loadCount++;
            return CompletableFuture.completedFuture(false);
        }

        @Override
        public boolean show() {
            return false;
        }
    }

    @Test
    public void consentReachesEveryUnitAndUnitsLoadInTurn() throws Exception {
        game = new GameDriver();
        AdControl ads = new AdControl();
        FailingUnit first = new FailingUnit();
        StubAdUnit second = new StubAdUnit("second");
        // The ids are added out of numeric order; after setConsent both units hold consent, the
        // failing unit has been tried once and the stub unit is ready.
        ads.addUnit(7, first);
        ads.addUnit(3, second);

        ads.setConsent(true);
        assertEquals(true, ads.loadTask.get(5, TimeUnit.SECONDS));
        assertTrue(first.consent && second.consent);
        assertEquals(1, first.loadCount);
        assertTrue(second.ready);
        assertFalse(first.ready);

        // Once a load has ended, the next one runs.
        ads.loadAd();
        ads.loadTask.get(5, TimeUnit.SECONDS);
        // The second loadAd tries the failing unit again, so its count goes from 1 to 2.
        assertEquals(2, first.loadCount);
    }
}
