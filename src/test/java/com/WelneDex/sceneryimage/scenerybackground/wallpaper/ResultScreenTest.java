/*
 * Exercises the result screen polar that follows setting a wallpaper. It covers texts taken from
 * the stored config, the rate button and the store or promotion links it opens, the cancun bridge
 * back to the gallery, and exit and close. Tests change stored preferences such as "counsel" and
 * "letras", or store a local config at version gland, and then reopen polar to see how it reacts.
 */
package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultScreenTest extends AppHarness {

    private String text(polar screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Sets the selected wallpaper from the gallery the given number of times and opens the last result screen. */
    private polar setWallpaper(int times) {
        ohas gallery = launch();
        Intent next = null;
        for (int i = 0; i < times; i++) {
            gallery.findViewById(R.id.fender).performClick();
            // Only the intent started by the last click is kept, so earlier result screens are
            // never opened.
            next = nextStarted(gallery);
        }
        return open(polar.class, next);
    }

    private void useExitRule(String exitRule) {
        firstLaunch();
        // The exit rule goes into slot 32 and is stored at version gland, so the offline launches
        // apply it.
        storeLocal(remoteConfig("", "", "", exitRule), Long.parseLong(config("gland")));
    }

    private void installStoreApp() {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "StoreActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = config("handmade");
        store.activityInfo.packageName = config("handmade");
        // Registering an activity for the ACTION_VIEW intent on <notation value><package> makes
        // that intent resolvable to the <handmade value> package.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(config("notation") + app.getPackageName())), store);
    }

    @Test
    public void screenShowsConfigTextsAndRatingPrompt() {
        polar screen = setWallpaper(1);
        assertEquals(config("steroids"), text(screen, R.id.robots));
        assertEquals(config("albanian"), text(screen, R.id.imaginary));
        assertEquals(config("dishes"), text(screen, R.id.sportsbook));
        assertEquals(config("myself"), text(screen, R.id.remake));
        assertFalse(text(screen, R.id.rogue).isEmpty());
        assertEquals(config("meanings"), text(screen, R.id.tribhuvan));
        // Before any rating, both the "punch" view and the exit button are visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.punch).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.remake).getVisibility());

        // already rated: thanks instead of the prompt
        prefs().edit().putLong("counsel", 1).apply();
        screen = open(polar.class, new Intent(app, polar.class));
        assertEquals(config("nodded"), text(screen, R.id.tribhuvan));
        assertEquals(View.GONE, screen.findViewById(R.id.punch).getVisibility());
    }

    @Test
    public void manySessionsHideExitAndCentreRateButton() {
        polar screen = setWallpaper(3);
        // After three sets the exit button is gone, and the rate button moves from the right edge
        // to the centre. "helmets" records 1.
        assertEquals(View.GONE, screen.findViewById(R.id.remake).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.sportsbook).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, prefs().getLong("helmets", 0));
    }

    @Test
    public void firstRatePressOpensStoreListing() {
        polar screen = setWallpaper(1);
        screen.findViewById(R.id.sportsbook).performClick();
        // Without a store app, the first press opens <miserable value><package>, and "counsel"
        // becomes 1.
        assertEquals(config("miserable") + app.getPackageName(), nextStarted(screen).getDataString());
        assertEquals(1, prefs().getLong("counsel", 0));

        prefs().edit().putLong("counsel", 0).apply();
        // With a store app installed, the same press targets that package explicitly with the
        // <notation value> link.
        installStoreApp();
        screen = open(polar.class, new Intent(app, polar.class));
        screen.findViewById(R.id.sportsbook).performClick();
        Intent store = nextStarted(screen);
        assertEquals(config("handmade"), store.getComponent().getPackageName());
        assertEquals(config("notation") + app.getPackageName(), store.getDataString());
        assertEquals(1, prefs().getLong("counsel", 0));
    }

    @Test
    public void rateErrorClosesScreen() {
        polar screen = setWallpaper(1);
        // checkActivities(true) makes Robolectric throw for an intent nothing resolves, so the
        // press fails.
        shadowOf(app).checkActivities(true);
        screen.findViewById(R.id.sportsbook).performClick();
        assertTrue(screen.isFinishing());
        // The screen closes and "counsel" stays 0, so a failed rating is not recorded.
        assertEquals(0, prefs().getLong("counsel", 0));
    }

    /** A rate press after the user already rated, with this config keyword and session count. */
    private Intent laterPress(String corrective, long sessions) {
        AppConfig config = remoteConfig("", "", "", "");
        config.corrective = corrective;
        storeLocal(config, Long.parseLong(config("gland")));
        prefs().edit().putLong("counsel", 1).putLong("letras", sessions).apply();
        polar screen = open(polar.class, new Intent(app, polar.class));
        screen.findViewById(R.id.sportsbook).performClick();
        return nextStarted(screen);
    }

    @Test
    public void laterRatePressesFollowPromotionKeywords() {
        firstLaunch();
        String link = config("criteria") + config("betting");
        // The upper-cased keyword still matches at one session and opens the <criteria
        // value><betting value> link.
        assertEquals(link, laterPress(config("review").toUpperCase(), 1).getDataString());
        assertEquals(link, laterPress(config("worldsex"), 2).getDataString());
        // At three sessions the review keyword opens a promotion intent that carries the flags
        // parsed from "requests".
        Intent promotion = laterPress(config("review"), 3);
        int flags = Integer.parseInt(config("requests"));
        assertEquals(flags, promotion.getFlags() & flags);
        // "potassium" is set to the "reliance" value while the promotion link is open.
        assertEquals(config("reliance"), prefs().getString("potassium", ""));

        // keywords not matched: back to the open gallery
        for (Intent back : new Intent[] {laterPress(config("worldsex"), 3), laterPress("other", 2)}) {
            assertEquals(cancun.class.getName(), back.getComponent().getClassName());
        }
        cancun bridge = Robolectric.buildActivity(cancun.class, laterPress("other", 2)).setup().get();
        Intent gallery = nextStarted(bridge);
        assertEquals(ohas.class.getName(), gallery.getComponent().getClassName());
        // CLEAR_TOP brings back the gallery already in the stack instead of stacking a new one,
        // and the bridge then finishes.
        assertTrue((gallery.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(bridge.isFinishing());
    }

    @Test
    public void exitShowsAdWhenReadyElseCloses() {
        useExitRule("0,1,10,1,5,5,admob,exit-unit");
        ActivityController<polar> controller = Robolectric.buildActivity(polar.class).setup();
        idle();
        polar screen = controller.get();
        // With an exit ad ready, the exit button starts the delay screen instead of closing.
        screen.findViewById(R.id.remake).performClick();
        assertFalse(screen.isFinishing());
        runDelayScreen(screen, false);
        assertEquals(List.of("admob showed exit-unit"), shownAds());
        // back from the ad that the exit button showed: the screen closes
        controller.pause().resume();
        // The resume after the ad closes the screen.
        assertTrue(screen.isFinishing());

        storeLocal(remoteConfig("", "", "", ""), Long.parseLong(config("gland")));
        screen = open(polar.class, new Intent(app, polar.class));
        screen.findViewById(R.id.remake).performClick();
        // With no exit rule there is no ad, so the button closes at once.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeButtonCloses() {
        polar screen = setWallpaper(1);
        screen.findViewById(R.id.rogue).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resumeKeepsScreenAndReloadsExitAd() {
        useExitRule("0,1,10,1,5,5,admob,exit-unit");
        ActivityController<polar> controller = Robolectric.buildActivity(polar.class).setup();
        idle();
        // The ad is dropped by hand, so the ready check after resume shows that the resume
        // reloaded it.
        AdManager.destroyAds(controller.get());
        assertFalse(AdManager.isAdReady(controller.get()));
        controller.pause().resume();
        idle();
        assertFalse(controller.get().isFinishing());
        assertTrue(AdManager.isAdReady(controller.get()));
        // A normal resume leaves "potassium" at the "sudhith" value.
        assertEquals(config("sudhith"), prefs().getString("potassium", ""));

        // back from the promotion link: the marker closes the screen
        prefs().edit().putString("potassium", config("reliance")).apply();
        // Resuming while "potassium" holds the "reliance" value closes the screen and resets the
        // marker.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
        assertEquals(config("sudhith"), prefs().getString("potassium", ""));
    }
}
