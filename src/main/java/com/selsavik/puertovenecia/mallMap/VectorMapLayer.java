/*
 * Builds and draws one map layer out of styled vector shapes. A subclass first calls newPolyStyle,
 * and every newPoints, newPoly, newPolyEvenOdd or newPolyline call after that adds a shape to that
 * style; the contour methods add further outlines to the last polygon or polyline that was
 * created. draw visits the styles in the order they were created, and each style paints all of its
 * fills before any of its strokes. The shape methods dereference currentStyle, so calling them
 * before any newPolyStyle throws a NullPointerException.
 */
package com.selsavik.puertovenecia.mallMap;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;

public class VectorMapLayer {

    /**
     * The order of this list is the drawing order, so styles created later paint over earlier
     * ones.
     */
    protected ArrayList<PolyStyle> styles = new ArrayList<>();

    private PolyStyle currentStyle = null;
    private Poly currentPoly = null;

    protected PolyStyle newPolyStyle(String strFillColor, String strStrokeColor, float strokeWidht)
    {
        currentStyle = new PolyStyle(strFillColor, strStrokeColor, strokeWidht);
        styles.add(currentStyle);
        return currentStyle;
    }

    protected Points newPoints(float[] data)
    {
        // Does not change currentPoly, so a later contour call still goes to the previous polygon.
        return currentStyle.newPoints(data);
    }

    protected Poly newPoly(float [] data)
    {
        currentPoly = currentStyle.newPoly(data);
        return currentPoly;
    }

    protected Poly newPolyEvenOdd(float [] data)
    {
        currentPoly = currentStyle.newPolyEvenOdd(data);
        return currentPoly;
    }

    protected Poly newPolyContour(float [] data)
    {
        // A contour added before any polygon exists is dropped without any error.
        if (currentPoly != null)
            currentPoly.newContour(data, true);
        return currentPoly;
    }

    protected Poly newPolyline(float [] data)
    {
        currentPoly = currentStyle.newPolyline(data);
        return currentPoly;
    }

    protected Poly newPolylineContour(float [] data)
    {
        if (currentPoly != null)
            currentPoly.newContour(data, false);
        return currentPoly;
    }

    public void draw(Canvas canvas)
    {
        for (PolyStyle style: styles)
            style.draw(canvas);
    }

    protected abstract class Drawable
    {
        public abstract void draw(Canvas canvas, Paint paint);
    }

    protected class Points extends Drawable
    {
        /**
         * Flat x, y pairs, as Canvas.drawPoints expects; the caller's array is kept, not copied.
         */
        public float[] points;

        public Points(float [] data)
        {
            points = data;
        }

        public void draw(Canvas canvas, Paint paint)
        {
            canvas.drawPoints(points, paint);
        }
    }

    protected class Poly extends Drawable
    {
        public Path path;
        /**
         * Holds min x, min y, max x and max y, starting from the first point.
         */
        private float[] bbox;
        public Poly(float [] data, boolean close)
        {
            path = new Path();
            // data needs at least two values, and an odd length makes data[i + 1] go out of
            // bounds. Example: 6 values give one move and two lines.
            bbox = new float[]{data[0], data[1], data[0], data[1]};
            newContour(data, close);
        }
        public void newContour(float[] data, boolean close)
        {
            path.moveTo(data[0], data[1]);
            for (int i = 2; i < data.length; i+=2)
            {
                path.lineTo(data[i], data[i+1]);

                for (int k = 0; k < 2; ++k)
                {
                    // Using else-if works here because a value below the minimum cannot also be
                    // above the maximum.
                    if (data[i+k] < bbox[k])
                        bbox[k] = data[i+k];
                    else if (data[i+k] > bbox[k+2])
                        bbox[k+2] = data[i+k];
                }
            }
            if (close)
                path.close();
        }
        public void draw(Canvas canvas, Paint paint) { canvas.drawPath(path, paint);}
    }

    public class PolyStyle
    {
        private ArrayList<Drawable> drawables;
        private Paint fillPaint;
        private Paint strokePaint;
        private boolean show;

        public PolyStyle(String fillColor, String strokeColor, float strokeWidth) {
            show = true;
            drawables = new ArrayList<>();
            fillPaint = null;
            strokePaint = null;

            if (fillColor != null)
            {
                fillPaint = new Paint();
                fillPaint.setStyle(Paint.Style.FILL);
                // Color.parseColor throws IllegalArgumentException for a color string it does not
                // recognize; a null color means no fill pass at all.
                fillPaint.setColor(Color.parseColor(fillColor));
            }

            if (strokeColor != null) {
                strokePaint = new Paint();
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor(strokeColor));
                strokePaint.setStrokeWidth(strokeWidth);
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
            }
        }

        /**
         * A hidden style keeps its shapes but its draw call paints nothing.
         */
        public void Show(boolean value) { show = value;}

        public Points newPoints(float [] points)
        {
            Points newPoints = new Points(points);
            drawables.add(newPoints);
            return newPoints;
        }

        public Poly newPoly(float [] points)
        {
            Poly newPoly = new Poly(points, true);
            drawables.add(newPoly);
            return newPoly;
        }

        public Poly newPolyEvenOdd(float [] points)
        {
            Poly newPoly = new Poly(points, true);
            // With the even-odd rule, contours added later through newPolyContour that lie inside
            // the outline are drawn as holes.
            newPoly.path.setFillType(Path.FillType.EVEN_ODD);
            drawables.add(newPoly);
            return newPoly;
        }


        public Poly newPolyline(float [] points)
        {
            Poly newPoly = new Poly(points, false);
            drawables.add(newPoly);
            return newPoly;
        }

        public void draw(Canvas canvas)
        {
            if (show)
            {
                // Fills are painted first so that, within one style, every outline ends up on top
                // of the fills, even those of shapes added later.
                if (fillPaint != null)
                {
                    for (Drawable drawable : drawables)
                        drawable.draw(canvas, fillPaint);
                }

                if (strokePaint != null) {
                    for (Drawable drawable : drawables)
                        drawable.draw(canvas, strokePaint);
                }
            }
        }
    }
}
