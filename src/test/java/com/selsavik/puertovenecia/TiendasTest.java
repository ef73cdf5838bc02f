/*
 * Tests the Tiendas section through FragmentTabs: the type buttons, the search box and the
 * category sidebar, which TiendasListFragment.filtro combines. Each test starts from a fresh
 * activity with both feeds loaded. The tests read results in two ways. shown() gives the texts of
 * laid-out rows, including letter headings. titles() gives the titles of every Tienda item in the
 * adapter. The click() helper idles 500 ms after each press so the sidebar's slide has finished.
 */
package com.selsavik.puertovenecia;

import static com.selsavik.puertovenecia.AppTestSupport.texts;
import static com.selsavik.puertovenecia.AppTestSupport.waitUntil;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.androidquery.callback.AjaxCallback;
import com.selsavik.puertovenecia.activities.FragmentTabs;
import com.selsavik.puertovenecia.activities.TiendaFichaActivity;
import com.selsavik.puertovenecia.model.Tienda;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tiendas through FragmentTabs, and the rules of TiendasListFragment.filtro. */
@RunWith(RobolectricTestRunner.class)
public class TiendasTest {

    /**
     * JUnit makes a new instance for each test, so these are set anew by openTiendas every time.
     */
    private FragmentTabs tabs;
    private ListView list;

    @Before
    public void openTiendas() {
        AppTestSupport.initNativeRuntime();
        tabs = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        ((ViewGroup) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.TIENDAS).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list = (ListView) tabs.findViewById(R.id.tiendas_list);
        // Both feeds (shops and categories) answered.
        waitUntil(() -> AjaxCallback.getActiveCount() == 0 && list.getChildCount() > 0);
    }

    @Test
    public void listTabsSearchCategoryAndOpenShop() {
        // A heading such as "C" sits inside the first row of its letter rather than in its own
        // position; that is why clicking position 1 later reaches the second shop.
        assertEquals(asList("C", "Calzados Brío", "D", "Deportes Cumbre"), shown(list).subList(0, 4));
        click(R.id.button_restaurantes);
        assertEquals(asList("Bocatería Puerto", "Café Rincón", "Cervecería del Lago", "Udon Nami"), titles());
        // The search is a case-insensitive prefix of the title: "c" keeps Café and Cervecería but
        // not Bocatería.
        search("c");
        assertEquals(asList("C", "Café Rincón", "Cervecería del Lago"), shown(list));

        click(R.id.filter_categories);
        ListView sidebar = (ListView) tabs.findViewById(R.id.sidebar_list);
        assertEquals(asList("Comida rápida", "Cafeterías", "Restaurantes"), shown(sidebar));
        // Position 2 is the third sidebar entry, Restaurantes.
        sidebar.performItemClick(sidebar.getChildAt(2), 2, 2);
        assertEquals(asList("C", "Cervecería del Lago"), shown(list));
        // Pressing the category button again drops the chosen category and restores the
        // type-and-text result.
        click(R.id.filter_categories);
        assertEquals(asList("C", "Café Rincón", "Cervecería del Lago"), shown(list));

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent next = shadowOf(tabs).getNextStartedActivity();
        assertEquals(TiendaFichaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Cervecería del Lago", ((Tienda) next.getSerializableExtra("tienda")).getTitle());
    }

    @Test
    public void filtroCombinesPrefixTypeAndCategory() {
        search("MODA");
        assertEquals(asList("Moda Alba", "Moda Norte"), titles());
        // The whole text must be a prefix of the title, so text longer than the title matches
        // nothing.
        search("Moda Alba y más");
        assertEquals(asList(), titles());
        search("  ");
        // A blank search of spaces filters nothing, so the full count of shops in the current type
        // comes back.
        assertEquals(9, titles().size());

        // Ocio is category 23 whatever the model; the category button is hidden there.
        click(R.id.button_ocio);
        assertEquals(asList("Bolera Aventura", "Cines Puerto", "Juguetes Nube"), titles());
        assertEquals(View.INVISIBLE, tabs.findViewById(R.id.filter_categories).getVisibility());

        // A category narrows within the type and text; changing type drops it, keeping the text.
        click(R.id.button_tiendas);
        search("m");
        click(R.id.filter_categories);
        ListView sidebar = (ListView) tabs.findViewById(R.id.sidebar_list);
        assertEquals("Moda", shown(sidebar).get(0));
        sidebar.performItemClick(sidebar.getChildAt(0), 0, 0);
        assertEquals(asList("Moda Alba", "Moda Norte"), titles());
        click(R.id.button_tiendas);
        // Pressing the type button again drops the category but keeps the typed "m", so Muebles
        // Roble comes back.
        assertEquals(asList("Moda Alba", "Moda Norte", "Muebles Roble"), titles());

        // Leaving with a category chosen: a new Tiendas has none, and its button offers them.
        click(R.id.filter_categories);
        sidebar.performItemClick(sidebar.getChildAt(0), 0, 0);
        ViewGroup tabBar = (ViewGroup) tabs.findViewById(R.id.tab_bar);
        tabBar.getChildAt(FragmentTabs.PARKING).performClick();
        tabBar.getChildAt(FragmentTabs.TIENDAS).performClick();
        // The new Tiendas fragment loads its feeds again; this waits for them before the button is
        // read.
        waitUntil(() -> AjaxCallback.getActiveCount() == 0);
        ImageButton button = (ImageButton) tabs.findViewById(R.id.filter_categories);
        // The button showing the plain categories drawable marks that no category is chosen.
        assertEquals(R.drawable.actionbar_categories, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    private void click(int id) {
        tabs.findViewById(id).performClick();
        // Past AnimationLayout's slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void search(String text) {
        ((EditText) tabs.findViewById(R.id.search_edit)).setText(text);
    }

    private List<String> shown(ListView view) {
        shadowOf(Looper.getMainLooper()).idle();
        return texts(view);
    }

    /**
     * The list is read from its adapter items, not its views, so it also counts rows scrolled off
     * screen and skips headings.
     */
    private List<String> titles() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            out.add(((Tienda) list.getItemAtPosition(i)).getTitle());
        }
        return out;
    }
}
