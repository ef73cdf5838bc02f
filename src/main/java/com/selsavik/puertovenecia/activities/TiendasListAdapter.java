package com.selsavik.puertovenecia.activities;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.emilsjolander.components.StickyListHeaders.StickyListHeadersAdapter;
import com.selsavik.puertovenecia.R;
import com.selsavik.puertovenecia.model.Tienda;

import java.util.ArrayList;

/**
 * Shows the title of each Tienda, under a header with the initial letter that the shops of its
 * section share. The list is held by reference, not copied, so positions match the list given to
 * setData.
 */
public class TiendasListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private LayoutInflater inflater;
    
    private ArrayList<Tienda> tiendas = new ArrayList<Tienda>();
    
    public TiendasListAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }
    
    // Method to change data
    public void setData(ArrayList<Tienda> data) {
        this.tiendas = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tiendas.size();
    }

    @Override
    public Object getItem(int position) {
        return tiendas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row's root is the TextView itself, so it is its own holder.
        if(convertView == null)
            convertView = inflater.inflate(R.layout.tiendas_list_item, parent, false);
        
        TextView titulo = (TextView) convertView.findViewById(R.id.tienda_titulo);
        titulo.setText(tiendas.get(position).getTitle());
        
        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
            convertView = inflater.inflate(R.layout.tiendas_list_header, parent, false);
        
        TextView letra = (TextView) convertView.findViewById(R.id.header_letra);
        letra.setText(String.valueOf((char) getHeaderId(position)));
        
        return convertView;
    }

    /**
     * The upper-cased initial of the title, so "casa" and "Cine" share the header "C".
     */
    @Override
    public long getHeaderId(int position) {
        return Character.toUpperCase(tiendas.get(position).getTitle().charAt(0));
    }
}
