package com.selsavik.puertovenecia.mallMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.selsavik.puertovenecia.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** SvgPath against the SVG path rules; a path's bounds take in its control points. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SvgPathTest {

    @Before
    public void setUp() {
        AppTestSupport.initNativeRuntime();
    }

    private static void assertBounds(String svg, float l, float t, float r, float b) {
        RectF bounds = new RectF();
        new SvgPath(svg).getPath().computeBounds(bounds, true);
        assertEquals(svg, new RectF(l, t, r, b), bounds);
    }

    @Test
    public void relativeAndSmoothCommandsFollowThePen() {
        // V and H keep the pen's other coordinate, which relative commands moved
        assertBounds("m10,10l10,0V30h-5", 10, 10, 20, 30);
        // S, s, T, t reflect the previous curve's last control point about the pen
        assertBounds("M0 0C0 10 10 10 10 0S20-10 20 0", 0, -10, 20, 10);
        assertBounds("M0 0c0 10 10 10 10 0s10-10 10 0", 0, -10, 20, 10);
        assertBounds("M0 0Q5 10 10 0T20 0", 0, -10, 20, 10);
        assertBounds("M0 0q5 10 10 0t10 0", 0, -10, 20, 10);
    }

    @Test
    public void smoothCommandsReflectOnlyAfterACurveOfTheirKind() {
        // otherwise their first control point is the pen itself (SVG 1.1, 8.3.6 and 8.3.7)
        assertBounds("M-10-10S0 0 10-10", -10, -10, 10, 0);
        assertBounds("M0 0C0 10 10 10 10 0L20 0S30 10 30 0", 0, 0, 30, 10);
        assertBounds("M0 0Q5 10 10 0L20 0T30 0", 0, 0, 30, 10);
        assertBounds("M0 0C0 10 10 10 10 0T20 0", 0, 0, 20, 10);
        assertBounds("M0 0Q5 10 10 0S20 0 20 0", 0, 0, 20, 10);
    }

    @Test
    public void pathDataSeparatorsNumbersAndImplicitLinetos() {
        // separators may follow the command letter, and a number may start with its point
        assertBounds("M 10,10 L 20 , 30", 10, 10, 20, 30);
        assertBounds("M.5.5L10 10", 0.5f, 0.5f, 10, 10);
        // the pairs after a moveto's first are linetos
        assertEquals(20, new PathMeasure(new SvgPath("M0 0 10 0 10 10").getPath(), false).getLength(), 0.01);
        assertEquals(20, new PathMeasure(new SvgPath("m0 0 10 0 0 10").getPath(), false).getLength(), 0.01);
    }

    @Test
    public void closePathReturnsThePenToTheSubpathStart() {
        // an 'm' after 'z' or 'Z' starts from where the closed subpath began
        assertBounds("M10 10h10v10zm5 5V40", 10, 10, 20, 40);
        assertBounds("M10 10h10v10Zm5 5V40", 10, 10, 20, 40);
        assertTrue(new PathMeasure(new SvgPath("M0 0h10v10Z").getPath(), false).isClosed());
    }
}
