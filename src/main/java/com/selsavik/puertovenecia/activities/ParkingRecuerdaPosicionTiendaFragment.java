/*
 * Shows a chosen store's icon and the parkings that serve it, grouped by zone, and offers to open
 * those parkings on the map. The arguments come from ParkingEncuentraTiendaFragment: a drawable
 * name for the store and an array of entries. Each entry joins a two-character zone code with a
 * parking drawable name. Each entry is resolved twice, to a Parking for the map list and to a
 * drawable shown in the matching zone container. The yes/no satisfaction panel works as in
 * ParkingRecuerdaPosicionFragment.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.model.Parking;
import com.selsavik.puertovenecia.widget.FlowLayout;

import java.util.ArrayList;

public class ParkingRecuerdaPosicionTiendaFragment extends SherlockFragment {

	private AQuery aq;
	private String[] parkingResources;
	private String nameResource;
	private LinearLayout llSatisfaccion;
	/**
	 * Sent to the map and rebuilt on each onCreateView.
	 */
	private ArrayList<Parking> parkings = new ArrayList<Parking>();

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        aq = new AQuery(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        aq.id(R.id.filter_categories).invisible();
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A retained instance outlives its activity: aq is bound again to the current one.
		aq = new AQuery(getActivity());
		// Arguments are required: without them b is null and the next line throws.
		Bundle b = getArguments();
		nameResource = b.getString("nameResourceBundle");
		parkingResources = (String[])b.getSerializable("parkingResourcesBundle");

		View v = inflater.inflate(R.layout.parking_recordar_posicion_tienda, null);

		// A zero id, from a name with no drawable, leaves the layout's default image.
		int resId = getResources().getIdentifier(nameResource, "drawable", getActivity().getPackageName());

		if (resId != 0) {
			((ImageView)v.findViewById(R.id.recordar_icono_tienda)).setImageResource(resId);
		}

		LinearLayout ll_exterior = (LinearLayout)v.findViewById(R.id.recordar_contenedor_parkings_exterior);
		LinearLayout ll_s1 = (LinearLayout)v.findViewById(R.id.recordar_contenedor_parkings_subterraneo1);
		LinearLayout ll_s2 = (LinearLayout)v.findViewById(R.id.recordar_contenedor_parkings_subterraneo2);
		LinearLayout ll_corte = (LinearLayout)v.findViewById(R.id.recordar_contenedor_parkings_corte);

		// The exterior zone gets a FlowLayout inside its container, while the other zones add
		// icons straight to their LinearLayouts.
		FlowLayout flow = new FlowLayout(getActivity());
		ll_exterior.addView(flow);

		// A new list for each view: the retained instance would otherwise add the parkings again.
		parkings = new ArrayList<Parking>();
		for (int i = 0; i < parkingResources.length; i++) {
			String dataParking = parkingResources[i];

			// Los dos primeros caracteres indican la zona; el resto, el recurso del parking
			String parking = dataParking.substring(0,  2);
			String nameResourceParking = dataParking.substring(2);

			int resIdParking = getResources().getIdentifier(nameResourceParking, "drawable", getActivity().getPackageName());

			// The Parking lookup does not depend on the drawing below. Entries with no Parking are
			// left out of the map list but may still be drawn.
			Parking objectParking = Parking.getParkingByResource(resIdParking);

			if (objectParking != null) {
				parkings.add(objectParking);
			}

			// Only resolved drawables are shown. Each zone's caption is made visible only when
			// that zone gets an icon, so empty zones stay hidden.
			if (resIdParking != 0) {
				ImageView iv = new ImageView(getActivity());
				iv.setImageResource(resIdParking);
				iv.setPadding(20,20,20,20);
				// Codes other than pe, s1, s2 and pc draw nothing, though the Parking may already
				// be in the list.
				if (parking.equals("pe")) {
					flow.addView(iv);
					aq.id(R.id.texto_parkings_exterior).visible();
					((TextView)v.findViewById(R.id.texto_parkings_exterior)).setVisibility(View.VISIBLE);
				} else if (parking.equals("s1")) {
					ll_s1.addView(iv);
					((TextView)v.findViewById(R.id.texto_parkings_subterraneo1)).setVisibility(View.VISIBLE);
				} else if (parking.equals("s2")) {
					ll_s2.addView(iv);
					((TextView)v.findViewById(R.id.texto_parkings_subterraneo2)).setVisibility(View.VISIBLE);
				} else if (parking.equals("pc")) {
					ll_corte.addView(iv);
					((TextView)v.findViewById(R.id.texto_parkings_corte)).setVisibility(View.VISIBLE);
					((TextView)v.findViewById(R.id.texto_parkings_corte2)).setVisibility(View.VISIBLE);
				}
			}
		}

        ((ImageButton)v.findViewById(R.id.ver_mapa_parking)).setOnClickListener(new View.OnClickListener() {
            // Sends every resolved Parking of this store to FragmentTabs through the application
            // object, with store and service cleared.
            public void onClick(View v) {
            	Intent i = new Intent(getActivity(), FragmentTabs.class);
                i.putExtra("toMap", true);
                ((PuertoVeneciaApplication)getActivity().getApplication()).setmTiendaApplication(null);
                ((PuertoVeneciaApplication)getActivity().getApplication()).setmServicioApplication(null);
                ((PuertoVeneciaApplication)getActivity().getApplication()).setmParkingsApplication(parkings);
        		getActivity().startActivity(i);
            }
        });

        // Unlike on the saved-position screen, the panel's visibility is never changed here.
        llSatisfaccion = (LinearLayout)v.findViewById(R.id.recordar_satisfaccion);

        ((ImageButton)v.findViewById(R.id.button_si)).setOnClickListener(new View.OnClickListener() {
            // Logs the event, then replaces the question inside the panel with the satisfaction_si
            // layout.
            public void onClick(View v) {

                // Analytics
                ((PuertoVeneciaApplication) getActivity().getApplication()).saveEvent("Parking - ayuda - ok", "Parking - ayuda - ok", "");

            	View vistaSi = getActivity().getLayoutInflater().inflate(R.layout.satisfaccion_si, null);
                llSatisfaccion.removeAllViews();
                llSatisfaccion.addView(vistaSi);
            }
        });

        ((ImageButton)v.findViewById(R.id.button_no)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Analytics
                ((PuertoVeneciaApplication) getActivity().getApplication()).saveEvent("Parking - ayuda - fail", "Parking - ayuda - fail", "");

            	// Same replacement with satisfaction_no.
            	View vistaNo = getActivity().getLayoutInflater().inflate(R.layout.satisfaccion_no, null);
                llSatisfaccion.removeAllViews();
                llSatisfaccion.addView(vistaNo);
            }
        });

		return v;
	}

}
