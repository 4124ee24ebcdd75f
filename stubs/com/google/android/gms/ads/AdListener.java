/* Stand-in for AdMob's AdListener (ad network not rebuilt; not served by Maven Central). */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() { }

    public void onAdFailedToLoad(int errorCode) { }

    public void onAdOpened() { }

    public void onAdClosed() { }

    public void onAdLeftApplication() { }
}
