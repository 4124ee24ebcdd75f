package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app's screens under Robolectric the way Android does, and clears process state between tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected Application app;

    @Before
    public void clearProcessState() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // One process per test: the static state of the ad networks and of the database goes too.
        clearStatics(AdManager.class);
        clearStatics(UnityAds.class);
        // Clearing the root removes the node the previous test left. Reads are allowed again
        // because a test may have refused them.
        FirebaseDatabase.getInstance().getReference("").setValue(null);
        FirebaseDatabase.getInstance().setReadAllowed("", true);
        ShadowLog.clear();
        WallpaperShadow.wallpaper = null;
    }

    /**
     * Resets every non-final static: unity strings to "", ints to 0, booleans to false, everything
     * else to null. Finals are left because they cannot be set.
     */
    private static void clearStatics(Class<?> type) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)) {
                field.setAccessible(true);
                Class<?> kind = field.getType();
                field.set(null, kind == String.class && field.getName().startsWith("unity") ? ""
                        : kind == int.class ? 0 : kind == boolean.class ? false : null);
            }
        }
    }

    /**
     * The app keeps its config strings, counters and the stored config in this one preference
     * file.
     */
    protected SharedPreferences prefs() {
        return app.getSharedPreferences("prem", Context.MODE_PRIVATE);
    }

    /**
     * A missing key reads as an empty string.
     */
    protected String config(String key) {
        return prefs().getString(key, "");
    }

    /** Play services installed and a network connected: what remote sync needs. */
    protected void goOnline() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The remote node that ohas syncs with, as the bundled config names it. */
    protected String remotePath() {
        // Both parts are read from preferences, so this is empty before a launch has stored the
        // config.
        return config("appetite") + config("lakeside");
    }

    /** A config as the app's defaults hold it, with the given ad rules. */
    protected AppConfig remoteConfig(String rule21, String rule22, String rule31, String rule32) {
        // Needs "vests" from an earlier launch. On an empty string Gson returns null and the next
        // line throws.
        AppConfig config = new com.google.gson.Gson().fromJson(prefs().getString("vests", ""), AppConfig.class);
        config.dayashankar21 = rule21;
        config.dayashankar22 = rule22;
        config.dayashankar31 = rule31;
        config.dayashankar32 = rule32;
        return config;
    }

    /** Stores a config locally, as an earlier launch's sync would have. */
    protected void storeLocal(AppConfig config, long version) {
        // The version goes into "xnxx", which the sync compares with the remote role.
        prefs().edit().putString("vests", new com.google.gson.Gson().toJson(config)).putLong("xnxx", version).apply();
    }

    protected void seedRemote(AppConfig config, long version) {
        ConfigNode node = new ConfigNode();
        node.newspaper = config;
        node.role = version;
        // Gson-like field mapping gives the node the keys newspaper and role.
        FirebaseDatabase.getInstance().getReference(remotePath()).setValue(node);
    }

    protected ohas launch() {
        // setup runs create, start and resume. idle then runs posted work such as the sync
        // callbacks.
        ohas screen = Robolectric.buildActivity(ohas.class).setup().get();
        idle();
        return screen;
    }

    /** First launch offline, which stores the bundled config and its defaults. */
    protected void firstLaunch() {
        // goOnline has not been called yet, so no remote read happens. The whole life cycle runs,
        // so no screen is left open.
        Robolectric.buildActivity(ohas.class).setup().pause().stop().destroy();
        idle();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return screen;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds; background work such as the decode task runs meanwhile. */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 tries of 10 ms, about 2 seconds, before the assert fails.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    protected Intent nextStarted(Activity screen) {
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * One "Ads" log line per shown ad, for example "admob showed launch-unit".
     */
    protected List<String> shownAds() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            shown.add(item.msg);
        }
        return shown;
    }

    /** Runs the delay screen that the ad flow started for a result and hands its result back, as Android does. */
    protected Activity runDelayScreen(Activity caller, boolean leaveEarly) {
        // Fails with a NullPointerException if nothing was started for a result.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(auditors.class.getName(), request.getComponent().getClassName());
        ActivityController<auditors> controller = Robolectric.buildActivity(auditors.class, request).setup();
        auditors delay = controller.get();
        assertEquals(config("foul"), ((TextView) delay.findViewById(R.id.directs)).getText().toString());
        if (leaveEarly) {
            // A back press before the delay ends, then destroy, which removes the pending result.
            delay.onBackPressed();
            controller.pause().stop().destroy();
        }
        // 100 ms past the delay: with "unnamed" at 2, the looper runs 2100 ms.
        idleFor(1000 * request.getLongExtra("unnamed", 0) + 100);
        assertTrue(delay.isFinishing());
        // Robolectric does not deliver the result by itself. The caller gets RESULT_OK only if the
        // delay ran out.
        shadowOf(caller).receiveResult(request, shadowOf(delay).getResultCode(), shadowOf(delay).getResultIntent());
        idle();
        return delay;
    }

}
