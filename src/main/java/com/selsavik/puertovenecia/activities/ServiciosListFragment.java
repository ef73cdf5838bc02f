/*
 * Shows the services of one category as a list. onCreate must run first: it reads the Categoria
 * from the fragment arguments and creates the AQuery that onCreateView and the adapter both use.
 * onCreateView shows the progress bar, attaches an empty adapter, logs the screen view and
 * requests the category's JSON. The callback parses that JSON into Servicio objects, hands them to
 * the adapter and cross-fades from the progress bar to the list. Each row's map button stores its
 * Servicio in the application object and opens FragmentTabs on the map.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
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
import com.selsavik.puertovenecia.model.Servicio;

import java.util.ArrayList;

import org.json.JSONObject;

public class ServiciosListFragment extends SherlockFragment {

    private AQuery aq;
    /**
     * Replaced as a whole by each successful response; the adapter receives this same list
     * reference, not a copy.
     */
    private ArrayList<Servicio> mServicios;
    private ProgressBar progress;
    private ServiciosListAdapter adapter;
    private ListView mList;
    /**
     * Read from the arguments in onCreate and dereferenced in onCreateView for the screen name and
     * the URL, so the fragment needs a serializable "categoria" argument.
     */
    private Categoria categoria;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        View v = inflater.inflate(R.layout.servicios_list, null);

		/* Cargando */
        progress = ((ProgressBar) v.findViewById(R.id.servicios_progress));
        // Stays visible until animate_loading fades it out; if the request yields no JSON it stays
        // on screen and the list stays empty.
        progress.setVisibility(View.VISIBLE);

        mList = ((ListView) v.findViewById(R.id.servicios_list));
        // Starts empty so the ListView has an adapter before any data arrives; setData later swaps
        // in the parsed list.
        adapter = new ServiciosListAdapter(getActivity(), new ArrayList<Servicio>());
        mList.setAdapter(adapter);

        ((PuertoVeneciaApplication) getActivity().getApplication()).saveScreenView("Opciones - servicios - " + categoria.getTitle());

        // The %d takes the category id, so id 7 gives a URL ending in /servicios/categoria/7.
        String url = String.format("http://servicios.plaza.example/index.php/api/sw_rest/servicios/categoria/%d", categoria.getId());
        // Responses are cached for up to Constants.CACHE_EXPIRE. The callback runs after this
        // method has already returned the view.
        aq.ajax(url, JSONObject.class, Constants.CACHE_EXPIRE, new AjaxCallback<JSONObject>() {

            @Override
            public void callback(String url, JSONObject json, AjaxStatus status) {

                // A null json, from a failed request or an unparsable body, leaves the loading
                // state unchanged.
                if (json != null) {
                    mServicios = Servicio.ParserList(json);

                    adapter.setData(mServicios);
                    animate_loading();
                }
            }
        });
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built from the activity, so aq.id lookups here search the activity's view tree; this
        // fragment's own view is not inflated yet at this point.
        aq = new AQuery(getActivity());

        categoria = (Categoria) getArguments().getSerializable("categoria");

        // Ocultamos barra de seleccion de categorias
        aq.id(R.id.filter_categories).invisible();
    }

    /**
     * Fades the progress bar out and the list in at the same time. The bar is set to GONE only
     * when its fade-out ends, so it does not vanish abruptly.
     */
    public void animate_loading() {
        Animation out = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        out.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                progress.setVisibility(View.GONE);
            }
        });

        progress.startAnimation(out);
        mList.setVisibility(View.VISIBLE);
        mList.startAnimation(in);
    }

    /**
     * Caches a row's child views. Each getter calls findViewById on first use and returns the
     * stored view after that, so recycled rows skip repeated lookups.
     */
    public static class ServicioHolder {

        View base;
        TextView nombre = null;
        TextView cabecera = null;
        ImageView imagen = null;
        ImageButton ver_mapa = null;

        public ServicioHolder(View base) {
            this.base = base;
        }

        TextView getNombre() {
            if (nombre == null) {
                nombre = (TextView) base.findViewById(R.id.title_servicio);
            }
            return nombre;
        }

        TextView getCabecera() {
            if (cabecera == null) {
                cabecera = (TextView) base.findViewById(R.id.cabecera_servicio);
            }
            return cabecera;
        }

        ImageView getImagen() {
            if (imagen == null) {
                imagen = (ImageView) base.findViewById(R.id.imagen_servicio);
            }
            return imagen;
        }

        ImageView getVerMapa() {
            if (ver_mapa == null) {
                ver_mapa = (ImageButton) base.findViewById(R.id.ver_mapa_servicio);
            }
            return ver_mapa;
        }
    }

    /**
     * A non-static inner class, so it can use the fragment's aq and getActivity().
     */
    public class ServiciosListAdapter extends BaseAdapter {
        private ArrayList<Servicio> servicios = new ArrayList<Servicio>();
        private LayoutInflater inflater;

        public ServiciosListAdapter(Context context, ArrayList<Servicio> servicios) {
            this.inflater = LayoutInflater.from(context);
            this.servicios = servicios;
        }

        /**
         * Keeps the given list reference rather than copying it, then tells the ListView to
         * redraw.
         */
        public void setData(ArrayList<Servicio> servicios) {
            this.servicios = servicios;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.servicios.size();
        }

        @Override
        public Object getItem(int position) {
            return servicios.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup arg2) {
            ServicioHolder holder = null;
            // A null convertView means a new row, so it is inflated and given a holder as its tag.
            // Otherwise the recycled row already carries its holder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.servicios_list_item, null);
                holder = new ServicioHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ServicioHolder) convertView.getTag();
            }

            Servicio p = servicios.get(position);

            holder.getNombre().setText(p.getTitle());
            // The body is HTML and is shown as styled text.
            holder.getCabecera().setText(Html.fromHtml(p.getBody()));

            // Both branches set visibility, because a recycled row may still hold the previous
            // service's image.
            if (p.getImagen() != null && !p.getImagen().equals("")) {

                ImageOptions options = new ImageOptions();
                // A corner radius of 15 and a ratio of 1 give a square image with rounded corners,
                // cached in memory and on disk.
                options.round = 15;
                options.memCache = true;
                options.fileCache = true;
                options.ratio = 1;

                aq.id(holder.getImagen()).image("http://www.plaza.example/files/images/" + p.getImagen(), options).visible();
            } else {
                aq.id(holder.getImagen()).invisible();
            }

            // The Servicio rides on the button's tag, so the single shared listener knows which
            // row was tapped.
            holder.getVerMapa().setTag(p);
            holder.getVerMapa().setOnClickListener(mOnButtonClickListener);

            // Si es vacio no mostramos nada
            if (p.getPuntos().isEmpty()) {
                // Hidden for services with no map points. The else branch makes the button visible
                // again on a recycled row that was hidden.
                holder.getVerMapa().setVisibility(View.GONE);
            } else {
                holder.getVerMapa().setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        /**
         * One listener serves every row; it reads the Servicio back from the tapped button's tag.
         */
        private View.OnClickListener mOnButtonClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                Servicio s = (Servicio) v.getTag();

                // Sets the extra toMap to true. Before starting, the application object is left
                // holding only this servicio: tienda is set to null and parkings to an empty list,
                // the same steps the shop screen takes with the roles swapped.
                Intent i = new Intent(getActivity(), FragmentTabs.class);
                i.putExtra("toMap", true);

                ((PuertoVeneciaApplication) getActivity().getApplication()).setmTiendaApplication(null);
                ((PuertoVeneciaApplication) getActivity().getApplication()).setmServicioApplication(s);
                ((PuertoVeneciaApplication) getActivity().getApplication()).setmParkingsApplication(new ArrayList<>());

                getActivity().startActivity(i);
            }
        };
    }
}
