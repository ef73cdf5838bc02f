/*
 * Shows the store picker of the parking section: each store button carries a tag that names the
 * store's icon and the parkings that serve it, and a click turns that tag into arguments for
 * ParkingRecuerdaPosicionTiendaFragment. Two header buttons switch between finding by parking and
 * finding by store. This screen is the store one, so its own header button does nothing. Each
 * screen change replaces the content of realtabcontent and goes on the back stack, so Back returns
 * here.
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

public class ParkingEncuentraTiendaFragment extends SherlockFragment {

    /**
     * Bound in onCreate and again in onCreateView. onActivityCreated runs after onCreateView, so
     * it uses the binding for the current activity.
     */
    private AQuery aq;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so onCreate runs once per instance; onCreateView
        // binds aq again to each new activity.
        setRetainInstance(true);
        aq = new AQuery(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the activity's category filter view while this screen is shown. aq searches the
        // activity's views, not this fragment's layout.
        aq.id(R.id.filter_categories).invisible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A retained instance outlives its activity: aq is bound again to the current one.
        aq = new AQuery(getActivity());
        View v = inflater.inflate(R.layout.parking_encontrar_tienda, null);

        // Analytics
        ((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Parking - encuentra el parking - tiendas");

        ((ImageButton)v.findViewById(R.id.encontrar_cinesa)).setOnClickListener(clickListener);
        ((ImageButton)v.findViewById(R.id.encontrar_corte)).setOnClickListener(clickListener);
        ((ImageButton)v.findViewById(R.id.encontrar_decathlon)).setOnClickListener(clickListener);
        ((ImageButton)v.findViewById(R.id.encontrar_desigual)).setOnClickListener(clickListener);
        ((ImageButton)v.findViewById(R.id.encontrar_lago)).setOnClickListener(clickListener);
        ((ImageButton)v.findViewById(R.id.encontrar_parque)).setOnClickListener(clickListener);
        ((ImageButton)v.findViewById(R.id.encontrar_porcelanosa)).setOnClickListener(clickListener);
        ((ImageButton)v.findViewById(R.id.encontrar_primark)).setOnClickListener(clickListener);

        ((ImageButton)v.findViewById(R.id.button_encontrar_parking)).setImageResource(R.drawable.b_parking);
        ((ImageButton)v.findViewById(R.id.button_encontrar_tienda)).setImageResource(R.drawable.b_quehasvisto_rosa);

        ((ImageButton)v.findViewById(R.id.button_encontrar_parking)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Analytics
                ((PuertoVeneciaApplication) getActivity().getApplication()).saveEvent("Parking - encuentra tu coche - parking", "Parking - encuentra tu coche - parking", "");

                // Replaces the current screen with the parking finder. The back stack entry lets
                // Back return to this store list.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.realtabcontent, new ParkingEncuentraPosicionFragment());
                ft.addToBackStack("ParkingEncuentraTienda1");
                ft.commit();
            }
        });

        ((ImageButton)v.findViewById(R.id.button_encontrar_tienda)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	// Ya estamos en esta pantalla
            }
        });

        return v;
    }

    /**
     * Shared by the eight store buttons. Each tag must be a String of the form name@zone-zone-...
     * For example, icon@s1aaa-pebbb gives the name icon and the array [s1aaa, pebbb]. A tag with
     * no @ makes splitString[1] throw.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (v instanceof ImageButton) {
                ImageButton ib = (ImageButton) v;
                String[] splitString = ((String) ib.getTag()).split("@");

                Bundle b = new Bundle();
            	b.putString("nameResourceBundle", splitString[0]);

            	// The next screen reads each piece as a two-character zone code followed by a
            	// drawable name.
            	String[] parkings = splitString[1].split("-");

            	b.putSerializable("parkingResourcesBundle", parkings);

                Fragment newFragment = new ParkingRecuerdaPosicionTiendaFragment();
                newFragment.setArguments(b);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.realtabcontent, newFragment);

                // Analytics
                ((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Parking - encuentra el parking - tiendas - final");

                ft.addToBackStack("ParkingEncuentraTienda");
                ft.commit();
            }
        }
    };

}
