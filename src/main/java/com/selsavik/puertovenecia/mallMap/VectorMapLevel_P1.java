/*
 * Floor 1 level: builds its zones through the inherited newPolyZones and prepares the tree and
 * logo layers, then draws the zones with those layers on top.
 */
package com.selsavik.puertovenecia.mallMap;

import android.content.Context;
import android.graphics.Canvas;

import com.selsavik.puertovenecia.R;

public class VectorMapLevel_P1 extends VectorMapLevelPoly_P1 {
	
	VectorMapLayerTrees0 trees0; 
	VectorMapLayerTrees1 trees1; 
	VectorMapLayerLogos1 logos;
	VectorMapLayerServicios1 servicios;
	
	@Override
	public String getLevelName(Context ctx) {
		return ctx.getResources().getString(R.string.planta_1);
	}
	
	@Override
	public void draw(Canvas canvas) {
		drawZones(canvas);
		trees0.draw(canvas);
		trees1.draw(canvas);
		servicios.draw(canvas);
		logos.draw(canvas);
	}
	
	public VectorMapLevel_P1() {
		setLevel(1);
		
		// Zones must exist before any drawZones call in draw.
		newPolyZones();
		
		//------ TREES ---------------------------------------
		
		trees0 = new VectorMapLayerTrees0();
		trees0.newPointSets();
		
		trees1 = new VectorMapLayerTrees1();
		trees1.newPointSets();
		
		//-------LOGOS-----------------------------------------

		
		logos = new VectorMapLayerLogos1();
		logos.newPolySets();
		
		// This layer is only constructed here, with no setup call like the others.
		servicios = new VectorMapLayerServicios1();
	}
}
