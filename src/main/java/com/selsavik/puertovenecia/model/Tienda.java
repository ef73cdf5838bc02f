/*
 * Holds one shop entry and builds lists of them from the "tiendas" array of a JSON response.
 * ParserList mirrors Servicio's parser field by field, adds a text reference and double map
 * coordinates, and has no point list. Each Tienda is created empty and filled through setters, so
 * absent keys keep their defaults: 0, null, or "" for referencia. pertenece_tipo and
 * pertenece_categoria then search the parsed category list to classify or filter a shop.
 */
package com.selsavik.puertovenecia.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Tienda implements Serializable {
	
	private static final long serialVersionUID = -1490565902192354702L;
	
	private int id;
	private String title;
	private String subtitle;
	private String body;
	private int activo;
	private int destacado;
	private int restaurante;
	private int ubicacion;	
	private int zona;
	private String horario;	
	private String telefono;
	private String email;
	private String url;
	private int orden;
	private String imagen;
	/**
	 * Starts as "" rather than null, so callers see an empty string when the JSON has no
	 * "referencia".
	 */
	private String referencia = "";
	/**
	 * Read as doubles from "posX" and "posY" without narrowing; 0.0 when absent.
	 */
	private double posX;
	private double posY;
	
	/**
	 * Relaciones
	 */
	
	private ArrayList<Categoria> listaCategorias = new ArrayList<Categoria>();
	
	/**
	 * ParserList uses this and then sets the fields afterwards.
	 */
	public Tienda(){
		
	}
	
	/**
	 * Leaves referencia, posX, posY and the category list at their initial values.
	 */
	public Tienda(int id, String title, String subtitle, String body,
			int activo, int destacado, int restaurante, int ubicacion, int zona,
			String horario, String telefono, String email, String url, int orden,
			String imagen) {
		super();
		this.id = id;
		this.title = title;
		this.subtitle = subtitle;
		this.body = body;
		this.activo = activo;
		this.destacado = destacado;
		this.restaurante = restaurante;
		this.ubicacion = ubicacion;
		this.zona = zona;
		this.horario = horario;
		this.telefono = telefono;
		this.email = email;
		this.url = url;
		this.orden = orden;
		this.imagen = imagen;
	}

	/**
	 * Returns an empty list when "tiendas" is absent. Any uncaught exception aborts the whole list
	 * with a RuntimeException carrying no cause. Examples are an element that is not a JSON
	 * object, a wrong-typed value or an empty title.
	 */
	public static ArrayList<Tienda> ParserList(JSONObject json) {
		try {
			ArrayList<Tienda> tiendas = new ArrayList<Tienda>();

			if (json.has("tiendas")) {

				JSONArray jsonArrayTiendas = json.getJSONArray("tiendas");

				for (int i = 0; i < jsonArrayTiendas.length(); i++) {
					JSONObject jsonTienda = (JSONObject) jsonArrayTiendas
							.get(i);

					Tienda tienda = new Tienda();
					if (jsonTienda.has("id")) {
						tienda.setId(jsonTienda.getInt("id"));
					}
					if (jsonTienda.has("title")) {
						// Uppercases only the first character, e.g. "librería" becomes "Librería".
						// An empty title throws here and fails the whole parse.
						tienda.setTitle(Character.toUpperCase(
								jsonTienda.getString("title").charAt(0))
								+ jsonTienda.getString("title").substring(1));
					}
					if (jsonTienda.has("subtitle")) {
						tienda.setSubtitle(jsonTienda
								.getString("subtitle"));
					}
					if (jsonTienda.has("body")) {
						tienda.setBody(jsonTienda.getString("body"));
					}
					if (jsonTienda.has("activo")) {
						tienda.setActivo(jsonTienda.getInt("activo"));
					}
					if (jsonTienda.has("destacado")) {
						tienda.setDestacado(jsonTienda.getInt("destacado"));
					}
					if (jsonTienda.has("restaurante")) {
						tienda.setRestaurante(jsonTienda.getInt("restaurante"));
					}	
					if (jsonTienda.has("ubicacion")) {
						tienda.setUbicacion(jsonTienda.getInt("ubicacion"));
					}	
					if (jsonTienda.has("zona")) {
						tienda.setZona(jsonTienda.getInt("zona"));
					}

					if (jsonTienda.has("horario")) {
						tienda.setHorario(jsonTienda.getString("horario"));
					}
					if (jsonTienda.has("telefono")) {
						tienda.setTelefono(jsonTienda.getString("telefono"));
					}					

					if (jsonTienda.has("email")) {
						tienda.setEmail(jsonTienda.getString("email"));
					}	

					if (jsonTienda.has("url")) {
						tienda.setUrl(jsonTienda.getString("url"));
					}

					if (jsonTienda.has("orden")) {
						tienda.setOrden(jsonTienda.getInt("orden"));
					}
					
					if (jsonTienda.has("referencia")) {
						tienda.setReferencia(jsonTienda.getString("referencia"));
					}
					
					if (jsonTienda.has("posX")) {
						tienda.setPosX(jsonTienda.getDouble("posX"));
					}
					
					if (jsonTienda.has("posY")) {
						tienda.setPosY(jsonTienda.getDouble("posY"));
					}
					
					if (jsonTienda.has("imagen")) {
						// A non-object "imagen" sets the image to "". An object lacking "archivo"
						// leaves it null.
						try {
							JSONObject jsonImagen = jsonTienda.getJSONObject("imagen");							
							if (jsonImagen.has("archivo")) {
								tienda.setImagen(jsonImagen.getString("archivo"));
							}
						}
						catch (Exception e) {
							tienda.setImagen("");
						}
					}
					if (jsonTienda.has("categorias")) {
						// Passes the whole shop object to Categoria.ParserList rather than the
						// "categorias" array.
						tienda.setListaCategorias(Categoria.ParserList(jsonTienda));
					}							
				
					// One entry is added per array element, in array order.
					tiendas.add(tienda);
				}
				return tiendas;
			}
			
			return tiendas;
			
		} catch (Exception e) {
			throw new RuntimeException("Error al parsear Tiendas");
		}
		
	}
	
	/**
	 * For "Tienda" or "Restaurante", it matches a category whose getModel() equals the given word
	 * exactly, case included. For "Ocio", it instead looks for a category with id 23. Any other
	 * value, null included, returns false. Example: tipo "Restaurante" with categories whose
	 * models are "Tienda" and "Restaurante" returns true on the second category.
	 */
	public boolean pertenece_tipo (String tipo) {
		
		if (("Tienda".equals(tipo)) || ("Restaurante".equals(tipo))) {		
			for (Categoria categoria : this.getListaCategorias()) {
				if (categoria.getModel().equals(tipo)) {
					return true;
				}
			}
		}
		else {
			if ("Ocio".equals(tipo)) {
				for (Categoria categoria : this.getListaCategorias()) {
					if (categoria.getId()==23) {
						return true;
					}
				}	
			}
		}
		return false;
	}
	
	/**
	 * Same id scan as Servicio.pertenece_categoria: false on an empty list, true on the first
	 * match.
	 */
	public boolean pertenece_categoria (int categoriaId) {
		for (Categoria categoria : this.getListaCategorias()) {
			if (categoria.getId()==categoriaId) {
				return true;
			}
		}
		return false;
	}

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

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public int getActivo() {
		return activo;
	}

	public void setActivo(int activo) {
		this.activo = activo;
	}

	public int getDestacado() {
		return destacado;
	}

	public void setDestacado(int destacado) {
		this.destacado = destacado;
	}

	public int getRestaurante() {
		return restaurante;
	}

	public void setRestaurante(int restaurante) {
		this.restaurante = restaurante;
	}

	public int getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(int ubicacion) {
		this.ubicacion = ubicacion;
	}
	
	public int getZona() {
		return zona;
	}	

	public void setZona(int zona) {
		this.zona = zona;
	}

	public String getHorario() {
		return horario;
	}

	public void setHorario(String horario) {
		this.horario = horario;
	}

	public String getTelefono() {
		return telefono;
	}

	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
	}

	public ArrayList<Categoria> getListaCategorias() {
		return listaCategorias;
	}

	public void setListaCategorias(ArrayList<Categoria> listaCategorias) {
		this.listaCategorias = listaCategorias;
	}

	public String getReferencia() {
		return referencia;
	}

	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

	public double getPosX() {
		return posX;
	}

	public void setPosX(double posX) {
		this.posX = posX;
	}	

	public double getPosY() {
		return posY;
	}

	public void setPosY(double posY) {
		this.posY = posY;
	}
}
