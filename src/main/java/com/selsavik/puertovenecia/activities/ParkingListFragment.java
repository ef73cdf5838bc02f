/*
 * Shows the parking section's index as a list of three entries and opens the screen for the tapped
 * one. The entries are built once in onCreate. Because the instance is retained, that list
 * outlives configuration changes, while each new view gets a fresh adapter over it. Each opened
 * screen gets a from_list argument and replaces the contents of realtabcontent with a back stack
 * entry.
 */
package com.selsavik.puertovenecia.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.model.Categoria;

import java.util.ArrayList;

public class ParkingListFragment extends SherlockFragment {

	private AQuery aq;
    private CategoriasListAdapter adapterCategorias;
	private ListView mList;
	/**
	 * Filled only in onCreate, which runs once for a retained instance, so the three entries are
	 * never added twice.
	 */
	private ArrayList<Categoria> mCategorias = new ArrayList<Categoria>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        aq = new AQuery(getActivity());
        mCategorias.add(new Categoria(1, "Guarda tu posición"));
        mCategorias.add(new Categoria(2, "Recuerda tu posición guardada"));
        mCategorias.add(new Categoria(3, "Encuentra tu coche"));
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
		View v = inflater.inflate(R.layout.parking_categorias_list, null);

        // Guardar vista en analítica
        ((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Parking - índice");

    	mList = (ListView) v.findViewById(R.id.parking_categorias_list);

        // A new adapter for each view, sharing the retained list.
        adapterCategorias = new CategoriasListAdapter(getActivity(), mCategorias);
        mList.setAdapter(adapterCategorias);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            	Fragment newFragment = null;
            	// Dispatches on the entry's id, not its position: 1 saves, 2 recalls, and any
            	// other id, here 3, finds the car.
            	if (mCategorias.get(position).getId() == 1) {
            		newFragment = new ParkingGuardaPosicionFragment();
            	} else if (mCategorias.get(position).getId() == 2) {
            		newFragment = new ParkingRecuerdaPosicionFragment();
            	} else {
            		newFragment = new ParkingEncuentraPosicionFragment();
            	}

            	Bundle b = new Bundle();
                // Only the key's presence matters: ParkingRecuerdaPosicionFragment logs its screen
                // view when from_list is present.
                b.putInt("from_list", 1);

                newFragment.setArguments(b);

                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.replace(R.id.realtabcontent, newFragment);
                // Back from the chosen screen returns to this index.
                ft.addToBackStack("ParkingCategorias");
                ft.commit();
            }
        });

		return v;
	}

}
