/*
 * Describes the car parks of a fixed map as a hard-coded catalog. getParkings builds a fresh list
 * of seventeen entries on each call. getParkingByResource and getParkingById rebuild that list and
 * search it linearly, returning the first match or null. Each entry ties an id, a display letter
 * and name, a drawable resource for its marker and the marker's position. Because no list is
 * cached, changes made to a returned object are not seen by later lookups.
 */
package com.selsavik.puertovenecia.model;

import com.selsavik.puertovenecia.R;

import java.io.Serializable;
import java.util.ArrayList;

public class Parking implements Serializable {

	private static final long serialVersionUID = -5146016423150011652L;
	
	/**
	 * Unique across the catalog (1 to 17), unlike letra, which repeats: A to D appear both as
	 * exterior and as underground parks.
	 */
	private int idParking;
	private String letra;				// Identificador de planta de parking.
	private String nombre;				// Nombre.
	private int resource;				// Recurso correspondiente a la imagen del marcador.
	private float posX;					// Posicion X del marcador.
	private float posY;					// Posicion Y del marcador.
	private int level;					// Indica el nivel (>0: Arriba ; <0: Debajo ; 0: Principal)
	
	/**
	 * Constructor.
	 * @param idParking
	 * @param letra
	 * @param nombre
	 * @param resource
	 * @param posX
	 * @param posY
	 * @param level
	 */
	public Parking(int idParking, String letra, String nombre, int resource, float posX, float posY, int level) {
		this.idParking = idParking;
		this.letra = letra;
		this.nombre = nombre;
		this.resource = resource;
		this.posX = posX;
		this.posY = posY;
		this.level = level;
	}
	
	/**
	 * Lista de Plantas de parking.
	 * @return
	 */
	public static ArrayList<Parking> getParkings(){
		ArrayList<Parking> parkings = new ArrayList<>();
		parkings.add( new Parking(1, "A", "Parking exterior A", R.drawable.parking_letra_a, -0.2709561f, 0.29072672f, 0) );
		parkings.add( new Parking(2, "B", "Parking exterior B", R.drawable.parking_letra_b, -0.33276165f, 0.10114339f, 0) );
		parkings.add( new Parking(3, "C", "Parking exterior C", R.drawable.parking_letra_c, 0.021943018f, -0.15928788f, 0) );
		parkings.add( new Parking(4, "D", "Parking exterior D", R.drawable.parking_letra_d, 0.22680414f, -0.19192678f, 0) );
		parkings.add( new Parking(5, "E", "Parking exterior E", R.drawable.parking_letra_e, 0.24330068f, -0.37661558f, 0) );
		parkings.add( new Parking(6, "F", "Parking exterior F", R.drawable.parking_letra_f, 0.43632975f, -0.43050447f, 0) );
		parkings.add( new Parking(7, "G", "Parking exterior G", R.drawable.parking_letra_g, 0.5813229f, -0.4986989f, 0) );
		parkings.add( new Parking(8, "H", "Parking exterior H", R.drawable.parking_letra_h, 0.51180553f, -0.26874998f, 0) );
		parkings.add( new Parking(9, "I", "Parking exterior I", R.drawable.parking_letra_i, 0.5829366f, -0.015689373f, 0) );
		parkings.add( new Parking(10, "J", "Parking exterior J", R.drawable.parking_letra_j, 0.5829366f, 0.26f, 0) );
		parkings.add( new Parking(11, "K", "Parking exterior K", R.drawable.parking_letra_k, 0.14979792f, 0.313826f, 0) );
		parkings.add( new Parking(12, "L", "Parking exterior L", R.drawable.parking_letra_l, -0.032229483f, 0.313826f, 0) );
		parkings.add( new Parking(13, "A", "Parking subterraneo -1 A", R.drawable.parking_letra_a_1, 0.15485728f, 0.03902727f, 0) );
		parkings.add( new Parking(14, "B", "Parking subterraneo -1 B", R.drawable.parking_letra_b_1, -0.13031664f, 0.18845277f, 0) );
		parkings.add( new Parking(15, "C", "Parking subterraneo -2 C", R.drawable.parking_letra_c_2, 0.20061032f, 0.03902727f, 0) );
		parkings.add( new Parking(16, "D", "Parking subterraneo -2 D", R.drawable.parking_letra_d_2, -0.13031664f, 0.2596856f, 0) );
		parkings.add( new Parking(17, "Corte", "Parking Corte Ingl\u00e9s", R.drawable.ico_corteingles, 0.33276677f, 0.2197089f, 0) );
		return parkings;
	}
	
	/**
	 * Obtiene el objeto Parking en base a la imagen que lo representa.
	 * @param resource
	 * @return
	 */
	public static Parking getParkingByResource(int resource){
		ArrayList<Parking> parkings = getParkings();
		
		for(Parking parking : parkings){
			if(parking.getResource() == resource){
				return parking;
			}
		}
		return null;
	}
	
	/**
	 * Obtiene el objeto Parking en base al identificador de parking.
	 * @param id
	 * @return
	 */
	public static Parking getParkingById(int id){
		ArrayList<Parking> parkings = getParkings();
		
		for(Parking parking : parkings){
			if(parking.getIdParking() == id){
				return parking;
			}
		}
		return null;
	}
	
	// GETTERS Y SETTERS
	public int getIdParking() {
		return idParking;
	}

	public void setIdParking(int idParking) {
		this.idParking = idParking;
	}

	public String getLetra() {
		return letra;
	}

	public void setLetra(String letra) {
		this.letra = letra;
	}

	public int getResource() {
		return resource;
	}

	public void setResource(int resource) {
		this.resource = resource;
	}

	public float getPosX() {
		return posX;
	}

	public void setPosX(float posX) {
		this.posX = posX;
	}

	public float getPosY() {
		return posY;
	}

	public void setPosY(float posY) {
		this.posY = posY;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}
	
}
