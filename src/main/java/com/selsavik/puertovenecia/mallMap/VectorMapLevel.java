/*
 * Abstract base for one floor of a vector map, made of named zones that each own filled polygons
 * given as flat x,y point arrays. Subclass constructors call newZone and then newPolygon, so each
 * polygon joins the zone created most recently; newPolygon before any newZone has no zone to add
 * to. One selection, a polygon plus the zone holding it, is shared by the select, set, pick and
 * find methods, and drawZones reads it to highlight that polygon.
 */
package com.selsavik.puertovenecia.mallMap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

public abstract class VectorMapLevel {
	/**
	 * Builds its Path and bounding box once from the points, so hit tests and drawing reuse them.
	 */
	public class Polygon {
		public String name;		// name/referenced key
		public String key;		// unique key
		/**
		 * Flat vertex list: x at even indices and y at odd ones, so it must hold at least one pair
		 * and an even count.
		 */
		private final float[] points;
		public Path path;
		/**
		 * Holds minX, minY, maxX, maxY; for points (0,0),(2,1) it becomes {0, 0, 2, 1}.
		 */
		private float[] bbox;
	
		public Polygon(String polygonKey, String polygonName, float[] polygonPoints) {
			name = polygonName;
			key = polygonKey;
			points = polygonPoints;
			path = new Path();
			path.moveTo(points[0], points[1]);
			
			bbox = new float[] { points[0], points[1], points[0], points[1] } ;
			for (int i = 2; i < points.length; i+=2) {
				path.lineTo(points[i], points[i+1]);
				
				// k = 0 handles x and k = 2 offsets reach the max slots; starting from the first
				// point, a value cannot be both a new min and a new max.
				for (int k = 0; k < 2; k++) {
					if (points[i + k] < bbox[k]) {
						bbox[k] = points[i + k];
					} else if (points[i + k] > bbox[k + 2]) {
						bbox[k + 2] = points[i + k]; 
					}
				}
			}
			path.close();
		}		
		
		public boolean containsPoint( float x, float y ) {
			// bounding box test first
			if ((x < bbox[0]) ||
				(x > bbox[2]) ||
				(y < bbox[1]) ||
				(y > bbox[3])) {
				return false;
			}

			// even-odd ray casting test
			boolean oddNumber = false;
			int N = points.length / 2;
			// j trails i by one vertex and starts at the last, so each edge, including the closing
			// one, is tested once.
			for( int i = 0, j = N-1; i < N; j=i++ ) {
				float xi = points[i*2 + 0];
				float yi = points[i*2 + 1];
				float xj = points[j*2 + 0];
				float yj = points[j*2 + 1];
				// Only edges crossing the horizontal line through y count, one end strictly below
				// and the other at or above, so a vertex on the line counts once and yj minus yi
				// is never zero in the division. For a square (0,0),(2,0),(2,2),(0,2) and point
				// (1,1), only the left edge crosses at x = 0 < 1, one toggle, so the result is
				// true.
				if( (yi<y && yj>=y || yj<y && yi>=y)
						&& (    (y-yi) / (yj-yi) * (xj-xi) + xi < x)) {
						oddNumber = oddNumber ? false : true;
				}
			}
			return oddNumber;
		}
		
		/**
		 * Returns a new two-element array, so callers cannot change the stored points through it.
		 */
		public float[] getFirstPoint() {
			float[] f = {points[0], points[1]};
			return f;
		}
	}
	
	/**
	 * Groups polygons that share one fill color, one highlight color and a white outline.
	 */
	protected class Zone {
		private String name;
		private Paint normalPaint;
		private Paint outlinePaint;
		private Paint highlightPaint;
		private ArrayList<Polygon> polygons;
		
