package com.selsavik.puertovenecia.mallMap;

/**
 * Lake: the art is missing, so one placeholder patch of water, north-west of the shops where no
 * level has a zone.
 */
public class VectorMapLayerLake extends VectorMapLayer {

	public void newPolySets() {
		newPolyStyle("#2196f3", null, 0);
		newPoly(new float[] { -0.19f, -0.24f, -0.09f, -0.24f, -0.09f, -0.17f, -0.19f, -0.17f });
	}
}
