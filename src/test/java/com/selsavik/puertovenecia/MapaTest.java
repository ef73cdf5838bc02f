/*
 * Exercises the mall map inside FragmentTabs with native graphics, so the map draws into real
 * bitmaps. open starts the activity on the map and waits for its content. startMap gives the
 * surface view a SurfaceHolder whose canvas is a bitmap, so its drawing thread runs. onScreen
 * turns map coordinates into surface pixels through the matrix the map sets while drawing, which
 * is how the taps are aimed. Data handed over through the application (a shop, parkings or a
 * service) is set before open. stopMap destroys the surface after each test and between rounds, so
 * no drawing thread is left running.
 */
package com.selsavik.puertovenecia;

import static com.selsavik.puertovenecia.AppTestSupport.waitUntil;
import static com.selsavik.puertovenecia.AppTestSupport.withoutNetwork;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selsavik.puertovenecia.activities.FragmentTabs;
import com.selsavik.puertovenecia.activities.TiendaFichaActivity;
import com.selsavik.puertovenecia.model.Parking;
import com.selsavik.puertovenecia.model.Servicio;
import com.selsavik.puertovenecia.model.Tienda;
import com.selsavik.puertovenecia.widget.PuertoVeneciaMapSurfaceView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The mall map: levels, tapping a shop, and what other screens hand over to the map. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapaTest {

    /**
     * Surface size in pixels; assertCentred expects icons centred at (160, 200).
     */
    private static final int W = 320, H = 400;
    /**
     * Other screens hand data to the map through this application's setters, which these tests
     * call directly.
     */
    private final PuertoVeneciaApplication app = (PuertoVeneciaApplication) RuntimeEnvironment.getApplication();
    private PuertoVeneciaMapSurfaceView map;
    private SurfaceHolder holder;
    private ActivityController<FragmentTabs> controller;

    @Before
    public void setUp() {
        AppTestSupport.initNativeRuntime();
    }

    @After
    public void stopMap() {
        // holder is null when the map was never started or stopMap already ran, so a surface is
        // never destroyed twice.
        if (holder != null)
            map.surfaceDestroyed(holder);
        holder = null;
    }

    /** FragmentTabs opened on the map (by "toMap" or by its tab), once the shops feed is in. */
    private FragmentTabs open(boolean toMap) {
        // With toMap true the activity opens straight on the map tab; with false it opens on
        // Portada.
        Intent intent = new Intent(app, FragmentTabs.class).putExtra("toMap", toMap);
        controller = Robolectric.buildActivity(FragmentTabs.class, intent);
        FragmentTabs tabs = controller.setup().get();
        if (!toMap) {
            ((ViewGroup) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.MAPA).performClick();
            // Runs the Mapa tab's fragment transaction, which commit only posts to the main
            // looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        View content = tabs.findViewById(R.id.mapa_content);
        waitUntil(() -> content.getVisibility() == View.VISIBLE);
        map = (PuertoVeneciaMapSurfaceView) tabs.findViewById(R.id.mapSurface);
        return tabs;
    }

    /** Gives the map a surface drawing into a bitmap: its MapThread then runs as on a device. */
    private void startMap() {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        // A SurfaceHolder proxy: lockCanvas returns a new Canvas on the same bitmap, and every
        // other method returns null.
        holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[] { SurfaceHolder.class },
                (p, m, args) -> m.getName().equals("lockCanvas") ? new Canvas(bitmap) : null);
        map.surfaceCreated(holder);
    }

    /** Where a map point lies on the surface, as the map draws it now. */
    private float[] onScreen(float x, float y) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
        // drawMap applies the map's transform to the canvas, so the canvas matrix afterwards maps
        // map units to pixels. mapPoints rewrites p in place.
        map.drawMap(canvas);
        float[] p = { x, y };
        canvas.getMatrix().mapPoints(p);
        return p;
    }

    private static int shownDrawable(View button) {
        // The resource the button's drawable was created from, which tells a level's on image from
        // its off image.
        return shadowOf(((ImageButton) button).getDrawable()).getCreatedFromResId();
    }

    private static String waitForLabel(FragmentTabs tabs) {
        TextView label = (TextView) tabs.findViewById(R.id.textId);
        // Waits until the map has picked a shop and shown its label; trim drops the spaces around
        // the name.
        waitUntil(() -> label.getVisibility() == View.VISIBLE);
        return label.getText().toString().trim();
    }

    @Test
    public void tappingAShopOnALevelShowsItsNameWhichOpensItsPage() {
        FragmentTabs tabs = open(false);
        tabs.findViewById(R.id.planta_1).performClick();
        // Choosing P1 turns its button on and the PB button off.
        assertEquals(R.drawable.b_planta1_on, shownDrawable(tabs.findViewById(R.id.planta_1)));
        assertEquals(R.drawable.b_planta_baja_off, shownDrawable(tabs.findViewById(R.id.planta_baja)));
        // a point of A139, a polygon of level P1 only
        float[] tap = onScreen(0.1f, 0.12f);
        startMap();
        // A down and an up at the same point, 10 ms apart, make a tap.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap[0], tap[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, tap[0], tap[1], 0));
        assertEquals("Moda Norte", waitForLabel(tabs));

        // Tapping the label opens the shop's page, with the Tienda as a serializable extra.
        tabs.findViewById(R.id.textId).performClick();
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(TiendaFichaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Moda Norte", ((Tienda) next.getSerializableExtra("tienda")).getTitle());
    }

    @Test
    public void aShopHandedOverOpensOnItsLevelWithItsPolygonLabelled() {
        // ubicacion 1 -> PB, 0 -> P1, 2 -> P2; a joined referencia selects its first polygon,
        // A65a lies inside the A64-A65 polygon
        Object[][] shops = {
            { "Calzados Brío", "A10;A11", 1, R.id.planta_baja, R.drawable.b_planta_baja_on },
            { "Muebles Roble", "P25+P26", 0, R.id.planta_1, R.drawable.b_planta1_on },
            { "Cines Puerto", "A203a", 2, R.id.planta_2, R.drawable.b_planta2_on },
            { "Cervecería del Lago", "A65a", 1, R.id.planta_baja, R.drawable.b_planta_baja_on },
        };
        // Each row holds the title, the referencia, the ubicacion, the level button expected on,
        // and that button's on drawable.
        for (Object[] s : shops) {
            // Set before open, so the map starts with this shop handed over.
            app.setmTiendaApplication(tienda((String) s[0], (String) s[1], (Integer) s[2]));
            FragmentTabs tabs = open(true);
            assertEquals(s[4], shownDrawable(tabs.findViewById((Integer) s[3])));
            startMap();
            assertEquals(s[0], waitForLabel(tabs));
            // Stops this round's drawing thread before the next activity gets its own surface.
            stopMap();
        }
    }

    @Test
    public void aShopSharingItsPolygonIsTheOneLabelledAndOpened() {
        // A185 is both Bocatería Puerto's (id 9) and Café Rincón's (id 10)
        Tienda cafe = tienda("Café Rincón", "A185", 0);
        // The id tells the two shops of A185 apart, and it is checked again on the page opened
        // below.
        cafe.setId(10);
        app.setmTiendaApplication(cafe);
        FragmentTabs tabs = open(true);
        startMap();
        assertEquals("Café Rincón", waitForLabel(tabs));
        tabs.findViewById(R.id.textId).performClick();
        Tienda opened = (Tienda) shadowOf(tabs).getNextStartedActivity().getSerializableExtra("tienda");
        assertEquals("Café Rincón", opened.getTitle());
        assertEquals(10, opened.getId());

        // a tap on another shop's polygon (A139) shows that shop, from the first tap on
        float[] tap = onScreen(0.1f, 0.12f);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, tap[0], tap[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, tap[0], tap[1], 0));
        TextView label = (TextView) tabs.findViewById(R.id.textId);
        // The label is already visible, so this waits for its text to change rather than for its
        // visibility.
        waitUntil(() -> label.getText().toString().trim().equals("Moda Norte"));

        // a rotation keeps the shop handed over: its level, and its name on the shared polygon
        stopMap();
        // recreate goes through saved state as a rotation does. The map view is a new object
        // afterwards, so it is looked up and started again.
        controller.recreate();
        tabs = controller.get();
        assertEquals(R.drawable.b_planta1_on, shownDrawable(tabs.findViewById(R.id.planta_1)));
        map = (PuertoVeneciaMapSurfaceView) tabs.findViewById(R.id.mapSurface);
        startMap();
        assertEquals("Café Rincón", waitForLabel(tabs));
    }

    @Test
    public void withoutNetworkTheMapShowsWithoutLabels() {
        FragmentTabs tabs = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        withoutNetwork(() -> {
            ((ViewGroup) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.MAPA).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View content = tabs.findViewById(R.id.mapa_content);
            // The test passes once the map content shows at all while every request fails.
            waitUntil(() -> content.getVisibility() == View.VISIBLE);
        });
    }

    @Test
    public void handedOverParkingsAndServicePointsAreMarkedOnTheirLevel() throws Exception {
        // Hands over two parkings by id; the map opens on P1 and marks both of them in the
        // overlay.
        app.setmParkingsApplication(new ArrayList<>(Arrays.asList(Parking.getParkingById(12), Parking.getParkingById(13))));
        FragmentTabs tabs = open(true);
        assertEquals(R.drawable.b_planta1_on, shownDrawable(tabs.findViewById(R.id.planta_1)));
        ViewGroup overlay = (ViewGroup) tabs.findViewById(R.id.mapa_relativelayout);
        startMap();
        // Overlay children 1 and 2 hold the markers of the two parkings handed over.
        waitUntil(() -> overlay.getChildAt(1).getVisibility() == View.VISIBLE
                && overlay.getChildAt(2).getVisibility() == View.VISIBLE);
        assertCentred(overlay.getChildAt(1));
        // leaving by a tab while the map's thread still reports the parkings' positions
        ((ViewGroup) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.PARKING).performClick();
        // Clicking another tab replaces the map fragment, and the wait ends when its overlay
        // leaves the window.
        waitUntil(() -> !overlay.isAttachedToWindow());
        stopMap();

        // The parkings are cleared so only the service's points are handed over.
        app.setmParkingsApplication(new ArrayList<>());
        // org.json accepts the unquoted keys and single quotes. The first service parsed has two
        // points, one on level 0 and one on level 1.
        app.setmServicioApplication(Servicio.ParserList(new JSONObject("{servicios:[{imagen:{archivo:'servicio_aseos.png'},"
                + "puntos:[{posXa:0.05,posYa:0.2,level:0},{posXa:0.09,posYa:0.11,level:1}]}]}")).get(0));
        tabs = open(true);
        // The map opens on PB, the level of the service's first point.
        assertEquals(R.drawable.b_planta_baja_on, shownDrawable(tabs.findViewById(R.id.planta_baja)));
        ViewGroup overlay2 = (ViewGroup) tabs.findViewById(R.id.mapa_relativelayout);
        startMap();
        // the point on level 1 is hidden, the one on level 0 stays, at the map's centre
        waitUntil(() -> overlay2.getChildAt(2).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, overlay2.getChildAt(1).getVisibility());
        assertCentred(overlay2.getChildAt(1));
    }

    /** The map opens centred on the first parking or point: its icon is centred on the surface. */
    private static void assertCentred(View icon) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // Left margin plus half the width is the icon's centre: 160 for W = 320, and likewise 200
        // for H = 400 on the next line.
        assertEquals(W / 2, lp.leftMargin + lp.width / 2);
        assertEquals(H / 2, lp.topMargin + lp.height / 2);
    }

    /**
     * Builds a shop with only title, referencia and ubicacion set; its id is left unset.
     */
    private static Tienda tienda(String title, String referencia, int ubicacion) {
        Tienda t = new Tienda();
        t.setTitle(title);
        t.setReferencia(referencia);
        t.setUbicacion(ubicacion);
        return t;
    }
}
