/*
 * Checks under Robolectric that opening FragmentTabs and switching tabs each send a screen view
 * hit, and that a button sends an event hit. The hits are read back from the log lines tagged GAv4
 * that ShadowLog keeps. A second test checks that the application hands back the same tracker for
 * the same name and different trackers for different names.
 */
package com.selsavik.puertovenecia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.selsavik.puertovenecia.PuertoVeneciaApplication.TrackerName;
import com.selsavik.puertovenecia.activities.FragmentTabs;

/** Screen views and events go through PuertoVeneciaApplication to the analytics service. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Before
    public void setUp() {
        AppTestSupport.initNativeRuntime();
    }

    /** The hits dispatched so far, oldest first. */
    private static List<String> hits() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GAv4")) {
            // Strips the prefix so each hit compares as the bare parameter map.
            out.add(item.msg.replace("Dispatch hit: ", ""));
        }
        return out;
    }

    private static String last() {
        List<String> h = hits();
        // Fails with an index error when nothing has been dispatched yet.
        return h.get(h.size() - 1);
    }

    @Test
    public void screensAndEventsAreDispatched() {
        FragmentTabs a = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        // The activity opens on Portada, so its screen view is the latest hit right after setup.
        assertEquals("{&tid=UA-XXXXXXXX-X, &cd=Portada, &t=screenview}", last());
        ((ViewGroup) a.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.TIENDAS).performClick();
        // Runs the tab's fragment transaction, which commit only posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{&tid=UA-XXXXXXXX-X, &cd=Tiendas - índice, &t=screenview}", last());
        // Counted first so the next check proves the click sent exactly one hit.
        int before = hits().size();
        a.findViewById(R.id.button_restaurantes).performClick();
        // The event leaves at once, without the screen name.
        assertEquals(before + 1, hits().size());
        assertEquals("{&tid=UA-XXXXXXXX-X, &t=event, &ec=Tiendas - restaurantes, &ea=Tiendas - restaurantes, &el=}", last());
    }

    @Test
    public void oneTrackerPerName() {
        PuertoVeneciaApplication app = (PuertoVeneciaApplication) RuntimeEnvironment.getApplication();
        assertSame(app.getTracker(TrackerName.APP_TRACKER), app.getTracker(TrackerName.APP_TRACKER));
        assertSame(app.getTracker(TrackerName.GLOBAL_TRACKER), app.getTracker(TrackerName.GLOBAL_TRACKER));
        // The two names must map to distinct trackers, not to one shared instance.
        assertNotSame(app.getTracker(TrackerName.APP_TRACKER), app.getTracker(TrackerName.GLOBAL_TRACKER));
    }
}
