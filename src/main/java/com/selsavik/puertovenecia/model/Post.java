/*
 * Models a content item built from server JSON in two shapes. ParserList reads the "posts" array
 * with full field names, parsed dates and nested categories. ParserListDescuentos reads the
 * "ofertas" array with short keys and keeps dates as raw text. Both return a new list and wrap any
 * unexpected failure in a RuntimeException. After parsing, pertenece_categoria checks membership
 * against the categories that ParserList attached through Categoria.ParserList.
 */
package com.selsavik.puertovenecia.model;

import com.selsavik.puertovenecia.constants.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Post implements Serializable {

	private static final long serialVersionUID = 6398150561198488561L;
	
	private int id;
	private String title = "";
	private String subtitle = "";
	private String body = "";
	private int activo;
	private int destacado;
	private int tienda_id;
	/**
	 * fecha, fechaIni and fechaFin hold parsed dates and stay null when parsing fails or the key
	 * is missing. The matching St fields hold the display text and are empty by default.
	 */
	private Date fecha;
	private Date fechaIni;
	private Date fechaFin;
	private String fechaSt = "";
	private String fechaIniSt = "";
	private String fechaFinSt = "";
	private String donde = "";
	private String cuando = "";
	private String lugar = "";
	private int orden;
	private String imagen;
	/**
	 * Left null unless the source object had a "categorias" key, which only ParserList reads.
	 */
	private ArrayList<Categoria> listaCategorias;

	/**
	 * Parseo del JsonObject a objetos del modelo.
	 * @param json
	 * @return
	 */
	public static ArrayList<Post> ParserList(JSONObject json) {
		try {
			ArrayList<Post> posts = new ArrayList<>();
			JSONObject jsonPost;
			
			if (json.has("posts")){
				JSONArray jsonArrayPosts = json.getJSONArray("posts");
				for (int i=0; i<jsonArrayPosts.length(); i++ )
				{
					jsonPost = (JSONObject)jsonArrayPosts.get(i);
				
					Post post = new Post();
					if (jsonPost.has("id")) post.setId(jsonPost.getInt("id"));
					if (jsonPost.has("title")) post.setTitle(jsonPost.getString("title"));
					if (jsonPost.has("subtitle")) post.setSubtitle(jsonPost.getString("subtitle"));
					if (jsonPost.has("body")) post.setBody(jsonPost.getString("body"));
					if (jsonPost.has("activo")) post.setActivo(jsonPost.getInt("activo"));
					if (jsonPost.has("destacado")) post.setDestacado(jsonPost.getInt("destacado"));
					if (jsonPost.has("tienda_id")) post.setTienda_id(jsonPost.getInt("tienda_id"));
					// Each date is parsed with an English format from Constants and then
					// re-formatted with ES_DATETIME. A failure in either step is swallowed,
					// leaving the text field empty, and leaving the Date null when parsing itself
					// failed.
					if (jsonPost.has("fecha")) {
						try{
							String fecha = jsonPost.getString("fecha");
							post.setFecha( Constants.EN_DATETIME.parse(fecha) );
							post.setFechaSt( Constants.ES_DATETIME.format( post.getFecha() ) );
						}catch(Exception e){}
					}
					if (jsonPost.has("fecha_inicio")) {
						try{
							String fechaIni = jsonPost.getString("fecha_inicio");
							// Unlike fecha and fecha_fin, the start date is parsed with EN_DATE;
							// its display text still uses ES_DATETIME.
							post.setFechaIni( Constants.EN_DATE.parse(fechaIni) );
							post.setFechaIniSt( Constants.ES_DATETIME.format( post.getFechaIni() ) );
						}catch(Exception e){}
					}
					if (jsonPost.has("fecha_fin")) {
						try{
							String fechaFin = jsonPost.getString("fecha_fin");
							post.setFechaFin( Constants.EN_DATETIME.parse(fechaFin) );
							post.setFechaFinSt( Constants.ES_DATETIME.format( post.getFechaFin() ) );
						}catch(Exception e){}
					}
					// Stored upper-cased, so "planta baja" becomes "PLANTA BAJA".
					if (jsonPost.has("donde")) post.setDonde(jsonPost.getString("donde").toUpperCase());
					if (jsonPost.has("cuando")) post.setCuando(jsonPost.getString("cuando"));
					if (jsonPost.has("lugar")) post.setLugar(jsonPost.getString("lugar"));
					if (jsonPost.has("orden")) post.setOrden(jsonPost.getInt("orden"));
					// An "imagen" value that is not an object sets an empty string. An object
					// without "archivo" leaves imagen null.
					if (jsonPost.has("imagen")) {
						try{
							JSONObject jsonImagen = jsonPost.getJSONObject("imagen");
							if (jsonImagen.has("archivo")) post.setImagen( jsonImagen.getString("archivo") );
						}catch(Exception e){
							post.setImagen( "" );
						}
					}
					
					// Passes the post object itself, so Categoria.ParserList reads this post's own
					// "categorias" array.
					if (jsonPost.has("categorias")) post.setListaCategorias( Categoria.ParserList(jsonPost) );
					
					posts.add(post);
				}
			}
			return posts;
		} catch (Exception ex) {
			throw new RuntimeException("Error al parsear Posts");
		}
	}
	
	/**
	 * Parseo del JsonObject a objetos del modelo.
	 * @param json
	 * @return
	 */
	public static ArrayList<Post> ParserListDescuentos(JSONObject json) {
		try {
			ArrayList<Post> posts = new ArrayList<>();
			JSONObject jsonPost;
			
			if (json.has("ofertas")){
				JSONArray jsonArrayPosts;
				// Si "ofertas" no es un array se devuelve la lista vacia.
				try{
					jsonArrayPosts = json.getJSONArray("ofertas");
				}catch(Exception e){
					return posts;
				}
				
				for (int i=0; i<jsonArrayPosts.length(); i++ )
				{
					jsonPost = (JSONObject)jsonArrayPosts.get(i);
				
					Post post = new Post();
					// cod arrives as text and is converted with Integer.valueOf. A non-numeric
					// code throws, and the outer catch turns that into a RuntimeException carrying
					// the original message.
					if (jsonPost.has("cod")) post.setId( Integer.valueOf(jsonPost.getString("cod")) );
					if (jsonPost.has("nom")) post.setTitle(jsonPost.getString("nom"));
					if (jsonPost.has("est")) post.setSubtitle(jsonPost.getString("est"));
					if (jsonPost.has("des")) post.setBody(jsonPost.getString("des"));
					
					if (jsonPost.has("con")) post.setCuando(jsonPost.getString("con"));
					if (jsonPost.has("ini")) post.setFechaIniSt(jsonPost.getString("ini"));
					if (jsonPost.has("fin")) post.setFechaFinSt(jsonPost.getString("fin"));
					if (jsonPost.has("ofe")) post.setLugar(jsonPost.getString("ofe"));
					try{
						// A missing img, the literal text "false", or an unreadable value all give
						// an empty string, so imagen is never null for these posts.
						if (jsonPost.has("img") && !jsonPost.getString("img").equals("false")) post.setImagen( jsonPost.getString("img") );
						else post.setImagen( "" );
					}catch(Exception e){
						post.setImagen( "" );
					}
					
					// Only the presence of the key matters: any "activo" value sets 1, and its
					// absence leaves 0.
					if (jsonPost.has("activo")) post.setActivo( 1 );
					
					posts.add(post);
				}
			}
			return posts;
		} catch (Exception ex) {
			throw new RuntimeException("Error al parsear Posts " + ex.getMessage());
		}
	}

	/**
	 * Comprueba si el Post pertenece a una determinada categoria.
	 * @param idCategoria
	 * @return
	 */
	public boolean pertenece_categoria(int idCategoria){
		for(Categoria categoria : getListaCategorias()){
			if(categoria.getId() == idCategoria){
				return true;
			}
		}
		
		return false;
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

	public int getTienda_id() {
		return tienda_id;
	}

	public void setTienda_id(int tienda_id) {
		this.tienda_id = tienda_id;
	}

	public String getFechaSt() {
		return fechaSt;
	}

	public void setFechaSt(String fechaSt) {
		this.fechaSt = fechaSt;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getFechaIniSt() {
		return fechaIniSt;
	}

	public void setFechaIniSt(String fechaIniSt) {
		this.fechaIniSt = fechaIniSt;
	}

	public Date getFechaIni() {
		return fechaIni;
	}

	public void setFechaIni(Date fechaIni) {
		this.fechaIni = fechaIni;
	}

	public String getFechaFinSt() {
		return fechaFinSt;
	}

	public void setFechaFinSt(String fechaFinSt) {
		this.fechaFinSt = fechaFinSt;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public String getDonde() {
		return donde;
	}

	public void setDonde(String donde) {
		this.donde = donde;
	}

	public String getCuando() {
		return cuando;
	}

	public void setCuando(String cuando) {
		this.cuando = cuando;
	}

	public String getLugar() {
		return lugar;
	}

	public void setLugar(String lugar) {
		this.lugar = lugar;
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

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
