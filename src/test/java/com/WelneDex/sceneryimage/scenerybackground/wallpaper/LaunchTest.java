/*
 * Checks a plain launch: the decoded config yields a gland value of at least 1, and the gallery
 * holds one item per dhanajit entry.
 */
package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LaunchTest extends AppHarness {

    @Test
    public void launchDecodesConfigAndShowsGalleryWithPreview() throws Exception {
        ohas screen = launch();

        assertTrue(Long.parseLong(config("gland")) >= 1);
        Gallery gallery = screen.findViewById(R.id.adoption);
        assertEquals(app.getResources().getStringArray(R.array.dhanajit).length, gallery.getCount());
        ImageView preview = screen.findViewById(R.id.doubled);
        // The preview appears asynchronously, at a width of 180.
        await(() -> preview.getDrawable() != null);
        assertEquals(180, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }
}
