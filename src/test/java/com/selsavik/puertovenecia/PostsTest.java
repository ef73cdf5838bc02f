/*
 * Drives the events path end to end on Robolectric. A click on the Eventos tab shows the post
 * categories, and picking one loads that category's posts. A click on a post starts
 * PostFichaActivity, which is then built from the recorded intent. The detail is checked for its
 * title, date, HTML body and image, and then for the intents its controls start: an outside link,
 * a share chooser and a return to FragmentTabs. Before views are read, each step idles the main
 * looper or polls with waitUntil.
 */
package com.selsavik.puertovenecia;

import static com.selsavik.puertovenecia.AppTestSupport.texts;
import static com.selsavik.puertovenecia.AppTestSupport.waitUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.selsavik.puertovenecia.activities.FragmentTabs;
import com.selsavik.puertovenecia.activities.PostFichaActivity;

/** Events and offers: Eventos/Ofertas tab -> category -> posts feed -> post detail. */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    @Before
    public void init() {
        AppTestSupport.initNativeRuntime();
    }

    @Test
    public void eventoDesdeLaPestana() {
        Activity tabs = Robolectric.buildActivity(FragmentTabs.class).setup().get();
        ((LinearLayout) tabs.findViewById(R.id.tab_bar)).getChildAt(FragmentTabs.EVENTOS).performClick();
        // Runs the fragment transaction queued by the tab click, so the category list exists when
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView categorias = (ListView) tabs.findViewById(R.id.post_categorias_list);
        assertTrue(texts(categorias).contains("Eventos"));
        categorias.performItemClick(categorias.getChildAt(1), 1, 1); // Eventos (id 2)
        shadowOf(Looper.getMainLooper()).idle();

        ListView posts = (ListView) tabs.findViewById(R.id.posts_list);
        // The adapter count alone is not enough: getChildAt only returns rows the ListView has
        // laid out, so this also waits for a child.
        waitUntil(() -> posts.getAdapter().getCount() > 0 && posts.getChildCount() > 0);
        assertEquals(2, posts.getAdapter().getCount()); // only category 2's posts
        assertTrue(texts(posts).containsAll(List.of("Concierto en la plaza", "Taller infantil")));
        posts.performItemClick(posts.getChildAt(0), 0, 0);

        // Robolectric records started intents instead of launching them, so the detail is built
        // here from the recorded intent.
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(PostFichaActivity.class.getName(), open.getComponent().getClassName());
        Activity ficha = Robolectric.buildActivity(PostFichaActivity.class, open).setup().get();
        assertTrue(texts(ficha.getWindow().getDecorView())
                .containsAll(List.of("Concierto en la plaza", "20 de junio, 19:00")));
        WebView body = (WebView) ficha.findViewById(R.id.post_texto);
        // The body goes through loadDataWithBaseURL as HTML, so its text is found on the WebView
        // shadow rather than among the view texts.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("Concierto gratuito."));
        ImageView imagen = (ImageView) ficha.findViewById(R.id.post_imagen);
        waitUntil(() -> imagen.getDrawable() != null);

        // A relative link of the body opens outside, on the mall's web.
        assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "file:///eventos/concierto"));
        Intent link = shadowOf(ficha).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://www.mall.example/eventos/concierto", link.getDataString());

        ficha.findViewById(R.id.share_button).performClick();
        Intent share = shadowOf(ficha).getNextStartedActivity();
        // The share button wraps its send intent in a chooser, so the text is read from the
        // chooser's EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).endsWith("evento m\u00e1s interesante he visto en Puerto Venecia. \u00bfVamos? Concierto en la plaza"));

        ficha.findViewById(R.id.banners_button).performClick();
        Intent portada = shadowOf(ficha).getNextStartedActivity();
        assertEquals(FragmentTabs.class.getName(), portada.getComponent().getClassName());
        // Unlike the shop detail's map button, this return carries no true toMap, so FragmentTabs
        // opens on its usual first section.
        assertFalse(portada.getBooleanExtra("toMap", false));
    }
}
