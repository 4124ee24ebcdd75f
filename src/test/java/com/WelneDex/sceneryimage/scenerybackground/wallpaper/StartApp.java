/*
 * Builds and starts the ohas activity under Robolectric, waits for the view doubled to get a
 * drawable, then prints the gallery's size and selection, whether that preview is filled, and
 * three buttons' labels.
 */
package com.WelneDex.sceneryimage.scenerybackground.wallpaper;

import android.os.Looper;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The start command: launches the gallery (ohas) as Android does and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ohas screen = Robolectric.buildActivity(ohas.class).setup().get();
        // At most 50 passes, about a second: each runs main-looper tasks due in the next 20 ms of
        // fake time and lets 20 ms of real time pass, stopping once the image is set.
        for (int i = 0; i < 50 && ((ImageView) screen.findViewById(R.id.doubled)).getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        Gallery gallery = screen.findViewById(R.id.adoption);
        System.out.println("Gallery: " + gallery.getCount() + " wallpapers, item " + gallery.getSelectedItemPosition() + " selected");
        System.out.println("Preview: " + (((ImageView) screen.findViewById(R.id.doubled)).getDrawable() != null ? "shows the selected wallpaper" : "empty"));
        for (int id : new int[] {R.id.fender, R.id.mahaniya, R.id.competent}) {
            System.out.println("Button: " + ((Button) screen.findViewById(id)).getText());
        }
    }
}
