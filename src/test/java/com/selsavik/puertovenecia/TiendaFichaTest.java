/*
 * Exercises TiendaFichaActivity in two ways. First it opens a shop from the Tiendas list through
 * FragmentTabs, replays the started intent, and checks the shown texts, HTML body, image, dial
 * intent, map intent and share chooser. Then it builds the detail directly from a Tienda
 * constructed in the test, with no usable phone, image or reference. Both cases build the detail
 * from an intent carrying the shop, under the "tienda" extra in the second case.
 */
package com.selsavik.puertovenecia;

import static com.selsavik.puertovenecia.AppTestSupport.texts;
import static com.selsavik.puertovenecia.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.androidquery.callback.AjaxCallback;
import com.selsavik.puertovenecia.activities.FragmentTabs;
import com.selsavik.puertovenecia.activities.TiendaFichaActivity;
import com.selsavik.puertovenecia.model.Tienda;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The shop detail opened from the Tiendas list, and its branches. */
@RunWith(RobolectricTestRunner.class)
public class TiendaFichaTest {

    @Before
    public void setUp() {
        AppTestSupport.initNativeRuntime();
    }

    @Test
    public void detailShowsShopAndCallsMapsAndShares() {
        FragmentTabs tabs = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        ((ViewGroup) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.TIENDAS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) tabs.findViewById(R.id.tiendas_list);
        // An AjaxCallback active count of zero means the shop and category requests have both
        // answered; the child check waits for rows to be laid out.
        waitUntil(() -> AjaxCallback.getActiveCount() == 0 && list.getChildCount() > 0);
        ((EditText) tabs.findViewById(R.id.search_edit)).setText("moda a");
        shadowOf(Looper.getMainLooper()).idle();
        // With "moda a" typed, the first row is the one shop under test, so position 0 is clicked.
        list.performItemClick(list.getChildAt(0), 0, 0);

        Activity ficha = Robolectric.buildActivity(TiendaFichaActivity.class,
                shadowOf(tabs).getNextStartedActivity()).setup().get();
        List<String> shown = texts(ficha.getWindow().getDecorView());
        // The leading space in " The gallery" is part of the text as shown, and the match is
        // exact.
        for (String s : new String[] { "MODA ALBA", "Planta baja", " The gallery", "976 100 001",
                "www.plaza.example/moda-alba" }) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
        assertTrue(shadowOf((WebView) ficha.findViewById(R.id.tienda_texto)).getLastLoadDataWithBaseURL().data
                .contains("<p>Moda de mujer para cada día."));
        ImageView imagen = (ImageView) ficha.findViewById(R.id.tienda_imagen);
        waitUntil(() -> imagen.getDrawable() != null);

        ficha.findViewById(R.id.tienda_llamar).performClick();
        Intent dial = shadowOf(ficha).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone text goes into the tel: URI unchanged, spaces included.
        assertEquals("tel:976 100 001", dial.getDataString());

        ficha.findViewById(R.id.tienda_ver_mapa).performClick();
        Intent map = shadowOf(ficha).getNextStartedActivity();
        assertEquals(FragmentTabs.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("toMap", false));
        // The map button hands the shop to the application object rather than to the intent, which
        // carries only toMap; the map reads the reference from there.
        assertEquals("A5", ((PuertoVeneciaApplication) ficha.getApplication()).getmTiendaApplication().getReferencia());

        ficha.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(ficha).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Moda Alba"));
    }

    @Test
    public void noPhoneNoImageNoReferenceHideOrDoNothing() {
        for (String telefono : new String[] { "--", "" }) {
            // Runs once with "--" and once with ""; both count as no phone.
            Tienda t = new Tienda(1, "lago", null, "", 1, 0, 0, 2, 6, null, telefono, null, "", 0, null);
            Activity ficha = Robolectric.buildActivity(TiendaFichaActivity.class,
                    new Intent().putExtra("tienda", t)).setup().get();
            // INVISIBLE rather than GONE, so the hidden button and image keep their space in the
            // layout.
            assertEquals(View.INVISIBLE, ficha.findViewById(R.id.tienda_llamar).getVisibility());
            assertEquals(View.INVISIBLE, ficha.findViewById(R.id.tienda_imagen).getVisibility());
            assertTrue(texts(ficha.getWindow().getDecorView()).containsAll(List.of("Planta segunda", " Parking exterior")));
            ficha.findViewById(R.id.tienda_ver_mapa).performClick();
            // With no reference, the map button starts no activity at all.
            assertNull(shadowOf(ficha).getNextStartedActivity());
        }
    }
}
