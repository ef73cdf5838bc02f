/*
 * Lets the user mark where the car is parked by tapping one of seventeen parking buttons. The
 * tapped button's tag, a drawable resource name, is written as the only content of the private
 * file parking_guardado.txt. ParkingRecuerdaPosicionFragment later reads that file back and
 * resolves the name to an icon and a Parking. After saving, that fragment is opened with its
 * satisfaction panel hidden, and this screen stays on the back stack.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Context;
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

import java.io.OutputStreamWriter;

public class ParkingGuardaPosicionFragment extends SherlockFragment {

	/**
	 * Rebound in onCreateView for each new activity, since the instance is retained.
	 */
	private AQuery aq;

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
        ((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Parking - guarda tu posición");

		View v = inflater.inflate(R.layout.parking_guardar_posicion, null);

		((ImageButton) v.findViewById(R.id.parking_a)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_b)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_c)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_d)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_e)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_f)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_g)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_h)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_i)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_j)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_k)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_l)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_a1)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_b1)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_c2)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_d2)).setOnClickListener(clickListener);
		((ImageButton) v.findViewById(R.id.parking_corte)).setOnClickListener(clickListener);

		return v;
	}

	/**
	 * Shared by all parking buttons. Clicks from views that are not ImageButtons are ignored, and
	 * each button's tag must be a String.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v instanceof ImageButton) {
				ImageButton ib = (ImageButton) v;
				String nameResource = (String)ib.getTag();

				// Guardar el parking en el almacenamiento interno
				try {
					// MODE_PRIVATE without the append flag replaces any earlier content, so only
					// the latest saved parking is kept.
					OutputStreamWriter fout = new OutputStreamWriter(getActivity().openFileOutput("parking_guardado.txt", Context.MODE_PRIVATE));
					// On any exception the click still navigates, and the next screen shows
					// whatever the file holds.
					fout.write(nameResource);
					fout.close();
				} catch (Exception ex) {
				}

				// A new instance is created on every click, so the position is read from the file
				// again each time.
				Fragment newFragment = new ParkingRecuerdaPosicionFragment();

				Bundle b = new Bundle();
				// False hides the satisfaction question on the next screen, since the user has
				// just saved a position rather than looked one up.
				b.putBoolean("mostrar_satisfaccion", false);
				newFragment.setArguments(b);

				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.replace(R.id.realtabcontent, newFragment);

		        // Guardar vista en analítica
		        ((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Parking - guarda tu posición - fin proceso");

				// Back from the saved-position screen returns to this picker.
				ft.addToBackStack("ParkingGuardaPosicion");
				ft.commit();
			}
		}
	};

}
