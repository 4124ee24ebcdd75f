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

public  class polar extends Activity {
    private InterstitialAd interstitialAd;



    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    Button sportsbook;
    Button remake;


    long sessionOne;
    long sessionTwo;
    long damagesOne;
    long damagesTwo;
    long counselLocal;
    long helmetsCount;

    long resumeCount;

    AppConfig holder;


    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        resumeCount=0;
        holder = new AppConfig();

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
        tightText= prefs.getString("kent", "");
        matrixText= prefs.getString("klein", "");
        agreeText= prefs.getString("abhiraj", "");
        extractedText= prefs.getString("inflatable", "");
        claimText= prefs.getString("homosexual", "");
        suppliersText= prefs.getString("venugopala", "");
        seasonedText= prefs.getString("nick", "");
        viewUriPrefix= prefs.getString("notation", "");
        fallbackUriPrefix= prefs.getString("miserable", "");
        uriPrefix= prefs.getString("criteria", "");
        wheeledText = prefs.getString("yaalmani", "");
        defaultRequests= prefs.getString("ubuntu", "");
        expectedEvening= prefs.getString("placed", "");
        // Throws NumberFormatException when neither "requests" nor the "ubuntu" default holds an
        // integer string, and this happens before any layout is set.
        flagsValue=Integer.parseInt(prefs.getString("requests", defaultRequests));
        SharedPreferences assess = getSharedPreferences("prem", Context.MODE_PRIVATE);
        // Stores savedTag as the "potassium" marker so that the onResume checks start from a known
        // value.
        assess.edit().putString("potassium", savedTag).apply();
        Gson gson = new Gson();
        String json = prefs.getString("vests", "");
        AppConfig obj = gson.fromJson(json, AppConfig.class);


