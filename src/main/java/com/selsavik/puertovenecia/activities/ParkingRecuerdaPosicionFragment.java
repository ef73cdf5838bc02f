/*
 * Shows the parking the user last saved, read from the private file parking_guardado.txt, and
 * offers to open it on the map. The file's first line is a drawable name. It is resolved to a
 * resource id for the icon and to a Parking for the map. When reading fails, a no-parking text is
 * shown and the map gets an empty list. The arguments control two things: from_list decides
 * whether the screen view is logged, and mostrar_satisfaccion decides whether the yes/no
 * satisfaction panel is shown.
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

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ParkingRecuerdaPosicionFragment extends SherlockFragment {

	private AQuery aq;
	private LinearLayout llSatisfaccion;
	/**
	 * Starts as true and changes only when the arguments are read below.
	 */
	private boolean mostrar_satisfaccion = true;
	/**
	 * Stays null when the saved file cannot be read, and the map click then sends an empty list.
	 */
	private Parking parking;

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
        // Guardar vista en analítica
        Bundle b = getArguments();
        if (b != null && b.containsKey("from_list")) {
        	// Solo se registra la vista cuando se accede desde el listado del parking
            ((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Parking - recuerda tu posición");
        }

		View v = inflater.inflate(R.layout.parking_recordar_posicion, null);

        // Recuperar datos del almacenamiento interno
        int resId = 0;
        // A missing file makes openFileInput throw. The exception is swallowed and resId stays 0.
        try {
            BufferedReader fin = new BufferedReader(new InputStreamReader(getActivity().openFileInput("parking_guardado.txt")));
            String nameResource = fin.readLine();
            fin.close();

            // getIdentifier returns 0 when no drawable has this name, which leads to the
            // no-parking branch below.
            resId = getResources().getIdentifier(nameResource, "drawable", getActivity().getPackageName());

        	parking = Parking.getParkingByResource(resId);

        } catch (Exception ex) {
        }


        // Zero means nothing usable was saved, so the no-parking text is shown instead of an icon.
        if (resId != 0) {
	        ((ImageView)v.findViewById(R.id.icono_parking)).setImageResource(resId);
        } else {
        	((TextView)v.findViewById(R.id.texto_no_parking)).setVisibility(View.VISIBLE);
        }

        ((ImageButton)v.findViewById(R.id.ver_mapa_parking)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	ArrayList<Parking> parkings = new ArrayList<Parking>();
            	// The map receives a one-element list holding the saved parking, or an empty one.
            	if (parking != null) parkings.add(parking);

            	// The map is reached by starting FragmentTabs with toMap. The data travels through
            	// the application object, with store and service cleared and the parkings list
            	// set.
            	Intent i = new Intent(getActivity(), FragmentTabs.class);
                i.putExtra("toMap", true);
                ((PuertoVeneciaApplication)getActivity().getApplication()).setmTiendaApplication(null);
                ((PuertoVeneciaApplication)getActivity().getApplication()).setmServicioApplication(null);
                ((PuertoVeneciaApplication)getActivity().getApplication()).setmParkingsApplication(parkings);
                getActivity().startActivity(i);
            }

        });

        llSatisfaccion = (LinearLayout)v.findViewById(R.id.recordar_satisfaccion);

        if (b != null) {
        	// Defaults to true when the key is absent. So the list entry shows the panel, and the
        	// save flow, which passes false, hides it.
        	mostrar_satisfaccion = b.getBoolean("mostrar_satisfaccion", true);
        }

        if (mostrar_satisfaccion) {
        	llSatisfaccion.setVisibility(View.VISIBLE);
        } else {
        	llSatisfaccion.setVisibility(View.GONE);
        }

        ((ImageButton)v.findViewById(R.id.button_si)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Replaces the question inside the panel with the satisfaction_si layout. The
                // panel keeps its place in the screen.
                View vistaSi = getActivity().getLayoutInflater().inflate(R.layout.satisfaccion_si, null);
                llSatisfaccion.removeAllViews();
                llSatisfaccion.addView(vistaSi);

                // Analytics
                ((PuertoVeneciaApplication) getActivity().getApplication()).saveEvent("Parking - ayuda - ok", "Parking - ayuda - ok", "");
            }
        });

        ((ImageButton)v.findViewById(R.id.button_no)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Analytics
                ((PuertoVeneciaApplication) getActivity().getApplication()).saveEvent("Parking - ayuda - fail", "Parking - ayuda - fail", "");

                // Same replacement as the yes button, with satisfaction_no.
                View vistaNo = getActivity().getLayoutInflater().inflate(R.layout.satisfaccion_no, null);
                llSatisfaccion.removeAllViews();
                llSatisfaccion.addView(vistaNo);
            }
        });

		return v;
	}

}
