/*
 * Carries the reply to a discount request: parse copies the "qr" value into urlImagen and "msg"
 * into mensaje, and leaves empty strings when a key is absent.
 */
package com.selsavik.puertovenecia.model;

import java.io.Serializable;

import org.json.JSONObject;

public class DescuentoImagen implements Serializable {
	
	private int idDescuento;
	private String urlImagen = "";
	private String mensaje = "";
	
	public DescuentoImagen() {
		
	}
	
	public DescuentoImagen(int idDescuento, String urlImagen){
		this.idDescuento = idDescuento;
		this.urlImagen = urlImagen;
	}

	public int getIdDescuento() {
		return idDescuento;
	}

	public void setIdDescuento(int idDescuento) {
		this.idDescuento = idDescuento;
	}

	public String getUrlImagen() {
		return urlImagen;
	}

	public void setUrlImagen(String urlImagen) {
		this.urlImagen = urlImagen;
	}
	
	/**
	 * Parseo del JsonObject a objetos del modelo.
	 * @param json
	 * @return
	 */
	public static DescuentoImagen parse(JSONObject json) {
		try {
			DescuentoImagen descuento = new DescuentoImagen();
			if (json.has("qr")) descuento.setUrlImagen( json.getString("qr") );
			if (json.has("msg")) descuento.setMensaje( json.getString("msg") );
			
			return descuento;
		} catch (Exception ex) {
			throw new RuntimeException("Error al parsear Posts");
		}
	}

	public String getMensaje() {
		return mensaje;
	}

	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

}
