/*
 * Lets the user record which parking zone the car is in. Every zone button shares one listener
 * that reads the zone name from the button's tag, writes it to the private file
 * parking_guardado.txt and swaps ParkingRecuerdaPosicionFragment into the tab content on the back
 * stack. The second tab button opens ParkingEncuentraTiendaFragment instead, while the parking tab
 * button, this screen's own, does nothing.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;

import java.io.OutputStreamWriter;

public class ParkingEncuentraPosicionFragment extends SherlockFragment {
	
	private AQuery aq;
	private String active = "parking";

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
        this.aq = new AQuery(getActivity());
	}
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		aq.id(R.id.filter_categories).invisible();
    }
    
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A retained instance outlives its activity: aq is bound again to the current one.
		this.aq = new AQuery(getActivity());
		
		View v = inflater.inflate(R.layout.parking_encontrar_posicion, null);
		
		((PuertoVeneciaApplication)getActivity().getApplication()).saveScreenView("Parking - encuentra el parking - parking");
		
		((ImageButton)v.findViewById(R.id.parking_a)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_b)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_c)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_d)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_e)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_f)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_g)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_h)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_i)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_j)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_k)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_l)).setOnClickListener(clickListener);
		
		((ImageButton)v.findViewById(R.id.parking_a1)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_b1)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_c2)).setOnClickListener(clickListener);
		((ImageButton)v.findViewById(R.id.parking_d2)).setOnClickListener(clickListener);
		
		((ImageButton)v.findViewById(R.id.parking_corte)).setOnClickListener(clickListener);
		
		((ImageButton)v.findViewById(R.id.button_encontrar_parking)).setImageResource(R.drawable.b_parking_azul);
		((ImageButton)v.findViewById(R.id.button_encontrar_tienda)).setImageResource(R.drawable.b_quehasvisto);
		
		((ImageButton)v.findViewById(R.id.button_encontrar_parking)).setOnClickListener(new OnClickListener() {
			// Empty on purpose: this tab is already shown.
			@Override
			public void onClick(View v) {
			}
		});
		((ImageButton)v.findViewById(R.id.button_encontrar_tienda)).setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {
    	    	((PuertoVeneciaApplication)getActivity().getApplication()).saveEvent("Parking - encuentra tu coche - que has visto", "Parking - encuentra tu coche - que has visto", "");
    			FragmentTransaction ft = getFragmentManager().beginTransaction();
    			Fragment newFragment = new ParkingEncuentraTiendaFragment();
    			// Replacing the tab content with a back stack entry lets back return to this
    			// screen.
    			ft.replace(R.id.realtabcontent, newFragment);
    		    ft.addToBackStack("ParkingEncuentraPosicion1");
    		    ft.commit();        
    		}
    	});
		
		return v;
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
	    public void onClick(View view) {
			if (view instanceof ImageButton)
			{
				ImageButton ib = (ImageButton) view;
				// Each zone button's tag must be a String naming the zone; any other type fails
				// this cast.
				String nameResource = (String)ib.getTag();
			    
				OutputStreamWriter fout;
				
				try {
					fout = 
			      			new OutputStreamWriter(
			      					getActivity().openFileOutput("parking_guardado.txt", Context.MODE_PRIVATE));
			      	fout.write(nameResource);
			      	fout.close();
				} catch (Exception e) {}
				
				// A failed write still moves on to the next screen, which reads whatever the file
				// holds.
				Fragment newFragment = new ParkingRecuerdaPosicionFragment();
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				
				ft.replace(R.id.realtabcontent, newFragment);
				((PuertoVeneciaApplication)getActivity().getApplication()).saveScreenView("Parking - encuentra el parking - parking - final");
			    // The back stack entry lets back return to the zone choice.
			    ft.addToBackStack("ParkingGuardaPosicion");
			    ft.commit();
			}
		}
	};
}
