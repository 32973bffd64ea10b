/*
 * Launches MainActivity under Robolectric with native graphics and renders its decor view into an
 * ARGB bitmap. The bitmap is written as a PNG, and nothing is asserted.
 */
package com.lanvania.tuntunansholat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: Robolectric, as Android's stand-in host, launches MainActivity; its screen is drawn
 * into target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // setup() has taken the activity through resume and made it visible, so the decor view is
        // laid out; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target folder, so a missing folder fails the test
        // with FileNotFoundException.
        File picture = new File("target/main-screen.png");
        try (OutputStream out = new FileOutputStream(picture)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen drawn to " + picture.getAbsolutePath());
    }
}