		public Zone(String zoneName, int normalColor, int highlightColor) {
			name = zoneName;
			normalPaint = new Paint();
			normalPaint.setStyle(Paint.Style.FILL);
			normalPaint.setColor(normalColor);
			outlinePaint = new Paint();
			outlinePaint.setStyle(Paint.Style.STROKE);
			// Width zero gives Android's hairline stroke, one pixel thick whatever the canvas
			// scale.
			outlinePaint.setStrokeWidth(0.0f);
			outlinePaint.setColor(Color.WHITE);
			highlightPaint = new Paint();
			highlightPaint.setStyle(Paint.Style.FILL);
			highlightPaint.setColor(highlightColor);
			polygons = new ArrayList<Polygon>();
		}
		
		public String getName() {
			return name;
		}
		
		public Polygon newPolygon(String key, String name, float[] points) {
			Polygon P = new Polygon(key, name, points);
			polygons.add(P);
			return P;
		}
		
		/**
		 * Returns the first polygon in insertion order whose name matches; a null name argument
		 * never matches.
		 */
		public Polygon findPolygon(String name) {
			for (Polygon P : polygons) {
				if (P.name != null && P.name.equals(name)) {
					return P;
				}
			}
			return null;
		}
		
		public Polygon findPolygonByKey(String key) {
			for (Polygon P : polygons) {
				if (P.key != null && P.key.equals(key)) {
					return P;
				}
			}
			return null;
		}
		
		public Polygon findPolygonByReference(String reference) {
			for (Polygon P : polygons) {
				if (P.name != null && P.name.equals(reference)) {
					return P;
				}
			}
			return null;
		}
		
		/**
		 * Fills every polygon except the selected one with the normal color, then the selected one
		 * with the highlight, then strokes all outlines last so they stay visible over the fills.
		 */
		public void draw(Canvas canvas, Polygon selected) {
			if (selected == null) {
				for (Polygon P : polygons) {
					canvas.drawPath(P.path, normalPaint);
				}				
			} else {
				for (Polygon P : polygons) {
					if (P != selected) {
						canvas.drawPath(P.path, normalPaint);
					}
				}
				
				canvas.drawPath(selected.path, highlightPaint);
			}
			
			for (Polygon P : polygons) {
				canvas.drawPath(P.path, outlinePaint);
			}
		}
		/**
		 * Fills only, with no outlines or highlight, for drawing a zone in a single backdrop
		 * color.
		 */
		public void draw(Canvas canvas, Paint overridePaint) {
			for (Polygon P : polygons) {
				canvas.drawPath(P.path, overridePaint);
			}
		}		
		
		/**
		 * Polygons are tested in insertion order, so where two overlap the one added first wins; x
		 * and y are compared straight against the polygon points, so they must be in the same
		 * coordinates.
		 */
		public Polygon pick(float x, float y) {
			for (Polygon P : polygons) {
				if (P.containsPoint(x, y)) {
					return P;
				}
			}
			
			return null;
		}
	}

	public abstract void draw(Canvas canvas);			// draws the level, must implement
	public abstract String getLevelName(Context ctx);	// return the level name

	static final int zone_PaseoDelLago = Color.parseColor("#20b4b4");
	static final int zone_OcioAventura = Color.parseColor("#ffb400");
	static final int zone_TheGallery = Color.parseColor("#b40020");
	static final int zone_ParqueComercial = Color.parseColor("#80b400");
	static final int zone_PaseoDelLago_hi = Color.parseColor("#40ffff");
	static final int zone_OcioAventura_hi = Color.parseColor("#ffff00");
	static final int zone_TheGallery_hi = Color.parseColor("#ff0020");
	static final int zone_ParqueComercial_hi = Color.parseColor("#80ff00");

	/**
	 * Floor number set by each subclass constructor; defaults to 0.
	 */
	private int level = 0;
	public void setLevel(int Level) {
		level = Level;
	}
	public int getLevel() {
		return level;
	}
	
	protected ArrayList<Zone> zones = new ArrayList<Zone>();
	private Zone currentZone = null;
	private Polygon selectedPolygon = null;
	private Zone selectedZone = null;
	
	protected Zone newZone(String name, int normalColor, int highlightColor) {
		currentZone = new Zone(name, normalColor, highlightColor);
		zones.add(currentZone);
		return currentZone;
	}
	
