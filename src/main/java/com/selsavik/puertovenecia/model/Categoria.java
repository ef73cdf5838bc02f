/*
 * Holds one category read from server JSON. ParserList walks the "categorias" array of a given
 * object and builds one instance per element, setting only the fields whose keys are present.
 * pertenece_tipo then compares the stored model string with a requested type. Post.ParserList
 * reuses ParserList on each post object to fill that post's category list.
 */
package com.selsavik.puertovenecia.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Categoria implements Serializable {

	private static final long serialVersionUID = -3952241989273421496L;
	
	private int id;
	private String title;
	private String slug;
	private String model;
	private int orden;
	
	public Categoria() {
		
	}
	
	public Categoria(int id, String title){
		this.id = id;
		this.title = title;
	}

	/**
	 * Parseo del JsonObject a objetos del modelo.
	 * @param json
	 * @return
	 */
	public static ArrayList<Categoria> ParserList(JSONObject json) {
		try {
			ArrayList<Categoria> categorias = new ArrayList<Categoria>();
			JSONObject jsonCategoria;
			
			if (json.has("categorias")){
				JSONArray jsonArrayCategorias = json.getJSONArray("categorias");
				for (int i=0; i<jsonArrayCategorias.length(); i++ )
				{
					jsonCategoria = (JSONObject)jsonArrayCategorias.get(i);
				
					Categoria categoria = new Categoria();
					// A missing key leaves that field at its default: 0 for id and orden, and null
					// for the strings.
					if (jsonCategoria.has("id")) categoria.setId(jsonCategoria.getInt("id"));
					if (jsonCategoria.has("title")) categoria.setTitle(jsonCategoria.getString("title"));
					if (jsonCategoria.has("slug")) categoria.setSlug(jsonCategoria.getString("slug"));
					if (jsonCategoria.has("model")) categoria.setModel(jsonCategoria.getString("model"));
					if (jsonCategoria.has("orden")) categoria.setOrden(jsonCategoria.getInt("orden"));
					
					categorias.add(categoria);
				}
			}
			return categorias;
		} catch (Exception ex) {
			throw new RuntimeException("Error al parsear Categorias");
		}
	}
	
	/**
	 * model must already be set, because equals is called on it. A null tipo simply gives false.
	 */
	public boolean pertenece_tipo(String tipo){
		return getModel().equals(tipo);
	}
	
	// GETTERS Y SETTERS
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSlug() {
		return slug;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}
}
