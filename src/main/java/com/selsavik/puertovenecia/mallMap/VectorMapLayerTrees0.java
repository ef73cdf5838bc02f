package com.selsavik.puertovenecia.mallMap;

/**
 * Trees: the art is missing, so one placeholder tree (a dark green dot), south of the shops where
 * no zone of PB or P1 lies.
 */
public class VectorMapLayerTrees0 extends VectorMapLayer {

	public void newPointSets() {
		newPolyStyle(null, "#1b5e20", 0.02f);
		newPoints(new float[] { -0.16f, 0.31f });
	}
}
