package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class ohas extends Activity implements AdapterView.OnItemSelectedListener, android.view.View.OnClickListener
{
    private ImageView preview;
    private DecodeTask decodeTask;
    String launchPlacement;
    boolean remoteAnswered;
    String controlPlacement;
    FirebaseDatabase database;
    DatabaseReference versionRef;
    String materialsPlacement;
    Long localVersion;
    String pathSeparator;
    String expectedEvening;
    String depeche;
    String debugAuto;
    String primaryTag;
    private Gallery gallery;
    String imageResourceType;
    String armenianPlacement;
    long resumeCount;
    private Bitmap shownBitmap;
    String empty;
    long controlTriggers;
    private ArrayList<Integer> imageIds;
    private ArrayList<Integer> thumbnailIds;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    AppConfig defaultConfig;
    AppConfig mLocalConfig;
    AppConfig config;
    String defaultAuto;
    String crashedPlacement;
    String fileSeparator;
    String imageName;
    String acluPlacement;
    long launchRoll;
    int viewCount=0;
    ConfigNode localNode;
    ConfigNode remoteNode;
    ConfigNode pneumonia;
    String primaryId;
    String defaultLimit;
    String chooserTitle;
    String secondaryId;
    String savedTag;
    String shareFolder;
    int permissionRequest;
    String extracting;
    String extensionDot;
    String errorSuffix;
    String mediaType;
    String needless;
    String saveExtension;
    String induced;
    String aspects;
    String launchTag;
    String maggie;
    String secondaryTag;
    String shareExtension;
    String studio;
    long simone;
    long defaultVersion;
    boolean skipDecode;
    boolean piracy;
    Long remoteVersion;
    int randomBound;

    String nodePath;
    String sons;
    int pendingAction;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        resumeCount=0;
        controlTriggers=0;
        prefs = getSharedPreferences("prem", MODE_PRIVATE);
        editor = this.prefs.edit();
        loadBundledConfig();


        empty="";
        defaultLimit= prefs.getString( "barbecue", empty);
        sons= prefs.getString( "ubuntu", empty);
        depeche= prefs.getString( "dandak", empty);
        materialsPlacement= prefs.getString( "materials", empty);
        armenianPlacement= prefs.getString( "armenian", empty);

        launchTag= prefs.getString( "angelo", empty);
        launchPlacement= prefs.getString( "fried", empty);
        controlPlacement= prefs.getString( "charges", empty);
        savedTag= prefs.getString( "sudhith", empty);
        primaryId= prefs.getString( "buffers", empty);
        secondaryId= prefs.getString( "ferries", empty);
        maggie= prefs.getString( "jacob", empty);
        acluPlacement= prefs.getString( "aclu", empty);
        crashedPlacement= prefs.getString( "crashed", empty);
        nodePath= prefs.getString( "appetite", empty);
        secondaryTag= prefs.getString( "nirad", empty);
        primaryTag= prefs.getString( "zaiden", empty);
        debugAuto= prefs.getString( "manages", empty);
        defaultAuto= prefs.getString( "battle", empty);
        errorSuffix= prefs.getString( "kent", empty);
        mediaType= prefs.getString( "klein", empty);
        shareFolder= prefs.getString( "president", empty);
        extensionDot= prefs.getString( "abhiraj", empty);
        fileSeparator= prefs.getString( "ajaat", empty);

        extracting= prefs.getString( "inflatable", empty);
        pathSeparator= prefs.getString( "homosexual", empty);
        shareExtension= prefs.getString( "venugopala", empty);
        saveExtension= prefs.getString( "nick", empty);
        aspects= prefs.getString( "tivo", empty);
        induced= prefs.getString( "milano", empty);

        needless= prefs.getString( "flee", empty);


        expectedEvening= prefs.getString( "placed", empty);
        imageResourceType= prefs.getString( "remix", empty);
        chooserTitle= prefs.getString( "medal", empty);



        // "gland" and "part" fall back to defaultLimit, itself read with an empty default. If
        // neither key is stored, Long.parseLong("") throws NumberFormatException and onCreate
        // aborts.
        defaultVersion=Long.parseLong(prefs.getString( "gland", defaultLimit));
        simone=Long.parseLong(prefs.getString( "part", defaultLimit));
        // randomBound is the exclusive bound for every Random.nextInt below. nextInt throws
        // IllegalArgumentException unless randomBound is at least 1.
        randomBound=Integer.parseInt(prefs.getString( "gland", defaultLimit));

        int verCode = 0;
        try {
            verCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        viewCount = 0;


        AdManager.init(this);

        // Gives a value in 1..randomBound. For example, randomBound = 10 gives 1 to 10.
        // applyConfig() compares it with the config's cove.
        launchRoll=new Random().nextInt(randomBound) + 1;


        // Counters are reset or incremented on each launch. "javin" counts how many times onCreate
        // has run.
        editor = this.prefs.edit();
        editor.putString("potassium", launchTag);
        editor.putLong( "javin", 1+prefs.getLong( "javin", 0));
        editor.putLong( "letras", 0);
        editor.putLong( "academics", 0);
        editor.putLong( "helmets", 0);


        // Each of the eight keys gets its own random value in 1..randomBound. The key names are
        // "smokers" followed by a stored string.
        editor.putLong( "smokers"+materialsPlacement, new Random().nextInt(randomBound) + 1);
        editor.putLong( "smokers"+armenianPlacement, new Random().nextInt(randomBound) + 1);
        editor.putLong( "smokers"+launchPlacement, new Random().nextInt(randomBound) + 1);
        editor.putLong( "smokers"+controlPlacement, new Random().nextInt(randomBound) + 1);
        editor.putLong( "smokers"+primaryId, new Random().nextInt(randomBound) + 1);
        editor.putLong( "smokers"+secondaryId, new Random().nextInt(randomBound) + 1);
        editor.putLong( "smokers"+acluPlacement, new Random().nextInt(randomBound) + 1);
        editor.putLong( "smokers"+crashedPlacement, new Random().nextInt(randomBound) + 1);



        // "unlawful" starts true on every launch. applyConfig() may clear it when launchRoll
        // exceeds cove, which blocks the gated branches later that session.
        editor.putBoolean("unlawful", true);

        editor.putBoolean("reiki", false);


        editor.putString("directs", prefs.getString( "foul", empty));
        editor.apply();

        // Re-reading after apply() keeps prefs pointing at the same preferences object. apply()
        // writes in memory at once, so the new values can be read straight away.
        prefs = getSharedPreferences("prem", MODE_PRIVATE);

        // The gallery must be built before the config is loaded. ImageAdapter.getView reads
        // "vests" on its own.
        setUpGallery();
        Gson gson = new Gson();



        String json = prefs.getString("vests","");
        localNode = new ConfigNode();
        localVersion= 0l;
        // An empty "vests" means no config has been stored yet. localVersion stays 0, which sends
        // the code into storeDefaultConfig() below.
        if (!json.equals("")) {
            localNode.newspaper = gson.fromJson(json, AppConfig.class);
            localVersion=prefs.getLong( "xnxx", 0);
            localNode.role= localVersion;
        }


        // no locally stored config yet: store the defaults
        if (localVersion == 0l) {
            storeDefaultConfig();
            // After storeDefaultConfig() stores the defaults, localVersion is set to defaultVersion
            // to match the "xnxx" value just written.
            localVersion=defaultVersion;
        }

        // Remote sync is tried only when a network is connected and Google Play services is
        // available. Every other path falls back to the local config, and only if its version is
        // at least defaultVersion.
        if(isNetworkConnected()){
            try {
                if (isPlayServicesAvailable(this)) {
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();

                    // The key path is nodePath followed by the stored "lakeside" suffix. The "role"
                    // child holds the remote config version.
                    versionRef = database.getReference(nodePath + prefs.getString("lakeside", empty)).child("role");
                    remoteAnswered=false;
                    database.getReference(nodePath + prefs.getString("lakeside", empty)).child("role").addListenerForSingleValueEvent(new ValueEventListener() {

                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered=true;


                            // getValue returns null when the remote node is missing. That case is
                            // seeded with local defaults just below.
                            remoteVersion = dataSnapshot.getValue(Long.class);


                            // no remote entry yet: upload the defaults
                            if(remoteVersion==null){
                                uploadDefaultConfig();
                                // This is set to defaultVersion, so a freshly seeded node is
                                // treated like a remote version equal to the default.
                                remoteVersion=defaultVersion;
                            }

                            // remoteVersion and localVersion are both boxed Longs, so they are
                            // compared by value.
                            if (remoteVersion.equals(localVersion)) {
                                applyConfig();

                            }
                            else if (remoteVersion == 999l) {

                                if (localVersion >= defaultVersion) {
                                    applyConfig();
                                } else {


                                    fetchRemoteConfig();
                                }

                            } else {
                                // A version mismatch replaces the local config with the server
                                // copy.
                                fetchRemoteConfig();
                            }

                        }

                        public void onCancelled(DatabaseError databaseError) {
                            remoteAnswered=true;
                            // The error is shown only when "reiki" is true. applyConfig() sets
                            // "reiki" when the config's auto field equals debugAuto.
                            if(getSharedPreferences("prem", MODE_PRIVATE).getBoolean("reiki",false)) {
                                Toast.makeText(ohas.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (localVersion >= defaultVersion) {
                                applyConfig();
                            }

                        }

                    });


                } else {


                    if(getSharedPreferences("prem", MODE_PRIVATE).getBoolean("reiki",false)) {
                        Toast.makeText(this,"modulation", Toast.LENGTH_LONG).show();
                    }

                    if (localVersion >= defaultVersion) {
                        applyConfig();
                    }

                }


            } catch (Exception e ) {
                if(getSharedPreferences("prem", MODE_PRIVATE).getBoolean("reiki",false)) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();

                }


                if (localVersion >= defaultVersion) {
                    applyConfig();
                }


            }



        } else {

            if (localVersion >= defaultVersion) {
                applyConfig();
            }

        }




    }



    private void requestStoragePermission() {
        // Lists WRITE_EXTERNAL_STORAGE twice. The result handler only looks at grantResults[0].
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission
                .WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequest);
    }



    /**
     * Builds the default config from the stored keys and uploads it as the remote node, with role
     * = defaultVersion. Each Long.parseLong throws if its key is empty or missing.
     */
    private void uploadDefaultConfig(){
        defaultConfig = new AppConfig();

        defaultConfig.cove=Long.parseLong(prefs.getString( "allied", empty));
        defaultConfig.latter= 0l;
        defaultConfig.titanic=Long.parseLong(prefs.getString( "finland", empty));
        defaultConfig.underwood=Long.parseLong(prefs.getString( "virgin", empty));
        defaultConfig.borne=Long.parseLong(prefs.getString( "balanath", empty));

        defaultConfig.evening=prefs.getString( "issues", empty);
        defaultConfig.corrective=prefs.getString( "obey", empty);
        defaultConfig.sankalpa=prefs.getString( "betting", empty);
        defaultConfig.auto= defaultAuto;


        defaultConfig.dayashankar11= empty;
        defaultConfig.dayashankar12= empty;

        defaultConfig.dayashankar21= empty;
        defaultConfig.dayashankar22= empty;
        defaultConfig.dayashankar31= empty;
        defaultConfig.dayashankar32= empty;
        defaultConfig.dayashankar41= empty;
        defaultConfig.dayashankar42= empty;




        ConfigNode node=new ConfigNode();
        node.role=defaultVersion;
        node.newspaper=defaultConfig;


        // This overwrites the whole node at the path, not just the "role" child.
        database.getReference(nodePath + prefs.getString("lakeside", empty)).setValue(node);



    }
    /**
     * Same defaults as uploadDefaultConfig(), but they are stored only locally as JSON under
     * "vests", with version "xnxx" = defaultVersion.
     */
    private void storeDefaultConfig(){
        defaultConfig = new AppConfig();

        defaultConfig.cove=Long.parseLong(prefs.getString( "allied", empty));
        defaultConfig.latter= 0l;
        defaultConfig.titanic=Long.parseLong(prefs.getString( "finland", empty));
        defaultConfig.underwood=Long.parseLong(prefs.getString( "virgin", empty));
        defaultConfig.borne=Long.parseLong(prefs.getString( "balanath", empty));

        defaultConfig.evening=prefs.getString( "issues", empty);
        defaultConfig.corrective=prefs.getString( "obey", empty);
        defaultConfig.sankalpa=prefs.getString( "betting", empty);
        defaultConfig.auto= defaultAuto;


        defaultConfig.dayashankar11= empty;
        defaultConfig.dayashankar12= empty;

        defaultConfig.dayashankar21= empty;
        defaultConfig.dayashankar22= empty;
        defaultConfig.dayashankar31= empty;
        defaultConfig.dayashankar32= empty;
        defaultConfig.dayashankar41= empty;
        defaultConfig.dayashankar42= empty;

        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);
        editor.putLong("xnxx", defaultVersion);
        editor.putString("vests", json);
        editor.apply();
        prefs = getSharedPreferences("prem", MODE_PRIVATE);
    }


    /**
     * Fetches the full remote node and, if it exists, replaces the local config and version with
     * it. A null snapshot leaves the local state unchanged, and applyConfig() is not called.
     */
    private void fetchRemoteConfig() {

        database.getReference(nodePath + prefs.getString("lakeside", empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {

                remoteNode = null;
                remoteNode = dataSnapshot.getValue(ConfigNode.class);


                if (remoteNode != null) {

                    editor = prefs.edit();
                    Gson gson = new Gson();

                    String json = gson.toJson(remoteNode.newspaper);
// just overwrite the local data with the server's
                    editor.putString("vests", json);
                    editor.putLong("xnxx", remoteNode.role);
                    editor.apply();
                    prefs = getSharedPreferences("prem", MODE_PRIVATE);

                    applyConfig();
                }
            }

            public void onCancelled(DatabaseError databaseError) {
                // This toast is shown no matter what "reiki" holds, unlike the other error paths.
                Toast.makeText(ohas.this, "joey", Toast.LENGTH_LONG).show();
            }
        });


    }
    /**
     * Applies the stored config. gson.fromJson returns null for an empty "vests", which makes the
     * config field reads below throw NullPointerException. Callers reach this only after a config
     * has been stored.
     */
    private void applyConfig(){

        config = new Gson().fromJson(prefs.getString("vests",""), AppConfig.class);
        // launchRoll is drawn from 1..randomBound, so "unlawful" is cleared on a random share of
        // launches. For example, cove = 3 and randomBound = 10 clears it in 7 out of 10 launches.
        if(launchRoll> config.cove){
            editor.putBoolean("unlawful", false);
            editor.apply();
            prefs = getSharedPreferences("prem", MODE_PRIVATE);
        }
        // config.auto is null if the stored JSON lacks it, and equals would then throw.
        if(config.auto.equals(debugAuto)){
            editor.putBoolean("reiki", true);
            editor.apply();
            prefs = getSharedPreferences("prem", MODE_PRIVATE);
        }
        else {

            // AdRule is built from possibly missing fields, so null is replaced with an empty
            // string first.
            if (config.dayashankar21 == null) {
                config.dayashankar21 = "";
            }
            AdRule launchRule = new AdRule(config.dayashankar21);

            // Both AdManager counters for this key must be below the AdRule limits. Besides that,
            // "counsel" must still be 0 and "unlawful" must still be true.
            if (AdManager.getTanaCount(this, launchPlacement) < launchRule.repeatCount && AdManager.getLocatorCount(this, launchPlacement) < launchRule.weight) {
                if (prefs.getLong("counsel", 0) < 1 && prefs.getBoolean("unlawful", false)) {
                    if (AdManager.shouldShowAd(this, launchPlacement, launchRule.startCount, launchRule.everyN, launchRule.maxCount)) {
                        AdManager.setAdType(launchRule.adType);
                        AdManager.loadAd(launchRule.placement, this, launchRule.delaySeconds, launchPlacement);


                    }
                }
            }

            if (config.dayashankar22 == null) {
                config.dayashankar22 = "";
            }
            AdRule controlRule = new AdRule(config.dayashankar22);
            if (AdManager.getTanaCount(this, controlPlacement) < controlRule.repeatCount && AdManager.getLocatorCount(this, controlPlacement) < controlRule.weight) {
                if (prefs.getLong("counsel", 0) < 1 && prefs.getBoolean("unlawful", false)) {
                    AdManager.setAdType(controlRule.adType);
                    AdManager.loadAdLogged(controlRule.placement, this, controlPlacement);

                }
            }

        }

    }

    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * These static setters let the AsyncTask write the activity's private fields.
     */
    static void setShownBitmap(ohas activity, Bitmap bmp) {
        activity.shownBitmap = bmp;
    }

    static void setDecodeTask(ohas activity, DecodeTask task) {
        activity.decodeTask = task;
    }


    /**
     * pos indexes imageIds, which has only the resource ids that resolved in resolveImages(). The
     * gallery counts thumbnailIds, so the two lists must stay the same length.
     */
    private void setWallpaperAt(int pos) {

        Resources res = getResources();
        try (InputStream stream = res.openRawResource(imageIds .get( pos))) {
            setWallpaper(stream);
            setResult(RESULT_OK);

            // This runs only after the wallpaper was set, since an IOException skips it.
            openSetResult();
        } catch (IOException e) {
            Log.e("cookies", e.getMessage());
        }
    }




    /**
     * Same gate as the second branch of applyConfig(). In addition, shouldShowAd and isAdReady must
     * both return true.
     */
    private void showControlAd() {


        config = new Gson().fromJson(prefs.getString("vests",""), AppConfig.class);
        if (config.dayashankar22 == null) {
            config.dayashankar22 = "";
        }
        AdRule controlRule = new AdRule(config.dayashankar22);
        if (AdManager.getTanaCount(this, controlPlacement) < controlRule.repeatCount && AdManager.getLocatorCount(this, controlPlacement) < controlRule.weight) {
            if (prefs.getLong("counsel", 0) < 1 && prefs.getBoolean("unlawful", false)) {


                if (AdManager.shouldShowAd(this, controlPlacement, controlRule.startCount, controlRule.everyN, controlRule.maxCount)) {
                    if (AdManager.isAdReady(this)){
                        AdManager.showAd(this,controlRule.delaySeconds,controlPlacement);

                    }

                }

            }
        }

    }


    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater inflater;

        ohas activity;
        ImageAdapter(ohas activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        /**
         * The gallery size follows the thumbnails list, not the full-size list.
         */
        public int getCount() {
            return thumbnailIds.size();


        }

        public Object getItem(int position) { return position; }

        public long getItemId(int position) { return position; }

        /**
         * viewCount counts getView calls since the last trigger. The first trigger needs more than
         * titanic + 5 calls, and each later one needs more than underwood calls. For example,
         * titanic = 10 fires on call 16.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            viewCount++;


            // This parses the JSON again on every view. A null result skips the counter logic, but
            // viewCount still grows.
            config= new Gson().fromJson(activity.prefs.getString("vests",""), AppConfig.class);


            // every so many views shown, run showControlAd()
            if(config!=null){
                if(controlTriggers==0){
                    if(viewCount-5>config.titanic){
                        showControlAd();


                        viewCount=0;
                        controlTriggers++;

                    }
                }
                else if(viewCount>config.underwood){

                    showControlAd();
                    viewCount=0;
                    controlTriggers++;
                }
            }
            ImageView imageView = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.mansion, parent, false);
                imageView = (ImageView)convertView;
            } else {
                imageView = (ImageView)convertView;
            }

            int thumbnailResource = thumbnailIds.get(position);
            imageView.setImageResource(thumbnailResource);
            Drawable thumbnail = imageView.getDrawable();

            if (thumbnail != null) {
                thumbnail.setDither(true);
            } else {
                Log.e("about", String.format("intimate", thumbnailResource, position));
            }
            return convertView;
        }
    }




    /**
     * Name arrays are resolved to resource ids in the type held by imageResourceType. Names that
     * are not found (id 0) are skipped, so the two lists can end up with different lengths.
     */
    private void resolveImages(Resources res, String packageName, int elements, int thumbnails) {

        String[] imageElements = res.getStringArray(elements);
        for (String imageElement : imageElements) {
            int resource = res.getIdentifier(imageElement, imageResourceType, packageName);
            if (resource != 0) {
                imageIds.add(resource);
            }
        }


        String[] thumbnailElements =res.getStringArray(thumbnails);
        for (String thumbnailElement : thumbnailElements) {
            int resource = res.getIdentifier(thumbnailElement, imageResourceType, packageName);
            if (resource != 0) {
                thumbnailIds.add(resource);
            }
        }
    }

    private void loadImageIds() {
        Resources res = getResources();
        String packageName = getApplication().getPackageName();

        thumbnailIds = new ArrayList<Integer>(24);
        imageIds = new ArrayList<Integer>(24);
        resolveImages(res, packageName, R.array.film, R.array.dhanajit);

    }

    /**
     * Decodes one full-size image off the UI thread. Only one instance is kept in decodeTask at a
     * time.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options options;
        ohas activity;
        DecodeTask(ohas activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode already running. cancel(true) alone would not
         * interrupt BitmapFactory.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }



        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(this.activity.getResources(),
                        imageIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }

            // A bitmap that was decoded but cancelled is recycled here, because no view holds it.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }

            // The previous bitmap is recycled before the new one is shown, which keeps only one
            // full image in memory.
            if (activity.shownBitmap != null) {
                this.activity.shownBitmap.recycle();
            }

            ImageView preview = this.activity.preview;
            preview.setImageBitmap(bitmap);
            ohas.setShownBitmap(activity, bitmap);

            Drawable drawable = preview.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            preview.postInvalidate();

            // Clearing decodeTask marks that no decode is in progress.
            ohas.setDecodeTask(activity, null);
        }
    }
    public void openSetResult(){



        editor = prefs.edit();
        editor.putString("quotation",prefs.getString( "albanian", empty));
        editor.putLong( "letras", 1+prefs.getLong( "letras", 0));
        editor.putLong( "damages", 1+prefs.getLong( "damages", 0));
        editor.apply();
        prefs = getSharedPreferences("prem", MODE_PRIVATE);


        startActivity(new Intent(this,polar.class));
    }


    public void openSaveResult(){

        editor = prefs.edit();
        // The stored path is built from the same pieces saveImage() uses to name the saved file.
        editor.putString("quotation",prefs.getString( "della", empty)+prefs.getString( "artists", empty)+fileSeparator+imageName+extensionDot+saveExtension);
        editor.putLong( "academics", 1+prefs.getLong( "academics", 0));
        editor.putLong( "black", 1+prefs.getLong( "black", 0));
        editor.apply();




        prefs = getSharedPreferences("prem", MODE_PRIVATE);

        startActivity(new Intent(this,polar.class));
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.competent: {
                // Runtime storage permission is needed only on API 23 and above. pendingAction
                // records which action should resume after the permission dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermission();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;

            }
            case R.id.fender: {
                setWallpaperAt(gallery.getSelectedItemPosition());


                break;
            }


            case R.id.mahaniya: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (saveImage(gallery.getSelectedItemPosition())) {
                            openSaveResult();
                        }

                    } else {
                        pendingAction = 1;
                        requestStoragePermission();
                    }
                } else {
                    if (saveImage(gallery.getSelectedItemPosition())) {
                        openSaveResult();
                    }
                }
                break;
            }

        }
    }

    private void shareImage(int positions) {

        // decodeStream returns null on a bad stream, and compress would then throw
        // NullPointerException.
        Bitmap bitmap;
        try (InputStream raw = getResources().openRawResource(imageIds .get(positions))) {
            bitmap = BitmapFactory.decodeStream(raw);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        try {
            File cachePath = new File(getCacheDir(), shareFolder);
            cachePath.mkdirs(); // don't forget to make the directory
            // The path is the cache directory path followed directly by the name parts, with no
            // separator added. It differs from the File that FileProvider is given below, which is
            // cachePath joined with mediaType + extensionDot + shareExtension.
            FileOutputStream out = new FileOutputStream(cachePath + pathSeparator + mediaType + extensionDot + shareExtension);
            //quality
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG,randomBound, out);
            out.close();
            // Nothing is shared when the image could not be written.
            if (!written) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File cachePath = new File(getCacheDir(), shareFolder);
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.WelneDex.sceneryimage.scenerybackground.wallpaper", new File(cachePath, mediaType + extensionDot + shareExtension));
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));

        }

    }

    public void onNothingSelected(AdapterView<?> parent) { }


    protected void onDestroy() {
        AdManager.destroyAds(this);


        super.onDestroy();

        // The decode task is cancelled so that it does not touch views after the activity is gone.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }

    }
    protected void onResume() {

        super.onResume();


        prefs = getSharedPreferences("prem", MODE_PRIVATE);



        // resumeCount counts onResume calls. The first call comes right after onCreate and does
        // nothing further.
        resumeCount++;

        prefs.getString("potassium",empty).equals(depeche);

        if(resumeCount>1) {
            boolean stay=false;
            if(resumeCount==2) {
                if (!prefs.getString("potassium", empty).equals(primaryTag)) {
                    prefs.getString("potassium", empty).equals(primaryTag);
                }
                stay=true;
            }
            if(resumeCount>2)
                stay=true;

            if(stay){
                // config is set only by applyConfig(), showControlAd() or getView. If none of these
                // has run, it is null here.
                if (config.dayashankar22 == null) {
                    config.dayashankar22 = "";
                }
                AdRule controlRule = new AdRule(config.dayashankar22);
                if (AdManager.getTanaCount(this, controlPlacement) < controlRule.repeatCount && AdManager.getLocatorCount(this, controlPlacement) < controlRule.weight) {
                    if (prefs.getLong("counsel", 0) < 1 && prefs.getBoolean("unlawful", false)) {
                        if (AdManager.isAdReady(this)) {



                            if (!AdManager.adPlacementControl.equals(controlPlacement)) {
                                AdManager.destroyAds(this);
                                AdManager.setAdType(controlRule.adType);
                                AdManager.loadAdLogged(controlRule.placement, this, controlPlacement);

                            }

                        } else {


                            AdManager.setAdType(controlRule.adType);
                            AdManager.loadAdLogged(controlRule.placement, this, controlPlacement);


                        }
                    }
                }

            }

            // stay is true whenever resumeCount > 1, so this finish() is never reached.
            if(stay==false)
                finish();
        }

    }

    private boolean isNetworkConnected() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first requested permission decides the result. requestCode is not checked.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Permission Granted
            if (pendingAction == 1) {

                if (saveImage(gallery.getSelectedItemPosition())) {
                    openSaveResult();
                }


            }
            if (pendingAction == 2)

                shareImage(gallery.getSelectedItemPosition());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResult( requestCode,   resultCode,   data);

    }

    /**
     * The file name comes from R.array.film at the same position. This assumes film and the
     * resolved ids line up, which resolveImages()'s skipping can break.
     */
    private boolean saveImage(int position) {


        Bitmap bitmap;
        try (InputStream raw = getResources().openRawResource(imageIds .get(position))) {
            bitmap = BitmapFactory.decodeStream(raw);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }



        imageName= getResources().getStringArray(R.array.film)[position];


        // The pieces are joined with no separators added, so any separators must already be in the
        // stored strings.
        String path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString( "artists", empty));
        File directory = new File(path + fileSeparator + imageName + extensionDot + saveExtension);

        InputStream image = this.getResources().openRawResource(this.getResources().getIdentifier(imageName, imageResourceType, this.getPackageName()));
        try {
            copyFile(image, directory);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }


    }

    /**
     * This copies the whole stream and then closes both ends, also when it fails.
     * getParentFile() returns null for a bare name.
     */
    public void copyFile(InputStream in, File dst) throws IOException {
        try (InputStream source = in) {
            dst.getParentFile().mkdirs();
            dst.createNewFile();
            try (FileOutputStream out = new FileOutputStream(dst, false)) {

                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = source.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

    private void insertIntoMediaStore(File mediaStorageDir) {


            ContentValues content = new ContentValues();
            content.put(MediaStore.MediaColumns.RELATIVE_PATH, mediaStorageDir.getAbsolutePath());

            content.put(MediaStore.MediaColumns.MIME_TYPE, mediaType + "/*");

            content.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            content.put(MediaStore.MediaColumns.IS_PENDING, true);


            android.net.Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);


    }


    public static boolean makeFolder(String dir) {
        File newFolder = new File(dir);
        if (!newFolder.exists()) {
            if (!newFolder.mkdirs()) {
                Log.e("center :: ", "markers");
                return false;
            }
        }
        return true;
    }
    public boolean isPlayServicesAvailable(Context context) {
        final int result =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }
    // decodes the bundled raw config and stores each quoted key/value pair in the preferences
    private String loadBundledConfig(){
        BufferedReader reader = null;

        try {
            InputStream inputStream = this.getResources().openRawResource(R.raw.madrid);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            // available() is only an estimate of the readable size, and a single read() may fill
            // less of the buffer. Any unfilled tail stays as '\0' characters.
            char[] buf = new char[inputStream.available()];
            reader.read(buf);
            reader.close();



            String text = new String(buf);
            text=hexXorDecode(text,hexXorEncode("com.WelneDex.sceneryimage.scenerybackground.wallpapergoogle",   ("repapllaw.dnuorgkcabyrenecs.egamiyrenecs.repapllaWyrenecS.moc")));


            editor = prefs.edit();


            String delims = "\n";
            String[] tokens = text.split(delims);
            for (int i = 0; i < tokens.length; i++) {




                delims = "\"";
                String[] token = tokens[i].split(delims);
                if(token.length>3) {

                    String key=token[1];
                    String value= token[3];
                    editor.putString(key, value);


                }



            }


            editor.apply();
            prefs = getSharedPreferences("prem", MODE_PRIVATE);

            return "";
        }
        catch(IOException ioe){
            Log.e("ContentValues", ioe.getMessage());
        }
        finally {
            if(reader!=null){
                try {
                    reader.close();
                }
                catch(IOException ioe){
                    Log.e("ContentValues", ioe.getMessage());
                }
            }
        }
        return "";

    }


    /**
     * This reverses hexXorEncode(). Every two hex digits of D1 are parsed as one code, which is
     * XORed with the matching key character. The key is doubled until it is at least half of D1's
     * length. An odd-length D1 throws in substring.
     */
    private static String hexXorDecode(String D1, String k) {


        StringBuilder decodedData = new StringBuilder();
        while (k.length() < D1.length() / 2) {
            k = k + k;
        }


        for (int i = 0; i < D1.length(); i+=2) {
            int code = Integer.parseInt(D1.substring(i, i + 2), 16);
            decodedData.append(Character.toString((char) (code ^ (int)k.charAt(i / 2))));
        }
        return decodedData.toString();



    }

    /**
     * Each character of D1 is XORed with the key character at the same index and written as two
     * hex digits. For example, 'a' (0x61) ^ 'c' (0x63) = 0x02 becomes "02". The key is repeated
     * until it is at least as long as D1.
     */
    private  static String hexXorEncode(String D1, String k){

        String f = "";



        while (k.length()<D1.length()){
            k=k+k;
        }


        for ( int i = 0; i <D1.length(); i++){
            Integer i2 = new Integer(D1.charAt(i));

            Integer i3 = new Integer(k.charAt(i));

            int sum=i2^i3;
            String k1 = ( Integer.toHexString(sum));


            if(k1.length()<2){
                k1 = "0"+k1;
            }


            if (i==0) {
                f = k1;

            }else{
                f=f+k1;
            }

        }
        return f;
    }




    private void setUpGallery() {



        // loadImageIds() must fill the lists before the adapter is attached, because getCount reads
        // thumbnailIds.
        viewCount = 0;
        loadImageIds();
        setContentView(R.layout.mystical);
        gallery = this.findViewById(R.id.adoption);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);



        findViewById(R.id.fender).setOnClickListener(this);
        findViewById(R.id.mahaniya).setOnClickListener(this);
        findViewById(R.id.competent).setOnClickListener(this);
        preview = this.findViewById(R.id.doubled);
    }



    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {


        // Selecting a new item cancels the previous decode, so a late result cannot replace the
        // newer image.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }

        // skipDecode is never set in this class, so it stays false and a decode always starts.
        if (!skipDecode)
            decodeTask = (DecodeTask) new DecodeTask(this).execute(position);
    }

}
