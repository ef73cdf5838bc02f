/*
 * Shows a fixed list of three post categories in a retained fragment and, on a tap, replaces the
 * tab content with the matching post list. onCreate builds the categories, onCreateView binds them
 * to a ListView and records a screen view, and the click listener picks the next fragment by
 * category id: id 0 leads to PostsDescuentoListFragment, any other id to PostsListFragment. The
 * chosen Categoria travels as the serialized "categoria" argument, and the transaction joins the
 * back stack under "PostCategorias" so Back returns to this list.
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

public class PostCategoriasListFragment extends SherlockFragment  {
	private ListView mList;
	private AQuery aq;
	/**
	 * Filled in onCreate and handed to the adapter; the click listener looks up the tapped row
	 * here by its position.
	 */
	private ArrayList<Categoria> mCategorias = new ArrayList<Categoria>();
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance runs onCreate only once across configuration changes, so the three
        // categories are added once and don't pile up on each rotation.
        setRetainInstance(true);

        aq = new AQuery(getActivity());
        
        
        Categoria c = new Categoria();
        c.setId(0);
        c.setTitle("Cupones Descuento");
        mCategorias.add(c);
        
        Categoria c2 = new Categoria();
        c2.setId(2);
        c2.setTitle("Eventos");
        mCategorias.add(c2);
        
        Categoria c4 = new Categoria();
        c4.setId(33);
        c4.setTitle("Ofertas");
        mCategorias.add(c4);
    }
	
	@Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // This AQuery is bound to the activity, so the lookup finds the filter control in the
        // activity's layout; invisible hides it but keeps its space.
        aq.id(R.id.filter_categories).invisible();
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A retained instance outlives its activity: aq is bound again to the current one.
		aq = new AQuery(getActivity());
		View v = inflater.inflate(R.layout.post_categorias_list, null);
		((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Eventos/Ofertas" + " - \u00edndice");
		mList = (ListView) v.findViewById(R.id.post_categorias_list);
		
		CategoriasListAdapter adapterCategorias = new CategoriasListAdapter(getActivity(), mCategorias);
        mList.setAdapter(adapterCategorias);
        
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	        	// Id 0 is the coupon category, which has its own list screen; ids 2 and 33 share
	        	// the generic PostsListFragment.
	        	if (mCategorias.get(position).getId() == 0) {
		        	Fragment newFragment = new PostsDescuentoListFragment();
		        	Bundle b = new Bundle();
		    		b.putSerializable("categoria", mCategorias.get(position));
		    		newFragment.setArguments(b);
		    		
		    		FragmentTransaction ft = getFragmentManager().beginTransaction();
					ft.replace(R.id.realtabcontent, newFragment);
					// Together with replace, the back-stack entry lets Back bring this list back
					// into the tab.
					ft.addToBackStack("PostCategorias");
					ft.commit();	        	
	        	}
	        	else {
		        	Fragment newFragment = new PostsListFragment();
		        	Bundle b = new Bundle();
		    		b.putSerializable("categoria", mCategorias.get(position));
		    		newFragment.setArguments(b);
		    		
		    		FragmentTransaction ft = getFragmentManager().beginTransaction();
					ft.replace(R.id.realtabcontent, newFragment);
					ft.addToBackStack("PostCategorias");
					ft.commit();
	        	}
	        }
	     });
		return v;
	}
}
