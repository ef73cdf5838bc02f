package com.selsavik.puertovenecia.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.ImageOptions;
import com.selsavik.puertovenecia.PuertoVeneciaApplication;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.model.Categoria;
import com.selsavik.puertovenecia.model.Post;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PostsDescuentoListFragment extends SherlockFragment {
    
    private PostsListAdapter adapter;
    private ListView mList;
	private ArrayList<Post> mPosts;
	private AQuery aq;
	private Categoria categoria;
	private ProgressBar progress;
	private TextView empty_list;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The instance survives activity recreation, so onCreate runs once while onCreateView runs
	    // again for each new view hierarchy.
	    setRetainInstance(true);
	    aq= new AQuery(getActivity());
	    
	    Bundle b =getArguments();
	    // Callers must set an arguments Bundle; without one getArguments returns null and this
	    // line throws.
	    categoria = (Categoria) b.getSerializable("categoria");
	}
	  
	/**
	 * The AQuery was built from the activity, so this id is looked up in the activity's layout,
	 * which must already exist here.
	 */
	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		aq.id(R.id.filter_categories).invisible();
	}
	
	@Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
      // A retained instance outlives its activity: aq is bound again to the current one.
      aq = new AQuery(getActivity());
      View v =  inflater.inflate(R.layout.posts_list, null);
      progress = (ProgressBar) v.findViewById(R.id.posts_progress);
      progress.setVisibility(View.VISIBLE);
      mList = (ListView) v.findViewById(R.id.posts_list);
      empty_list = (TextView)v.findViewById(R.id.empty_list);
      // Starts with an empty list so the ListView can be bound before the response arrives;
      // setData swaps in the parsed posts.
      adapter = new PostsListAdapter(getActivity(), new ArrayList<Post>());
      mList.setAdapter(adapter);
      ((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Cupones descuento - índice");
      
      String url = "http://promos.example/centro/listado-ofertas";
      
      // Blank search text and category code; passing a params map makes AQuery send the request as
      // a POST.
      Map<String, Object> params = new HashMap<String, Object>();
      params.put("q", "");
      params.put("catcod", "");
      aq.ajax(url, params, JSONObject.class,
    		  new AjaxCallback<JSONObject>() {
    	          @Override
    	          public void callback(String url, JSONObject json, AjaxStatus status) {
    	          // On a failed request json is null: the spinner goes and the empty message shows.
    	          if(json != null){
	          		// The adapter gets this same list, so row positions index mPosts directly in
	          		// the click listener.
	          		mPosts = Post.ParserListDescuentos(json);
	                adapter.setData(mPosts);
	                // This removes the progress bar from its parent, so it must run at most once
	                // per inflated view.
	                animate_loading();
	                if(mPosts.isEmpty())
	                  	empty_list.setVisibility(View.VISIBLE);
                 	else
                  		empty_list.setVisibility(View.GONE);
    	          }
    	          else {
    	        	  animate_loading();
    	        	  empty_list.setVisibility(View.VISIBLE);
    	          }
	    	  }
    	});
      
      mList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Intent postsFicha = new Intent(PostsDescuentoListFragment.this.getActivity(), PostDescuentoFichaActivity.class);
			// Relies on list positions matching mPosts, which holds while the list has no header
			// views.
			postsFicha.putExtra("post", mPosts.get(position));
			startActivity(postsFicha);
		}
      });
      return v;
    }
	
	
	/**
	 * Fades the spinner out and the list in. The list is made visible first so its fade-in is
	 * actually seen.
	 */
	public  void animate_loading(){
    	Animation fadeOut = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
    	Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
    	fadeOut.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {}
			public void onAnimationRepeat(Animation animation) {}
			public void onAnimationEnd(Animation animation) {
				progress.setVisibility(View.GONE);
				// Any ViewGroup implements ViewManager, so the cast holds for whatever layout
				// contains the spinner.
				ViewManager vm = (ViewManager)progress.getParent();
				vm.removeView(progress);
			}
		});
    	progress.startAnimation(fadeOut);
    	mList.setVisibility(View.VISIBLE);
    	mList.startAnimation(fadeIn);
    }
	
	/*Clase encargada de rellenar la lista de posts con los datos recibidos. Esta lista será rellenada
	 * con clases PostHolder*/
    public class PostsListAdapter extends BaseAdapter{

        private LayoutInflater inflater;
        private ArrayList<Post> posts =new ArrayList<Post>();

        /*Constructor de la clase. Recibe como parametros:
         * Contexto: desde que clase se esta construyendo
         * ArrayList<Post>: la lista de posts a mostrar*/
        public PostsListAdapter(Context context, ArrayList<Post> posts){
            inflater =LayoutInflater.from(context);
            this.posts = posts;
        }
        
        /*Método para rellenar la lista con nuevos datos*/
        public void setData(ArrayList<Post> posts){
            // Keeps the caller's list itself, not a copy, so later changes to it show on the next
            // notifyDataSetChanged.
            this.posts = posts;
            notifyDataSetChanged();
        }
        
        // Devuelve el número de elementos en la lista
        public int getCount(){
            return posts.size();
        }

        // Devuelve el elemento en la posición indicada
        public Object getItem(int position){
            return posts.get(position);
        }

        // Devuelve la posición como ID del elemento
        public long getItemId(int position){
            // Ids are positions, so they change whenever the data is replaced.
            return position;
        }
        
        /*
         * Recibe como parámetros:
         * position : el número de índice del elemento a devolver
         * convertView : la vista antigua para reutilizar, si es posible.
         * parent : el padre de la vista que se devuelve */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PostHolder holder = null;
            // Comprobar si está guardada la vista en cache
            if (convertView == null) {
                // no hay nada guardado, se guarda en cache
                convertView = inflater.inflate(R.layout.posts_descuento_list_item, null);
                holder = new PostHolder(convertView);
                convertView.setTag(holder);
            } else {
                // Only this adapter inflates rows, so every recycled view carries a PostHolder
                // tag.
                holder = (PostHolder)convertView.getTag();
            }
            // Carga todos los datos requeridos en nuestra vista
            Post p = posts.get(position);
            
           
            // fromHtml decodes tags and entities and toString drops the styling before
            // uppercasing, e.g. "Caf&eacute; <b>2x1</b>" becomes "CAFÉ 2X1".
            holder.getNombre().setText(Html.fromHtml(p.getSubtitle()).toString().toUpperCase());
            holder.getCabecera().setText(p.getTitle());
            
            holder.getFechas().setVisibility(View.VISIBLE);
            holder.getFechas().setText("Del "+ p.getFechaIniSt() + " a " + p.getFechaFinSt());
            // Both branches set visibility because a recycled row may still carry the state of a
            // previous post.
            if(p.getLugar() == null || p.getLugar().equals("")){
            	holder.getOfertaDescuento().setVisibility(View.GONE);
            }else{
            	holder.getOfertaDescuento().setVisibility(View.VISIBLE);
            	holder.getOfertaDescuento().setText(p.getLugar());
            }
            
            // El post tiene imagen
            if (p.getImagen()!=null &&  !(p.getImagen().equals(""))) {
                // The shared aq is retargeted to this row's ImageView below. INVISIBLE in the else
                // branch keeps the image's space, so rows keep their height.
                ImageOptions options = new ImageOptions();
                
				/* round:modificar el redondeo de la imagen, siendo 0 dejarla normal, 
				 * y cualquier otro valor es el radio de redondeo */
                options.round = 15;
          
                /*memCache: caché en memoria; fileCache: caché en disco*/
                options.memCache= false;
                // Images are kept on disk only and are not held in memory between rows.
                options.fileCache = true;
                
                aq.id(holder.getImagen()).image(p.getImagen(), options).visible();
            }else {//Si no hay imagen disponible, ocultamos el espacio disponible para ella
                aq.id(holder.getImagen()).invisible();
            }
            return convertView;
        }

    }
    
    
    /*Clase para guardar en cache información de cada una de las casillas de la lista */
    public static class PostHolder {
        View base;
        TextView nombre = null;
        TextView cabecera = null;
        ImageView imagen = null;
        TextView fechas = null;
        TextView oferta_descuento = null;
     
        /*Contructor. El parámetro que recibe es: base: es la vista donde se encuentran las casillas a extraer
         * datos*/
        public PostHolder(View base){
            // Views are looked up lazily and then cached, so each findViewById runs at most once
            // per row view.
            this.base = base;
        }
     
        /* Getters que buscan cada vista la primera vez que se piden*/
        TextView getNombre() {
            if (nombre == null) {
            	nombre= (TextView) base.findViewById(R.id.title_post);
            }
            return (nombre);
        }
        
        TextView getCabecera() {
            if (cabecera == null) {
            	cabecera= (TextView) base.findViewById(R.id.cabecera_post);
            }
            return (cabecera);
        }
        
        ImageView getImagen() {
            if (imagen == null) {
            	imagen = (ImageView) base.findViewById(R.id.imagen_post);
            }
            return (imagen);
        }
        
        TextView getFechas() {
            if (fechas == null) {
            	fechas = (TextView) base.findViewById(R.id.fechas_post);
            }
            return (fechas);
        }
        
        TextView getOfertaDescuento() {
            if (oferta_descuento == null) {
            	oferta_descuento = (TextView) base.findViewById(R.id.oferta_descuento);
            }
            return (oferta_descuento);
        }
    }
}
