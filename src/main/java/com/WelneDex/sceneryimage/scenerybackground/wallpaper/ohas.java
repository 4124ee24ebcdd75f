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
    private ImageView diners;
    private higher history;
    String aadesh;
    boolean castle;
    String cation;
    FirebaseDatabase cheng;
    DatabaseReference designer;
    String chitta;
    Long tribal;
    String claus;
    String danish;
    String depeche;
    String ebadaah;
    String eileen;
    private Gallery flaming;
    String haha;
    String hanumant;
    long iomega;
    private Bitmap ujwalujjala;
    String irons;
    long bryan;
    private ArrayList<Integer> bellsouth;
    private ArrayList<Integer> synthesis;
    SharedPreferences doom;
    SharedPreferences.Editor american;
    AppConfig fairness;
    AppConfig mLocalConfig;
    AppConfig ramnath;
    String extent;
    String closely;
    String badger;
    String poor;
    String delete;
    long taral;
    int woodward=0;
    ConfigNode brad;
    ConfigNode shadab;
    ConfigNode pneumonia;
    String israeli;
    String shilling;
    String displaced;
    String alteration;
    String expectancy;
    String ussr;
    int cobb;
    String extracting;
    String agree;
    String tight;
    String matrix;
    String needless;
    String seasoned;
    String induced;
    String aspects;
    String readers;
    String maggie;
    String minorities;
    String suppliers;
    String studio;
    long simone;
    long galav;
    boolean trance;
    boolean piracy;
    Long deepinder;
    int churches;

    String ranger;
    String sons;
    int salon;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        iomega=0;
        bryan=0;
        doom = getSharedPreferences("prem", MODE_PRIVATE);
        american = this.doom.edit();
        bargain();


        irons="";
        shilling= doom.getString( "barbecue", irons);
        sons= doom.getString( "ubuntu", irons);
        depeche= doom.getString( "dandak", irons);
        chitta= doom.getString( "materials", irons);
        hanumant= doom.getString( "armenian", irons);

        readers= doom.getString( "angelo", irons);
        aadesh= doom.getString( "fried", irons);
        cation= doom.getString( "charges", irons);
        expectancy= doom.getString( "sudhith", irons);
        israeli= doom.getString( "buffers", irons);
        alteration= doom.getString( "ferries", irons);
        maggie= doom.getString( "jacob", irons);
        delete= doom.getString( "aclu", irons);
        closely= doom.getString( "crashed", irons);
        ranger= doom.getString( "appetite", irons);
        minorities= doom.getString( "nirad", irons);
        eileen= doom.getString( "zaiden", irons);
        ebadaah= doom.getString( "manages", irons);
        extent= doom.getString( "battle", irons);
        tight= doom.getString( "kent", irons);
        matrix= doom.getString( "klein", irons);
        ussr= doom.getString( "president", irons);
        agree= doom.getString( "abhiraj", irons);
        badger= doom.getString( "ajaat", irons);

        extracting= doom.getString( "inflatable", irons);
        claus= doom.getString( "homosexual", irons);
        suppliers= doom.getString( "venugopala", irons);
        seasoned= doom.getString( "nick", irons);
        aspects= doom.getString( "tivo", irons);
        induced= doom.getString( "milano", irons);

        needless= doom.getString( "flee", irons);
        sons= doom.getString( "ubuntu", irons);


        danish= doom.getString( "placed", irons);
        haha= doom.getString( "remix", irons);
        displaced= doom.getString( "medal", irons);



        // "gland" and "part" fall back to shilling, itself read with an empty default. If neither
        // key is stored, Long.parseLong("") throws NumberFormatException and onCreate aborts.
        galav=Long.parseLong(doom.getString( "gland", shilling));
        simone=Long.parseLong(doom.getString( "part", shilling));
        // churches is the exclusive bound for every Random.nextInt below. nextInt throws
        // IllegalArgumentException unless churches is at least 1.
        churches=Integer.parseInt(doom.getString( "gland", shilling));
        churches=Integer.parseInt(doom.getString( "gland", shilling));

        int verCode = 0;
        try {
            verCode = this.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        woodward = 0;


        AdManager.init(this);

        // Gives a value in 1..churches. For example, churches = 10 gives 1 to 10. typedef()
        // compares it with the config's cove.
        taral=new Random().nextInt(churches) + 1;


        // Counters are reset or incremented on each launch. "javin" counts how many times onCreate
        // has run.
        american = this.doom.edit();
        american.putString("potassium", readers);
        american.putLong( "javin", 1+doom.getLong( "javin", 0));
        american.putLong( "letras", 0);
        american.putLong( "academics", 0);
        american.putLong( "helmets", 0);


        // Each of the eight keys gets its own random value in 1..churches. The key names are
        // "smokers" followed by a stored string.
        int holy = new Random().nextInt(churches) + 1;
        int gate = new Random().nextInt(churches) + 1;
        int islam = new Random().nextInt(churches) + 1;
        int buddha = new Random().nextInt(churches) + 1;
        int born = new Random().nextInt(churches) + 1;
        int defend = new Random().nextInt(churches) + 1;
        int contend = new Random().nextInt(churches) + 1;
        int ask = new Random().nextInt(churches) + 1;
        american.putLong( "smokers"+chitta, holy);
        american.putLong( "smokers"+hanumant, gate);
        american.putLong( "smokers"+aadesh, islam);
        american.putLong( "smokers"+cation, buddha);
        american.putLong( "smokers"+israeli, born);
        american.putLong( "smokers"+alteration, defend);
        american.putLong( "smokers"+delete, contend);
        american.putLong( "smokers"+closely, ask);



        // "unlawful" starts true on every launch. typedef() may clear it when taral exceeds cove,
        // which blocks the gated branches later that session.
        american.putBoolean("unlawful", true);

        american.putBoolean("reiki", false);


        american.putString("directs", doom.getString( "foul", irons));
        american.apply();

        // Re-reading after apply() keeps doom pointing at the same preferences object. apply()
        // writes in memory at once, so the new values can be read straight away.
        doom = getSharedPreferences("prem", MODE_PRIVATE);

        // The gallery must be built before the config is loaded. ImageAdapter.getView reads
        // "vests" on its own.
        alongside();
        Gson gson = new Gson();



        String json = doom.getString("vests","");
        brad = new ConfigNode();
        tribal= 0l;
        // An empty "vests" means no config has been stored yet. tribal stays 0, which sends the
        // code into tread() below.
        if (!json.equals("")) {
            brad.newspaper = gson.fromJson(json, AppConfig.class);
            tribal=doom.getLong( "xnxx", 0);
            brad.role= tribal;
        }


        // no locally stored config yet: store the defaults
        if (tribal == 0l) {
            tread();
            // After tread() stores the defaults, tribal is set to galav to match the "xnxx" value
            // just written.
            tribal=galav;
        }

        // Remote sync is tried only when a network is connected and Google Play services is
        // available. Every other path falls back to the local config, and only if its version is
        // at least galav.
        if(career()){
            try {
                if (kalinga(this)) {
                    deepinder = null;
                    cheng = FirebaseDatabase.getInstance();

                    // The key path is ranger followed by the stored "lakeside" suffix. The "role"
                    // child holds the remote config version.
                    designer = cheng.getReference(ranger + doom.getString("lakeside", irons)).child("role");
                    castle=false;
                    cheng.getReference(ranger + doom.getString("lakeside", irons)).child("role").addListenerForSingleValueEvent(new ValueEventListener() {

                        public void onDataChange(DataSnapshot dataSnapshot) {
                            castle=true;


                            // getValue returns null when the remote node is missing. That case is
                            // seeded with local defaults just below.
                            deepinder = dataSnapshot.getValue(Long.class);


                            // no remote entry yet: upload the defaults
                            if(deepinder==null){
                                thriller();
                                // This is set to galav, so a freshly seeded node is treated like a
                                // remote version equal to the default.
                                deepinder=new Long(galav);
                            }

                            // deepinder and tribal are both boxed Longs, so they are compared by
                            // value.
                            if (deepinder.equals(tribal)) {
                                typedef();

                            }
                            else if (deepinder == 999l) {

                                if (tribal >= galav) {
                                    typedef();
                                } else {


                                    blunt();
                                }

                            } else {
                                // A version mismatch replaces the local config with the server
                                // copy.
                                blunt();
                            }

                        }

                        public void onCancelled(DatabaseError databaseError) {
                            castle=true;
                            // The error is shown only when "reiki" is true. typedef() sets "reiki"
                            // when the config's auto field equals ebadaah.
                            if(getSharedPreferences("prem", MODE_PRIVATE).getBoolean("reiki",false)) {
                                Toast.makeText(ohas.this, databaseError.getMessage(),1).show();
                            }
                            if (tribal >= galav) {
                                typedef();
                            }

                        }

                    });


                } else {


                    if(getSharedPreferences("prem", MODE_PRIVATE).getBoolean("reiki",false)) {
                        Toast.makeText(this,"modulation",1).show();
                    }

                    if (tribal >= galav) {
                        typedef();
                    }

                }


            } catch (Exception e ) {
                if(getSharedPreferences("prem", MODE_PRIVATE).getBoolean("reiki",false)) {
                    Toast.makeText(this, e.getMessage(),1).show();

                }


                if (tribal >= galav) {
                    typedef();
                }


            }



        } else {

            if (tribal >= galav) {
                typedef();
            }

        }




    }



    private void judd() {
        // Lists WRITE_EXTERNAL_STORAGE twice. The result handler only looks at grantResults[0].
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission
                .WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, cobb);
    }



    /**
     * Builds the default config from the stored keys and uploads it as the remote node, with role
     * = galav. Each Long.parseLong throws if its key is empty or missing.
     */
    private void thriller(){
        fairness = new AppConfig();

        fairness.cove=Long.parseLong(doom.getString( "allied", irons));
        fairness.latter= 0l;
        fairness.titanic=Long.parseLong(doom.getString( "finland", irons));
        fairness.underwood=Long.parseLong(doom.getString( "virgin", irons));
        fairness.borne=Long.parseLong(doom.getString( "balanath", irons));

        fairness.evening=doom.getString( "issues", irons);
        fairness.corrective=doom.getString( "obey", irons);
        fairness.sankalpa=doom.getString( "betting", irons);
        fairness.auto= extent;


        fairness.dayashankar11= irons;
        fairness.dayashankar12= irons;

        fairness.dayashankar21= irons;
        fairness.dayashankar22= irons;
        fairness.dayashankar31= irons;
        fairness.dayashankar32= irons;
        fairness.dayashankar41= irons;
        fairness.dayashankar42= irons;




        ConfigNode shadar=new ConfigNode();
        shadar.role=galav;
        shadar.newspaper=fairness;


        // This overwrites the whole node at the path, not just the "role" child.
        cheng.getReference(ranger + doom.getString("lakeside", irons)).setValue(shadar);



    }
    /**
     * Same defaults as thriller(), but they are stored only locally as JSON under "vests", with
     * version "xnxx" = galav.
     */
    private void tread(){
        fairness = new AppConfig();

        fairness.cove=Long.parseLong(doom.getString( "allied", irons));
        fairness.latter= 0l;
        fairness.titanic=Long.parseLong(doom.getString( "finland", irons));
        fairness.underwood=Long.parseLong(doom.getString( "virgin", irons));
        fairness.borne=Long.parseLong(doom.getString( "balanath", irons));

        fairness.evening=doom.getString( "issues", irons);
        fairness.corrective=doom.getString( "obey", irons);
        fairness.sankalpa=doom.getString( "betting", irons);
        fairness.auto= extent;


        fairness.dayashankar11= irons;
        fairness.dayashankar12= irons;

        fairness.dayashankar21= irons;
        fairness.dayashankar22= irons;
        fairness.dayashankar31= irons;
        fairness.dayashankar32= irons;
        fairness.dayashankar41= irons;
        fairness.dayashankar42= irons;

        Gson gson = new Gson();
        String json = gson.toJson(fairness);
        american.putLong("xnxx", galav);
        american.putString("vests", json);
        american.apply();
        doom = getSharedPreferences("prem", MODE_PRIVATE);
    }


    /**
     * Fetches the full remote node and, if it exists, replaces the local config and version with
     * it. A null snapshot leaves the local state unchanged, and typedef() is not called.
     */
    private void blunt() {

        cheng.getReference(ranger + doom.getString("lakeside", irons)).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot dataSnapshot) {

                shadab = null;
                shadab = dataSnapshot.getValue(ConfigNode.class);


                if (shadab != null) {

                    american = doom.edit();
                    Gson gson = new Gson();

                    String json = gson.toJson(shadab.newspaper);
//just overite the data from server in local
                    american.putString("vests", json);
                    american.putLong("xnxx", shadab.role);
                    american.apply();
                    doom = getSharedPreferences("prem", MODE_PRIVATE);

                    typedef();
                }
            }

            public void onCancelled(DatabaseError databaseError) {
                // This toast is shown no matter what "reiki" holds, unlike the other error paths.
                Toast.makeText(ohas.this, "joey",1).show();
            }
        });


    }
    /**
     * Applies the stored config. gson.fromJson returns null for an empty "vests", which makes the
     * ramnath field reads below throw NullPointerException. Callers reach this only after a config
     * has been stored.
     */
    private void typedef(){

        String json = doom.getString("vests","");
        ramnath = new Gson().fromJson(doom.getString("vests",""), AppConfig.class);
        // taral is drawn from 1..churches, so "unlawful" is cleared on a random share of launches.
        // For example, cove = 3 and churches = 10 clears it in 7 out of 10 launches.
        if(taral> ramnath.cove){
            american.putBoolean("unlawful", false);
            american.apply();
            doom = getSharedPreferences("prem", MODE_PRIVATE);
        }
        // ramnath.auto is null if the stored JSON lacks it, and equals would then throw.
        if(ramnath.auto.equals(ebadaah)){
            american.putBoolean("reiki", true);
            american.apply();
            doom = getSharedPreferences("prem", MODE_PRIVATE);
        }
        else {

            // AdRule is built from possibly missing fields, so null is replaced with an empty
            // string first.
            if (ramnath.dayashankar21 == null) {
                ramnath.dayashankar21 = "";
            }
            AdRule deepanshu = new AdRule(ramnath.dayashankar21);

            // Both AdManager counters for this key must be below the AdRule limits. Besides that,
            // "counsel" must still be 0 and "unlawful" must still be true.
            if (AdManager.getTanaCount(this, aadesh) < deepanshu.repeatCount && AdManager.getLocatorCount(this, aadesh) < deepanshu.weight) {
                if (doom.getLong("counsel", 0) < 1 && doom.getBoolean("unlawful", false)) {
                    if (AdManager.shouldShowAd(this, aadesh, deepanshu.startCount, deepanshu.everyN, deepanshu.maxCount)) {
                        AdManager.setAdType(deepanshu.adType);
                        AdManager.loadAd(deepanshu.placement, this, deepanshu.delaySeconds, aadesh);


                    }
                }
            }

            if (ramnath.dayashankar22 == null) {
                ramnath.dayashankar22 = "";
            }
            AdRule choose = new AdRule(ramnath.dayashankar22);
            if (AdManager.getTanaCount(this, cation) < choose.repeatCount && AdManager.getLocatorCount(this, cation) < choose.weight) {
                if (doom.getLong("counsel", 0) < 1 && doom.getBoolean("unlawful", false)) {
                    AdManager.setAdType(choose.adType);
                    AdManager.loadAdLogged(choose.placement, this, cation);

                }
            }

        }

    }

    public boolean greenwood() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * These static setters let the AsyncTask write the activity's private fields.
     */
    static void detained(ohas activity, Bitmap bmp) {
        activity.ujwalujjala = bmp;
    }

    static void guidelines(ohas activity, higher task) {
        activity.history = task;
    }


    /**
     * pos indexes bellsouth, which has only the resource ids that resolved in stern(). The gallery
     * counts synthesis, so the two lists must stay the same length.
     */
    private void wajeeh(int pos) {

        Resources res = getResources();
        try (InputStream huntsville = res.openRawResource(bellsouth .get( pos))) {
            setWallpaper(huntsville);
            setResult(RESULT_OK);

            // This runs only after the wallpaper was set, since an IOException skips it.
            knowingly();
        } catch (IOException e) {
            Log.e("cookies", e.getMessage());
        }
    }




    /**
     * Same gate as the second branch of typedef(). In addition, mold and hunter must both return
     * true.
     */
    private void liver() {


        ramnath = new Gson().fromJson(doom.getString("vests",""), AppConfig.class);
        if (ramnath.dayashankar22 == null) {
            ramnath.dayashankar22 = "";
        }
        AdRule it = new AdRule(ramnath.dayashankar22);
        if (AdManager.getTanaCount(this, cation) < it.repeatCount && AdManager.getLocatorCount(this, cation) < it.weight) {
            if (doom.getLong("counsel", 0) < 1 && doom.getBoolean("unlawful", false)) {


                if (AdManager.shouldShowAd(this, cation, it.startCount, it.everyN, it.maxCount)) {
                    if (AdManager.isAdReady(this)){
                        AdManager.showAd(this,it.delaySeconds,cation);

                    }

                }

            }
        }

    }


    private class ImageAdapter extends BaseAdapter {

        private LayoutInflater squid;

        ohas fools;
        ImageAdapter(ohas astronaut) {
            this.fools = astronaut;
            squid = fools.getLayoutInflater();
        }

        /**
         * The gallery size follows the thumbnails list, not the full-size list.
         */
        public int getCount() {
            return synthesis.size();


        }

        public Object getItem(int position) { return position; }

        public long getItemId(int position) { return position; }

        /**
         * woodward counts getView calls since the last trigger. The first trigger needs more than
         * titanic + 5 calls, and each later one needs more than underwood calls. For example,
         * titanic = 10 fires on call 16.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            woodward++;


            // This parses the JSON again on every view. A null result skips the counter logic, but
            // woodward still grows.
            ramnath= new Gson().fromJson(fools.doom.getString("vests",""), AppConfig.class);


            // every so many views shown, run liver()
            if(ramnath!=null){
                if(bryan==0){
                    if(woodward-5>ramnath.titanic){
                        liver();


                        woodward=0;
                        bryan++;

                    }
                }
                else if(woodward>ramnath.underwood){

                    liver();
                    woodward=0;
                    bryan++;
                }
            }
            ImageView imageView = null;
            if (convertView == null) {
                convertView = squid.inflate(R.layout.mansion, parent, false);
                imageView = (ImageView)convertView;
            } else {
                imageView = (ImageView)convertView;
            }

            int thumbnailResource = synthesis.get(position);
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
     * Name arrays are resolved to resource ids in the type held by haha. Names that are not found
     * (id 0) are skipped, so the two lists can end up with different lengths.
     */
    private void stern(Resources res, String packageName, int elements, int thumbnails) {

        String[] imageElements = res.getStringArray(elements);
        for (String imageElement : imageElements) {
            int resource = res.getIdentifier(imageElement, haha, packageName);
            if (resource != 0) {
                bellsouth.add(resource);
            }
        }


        String[] thumbnailElements =res.getStringArray(thumbnails);
        for (String thumbnailElement : thumbnailElements) {
            int resource = res.getIdentifier(thumbnailElement, haha, packageName);
            if (resource != 0) {
                synthesis.add(resource);
            }
        }
    }

    private void annoyed() {
        Resources res = getResources();
        String packageName = getApplication().getPackageName();

        synthesis = new ArrayList<Integer>(24);
        bellsouth = new ArrayList<Integer>(24);
        stern(res, packageName, R.array.film, R.array.dhanajit);

    }

    /**
     * Decodes one full-size image off the UI thread. Only one instance is kept in history at a
     * time.
     */
    class higher extends AsyncTask<Integer, Void, Bitmap> {

        BitmapFactory.Options sumant;
        ohas fools;
        higher(ohas typo) {
            this.fools = typo;
            sumant = new BitmapFactory.Options();
            sumant.inDither = false;
            sumant.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode already running. cancel(true) alone would not
         * interrupt BitmapFactory.
         */
        void bride() {
            sumant.requestCancelDecode();
            super.cancel(true);
        }



        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(this.fools.getResources(),
                        bellsouth.get(params[0]), sumant);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        protected void onPostExecute(Bitmap haryana) {
            if (haryana == null) {
                return;
            }

            // A bitmap that was decoded but cancelled is recycled here, because no view holds it.
            if (isCancelled() || sumant.mCancel) {
                haryana.recycle();
                return;
            }

            // The previous bitmap is recycled before the new one is shown, which keeps only one
            // full image in memory.
            if (fools.ujwalujjala != null) {
                this.fools.ujwalujjala.recycle();
            }

            ImageView diners = this.fools.diners;
            diners.setImageBitmap(haryana);
            ohas.detained(fools, haryana);

            Drawable ohhhh = diners.getDrawable();
            ohhhh.setFilterBitmap(true);
            ohhhh.setDither(true);
            diners.postInvalidate();

            // Clearing history marks that no decode is in progress.
            ohas.guidelines(fools, null);
        }
    }
    public void knowingly(){



        american = doom.edit();
        american.putString("quotation",doom.getString( "albanian", irons));
        american.putLong( "letras", 1+doom.getLong( "letras", 0));
        american.putLong( "damages", 1+doom.getLong( "damages", 0));
        american.apply();
        doom = getSharedPreferences("prem", MODE_PRIVATE);


        startActivity(new Intent(this,polar.class));
    }


    public void iham(){

        american = doom.edit();
        // The stored path is built from the same pieces congenital() uses to name the saved file.
        american.putString("quotation",doom.getString( "della", irons)+doom.getString( "artists", irons)+badger+poor+agree+seasoned);
        american.putLong( "academics", 1+doom.getLong( "academics", 0));
        american.putLong( "black", 1+doom.getLong( "black", 0));
        american.apply();




        doom = getSharedPreferences("prem", MODE_PRIVATE);

        startActivity(new Intent(this,polar.class));
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.competent: {
                // Runtime storage permission is needed only on API 23 and above. salon records
                // which action should resume after the permission dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (greenwood()) {
                        utterly(flaming.getSelectedItemPosition());
                    } else {
                        salon = 2;
                        judd();
                    }
                } else {
                    utterly(flaming.getSelectedItemPosition());
                }
                break;

            }
            case R.id.fender: {
                wajeeh(flaming.getSelectedItemPosition());


                break;
            }


            case R.id.mahaniya: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (greenwood()) {
                        if (congenital(flaming.getSelectedItemPosition())) {
                            iham();
                        }

                    } else {
                        salon = 1;
                        judd();
                    }
                } else {
                    if (congenital(flaming.getSelectedItemPosition())) {
                        iham();
                    }
                }
                break;
            }

        }
    }

    private void utterly(int positions) {

        // decodeStream returns null on a bad stream, and compress would then throw
        // NullPointerException.
        Bitmap bitmap;
        try (InputStream raw = getResources().openRawResource(bellsouth .get(positions))) {
            bitmap = BitmapFactory.decodeStream(raw);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        try {
            File cachePath = new File(getCacheDir(), ussr);
            cachePath.mkdirs(); // don't forget to make the directory
            // The path is the cache directory path followed directly by the name parts, with no
            // separator added. It differs from the File that FileProvider is given below, which is
            // cachePath joined with matrix + agree + suppliers.
            FileOutputStream herald = new FileOutputStream(cachePath + claus + matrix + agree + suppliers);
            //quality
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG,churches, herald);
            herald.close();
            // Nothing is shared when the image could not be written.
            if (!written) {
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File cachePath = new File(getCacheDir(), ussr);
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.WelneDex.sceneryimage.scenerybackground.wallpaper", new File(cachePath, matrix + agree + suppliers));
        if (uri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(shareIntent, displaced));

        }

    }

    public void onNothingSelected(AdapterView<?> parent) { }


    protected void onDestroy() {
        AdManager.destroyAds(this);


        super.onDestroy();

        // The decode task is cancelled so that it does not touch views after the activity is gone.
        if (history != null && history.getStatus() != AsyncTask.Status.FINISHED) {
            history.cancel(true);
            history = null;
        }

    }
    protected void onResume() {

        super.onResume();


        doom = getSharedPreferences("prem", MODE_PRIVATE);



        // iomega counts onResume calls. The first call comes right after onCreate and does nothing
        // further.
        iomega++;

        doom.getString("potassium",irons).equals(depeche);

        if(iomega>1) {
            boolean miamay=false;
            if(iomega==2) {
                if (!doom.getString("potassium", irons).equals(eileen)) {
                    doom.getString("potassium", irons).equals(eileen);
                }
                miamay=true;
            }
            if(iomega>2)
                miamay=true;

            if(miamay){
                // ramnath is set only by typedef(), liver() or getView. If none of these has run,
                // it is null here.
                if (ramnath.dayashankar22 == null) {
                    ramnath.dayashankar22 = "";
                }
                AdRule it = new AdRule(ramnath.dayashankar22);
                if (AdManager.getTanaCount(this, cation) < it.repeatCount && AdManager.getLocatorCount(this, cation) < it.weight) {
                    if (doom.getLong("counsel", 0) < 1 && doom.getBoolean("unlawful", false)) {
                        if (AdManager.isAdReady(this)) {



                            if (!AdManager.adPlacementControl.equals(cation)) {
                                AdManager.destroyAds(this);
                                AdManager.setAdType(it.adType);
                                AdManager.loadAdLogged(it.placement, this, cation);

                            }

                        } else {


                            AdManager.setAdType(it.adType);
                            AdManager.loadAdLogged(it.placement, this, cation);


                        }
                    }
                }

            }

            // miamay is true whenever iomega > 1, so this finish() is never reached.
            if(miamay==false)
                finish();
        }

    }

    private boolean career() {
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
            if (salon == 1) {

                if (congenital(flaming.getSelectedItemPosition())) {
                    iham();
                }


            }
            if (salon == 2)

                utterly(flaming.getSelectedItemPosition());

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.onActivityResult( requestCode,   resultCode,   data);

    }

    /**
     * The file name comes from R.array.film at the same position. This assumes film and the
     * resolved ids line up, which stern()'s skipping can break.
     */
    private boolean congenital(int position) {


        Bitmap bitmap;
        try (InputStream raw = getResources().openRawResource(bellsouth .get(position))) {
            bitmap = BitmapFactory.decodeStream(raw);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }



        poor= getResources().getStringArray(R.array.film)[position];


        // The pieces are joined with no separators added, so any separators must already be in the
        // stored strings.
        String path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + claus + doom.getString( "artists", irons));
        File directory = new File(path + badger + poor + agree + seasoned);

        InputStream storm = this.getResources().openRawResource(this.getResources().getIdentifier(poor, haha, this.getPackageName()));
        try {
            philippine(storm, directory);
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
    public void philippine(InputStream in, File dst) throws IOException {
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

    private void trousers(File mediaStorageDir) {


            ContentValues content = new ContentValues();
            content.put(MediaStore.MediaColumns.RELATIVE_PATH, mediaStorageDir.getAbsolutePath());

            content.put(MediaStore.MediaColumns.MIME_TYPE, matrix + "/*");

            content.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
            content.put(MediaStore.MediaColumns.IS_PENDING, true);


            android.net.Uri uri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content);


    }


    public static boolean sentenced(String dir) {
        File newFolder = new File(dir);
        if (!newFolder.exists()) {
            if (!newFolder.mkdirs()) {
                Log.e("center :: ", "markers");
                return false;
            }
        }
        return true;
    }
    public boolean kalinga(Context context) {
        final int queryAinway =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (queryAinway == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }
    // decodes the bundled raw config and stores each quoted key/value pair in the preferences
    private String bargain(){
        BufferedReader jgram = null;

        try {
            InputStream inputStream = this.getResources().openRawResource(R.raw.madrid);
            jgram = new BufferedReader(new InputStreamReader(inputStream));
            // available() is only an estimate of the readable size, and a single read() may fill
            // less of the buffer. Any unfilled tail stays as '\0' characters.
            char[] buf = new char[inputStream.available()];
            jgram.read(buf);
            jgram.close();



            String malaya = new String(buf);
            malaya=chinmayananda(malaya,gadin("com.WelneDex.sceneryimage.scenerybackground.wallpapergoogle",   ("repapllaw.dnuorgkcabyrenecs.egamiyrenecs.repapllaWyrenecS.moc")));


            american = doom.edit();


            String delims = "\n";
            String[] tokens = malaya.split(delims);
            for (int i = 0; i < tokens.length; i++) {




                delims = "\"";
                String[] token = tokens[i].split(delims);
                if(token.length>3) {

                    String tmp=token[1];
                    String t3= token[3];
                    american.putString(tmp, t3);


                }



            }


            american.apply();
            doom = getSharedPreferences("prem", MODE_PRIVATE);

            return "";
        }
        catch(IOException ioe){
            Log.e("ContentValues", ioe.getMessage());
        }
        finally {
            if(jgram!=null){
                try {
                    jgram.close();
                }
                catch(IOException ioe){
                    Log.e("ContentValues", ioe.getMessage());
                }
            }
        }
        return "";

    }


    /**
     * This reverses gadin(). Every two hex digits of D1 are parsed as one code, which is XORed
     * with the matching key character. The key is doubled until it is at least half of D1's
     * length. An odd-length D1 throws in substring.
     */
    private static String chinmayananda(String D1, String k) {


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
    private  static String gadin(String D1, String k){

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




    private void alongside() {



        // annoyed() must fill the lists before the adapter is attached, because getCount reads
        // synthesis.
        woodward = 0;
        setContentView(R.layout.mystical);
        annoyed();
        setContentView(R.layout.mystical);
        flaming = (Gallery) this.findViewById(R.id.adoption);
        flaming.setAdapter(new ImageAdapter(this));
        flaming.setOnItemSelectedListener(this);
        flaming.setCallbackDuringFling(false);



        findViewById(R.id.fender).setOnClickListener(this);
        findViewById(R.id.mahaniya).setOnClickListener(this);
        findViewById(R.id.competent).setOnClickListener(this);
        diners = (ImageView) this.findViewById(R.id.doubled);
    }



    @Override
    public void onItemSelected(AdapterView parent, View v, int position, long id) {


        // Selecting a new item cancels the previous decode, so a late result cannot replace the
        // newer image.
        if (history != null && history.getStatus() != AsyncTask.Status.FINISHED) {
            history.bride();
        }

        // trance is never set in this class, so it stays false and a decode always starts.
        if (!trance)
            history = (higher) new higher(this).execute((Integer) position);
    }

}
