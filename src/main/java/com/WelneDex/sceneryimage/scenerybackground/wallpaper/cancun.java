package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Takes the user back to the wallpaper gallery that is already open and closes itself.
 */
public class cancun extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CLEAR_TOP with SINGLE_TOP reuses the open gallery and drops the screens above it, rather
        // than starting a second gallery.
        startActivity(new Intent(this, ohas.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }
}
