/*
 * An exit and rating screen that reads its texts, ids, tags and counters from the private "prem"
 * preferences, then decides what to show and which interstitial ads to prepare through AdManager.
 * Ad limits come from AdRule objects built from fields of an AppConfig parsed as JSON from
 * "vests". The "potassium" preference holds a marker that onCreate, onResume and onDestroy reset
 * to savedTag. Only the open button writes resumeTag into it before leaving, and onResume reads it
 * on return to decide whether to stay or finish. The rate button records one rating in "counsel",
 * and the exit button shows a ready secondary ad or closes the screen.
 */
package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

/**
 * The listeners are inner classes, so besides their own activity reference they read and write
 * this instance's prefs, editor, rateCount and helmetsCount directly.
 */
public  class polar extends Activity {
    private InterstitialAd interstitialAd;



    /**
     * Reassigned for each write, both here and in OpenListener, and applied at once.
     */
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    Button rateButton;
    Button exitButton;


    /**
     * Loaded once in onCreate; setCount+saveCount drives the prompt and keyword checks.
     */
    long setCount;
    long saveCount;
    long totalSetCount;
    long totalSaveCount;
    /**
     * rateCount mirrors stored "counsel" and helmetsCount mirrors stored "helmets"; both are
     * raised in memory with the stored value so later checks on this screen see the new count.
     */
    long rateCount;
    long helmetsCount;

    /**
     * Reset to 0 in onCreate and raised on each onResume, so a value above 1 means the user came
     * back to the screen.
     */
    long resumeCount;

    AppConfig holder;


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The first onResume after creation then makes it 1 and is skipped by the check there.
        resumeCount=0;
        holder = new AppConfig();

        // Every missing string setting falls back to "".
        prefs = getSharedPreferences("prem", Context.MODE_PRIVATE);
        savedTag= prefs.getString("sudhith", "");
        primaryId= prefs.getString("buffers", "");
        secondaryId= prefs.getString("ferries", "");
        primaryTag= prefs.getString("zaiden", "");
        secondaryTag= prefs.getString("nirad", "");
        resumeTag= prefs.getString("reliance", "");
        blockedId= prefs.getString("cute", "");
        keywordA= prefs.getString("worldsex", "");
        keywordB= prefs.getString("review", "");


        targetPackage= prefs.getString("handmade", "");
        pending="";
        errorSuffix= prefs.getString("kent", "");
        mediaType= prefs.getString("klein", "");
        extensionDot= prefs.getString("abhiraj", "");
        extractedText= prefs.getString("inflatable", "");
        pathSeparator= prefs.getString("homosexual", "");
        shareExtension= prefs.getString("venugopala", "");
        saveExtension= prefs.getString("nick", "");
        viewUriPrefix= prefs.getString("notation", "");
        fallbackUriPrefix= prefs.getString("miserable", "");
        uriPrefix= prefs.getString("criteria", "");
        wheeledText = prefs.getString("yaalmani", "");
        defaultRequests= prefs.getString("ubuntu", "");
        expectedEvening= prefs.getString("placed", "");
        // The stored value, or the "ubuntu" value as default, must be a decimal integer, since
        // Integer.parseInt throws NumberFormatException on anything else.
        flagsValue=Integer.parseInt(prefs.getString("requests", defaultRequests));
        // Starting from savedTag gives onResume a known marker unless the open button changes it.
        getSharedPreferences("prem", Context.MODE_PRIVATE).edit().putString("potassium", savedTag).apply();
        // config is used below without a null check, so "vests" must hold a JSON object.
        AppConfig config = new Gson().fromJson(prefs.getString("vests", ""), AppConfig.class);


        setCount = prefs.getLong("letras", 0);
        saveCount= prefs.getLong("academics", 0);
        totalSetCount= prefs.getLong("damages", 0);
        totalSaveCount= prefs.getLong("black", 0);
        launchCount= prefs.getLong("javin", 0);
        rateCount= prefs.getLong("counsel", 0);
        helmetsCount= prefs.getLong("helmets", 0);


