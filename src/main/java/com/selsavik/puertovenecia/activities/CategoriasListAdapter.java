/*
 * Feeds a list view with one row per Categoria, showing its title. Rows are recycled: a
 * CategoriaHolder stored in each row view's tag finds the title TextView once and reuses it.
 * setData swaps in a new list and tells the view to redraw.
 */
package com.selsavik.puertovenecia.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.model.Categoria;

import java.util.ArrayList;

public class CategoriasListAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    
    private Context context;
    
    private ArrayList<Categoria> categorias = new ArrayList<Categoria>();
    
        
    /**
     * Public Constructor
     * @param context
     */
    public CategoriasListAdapter(Context context, ArrayList<Categoria> categorias){
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Keeps the caller's list reference, so later changes to that list appear only once the
        // view redraws.
        this.categorias = categorias;
    }
    
    // Method to change data
    public void setData(ArrayList<Categoria> data) {
  	  this.categorias = data;
  	  // notifyDataSetChanged makes the list view call getCount and getView again for the new data.
  	  // Passing null makes the next getCount throw.
  	  notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categorias.size();
    }

    @Override
    public Object getItem(int position) {
        return categorias.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so an id follows the position, not the item, when setData
        // brings different data.
        return position;
    }
    
    public static class CategoriaHolder{
        
        View base;
        TextView nombre=null;
        public CategoriaHolder(View base) {
           this.base = base;
        }

		/**
		 * @return the nombre
		 */
		TextView getNombre() {
			// Looks the TextView up on first use only, then reuses it for every later bind of the
			// recycled row.
			if(this.nombre==null)
				this.nombre = (TextView) base.findViewById(R.id.nombre_categoria);
			return nombre;
		}
     }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
       
    	CategoriaHolder categoriaHolder;
        
    	// A recycled row already carries its holder in the tag, so only new rows are inflated.
    	if(convertView == null){
            // Create a view to hold the data
            convertView = inflater.inflate(R.layout.categorias_list_item, null);
            categoriaHolder = new CategoriaHolder(convertView);
            convertView.setTag(categoriaHolder);

        }else
            categoriaHolder = (CategoriaHolder) convertView.getTag();
        
        // Get item
        Categoria mCategoria = this.categorias.get(position);
        categoriaHolder.getNombre().setText(mCategoria.getTitle());
        
        return convertView;
  }
    
    
}
