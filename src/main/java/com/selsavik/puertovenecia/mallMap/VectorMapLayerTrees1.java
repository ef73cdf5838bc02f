package com.selsavik.puertovenecia.mallMap;

/**
 * Trees: the art is missing, so one placeholder tree (a light green dot), south of the shops where
 * no zone of P1 lies.
 */
public class VectorMapLayerTrees1 extends VectorMapLayer {

	public void newPointSets() {
		newPolyStyle(null, "#43a047", 0.02f);
		newPoints(new float[] { -0.10f, 0.31f });
	}
}
