/*
 * Shows the index screen with four buttons that open the services category list, opening hours,
 * directions and contact screens. Each tap replaces the fragment in realtabcontent with a new
 * instance and adds the transaction to the back stack, so Back returns to this index. It extends
 * the plain support Fragment rather than SherlockFragment.
 */
package com.selsavik.puertovenecia.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.androidquery.AQuery;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;

public class DashboardFragment extends Fragment{
	
	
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
    
    /* (non-Javadoc)
     * @see android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState){
  		super.onActivityCreated(savedInstanceState);
  		// Runs after the activity's layout exists, so the activity's category filter can be found
  		// and hidden through aq.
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
        
    	View v = inflater.inflate(R.layout.dashboard_layout, null);
    	
        ((PuertoVeneciaApplication)this.getActivity().getApplication()).saveScreenView("Opciones - índice");
    	
    	Button servicios = (Button)v.findViewById(R.id.dashboard_servicios);
    	servicios.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // A new fragment is built on every tap, so state those fragments retain does not
                // carry from one visit to the next.
                Fragment newFragment = new ServiciosCategoriasListFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.realtabcontent, newFragment);
                // Every button pushes its transaction under the same name, DashBoard. Back pops
                // only the latest transaction, which restores this index.
                ft.addToBackStack("DashBoard");
                ft.commit();
				
			}
		});
    	
    	Button horarios = (Button)v.findViewById(R.id.dashboard_horarios);
    	horarios.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // A new HorariosFragment starts with empty text, so each visit makes its request
                // again, though AQuery may answer it from its cache.
                Fragment newFragment = new HorariosFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.realtabcontent, newFragment);
                ft.addToBackStack("DashBoard");
                ft.commit();
				
			}
		});
    	
    	Button como_llegar = (Button)v.findViewById(R.id.dashboard_comollegar);
    	como_llegar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                Fragment newFragment = new ComoLlegarFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.realtabcontent, newFragment);
                ft.addToBackStack("DashBoard");
                ft.commit();
				
			}
		});
    	
    	// Contact follows the same replace and back-stack steps as the other three buttons.
    	Button contacto = (Button)v.findViewById(R.id.dashboard_contacto);
    	contacto.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                Fragment newFragment = new ContactoFragment();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.realtabcontent, newFragment);
                ft.addToBackStack("DashBoard");
                ft.commit();
				
			}
		});
    	
       return v;
    }
    
    
}
