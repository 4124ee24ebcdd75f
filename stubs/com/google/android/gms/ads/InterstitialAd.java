/*
 * Stand-in for AdMob's InterstitialAd (ad network not rebuilt; not served by Maven Central).
 * Loading a non-empty unit reports loaded on the main looper, an empty one reports no fill;
 * show() only logs the unit under tag "Ads". Clicks come only from a caller of getAdListener().
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    public static final int ERROR_CODE_NO_FILL = 3;

    private String adUnitId = "";
    private AdListener adListener = new AdListener() { };
    private boolean loaded;

    public InterstitialAd(Context context) { }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            // Sends neither onAdOpened nor onAdClosed, which the real ad sends when shown and
            // closed.
            Log.i("Ads", "admob showed " + adUnitId);
            loaded = false;
        }
    }
}
