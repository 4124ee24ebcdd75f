package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.InputStream;

/**
 * Takes the place of Robolectric 4.18.1's own WallpaperManager shadow, which cannot load on SDK 35
 * (it names android.app.wallpaper.WallpaperDescription, a class of SDK 36). Keeps the wallpaper set.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {

    /**
     * Static, so the last wallpaper set outlives any one manager; null until setStream runs.
     */
    static Bitmap wallpaper;

    @Implementation
    protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
        wallpaper = BitmapFactory.decodeStream(data);
        // Crop hint, backup flag and target are ignored.
        return 1;
    }
}
