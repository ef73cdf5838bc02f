package com.selsavik.puertovenecia.mallMap;

/**
 * Shop logos: the art is missing, so one placeholder purple block, south of the shops where no
 * level has a zone.
 */
public class VectorMapLayerLogos2 extends VectorMapLayer {

	public void newPolySets() {
		newPolyStyle("#8e24aa", null, 0);
		newPoly(new float[] { 0.02f, 0.29f, 0.10f, 0.29f, 0.10f, 0.33f, 0.02f, 0.33f });
	}
}
