/*
 * Shows the list of service categories fetched from a web service and opens the services of the
 * tapped category. The fragment is retained, so mCategorias outlives each view: onCreateView
 * rebinds AQuery, wraps that list in an adapter and fetches only while it is still empty. The ajax
 * callback replaces mCategorias, hands it to the adapter and calls animate_loading, which fades
 * the spinner out and the list in. A tap passes the chosen category under the key "categoria" to a
 * new ServiciosListFragment.
 */
package com.selsavik.puertovenecia.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.constants.Constants;
import com.selsavik.puertovenecia.model.Categoria;

import java.util.ArrayList;

import org.json.JSONObject;

public class ServiciosCategoriasListFragment extends SherlockFragment {
    
    private CategoriasListAdapter adapterCategorias;
    private ListView mList;
	/**
	 * Starts as an empty list rather than null so the first isEmpty check triggers the download.
	 */
	private ArrayList<Categoria> mCategorias = new ArrayList<Categoria>();
	private AQuery aq;
	private ProgressBar progress;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Keeping the instance keeps mCategorias across activity recreation, which is what lets
	    // later views skip the request.
	    setRetainInstance(true);
	    aq= new AQuery(getActivity());
	}
	  
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// AQuery is bound to the activity, so this looks the view up in the host activity's
		// layout, not in this fragment's view.
		aq.id(R.id.filter_categories).invisible();
	}
	
	@Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
      // A retained instance outlives its activity: aq is bound again to the current one.
      aq = new AQuery(getActivity());
      View v =  inflater.inflate(R.layout.servicios_categorias_list, null);
      ((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Opciones - servicios - índice categorías");
      
      progress = (ProgressBar) v.findViewById(R.id.progress);
      
      mList = (ListView) v.findViewById(R.id.servicios_categorias_list);
      adapterCategorias = new CategoriasListAdapter(getActivity(), mCategorias);
      mList.setAdapter(adapterCategorias);
      mList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Fragment newFragment = new ServiciosListFragment();
			  Bundle b = new Bundle();
			  // After a load, mCategorias is the same list given to the adapter, so the clicked
			  // position picks the matching category.
			  b.putSerializable("categoria", mCategorias.get(position));
			  newFragment.setArguments(b);

			  FragmentTransaction ft = getFragmentManager().beginTransaction();
			  	
			  ft.replace(R.id.realtabcontent, newFragment);
			  // Adding to the back stack lets Back return to this list, and the retained list is
			  // shown again without a new request.
			  ft.addToBackStack("ServiciosCategorias");
			  ft.commit();
		}
		  
      });
      // Las categorías se conservan entre recreaciones de la vista; solo se piden si aún no hay ninguna
      if(mCategorias.isEmpty()){
    	  progress.setVisibility(View.VISIBLE);
    	  
		  // The expire argument lets AQuery answer from its cache while a stored response is
		  // within that period.
		  aq.ajax("http://services.example/index.php/api/sw_rest/categorias_servicios", JSONObject.class,Constants.CACHE_EXPIRE,
				  new AjaxCallback<JSONObject>() {
	    	          @Override
	    	          public void callback(String url, JSONObject json, AjaxStatus status) {
	    	          // On a failed request json is null and nothing changes, so the spinner stays
	    	          // visible.
	    	          if(json != null){
			          		mCategorias = Categoria.ParserList(json);
			          		adapterCategorias.setData(mCategorias);
			          		animate_loading();
	    	          }
	    	  }
	    	});
      }else{
    	  // The categories are already loaded, so the list is shown at once with no spinner or
    	  // fade.
    	  mList.setVisibility(View.VISIBLE);
      }
     
      return v;
    }
	
	public  void animate_loading(){
    	Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
    	Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
    	fadeOut.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation) {
				progress.setVisibility(View.GONE);
			}
		});
    	progress.startAnimation(fadeOut);
    	mList.setVisibility(View.VISIBLE);
    	mList.startAnimation(fadeIn);
    }
}
