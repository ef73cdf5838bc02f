/*
 * Drives the coupon flow against the stub server: the Eventos tab, the first category, the offers
 * list, then the coupon page built from the intent the list starts. On that page three addresses
 * are submitted through the keyboard's Done action. One is rejected before any request, one is
 * refused by the server, and one yields the coupon image, which can then be shared. A second test
 * makes every request fail and checks that the list screen then shows its empty text and the list
 * itself.
 */
package com.selsavik.puertovenecia;

import static com.selsavik.puertovenecia.AppTestSupport.texts;
import static com.selsavik.puertovenecia.AppTestSupport.waitUntil;
import static com.selsavik.puertovenecia.AppTestSupport.withoutNetwork;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.selsavik.puertovenecia.activities.FragmentTabs;
import com.selsavik.puertovenecia.activities.PostDescuentoFichaActivity;

/** Discount coupons: Eventos/Ofertas tab -> Cupones Descuento -> offers list -> coupon for an email. */
@RunWith(RobolectricTestRunner.class)
public class DescuentosTest {

    @Before
    public void init() {
        AppTestSupport.initNativeRuntime();
    }

    @Test
    public void cuponDesdeLaPestana() {
        Activity tabs = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        ((LinearLayout) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.EVENTOS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView categorias = (ListView) tabs.findViewById(R.id.post_categorias_list);
        // Clicks the first row as a user would, with position 0 and id 0.
        categorias.performItemClick(categorias.getChildAt(0), 0, 0); // Cupones Descuento (id 0)
        shadowOf(Looper.getMainLooper()).idle();

        ListView ofertas = (ListView) tabs.findViewById(R.id.posts_list);
        // Both the adapter and the laid-out rows must be there, since getChildAt reads only the
        // rows on screen.
        waitUntil(() -> ofertas.getAdapter().getCount() > 0 && ofertas.getChildCount() > 0);
        assertEquals(3, ofertas.getAdapter().getCount());
        // The empty text stays hidden once rows have arrived.
        assertEquals(View.GONE, tabs.findViewById(R.id.empty_list).getVisibility());
        assertEquals(List.of("20% EN VESTIDOS", "Moda Alba", "-20%", "Del 01/06/2025 a 31/12/2026"),
                texts(ofertas.getChildAt(0)));
        ofertas.performItemClick(ofertas.getChildAt(0), 0, 0);

        // Robolectric records the intent but starts nothing, so the coupon page is built from it
        // here.
        Intent open = shadowOf(tabs).getNextStartedActivity();
        Activity ficha = Robolectric.buildActivity(PostDescuentoFichaActivity.class, open).setup().get();
        assertTrue(texts(ficha.getWindow().getDecorView()).containsAll(
                List.of("MODA ALBA", "20% en vestidos", "-20%", "Del 01/06/2025 a 31/12/2026")));

        // A malformed email: error dialog, the form stays and no request is made.
        EditText email = (EditText) ficha.findViewById(R.id.email_field);
        email.setText("ana@correo");
        // Done submits the form just as the keyboard's button would.
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("El formato del email especificado no es v\u00e1lido", dialogMessage());
        assertEquals(View.VISIBLE, ficha.findViewById(R.id.email_form).getVisibility());
        // No progress view shows, since the check fails before any request is sent.
        assertEquals(View.GONE, ficha.findViewById(R.id.email_progress).getVisibility());

        // An address the server refuses: its message in a dialog.
        ShadowAlertDialog.reset();
        email.setText("ana@correo.x1");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The dialog appears only once the server answers. The reset above keeps the earlier
        // dialog from ending this wait.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("La direcci\u00f3n de correo no es v\u00e1lida.", dialogMessage());
        // The form is back, so the address can be corrected.
        assertEquals(View.VISIBLE, ficha.findViewById(R.id.email_form).getVisibility());
        assertEquals(View.GONE, ficha.findViewById(R.id.email_progress).getVisibility());

        // A good one: the server's coupon image, decoded from its data URI.
        email.setText("ana@correo.es");
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        View result = ficha.findViewById(R.id.email_result);
        waitUntil(() -> result.getVisibility() == View.VISIBLE);
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) ficha.findViewById(R.id.image_qr)).getDrawable();
        // The width shows that a real bitmap was decoded from the server's answer.
        assertEquals(150, qr.getBitmap().getWidth());
        // The form is hidden once the result shows.
        assertEquals(View.GONE, ficha.findViewById(R.id.email_form).getVisibility());

        ficha.findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(ficha).getNextStartedActivity();
        // The share intent is a chooser, and the text sits on the intent it wraps under
        // EXTRA_INTENT.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).endsWith("descuento m\u00e1s interesante he visto en Puerto Venecia. \u00bfVamos? Moda Alba"));
    }

    @Test
    public void withoutNetworkTheNoCouponsTextShows() {
        Activity tabs = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        ((LinearLayout) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.EVENTOS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView categorias = (ListView) tabs.findViewById(R.id.post_categorias_list);
        // withoutNetwork restores the timeout in a finally block, so later tests get a working
        // client even if this wait fails.
        withoutNetwork(() -> {
            categorias.performItemClick(categorias.getChildAt(0), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            View vacia = tabs.findViewById(R.id.empty_list);
            // Ends only once the failed request has made the empty text visible.
            waitUntil(() -> vacia.getVisibility() == View.VISIBLE);
        });
        // the spinner makes way for the (empty) list
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.posts_list).getVisibility());
    }

    private static String dialogMessage() {
        // This is null, and the next line then throws a NullPointerException, when no dialog has
        // been shown since the last reset.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }
}
