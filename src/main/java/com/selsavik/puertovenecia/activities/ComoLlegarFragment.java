/*
 * Shows the directions screen, records its screen view, and opens MapaImageFragment when the map
 * button is tapped. The map replaces this fragment in realtabcontent through a back-stack
 * transaction, so Back returns here.
 */
package com.selsavik.puertovenecia.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;

public class ComoLlegarFragment extends SherlockFragment{
	
	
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
	  	// aq is bound to the activity, so this hides the category filter in the activity's layout
	  	// while this screen shows.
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
        ((PuertoVeneciaApplication)this.getActivity().getApplication()).saveScreenView("Opciones - como llegar");

        // Inflated with no parent, so layout parameters on the layout's root element are not
        // applied.
        View v = inflater.inflate(R.layout.comollegar, null);
    	ImageButton mapa = (ImageButton)v.findViewById(R.id.ver_mapa_comollegar);
    	mapa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//launch mapa image
                Fragment newFragment = new MapaImageFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // replace removes the fragments currently in realtabcontent and adds the map in
                // their place.
                ft.replace(R.id.realtabcontent, newFragment);
                // Adding the transaction to the back stack lets Back undo the replace and bring
                // this screen back.
                ft.addToBackStack("ComoLLegarFragment");
                ft.commit();
				
			}
		});
       return v;
    }
    
    
}
