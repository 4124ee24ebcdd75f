/*
 * Stand-in for Unity Ads (ad network not rebuilt; not served by Maven Central). A placement asked
 * about with isReady is taken as configured and, once initialize has run, reported ready on the
 * main looper; show() only logs the placement under tag "Ads". Finishes come only from a caller of
 * getListener().
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT, SHOW_ERROR }

    private static final Set<String> placements = new LinkedHashSet<>();
    private static IUnityAdsListener listener;
    private static boolean initialized;

    public static synchronized boolean isReady(String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            return false;
        }
        placements.add(placementId);
        return initialized;
    }

    /**
     * testMode has no effect here; Unity Ads serves test ads when it is true.
     */
    public static synchronized void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
        if (gameId == null || gameId.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(() -> adsListener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "Empty game id"));
            return;
        }
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (String placementId : placements.toArray(new String[0])) {
                adsListener.onUnityAdsReady(placementId);
            }
        });
    }

    public static IUnityAdsListener getListener() {
        return listener;
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            if (listener != null) {
                listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement not ready: " + placementId);
            }
            return;
        }
        Log.i("Ads", "unity showed " + placementId);
        if (listener != null) {
            listener.onUnityAdsStart(placementId);
        }
    }
}
