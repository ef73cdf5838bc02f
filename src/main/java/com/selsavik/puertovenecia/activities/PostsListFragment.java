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
import com.selsavik.puertovenecia.constants.Constants;
import com.selsavik.puertovenecia.model.Categoria;
import com.selsavik.puertovenecia.model.Post;

import java.util.ArrayList;

import org.json.JSONObject;

public class PostsListFragment extends SherlockFragment {
    
    private PostsListAdapter adapter;
    private ListView mList;
	private ArrayList<Post> mPosts;
	private AQuery aq;
	private Categoria categoria;
	private ProgressBar progress;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The instance survives activity recreation, so onCreate runs once while onCreateView runs
	    // again for each new view.
	    setRetainInstance(true);
	    aq= new AQuery(getActivity());
	    
	    Bundle b =getArguments();
	    // Callers must pass a Bundle with a non-null "categoria"; onCreateView calls getId on it.
	    categoria = (Categoria) b.getSerializable("categoria");
	}
	  
	/**
	 * The AQuery was built from the activity, so this id is looked up in the activity's layout.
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
      adapter = new PostsListAdapter(getActivity(), new ArrayList<Post>());
      mList.setAdapter(adapter);
      // 2: eventos, 33: ofertas
      if(categoria.getId() == 2)
      	((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Eventos - índice");
      else if(categoria.getId() == 33)
      	((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Ofertas - índice");
      
      // Only categories 2 and 33 log a screen view above. getId fills %d, e.g. id 33 gives a path
      // ending in /posts/categoria/33.
      String url = String.format("http://services.example/index.php/api/sw_rest/posts/categoria/%d", categoria.getId());
      aq.ajax(url, JSONObject.class,Constants.CACHE_EXPIRE,
    		  new AjaxCallback<JSONObject>() {
    	          @Override
    	          public void callback(String url, JSONObject json, AjaxStatus status) {
    	          // There is no empty-list message here: an empty response just shows an empty
    	          // list, and a null one leaves the spinner showing.
    	          if(json != null){
	          		// The adapter gets this same list, so row positions index mPosts directly in
	          		// the click listener.
	          		mPosts = Post.ParserList(json);
	                adapter.setData(mPosts);
	                animate_loading();
    	          }
	    	  }
    	});
      
      mList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			Intent postsFicha = new Intent(PostsListFragment.this.getActivity(), PostFichaActivity.class);
			postsFicha.putExtra("post", mPosts.get(position));
			startActivity(postsFicha);
		}
      });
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
				ViewManager vm = (ViewManager)progress.getParent();
				vm.removeView(progress);
			}
		});
    	// The spinner is removed from its parent when the fade ends, so this must run at most once
    	// per inflated view.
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
            // Keeps the caller's list itself, not a copy.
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
                convertView = inflater.inflate(R.layout.posts_list_item, null);
                holder = new PostHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PostHolder)convertView.getTag();
            }
            // Carga todos los datos requeridos en nuestra vista
            Post p = posts.get(position);
            // Posts in category 33 must have a non-null donde, since it is uppercased below.
            String titulo = p.getTitle();
            
            // En las ofertas (categoría 33) se antepone el lugar al título
            if(p.pertenece_categoria(33))
            	titulo =  p.getDonde().toUpperCase() +"<br>"+ p.getTitle();
            
            // The title is read as HTML in both cases. For offers, place and title show on two
            // lines, e.g. donde "Plaza" and title "2x1" give "PLAZA<br>2x1".
            holder.getNombre().setText(Html.fromHtml(titulo));
            holder.getCabecera().setText(p.getCuando());
            
            // El post tiene imagen
            if (p.getImagen()!=null &&  !(p.getImagen().equals(""))) {
                // getImagen is a bare file name appended to the fixed 320x240_crop_ resize path,
                // e.g. "a.jpg" becomes ".../320x240_crop_a.jpg". INVISIBLE keeps the image's space
                // in the row.
                ImageOptions options = new ImageOptions();
                
				/* round:modificar el redondeo de la imagen, siendo 0 dejarla normal, 
				 * y cualquier otro valor es el radio de redondeo */
                options.round = 15;
          
                /*memCache: caché en memoria; fileCache: caché en disco*/
                options.memCache=true;
                // Unlike the discount list, images are cached both in memory and on disk.
                options.fileCache=true;
                
                aq.id(holder.getImagen()).image("http://www.mall.example/files/images/resize/320x240_crop_" + p.getImagen(), options).visible();
            } else {//Si no hay imagen disponible, ocultamos el espacio disponible para ella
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
    }
}
