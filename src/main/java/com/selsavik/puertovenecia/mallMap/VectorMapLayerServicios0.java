package com.selsavik.puertovenecia.mallMap;

/**
 * Service icons of level PB: the art is missing, so one placeholder icon (a rounded square, 86.5
 * units across from the origin) stands outside the mall's shops, at (0.19, 0.31).
 */
public class VectorMapLayerServicios0 extends VectorMapLayerIcons {

	public VectorMapLayerServicios0() {
		addIconGroup("WC", 0.03f,
			"M5,0h76.5c2.8,0,5,2.2,5,5v76.5c0,2.8-2.2,5-5,5h-76.5c-2.8,0-5-2.2-5-5v-76.5c0-2.8,2.2-5,5-5z",
			new float[] { 0.19f, 0.31f });
	}
}
