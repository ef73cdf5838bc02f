/*
 * Shows an interactive map of the mall's three floors, with a floating store label, parking
 * markers and service icons laid over it. onCreateView reads the store, service and parkings held
 * on the application object. It builds one overlay image per parking and per service point and
 * wires the floor buttons and the map surface's event listener. It then opens the map on the store
 * if one is set, else on the first service point, else on the first parking, else on a fixed
 * default view. The store list comes from a JSON request and is kept on the retained instance.
 * Highlight events go through showText, which matches the element key against each store's
 * reference to choose the label; move events reposition the label and overlays.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.constants.Constants;
import com.selsavik.puertovenecia.mallMap.VectorMapLevel;
import com.selsavik.puertovenecia.mallMap.VectorMapLevel_P1;
import com.selsavik.puertovenecia.mallMap.VectorMapLevel_P2;
import com.selsavik.puertovenecia.mallMap.VectorMapLevel_PB;
import com.selsavik.puertovenecia.model.Parking;
import com.selsavik.puertovenecia.model.Servicio;
import com.selsavik.puertovenecia.model.Tienda;
import com.selsavik.puertovenecia.widget.PuertoVeneciaMapSurfaceView;

import java.util.ArrayList;

import org.json.JSONObject;

public class MapaCentroFragment extends SherlockFragment {
	
	/**
	 * Store list filled by the request in onCreateView; the retained instance keeps it across view
	 * rebuilds, and an empty list makes the next view request it again.
	 */
	private ArrayList<Tienda> mTiendas = new ArrayList<Tienda>();
	/**
	 * Store named by the label and opened when the label is tapped; set from the application in
	 * onCreateView and reset by every showText.
	 */
	private Tienda mTiendaSelected = null;
	private Servicio mServicioSelected = null;
	/**
	 * One image per point of mServicioSelected, in the order of its points, so showServicio pairs
	 * image i with point i and with screen coordinates at 2i and 2i+1.
	 */
	private ArrayList<ImageView> overlayServicios = new ArrayList<ImageView>();
	
	private int activeIndex = 0;
	
    private PuertoVeneciaMapSurfaceView mapSurface;
    private FrameLayout content;
    private TextView tv;
    private ProgressBar progress;
    private ImageButton pBajaButton,p1Button,p2Button;
    
    private AQuery aq;
    
    private int width;
    private int height;
    /**
     * Floor loaded on the map, 0 to 2, or -1 before the first setLevel of a view.
     */
    private int levelIndex;
	private RelativeLayout relativeLayout;
	/**
	 * Half the label width in pixels, subtracted from the highlight x so the label is centered
	 * over it.
	 */
	private int textWidth;
	
	private ArrayList<Parking> parkings = new ArrayList<Parking>();
	/**
	 * One hidden image per entry of parkings, in the same order, placed later by showParkings.
	 */
	private ArrayList<ImageView> overlayParkings = new ArrayList<ImageView>();
	/**
	 * True until the first highlight of the current view.
	 */
	private boolean desdeInicial = true;

	/**
	 * Reference of a shared-area store handed over ("A65a" or "A185"), or empty; showText uses it
	 * in place of the highlighted key.
	 */
	private String desdeTienda = "";
	private String desdeTiendaNombre;
	
	/**
	 * Clears the selection held on the application, so the next map opened without a new selection
	 * gets the default view. onCreateView reads all three values, so a view rebuilt for a
	 * configuration change keeps them. The map's messages still queued then reach no listener.
	 */
	@Override
	public void onDestroyView() {
		
		mapSurface.setOnEventListener(null);
		if (!getActivity().isChangingConfigurations()) {
			((PuertoVeneciaApplication)getActivity().getApplication()).setmParkingsApplication(new ArrayList<Parking>());
			((PuertoVeneciaApplication)getActivity().getApplication()).setmServicioApplication(null);
			((PuertoVeneciaApplication)getActivity().getApplication()).setmTiendaApplication(null);
		}
		
	    super.onDestroyView();
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps mTiendas across configuration changes, so the list is not
		// fetched again.
		setRetainInstance(true);
        this.aq = new AQuery(getActivity());
	}
	
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// aq is built on the activity, so filter_categories is looked up among the activity's
		// views and hidden while this map shows.
		aq.id(R.id.filter_categories).invisible();
    }

    @SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// A retained instance outlives its activity: aq is bound again to the current one.
    	this.aq = new AQuery(getActivity());
    	Display display = getActivity().getWindowManager().getDefaultDisplay();
    	width = display.getWidth();
    	height = display.getHeight();
    	
    	View v = inflater.inflate(R.layout.mapacentro, null);
    	
    	relativeLayout = (RelativeLayout) v.findViewById(R.id.mapa_relativelayout);
    	mTiendaSelected = ((PuertoVeneciaApplication)getActivity().getApplication()).getmTiendaApplication();
    	if (mTiendaSelected != null)
    		((PuertoVeneciaApplication)getActivity().getApplication()).saveScreenView("Tiendas - mapa");
    	else
    		((PuertoVeneciaApplication)getActivity().getApplication()).saveScreenView("Mapa");

    	parkings = ((PuertoVeneciaApplication)getActivity().getApplication()).getmParkingsApplication();
    	// Runs after relativeLayout is found above, because each parking image is added to it.
    	initializeParkings(parkings);
    	
    	mServicioSelected = ((PuertoVeneciaApplication)getActivity().getApplication()).getmServicioApplication();
    	// Runs after aq is rebound, since the service images are loaded through it.
    	initializeServicio(mServicioSelected);

    	mapSurface = (PuertoVeneciaMapSurfaceView) v.findViewById(R.id.mapSurface);
    	mapSurface.setParkings(parkings);
    	mapSurface.setServicio(mServicioSelected);
    	// -1 matches no floor, so the first setLevel below always loads one, level 0 included.
    	levelIndex = -1;
    	// The new map's first highlight is again its own, for the store handed over.
    	desdeInicial = true;
    	
    	content = (FrameLayout) v.findViewById(R.id.mapa_content);
    	tv = (TextView) v.findViewById(R.id.textId);
    	
    	tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				goToStore();
			}
		});
    	
    	// A null JSON reply leaves the list empty, so the map shows without store labels and the
    	// next view asks again.
    	if (this.mTiendas.isEmpty()){
    		this.progress = (ProgressBar)v.findViewById(R.id.mapa_progress);
    		this.progress.setVisibility(View.VISIBLE);
    		// The reply, cached for Constants.CACHE_EXPIRE, arrives after onCreateView has
    		// returned; until then mTiendas is empty and a highlight finds no store.
    		aq.ajax("http://api.mall.example/index.php/api/sw_rest/tiendas", JSONObject.class, Constants.CACHE_EXPIRE, new AjaxCallback<JSONObject>() {
    			public void callback(String url, JSONObject json, AjaxStatus status) {
    				if(json != null){
    					mTiendas = Tienda.ParserList(json);
    				}
    				// Runs on success and failure alike, so the spinner is always faded out and
    				// the content shown.
    				animate_loading();
    			}
    		});
    	}
    	else {
    		// A list already loaded by an earlier view of this instance shows the content at once,
    		// with no request or spinner.
    		content.setVisibility(View.VISIBLE);
    	}
		
		// Each floor button hides the label before switching, so a label placed for the previous
		// floor does not stay on screen.
		pBajaButton = (ImageButton) v.findViewById(R.id.planta_baja);
		pBajaButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tv.setVisibility(View.GONE);
				setLevel(0);
			}
		});
		
		p1Button = (ImageButton) v.findViewById(R.id.planta_1);
		p1Button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tv.setVisibility(View.GONE);
				setLevel(1);
			}
		});
		
		p2Button = (ImageButton) v.findViewById(R.id.planta_2);
		p2Button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tv.setVisibility(View.GONE);
				setLevel(2);
			}
		});
		
		mapSurface.setOnEventListener(mapSurface.new OnEventListener() {
			@Override public void onMoveHighlight(float[] screenXY) {
				// Keeps the label over the highlighted point while the map pans or zooms.
				moveText((int)screenXY[0],(int)screenXY[1]);
			}
			
			@Override public void onGoTo(String elementKey) {
				tv.setVisibility(View.INVISIBLE);
			}
			
			@Override public void onHighlight(float[] screenXY,String elementKey) {
				// The first highlight, the map's own for the store handed over, keeps desdeTienda.
				// Each later one, a tap, clears it before showText, so the tapped store is shown.
				if (desdeInicial)
					desdeInicial = false;
				else {
					desdeTienda = "";
					desdeTiendaNombre = "";
				}
				showText((int)screenXY[0],(int)screenXY[1],elementKey);
			}
			
			@Override
			public void onMoveParkings(ArrayList<Parking> parkingsAux) {
				// The list handed back carries positions in screen pixels, which showParkings uses
				// directly as margins.
				showParkings(parkingsAux);
			}
			
			@Override
			public void onMoveServicio(float[] puntos_servicio) {
				// Holds x,y screen pixel pairs, one pair per service point in point order.
				showServicio(puntos_servicio);
			}
		});
		
		if (mTiendaSelected != null)
    		showStore(mTiendaSelected);
		else
			if ((mServicioSelected != null) && (!mServicioSelected.getPuntos().isEmpty())) {
				Servicio.PuntoServicio p = mServicioSelected.getPuntos().get(0);
				setLevel(p.level);
				// Coordinates are passed negated, the same form as the default center below; e.g.
				// a point at (0.3, 0.2) gives setCenter(-0.3, -0.2).
				setCenter(-p.posX, -p.posY);
				setScale(0.8f);
			}
			else
				if (!parkings.isEmpty()) {
					Parking p = parkings.get(0);
					// Parkings always open on floor 1, whatever the parking.
					setLevel(1);
					setCenter(-p.getPosX(), -p.getPosY());
					setScale(0.8f);
				}
				else {
					setCenter(-0.097f , -0.092f);
					setScale(0.8f);
					setLevel(0);
				}
		return v;
	}
	
    /**
     * The check against levelIndex runs before clamping, so 5 while on floor 2 is clamped to 2 and
     * loads that floor again; -3 becomes 0.
     */
    public void setLevel(int level) {
    	if(level!=levelIndex) {
    		
    		if(level<0) level = 0;
    		if(level>2) level = 2;
    		
    		// All three buttons are set off first, so only the chosen floor's button ends up on.
    		pBajaButton.setImageResource(R.drawable.b_planta_baja_off);
    		p1Button.setImageResource(R.drawable.b_planta1_off);
    		p2Button.setImageResource(R.drawable.b_planta2_off);
    		VectorMapLevel newLevel = null;
    		
	    	switch(level){
	    	case 0 :
	    		newLevel = new VectorMapLevel_PB();
	    		pBajaButton.setImageResource(R.drawable.b_planta_baja_on);
	    		break;
	    	case 1 :
	    		newLevel = new VectorMapLevel_P1();
	    		p1Button.setImageResource(R.drawable.b_planta1_on);
	    		break;
	    	case 2 :
	    		newLevel = new VectorMapLevel_P2();
	    		p2Button.setImageResource(R.drawable.b_planta2_on);
	    		break;
	    	}
	    	
	    	activeIndex = level;
	    	levelIndex = level; 
	    	// Each change hands the surface a new level object.
	    	this.mapSurface.setLevel(newLevel);
	    }
    }
    
    public void setCenter(float x, float y){
    	this.mapSurface.setCenter(x,y);
    }
    
    public void setScale(float scale){
    	this.mapSurface.setScale(scale);
    }
    
    public void selectKey(String key){
    	this.mapSurface.selectKey(key);
    }
    
    public void selectReference(String reference){
    	this.mapSurface.selectReference(reference);
    }
    
    private void showText(int screenX,int screenY,String elementKey) {
    	
    	// When the map was opened from a store with a shared area, show that store
    	if (!desdeTienda.equals("")) {
    		if (desdeTienda.equals("A65a"))
    			elementKey = "A65a";
    		if (desdeTienda.equals("A185"))
    			elementKey = "A185";
    	}
    	
    	// Cleared first, so a key no store matches leaves no store and the label is hidden.
    	mTiendaSelected = null;
		for(Tienda tienda : mTiendas){
			// A reference may list several keys split by ";" or "+", e.g. "A10;A11" matches "A11".
			// The break inside these loops leaves only the inner loop, so the scan goes on and a
			// later matching store replaces the choice; a plain match ends the scan.
			if (tienda.getReferencia().contains(";")) {
        		String[] referencias = tienda.getReferencia().split(";");
        		for (int i = 0; i < referencias.length; i++)
        			if (referencias[i].equals(elementKey)) {
        				mTiendaSelected = tienda;
        				break;
        			}
        	}
        	else
        		if (tienda.getReferencia().contains("+")) {
            		// "+" is a regex operator, so split needs it escaped.
            		String[] referencias = tienda.getReferencia().split("\\+");
            		for (int i = 0; i < referencias.length; i++)
            			if (referencias[i].equals(elementKey)) {
            				mTiendaSelected = tienda;
            				break;
            			}
            	}
        		else
        			if (tienda.getReferencia().equals(elementKey)){
        				mTiendaSelected = tienda;
        				break;
        			}			
		}
		
		if (mTiendaSelected != null){
			
			// A185 is shared by several stores: the one handed over to the map is the one shown.
			if (desdeTienda.equals("A185"))
				mTiendaSelected = ((PuertoVeneciaApplication)getActivity().getApplication()).getmTiendaApplication();
			
			tv.setVisibility(View.VISIBLE);
			tv.setText(mTiendaSelected.getTitle() + "     ");

	    	LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    	// getWidth is the width from the last layout, 0 before the label is first drawn; with
	    	// a width of 200 the label starts at screenX - 100.
	    	textWidth = tv.getWidth()/2;
	    	params.leftMargin = screenX-textWidth;
	    	params.topMargin = screenY;
	    	tv.setLayoutParams(params);			
		}
		else
			tv.setVisibility(View.GONE);
	}
    
    private void moveText(int screenX, int screenY) {
		LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// textWidth only grows here, so a label laid out after showText becomes centered once its
		// width is known.
		if (tv.getWidth()/2 > textWidth)
			textWidth = tv.getWidth()/2;
    	params.leftMargin = screenX-textWidth;
    	params.topMargin = screenY;
    	tv.setLayoutParams(params);	
	}
	
    private void goToStore() {
		// With no matched store a tap on the label does nothing.
		if (mTiendaSelected != null){
			Intent intent = new Intent(getActivity(), TiendaFichaActivity.class);
			// Passing a Tienda as an extra needs it to be Serializable or Parcelable.
			intent.putExtra("tienda", mTiendaSelected);
			startActivity(intent);
		}
	}
    
	private void showStore(Tienda t) {
		// Ubicacion maps to floors as 0 to 1, 1 to 0, 2 to 2; any other value stays on floor 0.
		int mapLevel = 0;
		
		if (t.getUbicacion() == 0)
			mapLevel = 1;
		else
			if (t.getUbicacion() == 1)
				mapLevel = 0;
			else
				if (t.getUbicacion() == 2)
					mapLevel = 2;
		
		// Changes the reference on t itself to its first key, e.g. "A10+A11" becomes "A10".
		if (t.getReferencia().contains(";")) {
    		String[] referencias = t.getReferencia().split(";");
    		t.setReferencia(referencias[0]);
    	}
    	else
    		if (t.getReferencia().contains("+")) {
        		String[] referencias = t.getReferencia().split("\\+");
        		t.setReferencia(referencias[0]);
        	}
		
		final String storeReference = t.getReferencia();
		
		// The store's floor is loaded before selectReference is called.
		setLevel(mapLevel);
		setScale(0.8f);
		// A65a is drawn inside the A64-A65 area of the map
	    if (t.getReferencia().equals("A65a")){
	    	desdeTienda = "A65a";
	    	selectReference("A64-A65");
		}
	    else
		    if (t.getReferencia().equals("A185")){
		    	desdeTienda = "A185";
		    	// Keeps the title of the store handed over; onHighlight clears it on the first
		    	// tap.
		    	desdeTiendaNombre = t.getTitle();
		    	selectReference("A185");
			}
		     else
		    	 selectReference(storeReference);
	}
	
	public void initializeParkings(ArrayList<Parking> parkingsAux) {
		// A new list per view, since the images of an earlier view belonged to its layout.
		overlayParkings = new ArrayList<ImageView>();
		for(Parking parking : parkingsAux){
	        ImageView image = new ImageView(getActivity());
	        image.setImageResource(parking.getResource());
	        image.setVisibility(View.GONE);
	        relativeLayout.addView(image);
	        
	        overlayParkings.add(image);
		}
	}
	
	public void showParkings(ArrayList<Parking> parkingsAux) {
		int i = 0;
		for(Parking parking : parkingsAux){
			
			ImageView image = overlayParkings.get(i);
			
			// Marker is 30 dp with a 15 dp half-size to center it; at density 2.0 that is 60 and
			// 30 px, so a parking at (400, 300) gets margins (370, 270).
			final float scale = getActivity().getResources().getDisplayMetrics().density;
			int pixels = (int) (30 * scale + 0.5f);
			int pixels2 = (int) (15 * scale + 0.5f);
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pixels,pixels);
			
			params.leftMargin = (int) parking.getPosX() - pixels2;
			params.topMargin = (int) parking.getPosY() - pixels2;
			image.setLayoutParams(params);
	        image.setVisibility(View.VISIBLE);
	        i++;
		}
	}

	/**
	 * One image per service point, each loading the same picture named by the service's getImagen.
	 */
	public void initializeServicio(Servicio servicio) {
		overlayServicios = new ArrayList<ImageView>();
		if (servicio != null) {
			for (Servicio.PuntoServicio punto : servicio.getPuntos()) {
				ImageView image = new ImageView(getActivity());
				aq.id(image).image("http://www.mall.example/files/images/" + mServicioSelected.getImagen());
		        // Starts visible; showServicio then hides the points not on the current floor.
		        image.setVisibility(View.VISIBLE);
		        relativeLayout.addView(image);
		        
		        overlayServicios.add(image);
			}
		}
	}
	
	public void showServicio(float[] puntos_servicio) {
		// Without a service the list is empty and nothing is placed.
		if (overlayServicios != null) {
			int i = 0;
			for (ImageView image : overlayServicios) {
				
				Servicio.PuntoServicio p = mServicioSelected.getPuntos().get(i);
				
				final float scale = getActivity().getResources().getDisplayMetrics().density;
				int pixels = (int) (30 * scale + 0.5f);
				int pixels2 = (int) (15 * scale + 0.5f);
				
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pixels,pixels);
				
				params.leftMargin = (int) puntos_servicio[i*2] - pixels2;
				params.topMargin = (int) puntos_servicio[i*2 + 1] - pixels2;
				image.setLayoutParams(params);

				// Only points on the floor now loaded are shown.
				if (p.level == levelIndex)
					image.setVisibility(View.VISIBLE);
				else
					image.setVisibility(View.GONE);
				
				i++;
			}
		}
	}
	
	/**
	 * Fades the spinner out and the content in; the spinner is set GONE only when its fade ends,
	 * so the fade stays visible.
	 */
	public void animate_loading(){

		Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
		Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
		fadeOut.setAnimationListener(new AnimationListener() {
			
			@Override public void onAnimationStart(Animation animation) {}
			@Override public void onAnimationRepeat(Animation animation) {}
			@Override
			public void onAnimationEnd(Animation animation) {
				progress.setVisibility(View.GONE);
			}
		});
		progress.startAnimation(fadeOut);
		content.setVisibility(View.VISIBLE);
		content.startAnimation(fadeIn);
	}
}
