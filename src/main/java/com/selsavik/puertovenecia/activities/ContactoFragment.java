/*
 * Shows the contact screen with five image buttons, each opening one fixed social-network profile
 * address through an ACTION_VIEW intent. It records the screen view each time a view is created.
 * Whichever installed app handles the address opens it, either a browser or the network's own app.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;

public class ContactoFragment extends SherlockFragment{
	
	
	private AQuery aq;

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
		// Retained across configuration changes; onCreateView binds aq to each new activity.
		setRetainInstance(true);
  	  aq = new AQuery(getActivity());

	}
	
	  @Override
	  public void onActivityCreated(Bundle savedInstanceState){
	  	super.onActivityCreated(savedInstanceState);
	  	// Hides the activity's category filter, since aq is bound to the activity.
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
        ((PuertoVeneciaApplication)this.getActivity().getApplication()).saveScreenView("Opciones - contacto");
        // Every button below must exist in the contacto layout. A missing id gives null, and the
        // setOnClickListener call on it throws.
        View v = inflater.inflate(R.layout.contacto, null);
    	
    	ImageButton twitter = (ImageButton)v.findViewById(R.id.twitter_contacto);
    	twitter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If no installed app can handle ACTION_VIEW for the address, startActivity throws
				// ActivityNotFoundException.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/examplemall")));
				
			}
		});
    	ImageButton facebook = (ImageButton)v.findViewById(R.id.facebook_contacto);
    	facebook.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/ExampleMall")));
				
			}
		});
    	
    	// The handlers differ only in their address. Adding a network means adding a layout button
    	// and a listener like these.
    	ImageButton youtube = (ImageButton)v.findViewById(R.id.youtube_contacto);
    	youtube.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/user/examplemall1")));
				
			}
		});

    	ImageButton pinterest = (ImageButton)v.findViewById(R.id.pinterest_contacto);
    	pinterest.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://pinterest.com/Examplemall/")));
				
			}
		});

    	ImageButton instagram = (ImageButton)v.findViewById(R.id.instagram_contacto);
    	instagram.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.instagram.com/examplemall")));
				
			}
		});

       return v;
    }
    
    
}
