package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The ad delay screen: shows the "directs" extra, waits the "unnamed" extra in seconds and then
 * finishes with RESULT_OK, so that AdManager shows the ad. Leaving earlier gives no RESULT_OK.
 */
public class auditors extends Activity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable done = new Runnable() {
        public void run() {
            setResult(RESULT_OK);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auditors);
        ((TextView) findViewById(R.id.directs)).setText(getIntent().getStringExtra("directs"));
        // The delay is a long, so 1000 * 5 gives 5000 ms with no int overflow. A missing "unnamed"
        // extra gives 0, and the result is set on the next looper pass.
        handler.postDelayed(done, 1000 * getIntent().getLongExtra("unnamed", 0));
    }

    @Override
    protected void onDestroy() {
        // Removing the pending callback means a screen left early never sets RESULT_OK, so no ad
        // follows it.
        handler.removeCallbacks(done);
        super.onDestroy();
    }
}
