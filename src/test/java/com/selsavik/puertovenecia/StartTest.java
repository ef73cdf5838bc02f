/*
 * Checks the start sequence. The splash must start FragmentTabs after at least a second, or within
 * 800 ms once touched. Each tab-bar child must open its own section fragment in realtabcontent.
 * Back must pop a section's inner screen, but it must finish the activity after a tab change. A
 * true "toMap" extra must open FragmentTabs on the map.
 */
package com.selsavik.puertovenecia;

import static com.selsavik.puertovenecia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.selsavik.puertovenecia.activities.*;

/** Start: the splash, then FragmentTabs with one tab a section. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppTestSupport.initNativeRuntime();
    }

    /** Waits for the splash to start the next activity; returns the milliseconds since its start or the touch. */
    private static long splash(boolean touch) {
        // Without a touch the clock starts before creation, so the measured delay includes the
        // splash's own create().
        long t0 = System.currentTimeMillis();
        Activity s = Robolectric.buildActivity(SplashActivity.class).create().get();
        if (touch) {
            // With a touch the clock restarts just before the event, so the result is the delay
            // from touch to start, not from creation.
            t0 = System.currentTimeMillis();
            s.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        }
        // It finishes right after starting the next activity.
        waitUntil(s::isFinishing);
        // The splash finishing alone would pass waitUntil; this also checks that it started
        // FragmentTabs.
        assertEquals(FragmentTabs.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        return System.currentTimeMillis() - t0;
    }

    /**
     * Idles first so that pending fragment transactions have committed before realtabcontent is
     * queried.
     */
    private static Fragment shown(FragmentTabs a) {
        shadowOf(Looper.getMainLooper()).idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    private static void tab(FragmentTabs a, int i) {
        ((ViewGroup) a.findViewById(R.id.tab_bar)).getChildAt(i).performClick();
    }

    @Test
    public void splashThenTabsOpenTheirSections() {
        // Both bounds use wall-clock time, so waitUntil's polling interval is added to each
        // measurement.
        assertTrue(splash(false) >= 1000);
        assertTrue(splash(true) < 800);

        FragmentTabs a = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        assertTrue(shown(a) instanceof BannersFragment);
        // Array index i must match tab-bar child i: the loop clicks child i and expects
        // sections[i].
        Class<?>[] sections = { BannersFragment.class, TiendasListFragment.class, MapaCentroFragment.class,
                ParkingListFragment.class, PostCategoriasListFragment.class, DashboardFragment.class };
        for (int i = 0; i < sections.length; i++) {
            tab(a, i);
            assertEquals(sections[i], shown(a).getClass());
        }
        // Opciones -> Horarios, Back returns to the dashboard.
        a.findViewById(R.id.dashboard_horarios).performClick();
        assertTrue(shown(a) instanceof HorariosFragment);
        a.onBackPressed();
        assertTrue(shown(a) instanceof DashboardFragment);
        assertFalse(a.isFinishing());
        // Another tab drops the section's back stack: Back then leaves.
        a.findViewById(R.id.dashboard_horarios).performClick();
        shown(a);
        // Switching tab here must clear Horarios from the back stack, so the Back that follows has
        // nothing to pop and finishes the activity.
        tab(a, FragmentTabs.PARKING);
        a.onBackPressed();
        assertTrue(a.isFinishing());

        // "toMap" opens it on Mapa.
        a = Robolectric.buildActivity(FragmentTabs.class, new Intent().putExtra("toMap", true)).setup().get();
        assertTrue(shown(a) instanceof MapaCentroFragment);
    }
}
