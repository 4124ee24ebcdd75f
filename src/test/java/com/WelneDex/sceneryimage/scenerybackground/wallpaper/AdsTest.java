/*
 * Drives the ad flow under Robolectric. Each test puts one ad rule into the dayashankar21, 22, 31
 * or 32 slot of a remote config and launches the gallery online, so that config replaces the
 * bundled one. It then checks what the app logs under the "Ads" tag and which per-day counters it
 * writes to the "prem" preferences. Rules with a delay go through the auditors screen, whose
 * result runDelayScreen hands back. Rules with delay 0 show as soon as their ad loads.
 */
package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.widget.Gallery;

import com.facebook.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppHarness {

    /**
     * Builds the per-day key from the counter name, today's date with its dashes removed
     * (yyyy-mm-dd becomes yyyymmdd) and the stored value of the given config key, and returns 0
     * when that key is unset.
     */
    private long today(String counter, String placementKey) {
        return prefs().getLong(counter + new java.sql.Date(System.currentTimeMillis()).toString().replace("-", "") + config(placementKey), 0);
    }

    /** Publishes a remote config with these rules (a new version), then launches the gallery online. */
    private ohas launchWithRules(String rule21, String rule22, String rule31, String rule32) {
        // The offline first launch stores the bundled config under "vests", which remoteConfig
        // copies. Without it, remoteConfig would parse an empty string.
        firstLaunch();
        goOnline();
        AppConfig config = remoteConfig(rule21, rule22, rule31, rule32);
        config.titanic = 0;
        // One version above gland differs from the version the first launch stored, so the launch
        // replaces the local config with this node.
        seedRemote(config, Long.parseLong(config("gland")) + 1);
        return launch();
    }

    private static Object adManagerField(String name) throws Exception {
        // setAccessible reaches AdManager's private fields, and get(null) reads them only because
        // they are static.
        Field field = AdManager.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    @Test
    public void launchAdWaitsOnDelayScreenThenShows() {
        // In AdRule order the rule reads: start 0, every 1, max 10, delay 2 seconds, repeat 5,
        // weight 5, network admob, placement launch-unit.
        ohas screen = launchWithRules("0,1,10,2,5,5,admob,launch-unit", "", "", "");

        // Both "tana" counters are already 1 while nothing has been logged as shown yet.
        assertEquals(1, today("tana", "fried"));
        assertEquals(1, today("tana", "cute"));
        assertTrue(shownAds().isEmpty());
        runDelayScreen(screen, false);
        assertEquals(List.of("admob showed launch-unit"), shownAds());
    }

    @Test
    public void leavingDelayScreenEarlyShowsNothing() {
        ohas screen = launchWithRules("0,1,10,2,5,5,admob,launch-unit", "", "", "");
        // Backing out before the wait ends leaves auditors' result at RESULT_CANCELED, so no ad
        // follows.
        runDelayScreen(screen, true);
        assertTrue(shownAds().isEmpty());
    }

    @Test
    public void rulesParseAndCountRequests() {
        // Fields are trimmed and the network is lower-cased. Spaces inside the placement are
        // dropped, so "unit 1" becomes "unit1". A repeat count of 0 is read as 1.
        AdRule full = new AdRule(" 1, 2 ,3,4,0,6, AdMob ,unit 1");
        assertEquals(List.of(1L, 2L, 3L, 4L, 1L, 6L), List.of(full.startCount, full.everyN, full.maxCount, full.delaySeconds, full.repeatCount, full.weight));
        assertEquals("admob", full.adType);
        assertEquals("unit1", full.placement);
        // Each of these inputs is rejected as a whole: an empty string, only seven fields, a
        // non-number, or an empty number field. Every number ends at 0 and both strings end empty.
        for (String broken : new String[] {"", "1,2,3,4,5,6,admob", "x,2,3,4,5,6,admob,unit", "1,2,3,,5,6,admob,unit"}) {
            AdRule rule = new AdRule(broken);
            assertEquals(broken, 0, rule.repeatCount + rule.startCount + rule.everyN + rule.maxCount + rule.weight);
            assertEquals("", rule.adType + rule.placement);
        }

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> due = new ArrayList<>();
        for (int request = 1; request <= 9; request++) {
            // With arguments 2, 3 and 5, the test expects requests 3, 6 and 9 to be due for
            // placement "p".
            if (AdManager.shouldShowAd(activity, "p", 2L, 3L, 5L)) {
                due.add(request);
            }
        }
        assertEquals(List.of(3, 6, 9), due);
        // Once "smokersp" holds 5, the same value as the last argument, none of requests 10 to 15
        // is due.
        prefs().edit().putLong("smokersp", 5).apply();
        for (int request = 10; request <= 15; request++) {
            assertFalse(AdManager.shouldShowAd(activity, "p", 2L, 3L, 5L));
        }
    }

    @Test
    public void controlAdShowsAfterScrollingAndReloadsOnResume() {
        launchWithRules("", "0,1,10,1,5,5,admob,control-unit", "", "");
        ActivityController<ohas> controller = Robolectric.buildActivity(ohas.class).setup();
        idle();
        ohas screen = controller.get();
        assertTrue(AdManager.isAdReady(screen));
        // Readiness is checked per screen: this rule makes the gallery ready, while a polar screen
        // reports no ad.
        assertFalse(AdManager.isAdReady(Robolectric.buildActivity(polar.class).get()));

        Gallery gallery = screen.findViewById(R.id.adoption);
        // Rendering gallery items plays the part of scrolling. The loop stops at the first
        // start-for-result and is capped at 20 views.
        for (int view = 0; view < 20 && shadowOf(screen).peekNextStartedActivityForResult() == null; view++) {
            gallery.getAdapter().getView(view % gallery.getCount(), null, gallery);
        }
        runDelayScreen(screen, false);
        assertEquals(List.of("admob showed control-unit"), shownAds());
        // The dayashankar22 rule counts under the "charges" key instead of "fried".
        assertEquals(1, today("tana", "charges"));

        // destroyAds drops the loaded ad. The pause and resume then load it again, and idle lets
        // that load finish.
        AdManager.destroyAds(screen);
        assertFalse(AdManager.isAdReady(screen));
        controller.pause().resume();
        idle();
        assertTrue(AdManager.isAdReady(screen));
    }

    @Test
    public void facebookShowsOnLoadAndCountsClicks() throws Exception {
        // With delay 0 and weight 1, the ad shows on load with no delay screen.
        launchWithRules("0,1,10,0,5,1,facebook,fb-unit", "", "", "");
        assertEquals(List.of("facebook showed fb-unit"), shownAds());

        // The click goes through the listener held in AdManager's own field, as a real click
        // would.
        InterstitialAd ad = (InterstitialAd) adManagerField("fbInterstitial");
        ad.getAdListener().onAdClicked(ad);
        assertEquals(1, today("locator", "fried"));
        assertEquals(1, today("locator", "cute"));

        // clicks reached the rule's weight: no more ads today
        ActivityController<ohas> controller = Robolectric.buildActivity(ohas.class).setup();
        idle();
        assertEquals(1, shownAds().size());
        // Destroying the gallery leaves the held facebook ad unloaded.
        controller.pause().stop().destroy();
        assertFalse(ad.isAdLoaded());
    }

    @Test
    public void unityShowsWhenReadyAndCountsFinishes() {
        // Only the part after '#' is the unity placement, so "game1#video" shows "video". The
        // repeat count is 1.
        launchWithRules("0,1,10,0,1,5,unity,game1#video", "", "", "");
        assertEquals(List.of("unity showed video"), shownAds());

        // COMPLETED and SKIPPED each count as a finish and ERROR does not, so the counter ends at
        // 2.
        UnityAds.getListener().onUnityAdsFinish("video", UnityAds.FinishState.COMPLETED);
        UnityAds.getListener().onUnityAdsFinish("video", UnityAds.FinishState.SKIPPED);
        UnityAds.getListener().onUnityAdsFinish("video", UnityAds.FinishState.ERROR);
        assertEquals(2, today("locator", "fried"));

        // shows reached the rule's repeat count: no more ads today
        Robolectric.buildActivity(ohas.class).setup();
        idle();
        assertEquals(1, shownAds().size());
    }

    @Test
    public void admobClickCountsAndUnknownNetworkWarnsInDebug() {
        ohas screen = launchWithRules("", "0,1,10,1,5,5,admob,control-unit", "", "");
        // Leaving the app from the admob ad counts a click under both "charges" and "cute".
        AdManager.adMobInterstitialControl.getAdListener().onAdLeftApplication();
        assertEquals(1, today("locator", "charges"));
        assertEquals(1, today("locator", "cute"));

        // An unknown network in slot 32 is published as version gland + 2, which differs from the
        // gland + 1 already synced, so it is applied.
        AppConfig debug = remoteConfig("", "", "", "0,1,10,0,5,5,othernet,unit");
        debug.auto = config("manages");
        seedRemote(debug, Long.parseLong(config("gland")) + 2);
        launch();
        assertTrue(prefs().getBoolean("reiki", false));
        open(polar.class, new Intent(app, polar.class));
        assertEquals(config("cyprus"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedLoadShowsNothing() {
        // An empty placement gives a failed load, so neither the counter nor the log changes.
        launchWithRules("0,1,10,0,5,5,admob,", "", "", "");
        assertEquals(0, today("tana", "fried"));
        assertTrue(shownAds().isEmpty());
    }
}
