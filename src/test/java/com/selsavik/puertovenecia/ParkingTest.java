/*
 * Exercises the Parking tab under Robolectric through FragmentTabs: the three-row menu, saving a
 * parking space, recalling it, and finding the car by space or by shop. openParkingTab builds the
 * activity and switches to the PARKING tab before each test. The helpers act on whatever fragment
 * currently fills realtabcontent, so each tap or menu choice idles the main looper and returns the
 * new screen, and back pops the fragment back stack at once. The saved space is the plain file
 * parking_guardado.txt in app storage, which save and saved write and read to set up or check what
 * the screens use. Map buttons are checked through the started intent and the parkings list the
 * application object holds.
 */
package com.selsavik.puertovenecia;

import static com.selsavik.puertovenecia.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.selsavik.puertovenecia.activities.*;
import com.selsavik.puertovenecia.model.Parking;

/** The Parking tab's screens, opened through FragmentTabs. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

    /**
     * Set by openParkingTab before each test; every helper reaches screens through its fragment
     * manager.
     */
    FragmentTabs tabs;

    @Before
    public void openParkingTab() {
        AppTestSupport.initNativeRuntime();
        tabs = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        ((ViewGroup) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.PARKING).performClick();
        idle();
    }

    /**
     * Runs posted main-looper work, which is where fragment transactions and click handlers settle
     * in these tests.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * After any navigation this returns the new screen, so helpers call it again rather than keep
     * a reference.
     */
    Fragment screen() {
        return tabs.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    /** Taps the menu's row i; returns the screen it opens. */
    Fragment menu(int i) {
        ListView list = (ListView) screen().getView().findViewById(R.id.parking_categorias_list);
        // The row view comes from the adapter, and the row index serves as both position and id.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        idle();
        return screen();
    }

    Fragment tap(int id) {
        screen().getView().findViewById(id).performClick();
        idle();
        return screen();
    }

    int icon(int id) {
        // Reads the resource id the shown drawable was created from, through its Robolectric
        // shadow, so icons compare as R.drawable ids.
        return shadowOf(((ImageView) screen().getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    void back() {
        // Pops synchronously, so the previous screen is already in place when the next helper
        // calls screen().
        tabs.getSupportFragmentManager().popBackStackImmediate();
    }

    void save(String content) throws Exception {
        // Mode 0 is MODE_PRIVATE, which overwrites earlier content; the file holds a drawable
        // entry name such as parking_letra_d_2.
        try (java.io.OutputStream out = tabs.openFileOutput("parking_guardado.txt", 0)) {
            out.write(content.getBytes());
        }
    }

    String saved() throws Exception {
        // Only the first line is read and compared with the drawable entry name the save screens
        // write.
        return new BufferedReader(new InputStreamReader(tabs.openFileInput("parking_guardado.txt"))).readLine();
    }

    /** Yes, then no: the panel holds only the matching answer. */
    void satisfaccion() {
        View panel = screen().getView().findViewById(R.id.recordar_satisfaccion);
        View no = panel.findViewById(R.id.button_no);
        panel.findViewById(R.id.button_si).performClick();
        assertEquals(List.of(tabs.getString(R.string.satisfaccion_si)), texts(panel));
        no.performClick();
        assertEquals(List.of(tabs.getString(R.string.satisfaccion_no)), texts(panel));
    }

    /**
     * Clicks a ver mapa button and returns, in list order, the ids of the parkings the application
     * object now holds for the map.
     */
    List<Integer> mapParkings(View verMapa) {
        verMapa.performClick();
        Intent i = shadowOf(tabs).getNextStartedActivity();
        assertEquals(FragmentTabs.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("toMap", false));
        List<Integer> ids = new ArrayList<>();
        for (Parking p : ((PuertoVeneciaApplication) tabs.getApplication()).getmParkingsApplication()) {
            ids.add(p.getIdParking());
        }
        return ids;
    }

    @Test
    public void menuOpensItsThreeScreens() {
        assertEquals(3, ((ListView) screen().getView().findViewById(R.id.parking_categorias_list)).getCount());
        assertTrue(menu(0) instanceof ParkingGuardaPosicionFragment);
        back();
        assertTrue(menu(1) instanceof ParkingRecuerdaPosicionFragment);
        back();
        assertTrue(menu(2) instanceof ParkingEncuentraPosicionFragment);
    }

    @Test
    public void saveSpaceShowsItWithoutSatisfaction() throws Exception {
        menu(0);
        // Choosing a space both saves it and switches to the recall screen, so one tap is checked
        // for the screen, the file and the icon.
        assertTrue(tap(R.id.parking_b1) instanceof ParkingRecuerdaPosicionFragment);
        assertEquals("parking_letra_b_1", saved());
        assertEquals(R.drawable.parking_letra_b_1, icon(R.id.icono_parking));
        assertEquals(View.GONE, screen().getView().findViewById(R.id.recordar_satisfaccion).getVisibility());
    }

    @Test
    public void recallShowsSavedSpaceMapAndSatisfaction() throws Exception {
        // Written before the menu opens the recall screen, which reads the file when shown.
        save("parking_letra_d_2");
        menu(1);
        assertEquals(R.drawable.parking_letra_d_2, icon(R.id.icono_parking));
        // parking_letra_d_2 is parking 16, so the map receives just that one.
        assertEquals(List.of(16), mapParkings(screen().getView().findViewById(R.id.ver_mapa_parking)));
        satisfaccion();
    }

    @Test
    public void findCarBySpaceOrByShop() throws Exception {
        menu(2);
        // A space picked here is saved too, so the file then holds ico_corteingles, the drawable
        // name of parking 17.
        assertTrue(tap(R.id.parking_corte) instanceof ParkingRecuerdaPosicionFragment);
        assertEquals("ico_corteingles", saved());
        assertEquals(R.drawable.ico_corteingles, icon(R.id.icono_parking));
        back();
        assertTrue(tap(R.id.button_encontrar_tienda) instanceof ParkingEncuentraTiendaFragment);
        assertTrue(tap(R.id.encontrar_primark) instanceof ParkingRecuerdaPosicionTiendaFragment);
        assertEquals(R.drawable.logo_primark, icon(R.id.recordar_icono_tienda));
    }

    @Test
    public void shopParkingsGroupedMapAndSatisfaction() {
        menu(2);
        tap(R.id.button_encontrar_tienda);
        View v = tap(R.id.encontrar_corte).getView();
        assertEquals(R.drawable.logo_corte, icon(R.id.recordar_icono_tienda));
        // tag: logo_corte@pcico_corteingles-s2parking_letra_c_2-peparking_letra_k-s1parking_letra_a_1
        assertEquals(List.of(R.drawable.parking_letra_k), icons(v, R.id.recordar_contenedor_parkings_exterior));
        assertEquals(List.of(R.drawable.parking_letra_a_1), icons(v, R.id.recordar_contenedor_parkings_subterraneo1));
        assertEquals(List.of(R.drawable.parking_letra_c_2), icons(v, R.id.recordar_contenedor_parkings_subterraneo2));
        assertEquals(List.of(R.drawable.ico_corteingles), icons(v, R.id.recordar_contenedor_parkings_corte));
        for (int id : new int[] { R.id.texto_parkings_exterior, R.id.texto_parkings_subterraneo1,
                R.id.texto_parkings_subterraneo2, R.id.texto_parkings_corte, R.id.texto_parkings_corte2 }) {
            assertEquals(View.VISIBLE, v.findViewById(id).getVisibility());
        }
        // The ids follow the group order of the tag above, starting with 17 for its pc group, so
        // this list is not sorted.
        assertEquals(Arrays.asList(17, 15, 11, 13), mapParkings(v.findViewById(R.id.ver_mapa_parking)));
        satisfaccion();
    }

    @Test
    public void savedParkingRoundTrip() throws Exception {
        // No file, an empty one, an unknown name: the no-parking text and no icon.
        tabs.deleteFile("parking_guardado.txt");
        // null means no file at all: it was deleted above and the first pass writes nothing, while
        // the later passes write an empty and an unknown name.
        for (String content : new String[] { null, "", "parking_letra_z" }) {
            if (content != null) {
                save(content);
            }
            View v = menu(1).getView();
            assertEquals(View.VISIBLE, v.findViewById(R.id.texto_no_parking).getVisibility());
            assertEquals(null, ((ImageView) v.findViewById(R.id.icono_parking)).getDrawable());
            back();
        }
        // Nothing saved: "ver mapa" still opens the map.
        menu(1).getView().findViewById(R.id.ver_mapa_parking).performClick();
        // The started intent is fed to a new FragmentTabs to see where it lands: the centre map
        // screen, even with no saved parking.
        FragmentTabs map = Robolectric.buildActivity(FragmentTabs.class, shadowOf(tabs).getNextStartedActivity())
                .setup().get();
        assertTrue(map.getSupportFragmentManager().findFragmentById(R.id.realtabcontent) instanceof MapaCentroFragment);
        back();
        // A second save replaces the first.
        menu(0);
        tap(R.id.parking_a);
        // Saving switched to the recall screen, so back returns to the picker before the second
        // space is chosen.
        back();
        tap(R.id.parking_j);
        back();
        // Two pops, recall screen then picker, leave the menu in place for menu(1) below.
        back();
        // Only j remains, so the second write replaced the first rather than appending to it.
        assertEquals("parking_letra_j", saved());
        menu(1);
        assertEquals(R.drawable.parking_letra_j, icon(R.id.icono_parking));
    }

    /** Drawables of the ImageViews under a container (through the exterior FlowLayout). */
    static List<Integer> icons(View v, int id) {
        List<Integer> out = new ArrayList<>();
        collect(v.findViewById(id), out);
        return out;
    }

    /**
     * Depth-first, so icons come in layout order; views that are neither ImageView nor ViewGroup
     * are skipped.
     */
    static void collect(View v, List<Integer> out) {
        if (v instanceof ImageView) {
            out.add(shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
