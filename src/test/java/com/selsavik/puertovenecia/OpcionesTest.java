/*
 * Drives the FragmentTabs activity under Robolectric through the screens of the Opciones tab and
 * checks what each one shows or launches. Both tests set the shared tabs field themselves after
 * init has started the native runtime, and the opcion helper needs it set before it runs. opcion
 * clicks the tab-bar child at FragmentTabs.OPCIONES and then a dashboard button, idling the main
 * looper after each click so fragment transactions and posted work run. Views filled from a feed
 * are checked through waitUntil rather than at once, because their content arrives asynchronously.
 * The second test recreates the activity to check that the hours reach the new view.
 */
package com.selsavik.puertovenecia;

import static com.selsavik.puertovenecia.AppTestSupport.texts;
import static com.selsavik.puertovenecia.AppTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.androidquery.util.Constants;
import com.selsavik.puertovenecia.activities.FragmentTabs;
import com.selsavik.puertovenecia.model.Servicio;

/** Opciones tab -> services, opening hours, how to get there, contact. */
@RunWith(RobolectricTestRunner.class)
public class OpcionesTest {

    /**
     * Set inside each test rather than in init, so horariosTrasRecrear can keep the
     * ActivityController it needs for recreate.
     */
    private Activity tabs;

    @Before
    public void init() {
        AppTestSupport.initNativeRuntime();
    }

    /**
     * The first idle attaches the dashboard fragment before findViewById looks for the button, and
     * the second lets the chosen screen's transaction run.
     */
    private void opcion(int boton) {
        ((LinearLayout) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.OPCIONES).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.findViewById(boton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opcionesDesdeLaPestana() {
        tabs = Robolectric.buildActivity(FragmentTabs.class).setup().get();

        // Services: categories feed -> services of "Aseos y bebés" (id 41) -> "ver mapa".
        opcion(R.id.dashboard_servicios);
        ListView categorias = (ListView) tabs.findViewById(R.id.servicios_categorias_list);
        // Waits for the three rows of the categories feed, because asserting at once would see the
        // list still empty while the load is in flight.
        waitUntil(() -> categorias.getChildCount() == 3);
        assertEquals("Aseos y beb\u00e9s", texts(categorias.getChildAt(1)).get(0));
        // Position 1 and id 1 pick the second row, the category the line above checked.
        categorias.performItemClick(categorias.getChildAt(1), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ListView servicios = (ListView) tabs.findViewById(R.id.servicios_list);
        waitUntil(() -> servicios.getChildCount() == 2);
        View aseos = servicios.getChildAt(0);
        assertEquals("Aseos", texts(aseos).get(0)); // "aseos" from the feed, capitalised
        assertEquals("En planta baja y planta alta.", texts(aseos).get(1).trim());
        // The row image loads after the text, so its drawable is awaited before the map button is
        // pressed.
        waitUntil(() -> ((ImageView) aseos.findViewById(R.id.imagen_servicio)).getDrawable() != null);
        aseos.findViewById(R.id.ver_mapa_servicio).performClick();
        // The map opens as a new FragmentTabs with toMap set. The service to show travels through
        // the application object, not the intent, which is why its id and point count are read
        // from there.
        Intent mapa = shadowOf(tabs).getNextStartedActivity();
        assertEquals(FragmentTabs.class.getName(), mapa.getComponent().getClassName());
        assertTrue(mapa.getBooleanExtra("toMap", false));
        Servicio s = ((PuertoVeneciaApplication) tabs.getApplication()).getmServicioApplication();
        assertEquals(502, s.getId());
        assertEquals(2, s.getPuntos().size());

        // Opening hours: the aperturas text, one line an item.
        opcion(R.id.dashboard_horarios);
        TextView horario = (TextView) tabs.findViewById(R.id.texto_festivos_apertura);
        waitUntil(() -> horario.getText().length() > 0);
        // Whitespace runs are collapsed to single spaces, so the check holds whatever line breaks
        // the aperturas text puts between items.
        assertTrue(horario.getText().toString().replaceAll("\\s+", " ").contains("festivos: 6 de enero 1 de mayo 12 de octubre"));

        // How to get there: the static map image in a WebView.
        opcion(R.id.dashboard_comollegar);
        tabs.findViewById(R.id.ver_mapa_comollegar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView plano = (WebView) tabs.findViewById(R.id.parking_image_webview);
        // AQuery keeps the URL on the WebView and shows it once the blank page is drawn (never here).
        assertEquals("http://www.mall.example/img/palno_03.jpg", plano.getTag(Constants.TAG_URL));
        // Contact: five social links opened outside.
        opcion(R.id.dashboard_contacto);
        List<String> abiertos = new ArrayList<>();
        // Each click starts one activity and getNextStartedActivity takes it off the queue, so the
        // URLs are gathered in click order and compared as one ordered list.
        for (int id : new int[] { R.id.twitter_contacto, R.id.facebook_contacto, R.id.youtube_contacto,
                R.id.pinterest_contacto, R.id.instagram_contacto }) {
            tabs.findViewById(id).performClick();
            Intent i = shadowOf(tabs).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            abiertos.add(i.getDataString());
        }
        assertEquals(List.of("http://twitter.com/examplemall", "http://www.facebook.com/ExampleMall",
                "http://www.youtube.com/user/examplemall1", "http://pinterest.com/Examplemall/",
                "http://www.instagram.com/examplemall"), abiertos);
    }

    /** A kept HorariosFragment shows the hours in its new view, whether they arrive after a rotation or before it. */
    @Test
    public void horariosTrasRecrear() {
        // The controller is kept because recreate goes through it, and c.get() then returns the
        // new activity instance.
        ActivityController<FragmentTabs> c = Robolectric.buildActivity(FragmentTabs.class).setup();
        tabs = c.get();
        ((LinearLayout) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.OPCIONES).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tabs.findViewById(R.id.dashboard_horarios).performClick();
        // Runs the pending transaction so the hours fragment exists before the first recreate,
        // while its data is still on the way.
        c.get().getSupportFragmentManager().executePendingTransactions();
        // rotated while the hours are on their way
        c.recreate();
        TextView antes = (TextView) c.get().findViewById(R.id.texto_festivos_apertura);
        // Waits on the recreated activity's view: the text must land there even though the request
        // began before the rotation.
        waitUntil(() -> antes.getText().length() > 0);
        // This second rotation comes after the text is set, which is the other case in the
        // javadoc; the new view must show the same text without another wait.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        TextView despues = (TextView) c.get().findViewById(R.id.texto_festivos_apertura);
        assertEquals(antes.getText().toString(), despues.getText().toString());
    }
}
