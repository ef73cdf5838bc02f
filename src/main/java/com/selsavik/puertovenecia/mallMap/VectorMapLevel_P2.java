/*
 * Floor 2 level: draws floor 1's zone shapes in light gray under its own colored zones, then the
 * service and logo layers on top.
 */
package com.selsavik.puertovenecia.mallMap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.selsavik.puertovenecia.R;

public class VectorMapLevel_P2 extends VectorMapLevelPoly_P2 {
	Paint grayFill;
	VectorMapLevel_P1 level1;
	VectorMapLayerLogos2 logos;
	VectorMapLayerServicios2 servicios;
	
	@Override
	public String getLevelName(Context ctx) {
		return ctx.getResources().getString(R.string.planta_2);
	}
	
	@Override
	public void draw(Canvas canvas) {
		// The override draw fills floor 1's shapes with no outlines or highlight, giving a plain
		// backdrop under this floor's zones.
		level1.drawZones(canvas, grayFill);
		drawZones(canvas);
		servicios.draw(canvas);
		logos.draw(canvas);
	}	
	
	public VectorMapLevel_P2() {
		setLevel(2);
		newPolyZones();
		grayFill = new Paint();
		grayFill.setStyle(Paint.Style.FILL);
		grayFill.setColor(Color.LTGRAY);
		// A separate floor 1 instance built only for the backdrop; its selection is unrelated to
		// this level's.
		level1 = new VectorMapLevel_P1();
		logos = new VectorMapLayerLogos2();
		logos.newPolySets();
		servicios = new VectorMapLayerServicios2();
	}	
}
