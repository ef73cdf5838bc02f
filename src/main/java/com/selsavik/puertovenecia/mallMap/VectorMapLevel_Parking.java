/*
 * Level that builds its zones from the same newPolyZones as VectorMapLevel_P1, but takes level
 * number 0 and the planta_0 name. It draws two tree layers and a logo layer over the zones, and
 * has no service layer.
 */
package com.selsavik.puertovenecia.mallMap;

import android.content.Context;
import android.graphics.Canvas;

import com.selsavik.puertovenecia.R;

public class VectorMapLevel_Parking extends VectorMapLevelPoly_P1 {
	
	VectorMapLayerTrees0 trees0; 
	VectorMapLayerTrees1 trees1; 
	VectorMapLayerLogos0 logos;
	
	@Override
	public String getLevelName(Context ctx) {
		return ctx.getResources().getString(R.string.planta_0);
	}
	
	@Override
	public void draw(Canvas canvas) {
		// Zones are drawn first so the trees and logos appear above them.
		drawZones(canvas);
		trees0.draw(canvas);
		trees1.draw(canvas);
		logos.draw(canvas);
	}
	
	/**
	 * Each layer field is set here before draw can use it.
	 */
	public VectorMapLevel_Parking() {
		
		setLevel(0);
		
		newPolyZones();
		
		//------ TREES ---------------------------------------
		
		trees0 = new VectorMapLayerTrees0();
		trees0.newPointSets();
	
		trees1 = new VectorMapLayerTrees1();
		trees1.newPointSets();
		
		//-------LOGOS-----------------------------------------

		
		logos = new VectorMapLayerLogos0();
		logos.newPolySets();
	}
}
