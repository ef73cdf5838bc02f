/*
 * Shows one event or offer post passed in the "post" intent extra. onCreate picks the heading by
 * category, records a screen view for categories 2 and 33, renders the body HTML in a WebView
 * whose link clicks leave the app through myWebViewClient, and loads a resized image built from
 * the post's image name. The analytics label and the share text follow the same category checks,
 * with category 2 tested before 33.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.actionbarsherlock.app.SherlockActivity;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.model.Post;

public class PostFichaActivity extends SherlockActivity {
	
	private AQuery aq;
	private Post mPost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.AppThemeFicha);
		setContentView(R.layout.post_ficha);
		aq = new AQuery(this);
		
		mPost = (Post) getIntent().getSerializableExtra("post");

		String titulo;
		// For category 33 the place, in capitals, is joined to the title with a break tag that
		// Html.fromHtml later turns into a line break: place "Tienda" and title "Rebajas" give
		// "TIENDA<br>Rebajas".
		if (mPost.pertenece_categoria(33))
			titulo = mPost.getDonde().toUpperCase() + "<br>" + mPost.getTitle();
		else
			titulo = mPost.getTitle();
		
		// A post in both categories is logged as an event because 2 is tested first; a post in
		// neither records no screen view.
		if (mPost.pertenece_categoria(2)) //categoria Eventos
			((PuertoVeneciaApplication) getApplication()).saveScreenView("Eventos" + " - detalle evento - " + titulo);
		else if (mPost.pertenece_categoria(33)) //categoria Ofertas
			((PuertoVeneciaApplication) getApplication()).saveScreenView("Ofertas" + " - detalle oferta - " + titulo);
		
		aq.id(R.id.post_title).text((Html.fromHtml(titulo)));
		
		// getCuando is shown here as plain text, not run through Html.fromHtml.
		aq.id(R.id.post_cabecera).text(mPost.getCuando());
				
		String data = "<html><head><style type='text/css'>*{background-color:#000000}body{color:#ffffff; background-color:#000000;width:100%,padding:0px;margin:0px;}a{text-decoration:underline;color:#fff;}</style></head><body>"+mPost.getBody()+"</body></html>";
		// The asset base URL makes relative links in the body arrive at myWebViewClient as asset
		// URLs.
		aq.id(R.id.post_texto).getWebView().loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);
		aq.id(R.id.post_texto).getWebView().setWebViewClient(new myWebViewClient());
		aq.id(R.id.post_texto).getWebView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		
        if (mPost.getImagen() != null && !mPost.getImagen().equals(""))
        {        	
        	// The image name is appended to a fixed resize path on the server; memory and file
        	// caching are both on, and the callback sets whatever bitmap arrives.
        	aq.id(R.id.post_imagen).image("http://www.mall.example/files/images/resize/270x1000_" + mPost.getImagen(), true, true, 0, 0, new BitmapAjaxCallback() {
	            @Override
	            public void callback(String url, ImageView iv, Bitmap bm, AjaxStatus status) {
	                    iv.setImageBitmap(bm);
	                    iv.postInvalidate();
	            }
	        });
        }
        else
        {
        	// invisible rather than gone keeps the image's space in the layout.
        	aq.id(R.id.post_imagen).invisible();
        }

		ImageButton banners_button = (ImageButton)findViewById(R.id.banners_button);
		banners_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				Intent i = new Intent(PostFichaActivity.this, FragmentTabs.class);				
				startActivity(i);
				
			}
		});
		
		ImageButton share_button = (ImageButton)findViewById(R.id.share_button);
		share_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				createShareIntent();
			}
		});
	}
	
	private class myWebViewClient extends WebViewClient {
	    @Override
	    public boolean shouldOverrideUrlLoading(WebView view, String url){
	    	// Forzamos a abrir en el navegador
	    	// A relative link resolved against the asset base keeps only its path. Only a path gets
	    	// the host: a link with its own scheme (http, mailto, tel) opens as it is.
	    	String urlFinal = url.replace("file:///android_asset", "").replace("file://", "");
	    	if(Uri.parse(urlFinal).getScheme() == null)
	    	{
	    		urlFinal = "http://www.mall.example" + urlFinal;
	    	}
	    	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlFinal));
	    	startActivity(intent);
	        return true;
	    }
	}
	
	private void createShareIntent() {

		String titulo = "Puerto Venecia. Esc\u00e1pate, ac\u00e9rcate.";
		
		String share_string;

		// Only category 2 gets the event wording; any other post, including one in neither
		// category, is shared with the offer wording.
		if (mPost.pertenece_categoria(2)) //categoria Eventos
			share_string = "Mira qu\u00e9 evento m\u00e1s interesante he visto en Puerto Venecia. \u00bfVamos? " + mPost.getTitle();
		else
			share_string = "Mira qu\u00e9 oferta m\u00e1s interesante he visto en Puerto Venecia. \u00bfVamos? " + mPost.getTitle();
		
		ShareCompat.IntentBuilder.from(this)
        .setType("text/plain")
        .setSubject(titulo)
        .setText(share_string)
        .startChooser();
	}
}
