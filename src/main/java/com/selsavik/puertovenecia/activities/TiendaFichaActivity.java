/*
 * Shows the detail page of the shop passed as the serializable extra "tienda": name, floor, zone,
 * phone, web, image and an HTML description in a WebView. Numeric floor and zone codes become text
 * labels, and links tapped in the description open outside the app. The buttons dial the phone,
 * open FragmentTabs on the map after storing the shop in the application object, open FragmentTabs
 * plainly, or share a text through the system chooser.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.actionbarsherlock.app.SherlockActivity;
import com.androidquery.AQuery;
import com.androidquery.callback.ImageOptions;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.model.Tienda;

import java.util.ArrayList;

public class TiendaFichaActivity extends SherlockActivity {

    private AQuery aq;
    private Tienda mTienda;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.AppThemeFicha);
        setContentView(R.layout.tienda_ficha);

        aq = new AQuery(this);

        // Every later step dereferences mTienda, so an intent without this extra throws a
        // NullPointerException at the next line.
        mTienda = (Tienda) getIntent().getSerializableExtra("tienda");

        ((PuertoVeneciaApplication) getApplication()).saveScreenView("Tiendas - detalle tienda - " + mTienda.getTitle());

        // Codes 0 to 2 map to floor labels; any other value leaves the label empty.
        String ubicacion = "";
        if (mTienda.getUbicacion() == 0) {
            ubicacion = "Planta alta";
        } else if (mTienda.getUbicacion() == 1) {
            ubicacion = "Planta baja";
        } else if (mTienda.getUbicacion() == 2) {
            ubicacion = "Planta segunda";
        }

        // Codes 0 to 6 map to zone names, each with a leading space, so code 2 gives " Canal". Any
        // other code leaves the zone empty.
        String zona = "";
        if (mTienda.getZona() == 0) {
            zona += " The gallery";
        } else if (mTienda.getZona() == 1) {
            zona += " Cines y aventuras";
        } else if (mTienda.getZona() == 2) {
            zona += " Canal";
        } else if (mTienda.getZona() == 3) {
            zona += " Edificio el Corte Inglés";
        } else if (mTienda.getZona() == 4) {
            zona += " Parque comercial";
        } else if (mTienda.getZona() == 5) {
            zona += " Paseo del lago";
        } else if (mTienda.getZona() == 6) {
            zona += " Parking exterior";
        }

        aq.id(R.id.tienda_nombre).text(mTienda.getTitle().toUpperCase());
        aq.id(R.id.tienda_planta).text(ubicacion);
        aq.id(R.id.tienda_zona).text(zona);
        aq.id(R.id.tienda_tfn).text(mTienda.getTelefono());
        aq.id(R.id.tienda_web).text(mTienda.getUrl());

        // The description is wrapped in a page with a black background and white text and links.
        String data = "<html><head><style type='text/css'>*{background-color:#000000}body{color:#ffffff; background-color:#000000;width:100%,padding:0px;margin:0px;}a{text-decoration:underline;color:#fff;}</style></head><body>" + mTienda.getBody() + "</body></html>";
        aq.id(R.id.tienda_texto).getWebView().loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);

        aq.id(R.id.tienda_texto).getWebView().setWebViewClient(new myWebViewClient());
        aq.id(R.id.tienda_texto).getWebView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // The image gets rounded corners of radius 15 and is cached in memory and on disk. When
        // there is no image name, the view is hidden instead.
        if (mTienda.getImagen() != null && !mTienda.getImagen().equals("")) {
            ImageOptions options = new ImageOptions();
            options.round = 15;
            options.memCache = true;
            options.fileCache = true;

            aq.id(R.id.tienda_imagen).image("http://www.plaza.example/files/images/resize/0x200_" + mTienda.getImagen(), options).visible();
        } else {
            aq.id(R.id.tienda_imagen).invisible();
        }

        // The dial button is hidden for an empty phone or the placeholder "--". ACTION_DIAL only
        // fills in the dialer; it does not place the call.
        if (!mTienda.getTelefono().equals("") && !mTienda.getTelefono().equals("--")) {

            ((ImageButton) findViewById(R.id.tienda_llamar)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    String url = "tel:" + mTienda.getTelefono();
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                }
            });
        } else {
            ((ImageButton) findViewById(R.id.tienda_llamar)).setVisibility(View.INVISIBLE);
        }

        ((ImageButton) findViewById(R.id.tienda_ver_mapa)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A shop with an empty referencia does nothing on tap. Otherwise the application
                // object is left holding only this shop, with servicio null and parkings empty,
                // and FragmentTabs opens with toMap set to true.
                if (!mTienda.getReferencia().equals("")) {
                    Intent i = new Intent(TiendaFichaActivity.this, FragmentTabs.class);
                    i.putExtra("toMap", true);

                    ((PuertoVeneciaApplication) getApplication()).setmParkingsApplication(new ArrayList<>());
                    ((PuertoVeneciaApplication) getApplication()).setmServicioApplication(null);
                    ((PuertoVeneciaApplication) getApplication()).setmTiendaApplication(mTienda);

                    startActivity(i);
                }

            }
        });

        ((ImageButton) findViewById(R.id.banners_button)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens FragmentTabs with no extras.
                Intent i = new Intent(TiendaFichaActivity.this, FragmentTabs.class);
                startActivity(i);
            }
        });

        ((ImageButton) findViewById(R.id.share_button)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                createShareIntent();
            }
        });
    }

    private void createShareIntent() {
        // Builds a text/plain share with a subject and a message naming the shop, offered through
        // the system chooser.
        ShareCompat.IntentBuilder.from(this).setType("text/plain").setSubject("Plaza Ejemplo. Escápate, acércate.").setText(" Estoy en " + mTienda.getTitle() + " en Plaza Ejemplo " + "www.plaza.example " + "Vía @plazaejemplo.").startChooser();
    }

    private class myWebViewClient extends WebViewClient {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A relative link resolved against the asset base keeps only its path. Only a path
            // gets the host: a link with its own scheme (http, mailto, tel) opens as it is.
            String s = url.replace("file:///android_asset", "").replace("file://", "");

            if (Uri.parse(s).getScheme() == null) {
                s = "http://www.plaza.example" + s;
            }

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
            startActivity(intent);
            // Returning true stops the WebView from loading the link itself; the ACTION_VIEW
            // intent hands it to another app instead.
            return true;
        }
    }
}
