package com.selsavik.puertovenecia.mallMap;

/**
 * Paths: the art is missing, so one placeholder grey path, north of the shops where no level has a
 * zone.
 */
public class VectorMapLayerPaths extends VectorMapLayer {

	public void newPolySets() {
		newPolyStyle(null, "#9e9e9e", 0.01f);
		newPolyline(new float[] { 0.13f, -0.20f, 0.33f, -0.20f });
	}
}