        // The ids looked up below must exist in this layout.
        setContentView(R.layout.tapomay);
        rateButton = findViewById(R.id.sportsbook);
        rateButton.setText(prefs.getString("dishes", ""));
        exitButton = findViewById(R.id.remake);
        exitButton.setText(prefs.getString("myself", ""));

        rateButton.setOnClickListener(new OpenListener(this));
        exitButton.setOnClickListener(new ExitListener(this));

        Button closeButton = findViewById(R.id.rogue);
        RatingBar ratingBar = findViewById(R.id.punch);


        // Hidden by default; only the rating-prompt branch below shows it.
        ratingBar.setVisibility(View.GONE);


        closeButton.setOnClickListener(new FinishListener(this));

        // Replacing null with "" lets AdRule always receive a non-null rule string.
        if(config.dayashankar31 ==null)
            config.dayashankar31="";


        // Must run before the AdManager count queries below.
        AdManager.init(this);
        AdRule resultRule;
        resultRule= new AdRule(config.dayashankar31);
        // Decided here but acted on only after the texts are set; it also suppresses the rating
        // prompt.
        boolean resultAdDue = false;


        // The primary ad runs only when all five conditions hold. "counsel" is read from storage
        // here, not from rateCount.
        if( (AdManager.getTanaCount(this, primaryId)<resultRule.repeatCount) && (AdManager.getLocatorCount(this, primaryId)<resultRule.weight) && (prefs.getLong("counsel", 0)<1) && (prefs.getBoolean("unlawful", false) ) && AdManager.shouldShowAd(this, primaryId, resultRule.startCount, resultRule.everyN, resultRule.maxCount) ) {
            resultAdDue = true;
        }

