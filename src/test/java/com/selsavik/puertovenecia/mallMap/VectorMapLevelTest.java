/*
 * Tests the vector map levels on NATIVE graphics. It checks point-in-polygon tests on shared edges
 * and corners, and the selection rules of pickReference. It also renders every level through
 * PuertoVeneciaMapSurfaceView into a 560-pixel bitmap, counts exact ARGB colours, and checks that
 * a known map point picks the expected reference. pickReference changes the level's selection, so
 * the order of calls in the selection test matters.
 */
package com.selsavik.puertovenecia.mallMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;


import com.selsavik.puertovenecia.AppTestSupport;
import com.selsavik.puertovenecia.widget.PuertoVeneciaMapSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The levels' polygons: ray casting, selection by picking, and each level drawn by the map view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VectorMapLevelTest {

    @Before
    public void setUp() {
        AppTestSupport.initNativeRuntime();
    }

    @Test
    public void rayCastingCountsEdgesAndVerticesOnce() {
        VectorMapLevel pb = new VectorMapLevel_PB();
        VectorMapLevel.Polygon a78 = pb.findByReference("A78"), a77 = pb.findByReference("A77");
        // A78 and A77 share a vertical and a horizontal edge: a point on either is in one of them
        for (float[] p : new float[][] { { 0.37877f, -0.035f }, { 0.385f, -0.04303f } }) {
            // The shared-edge points must fall in exactly one of the two polygons, so neither the
            // shared edge nor the shared vertex is counted twice.
            assertTrue(a78.containsPoint(p[0], p[1]));
            assertFalse(a77.containsPoint(p[0], p[1]));
        }
        // A203a: a rectangle with a tab on its left; rays through the tab's corners cross it once
        VectorMapLevel.Polygon a203a = new VectorMapLevel_P2().findByReference("A203a");
        // The first two points lie at the heights of the tab's corners, where a horizontal ray
        // passes through vertices; the third is inside the tab itself.
        assertTrue(a203a.containsPoint(0.30f, -0.05452f));
        assertTrue(a203a.containsPoint(0.30f, -0.09488f));
        assertTrue(a203a.containsPoint(0.235f, -0.07f));
        // inside the bounding box, below the tab
        assertFalse(a203a.containsPoint(0.24f, -0.10f));
    }

    @Test
    public void aSecondHitDeselectsAndAMissKeepsTheSelection() {
        VectorMapLevel pb = new VectorMapLevel_PB();
        // A hit both returns the reference and selects it.
        assertEquals("A78", pb.pickReference(0.37f, -0.04f));
        assertEquals("A78", pb.getSelectedReferenced());
        // A miss returns null but leaves A78 selected.
        assertNull(pb.pickReference(0.37f, 0.5f));
        assertEquals("A78", pb.getSelectedReferenced());
        assertEquals("A77", pb.pickReference(0.39f, -0.035f));
        assertEquals("A77", pb.getSelectedReferenced());
        // Picking the selected polygon again still returns its reference, but it clears the
        // selection.
        assertEquals("A77", pb.pickReference(0.39f, -0.035f));
        assertNull(pb.getSelectedReferenced());
    }

    @Test
    public void eachLevelDrawsItsZonesAndLayersAndPicksAZoneByMapPoint() {
        // Each layer is checked by its exact ARGB fill; antialiased edge pixels mix colours and
        // are not counted.
        int lake = 0xff2196f3, ground = 0xffe8dcb0, ground1 = 0xffa5d6a7, paths = 0xff9e9e9e,
                trees0 = 0xff1b5e20, trees1 = 0xff43a047, logos = 0xff8e24aa, servicios = 0xff1a237e;
        int lago = VectorMapLevel.zone_PaseoDelLago, ocio = VectorMapLevel.zone_OcioAventura,
                gallery = VectorMapLevel.zone_TheGallery, parque = VectorMapLevel.zone_ParqueComercial;
        // Each row holds the level, a map x and y, the reference expected there, and the colours
        // that level must draw.
        Object[][] levels = {
            { new VectorMapLevel_PB(), -0.02f, 0.24f, "A5", new int[] { lago, ocio, gallery, trees0, servicios, logos } },
            { new VectorMapLevel_P1(), 0.1f, 0.12f, "A139",
                    new int[] { lago, ocio, gallery, parque, ground1, trees0, trees1, servicios, logos } },
            { new VectorMapLevel_P2(), 0.3f, -0.08f, "A203a", new int[] { ocio, Color.LTGRAY, servicios, logos } },
            { new VectorMapLevel_Parking(), 0.1f, 0.12f, "A139",
                    new int[] { lago, ocio, gallery, parque, trees0, trees1, logos } },
        };
        PuertoVeneciaMapSurfaceView view = new PuertoVeneciaMapSurfaceView(RuntimeEnvironment.getApplication(), null);
        // map x -0.25..0.45, y -0.3..0.4 on 560 px
        view.setCenter(-0.1f, -0.05f);
        view.setScale(800f / 1120);
        for (Object[] l : levels) {
            VectorMapLevel level = (VectorMapLevel) l[0];
            view.setLevel(level);
            // A fresh bitmap for each level keeps the previous level's pixels out of the counts.
            Bitmap bitmap = Bitmap.createBitmap(560, 560, Bitmap.Config.ARGB_8888);
            view.drawMap(new Canvas(bitmap));
            int[] px = new int[560 * 560];
            bitmap.getPixels(px, 0, 560, 0, 0, 560, 560);
            for (int colour : new int[] { lake, ground, paths })
                assertTrue(level.getClass().getSimpleName(), count(px, colour) > 20);
            // ground1 only on level 1
            assertEquals(level.getLevel() == 1, count(px, ground1) > 0);
            for (int colour : (int[]) l[4])
                assertTrue(level.getClass().getSimpleName() + " " + Integer.toHexString(colour), count(px, colour) > 20);
            // pickReference also selects the polygon on that level; each level is a separate
            // object, so the other levels are unaffected.
            assertEquals(l[3], level.pickReference((Float) l[1], (Float) l[2]));
        }
    }

    /**
     * Counts pixels equal to the colour exactly, alpha included.
     */
    private static int count(int[] px, int colour) {
        int n = 0;
        for (int p : px)
            if (p == colour)
                n++;
        return n;
    }
}
