/*
 * Shows the holiday opening hours as HTML fetched from the aperturas web service. The text is kept
 * in apertura_festivos. Because the instance is retained, a later view reuses that text and skips
 * the request, while an empty value makes the next view ask again.
 */
package com.selsavik.puertovenecia.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.constants.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class HorariosFragment extends SherlockFragment{
	
	
	private AQuery aq;
	/**
	 * Empty means not loaded yet. It stays empty when the response lacks texto or texto.body, so
	 * the request repeats on the next view.
	 */
	private String apertura_festivos ="";

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		setRetainInstance(true);
  	  aq = new AQuery(getActivity());

	}
	
	  @Override
	  public void onActivityCreated(Bundle savedInstanceState){
	  	super.onActivityCreated(savedInstanceState);
	  	aq.id(R.id.filter_categories).invisible();
	  }
    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // A retained instance outlives its activity: aq is bound again to the current one.
        aq = new AQuery(getActivity());
        ((PuertoVeneciaApplication)this.getActivity().getApplication()).saveScreenView("Opciones - horarios");
        View v = inflater.inflate(R.layout.horarios, null);
        
        if(apertura_festivos.equals("")) {
	    	aq.ajax("http://serviciosweb.mall.example/index.php/api/sw_rest/aperturas", JSONObject.class, Constants.CACHE_EXPIRE, new AjaxCallback<JSONObject>() {
	
				public void callback(String url, JSONObject json, AjaxStatus status) {
					// On a failed request or missing keys the text stays empty, and the label
					// below is set to empty text.
					if (json!=null)
					{
		                if(json.has("texto")) {
							try {
								JSONObject ObjectJson = json.getJSONObject("texto");
								if(ObjectJson.has("body")) {
									apertura_festivos = ObjectJson.getString("body");
								}
							}
							catch(JSONException exception) {}
							
						}
					}
					// Adds a line break tag after each closing list-item tag, so each item ends on
					// its own line once rendered. For example, two items A and B each gain one
					// break right after their closing tag.
					apertura_festivos = apertura_festivos.replace("</li>", "</li><br/>");
					// aq is bound to the activity, so the id is looked up among the activity's
					// views rather than in v.
					aq.id(R.id.texto_festivos_apertura).text(Html.fromHtml(apertura_festivos));
				}
	        });
	    } else {
        	// Retained text already has its breaks added, so it is shown as it is, in this new view.
        	new AQuery(v).id(R.id.texto_festivos_apertura).text(Html.fromHtml(apertura_festivos));
        }
	    
	    
       return v;
    }
    
    
}
