/*
 * Shows one remote picture of the mall's plan inside a WebView and logs the screen view; the
 * fragment is retained, so its AQuery is built again for each view's activity.
 */
package com.selsavik.puertovenecia.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;

public class MapaImageFragment extends SherlockFragment {
	private AQuery aq;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained across configuration changes, which is why onCreateView builds aq again.
		setRetainInstance(true);
        this.aq = new AQuery(getActivity());
	}
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// aq is bound to the activity, so the category filter is hidden among the activity's
		// views.
		aq.id(R.id.filter_categories).invisible();
    }
    
    @Override 
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A retained instance outlives its activity: aq is bound again to the current one.
		this.aq = new AQuery(getActivity());
		((PuertoVeneciaApplication)getActivity().getApplication()).saveScreenView("Opciones - como llegar - mapa");
		
		View v = inflater.inflate(R.layout.parking_image, null);
		
		WebView wv = (WebView) v.findViewById(R.id.parking_image_webview);
		// AQuery loads the picture into the WebView rather than an ImageView.
		aq.id(wv).webImage("http://www.mall.example/img/palno_03.jpg");
		
		return v;
    }
}
