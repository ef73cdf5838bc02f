/*
 * Supplies the polygon data for a floor: one eight-vertex outline, placed by newPolyZones in an
 * OcioAventura zone under key "cinesa" and name "A203a".
 */
package com.selsavik.puertovenecia.mallMap;

public abstract class VectorMapLevelPoly_P2 extends VectorMapLevel  {
	public static final float[] A203a = {
				0.24495f, -0.11338f,
				0.36687f, -0.11338f,
				0.36687f, -0.04191f,
				0.24495f, -0.04191f,
				0.24495f, -0.05452f,
				0.23150f, -0.05452f,
				0.23150f, -0.09488f,
				0.24495f, -0.09488f
		};

	protected void newPolyZones() {
		newZone("OcioAventura", zone_OcioAventura, zone_OcioAventura_hi);
		newPolygon("cinesa", "A203a", A203a);
	}
	
}