        sessionOne = prefs.getLong("letras", 0);
        sessionTwo= prefs.getLong("academics", 0);
        damagesOne= prefs.getLong("damages", 0);
        damagesTwo= prefs.getLong("black", 0);
        postValue= prefs.getLong("javin", 0);
        counselLocal= prefs.getLong("counsel", 0);
        helmetsCount= prefs.getLong("helmets", 0);


        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.tapomay);
        sportsbook = (Button) findViewById(R.id.sportsbook);
        sportsbook.setText(prefs.getString("dishes", ""));
        remake = (Button) findViewById(R.id.remake);
        remake.setText(prefs.getString("myself", ""));

        sportsbook.setOnClickListener(new OpenListener(this));
        remake.setOnClickListener(new ExitListener(this));

        Button rogue = (Button) findViewById(R.id.rogue);
        RatingBar punch = (RatingBar) findViewById(R.id.punch);


        // The rating bar starts hidden and is shown only in the branch below.
        punch.setVisibility(View.GONE);


        rogue.setOnClickListener(new FinishListener(this));

        if(obj.dayashankar31 ==null)
            obj.dayashankar31="";


        AdManager.init(this);
        AdRule controlAd;
        controlAd= new AdRule(obj.dayashankar31);
        boolean adFlag = false;


        // The primary ad runs only when all five conditions hold. "counsel" is read from storage
        // here, not from counselLocal.
        if( (AdManager.getTanaCount(this, primaryId)<controlAd.repeatCount) && (AdManager.getLocatorCount(this, primaryId)<controlAd.weight) && (prefs.getLong("counsel", 0)<1) && (prefs.getBoolean("unlawful", false) ) && AdManager.shouldShowAd(this, primaryId, controlAd.startCount, controlAd.everyN, controlAd.maxCount) ) {
            adFlag = true;
        }

        // This block is skipped after any "counsel" increment or once "helmets" reaches 5, so it
        // appears at most five times.
        if((AdManager.getTanaCount(this, blockedId) == 0) && !adFlag && (counselLocal<1) && (helmetsCount<5))
        {
            TextView text = (TextView) findViewById(R.id.tribhuvan);
            text.setText(prefs.getString("meanings", ""));

            punch.setVisibility(View.VISIBLE);


            Gson gson2 = new Gson();
            String json2 = prefs.getString("vests", "");
            AppConfig obj2 = gson2.fromJson(json2, AppConfig.class);

            if(obj2.dayashankar32 ==null)
                obj2.dayashankar32="";

            AdRule controlAd2;

            controlAd2= new AdRule(obj2.dayashankar32);

            // && binds tighter than ||, so the damages clause alone is enough: for example damages
            // 10+6=16 and sessions 1+1=2 enter this block whatever "unlawful" is.
            if(((prefs.getBoolean("unlawful", false) == false) || (AdManager.getTanaCount(this, blockedId) == 0)) && (sessionOne+sessionTwo>obj2.borne && obj2.evening.equals(expectedEvening)) || ((damagesOne+damagesTwo>15)  && (sessionOne+sessionTwo>1)))
            {
                // hide the second button and center the remaining one
                Button examination = (Button) findViewById(R.id.remake);
                examination.setVisibility(View.GONE);
                final Button expectation = (Button) findViewById(R.id.sportsbook);

                // Drops the right alignment before centering. Otherwise both rules apply to the
                // remaining button.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) expectation.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                expectation.setLayoutParams(lp);
                editor = prefs.edit();
                // Persists the count and mirrors it in helmetsCount, so the limit in OpenListener
                // sees it without a reload.
                editor.putLong("helmets", prefs.getLong("helmets", 0)+1);
                editor.apply();
                // Reloads prefs after the write so later reads in this method use the same
                // instance.
                prefs = getSharedPreferences("prem", Context.MODE_PRIVATE);
                helmetsCount=helmetsCount+1;
            }

        }
        else
        {
            TextView text = (TextView) findViewById(R.id.tribhuvan);
            text.setText(prefs.getString("nodded", ""));
        }



        TextView text = (TextView) findViewById(R.id.robots);
        text.setText(prefs.getString("steroids", ""));

        text = (TextView) findViewById(R.id.imaginary);
        text.setText(prefs.getString("quotation", ""));


        // Runs after all texts are set, so the screen is filled in whether or not the ad path is
        // taken.
        if(adFlag)
        {
            AdManager.setAdType(controlAd.adType);
            AdManager.loadAd(controlAd.placement, this, controlAd.delaySeconds, primaryId);
        }

        Gson gson3 = new Gson();
        String json3 = prefs.getString("vests", "");
        AppConfig obj3 = gson3.fromJson(json3, AppConfig.class);

        if(obj3.dayashankar32 ==null)
            obj3.dayashankar32="";
        AdRule controlAd3;

        controlAd3= new AdRule(obj3.dayashankar32);

        // Unlike the primary check, this one has no mold condition, so it can fire when the
        // primary one did not.
        if((AdManager.getTanaCount(this, secondaryId)<controlAd3.repeatCount) && (AdManager.getLocatorCount(this, secondaryId)<controlAd3.weight) && (prefs.getLong("counsel", 0)<1) && (prefs.getBoolean("unlawful", false) == true) )
        {
            AdManager.setAdType(controlAd3.adType);
            AdManager.loadAdLogged(controlAd3.placement, this, secondaryId);
        }

    }

    protected void onDestroy() {
        SharedPreferences assess = getSharedPreferences("prem", Context.MODE_PRIVATE);
        assess.edit().putString("potassium", savedTag).apply();
        super.onDestroy();
    }

    protected void onResume() {
        super.onResume();
        // resumeCount is reset in onCreate, so it counts resumes of this instance only.
        resumeCount=resumeCount+1;
        // the first resume follows onCreate; only later resumes are handled
        if(resumeCount>1)
        {
            boolean go_back = false;

            if(resumeCount>1) {

                // The "potassium" marker picks the outcome: primaryTag or savedTag keeps the
                // screen. secondaryTag keeps it only when AdManager.placement equals primaryId. Any other
                // value finishes the activity.
                if(getSharedPreferences("prem", Context.MODE_PRIVATE).getString("potassium", "").equals(primaryTag)) {
                    go_back = true;
                }
                else
                {
                    if(getSharedPreferences("prem", Context.MODE_PRIVATE).getString("potassium", "").equals(secondaryTag))   {
                        if(AdManager.placement.equals(primaryId)) {
                            go_back = true;
                        }
                        else
                        {
                            if(AdManager.placement.equals(secondaryId))   {
                                go_back = false;
                            }

                            else
                            {
                                go_back = false;
                            }

                        }

                    }
                    else
                    {
                        if(getSharedPreferences("prem", Context.MODE_PRIVATE).getString("potassium", "").equals(savedTag))   {
                            go_back = true;
                        }
                    }
                }

            }

            if(go_back) {
                Gson gson5 = new Gson();
                String json5 = prefs.getString("vests", "");
                AppConfig obj5 = gson5.fromJson(json5, AppConfig.class);

                if (obj5.dayashankar32 == null)
                    obj5.dayashankar32 = "";
                AdRule controlAd5;

                controlAd5 = new AdRule(obj5.dayashankar32);

                // Uses the same limits as the secondary check in onCreate, read again from storage
                // because they may have changed while paused.
                if ((AdManager.getTanaCount(this, secondaryId) < controlAd5.repeatCount) && (AdManager.getLocatorCount(this, secondaryId) < controlAd5.weight) && (prefs.getLong("counsel", 0) < 1) && (prefs.getBoolean("unlawful", false) == true)) {

                    if (AdManager.isAdReady(this)) {

                        // With a network present, the ad is repeated only when AdManager.adPlacementControl is
                        // not already secondaryId.
                        if(!AdManager.adPlacementControl.equals(secondaryId))
                        {
                            AdManager.destroyAds(this);
                            AdManager.setAdType(controlAd5.adType);
                            AdManager.loadAdLogged(controlAd5.placement, this, secondaryId);
                        }

                    }
                    else
                    {
                        AdManager.setAdType(controlAd5.adType);
                        AdManager.loadAdLogged(controlAd5.placement, this, secondaryId);
                    }
                }
            }

            // Both branches reset the marker to savedTag, so the next resume starts from the same
            // baseline.
            if(!go_back) {
                getSharedPreferences("prem", Context.MODE_PRIVATE).edit().putString("potassium", savedTag).apply();
                finish();
            }
            else
            {
                getSharedPreferences("prem", Context.MODE_PRIVATE).edit().putString("potassium", savedTag).apply();
            }
        }
    }


    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent intent) {



        // All activity results are passed on to AdManager unchanged.
        AdManager.onActivityResult(requestCode, resultCode, intent);


    }


    /**
     * Closes the screen with no checks.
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
     * Runs the secondary ad only when its limits allow it and a network is present. In every other
     * case the activity finishes.
     */
    class ExitListener implements View.OnClickListener {
        private final polar activity;


        ExitListener(polar activity) {
            this.activity = activity;
        }

        public void onClick(View view) {

            // The JSON is parsed on each click, so the latest stored limits are used.
            Gson gson4 = new Gson();
            String json4 = prefs.getString("vests", "");
            AppConfig obj4 = gson4.fromJson(json4, AppConfig.class);

            if(obj4.dayashankar32 ==null)
                obj4.dayashankar32="";
            AdRule controlAd4;

            controlAd4= new AdRule(obj4.dayashankar32);

            if ((AdManager.getTanaCount(activity, secondaryId) < controlAd4.repeatCount) && (AdManager.getLocatorCount(activity, secondaryId) < controlAd4.weight) && (prefs.getLong("counsel", 0) < 1) && (prefs.getBoolean("unlawful", false) == true) && (AdManager.shouldShowAd(activity, secondaryId, controlAd4.startCount, controlAd4.everyN, controlAd4.maxCount) ) ) {

                boolean networkDetected=AdManager.isAdReady(activity);


                if(networkDetected)
                {

                    AdManager.showAd(activity, controlAd4.delaySeconds, secondaryId);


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
     * Opens a listing for this app at most once. After that it sends the user to an external link
     * or to cancun.
     */
    class OpenListener implements View.OnClickListener {
        private final polar activity;


        AppConfig obj;




        OpenListener(polar activity) {
            this.activity = activity;

            Gson gson = new Gson();
            String json4 = prefs.getString("vests", "");
            // Parsed once here, so later changes to "vests" do not affect the keyword checks in
            // onClick.
            obj = gson.fromJson(json4, AppConfig.class);

        }

        public void onClick(View view) {


            // Uses the in-memory counters, which this class updates itself after each write.
            if((AdManager.getTanaCount(activity, blockedId) == 0) && (counselLocal<1) && (helmetsCount<5)) {

                try {
                    String anyApp=activity.getPackageName();

                    // The counter is raised only after overcome returns. If no activity can handle
                    // the link, nothing is counted and the screen closes.
                    overcome(activity, anyApp);
                    editor = activity.prefs.edit();
                    editor.putLong("counsel", activity.prefs.getLong("counsel", 0)+1);
                    editor.apply();
                    prefs=getSharedPreferences("prem", Context.MODE_PRIVATE);
                    counselLocal = counselLocal +1;
                }
                catch (android.content.ActivityNotFoundException e) {
                    activity.finish();
                }


            }
            else
            {
                // keywordA matches only on an even session total (for example 3+5=8), while
                // keywordB matches on any total. Lower-casing happens only on the stored value, so
                // the keywords must already be lower case.
                if( ((((sessionOne+sessionTwo)%2 == 0) && obj.corrective.toLowerCase().equals(keywordA)    )|| obj.corrective.toLowerCase().equals(keywordB)   )  )  {

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uriPrefix+activity.prefs.getString("betting", "")));
                    // flagsValue is the integer parsed in onCreate and is added unchecked.
                    i.addFlags(flagsValue);
                    try {
                        SharedPreferences assess = getSharedPreferences("prem", Context.MODE_PRIVATE);
                        // The marker is written before startActivity so the onResume that follows
                        // the return sees resumeTag.
                        assess.edit().putString("potassium", resumeTag).apply();
                        activity.startActivity(i);
                    } catch (android.content.ActivityNotFoundException e) {
                        activity.finish();
                    }
                }
                else
                {

                    Intent intent = new Intent(activity, cancun.class);
                    activity.startActivity(intent);
                }
            }

            return;
        }
    }

    // opens the link in the target package if installed, otherwise with the fallback prefix
    public void overcome(Context context, String tag)
    {
        boolean availabilityFound = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(viewUriPrefix+tag));
        PackageManager pm = context.getPackageManager();
        // Flag 0 returns all matching activities, not only the default ones, so the package filter
        // below sees every candidate.
        List<ResolveInfo> list = pm.queryIntentActivities( intent, 0);

        for (ResolveInfo rInfo : list) {
            if (rInfo.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
                ActivityInfo activity = rInfo.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName,
                        activity.name);
                // NEW_TASK lets a non-activity Context start this. CLEAR_TOP and
                // RESET_TASK_IF_NEEDED reuse an existing task of the target app.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);

                context.startActivity(intent);
                availabilityFound = true;
                // Only the first match is started, so the same link never opens twice.
                break;
            }
        }
        if(!availabilityFound)
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUriPrefix+tag)));
    }


    String primaryId;
    String secondaryId;
    String primaryTag;
    String secondaryTag;
    String resumeTag;
    String blockedId;
    String keywordA;
    String keywordB;

    long postValue;
    String savedTag;
    String targetPackage;
    String pending;
    String tightText;
    String matrixText;
    String agreeText;
    String extractedText;
    String claimText;
    String suppliersText;
    String seasonedText;
    String viewUriPrefix;
    String fallbackUriPrefix;
    String uriPrefix;
    int flagsValue;
    String wheeledText;
    String defaultRequests;
    String expectedEvening;
}
