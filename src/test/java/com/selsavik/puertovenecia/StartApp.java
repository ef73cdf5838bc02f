/*
 * Launches SplashActivity under Robolectric and builds whichever activity it starts, taking the
 * class from the recorded intent. It waits until the banner container is fully shown, then draws
 * the window into target/start.png and prints each text found on screen. GraphicsMode NATIVE gives
 * the drawing real pixels.
 */
package com.selsavik.puertovenecia;

import static com.selsavik.puertovenecia.AppTestSupport.texts;
import static com.selsavik.puertovenecia.AppTestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.selsavik.puertovenecia.activities.SplashActivity;

/**
 * The start command (README), not a test: Robolectric hosts the app as a device would. It launches
 * the launcher activity, follows it to FragmentTabs, waits for the Portada feed, writes a PNG of the
 * window and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTestSupport.initNativeRuntime();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local variable, so the one-element array carries the intent out
        // of the polling loop.
        waitUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        Activity tabs = Robolectric.buildActivity(
                Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                .setup().get();
        View container = tabs.findViewById(R.id.banner_container);
        // Waiting for alpha to reach exactly 1f as well as VISIBLE keeps the capture from catching
        // the container partway through a change of alpha.
        waitUntil(() -> container.getVisibility() == View.VISIBLE && container.getAlpha() == 1f);

        View decor = tabs.getWindow().getDecorView();
        // setup() has laid the decor out; a zero width or height would make createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + tabs.getClass().getSimpleName() + ", window saved to " + png);
        
        for (String text : texts(decor)) {
            System.out.println("  " + text);
        }
    }
}
