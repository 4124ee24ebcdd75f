/*
 * Loads and shows interstitial ads from AdMob, Facebook Audience Network or Unity Ads. The network
 * is chosen by comparing the lowercased adType with network names that init reads from the "prem"
 * preferences. All state is static, so init and then setAdType must run before any load, readiness
 * check or show. loadAd shows its ad as soon as it arrives. loadAdLogged instead fills a second,
 * control instance that waits for isAdReady and showAd, which can first hand off to the auditors
 * activity and finish through onActivityResult. Day counters keyed by date and placement in the
 * same preferences record show requests ("tana") and clicks, leaving the app, or finished Unity
 * ads ("locator").
 */
package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

@SuppressWarnings("WeakerAccess")
public class AdManager {

    /**
     * Network names filled by init. Every branch tests them in the order AdMob, Facebook, Unity,
     * so if two hold the same string the earlier branch wins.
     */
    private static String typeFacebook;
    private static String typeUnity;
    private static String typeAdMob;
    /**
     * Activity passed to the latest loadAd or loadAdLogged. isAdReady and showAd compare its class
     * name with the caller's, and the callbacks use it to show ads and reread preferences.
     */
    private static Activity activity;
    private static Activity currentActivity;
    /**
     * Set only in showAd, and used for the toasts in isAdReady, showAd and showLoadedAd.
     */
    private static Context appContext;
    public static String placement;
    private static String empty;
    private static String adType;
    /**
     * Parsed from "finish" by init. It is the code used to start auditors and the only code
     * onActivityResult accepts.
     */
    private static int requestCode;
    /**
     * Incremented by each load call before the network is chosen. isAdReady treats zero as no load
     * attempted.
     */
    private static int loadAttempts;
    private static String errorSuffix;
    /**
     * Chooses the instance showLoadedAd shows: true picks the one from loadAd, false picks the
     * control one from loadAdLogged.
     */
    private static boolean fromAdCallback;
    private static String defaultLimit;
    private static AdRequest adRequest;
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Game id and placement split from a "gameId#placement" unit. The plain pair belongs to loadAd
     * and the Control pair to loadAdLogged.
     */
    public static String unityPlacement = "";
    public static String unityGameId = "";
    public static String unityPlacementControl = "";
    public static String unityGameIdControl = "";
    private static InterstitialAd fbInterstitial;
    public static com.google.android.gms.ads.InterstitialAd adMobInterstitialControl;
    private static InterstitialAd fbInterstitialControl;
    /**
     * Context for the toasts raised in load callbacks. It is switched to the application context
     * when destroyAds releases the loading activity.
     */
    private static Context adContext;
    /**
     * Removed from the java.sql.Date text (yyyy-mm-dd) so day keys carry yyyymmdd.
     */
    private static String dateSeparator;
    public static String currentPlacement;
    public static String adPlacement;
    public static String adPlacementControl;
    /**
     * Shared by most methods and reassigned by them. showLoadedAd and the callbacks use whichever
     * instance was stored last.
     */
    private static SharedPreferences prefs;

    /**
     * A null type throws here. An unset adType makes later adType.equals calls throw inside the
     * load, show and readiness methods, where the catch blocks absorb it.
     */
    public static void setAdType(String type){
        adType = type.toLowerCase();
    }
    /**
     * The body runs only while typeFacebook is null. getString with a default never returns null
     * for a missing key, so after one pass the guard stays closed even if every stored value is
     * empty.
     */
    public static void init(Activity activity){

        if(typeFacebook==null){
            prefs = activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
            loadAttempts = 0;
            empty = "";
            errorSuffix = prefs.getString("kent", empty);
            defaultLimit = prefs.getString("barbecue", empty);
            typeFacebook = prefs.getString("discounts", empty);
            typeAdMob = prefs.getString("dragon", empty);
            typeUnity = prefs.getString("delight", empty);
            // A non-numeric "finish" value, or "barbecue" fallback, throws NumberFormatException
            // out of init. At that point typeFacebook is already set, so init never retries,
            // requestCode stays 0 and dateSeparator stays null.
            requestCode = Integer.parseInt(prefs.getString("finish", defaultLimit));
            dateSeparator = "-";
        }
    }


