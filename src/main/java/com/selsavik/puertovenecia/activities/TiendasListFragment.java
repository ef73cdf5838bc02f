/*
 * Shows the shop directory as a list with sticky headers, narrowed by a search box, three type
 * buttons and a category sidebar. On first display it downloads shops and categories into full
 * lists; each change of text, type or category goes through filtro, which rebuilds the shown list
 * from the full one using all three criteria together. The current type and category live in
 * fields, so they survive the view being rebuilt, and the else branch of onCreateView restores the
 * highlighted button from them. Opening the sidebar fills the category list for the current type,
 * and closing it empties it again.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.selsavik.puertovenecia.model.Tienda;
import com.selsavik.puertovenecia.widget.AnimationLayout;
import com.emilsjolander.components.StickyListHeaders.StickyListHeadersListView;

import java.util.ArrayList;

import org.json.JSONObject;

public class TiendasListFragment extends SherlockFragment implements AnimationLayout.Listener {
	
	/**
	 * Gets mTiendasFiltro from filtro, so row positions in the sticky list match indexes in that
	 * list, which the row click handler relies on.
	 */
	private TiendasListAdapter adapter;
	private CategoriasListAdapter adapterCategorias;
	private EditText edt;
	private View content;
	private ProgressBar progress;
	private StickyListHeadersListView stickyList;
	private AQuery aq;
	
	/**
	 * Full shop list from the download; filtro reads it but never changes it, so filters can
	 * always be widened again.
	 */
	private ArrayList<Tienda> mTiendas = new ArrayList<Tienda>();
	/**
	 * Shops passing the current filters, cleared and refilled in place by each filtro call.
	 */
	private ArrayList<Tienda> mTiendasFiltro = new ArrayList<Tienda>();
	private ArrayList<Categoria> mCategorias = new ArrayList<Categoria>();
	private ArrayList<Categoria> mCategoriasFiltro = new ArrayList<Categoria>();
	/**
	 * Selected type; the empty string makes filtro skip the type test, so all types pass until a
	 * button is chosen.
	 */
	private String activeFilter = "";
	/**
	 * Selected category id, where 0 means no category restriction in filtro.
	 */
	private int idCategoria = 0;
	
	protected AnimationLayout mLayout;   
	protected ListView mList;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((PuertoVeneciaApplication)getActivity().getApplication()).saveScreenView("Tiendas - índice");
		View v = inflater.inflate(R.layout.tiendas_list, null);
		
		//prepara el contenido que muestra los resultados
		content = v.findViewById(R.id.tiendas_content);
		stickyList = (StickyListHeadersListView) v.findViewById(R.id.tiendas_list);
		    
		//prepara los listener para seleccionar tipo
		((ImageButton) v.findViewById(R.id.button_tiendas)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((PuertoVeneciaApplication)getActivity().getApplication()).saveEvent("Tiendas - " + "tiendas", "Tiendas - " + "tiendas", "");
				tipo_selected(v, "Tienda", true);
			}
		});
		((ImageButton) v.findViewById(R.id.button_restaurantes)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((PuertoVeneciaApplication)getActivity().getApplication()).saveEvent("Tiendas - " + "restaurantes", "Tiendas - " + "restaurantes", "");
				tipo_selected(v, "Restaurante", true);
			}
		});
		((ImageButton) v.findViewById(R.id.button_ocio)).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((PuertoVeneciaApplication)getActivity().getApplication()).saveEvent("Tiendas - " + "ocio", "Tiendas - " + "ocio", "");
				tipo_selected(v, "Ocio", false);
			}
		});
		
		//seteo el adapter a la lista
		adapter = new TiendasListAdapter(getActivity());
        stickyList.setAdapter(adapter);
        stickyList.setFastScrollEnabled(true);
        stickyList.setTextFilterEnabled(false);
        
        //seteo OnItemClickListener para abrir la "tienda" elegida
        stickyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	// Called when the user short-clicks on an individual row
        	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        		Intent intent = new Intent(getActivity(), TiendaFichaActivity.class);
        		// The click position indexes mTiendasFiltro because that list is what filtro
        		// handed to the adapter.
        		Tienda t = mTiendasFiltro.get(position);
        		intent.putExtra("tienda", t);
        		startActivity(intent);
        	}
        });
        
        //prepara el campo de texto
        edt = (EditText) v.findViewById(R.id.search_edit);
        edt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {}
			
			public void afterTextChanged(Editable text) {
                final String texto = text.toString();
                // Filters again on every edit, keeping the current type and category, so typing
                // only narrows within them.
                filtro(texto, activeFilter, idCategoria);
			}
		});
        
       //prepara el sidebar para las categorías
        mLayout = (AnimationLayout) v.findViewById(R.id.animation_layout);
		mLayout.setListener(this);
        mList = (ListView) v.findViewById(R.id.sidebar_list);
        adapterCategorias = new CategoriasListAdapter(getActivity(), new ArrayList<Categoria>());
        mList.setAdapter(adapterCategorias);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	// Called when the user short-clicks on an individual row
        	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        		// Categories come from mCategoriasFiltro, filled by filtro_categorias when the
        		// sidebar opens, so positions match the rows shown.
        		Categoria c = mCategoriasFiltro.get(position);
				idCategoria = c.getId();
				// The category button is found through the activity, not this fragment's view.
				// Once a category is chosen its click removes the category instead of opening the
				// sidebar.
				final ImageButton filter_categorias = (ImageButton) getActivity().findViewById(R.id.filter_categories);
				filter_categorias.setImageResource(R.drawable.actionbar_remove_category);
				filter_categorias.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						remove_idCategoria();
					}
				});
				
				filtro(edt.getText().toString(), activeFilter, idCategoria);
				mLayout.closeSidebar();
        	}
        });
        
        // Downloads while either list is empty; otherwise the view is rebuilt from the results
        // already held in the fields.
        if(mTiendas.isEmpty() || mCategorias.isEmpty()) {
        	progress = (ProgressBar) v.findViewById(R.id.tiendas_progress);
    		progress.setVisibility(View.VISIBLE);
    		
    		// Needs aq, which onCreate creates before the framework calls onCreateView. The two
    		// requests are independent, so categories may arrive before or after the shops.
    		aq.ajax("http://services.example/index.php/api/sw_rest/tiendas", JSONObject.class, Constants.CACHE_EXPIRE, new AjaxCallback<JSONObject>() {
    	        public void callback(String url, JSONObject json, AjaxStatus status) {
    			// On failure json is null and nothing changes, so the shop list stays empty and the
    			// next onCreateView requests again.
    			if(json != null){
    				mTiendas = Tienda.ParserList(json);
    				// Fills mTiendasFiltro right away; tipo_selected below filters again with the
    				// shop type and highlights its button.
    				filtro("","Restaurante", idCategoria);
    	        	
    	        	animate_loading();
            		// tipo_selected needs the button view to highlight, so it is looked up after
            		// the content has been shown.
            		final View tab = getActivity().findViewById(R.id.button_tiendas);
            		tipo_selected(tab, "Tienda", true);
            	}
    	    }});
    		
    		aq.ajax("http://services.example/index.php/api/sw_rest/categorias_tiendas", JSONObject.class, Constants.CACHE_EXPIRE, new AjaxCallback<JSONObject>() {
    	        public void callback(String url, JSONObject json, AjaxStatus status) {
    			// On failure mCategorias stays empty, so the sidebar shows no rows and the next
    			// onCreateView downloads again.
    			if(json != null){
    				mCategorias = Categoria.ParserList(json);
    			}
    	    }});
            
        } else {
        	adapter.setData(mTiendasFiltro);
			content.setVisibility(View.VISIBLE);
			
			// The rebuilt view starts with plain button images, so the one for the stored type is
			// highlighted again. The category button is hidden only for Ocio, as in tipo_selected.
			if(activeFilter == "Tienda") {
				ImageButton button = (ImageButton) v.findViewById(R.id.button_tiendas);
				button.setImageResource(R.drawable.b_tiendas_rosa);
				aq.id(R.id.filter_categories).visible();
			} else if (activeFilter == "Restaurante") {
				ImageButton button = (ImageButton) v.findViewById(R.id.button_restaurantes);
				button.setImageResource(R.drawable.b_restaurantes_rosa);
				aq.id(R.id.filter_categories).visible();
			} else if (activeFilter == "Ocio") {
				ImageButton button = (ImageButton) v.findViewById(R.id.button_ocio);
				button.setImageResource(R.drawable.b_ocio_rosa);
				aq.id(R.id.filter_categories).invisible();
			}
        }
		
		return v; 
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created here so that both the requests and the aq.id calls in onCreateView have a query
		// object ready.
		aq = new AQuery(getActivity());
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Until a category is chosen this button opens or closes the sidebar and refreshes the
		// adapter with the current category list.
		final ImageButton filter_categorias = (ImageButton) getActivity().findViewById(R.id.filter_categories);
		filter_categorias.setImageResource(R.drawable.actionbar_categories);
		filter_categorias.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mLayout.toggleSidebar();
				adapterCategorias.setData(mCategoriasFiltro);
			}
		});
	}
	
	/**
	 * Clears the category, puts the button back into sidebar mode and filters again with only the
	 * text and type, so the full type is shown again.
	 */
	public void remove_idCategoria() {
		idCategoria = 0;
		final ImageButton filter_categorias = (ImageButton) getActivity().findViewById(R.id.filter_categories);
		filter_categorias.setImageResource(R.drawable.actionbar_categories);
		filter_categorias.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only toggles the sidebar here; the rows come from filtro_categorias in
				// onSidebarOpened.
				mLayout.toggleSidebar();
			}
		});
		filtro(edt.getText().toString(), activeFilter, idCategoria);
	}
	
	public void tipo_selected(View v, String tipo, boolean categorias_active) {
		// Resets all three buttons to their plain images only when the type changes; the chosen
		// button is highlighted below in either case.
		if(!activeFilter.equals(tipo)) {
			activeFilter = tipo;
			ImageButton button;
			button = (ImageButton) getActivity().findViewById(R.id.button_tiendas);
			button.setImageResource(R.drawable.b_tiendas);
			button = (ImageButton) getActivity().findViewById(R.id.button_restaurantes);
			button.setImageResource(R.drawable.b_restaurantes);
			button = (ImageButton) getActivity().findViewById(R.id.button_ocio);
			button.setImageResource(R.drawable.b_ocio);
		}
		if(tipo == "Tienda") {
			ImageButton button = (ImageButton) v;
			button.setImageResource(R.drawable.b_tiendas_rosa);
		} else if (tipo == "Restaurante") {
			ImageButton button = (ImageButton) v;
			button.setImageResource(R.drawable.b_restaurantes_rosa);
		} else if (tipo == "Ocio") {
			ImageButton button = (ImageButton) v;
			button.setImageResource(R.drawable.b_ocio_rosa);
		}
		
		// A chosen category is dropped when a type is picked; remove_idCategoria already calls
		// filtro, so each branch filters exactly once.
		if(idCategoria != 0) {
			remove_idCategoria();
		} else {
			filtro(edt.getText().toString(), activeFilter, idCategoria);
		}
		
		mLayout.closeSidebar();
		
		// The category button stays visible for shops and restaurants and is hidden for Ocio,
		// which passes false.
		if(categorias_active) {
			((ImageButton) getActivity().findViewById(R.id.filter_categories)).setVisibility(View.VISIBLE);
		} else {
			((ImageButton) getActivity().findViewById(R.id.filter_categories)).setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * Keeps a shop only if it passes all three tests: a case-insensitive prefix match on the
	 * title, the type and the category. A blank text, type or category id 0 lets every shop
	 * through that test.
	 */
	public void filtro(String textoBusqueda, String tipo, int idCategoria) {
		mTiendasFiltro.clear();
		
		for (int i = 0; i < mTiendas.size(); i++) {
			// The length check keeps substring in range. For example "zar" (3 chars) against
			// "Zara" (4 chars) compares "Zar" with equalsIgnoreCase and matches. Whitespace-only
			// text counts as blank, but other text is not trimmed, so a trailing space has to
			// match the title too.
			if ((textoBusqueda == null || textoBusqueda.trim().equals("") || ((textoBusqueda.length() <= mTiendas.get(i).getTitle().length()) && (textoBusqueda.equalsIgnoreCase(mTiendas.get(i).getTitle().substring(0, textoBusqueda.length()))))) &&
				(tipo == null || tipo.trim().equals("") || mTiendas.get(i).pertenece_tipo(tipo))&&
				(idCategoria == 0 || mTiendas.get(i).pertenece_categoria(idCategoria))) {
				mTiendasFiltro.add(mTiendas.get(i));
			}
		}
		
		adapter.setData(mTiendasFiltro);
		// Scrolls back to the top, since the old scroll position refers to rows that may no longer
		// exist.
		stickyList.setSelectionFromTop(0, 0);
	}
	
	/**
	 * Keeps the categories that belong to the given type, or all of them when the type is null or
	 * blank.
	 */
	public void filtro_categorias(String tipo) {
		mCategoriasFiltro.clear();
		
		for (int i = 0; i < mCategorias.size(); i++) {
			if ((tipo == null || tipo.trim().equals("") || mCategorias.get(i).pertenece_tipo(tipo))) {
				mCategoriasFiltro.add(mCategorias.get(i));
			}
		}
		
		adapterCategorias.setData(mCategoriasFiltro);
	}
	
	/**
	 * Only called from the shop download callback, which runs after progress has been assigned in
	 * onCreateView.
	 */
	public void animate_loading() {
		Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}
			
			public void onAnimationEnd(Animation animation) {
				// The progress bar is removed only once its fade-out has finished, so the fade
				// stays visible.
				progress.setVisibility(View.GONE);
			}
		});
        progress.startAnimation(fadeOut);
        // Made visible before its fade-in starts, otherwise the animation would play on a hidden
        // view.
        content.setVisibility(View.VISIBLE);
        content.startAnimation(fadeIn);
	}
	
	@Override
	public void onSidebarOpened() {
		// Rebuilds the category rows for the current type each time the sidebar opens.
		filtro_categorias(activeFilter);
		
		AnimationSet set = new AnimationSet(true);

		// Each row fades in over 50 ms and slides down from one row height above over 100 ms. The
		// 0.5 delay is a fraction of the set's longest child duration, so each row starts 50 ms
		// after the one before.
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(50);
		set.addAnimation(animation);

		animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
		        Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
		);
		animation.setDuration(100);
		set.addAnimation(animation);

		LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
		mList.setLayoutAnimation(controller);		
	}

	@Override
	public void onSidebarClosed() {
		// Empties the sidebar list on close, so the next open always shows freshly filtered
		// categories.
		mCategoriasFiltro.clear();
		adapterCategorias.setData(mCategoriasFiltro);
	}
	
	@Override
	public boolean onContentTouchedWhenOpening() {
		// A touch on the content while the sidebar is opening closes it, and true is passed back
		// to AnimationLayout.
		mLayout.closeSidebar();
		return true;
	}
}
