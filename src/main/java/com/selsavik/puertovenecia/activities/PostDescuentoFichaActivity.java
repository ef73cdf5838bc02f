/*
 * Shows one discount post passed in the "post" intent extra and lets the user request its coupon
 * by email. onCreate fills the text views from the Post, renders the body HTML in a WebView whose
 * link clicks are sent to an outside app by myWebViewClient, and loads the image from AQuery's
 * file cache or the network. Confirming the email field posts the post id and address; the JSON
 * reply carries either a Base64 image, decoded into the QR view, or a message shown by
 * createDialogError. The share button sends the post title through a text chooser.
 */
package com.selsavik.puertovenecia.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;
import android.text.Html;
import android.util.Base64;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockActivity;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.model.DescuentoImagen;
import com.selsavik.puertovenecia.model.Post;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PostDescuentoFichaActivity extends SherlockActivity {
	
	private AQuery aq;
	private Post mPost;
	/**
	 * Its keyboard done action is what starts the coupon request.
	 */
	private EditText email_input;
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.AppThemeFicha);
		setContentView(R.layout.post_ficha_descuento);
		aq = new AQuery(this);
		
		// Every later step reads mPost, so the activity must be started with this extra.
		mPost = (Post) getIntent().getSerializableExtra("post");

		String titulo = mPost.getTitle();
		
		aq.id(R.id.post_title).text(mPost.getSubtitle());
		
		// The title may contain HTML markup; Html.fromHtml reduces it to plain text before
		// uppercasing, so tags and entities don't reach the header.
		aq.id(R.id.post_cabecera).text(Html.fromHtml(titulo).toString().toUpperCase());
		
		((PuertoVeneciaApplication) getApplication()).saveScreenView("Cupones descuento" + " - detalle oferta - " + titulo);
		
		aq.id(R.id.post_fechas).text("Del " + mPost.getFechaIniSt() + " a " + mPost.getFechaFinSt());
		aq.id(R.id.post_condiciones).text(Html.fromHtml("Condiciones de la promoci\u00f3n: <br/>" + mPost.getCuando()));
		
		// A null or empty place hides the discount view with gone, so it takes no space in the
		// layout.
		if (mPost.getLugar() != null && !mPost.getLugar().equals("")) {
			aq.id(R.id.oferta_descuento).text(mPost.getLugar());
		}
		else {
			aq.id(R.id.oferta_descuento).gone();
		}
				
		// The body is wrapped in a page that styles everything black with white text and
		// underlined white links.
		String data = "<html><head><style type='text/css'>*{background-color:#000000}body{color:#ffffff; background-color:#000000;width:100%,padding:0px;margin:0px;}a{text-decoration:underline;color:#fff;}</style></head><body>"+mPost.getBody()+"</body></html>";
		// With the asset base URL, relative links in the body resolve to asset URLs, which
		// myWebViewClient rewrites on click.
		aq.id(R.id.post_texto).getWebView().loadDataWithBaseURL("file:///android_asset/", data, "text/html", "utf-8", null);
		aq.id(R.id.post_texto).getWebView().setWebViewClient(new myWebViewClient());
		aq.id(R.id.post_texto).getWebView().setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		if (mPost.getImagen() != null && !mPost.getImagen().equals(""))
        {	

			// An image already in AQuery's file cache is shown straight away at a target width of
			// 300, with no network request.
			File file = aq.getCachedFile(mPost.getImagen());

	        if(file != null){
	        	aq.id(R.id.post_imagen).image(file, 300);
	        } else{
				// Otherwise it is fetched with memory cache off and file cache on, so a later open
				// can find it through getCachedFile; target width 0 means no downscaling.
				aq.id(R.id.post_imagen).image(mPost.getImagen(), false, true, 0, 0, new BitmapAjaxCallback() {
					@Override
					public void callback(String url, ImageView iv,
							Bitmap bm, AjaxStatus status) {
						iv.setImageBitmap(bm);
						iv.postInvalidate();
					}
					
				});
	        }
        		
        }
        else
        {
			aq.id(R.id.post_imagen).invisible();
        }

		ImageButton banners_button = (ImageButton)findViewById(R.id.banners_button);
		banners_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				// Opens the tab host activity on top of this screen.
				Intent i = new Intent(PostDescuentoFichaActivity.this, FragmentTabs.class);				
				startActivity(i);
				
			}
		});
		
		ImageButton share_button = (ImageButton)findViewById(R.id.share_button);
		share_button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				createShareIntent();
			}
		});
		
		email_input = (EditText) findViewById(R.id.email_field);
		// Makes the keyboard's action key report IME_ACTION_DONE, the only action the listener
		// below reacts to.
		email_input.setImeOptions(EditorInfo.IME_ACTION_DONE);
		email_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            boolean handled = false;
	            if (actionId == EditorInfo.IME_ACTION_DONE) {
	                String email = v.getText().toString();

	                // Only an address matching Android's EMAIL_ADDRESS pattern is sent; anything
	                // else, including an empty field, shows an error dialog and no request is
	                // made.
	                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
	                	// The form stays hidden and the progress indicator stays visible while the
	                	// request runs. The result view appears on success; after an error the form
	                	// comes back so the address can be corrected.
	                	findViewById(R.id.email_form).setVisibility(View.GONE);
	                	findViewById(R.id.email_progress).setVisibility(View.VISIBLE);
	                	findViewById(R.id.email_result).setVisibility(View.GONE);
	                	
	                	String url = "http://promos.example/mall/descarga-oferta/";
						Map<String, Object> params = new HashMap<String, Object>();
				        // cod carries the post id and mai the entered address; with a params map,
				        // aq.ajax sends them as a POST.
				        params.put("cod", mPost.getId());
				        params.put("mai", email);
				        
				        aq.ajax(url, params, JSONObject.class, new AjaxCallback<JSONObject>() {
					        @Override
					        public void callback(String url, JSONObject json, AjaxStatus status) {
					            // Each reply first restores the form and hides the progress
					            // indicator; only the success branch hides the form again.
					            findViewById(R.id.email_form).setVisibility(View.VISIBLE);
					            findViewById(R.id.email_progress).setVisibility(View.GONE);
					            // json is null when the request failed or the reply was not JSON,
					            // so a generic contact error is shown.
					            if (json != null) {
					            	DescuentoImagen descuento = DescuentoImagen.parse(json);
					            	// A non-empty image value means success; with an empty one,
					            	// the message parsed from the same reply is shown.
					            	if (!descuento.getUrlImagen().isEmpty()) {
										// The image comes as a data URI; keep only the Base64 part after the comma
										String imageDataBytes = descuento.getUrlImagen().substring(descuento.getUrlImagen().indexOf(",")+1);
										// For "data:image/png;base64,XXXX" the comma is at index
										// 21, so decoding starts at 22; with no comma, indexOf
										// gives -1 and the whole string is decoded.
										byte[] decodedString = Base64.decode(imageDataBytes, Base64.DEFAULT);
										// decodeByteArray returns null for bytes that are not an
										// image, which leaves the QR view empty.
										Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
										
							        	ImageView imageQR = (ImageView)findViewById(R.id.image_qr);
							        	imageQR.setImageBitmap(decodedByte);
							        	
							        	findViewById(R.id.email_form).setVisibility(View.GONE);
					                	findViewById(R.id.email_progress).setVisibility(View.GONE);
					                	findViewById(R.id.email_result).setVisibility(View.VISIBLE);
					                	
					            	} else {
					            		createDialogError(descuento.getMensaje());
					            	}
					            	
					            } else {
					                createDialogError("No se pudo contactar con el servidor");
					            }
					        }

					    });

	                } else {
	                	createDialogError("El formato del email especificado no es v\u00e1lido");
	                }
	                
	                // Runs after both branches of the email check and toggles the soft keyboard's
	                // visibility.
	                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
	                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
	                
	                // Returning true consumes the done action, so the default editor handling does
	                // not run.
	                handled = true;
	            }
	            return handled;
	        }
	    });
	}
	
	/**
	 * Shows a modal error with one accept button; setCancelable(false) means Back or a tap outside
	 * won't dismiss it, only the button.
	 */
	public void createDialogError(String text) {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(text)
               .setTitle("Error")
               .setCancelable(false)
               .setNeutralButton("Aceptar",
                   new DialogInterface.OnClickListener() {
                       public void onClick(DialogInterface dialog, int id) {
                    	   dialog.cancel();
                       }
                   });
        AlertDialog alert = builder.create();
        alert.show();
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
	        // Returning true stops the WebView from loading the link itself; it opens in whatever
	        // app handles ACTION_VIEW.
	        return true;
	    }
	}
	
	private void createShareIntent() {

		String titulo = "Puerto Venecia. Esc\u00e1pate, ac\u00e9rcate.";

		// The shared text is a fixed invitation followed by the post title as it stands, HTML
		// included.
		String share_string = "Mira qu\u00e9 descuento m\u00e1s interesante he visto en Puerto Venecia. \u00bfVamos? " + mPost.getTitle();
		
		ShareCompat.IntentBuilder.from(this)
        .setType("text/plain")
        .setSubject(titulo)
        .setText(share_string)
        .startChooser();
	}
}
