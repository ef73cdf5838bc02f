package com.selsavik.puertovenecia.mallMap;

/**
 * Ground: the art is missing, so one placeholder beige patch, north of the shops where no level
 * has a zone.
 */
public class VectorMapLayerGround extends VectorMapLayer {

	public void newPolySets() {
		newPolyStyle("#e8dcb0", null, 0);
		newPoly(new float[] { -0.07f, -0.24f, 0.0f, -0.24f, 0.0f, -0.17f, -0.07f, -0.17f });
	}
}