    /**
     * The key is "tana" + yyyymmdd + placement, so each day starts a fresh count, and the method
     * returns 0 when nothing is stored. Before init, dateSeparator and empty are null and replace
     * throws NullPointerException.
     */
    public static long getTanaCount(Activity activity, String adPlacement){
        String key = "tana" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + adPlacement;
        prefs = activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Uses the same day-and-placement key scheme as getTanaCount, with the "locator" prefix
     * written by the click and finish callbacks.
     */
    public static long getLocatorCount(Activity activity, String adPlacement){
        String key = "locator" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator, empty) + adPlacement;
        prefs = activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }



    // counts this request for the placement and decides whether an ad is due
    public static Boolean shouldShowAd(Activity activity, String placement, Long initialCount, Long interval, Long maxPerDay){
        // Null initialCount, interval or maxPerDay throws NullPointerException when unboxed in the
        // comparison below.
        prefs = activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();

        // The request counter has no date in its key. It is incremented and saved on every call,
        // including calls that return false.
        String requestKey = "relief" + placement;
        Long requests = prefs.getLong(requestKey, 0) + 1;
        ed.putLong(requestKey, requests);
        ed.apply();

        prefs = activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
        String smokersKey = "smokers" + placement;
        // The daily cap is checked against the "smokers" counter for the placement, which this
        // method only reads.
        Long smokers = prefs.getLong(smokersKey, 0);
        // Example with initialCount 2 and interval 3: requests 1 and 2 fail the first test;
        // request 3 gives diff 0 and true; 4 and 5 give diff 1 and 2 and false; 6 gives diff 3 and
        // true. Each true also needs smokers below maxPerDay.
        Long diff = requests-initialCount-1;
        // The interval is only used after requests>initialCount passes. From then on an interval of
        // 0 throws ArithmeticException, and a maxPerDay of 0 or less always gives false.
        if(requests>initialCount && diff%interval==0 && smokers<maxPerDay){
            return true;
        }
        return false;
    }