	protected Polygon newPolygon(String key, String name, float[] polygon) {
		return currentZone.newPolygon(key, name, polygon);
	}
	
	/**
	 * Clears the selection first, so a name that matches nothing leaves nothing selected and
	 * returns null.
	 */
	protected Polygon selectPolygon(String name) {
		selectedZone = null;
		selectedPolygon = null;
		for (Zone Z : zones) {
			selectedPolygon = Z.findPolygon(name);
			if (selectedPolygon != null) {
				selectedZone = Z;
				return selectedPolygon;
			}
		}
		
		return null;
	}
	
	protected void drawZones(Canvas canvas) {
		for (Zone Z : zones) {
			// Only the zone holding the selection receives the selected polygon, so the highlight
			// is drawn once.
			Z.draw(canvas, Z == selectedZone ? selectedPolygon : null);
		}
	}
	protected void drawZones(Canvas canvas, Paint overridePaint) {
		for (Zone Z : zones) {
			Z.draw(canvas, overridePaint);
		}
	}	
	
	public String getSelected() {
		return selectedPolygon != null ? selectedPolygon.key : null;
	}
	
	public String getSelectedReferenced() {
		return selectedPolygon != null ? selectedPolygon.name : null;
	}
	
	/**
	 * Clears then searches by key across zones in order; an unknown key leaves no selection.
	 */
	public void setSelected(String key) {
		selectedZone = null;
		selectedPolygon = null;
		for (Zone Z : zones) {
			Polygon P = Z.findPolygonByKey(key);
			if (P != null) {
				selectedZone = Z;
				selectedPolygon = P;
				break;
			}
		}
	}	
	public void setSelectedReferenced(String reference) {
		selectedZone = null;
		selectedPolygon = null;
		for (Zone Z : zones) {
			Polygon P = Z.findPolygonByReference(reference);
			if (P != null) {
				selectedZone = Z;
				selectedPolygon = P;
				break;
			}
		}
	}	
	
	/**
	 * Toggles selection: a hit on the selected polygon clears it, any other hit selects it, and
	 * the hit polygon is returned either way. A miss returns null and leaves the current selection
	 * alone.
	 */
	public Polygon pickPolygon(float x, float y) {
		Polygon P;
		for (Zone Z : zones) {
			P = Z.pick(x, y);
			if (P != null) {
				if (P == selectedPolygon) {
					selectedPolygon = null;
					selectedZone = null;
				} else {
					selectedPolygon = P;
					selectedZone = Z;
				}
				return P;
			}
		}
		return null;
	}
	
	/**
	 * Same toggle as pickPolygon but returns the key of the hit polygon.
	 */
	public String pick(float x, float y) {
		Polygon P;
		for (Zone Z : zones) {
			P = Z.pick(x, y);
			if (P != null) {
				if (P == selectedPolygon) {
					selectedPolygon = null;
					selectedZone = null;
				} else {
					selectedPolygon = P;
					selectedZone = Z;
				}
				return P.key;
			}
		}
		
		return null;
	}
	
	/**
	 * Same toggle as pickPolygon but returns the name of the hit polygon.
	 */
	public String pickReference(float x, float y) {
		Polygon P;
		for (Zone Z : zones) {
			P = Z.pick(x, y);
			if (P != null) {
				if (P == selectedPolygon) {
					selectedPolygon = null;
					selectedZone = null;
				} else {
					selectedPolygon = P;
					selectedZone = Z;
				}
				return P.name;
			}
		}
		
		return null;		
	}	
	
	/**
	 * Selects and returns the first polygon matching the name, clearing any selection when none
	 * matches.
	 */
	public Polygon findByReference(String reference) {
		selectedZone = null;
		selectedPolygon = null;
		Polygon P;
		for (Zone Z : zones) {		
			P = Z.findPolygonByReference(reference);
			if (P != null) {
				selectedZone = Z;
				selectedPolygon = P;
				return P;
			}
		}
		
		return null;				
	}
}
