package com.selsavik.puertovenecia.mallMap;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedHashMap;

/**
 * Icon layer: each group is one SVG-style path, parsed once, drawn size wide (map units) centred
 * on every x,y pair of its points, in one fill colour.
 */
public class VectorMapLayerIcons {

	private class IconGroup {
		SvgPath icon;
		float size;
		float[] points;
	}

	private LinkedHashMap<String, IconGroup> groups = new LinkedHashMap<String, IconGroup>();
	private Paint fillPaint = new Paint();

	public VectorMapLayerIcons() {
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.parseColor("#1a237e"));
	}

	protected void addIconGroup(String key, float size, String svgPath, float[] points) {
		IconGroup g = new IconGroup();
		g.icon = new SvgPath(svgPath);
		g.size = size;
		g.points = points;
		groups.put(key, g);
	}

	public void draw(Canvas canvas) {
		for (IconGroup g : groups.values())
			for (int i = 0; i + 1 < g.points.length; i += 2)
				g.icon.drawAt(canvas, fillPaint, g.points[i], g.points[i + 1], g.size);
	}
}