    /**
     * Stores activity, context and placement in statics that the callbacks read when they fire. If
     * loadAd runs again before an earlier ad's callbacks arrive, those callbacks use the newer
     * activity and credit clicks to the newer placement.
     */
    public static void loadAd(String adUnit, Activity activity, Long showDelay, String placement){
        prefs = activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
        try{
            AdManager.activity = activity;
            AdManager.adContext = activity;
            AdManager.adPlacement = placement;
            currentPlacement = placement;
            // Counted before adType is checked, so even a call with no matching network makes
            // loadAttempts nonzero.
            loadAttempts++;
            if(adType.equals(typeAdMob)){
                // Each call builds a fresh interstitial and replaces the field, so only the latest
                // AdMob ad can be shown through showLoadedAd.
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobInterstitial.setAdUnitId(adUnit);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The AdMob ad goes through showAdAfterLoad, which counts the show,
                        // applies showDelay and marks fromAdCallback. The null check covers
                        // destroyAds having cleared the field since the load began.
                        if(adMobInterstitial!=null){
                            showAdAfterLoad(AdManager.activity, showDelay,placement);
                        }

                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // The failure is always printed. The toast appears only when the boolean
                        // "reiki" is true, and errorSuffix is the "kent" string read in init.
                        System.out.println(errorCode + errorSuffix);
                        if(prefs.getBoolean("reiki", false)){
                            Toast.makeText(adContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }

                    }


                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Bumps two day counters: one for adPlacement and one for the name stored
                        // in "cute". For example, with "cute" holding "all", a click on "home"
                        // raises "locator"+yyyymmdd+"home" and "locator"+yyyymmdd+"all". If the
                        // placement equals the "cute" value, both reads see the old number before
                        // apply, so the count rises by one, not two.
                        SharedPreferences.Editor ed = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String locatorKey = "locator" + today.replace(dateSeparator, empty) + adPlacement;
                        Long locator = prefs.getLong(locatorKey, 0);
                        locator++;
                        ed.putLong(locatorKey, locator);

                        String totalKey = "locator" + today.replace(dateSeparator, empty) + prefs.getString("cute", empty);
                        Long total = prefs.getLong(totalKey, 0);
                        total++;
                        ed.putLong(totalKey, total);
                        ed.apply();
                        prefs = AdManager.activity.getSharedPreferences("prem", Context.MODE_PRIVATE);

                    }
                });
                adMobInterstitial.loadAd(adRequest);
            } else if(adType.equals(typeFacebook)){
                fbInterstitial = new InterstitialAd(activity, adUnit);
                fbInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        System.out.println(adError.getErrorMessage());

                        if(prefs.getBoolean("reiki", false)){
                            Toast.makeText(adContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Facebook ads are shown straight from onAdLoaded, without
                        // showAdAfterLoad. showDelay is therefore ignored for them and no "tana"
                        // count is written.
                        if(fbInterstitial!=null){
                            fbInterstitial.show();

                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Same two-counter click logic as the AdMob branch, keyed by the current
                        // adPlacement.
                        SharedPreferences.Editor ed = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String locatorKey = "locator" + today.replace(dateSeparator, empty) + adPlacement;
                        Long locator = prefs.getLong(locatorKey, 0);
                        locator++;
                        ed.putLong(locatorKey, locator);

                        String totalKey = "locator" + today.replace(dateSeparator, empty) + prefs.getString("cute", empty);
                        Long total = prefs.getLong(totalKey, 0);
                        total++;
                        ed.putLong(totalKey, total);
                        ed.apply();
                        prefs = AdManager.activity.getSharedPreferences("prem", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {


                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {



                    }
                });
                fbInterstitial.loadAd();
            } else if(adType.equals(typeUnity)){
                // The unit must be "gameId#placement". For example, "123#video" gives game id
                // "123" and placement "video". Any other number of parts leaves both fields empty
                // and only toasts the "cyprus" text.
                String[] contents = adUnit.split("#");
                unityGameId = "";
                unityPlacement = "";
                if(contents.length==2) {
                    unityGameId = contents[0];
                    unityPlacement = contents[1];
                    // If the placement is already ready, this call initializes nothing and shows
                    // nothing. A show happens only from onUnityAdsReady after a fresh initialize.
                    if(!(UnityAds.isReady(unityPlacement))) {
                        UnityAds.initialize(AdManager.activity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String placementId) {
                                // Ready events for other placements are ignored.
                                if(placementId.equals(unityPlacement)) {
                                    UnityAds.show(AdManager.activity, unityPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                                // COMPLETED and ERROR both add to the same two counters as a
                                // click. SKIPPED adds nothing.
                                if(finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor ed = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String locatorKey = "locator" + today.replace(dateSeparator, empty) + adPlacement;
                                    Long locator = prefs.getLong(locatorKey, 0);
                                    locator++;
                                    ed.putLong(locatorKey, locator);

                                    String totalKey = "locator" + today.replace(dateSeparator, empty) + prefs.getString("cute", empty);
                                    Long total = prefs.getLong(totalKey, 0);
                                    total++;
                                    ed.putLong(totalKey, total);
                                    ed.apply();
                                    prefs = AdManager.activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
                                } else if(finishState == UnityAds.FinishState.SKIPPED) {

                                } else if(finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor ed = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String locatorKey = "locator" + today.replace(dateSeparator, empty) + adPlacement;
                                    Long locator = prefs.getLong(locatorKey, 0);
                                    locator++;
                                    ed.putLong(locatorKey, locator);

                                    String totalKey = "locator" + today.replace(dateSeparator, empty) + prefs.getString("cute", empty);
                                    Long total = prefs.getLong(totalKey, 0);
                                    total++;
                                    ed.putLong(totalKey, total);
                                    ed.apply();
                                    prefs = AdManager.activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("reiki", false)){
                                    Toast.makeText(adContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("reiki", false));
                    }
                } else {
                    if(prefs.getBoolean("reiki", false)){
                        Toast.makeText(adContext, prefs.getString("cyprus", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex){
            // Every exception in the load path, such as a null adType, ends here. It is printed,
            // optionally toasted and not rethrown.
            System.out.println(ex.getMessage());

            if(prefs.getBoolean("reiki", false)){
                Toast.makeText(adContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Same setup as loadAd, but it fills the control fields and never shows on load. The ad waits
     * for isAdReady to report it loaded and for showAd to display it with fromAdCallback false.
     */
    public static void loadAdLogged(String adUnit, Activity activity, String adPlacementNew){
        prefs = activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
        try{
            AdManager.activity = activity;
            AdManager.adContext = activity;
            // Clicks on the control ad are credited to adPlacementControl, so loadAd and
            // loadAdLogged keep separate placements.
            AdManager.adPlacementControl = adPlacementNew;
            currentPlacement = adPlacementNew;
            loadAttempts++;
            if(adType.equals(typeAdMob)){
                adMobInterstitialControl = new com.google.android.gms.ads.InterstitialAd(activity);
                adMobInterstitialControl.setAdUnitId(adUnit);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitialControl.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {

                        }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // Load failures here go to the log under the "accents" tag instead of
                        // standard output.
                        Log.e("accents", errorCode + errorSuffix);

                        if(prefs.getBoolean("reiki", false)){
                            Toast.makeText(adContext, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }

                    }


                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Same two-counter logic as loadAd, keyed by adPlacementControl.
                        SharedPreferences.Editor ed = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String locatorKey = "locator" + today.replace(dateSeparator, empty) + adPlacementControl;
                        Long locator = prefs.getLong(locatorKey, 0);
                        locator++;
                        ed.putLong(locatorKey, locator);

                        String totalKey = "locator" + today.replace(dateSeparator, empty) + prefs.getString("cute", empty);
                        Long total = prefs.getLong(totalKey, 0);
                        total++;
                        ed.putLong(totalKey, total);
                        ed.apply();
                        prefs = AdManager.activity.getSharedPreferences("prem", Context.MODE_PRIVATE);

                    }
                });
                adMobInterstitialControl.loadAd(adRequest);
            } else if (adType.equals(typeFacebook)) {
                fbInterstitialControl = new InterstitialAd(activity, adUnit);
                fbInterstitialControl.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                        Log.e("accents", adError.getErrorMessage() + errorSuffix);
                        if(prefs.getBoolean("reiki", false)){
                            Toast.makeText(adContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor ed = prefs.edit();
                        String today = new Date(System.currentTimeMillis()).toString();
                        String locatorKey = "locator" + today.replace(dateSeparator, empty) + adPlacementControl;
                        Long locator = prefs.getLong(locatorKey, 0);
                        locator++;
                        ed.putLong(locatorKey, locator);

                        String totalKey = "locator" + today.replace(dateSeparator, empty) + prefs.getString("cute", empty);
                        Long total = prefs.getLong(totalKey, 0);
                        total++;
                        ed.putLong(totalKey, total);
                        ed.apply();
                        prefs = AdManager.activity.getSharedPreferences("prem", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {


                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {



                    }
                });
                fbInterstitialControl.loadAd();
            } else if(adType.equals(typeUnity)){
                // Uses the same "gameId#placement" format. A unit with the wrong number of parts
                // leaves both control fields empty and, unlike loadAd, shows no toast.
                String[] contents = adUnit.split("#");
                unityGameIdControl = "";
                unityPlacementControl = "";
                if(contents.length==2) {
                    unityGameIdControl = contents[0];
                    unityPlacementControl = contents[1];
                    if(!(UnityAds.isReady(unityPlacementControl))) {
                        UnityAds.initialize(AdManager.activity, unityGameIdControl, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

                                if(finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor ed = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String locatorKey = "locator" + today.replace(dateSeparator, empty) + adPlacement;
                                    Long locator = prefs.getLong(locatorKey, 0);
                                    locator++;
                                    ed.putLong(locatorKey, locator);

                                    String totalKey = "locator" + today.replace(dateSeparator, empty) + prefs.getString("cute", empty);
                                    Long total = prefs.getLong(totalKey, 0);
                                    total++;
                                    ed.putLong(totalKey, total);
                                    ed.apply();
                                    prefs = AdManager.activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
                                } else if(finishState == UnityAds.FinishState.SKIPPED) {

                                } else if(finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor ed = prefs.edit();
                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String locatorKey = "locator" + today.replace(dateSeparator, empty) + adPlacement;
                                    Long locator = prefs.getLong(locatorKey, 0);
                                    locator++;
                                    ed.putLong(locatorKey, locator);

                                    String totalKey = "locator" + today.replace(dateSeparator, empty) + prefs.getString("cute", empty);
                                    Long total = prefs.getLong(totalKey, 0);
                                    total++;
                                    ed.putLong(totalKey, total);
                                    ed.apply();
                                    prefs = AdManager.activity.getSharedPreferences("prem", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("reiki", false)){
                                    Toast.makeText(adContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("reiki", false));
                    }
                }
            } else if (prefs.getBoolean("reiki", false)) {
                Toast.makeText(adContext, adContext.getSharedPreferences("prem", Context.MODE_PRIVATE).getString("cyprus", empty), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex){
            System.out.println(ex.getMessage());
            // The exception message is both printed and logged with errorSuffix.
            Log.e("accents",  ex.getMessage()  + errorSuffix);
            if(prefs.getBoolean("reiki", false)){
                Toast.makeText(adContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only the control instance from loadAdLogged is checked; the ad from loadAd plays no part.
     * Class names are compared rather than instances, so a recreated activity of the same class
     * still passes the check.
     */
    public static boolean isAdReady(Activity currActivity){
        // check if any activity has requested an ad yet
        if(activity==null){
            return false;
        }

        if(currActivity==null){
            return false;
        }


        // The instance stored here is the one a following showLoadedAd would use.
        prefs = currActivity.getSharedPreferences("prem", Context.MODE_PRIVATE);
        // if the requesting activity is not the one that loaded the ad, return false
        if(!(activity.getLocalClassName().equals(currActivity.getLocalClassName()))){

            return false;
        }

        try{
            //if no attempt to load an ad was made, return false
            if(loadAttempts == 0){
                return false;
            }
            if(adType.equals(typeAdMob)){
                // if no control ad was found, return false
                if(adMobInterstitialControl==null){
                    return false;
                }

                // check if the ad is loaded
                return adMobInterstitialControl.isLoaded();
            } else if (adType.equals(typeFacebook)) {
                // if no control ad was found, return false
                if(fbInterstitialControl==null){
                    return false;
                }

                // check if the ad is loaded
                return fbInterstitialControl.isAdLoaded();
            } else if(adType.equals(typeUnity)){
                // Checking Unity readiness also empties the game id and placement stored by
                // loadAd, leaving only the control pair set.
                unityGameId = "";
                unityPlacement = "";
                return UnityAds.isReady(unityPlacementControl);
            } else {
                if(prefs.getBoolean("reiki", false)){
                    Toast.makeText(appContext, prefs.getString("cyprus", empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception ex){
                Log.e("accents",  ex.getMessage() + errorSuffix);
            if(prefs.getBoolean("reiki", false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Requires a prior load call: with activity still null, the class-name check throws and the
     * catch logs it. The show is counted before the ad is shown, so counts rise even when
     * showLoadedAd then finds no instance.
     */
    public static void showAd(Activity currentActivity, long showDelay, String placement){
        prefs = currentActivity.getSharedPreferences("prem", Context.MODE_PRIVATE);

        // set this to false, so that showLoadedAd() shows the control ad loaded by loadAdLogged()
        fromAdCallback = false;
        try{
            // Stored so the toasts here, in isAdReady and in showLoadedAd have a context.
            AdManager.currentActivity = currentActivity;
            AdManager.appContext = currentActivity.getApplicationContext();

            // check if the requesting activity is the one that loaded the ad
            if(!(activity.getLocalClassName().equals(AdManager.currentActivity.getLocalClassName()))){
                if(prefs.getBoolean("reiki", false)){
                    Toast.makeText(appContext, prefs.getString("signs", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }

            // store the placement string defined in the app
            AdManager.placement = placement;

            SharedPreferences.Editor ed = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            // Same "tana" + yyyymmdd key as getTanaCount. A second key under the "cute" name holds
            // the total, and the two collapse into one increment when placement equals that name.
            String tanaKey = "tana" + today.replace(dateSeparator, empty) + placement;
            Long tana = prefs.getLong(tanaKey, 0);
            tana++;
            ed.putLong(tanaKey, tana);

            String totalKey = "tana" + today.replace(dateSeparator, empty) + prefs.getString("cute", empty);
            Long total = prefs.getLong(totalKey, 0);
            total++;
            ed.putLong(totalKey, total);
            ed.apply();
            prefs = currentActivity.getSharedPreferences("prem", Context.MODE_PRIVATE);

            // A nonzero delay starts auditors with the delay in "unnamed" and the "directs"
            // string. The ad then appears only if onActivityResult receives requestCode with
            // RESULT_OK. A zero delay shows at once.
            if(showDelay!=0){
                Intent intent = new Intent(appContext, auditors.class);
                intent.putExtra("unnamed",showDelay);
                intent.putExtra("directs", prefs.getString("directs", empty));
                AdManager.currentActivity.startActivityForResult(intent, requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception ex){
                Log.e("accents",  ex.getMessage() + errorSuffix);
            if(prefs.getBoolean("reiki", false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * loadAd's AdMob onAdLoaded calls this. Unlike showAd it skips the activity-class check and
     * sets fromAdCallback, so showLoadedAd picks the instance from loadAd.
     */
    public static void showAdAfterLoad(Activity currentActivity, long showDelay, String placement){
        prefs = currentActivity.getSharedPreferences("prem", Context.MODE_PRIVATE);
        fromAdCallback = true;
        try{

            // store the placement string defined in the app
            AdManager.placement = placement;

            SharedPreferences.Editor ed = prefs.edit();
            String today = new Date(System.currentTimeMillis()).toString();
            String tanaKey = "tana" + today.replace(dateSeparator, empty) + placement;
            Long tana = prefs.getLong(tanaKey, 0);
            tana++;
            ed.putLong(tanaKey, tana);

            String totalKey = "tana" + today.replace(dateSeparator, empty) + prefs.getString("cute", empty);
            Long total = prefs.getLong(totalKey, 0);
            total++;
            ed.putLong(totalKey, total);
            ed.apply();
            prefs = currentActivity.getSharedPreferences("prem", Context.MODE_PRIVATE);

            if(showDelay!=0){
                // The delayed path stores the "zaiden" value in "potassium". If it later reaches
                // showLoadedAd, that value is replaced by the "nirad" value.
                prefs.edit().putString("potassium", prefs.getString("zaiden", empty)).apply();
                Intent intent = new Intent(adContext, auditors.class);
                intent.putExtra("unnamed",showDelay);
                intent.putExtra("directs", prefs.getString("directs", empty));
                // Started from the activity of the latest load call, with adContext as the
                // intent's context.
                activity.startActivityForResult(intent, requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception ex){
                Log.e("accents",  ex.getMessage() + errorSuffix);
            if(prefs.getBoolean("reiki", false)){
                Toast.makeText(adContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Depends on earlier calls: prefs as last assigned, fromAdCallback from the latest showAd or
     * showAdAfterLoad, and activity from the latest load. Each branch copies the "nirad" value
     * into "potassium" just before showing.
     */
    static void showLoadedAd(){
        try{

            String placementValue = prefs.getString("nirad", empty);
            if(adType.equals(typeAdMob)){
                // true means the ad came through showAdAfterLoad; false means showAd with a
                // control ad.
                if(fromAdCallback){
                    // if no ad was created, return
                    if(adMobInterstitial==null){
                        return;
                    }
                    prefs.edit().putString("potassium", placementValue).apply();
                    adMobInterstitial.show();

                } else {
                    if(adMobInterstitialControl==null){
                        return;
                    }
                    prefs.edit().putString("potassium", placementValue).apply();
                    adMobInterstitialControl.show();

                }
            } else if (adType.equals(typeFacebook)) {
                if(fromAdCallback){
                    // if no ad was created, return
                    if(fbInterstitial==null){
                        return;
                    }
                    prefs.edit().putString("potassium", placementValue).apply();
                    fbInterstitial.show();

                } else {

                    if(fbInterstitialControl==null){
                        return;
                    }
                    prefs.edit().putString("potassium", placementValue).apply();
                    fbInterstitialControl.show();

                }
            } else if(adType.equals(typeUnity)){
                // Unity is shown without an isReady check here. If isAdReady emptied
                // unityPlacement, the true branch passes an empty placement.
                if(fromAdCallback){

                    prefs.edit().putString("potassium", placementValue).apply();
                    UnityAds.show(activity, unityPlacement);

                } else {

                    prefs.edit().putString("potassium", placementValue).apply();
                    UnityAds.show(activity, unityPlacementControl);

                }
            } else {
                // No network matched adType, so nothing is shown.
                if(prefs.getBoolean("reiki", false)){
                    Toast.makeText(appContext, prefs.getString("cyprus", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex){
                Log.e("accents",  ex.getMessage());
            if(prefs.getBoolean("reiki", false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * AdMob instances are only dereferenced. Facebook instances are destroyed but the fields keep
     * pointing at them, so a later showLoadedAd before reloading would use a destroyed ad. The
     * given activity is no longer held; later load callbacks toast through the application.
     */
    public static void destroyAds(Activity activity){
        // Only fields holding this exact activity instance are cleared; passing any other activity
        // leaves them set.
        if(AdManager.activity==activity){
            AdManager.activity = null;
            AdManager.adContext = activity.getApplicationContext();
        }
        if(AdManager.currentActivity==activity){
            AdManager.currentActivity = null;
        }
        try{
            // With adType never set, nothing is released and no toast is shown.
            if(adType!=null){
                if(adType.equals(typeAdMob)){
                    if(adMobInterstitialControl!=null){
                        adMobInterstitialControl = null;
                    }
                    if(adMobInterstitial!=null){
                        adMobInterstitial = null;
                    }
                } else if (adType.equals(typeFacebook)) {
                    if(fbInterstitialControl!=null){
                        fbInterstitialControl.destroy();
                    }
                    if(fbInterstitial!=null){
                        fbInterstitial.destroy();
                    }
                } else if(adType.equals(typeUnity)) {


                } else if (prefs.getBoolean("reiki", false)) {
                    // Unknown adType: the toast uses the activity being destroyed.
                    Toast.makeText(activity, prefs.getString("cyprus", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex){
                Log.e("accents",  ex.getMessage());
            if(prefs.getBoolean("reiki", false)){
                Toast.makeText(activity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Completes the delayed path of showAd and showAdAfterLoad. Any other request code, or a
     * result other than RESULT_OK, leaves the loaded ad unshown; data is ignored.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == AdManager.requestCode && resultCode == Activity.RESULT_OK){
            showLoadedAd();
        }
    }
}
