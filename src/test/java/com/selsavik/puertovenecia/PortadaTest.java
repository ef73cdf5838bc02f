/*
 * Checks that the home screen's SwipeView keeps banner images only on the current page and its
 * neighbours while the user swipes across three banners. setUp computes, for each served banner
 * name, the colour the stub server paints it, so a page's bitmap can be matched back to its feed
 * index through its top-left pixel. pages renders the pager as a string, swipe sends a down, move
 * and up gesture and waits until no page is still loading, and the test compares the string after
 * each swipe.
 */
package com.selsavik.puertovenecia;

import static com.selsavik.puertovenecia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.selsavik.puertovenecia.activities.FragmentTabs;

import uk.co.jasonfry.android.tools.ui.SwipeView;

/** Portada's banner pages, loaded around the current page as the user swipes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortadaTest {

    /** The served banners' colours (the stub server colours an image from its name's MD5), in feed order. */
    private final List<Integer> banners = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.initNativeRuntime();
        // Order matters, because indexOf in pages turns a pixel colour back into this list index.
        for (String name : new String[] { "banner_rebajas.jpg", "banner_cine.jpg", "banner_concierto.jpg" }) {
            byte[] d = MessageDigest.getInstance("MD5").digest(name.getBytes());
            // Each channel is 64 plus an MD5 byte modulo 160, giving 64 to 223; the & 255 first
            // turns the signed byte into 0 to 255.
            banners.add(Color.rgb(64 + (d[0] & 255) % 160, 64 + (d[1] & 255) % 160, 64 + (d[2] & 255) % 160));
        }
    }

    /** One character a page: '-' empty, the banner's index once its image shows, '?' while loading. */
    private String pages(SwipeView sv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < sv.getPageCount(); i++) {
            ViewGroup page = (ViewGroup) sv.getChildContainer().getChildAt(i);
            // A cleared page has no children; on a filled page, child 1 is the banner ImageView.
            Drawable d = page.getChildCount() == 0 ? null : ((ImageView) page.getChildAt(1)).getDrawable();
            // A non-bitmap drawable, or a colour not among the banners, gives -1 and so '?'.
            int banner = d instanceof BitmapDrawable ? banners.indexOf(((BitmapDrawable) d).getBitmap().getPixel(0, 0)) : -1;
            s.append(page.getChildCount() == 0 ? "-" : banner < 0 ? "?" : String.valueOf(banner));
        }
        return s.toString();
    }

    private void swipe(SwipeView sv, float from, float to, String expected) {
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
            // DOWN is at from, MOVE and UP at to, so 250 to 50 drags left to the next page and 50
            // to 250 goes back.
            float x = action == MotionEvent.ACTION_DOWN ? from : to;
            sv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 50, 0));
        }
        // Newly loaded neighbours get their images asynchronously, so the string is compared only
        // once no page is loading.
        waitUntil(() -> !pages(sv).contains("?"));
        assertEquals(expected, pages(sv));
    }

    @Test
    public void swipingLoadsTheNeighboursAndClearsTheRest() {
        FragmentTabs a = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        SwipeView sv = (SwipeView) a.findViewById(R.id.swipe_view);
        waitUntil(() -> sv.getPageCount() > 0 && !pages(sv).contains("?"));
        // Half a second of extra looper time lets delayed UI work run before the visibility
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, a.findViewById(R.id.banner_container).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.banner_progress).getVisibility());
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.page_control)).getChildCount());
        assertEquals("01-", pages(sv));
        // On page 1 both neighbours load; page 2 then clears page 0, and swiping back restores it
        // until page 0 clears page 2.
        swipe(sv, 250, 50, "012");
        swipe(sv, 250, 50, "-12");
        swipe(sv, 50, 250, "012");
        swipe(sv, 50, 250, "01-");
    }
}
