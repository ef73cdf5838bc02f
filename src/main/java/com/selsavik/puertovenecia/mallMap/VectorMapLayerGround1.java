package com.selsavik.puertovenecia.mallMap;

/**
 * Level 1 ground: the art is missing, so one placeholder green patch, north of the shops where no
 * level has a zone.
 */
public class VectorMapLayerGround1 extends VectorMapLayer {

	public void newPolySets() {
		newPolyStyle("#a5d6a7", null, 0);
		newPoly(new float[] { 0.03f, -0.24f, 0.10f, -0.24f, 0.10f, -0.17f, 0.03f, -0.17f });
	}
}
