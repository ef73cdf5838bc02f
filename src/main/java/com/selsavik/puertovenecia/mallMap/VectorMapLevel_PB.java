/*
 * Ground floor level at number 0: builds its zones through newPolyZones and draws them with one
 * tree layer, the services and the logos above.
 */
package com.selsavik.puertovenecia.mallMap;

import android.content.Context;
import android.graphics.Canvas;

import com.selsavik.puertovenecia.R;

public class VectorMapLevel_PB extends VectorMapLevelPoly_PB {
	VectorMapLayerTrees0 trees;
	VectorMapLayerLogos0 logos;
	VectorMapLayerServicios0 servicios;
	
	@Override
	public String getLevelName(Context ctx) {
		return ctx.getResources().getString(R.string.planta_0);
	}
	
	@Override
	public void draw(Canvas canvas) {
		// Zones first so the tree, service and logo layers draw over them, with logos on top.
		drawZones(canvas);
		trees.draw(canvas);	
		servicios.draw(canvas);
		logos.draw(canvas);
	}
	
	public VectorMapLevel_PB() {
		setLevel(0);
		newPolyZones();
		
		trees = new VectorMapLayerTrees0();
		trees.newPointSets();
	
		logos = new VectorMapLayerLogos0();
		logos.newPolySets();
		servicios = new VectorMapLayerServicios0();
	}
}
