/*
 * Exercises the gallery screen ohas: the full-size preview of the selected item, setting the
 * wallpaper, saving, sharing, and the storage permission asked before save and share. Expected
 * bytes come from the raw resource named by the film array entry, and expected pixels from the
 * test images. Each flow ends by checking the screen it starts, usually polar, and the preference
 * counters it bumps.
 */
package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryTest extends AppHarness {

    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Samples pixel (1, 1) of the preview bitmap and returns 0 while no drawable is set. The test
     * images are single colors, so one pixel identifies the image.
     */
    private int previewColor(ohas screen) {
        ImageView preview = screen.findViewById(R.id.doubled);
        return preview.getDrawable() == null ? 0 : ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(1, 1);
    }

    /**
     * The path is Downloads/<artists value>/<film entry>.<nick value>.
     */
    private File savedFile(int position) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                config("artists") + "/" + app.getResources().getStringArray(R.array.film)[position] + "." + config("nick"));
    }

    private byte[] rawImage(int position) throws Exception {
        String name = app.getResources().getStringArray(R.array.film)[position];
        // The raw resource is looked up by name, with the stored "remix" value as its resource
        // type.
        try (InputStream in = app.getResources().openRawResource(app.getResources().getIdentifier(name, config("remix"), app.getPackageName()))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void selectingAnotherItemShowsItsFullSizeImage() throws Exception {
        ohas screen = launch();
        Gallery gallery = screen.findViewById(R.id.adoption);
        // The preview is decoded in the background, so the test waits for the first item's color.
        await(() -> previewColor(screen) == Color.rgb(40, 110, 200));
        assertNotNull(((ImageView) gallery.getSelectedView()).getDrawable());

        // Two quick selections: the preview must end on item 2's color.
        screen.onItemSelected(gallery, null, 1, 1);
        screen.onItemSelected(gallery, null, 2, 2);
        await(() -> previewColor(screen) == Color.rgb(220, 180, 90));
        // Half a second later it still shows item 2, so no late result for item 1 has replaced it.
        idleFor(500);
        assertEquals(Color.rgb(220, 180, 90), previewColor(screen));
    }

    @Test
    public void setWallpaperSetsImageAndOpensResultScreen() throws Exception {
        ohas screen = launch();
        screen.findViewById(R.id.fender).performClick();

        // WallpaperShadow records the bitmap handed to the wallpaper call, and it must be item 0's
        // image.
        assertEquals(Color.rgb(40, 110, 200), WallpaperShadow.wallpaper.getPixel(1, 1));
        Intent next = nextStarted(screen);
        assertEquals(polar.class.getName(), next.getComponent().getClassName());
        polar result = open(polar.class, next);
        assertEquals(config("albanian"), ((TextView) result.findViewById(R.id.imaginary)).getText().toString());
        // One set raises both "letras" and "damages" to 1.
        assertEquals(1, prefs().getLong("letras", 0));
        assertEquals(1, prefs().getLong("damages", 0));
    }

    @Test
    public void saveWritesImageUnderDownloadsAndShowsPath() throws Exception {
        // The permission is granted before the click, so the save runs at once without a request.
        shadowOf(app).grantPermissions(STORAGE);
        ohas screen = launch();
        screen.findViewById(R.id.mahaniya).performClick();

        // The file must match the raw resource byte for byte, so the image is copied as it is, not
        // re-encoded.
        assertArrayEquals(rawImage(0), Files.readAllBytes(savedFile(0).toPath()));
        polar result = open(polar.class, nextStarted(screen));
        String shown = ((TextView) result.findViewById(R.id.imaginary)).getText().toString();
        assertTrue(shown, shown.endsWith(config("artists") + "/" + savedFile(0).getName()));
    }

    @Test
    public void shareSendsProviderUriOfCachedPng() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        // Android starts the manifest's provider; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FileProvider.class, app.getPackageName());
        ohas screen = launch();
        screen.findViewById(R.id.competent).performClick();

        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI from the FileProvider, not a file path.
        assertEquals("content", uri.getScheme());
        assertEquals("image/png", send.getType());
        // The shared PNG is cached at <cache dir>/<president value>/<klein value>.<venugopala
        // value>. Reading it through the resolver must give the same bytes.
        File cached = new File(new File(app.getCacheDir(), config("president")), config("klein") + "." + config("venugopala"));
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            byte[] png = in.readAllBytes();
            assertArrayEquals(Files.readAllBytes(cached.toPath()), png);
            // A width of 180 matches the decoded preview width that LaunchTest checks.
            assertEquals(180, BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
        }
    }

    @Test
    public void storagePermissionIsAskedFirstAndRefusalDoesNothing() throws Exception {
        ohas screen = launch();
        screen.findViewById(R.id.mahaniya).performClick();
        // Without a grant the click only asks for WRITE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Clearing the started intents first means nextStarted below sees only what the permission
        // result itself starts.
        shadowOf(screen).clearNextStartedActivities();
        screen.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
        // A denial writes no file and opens no screen.
        assertFalse(savedFile(0).exists());
        assertNull(nextStarted(screen));

        // A later grant with the same request code 0 carries out the pending save and opens polar.
        screen.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(savedFile(0).exists());
        assertEquals(polar.class.getName(), nextStarted(screen).getComponent().getClassName());

        Robolectric.setupContentProvider(FileProvider.class, app.getPackageName());
        screen.findViewById(R.id.competent).performClick();
        shadowOf(screen).clearNextStartedActivities();
        // After a share press the same code 0 result opens the chooser instead, so the screen
        // keeps track of which action asked.
        screen.onRequestPermissionsResult(0, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(screen).getAction());
    }
}