        // The prompt needs no count for blockedId, no primary ad due, no rating recorded yet and
        // fewer than 5 earlier prompts. For example helmetsCount 4 enters, while 5 falls to the
        // else branch.
        if((AdManager.getTanaCount(this, blockedId) == 0) && !resultAdDue && (rateCount<1) && (helmetsCount<5))
        {
            TextView text = findViewById(R.id.tribhuvan);
            text.setText(prefs.getString("meanings", ""));

            ratingBar.setVisibility(View.VISIBLE);


            // A fresh AppConfig is parsed, so the null replacement here does not affect config.
            AppConfig promptConfig = new Gson().fromJson(prefs.getString("vests", ""), AppConfig.class);

            if(promptConfig.dayashankar32 ==null)
                promptConfig.dayashankar32="";

            AdRule promptRule;

            promptRule= new AdRule(promptConfig.dayashankar32);

            // && binds tighter than ||, so the totals clause alone is enough: for example totals
            // 10+6=16 and counts 1+1=2 enter this block whatever "unlawful" is.
            if(((prefs.getBoolean("unlawful", false) == false) || (AdManager.getTanaCount(this, blockedId) == 0)) && (setCount+saveCount>promptConfig.borne && promptConfig.evening.equals(expectedEvening)) || ((totalSetCount+totalSaveCount>15)  && (setCount+saveCount>1)))
            {
                // hide the second button and center the remaining one
                Button hidden = findViewById(R.id.remake);
                // The exit button is hidden, leaving only the rate button, which is moved to the
                // centre.
                hidden.setVisibility(View.GONE);
                final Button centred = findViewById(R.id.sportsbook);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) centred.getLayoutParams();
                // Passing 0 removes the right-alignment rule so CENTER_IN_PARENT can take effect.
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                centred.setLayoutParams(lp);
                editor = prefs.edit();
                // The stored count is raised from its stored value. helmetsCount is raised too, so
                // OpenListener's helmetsCount<5 check sees it: stored 4 becomes 5 and its next
                // click takes the else branch.
                editor.putLong("helmets", prefs.getLong("helmets", 0)+1);
                editor.apply();
                prefs = getSharedPreferences("prem", Context.MODE_PRIVATE);
                helmetsCount=helmetsCount+1;
            }

        }
        else
        {
            // When the prompt does not apply, a different text is shown and the rating bar stays
            // hidden.
            TextView text = findViewById(R.id.tribhuvan);
            text.setText(prefs.getString("nodded", ""));
        }



        // These two texts are set whichever branch ran.
        TextView text = findViewById(R.id.robots);
        text.setText(prefs.getString("steroids", ""));

        text = findViewById(R.id.imaginary);
        text.setText(prefs.getString("quotation", ""));


        if(resultAdDue)
        {
            AdManager.setAdType(resultRule.adType);
            // The primary ad is loaded with the rule's delay only when all five conditions above
            // held.
            AdManager.loadAd(resultRule.placement, this, resultRule.delaySeconds, primaryId);
        }

        // Uses the same dayashankar32 rule as the prompt, parsed once more.
        AppConfig exitConfig = new Gson().fromJson(prefs.getString("vests", ""), AppConfig.class);

        if(exitConfig.dayashankar32 ==null)
            exitConfig.dayashankar32="";
        AdRule exitRule;

        exitRule= new AdRule(exitConfig.dayashankar32);

        // Unlike the primary check, this one has no shouldShowAd condition, so it can fire when the
        // primary one did not.
        if((AdManager.getTanaCount(this, secondaryId)<exitRule.repeatCount) && (AdManager.getLocatorCount(this, secondaryId)<exitRule.weight) && (prefs.getLong("counsel", 0)<1) && (prefs.getBoolean("unlawful", false) == true) )
        {
            AdManager.setAdType(exitRule.adType);
            // Preloading lets the exit button show a ready ad later.
            AdManager.loadAdLogged(exitRule.placement, this, secondaryId);
        }

    }

    protected void onDestroy() {
        // Leaves savedTag stored, so the next creation starts from the same marker.
        getSharedPreferences("prem", Context.MODE_PRIVATE).edit().putString("potassium", savedTag).apply();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        resumeCount=resumeCount+1;
        // the first resume follows onCreate; only later resumes are handled
        if(resumeCount>1)
        {
            // Stays false unless the marker matches one of the accepted tags below.
            boolean stay = false;

            if(resumeCount>1) {

                // The "potassium" marker picks the outcome: primaryTag or savedTag keeps the
                // screen. secondaryTag keeps it only when AdManager.placement equals primaryId. Any
                // other value finishes the activity.
                if(getSharedPreferences("prem", Context.MODE_PRIVATE).getString("potassium", "").equals(primaryTag)) {
                    stay = true;
                }
                else
                {
                    if(getSharedPreferences("prem", Context.MODE_PRIVATE).getString("potassium", "").equals(secondaryTag))   {
                        if(AdManager.placement.equals(primaryId)) {
                            stay = true;
                        }
                        else
                        {
                            if(AdManager.placement.equals(secondaryId))   {
                                stay = false;
                            }

                            else
                            {
                                stay = false;
                            }

                        }

                    }
                    else
                    {
                        if(getSharedPreferences("prem", Context.MODE_PRIVATE).getString("potassium", "").equals(savedTag))   {
                            stay = true;
                        }
                    }
                }

            }

            if(stay) {
                // While staying, the secondary ad is prepared again under the same four conditions
                // onCreate uses.
                AppConfig exitConfig = new Gson().fromJson(prefs.getString("vests", ""), AppConfig.class);

                if (exitConfig.dayashankar32 == null)
                    exitConfig.dayashankar32 = "";
                AdRule exitRule;

                exitRule = new AdRule(exitConfig.dayashankar32);

                if ((AdManager.getTanaCount(this, secondaryId) < exitRule.repeatCount) && (AdManager.getLocatorCount(this, secondaryId) < exitRule.weight) && (prefs.getLong("counsel", 0) < 1) && (prefs.getBoolean("unlawful", false) == true)) {

                    // A ready ad is kept or replaced, and a missing one is loaded.
                    if (AdManager.isAdReady(this)) {

                        // A ready ad is reloaded only when AdManager.adPlacementControl is not
                        // already secondaryId.
                        if(!AdManager.adPlacementControl.equals(secondaryId))
                        {
                            AdManager.destroyAds(this);
                            AdManager.setAdType(exitRule.adType);
                            AdManager.loadAdLogged(exitRule.placement, this, secondaryId);
                        }

                    }
                    else
                    {
                        AdManager.setAdType(exitRule.adType);
                        AdManager.loadAdLogged(exitRule.placement, this, secondaryId);
                    }
                }
            }

            if(!stay) {
                // Both branches reset the marker to savedTag. For example, after the open button
                // writes resumeTag and the user returns, resumeTag matches none of the accepted
                // tags (when it differs from them), so the screen finishes.
                getSharedPreferences("prem", Context.MODE_PRIVATE).edit().putString("potassium", savedTag).apply();
                finish();
            }
            else
            {
                getSharedPreferences("prem", Context.MODE_PRIVATE).edit().putString("potassium", savedTag).apply();
            }
        }
    }


    /**
     * Every request and result code is forwarded without a check.
     */
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent intent) {



        // All activity results are passed on to AdManager unchanged.
        AdManager.onActivityResult(requestCode, resultCode, intent);


    }


    /**
     * The close button finishes the screen without any ad check.
     */
    class FinishListener implements View.OnClickListener {
        private final polar activity;

        FinishListener(polar activity) {
            this.activity = activity;
        }



        public void onClick(View view) {

            activity.finish();
            return;
        }
    }

    /**
     * Runs the secondary ad only when its limits allow it and the ad is ready. In every other case
     * the activity finishes.
     */
    class ExitListener implements View.OnClickListener {
        private final polar activity;


        ExitListener(polar activity) {
            this.activity = activity;
        }

        public void onClick(View view) {

            AppConfig exitConfig = new Gson().fromJson(prefs.getString("vests", ""), AppConfig.class);

            if(exitConfig.dayashankar32 ==null)
                exitConfig.dayashankar32="";
            AdRule exitRule;

            exitRule= new AdRule(exitConfig.dayashankar32);

            // Unlike the onCreate and onResume secondary checks, this one also asks shouldShowAd
            // with the rule's startCount, everyN and maxCount.
            if ((AdManager.getTanaCount(activity, secondaryId) < exitRule.repeatCount) && (AdManager.getLocatorCount(activity, secondaryId) < exitRule.weight) && (prefs.getLong("counsel", 0) < 1) && (prefs.getBoolean("unlawful", false) == true) && (AdManager.shouldShowAd(activity, secondaryId, exitRule.startCount, exitRule.everyN, exitRule.maxCount) ) ) {

                boolean adReady=AdManager.isAdReady(activity);


                if(adReady)
                {

                    // The activity is not finished here; it only shows the ad with the rule's
                    // delay.
                    AdManager.showAd(activity, exitRule.delaySeconds, secondaryId);


                }
                else
                {
                    activity.finish();
                }
            }
            else
            {
                activity.finish();
            }
            return;
        }



    }

    /**
     * Handles the rate button, which becomes a link or navigation button once the rating limits
     * are used up.
     */
    class OpenListener implements View.OnClickListener {
        private final polar activity;


        AppConfig config;




        OpenListener(polar activity) {
            this.activity = activity;

            // Parsed once when the listener is built, so later changes to "vests" are not seen by
            // onClick.
            config = new Gson().fromJson(prefs.getString("vests", ""), AppConfig.class);

        }

        public void onClick(View view) {


            // The same three limits as the prompt branch in onCreate, without the primary-ad
            // condition.
            if((AdManager.getTanaCount(activity, blockedId) == 0) && (rateCount<1) && (helmetsCount<5)) {

                try {
                    String packageName=activity.getPackageName();

                    // The counter is raised only after openStoreListing returns. If no activity can
                    // handle the link, nothing is counted and the screen closes.
                    openStoreListing(activity, packageName);
                    // After this, rateCount is 1, so the next click on this screen takes the else
                    // branch.
                    editor = activity.prefs.edit();
                    editor.putLong("counsel", activity.prefs.getLong("counsel", 0)+1);
                    editor.apply();
                    // Re-fetched so the outer prefs field reads the newly applied count.
                    prefs=getSharedPreferences("prem", Context.MODE_PRIVATE);
                    rateCount = rateCount +1;
                }
                catch (android.content.ActivityNotFoundException e) {
                    activity.finish();
                }


            }
            else
            {
                // keywordA matches only on an even count total (for example 3+5=8), while
                // keywordB matches on any total. Lower-casing happens only on the stored value, so
                // the keywords must already be lower case.
                if( ((((setCount+saveCount)%2 == 0) && config.corrective.toLowerCase().equals(keywordA)    )|| config.corrective.toLowerCase().equals(keywordB)   )  )  {

                    // The link is uriPrefix followed by the stored "betting" value, with
                    // flagsValue added as intent flags.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix+activity.prefs.getString("betting", "")));
                    i.addFlags(flagsValue);
                    try {
                        // The marker is written before starting, so onResume on return sees
                        // resumeTag.
                        getSharedPreferences("prem", Context.MODE_PRIVATE).edit().putString("potassium", resumeTag).apply();
                        activity.startActivity(i);
                    } catch (android.content.ActivityNotFoundException e) {
                        // If no activity handles the link the screen closes, and onDestroy then
                        // resets the marker.
                        activity.finish();
                    }
                }
                else
                {

                    // Neither keyword matched, so the cancun activity is started and this screen
                    // stays open.
                    Intent intent = new Intent(activity, cancun.class);
                    activity.startActivity(intent);
                }
            }

            return;
        }
    }

    // opens the link in the target package if installed, otherwise with the fallback prefix
    public void openStoreListing(Context context, String tag)
    {
        // Set only when an activity in targetPackage is launched; otherwise the fallback link is
        // used.
        boolean availabilityFound = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewUriPrefix+tag));
        PackageManager pm = context.getPackageManager();
        // Lists every activity that can handle the view link built from viewUriPrefix and the
        // given tag.
        List<ResolveInfo> list = pm.queryIntentActivities( intent, 0);

        for (ResolveInfo rInfo : list) {
            // Only the first match in targetPackage is used, because of the break below; an empty
            // list goes straight to the fallback.
            if (rInfo.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo activity = rInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName,
                        activity.name);
                // NEW_TASK lets the call work from a non-activity Context, and CLEAR_TOP with
                // RESET_TASK_IF_NEEDED reuses the target's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Setting the component makes the intent explicit, so no chooser appears.
                intent.setComponent(name);

                context.startActivity(intent);
                availabilityFound = true;
                break;
            }
        }
        if(!availabilityFound)
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUriPrefix+tag)));
    }


    /**
     * These ids are passed to AdManager count and placement checks, while the tags are compared
     * with the "potassium" marker.
     */
    String primaryId;
    String secondaryId;
    String primaryTag;
    String secondaryTag;
    String resumeTag;
    String blockedId;
    String keywordA;
    String keywordB;

    long launchCount;
    String savedTag;
    String targetPackage;
    String pending;
    String errorSuffix;
    String mediaType;
    String extensionDot;
    String extractedText;
    String pathSeparator;
    String shareExtension;
    String saveExtension;
    String viewUriPrefix;
    String fallbackUriPrefix;
    String uriPrefix;
    /**
     * Intent flags added to the keyword link in OpenListener.
     */
    int flagsValue;
    String wheeledText;
    String defaultRequests;
    String expectedEvening;
}
