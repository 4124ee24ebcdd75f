/*
 * Checks how a launch chooses between the local config ("vests" with version "xnxx") and the
 * remote node at remotePath. A marked config has auto set to the "manages" value, which turns
 * "reiki" on when applied. The last case shows that a launch applying nothing leaves "reiki" off,
 * so each assertion after a launch tells which config that launch applied.
 */
package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ConfigSyncTest extends AppHarness {

    private ConfigNode remote() {
        // The one-element array lets the anonymous listener hand the snapshot back. idle runs the
        // looper so the callback lands before node[0] is read, and null means no node exists.
        ConfigNode[] node = new ConfigNode[1];
        FirebaseDatabase.getInstance().getReference(remotePath()).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                node[0] = snapshot.getValue(ConfigNode.class);
            }

            public void onCancelled(DatabaseError error) { }
        });
        idle();
        return node[0];
    }

    /** A config whose auto value turns error toasts on, so "reiki" tells whether it was applied. */
    private AppConfig marked() {
        AppConfig config = remoteConfig("", "", "", "");
        config.auto = config("manages");
        return config;
    }

    private String localAuto() {
        return new Gson().fromJson(prefs().getString("vests", ""), AppConfig.class).auto;
    }

    private boolean reiki() {
        return prefs().getBoolean("reiki", false);
    }

    @Test
    public void firstSyncUploadsDefaultsAndStoresThemLocally() {
        goOnline();
        launch();

        // With no remote node yet, the launch uploads its defaults under version gland. The upload
        // must equal the stored "vests" JSON exactly, and its auto holds the "battle" value.
        long gland = Long.parseLong(config("gland"));
        ConfigNode node = remote();
        assertNotNull(node);
        assertEquals(gland, node.role);
        assertEquals(prefs().getString("vests", ""), new Gson().toJson(node.newspaper));
        assertEquals(config("battle"), node.newspaper.auto);
        assertEquals(gland, prefs().getLong("xnxx", 0));
    }

    @Test
    public void remoteVersionDecidesWhichConfigIsApplied() {
        firstLaunch();
        long gland = Long.parseLong(config("gland"));
        goOnline();

        // equal versions: the local config is applied as it is
        storeLocal(marked(), gland);
        seedRemote(remoteConfig("", "", "", ""), gland);
        launch();
        // "reiki" is on, so the local marked config was applied even though the remote one is
        // unmarked.
        assertTrue(reiki());
        assertEquals(config("manages"), localAuto());

        // a different version replaces the local config with the whole remote node
        storeLocal(remoteConfig("", "", "", ""), gland);
        seedRemote(marked(), gland + 4);
        launch();
        assertTrue(reiki());
        // The remote version is stored too, so the next launch compares against gland + 4.
        assertEquals(gland + 4, prefs().getLong("xnxx", 0));
        assertEquals(config("manages"), localAuto());

        // version 999 keeps a local config that is at least gland...
        storeLocal(marked(), gland);
        seedRemote(remoteConfig("", "", "", ""), 999);
        launch();
        // The marked local config at version gland survives a remote at 999, and "xnxx" stays
        // gland.
        assertTrue(reiki());
        assertEquals(gland, prefs().getLong("xnxx", 0));

        // ...and replaces an older one
        storeLocal(remoteConfig("", "", "", ""), gland - 1);
        seedRemote(marked(), 999);
        launch();
        assertTrue(reiki());
        // The local version gland - 1 is below gland, so the node at 999 replaces it and its
        // version is stored.
        assertEquals(999, prefs().getLong("xnxx", 0));
    }

    @Test
    public void cancelledReadOfflineOrNoPlayServicesApplyLocalConfig() {
        firstLaunch();
        long gland = Long.parseLong(config("gland"));
        seedRemote(remoteConfig("", "", "", ""), gland + 1);

        // no Play services: no remote call
        goOnline();
        // Play services are removed after goOnline, so the network is still connected and only
        // that check fails.
        shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
        storeLocal(marked(), gland);
        launch();
        assertTrue(reiki());
        assertEquals(gland, prefs().getLong("xnxx", 0));

        // no network: no remote call
        goOnline();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertTrue(reiki());
        assertEquals(gland, prefs().getLong("xnxx", 0));

        // a refused read: the error stays silent ("reiki" is off until a config is applied)
        goOnline();
        FirebaseDatabase.getInstance().setReadAllowed(remotePath(), false);
        launch();
        assertTrue(reiki());
        assertEquals(gland, prefs().getLong("xnxx", 0));
        // A refused read shows no toast even though the stored config turns error toasts on.
        assertNull(ShadowToast.getLatestToast());

        // ...and an older local config is not applied
        storeLocal(marked(), gland - 1);
        // The same refused read, with a local version below gland, applies nothing, so "reiki"
        // stays off.
        launch();
        assertFalse(reiki());
    }

    @Test
    public void drawAboveCoveKeepsAdsOffForTheLaunch() {
        firstLaunch();
        AppConfig config = remoteConfig("", "", "", "");
        config.cove = 0;
        storeLocal(config, Long.parseLong(config("gland")));
        launch();
        // Each default is the opposite of the expected value, so neither assertion can pass unless
        // the launch wrote "unlawful".
        assertFalse(prefs().getBoolean("unlawful", true));

        config.cove = Long.parseLong(config("gland"));
        storeLocal(config, Long.parseLong(config("gland")));
        launch();
        assertTrue(prefs().getBoolean("unlawful", false));
    }
}
