/*
 * Holds one service entry and builds lists of them from a JSON response. ParserList walks the
 * "servicios" array, creates each Servicio with the no-argument constructor and fills it through
 * its setters key by key. Any absent key leaves its field at the default: 0 for ints and null for
 * strings. Nested "imagen", "categorias" and "puntos" data become the image file name, a category
 * list from Categoria.ParserList, and a list of inner PuntoServicio map points.
 * pertenece_categoria then searches the category list that the parser filled in.
 */
package com.selsavik.puertovenecia.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Servicio implements Serializable {
	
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
	 * Relaciones
	 */
	
	private ArrayList<Categoria> listaCategorias = new ArrayList<Categoria>();
	/**
	 * Both lists start empty, so a service whose JSON has no "categorias" or "puntos" key still
	 * returns an empty list rather than null.
	 */
	private ArrayList<PuntoServicio> puntos = new ArrayList<PuntoServicio>();
	
	/**
	 * PuntoServicio
	 */
	public class PuntoServicio implements Serializable {
		/**
		 * Non-static inner class, so each point is created through its owning Servicio
		 * (servicio.new PuntoServicio()) and keeps a reference to that instance.
		 */
		private static final long serialVersionUID = -3372490013590762140L;
		/**
		 * ParserList fills these from the JSON keys "posXa" and "posYa", narrowing each double to
		 * float; a missing key leaves 0.
		 */
		public float posX;
		public float posY;
		/**
		 * Read from "level"; stays 0 when the key is absent.
		 */
		public int level;
	}
	
	/**
	 * ParserList uses this and then sets every field through the setters.
	 */
	public Servicio(){
		
	}
	
	/**
	 * Sets every scalar field; the category and point lists keep their empty initial values.
	 */
	public Servicio(int id, String title, String subtitle, String body,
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
	 * Returns an empty list when the "servicios" key is missing. Any exception not caught inside
	 * the loop discards the whole result and is rethrown as a RuntimeException with a fixed
	 * message and no cause. Examples are an array element that is not a JSON object, or a key
	 * holding the wrong type.
	 */
	public static ArrayList<Servicio> ParserList(JSONObject json) {
		try {
			ArrayList<Servicio> servicios = new ArrayList<Servicio>();

			if (json.has("servicios")) {

				JSONArray jsonArrayServicios = json.getJSONArray("servicios");

				for (int i = 0; i < jsonArrayServicios.length(); i++) {
					JSONObject jsonServicio = (JSONObject) jsonArrayServicios
							.get(i);

					Servicio servicio = new Servicio();
					if (jsonServicio.has("id")) {
						servicio.setId(jsonServicio.getInt("id"));
					}
					if (jsonServicio.has("title")) {
						// Uppercases only the first character, e.g. "cafetería" becomes
						// "Cafetería". An empty title makes charAt(0) throw, which fails the
						// entire parse through the outer catch.
						servicio.setTitle(Character.toUpperCase(
								jsonServicio.getString("title").charAt(0))
								+ jsonServicio.getString("title").substring(1));
					}
					if (jsonServicio.has("subtitle")) {
						servicio.setSubtitle(jsonServicio
								.getString("subtitle"));
					}
					if (jsonServicio.has("body")) {
						servicio.setBody(jsonServicio.getString("body"));
					}
					if (jsonServicio.has("activo")) {
						servicio.setActivo(jsonServicio.getInt("activo"));
					}
					if (jsonServicio.has("destacado")) {
						servicio.setDestacado(jsonServicio.getInt("destacado"));
					}
					if (jsonServicio.has("restaurante")) {
						servicio.setRestaurante(jsonServicio.getInt("restaurante"));
					}	
					if (jsonServicio.has("ubicacion")) {
						servicio.setUbicacion(jsonServicio.getInt("ubicacion"));
					}	
					if (jsonServicio.has("zona")) {
						servicio.setZona(jsonServicio.getInt("zona"));
					}

					if (jsonServicio.has("horario")) {
						servicio.setHorario(jsonServicio.getString("horario"));
					}
					if (jsonServicio.has("telefono")) {
						servicio.setTelefono(jsonServicio.getString("telefono"));
					}					

					if (jsonServicio.has("email")) {
						servicio.setEmail(jsonServicio.getString("email"));
					}	

					if (jsonServicio.has("url")) {
						servicio.setUrl(jsonServicio.getString("url"));
					}

					if (jsonServicio.has("orden")) {
						servicio.setOrden(jsonServicio.getInt("orden"));
					}
					
					if (jsonServicio.has("imagen")) {
						// If "imagen" is not a JSON object, the image becomes "". If it is an
						// object without "archivo", the image stays null.
						try {
							JSONObject jsonImagen = jsonServicio.getJSONObject("imagen");							
							if (jsonImagen.has("archivo")) {
								servicio.setImagen(jsonImagen.getString("archivo"));
							}
						}
						catch (Exception e) {
							servicio.setImagen("");
						}
					}
					if (jsonServicio.has("categorias")) {
						// Categoria.ParserList receives the whole service object, not the
						// "categorias" array itself.
						servicio.setListaCategorias(Categoria.ParserList(jsonServicio));
					}	
					if (jsonServicio.has("puntos")) {
						ArrayList<PuntoServicio> listaPuntos = new ArrayList<PuntoServicio>();
						// Errors while reading points are swallowed. Points parsed before the
						// failing element are kept, and the rest are dropped without failing the
						// service.
						try {
							JSONArray jsonArrayPuntos = jsonServicio.getJSONArray("puntos");
							
							for (int j = 0; j < jsonArrayPuntos.length(); j++) {
								JSONObject jsonPunto = (JSONObject) jsonArrayPuntos
										.get(j);
								
								PuntoServicio puntoServicio = servicio.new PuntoServicio();
								
								if (jsonPunto.has("posXa")) {
									puntoServicio.posX = (float)jsonPunto.getDouble("posXa");
								}
								
								if (jsonPunto.has("posYa")) {
									puntoServicio.posY = (float)jsonPunto.getDouble("posYa");
								}	
								
								if (jsonPunto.has("level")) {
									puntoServicio.level = jsonPunto.getInt("level");
								}								
								
								listaPuntos.add(puntoServicio);
							}							
							
						}
						catch (Exception e) {
						}
						// Runs after the try, so a service with a "puntos" key always gets a fresh
						// list, which may be empty or partial.
						servicio.setPuntos(listaPuntos);
					}				
				
					// Every array element adds one entry, even if it carried none of the expected
					// keys.
					servicios.add(servicio);
				}
				return servicios;
			}
			
			// Reached only when "servicios" is absent, returning the empty list.
			return servicios;
			
		} catch (Exception e) {
			throw new RuntimeException("Error al parsear Servicios");
		}
		
	}
	
	/**
	 * Linear scan by category id. It returns false for an empty list, and true at the first match
	 * even if the id appears more than once.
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

	public ArrayList<PuntoServicio> getPuntos() {
		return puntos;
	}

	public void setPuntos(ArrayList<PuntoServicio> puntos) {
		this.puntos = puntos;
	}
	
}
